/*
 * Declares a single no-argument method, Dispose_IDisposable, that returns nothing.
 */
package system;

public interface IDisposable
{
	public static final String AN_iNET = "mscorlib";

	public abstract void Dispose_IDisposable();
}
