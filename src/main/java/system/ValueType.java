/*
 * Base class that gives its subclasses field-by-field Equals and GetHashCode through reflection
 * over each class's own public instance fields. Its static methods convert Java boxed, BigDecimal
 * and JDBC date values into the system wrappers such as Int32, DOuble and DateTime, and convert
 * the wrappers back into boxed Java values. A further static method maps wrapper classes to Java
 * classes. The class references these comparisons need are loaded on first use by loadClass and
 * kept in static fields shared by all conversion methods. assign copies public fields from another
 * instance of a compatible class.
 */
package system;

/**
 * Base of the .NET value types, such as the primitive types char, uint, float,
 * etc. as well as structs.
 * 
 */
public abstract class ValueType extends system.Objectpeer {

	public static final java.lang.String AN_iNET = "mscorlib";
	/**
	 * Class cache. Each field starts null and is set through loadClass by the first conversion
	 * call that compares against it, and the net fields are shared by both NetToJava overloads.
	 */
	static java.lang.Class javaByteClass;
	static java.lang.Class javaShortClass;
	static java.lang.Class javaIntegerClass;
	static java.lang.Class javaBooleanClass;
	static java.lang.Class javaLongClass;
	static java.lang.Class javaFloatClass;
	static java.lang.Class javaDoubleClass;
	static java.lang.Class javaCharacterClass;
	static java.lang.Class bigDecimalClass;
	static java.lang.Class timestampClass;
	static java.lang.Class sqlDateClass;
	static java.lang.Class netStringClass;
	static java.lang.Class javaStringClass;
	static java.lang.Class netObjectClass;
	static java.lang.Class javaObjectClass;
	static java.lang.Class netInt32Class;
	static java.lang.Class netUInt32Class;
	static java.lang.Class netByteClass;
	static java.lang.Class netSByteClass;
	static java.lang.Class netInt16Class;
	static java.lang.Class netUInt16Class;
	static java.lang.Class netInt64Class;
	static java.lang.Class netUInt64Class;
	static java.lang.Class netSingleClass;
	static java.lang.Class netDoubleClass;
	static java.lang.Class netBooleanClass;
	static java.lang.Class netCharClass;

	public ValueType()  {
		return;
}

	/**
	 * Equal only for the exact same runtime class, so a subclass instance never matches. A class
	 * with no public instance fields of its own compares equal to any other instance of that
	 * class.
	 */
	public boolean Equals(java.lang.Object obj)  {
		if(obj == null)
		{
			return false;
		}
		java.lang.Class type = this.getClass ();
		if(type != obj.getClass ())
		{
			return false;
		}
		java.lang.reflect.Field[] fields = type.getDeclaredFields ();
		try
		{
			for(int i = 0; i < fields.length; i++)
			{
				java.lang.reflect.Field field = fields[i];
				// only public instance fields are compared
				if((field.getModifiers () & (java.lang.reflect.Modifier.PUBLIC | java.lang.reflect.Modifier.PRIVATE | java.lang.reflect.Modifier.PROTECTED | java.lang.reflect.Modifier.STATIC)) == java.lang.reflect.Modifier.PUBLIC)
				{
					java.lang.Object value1 = field.get (this);
					java.lang.Object value2 = field.get (obj);
					// The same reference, including both null, matches. Otherwise value1 must be
					// non-null and equal to value2. Primitive fields arrive boxed, so two int
					// fields holding 5 compare equal through Integer.equals.
					if(value1 != value2 && (value1 == null || ! value1.equals (value2)))
					{
						return false;
					}}}
			return true;
		}
		catch(java.lang.IllegalAccessException e)
		{
			throw new ArgumentException();
		}
}

	public int GetHashCode()  {
		java.lang.Class type = this.getClass ();
		// Declared fields only, filtered as in Equals, so the hash never depends on a field that
		// Equals ignores.
		java.lang.reflect.Field[] fields = type.getDeclaredFields ();
		try
		{
			for(int i = 0; i < fields.length; i++)
			{
				java.lang.reflect.Field field = fields[i];
				// hash of the first non-null public instance field
				if((field.getModifiers () & (java.lang.reflect.Modifier.PUBLIC | java.lang.reflect.Modifier.PRIVATE | java.lang.reflect.Modifier.PROTECTED | java.lang.reflect.Modifier.STATIC)) == java.lang.reflect.Modifier.PUBLIC)
				{
					java.lang.Object value = field.get (this);
					if(value != null)
					{
						return value.hashCode ();
					}}}
			// When there is no public instance field or all of them are null, every such instance
			// of the class gets the hash of its Class object.
			return type.hashCode ();
		}
		catch(java.lang.IllegalAccessException e)
		{
			throw new ArgumentException();
		}
}

