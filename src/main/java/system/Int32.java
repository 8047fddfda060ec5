/*
 * Wraps a 32-bit int as a boxed value type that compares, hashes, parses, formats and converts
 * itself. Most instance methods read the public value field and hand it to a static overload
 * taking an int, so boxed and unboxed callers share the same logic. Parsing and formatting go to
 * number helpers with a NumberFormatInfo resolved from the provider, and conversions go to
 * Convert. The _IComparable, _IConvertible and _IFormattable methods forward to the plain-named
 * ones, and assign copies a number in from another boxed value type.
 */
package system;

import system.Globalization.NumberFormatInfo;
import system.Globalization.NumberStyles;

public final class Int32 extends system.ValueType
	implements system.IComparable, system.IFormattable, system.IConvertible {
public static final String AN_iNET = "mscorlib";

    /**
     * Public and mutable, so assign and callers can overwrite the number in place after
     * construction.
     */
    public int value;

    public static final int MaxValue = 2147483647;
    public static final int MinValue = -2147483648;
    /**
     * Zero, the same value the no-argument constructor stores.
     */
    public static final int Empty = 0;

    public Int32 ()
    {
        value = 0;
    }

    public Int32 (int val)
    {
        value = val;
    }

    public int CompareTo (Object obj)
    {
        return CompareTo (value, obj);
    }

	public int CompareTo_IComparable(Object obj) { return CompareTo(obj); }
    /**
     * Null sorts below every value, so the result is 1; otherwise for value 5 against Int32(9) the
     * first test gives -1, against Int32(5) it gives 0 and against Int32(2) it gives 1.
     */
    public static int CompareTo (int value, Object obj)
    {
        if (obj == null) return 1;
        else if( obj instanceof system.Int32) {
	        if(value < ((system.Int32)obj).value) return -1;
    	    return (value == ((system.Int32)obj).value) ? 0 : 1;
        }
        // Any other non-null type, including a boxed Int64 holding the same number, is rejected
        // rather than converted.
        throw new ArgumentException("Object must be of type Int32.");
    }

    public boolean Equals(Object obj)
    {
        // Only another Int32 with the same number is equal; a boxed Int64 of the same number, or
        // null, fails the instanceof test and gives false.
        return (obj instanceof system.Int32 && value == ((system.Int32)obj).value);
    }

    public static boolean Equals(int value, Object obj)
    {
	    return (obj instanceof system.Int32 && value == ((system.Int32)obj).value);
    }

    public TypeCode GetTypeCode () {
	    return TypeCode.Int32;
	}
	
	public TypeCode GetTypeCode_IConvertible () {
        return GetTypeCode();
	}
	
	public static TypeCode GetTypeCode (int i) {
        return TypeCode.Int32;
	}
	
	/**
	 * The number itself is the hash, so equal values hash alike as Equals requires.
	 */
	public int GetHashCode () {
        return value;
	}
	
	public static int GetHashCode (int val) {
	    return val;
	}
	
	public static int Parse (String s) {
	    return Parse (s, NumberStyles.Integer, null);
	}
	
	public static int Parse (String s, NumberStyles style) {
	    return Parse (s, style, null);
	}
	
	public static int Parse (String s, IFormatProvider provider) {
	    return Parse (s, NumberStyles.Integer, provider);
	}

	public static int Parse (String s, NumberStyles style, IFormatProvider provider) {
        // The null check runs before style validation, so a null string is reported as
        // ArgumentNullException even when style is also invalid.
        if(s == null) throw new ArgumentNullException("String", "Value can not be null.");
        NumberFormatInfo.ValidateParseStyle(style);
	    // A null provider is passed on to GetNumberFormatInfo; the shorter overloads all supply
	    // null here.
	    return number.ParseInt32(s, style, number.GetNumberFormatInfo(provider));
	}
	
	public boolean ToBoolean_IConvertible (IFormatProvider provider)
	{
	    // Any nonzero number, negative ones included, gives true; only 0 gives false.
	    return value != 0;
	}
	
	public static boolean ToBoolean (int value, IFormatProvider provider) {
	    return value != 0;
	}
	
	public byte ToByte_IConvertible (IFormatProvider provider) {
        return ToByte (value, provider);
	}
	
	public static byte ToByte (int value, IFormatProvider provider) {
		return Convert.ToByte (value);
	}
	
	public char ToChar_IConvertible (IFormatProvider provider) {
        return ToChar (value, provider);
	}
	
	public static char ToChar (int value, IFormatProvider provider) {
		return Convert.ToChar (value);
	}
	
	public DateTime ToDateTime_IConvertible (IFormatProvider provider) {
        return ToDateTime (value, provider);
	}
	
	public static DateTime ToDateTime (int value, IFormatProvider provider) {
        // Never converts: every input throws InvalidCastException.
        throw new InvalidCastException ();
	}
	
	public Decimal ToDecimal_IConvertible (IFormatProvider provider) {
        return ToDecimal (value, provider);
	}
	
	public static Decimal ToDecimal (int value, IFormatProvider provider) {
		return Convert.ToDecimal (value);
	}
	
	public double ToDouble_IConvertible (IFormatProvider provider) {
        return ToDouble (value, provider);
	}
	
	public static double ToDouble (int value, IFormatProvider provider) {
		return Convert.ToDouble (value);
	}
	
	public short ToInt16_IConvertible (IFormatProvider provider) {
        return ToInt16 (value, provider);
	}
	
	public static short ToInt16 (int value, IFormatProvider provider) {
		return Convert.ToInt16 (value);
	}
	
	public int ToInt32_IConvertible (IFormatProvider provider) {
        return ToInt32 (value, provider);
	}
	
	public static int ToInt32 (int value, IFormatProvider provider) {
		return Convert.ToInt32 (value);
	}
	
	public long ToInt64_IConvertible (IFormatProvider provider) {
        return ToInt64 (value, provider);
	}
	
	public static long ToInt64 (int value, IFormatProvider provider) {
		return Convert.ToInt64 (value);
	}
	
	public byte ToSByte_IConvertible (IFormatProvider provider) {
	    return ToSByte (value, provider);
	}
	
	public static byte ToSByte (int value, IFormatProvider provider) {
		return Convert.ToSByte (value);
	}
	
	public float ToSingle_IConvertible (IFormatProvider provider) {
        return ToSingle (value, provider);
	}
	
	public static float ToSingle (int value, IFormatProvider provider) {
		return Convert.ToSingle (value);
	}
	
	public Object ToType_IConvertible (Type conversionType, IFormatProvider provider) {
        return ToType (value, conversionType, provider);
	}
	
	public static Object ToType (int val, Type conversionType, IFormatProvider provider) {
		// Boxes the number into a new Int32 because DefaultToType takes an object.
		return Convert.DefaultToType (new system.Int32(val), conversionType, provider);
	}
	
	public short ToUInt16_IConvertible (IFormatProvider provider) {
        return ToUInt16 (value, provider);
	}
	
	public static short ToUInt16 (int val, IFormatProvider provider) {
	    return Convert.ToUInt16 (val);
	}
	
	public int ToUInt32_IConvertible (IFormatProvider provider) {
        return ToUInt32 (value, provider);
	}
	
	public static int ToUInt32 (int val, IFormatProvider provider) {
	    return Convert.ToUInt32 (val);
	}
	
	public long ToUInt64_IConvertible (IFormatProvider provider) {
	    return ToUInt64 (value, provider);
	}
	
	public static long ToUInt64 (int val, IFormatProvider provider) {
	    return Convert.ToUInt64 (val);
    }
    
	public String ToString () {
		return ToString(value);
	}

	public static String ToString (int Value) {
		return ToString(Value, null, null);
	}
	
	public String ToString (String format) {
		return ToString (value, format);
	}
	
	public static String ToString (int Value, String format) {
		return ToString (Value, format, null);
	}
	
	public String ToString (IFormatProvider provider) {
		return ToString (value, provider);
	}
	
	public String ToString_IConvertible (IFormatProvider provider) {
	    return ToString(provider);
	}
	
	public static String ToString (int Value, IFormatProvider provider) {
		return ToString (Value, null, provider);
	}
	
	public String ToString (String format, IFormatProvider provider) {
		return ToString (value, format, provider);
	}
	
	public String ToString_IFormattable (String format, IFormatProvider provider) {
	    return ToString (format, provider);
	}
	
	public static String ToString (int Value, String format, IFormatProvider provider) {
		// Every ToString overload ends here, passing a null format or provider through unchanged.
		return number.FormatInt32 (Value, format, number.GetNumberFormatInfo (provider));
	}
	
  /**
   * A null argument fails every instanceof test and also the value!=null check, so value is left
   * unchanged instead of an exception being thrown; any other unmatched type, such as Int64,
   * throws InvalidCastException.
   */
  public void assign(ValueType value) {
    if(value instanceof system.Int32)  
      this.value = ((system.Int32)value).value;
    else if(value instanceof system.UInt32)  
      this.value = ((system.UInt32)value).value;
    else if(value instanceof system.Enum) {
      // Only an enum with type 3 is accepted; its long value__ is cast to int, which keeps the low
      // 32 bits.
      system.Enum e = (system.Enum) value;
      // enum type code 3: int-backed enum
      if(e.type==3)
        this.value = (int) e.value__;
      else if(value!=null) throw new system.InvalidCastException("Specified cast is not valid."); 
    }
    else if(value!=null) throw new system.InvalidCastException("Specified cast is not valid."); 
  }
}
