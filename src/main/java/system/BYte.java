/*
 * Wraps an unsigned 8-bit value held in a signed Java byte, so every method that reads it
 * numerically masks with 0xFF to get 0 to 255. Instance methods forward to static twins that take
 * the byte explicitly, and the interface-suffixed methods forward to those instance methods.
 * Parsing hands the text to number.ParseInt32 and then range-checks the int; formatting hands the
 * masked value to number.FormatLong. Conversions to other types go through the matching _U0
 * helpers of Convert, and assign copies a value in from another ValueType.
 */
package system;

import system.Globalization.NumberFormatInfo;
import system.Globalization.NumberStyles;

public final class BYte extends ValueType implements IComparable, IFormattable, IConvertible {

	public static final String AN_iNET = "mscorlib";
	/**
	 * Raw bits: values 128 to 255 look negative in Java, for example 200 is stored as -56.
	 */
	public byte value;
	/**
	 * The cast stores -1; it reads as 255 only after masking with 0xFF.
	 */
	public static final byte MaxValue = (byte) 255;
	public static final byte MinValue = 0;
	public static final byte Empty = 0;

	public BYte () {
		this.value = 0;
	    
	}
	
	public BYte(byte Value) {
	    this.value = Value;
	}

	public int CompareTo(Object obj) {
		return CompareTo(value, obj);
	}
	
	public int CompareTo_IComparable(Object obj) {
		return CompareTo (obj);
	}
	
	/**
	 * Masking both sides makes this an unsigned difference: 200 (stored -56) against 10 gives 190,
	 * not -66. The result ranges from -255 to 255, not just -1, 0 or 1. Null sorts below any
	 * value; other types throw ArgumentException.
	 */
	public static int CompareTo(byte value, Object obj) {
		
		if (obj == null)
			return 1;
	    if ((obj instanceof BYte)) {
	        return (value & 0xFF) - (((BYte)obj).value & 0xFF);
	    } else {
	    	throw new ArgumentException("Arg_MustBeByte");
	    }
	}

	public boolean Equals(Object obj) {
	    return Equals (value, obj);
	}

	/**
	 * Comparing raw bits gives the same answer as comparing unsigned values, since both sides are
	 * bytes of the same width.
	 */
	public static boolean Equals(byte Value, Object obj) {
		if (obj instanceof BYte) {
			return (Value == ((BYte) obj).value);
		}
		return false;
	}

	public TypeCode GetTypeCode() {
	    return GetTypeCode (value);
	}
	
	public TypeCode GetTypeCode_IConvertible() {
	          return GetTypeCode();
	        }
	
	public static TypeCode GetTypeCode(short Value) {
	          return TypeCode.Byte;
	        
	}

	public int GetHashCode() {
		return GetHashCode(value);
	}
	
	/**
	 * Masking keeps hashes in 0 to 255 and equal to the unsigned value, so stored -1 hashes to
	 * 255.
	 */
	public static int GetHashCode(byte Value) {
		return Value & 0xFF;
	}
	
	/**
	 * Uses NumberStyles.Integer with a null provider.
	 */
	public static byte Parse(String s) {
		return Parse (s, NumberStyles.Integer, (IFormatProvider) null);
	}
	
	public static byte Parse(String s, IFormatProvider provider) {
		return Parse(s, NumberStyles.Integer, provider);
	}
	
	public static byte Parse(String s, NumberStyles style, IFormatProvider provider) {
		
		// Rejects an invalid style before any text is parsed.
		NumberFormatInfo.ValidateParseStyle(style);
		// Parses into a full int first, so text such as "256" or "-1" is caught by the range check
		// below instead of wrapping around in a byte.
		int result = number.ParseInt32(s, style, number.GetNumberFormatInfo(provider));
		if ((result < 0) || (result > 255)) // 0xFF
			throw new OverflowException ("Value was either too large or too small for an unsigned byte.");
		// The mask changes nothing for 0 to 255; the cast then stores, for example, 255 as -1.
		return (byte) (result & 0xFF);
	}
	
	public static byte Parse(String s, NumberStyles style) {	
		return Parse(s, style, (IFormatProvider) null);
	}
	
	public boolean ToBoolean_IConvertible (IFormatProvider provider) {
	 	return ToBoolean (value, provider);
	}
	
	public static boolean ToBoolean (byte Value, IFormatProvider provider) {
		return Convert.ToBoolean_U0 (Value);	
	}
	
	public byte ToByte_IConvertible(IFormatProvider provider) {
	 	return ToByte (value, provider);
	}
	
	public static byte ToByte(byte value,  IFormatProvider provider) {
		return Convert.ToByte_U0 (value);
	}
	
	public char ToChar_IConvertible (IFormatProvider provider) {
	  	return ToChar (value, provider);  
	}
	
	public static char ToChar (byte Value, IFormatProvider provider) {
		return Convert.ToChar_U0 (Value);
	}
	
	public DateTime ToDateTime_IConvertible (IFormatProvider provider) {
		return ToDateTime (value,provider);
	}
	
	public static DateTime ToDateTime (byte value, IFormatProvider provider) {
		// Throws with no message, unlike the Boolean wrapper's version of this conversion.
		throw new InvalidCastException();
	}
	
