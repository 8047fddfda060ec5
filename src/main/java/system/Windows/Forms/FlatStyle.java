/*
 * Fixed, shared instances of a system.Enum subclass, each wrapping its long value; both
 * constructors set the inherited type field to 3 after calling super.
 */
package system.Windows.Forms;

/**
 * Flat 0, Popup 1, Standard 2 and System 3 (drawn by the look-and-feel).
 */
public class FlatStyle extends system.Enum
{
	public static final String AN_iNET = "system.windows.forms";
	public FlatStyle() { type=3; }
	public static final FlatStyle Flat = new FlatStyle(0L) ;
	public static final FlatStyle Popup = new FlatStyle(1L) ;
	public static final FlatStyle Standard = new FlatStyle(2L) ;
	public static final FlatStyle System = new FlatStyle(3L) ;
	public FlatStyle(long val)
	{
		super(val);
		type=3;
	}
}
