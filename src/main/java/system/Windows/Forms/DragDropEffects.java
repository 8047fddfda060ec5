/*
 * Flag-style effect values for drag and drop. All is 0x80000003, the bitwise OR of Scroll (the
 * sign bit), Copy and Move, so it leaves out Link.
 */
package system.Windows.Forms;

public final class DragDropEffects extends system.Enum {
	public static final String AN_iNET = "system.windows.forms";
	public static DragDropEffects None = new DragDropEffects(0);
	public static DragDropEffects Copy = new DragDropEffects(1);
	public static DragDropEffects Move = new DragDropEffects(2);
	public static DragDropEffects Link = new DragDropEffects(4);
	public static DragDropEffects Scroll = new DragDropEffects(Integer.MIN_VALUE);
	public static DragDropEffects All = new DragDropEffects(0x80000003);
	
	public DragDropEffects()
    {
    	type=3;
    }
    public DragDropEffects(int value)
    {
    	super(value);
    	type=3;
    }
}
