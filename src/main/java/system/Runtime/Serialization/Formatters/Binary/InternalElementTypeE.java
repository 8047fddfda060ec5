/*
 * Enumerates three element markers with codes 0 to 2: the start of an object, the end of an
 * object, and a member.
 */
package system.Runtime.Serialization.Formatters.Binary;

public  class InternalElementTypeE extends system.Enum {

	public static final InternalElementTypeE ObjectBegin = new  InternalElementTypeE(0L);
	public static final InternalElementTypeE ObjectEnd = new  InternalElementTypeE(1L);
	public static final InternalElementTypeE Member = new  InternalElementTypeE(2L);
	
	public static final String AN_iNET = "mscorlib";

	public InternalElementTypeE(){};
	public InternalElementTypeE(long iete){super (iete);}
}
