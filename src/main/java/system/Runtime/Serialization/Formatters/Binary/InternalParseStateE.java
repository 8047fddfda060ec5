/*
 * Enumerates parser states with codes 0 to 3: initial, inside an object, inside a member, and
 * inside a member's child. Each constant is a fixed system.Enum instance.
 */
package system.Runtime.Serialization.Formatters.Binary;

public class InternalParseStateE extends system.Enum{
	public static final String AN_iNET = "mscorlib";

	public static final InternalParseStateE Initial= new InternalParseStateE(0L);
	public static final InternalParseStateE Object= new InternalParseStateE(1L);
	public static final InternalParseStateE Member= new InternalParseStateE(2L);
	public static final InternalParseStateE MemberChild= new InternalParseStateE(3L);
	public InternalParseStateE(){};
	public InternalParseStateE(long ipse){super(ipse);}

}
