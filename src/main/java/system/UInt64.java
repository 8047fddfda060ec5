/*
 * Represents an unsigned 64-bit integer whose bits are stored in a Java signed long, so values
 * from 2^63 upward appear negative in the field. Every instance method forwards to a static twin
 * that takes the raw long, so callers can also work on unboxed values. Ordering is made unsigned
 * by flipping the sign bit before a signed comparison. Parsing and formatting go through the
 * number helper with a NumberFormatInfo resolved from the provider, and each type conversion is
 * handed to the matching Convert method.
 */
package system;

import system.Globalization.NumberFormatInfo;
import system.Globalization.NumberStyles;

public final class UInt64 extends ValueType implements IComparable, IFormattable, IConvertible {
	public static final String AN_iNET = "mscorlib";
    public static final long Empty = 0L ;
    /**
     * All 64 bits are set. Read as unsigned this is 2^64-1, the largest value, while as a signed
     * long it is -1.
     */
    public static final long MaxValue = -1L;
    public static final long MinValue = 0L;
    /**
     * Raw bit pattern, which assign can also rewrite. Comparison and decimal rendering treat it as
     * unsigned.
     */
    public long value;
    
    public UInt64() {
    }
    
    public UInt64(long _value){
    	this.value=_value;
    }
    
    public int CompareTo_IComparable(Object value)
    {
        return CompareTo(value);
    }

    public int CompareTo(Object value)
    {
        return CompareTo(this.value,value);
    }

    /**
     * A null argument sorts below every value and yields 1, and any argument that is not a UInt64
     * throws ArgumentException. XOR with Long.MIN_VALUE flips the sign bit so that signed order
     * matches unsigned order. For instance -1 (2^64-1) against 1, the keys become Long.MAX_VALUE
     * and Long.MIN_VALUE+1, so the result is 1.
     */
    public static int CompareTo(long instance, Object _value)
    {
        if (_value == null) return 1;
		if (_value instanceof UInt64) {
			if (instance == (((UInt64) _value).value))
				return 0;
			else if((instance ^ Long.MIN_VALUE)>((((UInt64) _value).value) ^ Long.MIN_VALUE)) return 1;
		} else {
			throw new ArgumentException(
					"Arg_MustBeUInt64");
		}
		// Reached only for a UInt64 argument whose unsigned value is larger than instance.
		return -1;
    }


    public boolean Equals(Object obj)
    {
        return Equals(value, obj);
    }
    
    /**
     * Returns false for null and for any other wrapper type, even an Int64 that carries the same
     * bits.
     */
    public static boolean Equals(long instance, Object obj)
    {
        if (!(obj instanceof UInt64)) {
            return false;
        }
        return (instance == ((UInt64)obj).value);
    }

    // Folds the upper and lower 32 bits together.
    public int GetHashCode()
    {
        return GetHashCode(value);
    }

    /**
     * The unsigned shift brings the high word down without sign fill. For 0x0000000100000002 the
     * halves 2 and 1 give 3.
     */
    public static int GetHashCode(long instance)
    {
        return ((int)instance) ^ ((int)(instance>>>32));
    }

    public static long Parse(String s) {
        return Parse(s, NumberStyles.Integer, null);
    }

    public static long Parse(String s, NumberStyles style) {
        return Parse(s, style, null);
    }

    public static long Parse(String s, IFormatProvider provider) {
        return Parse(s, NumberStyles.Integer, provider);
    }

    /**
     * The style is validated before the string is examined, so a bad style fails even for valid
     * text. The shorter overloads fill in NumberStyles.Integer and a null provider.
     */
    public static long Parse(String s, NumberStyles style, IFormatProvider provider)
    {
        NumberFormatInfo.ValidateParseStyle(style);
        return number.ParseUInt64(s, style, number.GetNumberFormatInfo(provider));
    }

    public TypeCode GetTypeCode() {
        return GetTypeCode(this.value);
    }

    public TypeCode GetTypeCode_IConvertible()
    {
        return GetTypeCode();
    }

