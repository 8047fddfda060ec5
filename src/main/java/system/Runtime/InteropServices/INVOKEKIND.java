/*
 * Enum for invocation kinds whose values are the single bits 1, 2, 4 and 8, with no zero member.
 */
package system.Runtime.InteropServices;

public class INVOKEKIND extends system.Enum {
    public static final String AN_iNET = "mscorlib";
	public static final INVOKEKIND INVOKE_FUNC = new INVOKEKIND(1L);

	public static final INVOKEKIND INVOKE_PROPERTYGET = new INVOKEKIND(2L);

	public static final INVOKEKIND INVOKE_PROPERTYPUT = new INVOKEKIND(4L);

	public static final INVOKEKIND INVOKE_PROPERTYPUTREF = new INVOKEKIND(8L);

	public INVOKEKIND() {

	}

	public INVOKEKIND(long l) {
		super(l);
	}

}
