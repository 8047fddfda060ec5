/*
 * Enumerates ten namespace kinds with codes 0 to 9. They run from None through Soap, the Xdr
 * primitive and string kinds, Urt system and user, user namespace, member name and interop, to
 * call element. The long constructor creates a value with any code, and the no-argument
 * constructor leaves the code to system.Enum.
 */
package system.Runtime.Serialization.Formatters.Binary;

public class InternalNameSpaceE extends system.Enum{
	public static final String AN_iNET = "mscorlib";

	public static final InternalNameSpaceE None = new InternalNameSpaceE(0L);
	public static final InternalNameSpaceE Soap = new InternalNameSpaceE(1L);
	public static final InternalNameSpaceE XdrPrimitive = new InternalNameSpaceE(2L);
	public static final InternalNameSpaceE XdrString = new InternalNameSpaceE(3L);
	public static final InternalNameSpaceE UrtSystem = new InternalNameSpaceE(4L);
	public static final InternalNameSpaceE UrtUser = new InternalNameSpaceE(5L);
	public static final InternalNameSpaceE UserNameSpace = new InternalNameSpaceE(6L);
	public static final InternalNameSpaceE MemberName = new InternalNameSpaceE(7L);
	public static final InternalNameSpaceE Interop = new InternalNameSpaceE(8L);
	public static final InternalNameSpaceE CallElement = new InternalNameSpaceE(9L);

	public InternalNameSpaceE(){};
	public InternalNameSpaceE(long inse){super(inse);}
	
}
