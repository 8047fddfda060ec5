/*
 * Event data holding the assembly that an assembly-load event refers to; the no-argument
 * constructor leaves it null.
 */
package system;

import system.Reflection.Assembly;

public final class AssemblyLoadEventArgs extends EventArgs {

	public final static String AN_iNET = "mscorlib";

	Assembly loadedAssembly;

	public AssemblyLoadEventArgs()
	{
	}

	public AssemblyLoadEventArgs(Assembly loadedAssembly)
	{
		this.loadedAssembly = loadedAssembly;
	}

	public Assembly get_LoadedAssembly()
	{
		return loadedAssembly;
	}
}
