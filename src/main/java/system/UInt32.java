/*
 * Every operation has a static form that takes the raw int, and the instance and interface methods
 * only forward to it. Comparison widens the value through unsigned, parsing returns the unsigned
 * parser's int unchanged, formatting hands the stored bits to the unsigned formatter, and each
 * conversion forwards to the Convert helper of the same target.
 */
package system;

import system.Globalization.NumberFormatInfo;
import system.Globalization.NumberStyles;

/**
 * Holds an unsigned 32-bit value in a Java int with the bit pattern kept as is, so values from
 * 2^31 up are stored as negative ints; shaped like UInt64.
 */
public final class UInt32 extends ValueType implements IComparable, IFormattable, IConvertible {
    public static final String AN_iNET = "mscorlib";
    /**
     * Raw bits: 4294967295 is stored as -1.
     */
    public int value;

    public UInt32() {
    }

    public UInt32(int _value) {
        this.value = _value;
    }

    static long unsigned(int v) {
        // Masks to the range 0..4294967295 in a long; for example, -1 gives 4294967295.
        return v & 0xFFFFFFFFL;
    }

    public int CompareTo_IComparable(Object value) {
        return CompareTo(value);
    }

    public int CompareTo(Object value) {
        return CompareTo(this.value, value);
    }

    /**
     * A null argument sorts before every value; anything that is not a UInt32 throws.
     */
    public static int CompareTo(int instance, Object _value) {
        // Returns 1 for null, so any value ranks above a null argument.
        if (_value == null) return 1;
        if (!(_value instanceof UInt32)) {
            throw new ArgumentException("Arg_MustBeUInt32");
        }
        // Widening makes 0x80000000, stored as Integer.MIN_VALUE, compare above 1.
        long a = unsigned(instance), b = unsigned(((UInt32) _value).value);
        return a == b ? 0 : (a > b ? 1 : -1);
    }

    public boolean Equals(Object obj) {
        return Equals(value, obj);
    }

    public static boolean Equals(int instance, Object obj) {
        // Compares raw ints; an Int32 holding the same bits is unequal because the type test
        // fails.
        return (obj instanceof UInt32) && instance == ((UInt32) obj).value;
    }

    public int GetHashCode() {
        return GetHashCode(value);
    }

    public static int GetHashCode(int instance) {
        // Masking and casting back to int returns the same bits, so the hash is the stored int
        // itself.
        return (int) unsigned(instance);
    }

    public static int Parse(String s) {
        return Parse(s, NumberStyles.Integer, null);
    }

    public static int Parse(String s, IFormatProvider provider) {
        return Parse(s, NumberStyles.Integer, provider);
    }

    public static int Parse(String s, NumberStyles style, IFormatProvider provider) {
        NumberFormatInfo.ValidateParseStyle(style);
        // There is no range check beyond the parser's own, since all 32 bits fit the field;
        // results from 2^31 up are returned as negative ints.
        return number.ParseUInt32(s, style, number.GetNumberFormatInfo(provider));
    }

    public TypeCode GetTypeCode() {
        return TypeCode.UInt32;
    }

    public TypeCode GetTypeCode_IConvertible() {
        return GetTypeCode();
    }

    public boolean ToBoolean_IConvertible(IFormatProvider provider) {
        return ToBoolean(value, provider);
    }

    public static boolean ToBoolean(int instance, IFormatProvider provider) {
        return Convert.ToBoolean_U0(instance);
    }

    public byte ToByte_IConvertible(IFormatProvider provider) {
        return ToByte(value, provider);
    }

    public static byte ToByte(int instance, IFormatProvider provider) {
        // Every To* helper passes the raw int on unchanged, so range handling for each target lies
        // with Convert.
        return Convert.ToByte_U0(instance);
    }

    public char ToChar_IConvertible(IFormatProvider provider) {
        return ToChar(value, provider);
    }

    public static char ToChar(int instance, IFormatProvider provider) {
        return Convert.ToChar_U0(instance);
    }

    public Decimal ToDecimal_IConvertible(IFormatProvider provider) {
        return ToDecimal(value, provider);
    }

    public static Decimal ToDecimal(int instance, IFormatProvider provider) {
        return Convert.ToDecimal_U0(instance);
    }

