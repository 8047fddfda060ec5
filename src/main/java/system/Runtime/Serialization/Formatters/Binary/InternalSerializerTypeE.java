/*
 * Enumerates serializer kinds, with Soap at 1 and Binary at 2; no constant has code 0.
 */
package system.Runtime.Serialization.Formatters.Binary;

public class InternalSerializerTypeE extends system.Enum{

	public static final String AN_iNET = "mscorlib";

	public static final InternalSerializerTypeE Soap= new InternalSerializerTypeE(1L);
	public static final InternalSerializerTypeE Binary= new InternalSerializerTypeE(2L);
	public InternalSerializerTypeE(){};
	public InternalSerializerTypeE(long istypee){super(istypee);}
	
}