	/**
	 * Matches on the exact runtime class, so null, any other type and a subclass of a listed class
	 * are returned unchanged. Byte, Short, Integer, Boolean, Long, Float, Double and Character
	 * become BYte, Int16, Int32, BOolean, Int64, Single, DOuble and Char.
	 */
	public static java.lang.Object JavaToNet (java.lang.Object input) {
		if(input == null)
		{
			return input;
		}
		java.lang.Class type = input.getClass ();
		if(type == (ValueType.javaByteClass == null ? (ValueType.javaByteClass = ValueType.loadClass ("java.lang.Byte")) : ValueType.javaByteClass))
		{
			return new BYte(((java.lang.Byte)input).byteValue ());
		}
		if(type == (ValueType.javaShortClass == null ? (ValueType.javaShortClass = ValueType.loadClass ("java.lang.Short")) : ValueType.javaShortClass))
		{
			return new Int16(((java.lang.Short)input).shortValue ());
		}
		if(type == (ValueType.javaIntegerClass == null ? (ValueType.javaIntegerClass = ValueType.loadClass ("java.lang.Integer")) : ValueType.javaIntegerClass))
		{
			return new Int32(((java.lang.Integer)input).intValue ());
		}
		if(type == (ValueType.javaBooleanClass == null ? (ValueType.javaBooleanClass = ValueType.loadClass ("java.lang.Boolean")) : ValueType.javaBooleanClass))
		{
			return new BOolean(((java.lang.Boolean)input).booleanValue ());
		}
		if(type == (ValueType.javaLongClass == null ? (ValueType.javaLongClass = ValueType.loadClass ("java.lang.Long")) : ValueType.javaLongClass))
		{
			return new Int64(((java.lang.Long)input).longValue ());
		}
		if(type == (ValueType.javaFloatClass == null ? (ValueType.javaFloatClass = ValueType.loadClass ("java.lang.Float")) : ValueType.javaFloatClass))
		{
			return new Single(((java.lang.Float)input).floatValue ());
		}
		if(type == (ValueType.javaDoubleClass == null ? (ValueType.javaDoubleClass = ValueType.loadClass ("java.lang.Double")) : ValueType.javaDoubleClass))
		{
			return new DOuble(((java.lang.Double)input).doubleValue ());
		}
		if(type == (ValueType.javaCharacterClass == null ? (ValueType.javaCharacterClass = ValueType.loadClass ("java.lang.Character")) : ValueType.javaCharacterClass))
		{
			return new Char(((java.lang.Character)input).charValue ());
		}
		if(type == (ValueType.bigDecimalClass == null ? (ValueType.bigDecimalClass = ValueType.loadClass ("java.math.BigDecimal")) : ValueType.bigDecimalClass))
		{
			// BigDecimal goes through doubleValue, so digits beyond double precision are lost.
			return new DOuble(((java.math.BigDecimal)input).doubleValue ());
		}
		if(type == (ValueType.timestampClass == null ? (ValueType.timestampClass = ValueType.loadClass ("java.sql.Timestamp")) : ValueType.timestampClass))
		{
			java.sql.Timestamp timestamp = (java.sql.Timestamp)input;
			// These deprecated getters count years from 1900 and months from 0, hence the +1900
			// and +1 below: getMonth 0 becomes month 1.
			int year = timestamp.getYear ();
			int month = timestamp.getMonth ();
			int day = timestamp.getDate ();
			int hours = timestamp.getHours ();
			int minutes = timestamp.getMinutes ();
			int seconds = timestamp.getSeconds ();
			int nanos = timestamp.getNanos ();
			system.DateTime dateTime;
			// A time of exactly 00:00:00 uses the date-only DateTime constructor, so in that case
			// any nanoseconds are not carried over.
			if(hours <= 0 && minutes <= 0 && seconds <= 0)
			{
				dateTime = new DateTime(year + 1900, month + 1, day);
			}
			else {
				// Nanoseconds divided by 10^6 and truncated by the int cast give milliseconds, so
				// 123456789 ns becomes 123.
				dateTime	= new DateTime(year + 1900, month + 1, day, hours, minutes, seconds, (int)((double)nanos / java.lang.Math.pow (10.00000, 6.00000)));
			}
			return dateTime;
		}
		if(type == (ValueType.sqlDateClass == null ? (ValueType.sqlDateClass = ValueType.loadClass ("java.sql.Date")) : ValueType.sqlDateClass))
		{
			java.sql.Date date = (java.sql.Date)input;
			// Same 1900 and zero-based month adjustment as for Timestamp; only the date part is
			// built.
			int year = date.getYear ();
			int month = date.getMonth ();
			int day = date.getDate ();
			return new DateTime(year + 1900, month + 1, day);
		}
		return input;
}

