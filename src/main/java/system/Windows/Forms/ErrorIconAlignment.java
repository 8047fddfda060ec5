package system.Windows.Forms;

/**
 * Where the error icon stands beside the control: 0 to 5, top, middle and bottom, left before right.
 */
public class ErrorIconAlignment extends system.Enum
{
	public static final String AN_iNET = "system.windows.forms";
	public ErrorIconAlignment() { type=3; }
	public static final ErrorIconAlignment BottomLeft = new ErrorIconAlignment(4L) ;
	public static final ErrorIconAlignment BottomRight = new ErrorIconAlignment(5L) ;
	public static final ErrorIconAlignment MiddleLeft = new ErrorIconAlignment(2L) ;
	public static final ErrorIconAlignment MiddleRight = new ErrorIconAlignment(3L) ;
	public static final ErrorIconAlignment TopLeft = new ErrorIconAlignment(0L) ;
	public static final ErrorIconAlignment TopRight = new ErrorIconAlignment(1L) ;
	public ErrorIconAlignment(long val)
	{
		super(val);
		type=3;
	}
}
