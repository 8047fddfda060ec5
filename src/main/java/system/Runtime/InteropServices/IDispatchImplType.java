/*
 * Enum naming three IDispatch implementation styles with the sequential values 0, 1 and 2.
 */
package system.Runtime.InteropServices;

public class IDispatchImplType extends system.Enum {
    public static final String AN_iNET = "mscorlib";
	public static final IDispatchImplType SystemDefinedImpl = new IDispatchImplType(
			0L);

	public static final IDispatchImplType InternalImpl = new IDispatchImplType(1L);

	public static final IDispatchImplType CompatibleImpl = new IDispatchImplType(
			2L);

	public IDispatchImplType() {

	}

	public IDispatchImplType(long l) {
		super(l);
	}

}
