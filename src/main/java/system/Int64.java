/*
 * Wraps a 64-bit long as a boxed value type with the same comparison, parsing, formatting and
 * conversion methods as the 32-bit wrapper. Instance methods read the public value field and
 * delegate to static overloads taking a long, so the logic lives in one place. Parsing and
 * formatting go to number helpers after the provider is turned into a NumberFormatInfo, and
 * conversions go to Convert. assign fills value from another boxed value type and throws for
 * anything it cannot take.
 */
package system;

import system.Globalization.NumberFormatInfo;
import system.Globalization.NumberStyles;

public final class Int64 extends system.ValueType 
	implements system.IComparable, system.IFormattable, system.IConvertible
{
public static final String AN_iNET = "mscorlib";

	/**
	 * Public and mutable; assign writes it directly.
	 */
	public long value;

    public static final long MaxValue = 9223372036854775807L;
    public static final long MinValue = -9223372036854775808L;
    public static final long Empty = 0;

    public Int64 ()
    {
        value = 0;
    }

    public Int64 (long Value)
    {
        value = Value;
    }

    public int CompareTo(Object obj) {
        return CompareTo(value, obj);
    }
	
	public int CompareTo_IComparable(Object obj) { return CompareTo(obj); }
    /**
     * Null sorts first, so any value compares greater than null; for example, 7 against Int64(7)
     * returns 0 and against Int64(10) returns -1.
     */
    public static int CompareTo(long value, Object obj)
    {
        if (obj == null) return 1;
        else if( obj instanceof system.Int64) {
	        if(value < ((system.Int64)obj).value) return -1;
    	    return (value == ((system.Int64)obj).value) ? 0 : 1;
        }
        // A boxed Int32 is not widened here; any type other than Int64 throws.
        throw new ArgumentException("Object must be of type Int64.");
    }
    
	public boolean Equals(Object obj)
	{
		return Equals(value, obj);
	}

	/**
	 * Only an Int64 with the same number is equal; null or any other box gives false.
	 */
	public static boolean Equals(long Value, Object obj)
	{
		if (obj instanceof system.Int64)
			return (Value == ((system.Int64) obj).value);
		return false;
	}
	
	public static long Parse (String s) {
	    return Parse (s, NumberStyles.Integer, null);
	}
	
	public static long Parse (String s, NumberStyles style) {
	    return Parse (s, style, null);
	}
	
	public static long Parse (String s, IFormatProvider provider) {
	    return Parse (s, NumberStyles.Integer, provider);
	}

	public static long Parse (String s, NumberStyles style, IFormatProvider provider) {
        // The style is validated before the string is handed to ParseInt64.
        NumberFormatInfo.ValidateParseStyle(style);
	    return number.ParseInt64(s, style, number.GetNumberFormatInfo(provider));
	}
	
	public TypeCode GetTypeCode()
	{
		return GetTypeCode(value);
	}

    public TypeCode GetTypeCode_IConvertible() {
        return GetTypeCode();
    }

	public static TypeCode GetTypeCode (long Value) {
		return TypeCode.Int64;
	}
	
	public int GetHashCode() {
		return GetHashCode(value);
	}
	
	public static int GetHashCode (long Value) {
		// The cast keeps only the low 32 bits, so values that differ only above bit 31 collide:
		// 4294967301L and 5L both hash to 5.
		return (int) Value;
	}
	
	public boolean ToBoolean_IConvertible (IFormatProvider provider) {
	    return ToBoolean(value, provider);
	}
	
	/**
	 * Unlike the other conversion targets this overload is an instance method; it ignores provider
	 * and delegates to Convert.ToBoolean.
	 */
	public boolean ToBoolean (long Value, IFormatProvider provider) {
        return Convert.ToBoolean (Value);
	}
	
	public byte ToByte_IConvertible(IFormatProvider provider) {
		return ToByte(value, provider);
	}
	
	public static byte ToByte (long Value, IFormatProvider provider) {
        return Convert.ToByte (Value);
	}
	
	public char ToChar_IConvertible(IFormatProvider provider) {
        return ToChar(value, provider);
	}
	
	public static char ToChar(long Value, IFormatProvider provider) {
		return Convert.ToChar (Value);
	}
	
	public DateTime ToDateTime_IConvertible(IFormatProvider provider) {
        return ToDateTime(value, provider);
	}
	
	public static DateTime ToDateTime(long Value, IFormatProvider provider) {
		// Always throws; a long is never converted to a DateTime.
		throw new InvalidCastException ();
	}
	
	public Decimal ToDecimal_IConvertible(IFormatProvider provider) {
		return ToDecimal(value, provider);
	}
	
	public static Decimal ToDecimal (long Value, IFormatProvider provider) {
		return Convert.ToDecimal (Value); 
	}
	
	public double ToDouble_IConvertible(IFormatProvider provider) {
	    return ToDouble(value, provider);
	}
	
	public static double ToDouble (long Value, IFormatProvider provider) {
	    return Convert.ToDouble (Value);
	}
	
	public short ToInt16_IConvertible(IFormatProvider provider) {
        return ToInt16(value, provider);
	}
	
	public static short ToInt16 (long Value, IFormatProvider provider) {
		return Convert.ToInt16 (Value);
	}
	
	public int ToInt32_IConvertible(IFormatProvider provider) {
	    return ToInt32(value, provider);
	}
	
	public static int ToInt32 (long Value, IFormatProvider provider) {
		return Convert.ToInt32 (Value);
	}
	
	public long ToInt64_IConvertible(IFormatProvider provider) {
	    return ToInt64(value, provider);
	}
	
	public static long ToInt64 (long Value, IFormatProvider provider) {
		return Convert.ToInt64 (Value);
	}
	
	public byte ToSByte_IConvertible(IFormatProvider provider) {
        return ToSByte(value, provider);
	}
	
	public static byte ToSByte (long Value, IFormatProvider provider) {
        return Convert.ToSByte (Value);
	}
	
	public float ToSingle_IConvertible(IFormatProvider provider) {
        return ToSingle(value, provider);
	}
	
	public static float ToSingle(long Value, IFormatProvider provider) {
        return Convert.ToSingle (Value);
	}

	public Object ToType_IConvertible(Type conversionType, IFormatProvider provider) {
        return ToType(value, conversionType, provider);
	}
	
	public static Object ToType(long Value, Type conversionType, IFormatProvider provider) {
		// Wraps the long in a new Int64 so that DefaultToType receives an object.
		return Convert.DefaultToType (new system.Int64(Value), conversionType, provider);
	}
	
	public short ToUInt16_IConvertible(IFormatProvider provider) {
        return ToUInt16(value, provider);
	}
	
	public static short ToUInt16 (long Value, IFormatProvider provider) {
		return Convert.ToUInt16 (Value);
	}
	
	public int ToUInt32_IConvertible(IFormatProvider provider) {
        return ToUInt32(value, provider);
	}
	
	public static int ToUInt32 (long Value, IFormatProvider provider) {
		return Convert.ToUInt32 (Value);
	}
	
	public long ToUInt64_IConvertible(IFormatProvider provider) {
	    return ToUInt64(value, provider);
	}
	
    public static long ToUInt64(long Value, IFormatProvider provider) {
		return Convert.ToUInt64 (Value);
	}
	
	public String ToString () {
		return ToString(value);
	}

	public static String ToString (long Value) {
		return ToString(Value, null, null);
	}

	public String ToString(String format) {
		return ToString(value, format);
	}

	public static String ToString(long Value, String format) {
		return ToString(Value, format, null);
	}
	
	public String ToString (IFormatProvider provider) {
		return ToString (value, provider);
	}
	
	public String ToString_IConvertible (IFormatProvider provider) {
	    return ToString(provider);
	}
	
	public static String ToString(long Value, IFormatProvider provider) {
		return ToString(Value, null, provider);
	}
	
	public String ToString(String format, IFormatProvider provider) {
	    return ToString(value, format, provider);
	}
	
	public String ToString_IFormattable (String format, IFormatProvider provider) {
        return ToString(format, provider);
	}
	
	public static String ToString(long Value, String format, IFormatProvider provider) {
		// Every ToString overload ends here, passing a null format or provider through unchanged.
		return number.FormatInt64 (Value, format, number.GetNumberFormatInfo (provider));
	}
  /**
   * Unlike the 32-bit version, a null argument fails every instanceof test and reaches the final
   * else, so it throws InvalidCastException.
   */
  public void assign(ValueType value) {
    if(value instanceof system.Int64)  
      this.value = ((system.Int64)value).value;
    else if(value instanceof system.UInt64)  
      this.value = ((system.UInt64)value).value;
    else if(value instanceof system.Enum) {
      // Only an enum with type 4 is taken, and no cast is needed because value__ is already a
      // long; an int-backed enum with type 3 is refused rather than widened.
      system.Enum e = (system.Enum) value;
      // enum type code 4: long-backed enum
      if(e.type==4)
        this.value = e.value__;
      else throw new system.InvalidCastException("Specified cast is not valid."); 
    }
    else throw new system.InvalidCastException("Specified cast is not valid."); 
  }
}
