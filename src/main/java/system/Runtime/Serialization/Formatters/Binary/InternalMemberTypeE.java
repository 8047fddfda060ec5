/*
 * Enumerates what a member is, with codes 0 to 3: empty, a header, a field or an item. Each
 * constant is a system.Enum instance that holds its code.
 */
package system.Runtime.Serialization.Formatters.Binary;

public class InternalMemberTypeE extends system.Enum{
	public static final String AN_iNET = "mscorlib";

	public static final InternalMemberTypeE Empty = new InternalMemberTypeE(0L);
	public static final InternalMemberTypeE Header = new InternalMemberTypeE(1L);
	public static final InternalMemberTypeE Field= new InternalMemberTypeE(2L);
	public static final InternalMemberTypeE Item= new InternalMemberTypeE(3L);
	public InternalMemberTypeE(){};
	public InternalMemberTypeE(long imte){super(imte);}
	
}
