/*
 * Defines the method implementation flags as named constants of a long-valued enum. MethodBase
 * builds one from its raw implFlags and caches it.
 */
package system.Reflection;

public final class MethodImplAttributes extends system.Enum
{
	static 	public final String AN_iNET = "mscorlib";

    /**
     * Several names share a value: Managed and IL, CodeTypeMask and Runtime, ManagedMask and
     * Unmanaged. The mask names select a field, and the others are values within it.
     */
    public static final MethodImplAttributes Managed = new MethodImplAttributes(0x0000L);
    public static final MethodImplAttributes IL = new MethodImplAttributes(0x0000L);
    public static final MethodImplAttributes Native = new MethodImplAttributes(0x0001L);
    public static final MethodImplAttributes OPTIL = new MethodImplAttributes(0x0002L);
    public static final MethodImplAttributes CodeTypeMask = new MethodImplAttributes(0x0003L);
    public static final MethodImplAttributes Runtime = new MethodImplAttributes(0x0003L);
    public static final MethodImplAttributes ManagedMask = new MethodImplAttributes(0x0004L);
    public static final MethodImplAttributes Unmanaged = new MethodImplAttributes(0x0004L);
    public static final MethodImplAttributes NoInlining = new MethodImplAttributes(0x0008L);
    public static final MethodImplAttributes ForwardRef = new MethodImplAttributes(0x0010L);
    public static final MethodImplAttributes Synchronized = new MethodImplAttributes(0x0020L);
    public static final MethodImplAttributes PreserveSig = new MethodImplAttributes(0x0080L);
    public static final MethodImplAttributes InternalCall = new MethodImplAttributes(0x1000L);
    /**
     * Sets the upper bound of the flag range.
     */
    public static final MethodImplAttributes MaxMethodImplVal = new MethodImplAttributes(0xffffL);

	/**
	 * Both constructors set type to 3; this one leaves value__ at its default.
	 */
	public MethodImplAttributes(){
		type=3;
	}

	public MethodImplAttributes(long value){
		this.value__ = value;
		type=3;
	}
}
