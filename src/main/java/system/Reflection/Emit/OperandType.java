/*
 * Eighteen shared constants of this system.Enum subclass with values between 0 and 19; the numbers
 * are not contiguous, so a constant's value is not its position in the list.
 */
package system.Reflection.Emit;

public class OperandType extends system.Enum
{
	public static final OperandType InlineBrTarget = new OperandType(0L);
	public static final OperandType InlineField = new OperandType(1L);
	public static final OperandType InlineI = new OperandType(2L);
	public static final OperandType InlineI8 = new OperandType(3L);
	public static final OperandType InlineMethod = new OperandType(4L);
	public static final OperandType InlineNone = new OperandType(5L);
	public static final OperandType InlinePhi = new OperandType(6L);
	public static final OperandType InlineR = new OperandType(7L);
	/**
	 * InlineSig is the ninth entry, position 8, yet carries 9; from here on every value runs ahead
	 * of its position.
	 */
	public static final OperandType InlineSig = new OperandType(9L);
	public static final OperandType InlineString = new OperandType(10L);
	public static final OperandType InlineSwitch = new OperandType(11L);
	public static final OperandType InlineTok = new OperandType(12L);
	public static final OperandType InlineType = new OperandType(13L);
	public static final OperandType InlineVar = new OperandType(14L);
	/**
	 * The Short forms take the values from 15 upward, after all the Inline forms.
	 */
	public static final OperandType ShortInlineBrTarget = new OperandType(15L);
	public static final OperandType ShortInlineI = new OperandType(16L);
	public static final OperandType ShortInlineR = new OperandType(17L);
	public static final OperandType ShortInlineVar = new OperandType(19L);
	public static final String AN_iNET = "mscorlib";

	public OperandType() { }
	public OperandType(long i) { this.value__ = i; }
}
