/*
 * Converts values to and from strings. Enums go through their fields by name using reflection, and
 * all other types go through Convert. IsTypeSupported compares a type's Java class against a fixed
 * set of classes that are loaded by name on first use and cached in the static fields.
 */
package system.Web.Services.Protocols;

import system.Convert;
import system.Objectpeer;
import system.Reflection.FieldInfo;
import system.Type;
import system.exception;
import system.object;

/**
 * Converts values to and from their string form
 */
public class Formatter extends Objectpeer {
	public static final String AN_iNET = "system.web.services";
	
	/**
	 * Class handles that stay null until IsTypeSupported first needs them. After that they are
	 * reused.
	 */
	static Class booleanClass;
	static Class byteClass;
	static Class stringClass;
	static Class charClass;
	static Class currencyClass;
	static Class doubleClass;
	static Class dateTimeClass;
	static Class decimalClass;
	static Class int16Class;
	static Class int32Class;
	static Class int64Class;
	static Class singleClass;
	static Class uInt16Class;
	static Class uInt32Class;
	static Class uInt64Class;
	static Class systemStringClass;

	/**
	 * Parse an enum from it's string rep
	 * 
	 * @param text
	 * @param enumType
	 * @return
	 */
	private static Object EnumFromString(String text, Type enumType) {
		// The text must match a field name of the enum type exactly. The constant is read as a
		// static field value, which is why null is passed to GetValue.
		FieldInfo fieldInfo = enumType.GetField(text);
		if (fieldInfo == null) {
			throw new exception("field is error!");
		}
		return fieldInfo.GetValue(null);
	}
	
	/**
	 * Write an enum to its string rep
	 * 
	 * @param o
	 * @return enum string
	 */
	private static String EnumToString(Object o) {
		Type enumType = ((object) o).GetType();
		// Finds the name by comparing integer values. For a value of 2 with fields A=1 and B=2, it
		// returns "B". If no field matches, it returns null.
		int enumValue = Convert.ToInt32(o);
		FieldInfo[] fieldInfos = enumType.GetFields();
		for (int i = 0; i < fieldInfos.length; i++) {
			if (Convert.ToInt32(fieldInfos[i].GetValue(null)) == enumValue) {
				if (i == fieldInfos.length) {
					throw new exception("field value has error.");
				}
				return fieldInfos[i].get_Name();
			}
		}
		return null;
	}

	/**
	 * Convert from string value to type object
	 * 
	 * @param text
	 * @param type
	 * @return Object
	 */
	public static Object FromString(String text, Type type) {
		try {
			Object value;
			if (type == Type.GetType("System.String,mscorlib", null)) {
				value = text;
			}
			// Enum types are parsed by field name, and every other type through
			// Convert.ChangeType. Any failure is rethrown wrapped in exception.
			if (type.get_IsEnum()) {
				value = EnumFromString(text, type);
			} else {
				value = Convert.ChangeType(text, type);
			}
			return value;
		} catch (Exception e) {
			throw new exception(e);
		}
	}
	
	/**
	 * Tell whether values of the type can be converted to and from strings
	 * 
	 * @param type
	 * @return
	 */
	public static boolean IsTypeSupported(Type type) {
		// Enums are accepted whatever their underlying class is.
		if (type.get_IsEnum()) {
			return true;
		}

		// Each check loads its class on first use and stores it. A class name that cannot be
		// loaded throws NoClassDefFoundError from loadClass, which ends the check instead of
		// returning false.
		if (type.get_Class().equals((int32Class == null) ? int32Class = loadClass("system.Int32")
				: int32Class)) {
			return true;
		}

		if (type.get_Class().equals((stringClass == null) ? stringClass = loadClass("java.lang.String")
				: stringClass)) {
			return true;
		}

		if (type.get_Class().equals((systemStringClass == null) ? systemStringClass = loadClass("system.string")
				: systemStringClass)) {
			return true;
		}

		if (type.get_Class().equals((doubleClass == null) ? doubleClass = loadClass("system.DOuble")
				: doubleClass)) {
			return true;
		}

		if (type.get_Class().equals((int64Class == null) ? int64Class = loadClass("system.Int64")
				: int64Class)) {
			return true;
		}

		if (type.get_Class().equals((byteClass == null) ? byteClass = loadClass("java.lang.Byte")
				: byteClass)) {
			return true;
		}

		if (type.get_Class().equals((int16Class == null) ? int16Class = loadClass("system.Int16")
				: int16Class)) {
			return true;
		}

		if (type.get_Class().equals((booleanClass == null) ? booleanClass = loadClass("java.lang.Boolean")
				: booleanClass)) {
			return true;
		}

		if (type.get_Class().equals((charClass == null) ? charClass = loadClass("system.Char")
				: charClass)) {
			return true;
		}

		if (type.get_Class().equals((singleClass == null) ? singleClass = loadClass("system.Single")
				: singleClass)) {
			return true;
		}

		if (type.get_Class().equals((decimalClass == null) ? decimalClass = loadClass("system.Decimal")
				: decimalClass)) {
			return true;
		}

		if (type.get_Class().equals((currencyClass == null) ? currencyClass = loadClass("system.Currency")
				: currencyClass)) {
			return true;
		}

		if (type.get_Class().equals((dateTimeClass == null) ? dateTimeClass = loadClass("system.DateTime")
				: dateTimeClass)) {
			return true;
		}

		if (type.get_Class().equals((uInt16Class == null) ? uInt16Class = loadClass("system.UInt16")
				: uInt16Class)) {
			return true;
		}

		if (type.get_Class().equals((uInt32Class == null) ? uInt32Class = loadClass("system.UInt32")
				: uInt32Class)) {
			return true;
		}

		if (type.get_Class().equals((uInt64Class == null) ? uInt64Class = loadClass("system.UInt64")
				: uInt64Class)) {
			return true;
		}

		if (type.get_Class().equals((doubleClass == null) ? doubleClass = loadClass("system.DOuble")
				: doubleClass)) {
			return true;
		}
		return false;
	}

	/**
	 * Convert value to its string form
	 * 
	 * @param value
	 * @return String
	 */
	public static String ToString(Object value) {
		// Null maps to null, and a Java String is returned unchanged.
		if (value == null) {
			return null;
		}
		if (value instanceof String) {
			return (String) value;
		}
		// Any other value must be an Objectpeer, or the cast throws ClassCastException.
		if (((Objectpeer) value).GetType().get_IsEnum()) {
			return EnumToString(value);
		} else {
			return Convert.ToString(value);
		}
	}

	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
