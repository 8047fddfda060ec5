/*
 * Defines accessible-object state flags as system.Enum constants, nearly all of them a single bit,
 * from 1 (Unavailable) up to 536870912 (Protected, bit 29). Several states therefore combine into
 * one value with bitwise OR, and None is 0, meaning no bit is set. The constructors behave like
 * those of the other enums here, setting type to 3.
 */
package system.Windows.Forms;

public class AccessibleStates extends system.Enum
{
	public static final String AN_iNET = "system.windows.forms";     
	public AccessibleStates() { type=3; }  
	public static final AccessibleStates AlertHigh = new AccessibleStates(268435456L) ;
	public static final AccessibleStates AlertLow = new AccessibleStates(67108864L) ;
	public static final AccessibleStates AlertMedium = new AccessibleStates(134217728L) ;
	public static final AccessibleStates Animated = new AccessibleStates(16384L) ;
	public static final AccessibleStates Busy = new AccessibleStates(2048L) ;
	public static final AccessibleStates Checked = new AccessibleStates(16L) ;
	public static final AccessibleStates Collapsed = new AccessibleStates(1024L) ;
	public static final AccessibleStates Default = new AccessibleStates(256L) ;
	public static final AccessibleStates Expanded = new AccessibleStates(512L) ;
	public static final AccessibleStates ExtSelectable = new AccessibleStates(33554432L) ;
	public static final AccessibleStates Floating = new AccessibleStates(4096L) ;
	public static final AccessibleStates Focusable = new AccessibleStates(1048576L) ;
	public static final AccessibleStates Focused = new AccessibleStates(4L) ;
	public static final AccessibleStates HotTracked = new AccessibleStates(128L) ;
	/**
	 * Indeterminate and Mixed share the value 32, so a state value cannot tell them apart; a test
	 * for either name matches the same bit.
	 */
	public static final AccessibleStates Indeterminate = new AccessibleStates(32L) ;
	public static final AccessibleStates Invisible = new AccessibleStates(32768L) ;
	public static final AccessibleStates Linked = new AccessibleStates(4194304L) ;
	public static final AccessibleStates Marqueed = new AccessibleStates(8192L) ;
	public static final AccessibleStates Mixed = new AccessibleStates(32L) ;
	public static final AccessibleStates Moveable = new AccessibleStates(262144L) ;
	public static final AccessibleStates MultiSelectable = new AccessibleStates(16777216L) ;
	public static final AccessibleStates None = new AccessibleStates(0L) ;
	public static final AccessibleStates Offscreen = new AccessibleStates(65536L) ;
	public static final AccessibleStates Pressed = new AccessibleStates(8L) ;
	public static final AccessibleStates Protected = new AccessibleStates(536870912L) ;
	public static final AccessibleStates ReadOnly = new AccessibleStates(64L) ;
	public static final AccessibleStates Selectable = new AccessibleStates(2097152L) ;
	public static final AccessibleStates Selected = new AccessibleStates(2L) ;
	public static final AccessibleStates SelfVoicing = new AccessibleStates(524288L) ;
	public static final AccessibleStates Sizeable = new AccessibleStates(131072L) ;
	public static final AccessibleStates Traversed = new AccessibleStates(8388608L) ;
	public static final AccessibleStates Unavailable = new AccessibleStates(1L) ;
	/**
	 * Valid is not a single flag: 1073741823 is 2^30 - 1, the mask of bits 0 through 29, which
	 * covers every flag above. ANDing a state value with it keeps all listed bits, so Focused |
	 * Selected = 6 stays 6.
	 */
	public static final AccessibleStates Valid = new AccessibleStates(1073741823L) ;
	public AccessibleStates(long val)
	{
		super(val);
		type=3;
	}
}
