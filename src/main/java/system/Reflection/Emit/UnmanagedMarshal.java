/*
 * Carries no marshaling data; only its assembly name is declared.
 */
package system.Reflection.Emit;

/**
 * How a field or parameter is marshaled to native code.
 */
public final class UnmanagedMarshal extends system.Objectpeer {
	public static final String AN_iNET = "mscorlib";
}
