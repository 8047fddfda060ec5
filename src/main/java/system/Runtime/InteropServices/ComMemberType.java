/*
 * Enum-style class with Method 0, PropGet 1 and PropSet 2, each a shared instance built through
 * the system.Enum constructor.
 */
package system.Runtime.InteropServices;

public class ComMemberType extends system.Enum
{
        public static final String AN_iNET = "mscorlib";
	public static final ComMemberType Method = new ComMemberType(0);
	public static final ComMemberType PropGet = new ComMemberType(1);
	public static final ComMemberType PropSet = new ComMemberType(2);


	public ComMemberType(long l)
	{
		super(l);
	}

	public ComMemberType()
	{
	}
}
