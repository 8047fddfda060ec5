/*
 * Enumerates the type codes that tag values on the wire. They run from Invalid at 0 through
 * Boolean, Byte, Char, Currency, Decimal, Double, the signed and unsigned integers, Single,
 * TimeSpan and DateTime, to Null at 17, String at 18 and javaOject at 19. IOUtil and the member
 * records write value__ as one byte and read it back into a new instance through the long
 * constructor, so every code must fit in a byte. IOUtil compares value__ codes rather than
 * instances, because a decoded instance is a new object and never one of these constants.
 */
package system.Runtime.Serialization.Formatters.Binary;

public class InternalPrimitiveTypeE extends system.Enum {
	public static final String AN_iNET = "mscorlib";

	public static final InternalPrimitiveTypeE Invalid= new InternalPrimitiveTypeE(0L);
	public static final InternalPrimitiveTypeE Boolean= new InternalPrimitiveTypeE(1L);
	public static final InternalPrimitiveTypeE Byte= new InternalPrimitiveTypeE(2L);
	public static final InternalPrimitiveTypeE Char= new InternalPrimitiveTypeE(3L);
	public static final InternalPrimitiveTypeE Currency= new InternalPrimitiveTypeE(4L);
	public static final InternalPrimitiveTypeE Decimal= new InternalPrimitiveTypeE(5L);
	public static final InternalPrimitiveTypeE Double= new InternalPrimitiveTypeE(6L);
	public static final InternalPrimitiveTypeE Int16= new InternalPrimitiveTypeE(7L);
	public static final InternalPrimitiveTypeE Int32= new InternalPrimitiveTypeE(8L);
	public static final InternalPrimitiveTypeE Int64= new InternalPrimitiveTypeE(9L);
	public static final InternalPrimitiveTypeE SByte= new InternalPrimitiveTypeE(10L);
	public static final InternalPrimitiveTypeE Single= new InternalPrimitiveTypeE(11L);
	public static final InternalPrimitiveTypeE TimeSpan= new InternalPrimitiveTypeE(12L);
	public static final InternalPrimitiveTypeE DateTime= new InternalPrimitiveTypeE(13L);
	public static final InternalPrimitiveTypeE UInt16= new InternalPrimitiveTypeE(14L);
	public static final InternalPrimitiveTypeE UInt32= new InternalPrimitiveTypeE(15L);
	public static final InternalPrimitiveTypeE UInt64= new InternalPrimitiveTypeE(16L);
	public static final InternalPrimitiveTypeE Null= new InternalPrimitiveTypeE(17L);
	public static final InternalPrimitiveTypeE String= new InternalPrimitiveTypeE(18L);
	public static final InternalPrimitiveTypeE javaOject= new InternalPrimitiveTypeE(19L);
	public InternalPrimitiveTypeE(){};
	public InternalPrimitiveTypeE(long iptypee){super(iptypee);}
	/**
	 * Builds a new instance with the same value__ as the given one.
	 */
	public InternalPrimitiveTypeE(InternalPrimitiveTypeE iptypee){super(iptypee.value__);}

}
