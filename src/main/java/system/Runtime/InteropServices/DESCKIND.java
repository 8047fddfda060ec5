/*
 * Enum-style class with six shared members valued 0 through 5 in declaration order, with
 * DESCKIND_MAX the highest; each is built by the system.Enum long constructor.
 */
package system.Runtime.InteropServices;

public class DESCKIND extends system.Enum
{
        public static final String AN_iNET = "mscorlib";
	public static final DESCKIND DESCKIND_NONE = new DESCKIND(0);
	public static final DESCKIND DESCKIND_FUNCDESC = new DESCKIND(1);
	public static final DESCKIND DESCKIND_VARDESC = new DESCKIND(2);
	public static final DESCKIND DESCKIND_TYPECOMP = new DESCKIND(3);
	public static final DESCKIND DESCKIND_IMPLICITAPPOBJ = new DESCKIND(4);
	public static final DESCKIND DESCKIND_MAX = new DESCKIND(5);


	public DESCKIND()
	{
	}

	public DESCKIND(long l)
	{
		super(l);
	}
}
