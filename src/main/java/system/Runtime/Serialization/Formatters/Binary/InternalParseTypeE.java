/*
 * Enumerates parse events with codes 0 to 12, with empty at 0. It has start and end codes for the
 * stream header, objects, members, headers, the envelope and the body. The long constructor builds
 * a value from a code, and the copy constructor builds a new instance holding another instance's
 * value__. The no-argument constructor leaves the code to system.Enum.
 */
package system.Runtime.Serialization.Formatters.Binary;

public class InternalParseTypeE extends system.Enum {
	public static final String AN_iNET = "mscorlib";

	public static final InternalParseTypeE Empty= new InternalParseTypeE(0L);
	public static final InternalParseTypeE SerializedStreamHeader= new InternalParseTypeE(1L);
	public static final InternalParseTypeE Object= new InternalParseTypeE(2L);
	public static final InternalParseTypeE Member= new InternalParseTypeE(3L);
	public static final InternalParseTypeE ObjectEnd= new InternalParseTypeE(4L);
	public static final InternalParseTypeE MemberEnd= new InternalParseTypeE(5L);
	public static final InternalParseTypeE Headers= new InternalParseTypeE(6L);
	public static final InternalParseTypeE HeadersEnd= new InternalParseTypeE(7L);
	public static final InternalParseTypeE SerializedStreamHeaderEnd= new InternalParseTypeE(8L);
	public static final InternalParseTypeE Envelope= new InternalParseTypeE(9L);
	public static final InternalParseTypeE EnvelopeEnd= new InternalParseTypeE(10L);
	public static final InternalParseTypeE Body= new InternalParseTypeE(11L);
	public static final InternalParseTypeE BodyEnd= new InternalParseTypeE(12L);
	public InternalParseTypeE(){};
	public InternalParseTypeE(long ipte){super(ipte);}
	public InternalParseTypeE(InternalParseTypeE ipte){super(ipte.value__);}
}
