/*
 * Enumerates how a member's value is held, with codes 0 to 4: empty, inline value, nested,
 * reference or null. Each constant is a fixed system.Enum instance built from its long code.
 */
package system.Runtime.Serialization.Formatters.Binary;

public class InternalMemberValueE extends system.Enum
{

	public static final InternalMemberValueE Empty = new InternalMemberValueE(0L);
	public static final InternalMemberValueE InlineValue = new InternalMemberValueE(1L);
	public static final InternalMemberValueE Nested = new InternalMemberValueE(2L);
	public static final InternalMemberValueE Reference = new InternalMemberValueE(3L);
	public static final InternalMemberValueE Null = new InternalMemberValueE(4L);
	public static final String AN_iNET = "mscorlib";

	public InternalMemberValueE(){};
	public InternalMemberValueE(long imve){super(imve);}
}
