/*
 * Defines five marshalling kinds as UnmanagedType instances built in the static block with values
 * 22, 23, 29, 30 and 42; the fields are not final, so other code can reassign them.
 */
package system.Runtime.InteropServices;

public class UnmanagedType extends system.Enum {

	public static final String AN_iNET = "mscorlib";
	public static UnmanagedType LPTStr;
	public static UnmanagedType ByValTStr;
	public static UnmanagedType SafeArray;
	public static UnmanagedType ByValArray;
	public static UnmanagedType LPArray;

	static {
		LPTStr = new UnmanagedType(22);
		ByValTStr = new UnmanagedType(23);
		SafeArray = new UnmanagedType(29);
		ByValArray = new UnmanagedType(30);
		LPArray = new UnmanagedType(42);
	}

	public UnmanagedType() {
	}

	public UnmanagedType(long value) {
		super(value);
	}
}
