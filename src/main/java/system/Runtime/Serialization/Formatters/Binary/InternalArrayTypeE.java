/*
 * Enumerates array kinds as fixed instances with codes 0 to 4: empty, single, jagged, rectangular
 * and base64. The copy constructor builds a new instance that carries the same value__ code.
 */
package system.Runtime.Serialization.Formatters.Binary;

public class InternalArrayTypeE extends system.Enum {

	public static final InternalArrayTypeE Empty = new InternalArrayTypeE(0);
	public static final InternalArrayTypeE Single = new InternalArrayTypeE(1);
	public static final InternalArrayTypeE Jagged = new InternalArrayTypeE(2);
	public static final InternalArrayTypeE Rectangular = new InternalArrayTypeE(3);
	public static final InternalArrayTypeE Base64 = new InternalArrayTypeE(4);


	public static final String AN_iNET = "mscorlib";

	public InternalArrayTypeE(){};
	public InternalArrayTypeE(long iate)
	{
		super(iate);
		}
	public InternalArrayTypeE(InternalArrayTypeE iate){super(iate.value__);}

}
