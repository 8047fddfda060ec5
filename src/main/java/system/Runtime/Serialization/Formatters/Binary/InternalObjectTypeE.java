/*
 * Enumerates object kinds with codes 0 to 2: empty, object or array. The copy constructor builds a
 * new instance that holds another instance's value__ code.
 */
package system.Runtime.Serialization.Formatters.Binary;

public class InternalObjectTypeE extends system.Enum{
	public static final String AN_iNET = "mscorlib";

	public static final InternalObjectTypeE Empty = new InternalObjectTypeE(0L);
	public static final InternalObjectTypeE Object = new InternalObjectTypeE(1L);
	public static final InternalObjectTypeE Array= new InternalObjectTypeE(2L);
	public InternalObjectTypeE(){};
	public InternalObjectTypeE(long iote){super(iote);}
	public InternalObjectTypeE(InternalObjectTypeE iote){super(iote.value__);}
}
