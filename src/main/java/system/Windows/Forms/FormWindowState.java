/*
 * Enumeration of window states: Normal 0, Minimized 1, Maximized 2. Both constructors set the
 * inherited type field to 3.
 */
package system.Windows.Forms;

public class FormWindowState extends system.Enum
{
	public static final String AN_iNET = "system.windows.forms";
	public static final FormWindowState Maximized = new FormWindowState(2L);
	public static final FormWindowState Minimized = new FormWindowState(1L);
	public static final FormWindowState Normal = new FormWindowState(0L);

	public FormWindowState()
	{
		super();
		this.type = 3;
	}

	public FormWindowState(long value)
	{
		super(value);
		this.type = 3;
	}

}
