/*
 * Enumeration of window border styles as shared constants on the system.Enum base, each wrapping a
 * long code from 0 for None to 6 for SizableToolWindow. Both constructors set the inherited type
 * field to 3.
 */
package system.Windows.Forms;

public final class FormBorderStyle extends system.Enum
{
	public static final String AN_iNET = "system.windows.forms";
	public static final FormBorderStyle Fixed3D = new FormBorderStyle(2L);
	public static final FormBorderStyle FixedDialog = new FormBorderStyle(3L);
	public static final FormBorderStyle FixedSingle = new FormBorderStyle(1L);
	public static final FormBorderStyle FixedToolWindow = new FormBorderStyle(5L);
	public static final FormBorderStyle None = new FormBorderStyle(0L);
	public static final FormBorderStyle Sizable = new FormBorderStyle(4L);

	public static final FormBorderStyle SizableToolWindow = new FormBorderStyle(6L);

	public FormBorderStyle()
	{
		super();
		this.type = 3;
	}

	public FormBorderStyle(long value)
	{
		super(value);
		this.type = 3;
	}
}
