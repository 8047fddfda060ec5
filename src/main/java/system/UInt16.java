/*
 * Every operation has a static form that takes the raw short, and the instance and interface
 * methods (_IComparable, _IConvertible, _IFormattable) only forward to it, so callers holding a
 * bare short reach the same code. Comparison, hashing and formatting first widen the value through
 * unsigned. Parsing uses the 32-bit unsigned parser and then rejects anything above 0xFFFF. Each
 * conversion forwards to the Convert helper of the same target.
 */
package system;

import system.Globalization.NumberFormatInfo;
import system.Globalization.NumberStyles;

/**
 * Holds an unsigned 16-bit value in a Java short with the bit pattern kept as is, so values from
 * 2^15 up are stored as negative shorts; shaped like UInt64.
 */
public final class UInt16 extends ValueType implements IComparable, IFormattable, IConvertible {
    public static final String AN_iNET = "mscorlib";
    /**
     * Raw bits: 65535 is stored as -1 and 32768 as -32768.
     */
    public short value;

    public UInt16() {
    }

    public UInt16(short _value) {
        this.value = _value;
    }

    /**
     * Masks to the range 0..65535 in a long; for example, (short)-1 gives 65535.
     */
    static long unsigned(short v) {
        return v & 0xFFFFL;
    }

    public int CompareTo_IComparable(Object value) {
        return CompareTo(value);
    }

    public int CompareTo(Object value) {
        return CompareTo(this.value, value);
    }

    /**
     * A null argument sorts before every value; anything that is not a UInt16 throws.
     */
    public static int CompareTo(short instance, Object _value) {
        // Returns 1 for null, so any value ranks above a null argument.
        if (_value == null) return 1;
        if (!(_value instanceof UInt16)) {
            throw new ArgumentException("Arg_MustBeUInt16");
        }
        // Widening makes 0x8000, stored as -32768, compare above 1, which a signed short
        // comparison would get backwards.
        long a = unsigned(instance), b = unsigned(((UInt16) _value).value);
        return a == b ? 0 : (a > b ? 1 : -1);
    }

    public boolean Equals(Object obj) {
        return Equals(value, obj);
    }

    public static boolean Equals(short instance, Object obj) {
        // Equal bit patterns mean equal unsigned values, so no widening is needed; an Int16 with
        // the same bits is still unequal because the type test fails.
        return (obj instanceof UInt16) && instance == ((UInt16) obj).value;
    }

    public int GetHashCode() {
        return GetHashCode(value);
    }

    public static int GetHashCode(short instance) {
        // The hash is the unsigned value, 0..65535, so a stored -1 hashes to 65535.
        return (int) unsigned(instance);
    }

    public static short Parse(String s) {
        return Parse(s, NumberStyles.Integer, null);
    }

    public static short Parse(String s, IFormatProvider provider) {
        return Parse(s, NumberStyles.Integer, provider);
    }

    public static short Parse(String s, NumberStyles style, IFormatProvider provider) {
        NumberFormatInfo.ValidateParseStyle(style);
        int i = number.ParseUInt32(s, style, number.GetNumberFormatInfo(provider));
        // Any bit above the low 16 means out of range. For example, "65536" parses to 0x10000 and
        // throws, while "65535" parses to 0xFFFF, passes and is stored as -1. Results of 2^31 and
        // above come back as negative ints but still have high bits set, so they throw too.
        if ((i & 0xFFFF0000) != 0) throw new OverflowException("Value was either too large or too small for a UInt16.");
        return (short) i;
    }

    public TypeCode GetTypeCode() {
        return TypeCode.UInt16;
    }

    public TypeCode GetTypeCode_IConvertible() {
        return GetTypeCode();
    }

    public boolean ToBoolean_IConvertible(IFormatProvider provider) {
        return ToBoolean(value, provider);
    }

    public static boolean ToBoolean(short instance, IFormatProvider provider) {
        return Convert.ToBoolean_U0(instance);
    }

    public byte ToByte_IConvertible(IFormatProvider provider) {
        return ToByte(value, provider);
    }

    public static byte ToByte(short instance, IFormatProvider provider) {
        // Every To* helper passes the raw short on unchanged, so range handling for each target
        // lies with Convert, not here.
        return Convert.ToByte_U0(instance);
    }

    public char ToChar_IConvertible(IFormatProvider provider) {
        return ToChar(value, provider);
    }

    public static char ToChar(short instance, IFormatProvider provider) {
        return Convert.ToChar_U0(instance);
    }

    public Decimal ToDecimal_IConvertible(IFormatProvider provider) {
        return ToDecimal(value, provider);
    }

