/*
 * Exposes two rental-mode constants and a static body-swap entry point on an otherwise stateless
 * class.
 */
package system.Reflection.Emit;

import system.Objectpeer;
import system.Type;

public final class MethodRental extends Objectpeer {
	/** @internal */
	public static final int JitImmediate = 0;
	
	/** @internal */
	public static final int JitOnDemand = 0;
	
	/** @internal */
	public MethodRental() {
	}
	
	/** @internal */
	public static void SwapMethodBody(Type cls, int methodtoken, int rgIL, int methodSize, int flags) {
	}
	
	/** @internal */
	public static final String AN_iNET = "mscorlib";
}
