/*
 * Carries one name string, which is set by the one-argument constructor and read through get_Name;
 * with the no-argument constructor it stays null.
 */
package system;

public class ResolveEventArgs extends EventArgs
{
	public static final String	AN_iNET	= "mscorlib";
	protected String			_Name;

	public String get_Name()
	{
		return _Name;
	}

	public ResolveEventArgs()
	{}

	public ResolveEventArgs(String s)
	{
		_Name = s;
	}

}