    public static Decimal ToDecimal(short instance, IFormatProvider provider) {
        return Convert.ToDecimal_U0(instance);
    }

    public double ToDouble_IConvertible(IFormatProvider provider) {
        return ToDouble(value, provider);
    }

    public static double ToDouble(short instance, IFormatProvider provider) {
        return Convert.ToDouble_U0(instance);
    }

    public short ToInt16_IConvertible(IFormatProvider provider) {
        return ToInt16(value, provider);
    }

    public static short ToInt16(short instance, IFormatProvider provider) {
        return Convert.ToInt16_U0(instance);
    }

    public int ToInt32_IConvertible(IFormatProvider provider) {
        return ToInt32(value, provider);
    }

    public static int ToInt32(short instance, IFormatProvider provider) {
        return Convert.ToInt32_U0(instance);
    }

    public long ToInt64_IConvertible(IFormatProvider provider) {
        return ToInt64(value, provider);
    }

    public static long ToInt64(short instance, IFormatProvider provider) {
        return Convert.ToInt64_U0(instance);
    }

    public byte ToSByte_IConvertible(IFormatProvider provider) {
        return ToSByte(value, provider);
    }

    public static byte ToSByte(short instance, IFormatProvider provider) {
        return Convert.ToSByte_U0(instance);
    }

    public float ToSingle_IConvertible(IFormatProvider provider) {
        return ToSingle(value, provider);
    }

    public static float ToSingle(short instance, IFormatProvider provider) {
        return Convert.ToSingle_U0(instance);
    }

    public short ToUInt16_IConvertible(IFormatProvider provider) {
        return ToUInt16(value, provider);
    }

    public static short ToUInt16(short instance, IFormatProvider provider) {
        return Convert.ToUInt16_U0(instance);
    }

    public int ToUInt32_IConvertible(IFormatProvider provider) {
        return ToUInt32(value, provider);
    }

    public static int ToUInt32(short instance, IFormatProvider provider) {
        return Convert.ToUInt32_U0(instance);
    }

    public long ToUInt64_IConvertible(IFormatProvider provider) {
        return ToUInt64(value, provider);
    }

    public static long ToUInt64(short instance, IFormatProvider provider) {
        return Convert.ToUInt64_U0(instance);
    }


    public DateTime ToDateTime_IConvertible(IFormatProvider provider) {
        return ToDateTime(value, provider);
    }

    public static DateTime ToDateTime(short instance, IFormatProvider provider) {
        // Always throws, whatever the value.
        throw new InvalidCastException("InvalidCast_FromTo");
    }

    public Object ToType_IConvertible(Type type, IFormatProvider provider) {
        return ToType(value, type, provider);
    }

    public static Object ToType(short instance, Type type, IFormatProvider provider) {
        // Wraps the short in a new UInt16 so that DefaultToType receives an object instead of a
        // bare number.
        return Convert.DefaultToType(new UInt16(instance), type, provider);
    }

    public String ToString() {
        return ToString(this.value);
    }

    public static String ToString(short Value) {
        // A null format and a null provider are passed on for the number formatter to resolve.
        return ToString(Value, null, null);
    }

    public static String ToString(short Value, String format) {
        return ToString(Value, format, null);
    }

    public String ToString(IFormatProvider provider) {
        return ToString(value, provider);
    }

    public String ToString_IConvertible(IFormatProvider provider) {
        return ToString(provider);
    }

    public static String ToString(short Value, IFormatProvider provider) {
        return ToString(Value, null, provider);
    }

    public String ToString(String format, IFormatProvider provider) {
        return ToString(value, format, provider);
    }

    public String ToString_IFormattable(String format, IFormatProvider provider) {
        return ToString(format, provider);
    }

    public static String ToString(short Value, String format, IFormatProvider provider) {
        // Widening first makes 0xFFFF format as 65535 rather than -1; the cast back to int keeps
        // that value, since it never exceeds 65535.
        return number.FormatUInt32_U0((int) unsigned(Value), format, number.GetNumberFormatInfo(provider));
    }

    public void assign(ValueType value) {
        // Bits are copied without any range check, so an Int16 of -1 becomes 65535. An Enum whose
        // type field is 6 gives up the low 16 bits of its value__; anything else throws.
        if (value instanceof UInt16)
            this.value = ((UInt16) value).value;
        else if (value instanceof Int16)
            this.value = ((Int16) value).value;
        else if (value instanceof Enum && ((Enum) value).type == 6)
            this.value = (short) ((Enum) value).value__;
        else
            throw new InvalidCastException("Specified cast is not valid.");
    }
}
