/*
 * Declares formatting with a format string and provider; Guid implements it through ToString.
 */
package system;

public abstract interface IFormattable
{
	public static final String AN_iNET = "mscorlib";

	public abstract String ToString_IFormattable(String arg0, IFormatProvider arg1);
}