	public Decimal ToDecimal_IConvertible (IFormatProvider provider) {
		return ToDecimal (value, provider);
	}
	
	public static Decimal ToDecimal(byte value, IFormatProvider provider) {		
		return Convert.ToDecimal_U0 (value);
	}
	
	public double ToDouble_IConvertible (IFormatProvider provider) {
		return ToDouble (value, provider);
	}
	
	public static double ToDouble(byte value, IFormatProvider provider) {
		return Convert.ToDouble_U0 (value);
	}
	
	public short ToInt16_IConvertible (IFormatProvider provider) {
		return ToInt16 (value, provider);
	}
	
	public short ToInt16(byte Value, IFormatProvider provider) {
		return Convert.ToInt16_U0 (Value);
	}
	
	public int ToInt32_IConvertible (IFormatProvider provider) {
		return ToInt32 (value, provider);
	}
	
	public static int ToInt32(byte value, IFormatProvider provider) {
		return Convert.ToInt32_U0 (value);
	}
	
	public long ToInt64_IConvertible (IFormatProvider provider) {
		return ToInt64 (value, provider);
	}
	
	public static long ToInt64 (byte value, IFormatProvider provider) {
		return Convert.ToInt64_U0 (value);
	}
	
	public byte ToSByte_IConvertible (IFormatProvider provider) {
		return ToSByte (value, provider);
	}
	
	public byte ToSByte (byte value, IFormatProvider provider) {
		return Convert.ToSByte_U0 (value);
	}
	
	public float ToSingle_IConvertible (IFormatProvider provider) {
		return ToSingle (value, provider);
	}
	
	public static float ToSingle (byte value, IFormatProvider provider) {
		return Convert.ToSingle_U0 (value);
	}
	
	public Object ToType_IConvertible (Type conversionType, IFormatProvider provider) {
		return ToType (value, conversionType, provider);
	}
	
	public static Object ToType (byte value, Type conversionType, IFormatProvider provider) {
		// Widens the masked value into an Int16 before Convert.DefaultToType, so the target
		// conversion sees 200 rather than -56.
		return Convert.DefaultToType (new Int16((short) (value & 0xFF)),conversionType, provider);
	}
	
	public short ToUInt16_IConvertible (IFormatProvider provider) {
		return ToUInt16 (value, provider);
	}
	
	public static short ToUInt16(byte value, IFormatProvider provider) {
		return Convert.ToUInt16_U0 (value);
	}
	
	public int ToUInt32_IConvertible (IFormatProvider provider) {
		return ToUInt32 (value, provider);
	}
	
	public static int ToUInt32(byte value, IFormatProvider provider) {
		return Convert.ToUInt32_U0 (value);
	}
	
	public long ToUInt64_IConvertible (IFormatProvider provider) {
		return ToUInt64 (value, provider);
	}
	
	public static long ToUInt64 (byte value, IFormatProvider provider) {
		return Convert.ToUInt64_U0 (value);
	}
	
	public String ToString() {
		return ToString(value);
	}
	
	public static String ToString(byte value) {
		// Uses a null format and the current culture's NumberFormatInfo.
		return ToString (value, (String) null,  NumberFormatInfo.get_CurrentInfo () );
	}
	
	public String ToString(String format) {
		return ToString (value, format, NumberFormatInfo.get_CurrentInfo ());
	}
	
	public static String ToString(byte value, String format) {
		return ToString (value, format, NumberFormatInfo.get_CurrentInfo ());
	}
	
	public String ToString(IFormatProvider provider) {
		return ToString (value,  (String) null, provider);
	}
	
	public String ToString_IConvertible(IFormatProvider provider) {
		return ToString(provider);
	}
	
	public static String ToString(byte value, IFormatProvider provider) {
		return ToString (value,  (String) null, provider);
	}
	
	public String ToString(String format, IFormatProvider provider) {
		return ToString (value, format, provider);
	}
	
	public String ToString_IFormattable(String format, IFormatProvider provider) {
		return ToString(format, provider);
	}
	
	public static String ToString(byte value,String format, IFormatProvider provider) {
		// Passes both the decimal text and the value itself in unsigned form, so stored -56 goes
		// in as "200" and 200.
		return number.FormatLong (Integer.toString(value & 0xFF), value & 0xFF, format, number.GetNumberFormatInfo(provider));
	}
	
	/**
	 * BYte and SByte sources are copied bit for bit, so an SByte holding -1 reads as 255 here. Any
	 * input not handled below throws InvalidCastException and leaves value unchanged.
	 */
	public void assign(ValueType value) {
		if (value instanceof BYte)
			this.value = ((BYte)value).value; 
		else if (value instanceof SByte)
			this.value = ((SByte)value).value;
		else if (value instanceof Enum) {
			Enum e = ((Enum) value);
			// Only an Enum whose type field equals 5 is accepted; its value is cast to int and
			// then narrowed to byte, keeping the low 8 bits, so 300 would become 44.
			if (e.type == 5)
				this.value = (byte)(int)e.value__;
			else
				throw new InvalidCastException("Specified cast is not valid.");
		} else
			throw new InvalidCastException("Specified cast is not valid.");
	}
}
