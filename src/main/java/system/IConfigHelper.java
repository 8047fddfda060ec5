/*
 * Declares Run_IConfigHelper, which takes an IConfigHandler and a path string.
 */
package system;

public abstract interface IConfigHelper
{
	public static final String AN_iNET = "mscorlib";

	public abstract void Run_IConfigHelper(IConfigHandler handler, String path);
}
