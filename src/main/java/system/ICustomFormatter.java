/*
 * Declares one method that turns a format string, an Object and an IFormatProvider into a string.
 */
package system;

public interface ICustomFormatter
{
	public static final String AN_iNET = "mscorlib";

	public abstract String Format_ICustomFormatter(String arg0, Object arg1, IFormatProvider arg2);
}
