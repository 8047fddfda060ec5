package system.Drawing.Drawing2D;

// Specifies the style of dashed lines drawn with a Pen object.
public class DashStyle extends system.Enum 
{
	public static final String AN_iNET = "system.drawing";
	
    //Specifies a solid line.
	public static DashStyle Solid = new DashStyle(0);

    //Specifies a line consisting of dashes.
	public static DashStyle Dash = new DashStyle(1);

    //Specifies a line consisting of dots.
	public static DashStyle Dot = new DashStyle(2);

    //Specifies a line consisting of a repeating pattern of dash-dot.
	public static DashStyle DashDot = new DashStyle(3);

    //Specifies a line consisting of a repeating pattern of dash-dot-dot.
	public static DashStyle DashDotDot = new DashStyle(4);

    //Specifies a user-defined custom dash style.
	public static DashStyle Custom = new DashStyle(5);
	
	public DashStyle()
	{		
	}
	
	/**
	 * Takes any raw code; only 0 to 5 are named here, numbered in the order listed above.
	 */
	public DashStyle(long value)
	{
		super(value);
	}
}
