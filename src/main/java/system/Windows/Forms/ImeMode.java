/*
 * Enumeration-style type whose modes are shared static instances, each built in the static block
 * with a fixed numeric value for the system.Enum base; Inherit uses -1 and NoControl 0. Both
 * constructors set the inherited type field to 3 after the base constructor runs.
 */
package system.Windows.Forms;

public class ImeMode extends system.Enum {
	public static final String AN_iNET = "system.windows.forms";
	
	public static final ImeMode Alpha;
	public static final ImeMode AlphaFull;
	public static final ImeMode Disable;
	public static final ImeMode Hangul;
	public static final ImeMode HangulFull;
	public static final ImeMode Hiragana;
	public static final ImeMode Inherit;
	public static final ImeMode Katakana;
	public static final ImeMode KatakanaHalf;
	public static final ImeMode NoControl;
	public static final ImeMode Off;
	public static final ImeMode On;
	
	static {
		Alpha = new ImeMode(8);
		AlphaFull = new ImeMode(7);
		Disable = new ImeMode(3);
		Hangul = new ImeMode(10);
		HangulFull = new ImeMode(9);
		Hiragana = new ImeMode(4);
		Inherit = new ImeMode(-1);
		Katakana = new ImeMode(5);
		KatakanaHalf = new ImeMode(6);
		NoControl = new ImeMode(0);
		Off = new ImeMode(2);
		On = new ImeMode(1);
	}
	
	public ImeMode() {
		super();
		type = 3;
	}
	
	public ImeMode(long value) {
		super(value);
		type = 3;
	}
}
