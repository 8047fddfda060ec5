/*
 * Represents a compound type as a kind, a rank and the type it wraps. FormCompoundType builds a
 * chain of nested SymbolTypes from a suffix string. ToSigBytes walks the same chain from the
 * outside in, writing one prefix byte per level and a token only for the innermost type that is
 * not a SymbolType.
 */
package system.Reflection.Emit;

import system.Type;

/**
 * An array, pointer or by-ref type formed over another type, possibly a TypeBuilder, from a
 * suffix such as "[]", "[,]", "*" or "&".
 */
public final class SymbolType extends Type {
	public static final String AN_iNET = "mscorlib";

	// 0 array, 1 pointer, 2 by-ref
	public int m_typeKind;
	/**
	 * Number of dimensions for an array; 0 for pointers and by-refs.
	 */
	public int m_rank;
	public Type m_baseType;

	public SymbolType(Type baseType, int typeKind, int rank) {
		m_baseType = baseType;
		m_typeKind = typeKind;
		m_rank = rank;
		eleType = baseType;
		isRef = typeKind == 2;
		// Rank 3 gives "[,,]", and rank 1 or less gives "[]"; a pointer over int is named "int*".
		String suffix = typeKind == 1 ? "*" : typeKind == 2 ? "&" : "[" + "," .repeat(Math.max(0, rank - 1)) + "]";
		set_Name(baseType.get_Name() + suffix);
	}

	/**
	 * Applies the suffix in format from curIndex on, left to right, to baseType; null when the
	 * suffix is malformed.
	 */
	public static Type FormCompoundType(char[] format, Type baseType, int curIndex) {
		// Each step wraps the type built so far, so the leftmost suffix ends up innermost: "[]*"
		// on int gives a pointer to int[]. A null format, or reaching its end, returns baseType
		// unchanged.
		if (format == null || curIndex >= format.length)
			return baseType;
		char c = format[curIndex];
		if (c == '&')
			return FormCompoundType(format, new SymbolType(baseType, 2, 0), curIndex + 1);
		if (c == '*')
			return FormCompoundType(format, new SymbolType(baseType, 1, 0), curIndex + 1);
		if (c == '[') {
			int rank = 1, i = curIndex + 1;
			// Commas set the rank, so "[,]" is rank 2; a '*' inside the brackets is accepted
			// without changing the rank, while any other character or a missing ']' gives null.
			for (; i < format.length && format[i] != ']'; i++) {
				if (format[i] == ',')
					rank++;
				else if (format[i] != '*')
					return null;
			}
			if (i == format.length)
				return null;
			return FormCompoundType(format, new SymbolType(baseType, 0, rank), i + 1);
		}
		return null;
	}

	public boolean IsArrayImpl() { return m_typeKind == 0; }
	public boolean IsPointerImpl() { return m_typeKind == 1; }
	public boolean IsByRefImpl() { return m_typeKind == 2; }
	public Type GetElementType() { return m_baseType; }
	public int GetArrayRank() { return m_rank; }

	/**
	 * Writes the element-type bytes: SZARRAY 0x1D, ARRAY 0x14 with rank, PTR 0x0F or BYREF 0x10,
	 * each followed by the element's own bytes.
	 */
	public void ToSigBytes(ModuleBuilder moduleBuilder, SignatureBuffer sigBuf) {
		if (m_typeKind == 1)
			sigBuf.AddByte(0x0F);
		else if (m_typeKind == 2)
			sigBuf.AddByte(0x10);
		else if (m_rank == 1)
			sigBuf.AddByte(0x1D);
		else
			sigBuf.AddByte(0x14);
		// A nested SymbolType writes its own prefix byte first; the named type at the bottom is
		// written as VALUETYPE 0x11 or CLASS 0x12 followed by its compressed token.
		if (m_baseType instanceof SymbolType) {
			((SymbolType) m_baseType).ToSigBytes(moduleBuilder, sigBuf);
		} else {
			int token = moduleBuilder.InternalGetTypeToken(m_baseType);
			sigBuf.AddByte(m_baseType.get_IsValueType() ? 0x11 : 0x12);
			sigBuf.AddData(ModuleBuilder.ModuleInfo.HandleToken(token));
		}
		// A multi-dimensional array ends with its shape: the rank, then zero sizes and zero lower
		// bounds.
		if (m_typeKind == 0 && m_rank > 1) {
			sigBuf.AddData(m_rank);
			sigBuf.AddData(0);
			sigBuf.AddData(0);
		}
	}
}