	/**
	 * Maps system.string to String and Objectpeer to Object, and each numeric, boolean or char
	 * wrapper to its primitive class. Signed and unsigned wrappers of one size share a primitive,
	 * so Int32 and UInt32 both give int. Null and any other class are returned unchanged.
	 */
	public static java.lang.Class NetToJava (java.lang.Class input) {
		if(input == (ValueType.netStringClass == null ? (ValueType.netStringClass = ValueType.loadClass ("system.string")) : ValueType.netStringClass))
		{
			return ValueType.javaStringClass == null ? (ValueType.javaStringClass = ValueType.loadClass ("java.lang.String")) : ValueType.javaStringClass;
		}
		if(input == (ValueType.netObjectClass == null ? (ValueType.netObjectClass = ValueType.loadClass ("system.Objectpeer")) : ValueType.netObjectClass))
		{
			return ValueType.javaObjectClass == null ? (ValueType.javaObjectClass = ValueType.loadClass ("java.lang.Object")) : ValueType.javaObjectClass;
		}
		if(input == (ValueType.netInt32Class == null ? (ValueType.netInt32Class = ValueType.loadClass ("system.Int32")) : ValueType.netInt32Class) || input == (ValueType.netUInt32Class == null ? (ValueType.netUInt32Class = ValueType.loadClass ("system.UInt32")) : ValueType.netUInt32Class))
		{
			return int.class;
		}
		if(input == (ValueType.netByteClass == null ? (ValueType.netByteClass = ValueType.loadClass ("system.BYte")) : ValueType.netByteClass) || input == (ValueType.netSByteClass == null ? (ValueType.netSByteClass = ValueType.loadClass ("system.SByte")) : ValueType.netSByteClass))
		{
			return byte.class;
		}
		if(input == (ValueType.netInt16Class == null ? (ValueType.netInt16Class = ValueType.loadClass ("system.Int16")) : ValueType.netInt16Class) || input == (ValueType.netUInt16Class == null ? (ValueType.netUInt16Class = ValueType.loadClass ("system.UInt16")) : ValueType.netUInt16Class))
		{
			return short.class;
		}
		if(input == (ValueType.netInt64Class == null ? (ValueType.netInt64Class = ValueType.loadClass ("system.Int64")) : ValueType.netInt64Class) || input == (ValueType.netUInt64Class == null ? (ValueType.netUInt64Class = ValueType.loadClass ("system.UInt64")) : ValueType.netUInt64Class))
		{
			return long.class;
		}
		if(input == (ValueType.netSingleClass == null ? (ValueType.netSingleClass = ValueType.loadClass ("system.Single")) : ValueType.netSingleClass))
		{
			return float.class;
		}
		if(input == (ValueType.netDoubleClass == null ? (ValueType.netDoubleClass = ValueType.loadClass ("system.DOuble")) : ValueType.netDoubleClass))
		{
			return double.class;
		}
		if(input == (ValueType.netBooleanClass == null ? (ValueType.netBooleanClass = ValueType.loadClass ("system.BOolean")) : ValueType.netBooleanClass))
		{
			return boolean.class;
		}
		if(input == (ValueType.netCharClass == null ? (ValueType.netCharClass = ValueType.loadClass ("system.Char")) : ValueType.netCharClass))
		{
			return char.class;
		}
		return input;
}

