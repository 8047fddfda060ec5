/*
 * Enum for how a function is dispatched, with the five consecutive values 0 to 4. Its constructors
 * do not set the type marker that the flag enums here set.
 */
package system.Runtime.InteropServices;

public class FUNCKIND extends system.Enum{
    public static final String AN_iNET = "mscorlib";

	public static final FUNCKIND FUNC_VIRTUAL = new FUNCKIND(0L);

	public static final FUNCKIND FUNC_PUREVIRTUAL = new FUNCKIND(1L);

	public static final FUNCKIND FUNC_NONVIRTUAL = new FUNCKIND(2L);

	public static final FUNCKIND FUNC_STATIC = new FUNCKIND(3L);

	public static final FUNCKIND FUNC_DISPATCH = new FUNCKIND(4L);

	public FUNCKIND() {

	}

	public FUNCKIND(long l) {
		super(l);
	}
    
}
