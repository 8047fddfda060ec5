/*
 * Declares one lookup that takes a Type and returns an Object.
 */
package system;

public interface IFormatProvider
{
	public static final String AN_iNET = "mscorlib";

	public abstract Object GetFormat_IFormatProvider(Type arg0);
}
