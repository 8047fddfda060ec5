package system.Reflection.Emit;

import system.Runtime.InteropServices.UnmanagedType;

/**
 * How a field or parameter is marshaled to native code.
 */
public final class UnmanagedMarshal extends system.Objectpeer {
	public static final String AN_iNET = "mscorlib";

	public UnmanagedType m_unmanagedType;

	public UnmanagedMarshal(UnmanagedType unmanagedType) {
		m_unmanagedType = unmanagedType;
	}

	public static UnmanagedMarshal DefineUnmanagedMarshal(UnmanagedType unmanagedType) {
		return new UnmanagedMarshal(unmanagedType);
	}

	public UnmanagedType get_GetUnmanagedType() { return m_unmanagedType; }
}