    public static TypeCode GetTypeCode(long _value)
    {
        return TypeCode.UInt64;
    }

    public boolean ToBoolean_IConvertible(IFormatProvider provider)
    {
        return ToBoolean(value, provider);
    }

    public static boolean ToBoolean(long instance, IFormatProvider provider)
    {
        return Convert.ToBoolean_U0(instance);
    }

    public byte ToByte_IConvertible(IFormatProvider provider)
    {
        return ToByte(value, provider);
    }

    public static byte ToByte(long instance, IFormatProvider provider)
    {
        return Convert.ToByte_U0(instance);
    }

    public char ToChar_IConvertible(IFormatProvider provider)
    {
        return ToChar(value, provider);
    }

    public static char ToChar(long instance, IFormatProvider provider)
    {
        return Convert.ToChar_U0(instance);
    }

    public DateTime ToDateTime_IConvertible(IFormatProvider provider)
    {
        return ToDateTime(value, provider);
    }

    /**
     * There is no conversion to DateTime, so this throws InvalidCastException for every value.
     */
    public static DateTime ToDateTime(long instance, IFormatProvider provider)
    {
        throw new InvalidCastException("InvalidCast_FromTo");
    }

    public Decimal ToDecimal_IConvertible(IFormatProvider provider) {
        return ToDecimal(value, provider);
    }

    public static Decimal ToDecimal(long instance, IFormatProvider provider) {
        return Convert.ToDecimal_U0(instance);
    }

    public double ToDouble_IConvertible(IFormatProvider provider)
    {
        return ToDouble(value, provider);
    }

    public static double ToDouble(long instance, IFormatProvider provider) {
        return Convert.ToDouble_U0(instance);
    }

    public short ToInt16_IConvertible(IFormatProvider provider)
    {
        return ToInt16(value, provider);
    }

    public static short ToInt16(long instance, IFormatProvider provider) {
        return Convert.ToInt16_U0(instance);
    }

    public int ToInt32_IConvertible(IFormatProvider provider)
    {
        return ToInt32(value, provider);
    }

    public static int ToInt32(long instance, IFormatProvider provider) {
        return Convert.ToInt32_U0(instance);
    }

    public long ToInt64_IConvertible(IFormatProvider provider)
    {
        return ToInt64(value, provider);
    }

    public static long ToInt64(long instance, IFormatProvider provider) {
        return Convert.ToInt64_U0(instance);
    }

    public byte ToSByte_IConvertible(IFormatProvider provider)
    {
        return ToSByte(value, provider);
    }

    public static byte ToSByte(long instance, IFormatProvider provider) {
        return Convert.ToSByte_U0(instance);
    }

    public float ToSingle_IConvertible(IFormatProvider provider)
    {
        return ToSingle(value, provider);
    }

    public static float ToSingle(long instance, IFormatProvider provider) {
        return Convert.ToSingle_U0(instance);
    }

    public Object ToType_IConvertible(Type type, IFormatProvider provider)
    {
        return ToType(value, type, provider);
    }

    /**
     * Wraps the raw long in a new UInt64 so Convert.DefaultToType receives the wrapper rather than
     * a bare signed long.
     */
    public static Object ToType(long instance, Type type, IFormatProvider provider)
    {
        return Convert.DefaultToType(new UInt64(instance), type, provider);
    }

    public short ToUInt16_IConvertible(IFormatProvider provider)
    {
        return ToUInt16(value, provider);
    }

    /**
     * The unsigned 16-bit result is carried in a signed Java short, which cannot hold values above
     * 32767 as positives. ToUInt32 does the same with int.
     */
    public static short ToUInt16(long instance, IFormatProvider provider) {
        return Convert.ToUInt16_U0(instance);
    }

    public int ToUInt32_IConvertible(IFormatProvider provider)
    {
        return ToUInt32(value, provider);
    }

    public static int ToUInt32(long instance, IFormatProvider provider) {
        return Convert.ToUInt32_U0(instance);
    }

    public long ToUInt64_IConvertible(IFormatProvider provider)
    {
        return ToUInt64(value, provider);
    }

