/*
 * Wraps a type's metadata token so tokens compare and hash by value.
 */
package system.Reflection.Emit;

import system.ValueType;

/**
 * The metadata token of a type.
 */
public final class TypeToken extends ValueType {
	public static final String AN_iNET = "mscorlib";

	public int m_class;

	public TypeToken() {
	}

	public TypeToken(int token) {
		m_class = token;
	}

	public int GetHashCode() {
		return m_class;
	}

	/**
	 * Equal exactly when the other object is a TypeToken holding the same token.
	 */
	public boolean Equals(Object obj) {
		return obj instanceof TypeToken && ((TypeToken) obj).m_class == m_class;
	}
}
