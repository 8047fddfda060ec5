/*
 * Enumerates the six border styles, with numeric values 0 for None through 5 for Outset, as
 * instances of system.Enum. Both constructors set the inherited type field to 3.
 */
package system.Windows.Forms;

public class ButtonBorderStyle extends system.Enum {
	public static final String AN_iNET="system.windows.forms";

	public static final ButtonBorderStyle Dashed = new ButtonBorderStyle(2L);
	public static final ButtonBorderStyle Dotted = new ButtonBorderStyle(1L);
	public static final ButtonBorderStyle Inset = new ButtonBorderStyle(4L);
	public static final ButtonBorderStyle None = new ButtonBorderStyle(0L);
	public static final ButtonBorderStyle Outset = new ButtonBorderStyle(5L);
	public static final ButtonBorderStyle Solid = new ButtonBorderStyle(3L);

	public ButtonBorderStyle()
	{

		
		super();
		this.type=3;
	}

	public ButtonBorderStyle(long value)
	{
		
		super(value);
		this.type=3;
	}

}
