/*
 * Defines number-style flags as bit values held in value__: single flags are powers of two and
 * named styles are their unions. Integer 7 is leading white 1, trailing white 2 and leading sign
 * 4. Number 111 adds trailing sign 8, decimal point 32 and thousands 64. Float 167 is Integer plus
 * 32 and exponent 128. Currency 383 is Number plus parentheses 16 and currency symbol 256. Any 511
 * sets every flag below hex, and HexNumber 515 is hex 512 with both white flags.
 */
package system.Globalization;

public class NumberStyles extends system.Enum
{

	public static final String AN_iNET = "mscorlib";

	public static final NumberStyles Any;
	public static final NumberStyles AllowCurrencySymbol;
	public static final NumberStyles AllowDecimalPoint;
	public static final NumberStyles AllowExponent;
	public static final NumberStyles AllowHexSpecifier;
	public static final NumberStyles AllowLeadingSign;
	public static final NumberStyles AllowLeadingWhite;
	public static final NumberStyles AllowParentheses;
	public static final NumberStyles AllowThousands;
	public static final NumberStyles AllowTrailingSign;
	public static final NumberStyles AllowTrailingWhite;
	public static final NumberStyles Currency;
	public static final NumberStyles Float;
	public static final NumberStyles HexNumber;
	public static final NumberStyles Integer;
	public static final NumberStyles None;
	public static final NumberStyles Number;

	static
	{
		None = new NumberStyles(0L);
		AllowLeadingWhite = new NumberStyles(1L);
		AllowTrailingWhite = new NumberStyles(2L);
		AllowLeadingSign = new NumberStyles(4L);
		Integer = new NumberStyles(7L);
		AllowTrailingSign = new NumberStyles(8L);
		AllowParentheses = new NumberStyles(16L);
		AllowDecimalPoint = new NumberStyles(32L);
		AllowThousands = new NumberStyles(64L);
		Number = new NumberStyles(111L);
		AllowExponent = new NumberStyles(128L);
		Float = new NumberStyles(167L);
		AllowCurrencySymbol = new NumberStyles(256L);
		Currency = new NumberStyles(383L);
		Any = new NumberStyles(511L);
		AllowHexSpecifier = new NumberStyles(512L);
		HexNumber = new NumberStyles(515L);
	}

	public NumberStyles()
	{
		this.type = 3;
	}

	/**
	 * Stores any long as the flag value, so combined styles can be built beyond the named ones;
	 * both constructors set type to 3.
	 */
	public NumberStyles(final long i)
	{
		this.value__ = i;
		this.type = 3;
	}
}
