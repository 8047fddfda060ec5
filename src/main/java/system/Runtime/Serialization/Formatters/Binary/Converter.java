/*
 * Converts between Java classes and the stream's primitive codes, where a code is an array index:
 * codeClasses gives the class for each code, and comTypes gives its name.
 */
package system.Runtime.Serialization.Formatters.Binary;

import system.Objectpeer;
import system.Type;

/**
 * Maps between Java primitive (boxed) classes and the stream's primitive type codes.
 */
public class Converter extends Objectpeer {
	public static final String AN_iNET = "mscorlib";

	public static final Type typeofObject = Type.GetType(Object.class);
	public static final Type typeofString = Type.GetType(String.class);
	public static final Type typeofISerializable = Type.GetType(system.Runtime.Serialization.ISerializable.class);
	public static final Type typeofMarshalByRefObject = Type.GetType(system.MarshalByRefObject.class);

	/**
	 * Null entries mark codes that have no Java class here. ToCode never returns those codes,
	 * because a null class is handled before the search.
	 */
	private static final Class[] codeClasses = { null, Boolean.class, Byte.class, Character.class, null, system.Decimal.class,
			Double.class, Short.class, Integer.class, Long.class, null, Float.class, system.TimeSpan.class, system.DateTime.class };
	private static final String[] comTypes = { "Invalid", "Boolean", "Byte", "Char", "Currency", "Decimal", "Double",
			"Int16", "Int32", "Int64", "SByte", "Single", "TimeSpan", "DateTime", "UInt16", "UInt32", "UInt64", "Null", "String" };

	/** Code of a primitive class (boxed or not); any other class is a Java object (javaOject). */
	public static InternalPrimitiveTypeE ToCode(Class cls) {
		if (cls == null)
			return InternalPrimitiveTypeE.Null;
		if (cls == String.class || cls == system.string.class)
			return InternalPrimitiveTypeE.String;
		// Unboxed primitives are swapped for their wrappers, so int.class and Integer.class both
		// give 8.
		if (cls.isPrimitive()) {
			if (cls == boolean.class) cls = Boolean.class;
			else if (cls == byte.class) cls = Byte.class;
			else if (cls == char.class) cls = Character.class;
			else if (cls == short.class) cls = Short.class;
			else if (cls == int.class) cls = Integer.class;
			else if (cls == long.class) cls = Long.class;
			else if (cls == float.class) cls = Float.class;
			else if (cls == double.class) cls = Double.class;
		}
		// A linear search by class identity: Integer.class sits at index 8, so it gives code 8,
		// which ToComType turns into "Int32".
		for (int i = 0; i < codeClasses.length; i++)
			if (codeClasses[i] == cls)
				return new InternalPrimitiveTypeE(i);
		// Every other class, arrays included, is javaOject; BinaryFormatter.IsObject relies on
		// this to send serializable objects as records.
		return InternalPrimitiveTypeE.javaOject;
	}

	public static String ToComType(InternalPrimitiveTypeE code) {
		int i = (int) code.value__;
		// Codes past the end of codeClasses still have names, up to 18 for "String"; a negative or
		// larger code gives null.
		return i >= 0 && i < comTypes.length ? comTypes[i] : null;
	}
}
