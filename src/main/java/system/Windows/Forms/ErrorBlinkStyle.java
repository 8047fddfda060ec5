/*
 * Declares the three error blink styles as shared constants, each built from its long value
 * through the system.Enum constructor, with type set to 3.
 */
package system.Windows.Forms;

/**
 * BlinkIfDifferentError 0, AlwaysBlink 1, NeverBlink 2.
 */
public class ErrorBlinkStyle extends system.Enum
{
	public static final String AN_iNET = "system.windows.forms";
	public ErrorBlinkStyle() { type=3; }
	public static final ErrorBlinkStyle AlwaysBlink = new ErrorBlinkStyle(1L) ;
	public static final ErrorBlinkStyle BlinkIfDifferentError = new ErrorBlinkStyle(0L) ;
	public static final ErrorBlinkStyle NeverBlink = new ErrorBlinkStyle(2L) ;
	/**
	 * Each constant comes from here; type is set after super(val) returns.
	 */
	public ErrorBlinkStyle(long val)
	{
		super(val);
		type=3;
	}
}
