/*
 * Models a signed 8-bit value type on top of a Java byte. It offers comparison, equality, hashing,
 * parsing and formatting through number and NumberFormatInfo, and IConvertible conversions through
 * Convert. Most instance methods forward to a static overload that takes the raw byte, and the
 * _IConvertible, _IComparable and _IFormattable variants forward to the plain instance methods.
 * assign copies a value from another SByte, a BYte or a suitable Enum.
 */
package system;

import system.Globalization.NumberFormatInfo;
import system.Globalization.NumberStyles;

public final class SByte extends ValueType
		implements IComparable, IFormattable, IConvertible
{
	public static final String	AN_iNET		= "mscorlib";
	public byte					value;
	/**
	 * MinValue and MaxValue are the checked bounds in Parse; Empty is the default value used by
	 * the no-argument constructor.
	 */
	public static final byte	MaxValue	= 127;
	public static final byte	MinValue	= -128;
	public static final byte	Empty		= 0;

	public SByte()
	{
		this.value = Empty;
	}

	public SByte(byte v)
	{
		this.value = v;
	}

	public int CompareTo(Object v)
	{
		return SByte.CompareTo(value, v);
	}

	public int CompareTo_IComparable(Object v)
	{
		return this.CompareTo(v);
	}

	/**
	 * The result is the plain difference of the two values. For 5 against -3 it is 8, and for -3
	 * against 5 it is -8. Byte values keep the difference between -255 and 255, so it cannot
	 * overflow. Null compares as smaller and gives 1, and any object that is not an SByte throws
	 * ArgumentException.
	 */
	public static int CompareTo(short v1, Object v2)
	{
		if (v2 == null)
		{
			return 1;
		}
		if (v2 instanceof SByte)
		{
			return v1 - (((SByte) v2).value);
		}
		throw new ArgumentException("Arg_MustBeSByte");
	}

	public boolean Equals(Object v)
	{
		return SByte.Equals(value, v);
	}

	/**
	 * Only another SByte with the same value is equal; null and every other type give false, even
	 * a boxed number with the same value.
	 */
	public static boolean Equals(short v1, Object v2)
	{
		if (v2 instanceof SByte)
		{
			return (((SByte) v2).value) == v1;
		}
		return false;
	}

	public TypeCode GetTypeCode()
	{
		return SByte.GetTypeCode(value);
	}

	public TypeCode GetTypeCode_IConvertible()
	{
		return this.GetTypeCode();
	}

	public static TypeCode GetTypeCode(byte v)
	{
		return TypeCode.SByte;
	}

	public int GetHashCode()
	{
		return SByte.GetHashCode(value);
	}

	/**
	 * The hash is the signed value itself, so -1 hashes to -1, and values that are equal always
	 * share a hash.
	 */
	public static int GetHashCode(byte v)
	{
		return v;
	}

	public static byte Parse(String s)
	{
		return SByte.Parse(s, NumberStyles.Integer, null);
	}

	public static byte Parse(String s, NumberStyles style)
	{
		return SByte.Parse(s, style, null);
	}

	public static byte Parse(String s, IFormatProvider provider)
	{
		return SByte.Parse(s, NumberStyles.Integer, provider);
	}

	/**
	 * The style is validated first, then the text is parsed as a 32-bit int using the provider's
	 * number format, and the result is narrowed afterwards.
	 */
	public static byte Parse(String s, NumberStyles style, IFormatProvider provider)
	{
		NumberFormatInfo.ValidateParseStyle(style);
		NumberFormatInfo info = number.GetNumberFormatInfo(provider);
		int result = number.ParseInt32(s, style, info);
		// hex specifier allowed, accept the full unsigned byte range
		if (((style.value__ & NumberStyles.AllowHexSpecifier.value__) != 0)
				&& (result <= 255))
				return (byte) result;
		// Outside the hex case only -128 to 127 is accepted. For example "200" throws
		// OverflowException, while "-128" is returned as is.
		if (result < MinValue || result > MaxValue)
		{
			throw new OverflowException("Value was either too large or too small for a signed byte.");
		}
		return (byte) result;
	}

	public boolean ToBoolean_IConvertible(IFormatProvider provider)
	{
		return ToBoolean(value, provider);
	}

	public static boolean ToBoolean(byte v, IFormatProvider provider)
	{
		return Convert.ToBoolean(v);
	}

	public byte ToByte_IConvertible(IFormatProvider provider)
	{
		return ToByte(value, provider);
	}

	public static byte ToByte(byte v, IFormatProvider provider)
	{
		return Convert.ToByte(v);
	}

	public char ToChar_IConvertible(IFormatProvider provider)
	{
		return ToChar(value, provider);
	}

	public static char ToChar(byte v, IFormatProvider provider)
	{
		return Convert.ToChar(v);
	}

	public DateTime ToDateTime_IConvertible(IFormatProvider provider)
	{
		return ToDateTime(value, provider);
	}

	public static DateTime ToDateTime(byte v, IFormatProvider provider)
	{
		// No conversion to a date exists for this type; every call throws InvalidCastException.
		throw new InvalidCastException();
	}

	public Decimal ToDecimal_IConvertible(IFormatProvider provider)
	{
		return ToDecimal(value, provider);
	}

	public static Decimal ToDecimal(byte v, IFormatProvider provider)
	{
		return Convert.ToDecimal(v);
	}

	public double ToDouble_IConvertible(IFormatProvider provider)
	{
		return ToDouble(value, provider);
	}

	public static double ToDouble(byte v, IFormatProvider provider)
	{
		return Convert.ToDouble(v);
	}

	public short ToInt16_IConvertible(IFormatProvider provider)
	{
		return ToInt16(value, provider);
	}

	public static short ToInt16(byte v, IFormatProvider provider)
	{
		return Convert.ToInt16(v);
	}

	public int ToInt32_IConvertible(IFormatProvider provider)
	{
		return ToInt32(value, provider);
	}

	public static int ToInt32(byte v, IFormatProvider provider)
	{
		return Convert.ToInt32(v);
	}

	public long ToInt64_IConvertible(IFormatProvider provider)
	{
		return ToInt64(value, provider);
	}

	public static long ToInt64(byte v, IFormatProvider provider)
	{
		return Convert.ToInt64(v);
	}

	public byte ToSByte_IConvertible(IFormatProvider provider)
	{
		return ToSByte(value, provider);
	}

	public static byte ToSByte(byte v, IFormatProvider provider)
	{
		return Convert.ToSByte(v);
	}

	public float ToSingle_IConvertible(IFormatProvider provider)
	{
		return ToSingle(value, provider);
	}

	public static float ToSingle(byte v, IFormatProvider provider)
	{
		return Convert.ToSingle(v);
	}

	public Object ToType_IConvertible(Type conversionType, IFormatProvider provider)
	{
		return SByte.ToType(value, conversionType, provider);
	}

	public static Object ToType(byte v, Type conversionType, IFormatProvider provider)
	{
		// The raw byte is wrapped in a new SByte so Convert.DefaultToType can work on it through
		// its IConvertible methods.
		SByte sb = new SByte(v);
		return Convert.DefaultToType((IConvertible) sb, conversionType, provider);
	}

	public short ToUInt16_IConvertible(IFormatProvider provider)
	{
		return SByte.ToUInt16(value, provider);
	}

	public static short ToUInt16(byte v, IFormatProvider provider)
	{
		return Convert.ToUInt16(v);
	}

	public int ToUInt32_IConvertible(IFormatProvider provider)
	{
		return SByte.ToUInt32(value, provider);
	}

	public static int ToUInt32(byte v, IFormatProvider provider)
	{
		return Convert.ToUInt32(v);
	}

	public long ToUInt64_IConvertible(IFormatProvider provider)
	{
		return SByte.ToUInt64(value, provider);
	}

	public static long ToUInt64(byte v, IFormatProvider provider)
	{
		return Convert.ToUInt64(v);
	}

	public String ToString()
	{
		return SByte.ToString(value);
	}

	/**
	 * Formats with no format string and the current culture's number format.
	 */
	public static String ToString(byte Value)
	{
		return SByte
				.ToString(Value, null, NumberFormatInfo.get_CurrentInfo());
	}

	public String ToString(String format)
	{
		return SByte.ToString(value, format);
	}

	public static String ToString(byte Value, String format)
	{
		return SByte
				.ToString(Value, format, NumberFormatInfo.get_CurrentInfo());
	}

	public String ToString(IFormatProvider provider)
	{
		return SByte.ToString(value, provider);
	}

	public String ToString_IConvertible(IFormatProvider provider)
	{
		return this.ToString(provider);
	}

	public static String ToString(byte Value, IFormatProvider provider)
	{
		return SByte.ToString(Value, null, provider);
	}

	public String ToString(String format, IFormatProvider provider)
	{
		return SByte.ToString(value, format, provider);
	}

	public String ToString_IFormattable(String format, IFormatProvider provider)
	{
		return this.ToString(format, provider);
	}

	public static String ToString(byte Value, String format,
			IFormatProvider provider)
	{
		return number.FormatLong(String.valueOf(Value),
				(Value & 0xFF), format, number.GetNumberFormatInfo(provider));
	}
	
	public void assign(ValueType v)
	{
		// SByte and BYte sources copy their byte field directly, so their bit pattern is kept as
		// is.
		if(v instanceof SByte) 
			this.value = ((SByte)v).value;
		else if(v instanceof BYte) 
			this.value = ((BYte)v).value;
		else if(v instanceof Enum){
			Enum e = (Enum)v;
			// only enums whose underlying type code is 1 can be assigned
			if(e.type != 1)
				throw new InvalidCastException("Specified cast is not valid.");
			// The enum's value__ is cast to byte, which keeps only its low 8 bits.
			this.value = (byte)e.value__;
		}
		else
			throw new InvalidCastException("Specified cast is not valid.");
	}
}
