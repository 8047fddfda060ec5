/*
 * Every overload of run ignores its argument, whether an object, boolean, char or double, and
 * returns true.
 */
package system;

public final class Run
{
	public static final String	AN_iNET	= "mscorlib";

	public static final boolean run(Object obj)
	{
		return true;
	}

	public static final boolean run(boolean b_1)
	{
		return true;
	}
	
	public static final boolean run(char c_1)
	{
		return true;
	}
	
	public static final boolean run(double d_1)
	{
		return true;
	}
}
