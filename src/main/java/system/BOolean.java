/*
 * Wraps a Java boolean as a value object that compares, hashes, parses, prints and converts to
 * other value types. Each instance method forwards to a static twin that takes the boolean
 * explicitly, so a caller holding a raw boolean gets the same result without building a wrapper.
 * The _IComparable and _IConvertible methods forward once more to those instance methods. Numeric
 * conversions are handed to Convert, while the Char and DateTime conversions always throw
 * InvalidCastException.
 */
package system;

public final class BOolean extends ValueType implements IConvertible, IComparable {

	public static final String AN_iNET = "mscorlib";
	public boolean value;
	/**
	 * Default value of the type, the same as a wrapper built with the no-argument constructor.
	 */
	public static final boolean Empty = false;
	/**
	 * FalseString and TrueString are the exact texts that both ToString overloads return; Parse
	 * accepts them in any case after trimming.
	 */
	public static final String FalseString = "False";
	public static final String TrueString = "True";

	public BOolean() {

	}
	
	public BOolean(boolean val) {
		this.value = val;
	}
	
	/**
	 * Any nonzero long maps to true, so 5 and -1 both give true and only 0 gives false.
	 */
	public BOolean(long val) {
		this.value = val != 0;
	}
	
	public int CompareTo(Object obj) {
		return CompareTo(value,obj);
	}
	
	public int CompareTo_IComparable(Object obj) {
		return CompareTo (obj);
	}
	
	/**
	 * Orders false before true: true against false gives 1, false against true gives -1, and equal
	 * values give 0. A null argument sorts below any value and returns 1, but a non-BOolean
	 * argument throws ArgumentException instead of returning a sign.
	 */
	public static int CompareTo(boolean b, Object obj) {
		
	    if (obj == null) {
	      return 1;
	    }

	    if (obj instanceof BOolean) {
	      if (b == ((BOolean) obj).value)
	        return 0;
	      return b ? 1 : -1;
	    } else {

	      throw new ArgumentException ("Object must be of type Boolean.");
	    }
	}
	
	public boolean Equals(Object obj) {
		return Equals(value,obj);
	}
	
	/**
	 * Unlike CompareTo, a null or foreign-typed argument yields false here instead of throwing.
	 */
	public static boolean Equals(boolean b, Object obj) {
		
	    if (obj instanceof BOolean)
	      return b == ((BOolean) obj).value;
	    return false;
	}

	/**
	 * Trims surrounding whitespace first, so " TRUE " parses to true; any other text throws
	 * FormatException, and null throws ArgumentNullException naming the parameter value.
	 */
	public static boolean Parse(String s) {
		
	    if (s == null)
	    	throw new ArgumentNullException("value");
	    s = s.trim();
	    if (s.equalsIgnoreCase("true")) {
	      return true;
	    } else if (s.equalsIgnoreCase("false")) {
	      return false;
	    }
	    throw new FormatException ("String was not recognized as a valid Boolean.");
	}
	
	public int GetHashCode() {
		return GetHashCode(value);
	}
	
	/**
	 * Returns 1 for true and 0 for false, so equal values always share a hash and Equals stays
	 * consistent with it.
	 */
	public static int GetHashCode(boolean b) {
		return b ? 1 : 0;
	}

	public TypeCode GetTypeCode() {
		return GetTypeCode(value);
	}
	
	public TypeCode GetTypeCode_IConvertible() {
		return GetTypeCode ();
	}
	
	/**
	 * The argument is ignored because both values report the same type code.
	 */
	public static TypeCode GetTypeCode(boolean b) {
		return TypeCode.Boolean;
	}
	
	public boolean ToBoolean_IConvertible (IFormatProvider provider) {
		return ToBoolean(value, provider);
	}
	
	public static boolean ToBoolean (boolean b, IFormatProvider provider) {
		return b;
	}
	
	public byte ToByte_IConvertible (IFormatProvider provider) {
		return ToByte(value, provider);
	}
	
	public static byte ToByte (boolean b, IFormatProvider provider) {
		return Convert.ToByte (b);
	}
	
	public char ToChar_IConvertible (IFormatProvider provider) {
		return ToChar(value, provider);
	}
	