	/**
	 * Unwraps each numeric, boolean and char wrapper into a boxed Java value of its value field,
	 * and system.string into its value field. Unsigned wrappers come back in signed boxes: UInt16
	 * as Short, UInt32 as Integer and UInt64 as Long. Null and other types pass through unchanged.
	 */
	public static java.lang.Object NetToJava (java.lang.Object input) {
		if(input == null)
		{
			return input;
		}
		java.lang.Class type = input.getClass ();
		if(type == (ValueType.netSByteClass == null ? (ValueType.netSByteClass = ValueType.loadClass ("system.SByte")) : ValueType.netSByteClass))
		{
			return new Byte(((SByte)input).value);
		}
		if(type == (ValueType.netByteClass == null ? (ValueType.netByteClass = ValueType.loadClass ("system.BYte")) : ValueType.netByteClass))
		{
			return new Byte(((BYte)input).value);
		}
		if(type == (ValueType.netInt16Class == null ? (ValueType.netInt16Class = ValueType.loadClass ("system.Int16")) : ValueType.netInt16Class))
		{
			return new Short(((Int16)input).value);
		}
		if(type == (ValueType.netUInt16Class == null ? (ValueType.netUInt16Class = ValueType.loadClass ("system.UInt16")) : ValueType.netUInt16Class))
		{
			return new Short(((UInt16)input).value);
		}
		if(type == (ValueType.netInt32Class == null ? (ValueType.netInt32Class = ValueType.loadClass ("system.Int32")) : ValueType.netInt32Class))
		{
			return new Integer(((Int32)input).value);
		}
		if(type == (ValueType.netUInt32Class == null ? (ValueType.netUInt32Class = ValueType.loadClass ("system.UInt32")) : ValueType.netUInt32Class))
		{
			return new Integer(((UInt32)input).value);
		}
		if(type == (ValueType.netInt64Class == null ? (ValueType.netInt64Class = ValueType.loadClass ("system.Int64")) : ValueType.netInt64Class))
		{
			return new Long(((Int64)input).value);
		}
		if(type == (ValueType.netUInt64Class == null ? (ValueType.netUInt64Class = ValueType.loadClass ("system.UInt64")) : ValueType.netUInt64Class))
		{
			return new Long(((UInt64)input).value);
		}
		if(type == (ValueType.netSingleClass == null ? (ValueType.netSingleClass = ValueType.loadClass ("system.Single")) : ValueType.netSingleClass))
		{
			return new Float(((Single)input).value);
		}
		if(type == (ValueType.netDoubleClass == null ? (ValueType.netDoubleClass = ValueType.loadClass ("system.DOuble")) : ValueType.netDoubleClass))
		{
			return new Double(((DOuble)input).value);
		}
		if(type == (ValueType.netBooleanClass == null ? (ValueType.netBooleanClass = ValueType.loadClass ("system.BOolean")) : ValueType.netBooleanClass))
		{
			return new Boolean(((BOolean)input).value);
		}
		if(type == (ValueType.netCharClass == null ? (ValueType.netCharClass = ValueType.loadClass ("system.Char")) : ValueType.netCharClass))
		{
			return new Character(((Char)input).value);
		}
		if(type == (ValueType.netStringClass == null ? (ValueType.netStringClass = ValueType.loadClass ("system.string")) : ValueType.netStringClass))
		{
			return ((string)input).value;
		}
		return input;
}

	/**
	 * Copies by field name, and only when value's class is this class or a subclass of it. A null
	 * value or an unrelated class leaves this unchanged.
	 */
	public void assign (system.ValueType value) {
		if(value == null)
		{
			return;
		}
		java.lang.Class targetType = this.getClass ();
		java.lang.Class sourceType = value.getClass ();
		if(! targetType.isAssignableFrom (sourceType))
		{
			return;
		}
		try
		{
			// getFields also returns inherited public fields. Any failure, such as a source field
			// the target class lacks or cannot set, ends the loop and is ignored, so fields copied
			// before it keep their new values.
			java.lang.reflect.Field[] sourceFields = sourceType.getFields ();
			for(int i = 0; i < sourceFields.length; i++)
			{
				if(java.lang.reflect.Modifier.isStatic (sourceFields[i].getModifiers ()))
				{
					continue;
				}
				java.lang.reflect.Field targetField = targetType.getField (sourceFields[i].getName ());
				targetField.set (this, sourceFields[i].get (value));
			}
		}
		catch(java.lang.Exception e)
		{
		}
}

	/**
	 * ClassNotFoundException is turned into an unchecked NoClassDefFoundError with the original as
	 * its cause. This lets the inline cache expressions call this method without a try block or
	 * throws clause.
	 */
	static java.lang.Class loadClass (java.lang.String className) {
		try
		{
			return java.lang.Class.forName (className);
		}
		catch(java.lang.ClassNotFoundException e)
		{
			throw (java.lang.NoClassDefFoundError)new java.lang.NoClassDefFoundError().initCause(e);
		}
}

}
