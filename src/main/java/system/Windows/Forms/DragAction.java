/*
 * Enum-style constants for what a drag should do next: Continue is 0, Drop is 1 and Cancel is 2.
 */
package system.Windows.Forms;

public class DragAction extends system.Enum {
	public static final String AN_iNET = "system.windows.forms";
	public static final DragAction Cancel = new DragAction(2);
	public static final DragAction Continue = new DragAction(0);
	public static final DragAction Drop = new DragAction(1);

	public DragAction()
    {
    	type=3;
    }
    public DragAction(long value)
    {
    	super(value);
    	type=3;
    }

}