	/**
	 * Boolean has no Char conversion here, so this always throws, with a message naming Boolean
	 * and Char.
	 */
	public static char ToChar (boolean b, IFormatProvider provider) {
		throw new InvalidCastException (string.Format ("Invalid cast from {0} to {1}.",
			    "Boolean", "Char"));
	}
	
	public DateTime ToDateTime_IConvertible (IFormatProvider provider) {
		return ToDateTime(value, provider);
	}
	
	public static DateTime ToDateTime (boolean b, IFormatProvider provider) {
		throw new InvalidCastException (string.Format ("Invalid cast from {0} to {1}.",
			    "Boolean", "DateTime"));
	}
	
	public Decimal ToDecimal_IConvertible (IFormatProvider provider) {
		return ToDecimal(value, provider);
	}
	
	public static Decimal ToDecimal (boolean b, IFormatProvider provider) {
		return Convert.ToDecimal (b);
	}

	public double ToDouble_IConvertible (IFormatProvider provider) {
		return ToDouble(value, provider);
	}
	
	public static double ToDouble (boolean b, IFormatProvider provider) {
		return Convert.ToDouble (b);
	}

	public short ToInt16_IConvertible (IFormatProvider provider) {
		return ToInt16(value, provider);
	}
	
	public static short ToInt16 (boolean b, IFormatProvider provider) {
		return Convert.ToInt16 (b);
	}

	public int ToInt32_IConvertible (IFormatProvider provider) {
		return ToInt32(value, provider);
	}
	
	public static int ToInt32 (boolean b, IFormatProvider provider) {
		return Convert.ToInt32 (b);
	}

	public long ToInt64_IConvertible (IFormatProvider provider) {
		return ToInt64(value, provider);
	}
	
	public static long ToInt64 (boolean b, IFormatProvider provider) {
		return Convert.ToInt64 (b);
	}
	
	public byte ToSByte_IConvertible (IFormatProvider provider) {
		return ToSByte(value, provider);
	}
	
	public static byte ToSByte (boolean b, IFormatProvider provider) {
		return Convert.ToSByte (b);
	}

	public float ToSingle_IConvertible (IFormatProvider provider) {
		return ToSingle(value, provider);
	}
	
	public static float ToSingle (boolean b, IFormatProvider provider) {
		return Convert.ToSingle (b);
	}
	
	public Object ToType_IConvertible (Type type, IFormatProvider provider) {
		// Passes this wrapper itself to Convert.DefaultToType; the static ToType below builds a
		// new BOolean to reach the same call.
		return Convert.DefaultToType(this, type, provider);
	}
	
	public static Object ToType (boolean b, Type type, IFormatProvider provider) {
		return Convert.DefaultToType(new BOolean(b), type, provider);
	}

	public short ToUInt16_IConvertible (IFormatProvider provider) {
		return ToUInt16(value, provider);
	}
	
	public static short ToUInt16 (boolean b, IFormatProvider provider) {
		return Convert.ToUInt16 (b);
	}

	public int ToUInt32_IConvertible (IFormatProvider provider) {
		return ToUInt32(value, provider);
	}

	public static int ToUInt32 (boolean b, IFormatProvider provider) {
		return Convert.ToUInt32 (b);
	}

	public long ToUInt64_IConvertible (IFormatProvider provider) {
		return ToUInt64(value, provider);
	}

	public static long ToUInt64 (boolean b, IFormatProvider provider) {
		return Convert.ToUInt64 (b);
	}

	public String ToString() {
		return ToString(value);
	}
	
	public static String ToString(boolean b) {
		    if (b)
		      return TrueString;
		    return FalseString;
	}
	
	public String ToString(IFormatProvider provider) {
		return ToString(value,provider);
	}
	
	public String ToString_IConvertible(IFormatProvider provider) {
		return ToString (provider);
	}
	
	/**
	 * The provider is ignored, so the output matches ToString(boolean), for example "True" for
	 * true.
	 */
	public static String ToString(boolean b, IFormatProvider provider) {
		    if (b)
		    	return TrueString;
		    else
		    	return FalseString;
	}
}