    public double ToDouble_IConvertible(IFormatProvider provider) {
        return ToDouble(value, provider);
    }

    public static double ToDouble(int instance, IFormatProvider provider) {
        return Convert.ToDouble_U0(instance);
    }

    public short ToInt16_IConvertible(IFormatProvider provider) {
        return ToInt16(value, provider);
    }

    public static short ToInt16(int instance, IFormatProvider provider) {
        return Convert.ToInt16_U0(instance);
    }

    public int ToInt32_IConvertible(IFormatProvider provider) {
        return ToInt32(value, provider);
    }

    public static int ToInt32(int instance, IFormatProvider provider) {
        return Convert.ToInt32_U0(instance);
    }

    public long ToInt64_IConvertible(IFormatProvider provider) {
        return ToInt64(value, provider);
    }

    public static long ToInt64(int instance, IFormatProvider provider) {
        return Convert.ToInt64_U0(instance);
    }

    public byte ToSByte_IConvertible(IFormatProvider provider) {
        return ToSByte(value, provider);
    }

    public static byte ToSByte(int instance, IFormatProvider provider) {
        return Convert.ToSByte_U0(instance);
    }

    public float ToSingle_IConvertible(IFormatProvider provider) {
        return ToSingle(value, provider);
    }

    public static float ToSingle(int instance, IFormatProvider provider) {
        return Convert.ToSingle_U0(instance);
    }

    public short ToUInt16_IConvertible(IFormatProvider provider) {
        return ToUInt16(value, provider);
    }

    public static short ToUInt16(int instance, IFormatProvider provider) {
        return Convert.ToUInt16_U0(instance);
    }

    public int ToUInt32_IConvertible(IFormatProvider provider) {
        return ToUInt32(value, provider);
    }

    public static int ToUInt32(int instance, IFormatProvider provider) {
        return Convert.ToUInt32_U0(instance);
    }

    public long ToUInt64_IConvertible(IFormatProvider provider) {
        return ToUInt64(value, provider);
    }

    public static long ToUInt64(int instance, IFormatProvider provider) {
        return Convert.ToUInt64_U0(instance);
    }


    public DateTime ToDateTime_IConvertible(IFormatProvider provider) {
        return ToDateTime(value, provider);
    }

    public static DateTime ToDateTime(int instance, IFormatProvider provider) {
        // Always throws, whatever the value.
        throw new InvalidCastException("InvalidCast_FromTo");
    }

    public Object ToType_IConvertible(Type type, IFormatProvider provider) {
        return ToType(value, type, provider);
    }

    public static Object ToType(int instance, Type type, IFormatProvider provider) {
        // Wraps the int in a new UInt32 so that DefaultToType receives an object.
        return Convert.DefaultToType(new UInt32(instance), type, provider);
    }

    public String ToString() {
        return ToString(this.value);
    }

    public static String ToString(int Value) {
        return ToString(Value, null, null);
    }

    public String ToString(IFormatProvider provider) {
        return ToString(value, provider);
    }

    public String ToString_IConvertible(IFormatProvider provider) {
        return ToString(provider);
    }

    public static String ToString(int Value, IFormatProvider provider) {
        return ToString(Value, null, provider);
    }

    public String ToString(String format, IFormatProvider provider) {
        return ToString(value, format, provider);
    }

    public String ToString_IFormattable(String format, IFormatProvider provider) {
        return ToString(format, provider);
    }

    public static String ToString(int Value, String format, IFormatProvider provider) {
        // The mask and the cast cancel out for an int, so the stored bits reach FormatUInt32_U0
        // unchanged.
        return number.FormatUInt32_U0((int) unsigned(Value), format, number.GetNumberFormatInfo(provider));
    }

    public void assign(ValueType value) {
        // Bits are copied without any range check, so an Int32 of -1 becomes 4294967295. An Enum
        // whose type field is 7 gives up the low 32 bits of its value__; anything else throws.
        if (value instanceof UInt32)
            this.value = ((UInt32) value).value;
        else if (value instanceof Int32)
            this.value = ((Int32) value).value;
        else if (value instanceof Enum && ((Enum) value).type == 7)
            this.value = (int) ((Enum) value).value__;
        else
            throw new InvalidCastException("Specified cast is not valid.");
    }
}
