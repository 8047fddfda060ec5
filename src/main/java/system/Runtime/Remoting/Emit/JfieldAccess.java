/*
 * Field access flag bits, combined with bitwise OR: PUBLIC|STATIC|FINAL gives 0x0019.
 */
package system.Runtime.Remoting.Emit;

public class JfieldAccess{
	   public static final short PUBLIC = (short)0x0001;
	  public static final short FINAL = (short)0x0010;
	  public static final short PRIVATE = (short)0x0002;
	  public static final short PROTECTED = (short)0x0004;
	  public static final short STATIC = (short)0x0008;
         public static final short VOLATILE = (short)0x0040;
         public static final short TRANSIENT = (short)0x0080;
}