    public static long ToUInt64(long instance, IFormatProvider provider) {
        return Convert.ToUInt64_U0(instance);
    }

    public String ToString() {
        return ToString(this.value);
    }

    public static String ToString(long Value)
    {
        return ToString(Value, null, null);
    }

    /**
     * Renders the value as an unsigned decimal with no format settings. Zero is answered directly,
     * and so is 2^63 (Long.MIN_VALUE), because negating it would overflow.
     */
    static String InternalToString(long Value)
    {
    	if (Value == 0) return "0";
    	else if(Value == 0x8000000000000000L) return "9223372036854775808";
    		// For other negative inputs the unsigned value equals 2 * HQ_value + (-Value), where
    		// HQ_value keeps the low 63 bits. For example, -1 gives HQ_value 9223372036854775807
    		// and Value 1, which is 18446744073709551615.
    		long HQ_value = 0;
    	if (Value < 0)				// convert negative to positive
    		{
    			HQ_value = Value & 0x7FFFFFFFFFFFFFFFL;
    			Value = -Value;
    		}
    		
    		// decimal digits are produced from the low end: 2 * HQ_value + Value
    		char[] ch = new char[20];
    		// pp is the running carry. Each step adds twice a digit of HQ_value plus a digit of
    		// Value, at most 18 + 9 + 2, then emits the last digit and keeps the rest.
    		int pp=0;
    		int i;
    		// Digits are written right to left into a 20-char buffer, which is enough for 2^64-1.
    		// The first step for -1 is 2*7 + 1 = 15, which writes '5' and carries 1.
    		for (i=19; i >= 0; --i)
    		{
    			if (HQ_value > 0)
    			{
    				pp += 2 * (int)(HQ_value % 10);
    				HQ_value /= 10;
    			}
    			if(Value > 0)
    			{
    				pp += (int)(Value % 10);
    				Value /= 10;
    			}
    			ch[i] = (char)((pp % 10) + 0x30);
    			
    			pp /= 10;
    			if(Value == 0 &&HQ_value == 0)
    			{
    				// Once both parts are used up, a leftover carry becomes one more leading digit
    				// before the loop stops.
    				if(pp > 0)
    				{
    					i--;
    					ch[i] = (char)((pp) + 0x30);
    				}
    				break;
    			}
    		}
    		
    		// i indexes the most significant digit written, so the string spans ch[i..19]. For
    		// example, 42 yields ch[18..19], "42".
    		return new String(ch, i, 20-i);
    }

    public String ToString(String format) {
        return ToString(this.value, format);
    }

    public static String ToString(long  Value, String format)
    {
        return ToString(Value, format, null);
    }

    public String ToString(IFormatProvider provider) {
        return ToString(value, provider);
    }

    public String ToString_IConvertible(IFormatProvider provider)
    {
        return ToString(provider);
    }

    public static String ToString(long Value, IFormatProvider provider)
    {
        return ToString(Value, null, provider);
    }

    public String ToString(String format, IFormatProvider provider) {
        return ToString(value, format, provider);
    }

    public String ToString_IFormattable(String format, IFormatProvider provider)
    {
        return ToString(format, provider);
    }

    /**
     * Every ToString overload ends here, and those without a format or provider pass null for it.
     */
    public static String ToString(long Value, String format, IFormatProvider provider)
    {
        return number.FormatUInt64_U0(Value, format, number.GetNumberFormatInfo(provider));
    }

	/**
	 * Copies raw bits from a UInt64, an Int64 or an Enum whose type field is 8, so an Int64 of -5
	 * becomes 2^64-5. Any other argument throws InvalidCastException and leaves value unchanged.
	 */
	@Override
	public void assign(ValueType value) {
		if(value instanceof UInt64 )
		{
			this.value=((UInt64)value).value;
		}
		else if(value instanceof Int64)
			this.value=((Int64)value).value;
		else if(value instanceof Enum && ((Enum)value).type==8)
			this.value=((Enum)value).value__;
		else 
		{
			throw new InvalidCastException("Specified cast is not valid.");
		}
		
	}
}
