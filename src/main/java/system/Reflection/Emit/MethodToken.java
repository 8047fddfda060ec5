/*
 * Wraps an int method token as a value type. Two tokens are equal when their ints match, and the
 * hash is the int itself. The no-argument constructor, and so Empty, holds zero.
 */
package system.Reflection.Emit;

import system.ValueType;

public final class MethodToken extends ValueType {
	
	public static MethodToken Empty = new MethodToken();

	/**
	 * MethodBuilder passes in the index returned by AddMethod or AddInterfaceMethod.
	 */
	public MethodToken(int method) {
		m_method = method;
	}
	
	public MethodToken() {
	}
	
	public int get_Token() {
		return m_method;
	}
	
	public int GetHashCode() {
		return m_method;
	}
	
	public boolean Equals(Object obj) {
		if (obj instanceof MethodToken)
			return ((MethodToken) obj).m_method == m_method;
		return false;
	}
	
	public int m_method;
	
	public static final String AN_iNET = "mscorlib";
}
