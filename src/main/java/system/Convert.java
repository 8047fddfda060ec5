/*
 * Converts between the base value types, strings and arbitrary objects. Each public overload
 * funnels into one helper per source kind and target type, and that helper holds the range check.
 * Unsigned values live in Java signed types of the same width as bit patterns, and the _U0
 * overloads widen them by masking before the check. Strings go through the target type's Parse, or
 * through ParseBase when a base is given. Objects go through ToConvertible and the matching
 * IConvertible method.
 */
package system;

import system.Globalization.CultureInfo;

/**
 * Static conversions between the base types. A .NET unsigned source that would clash with its
 * signed Java type gets the _U0 suffix (ToInt32_U0(long) takes a UInt64). Integral results are
 * range-checked (OverflowException); floating and Decimal sources round half to even first.
 */
public final class Convert {
    public static final String AN_iNET = "mscorlib";

    public static final Object DBNull_2 = DBNull.Value;

    private Convert() {
    }

    static OverflowException Overflow(String target) {
        // The article comes from finding the name in the list: "Int32" gives "...too small for an
        // Int32.", while "Byte", "SByte" and "Char" take "a".
        return new OverflowException("Value was either too large or too small for " + ("Int16 Int32 Int64 UInt16 UInt32 UInt64".indexOf(target) >= 0 ? "an " : "a ") + target + ".");
    }

    static InvalidCastException InvalidCast(String from, String to) {
        return new InvalidCastException("Invalid cast from '" + from + "' to '" + to + "'.");
    }

    static long Check(long value, long min, long max, String target) {
        // Both bounds are inclusive; the unsigned helpers rely on their callers having masked or
        // rejected negative bit patterns first.
        if (value < min || value > max) throw Overflow(target);
        return value;
    }

    static double UnsignedToDouble(long value) {
        // A plain (double) cast would read values of 2^63 and above as negative, so the value is
        // halved with an unsigned shift, doubled, and the low bit added back; -1 (2^64 - 1
        // unsigned) gives about 1.8446744073709552E19 rather than -1.0.
        double d = (double) (value >>> 1) * 2.0;
        return d + (value & 1);
    }

    static char ToCharFromString(String value) {
        // "A" gives 'A', while "" and "AB" both throw.
        if (value.length() != 1) throw new FormatException("String must be exactly one character long.");
        return value.charAt(0);
    }

    /** Java boxes and strings are wrapped in their value-type peers; anything else must be IConvertible. */
    static IConvertible ToConvertible(Object value) {
        // Order matters: existing IConvertible values first, then String and Character get their
        // own peers, and only then do other Java boxes go through JavaToNet.
        if (value instanceof IConvertible) return (IConvertible) value;
        if (value instanceof String) return new string((String) value);
        if (value instanceof Character) return new Char(((Character) value).charValue());
        Object o = ValueType.JavaToNet(value);
        if (o instanceof IConvertible) return (IConvertible) o;
        throw new InvalidCastException("Object must implement IConvertible.");
    }

    static int Bits(String target) {
        // The width comes from the ending of the target name, so "SByte" also gives 8, and
        // "Int64", "UInt64" and any unmatched name give 64.
        if (target.endsWith("Byte")) return 8;
        if (target.endsWith("16")) return 16;
        if (target.endsWith("32")) return 32;
        return 64;
    }

    /**
     * Reads digits in base 2, 8, 10 or 16. Outside base 10 the digits are the bit pattern of the
     * target width, so "ffffffff" in base 16 is -1 for Int32; base 16 may start with 0x.
     */
    static long ParseBase(String value, int fromBase, String target) {
        // The base is checked first, so an invalid base throws even for a null string.
        if (fromBase != 2 && fromBase != 8 && fromBase != 10 && fromBase != 16) throw new ArgumentException("Invalid Base.");
        // A null string gives 0 for every target.
        if (value == null) return 0;
        String s = value;
        // Only base 16 strips the prefix; "0x" alone becomes empty and fails on the next line.
        if (fromBase == 16 && (s.startsWith("0x") || s.startsWith("0X"))) s = s.substring(2);
        if (s.length() == 0) throw new ArgumentOutOfRangeException("Index was out of range. Must be non-negative and less than the size of the collection.");
        // Byte counts as unsigned although its name has no U; SByte is signed.
        boolean unsigned = target.startsWith("U") || target.equals("Byte");
        int bits = Bits(target);
        try {
            if (fromBase == 10) {
                if (unsigned) {
                    // A minus sign means a value below zero, so it is an overflow rather than a
                    // format error: "-1" for Byte throws OverflowException.
                    if (s.startsWith("-")) throw Overflow(target);
                    long u = Long.parseUnsignedLong(s);
                    // A negative u means parseUnsignedLong read 2^63 or more, which is too big
                    // below 64 bits; "256" for Byte is at least 2^8 and overflows.
                    if (bits < 64 && (u < 0 || u >= (1L << bits))) throw Overflow(target);
                    return u;
                }
                long v = Long.parseLong(s);
                // The signed range is from -2^(bits-1) up to but not including 2^(bits-1): "32768"
                // overflows Int16, while "-32768" fits.
                if (bits < 64 && (v < -(1L << (bits - 1)) || v >= (1L << (bits - 1)))) throw Overflow(target);
                return v;
            }
            // Non-decimal digits carry no sign, so a '+' that parseUnsignedLong would accept and a
            // '-' are both format errors.
            if (s.startsWith("-") || s.startsWith("+")) throw new FormatException("Could not find any recognizable digits.");
            long u = Long.parseUnsignedLong(s, fromBase);
            // "ffffffff" in base 16 for Int32 gives 4294967295, which is below 2^32, and the
            // caller's (int) cast turns it into -1; "100000000" is 2^32 and overflows.
            if (bits < 64 && (u < 0 || u >= (1L << bits))) throw Overflow(target);
            return u;
        } catch (NumberFormatException e) {
            // Text made only of valid digits failed only by being too long, so it is an overflow;
            // any other character is a format error. Seventeen hex 'f' digits overflow, while
            // "12g" is a format error.
            if (s.length() > 0 && s.chars().allMatch(c -> Character.digit(c, fromBase) >= 0)) throw Overflow(target);
            throw new FormatException("Could not find any recognizable digits.");
        }
    }

    // ---- ToBoolean ----

    public static boolean ToBoolean(byte value) {
        // Any non-zero value gives true.
        return FromInt64_Boolean(value);
    }

    public static boolean ToBoolean_U0(byte value) {
        // Masking does not change whether the value is zero; the unsigned overloads still share
        // one path with the signed ones.
        return FromInt64_Boolean(value & 0xFFL);
    }

    public static boolean ToBoolean(short value) {
        return FromInt64_Boolean(value);
    }

    public static boolean ToBoolean_U0(short value) {
        return FromInt64_Boolean(value & 0xFFFFL);
    }

    public static boolean ToBoolean_U0(int value) {
        return FromInt64_Boolean(value & 0xFFFFFFFFL);
    }

    public static boolean ToBoolean(long value) {
        return FromInt64_Boolean(value);
    }

    public static boolean ToBoolean_U0(long value) {
        // Every 64-bit pattern other than 0, including those of 2^63 and above, gives true.
        return FromUInt64_Boolean(value);
    }

    public static boolean ToBoolean(float value) {
        return FromDouble_Boolean(value);
    }

    public static boolean ToBoolean(double value) {
        // NaN does not equal zero, so NaN gives true; -0.0 gives false.
        return FromDouble_Boolean(value);
    }

    public static boolean ToBoolean(Decimal value) {
        return FromDecimal_Boolean(value);
    }

    public static boolean ToBoolean(String value) {
        return ToBoolean(value, (IFormatProvider) null);
    }

    /** A null string gives the default value. */
    public static boolean ToBoolean(String value, IFormatProvider provider) {
        if (value == null) return false;
        // BOolean.Parse decides which texts are accepted; only null is handled here.
        return BOolean.Parse(value);
    }

    public static boolean ToBoolean(Object value) {
        return ToBoolean(value, (IFormatProvider) null);
    }

    public static boolean ToBoolean(Object value, IFormatProvider provider) {
        if (value == null) return false;
        // Java boxes and strings are wrapped by ToConvertible; any other object without
        // IConvertible throws InvalidCastException.
        return ToConvertible(value).ToBoolean_IConvertible(provider);
    }

    static boolean FromInt64_Boolean(long value) {
        return value != 0;
    }

    static boolean FromUInt64_Boolean(long value) {
        return value != 0;
    }

    static boolean FromDouble_Boolean(double value) {
        return value != 0;
    }

    static boolean FromDecimal_Boolean(Decimal value) {
        // Zero is decided by Decimal.Compare against a new Decimal 0.
        return Decimal.Compare(value, new Decimal(0)) != 0;
    }

    // ---- ToByte ----
    public static byte ToByte(boolean value) {
        return FromInt64_Byte(value ? 1 : 0);
    }

    public static byte ToByte(byte value) {
        // A negative signed byte such as -1 is outside the Byte range and overflows, while
        // ToByte_U0 reads the same bits as 255 and returns them.
        return FromInt64_Byte(value);
    }

    public static byte ToByte_U0(byte value) {
        return FromInt64_Byte(value & 0xFFL);
    }

    public static byte ToByte(short value) {
        return FromInt64_Byte(value);
    }

    public static byte ToByte_U0(short value) {
        return FromInt64_Byte(value & 0xFFFFL);
    }

    public static byte ToByte(int value) {
        return FromInt64_Byte(value);
    }

    public static byte ToByte_U0(int value) {
        return FromInt64_Byte(value & 0xFFFFFFFFL);
    }

    public static byte ToByte(long value) {
        return FromInt64_Byte(value);
    }

    public static byte ToByte_U0(long value) {
        return FromUInt64_Byte(value);
    }

    public static byte ToByte(char value) {
        // Chars above 255 overflow.
        return FromInt64_Byte(value);
    }

    public static byte ToByte(float value) {
        return FromDouble_Byte(value);
    }

    public static byte ToByte(double value) {
        return FromDouble_Byte(value);
    }

    public static byte ToByte(Decimal value) {
        return FromDecimal_Byte(value);
    }

    public static byte ToByte(String value) {
        return ToByte(value, (IFormatProvider) null);
    }

    /** A null string gives the default value. */
    public static byte ToByte(String value, IFormatProvider provider) {
        if (value == null) return 0;
        // BYte.Parse decides format and range; the provider is passed through unchanged.
        return BYte.Parse(value, provider);
    }

    public static byte ToByte(Object value) {
        return ToByte(value, (IFormatProvider) null);
    }

    public static byte ToByte(Object value, IFormatProvider provider) {
        if (value == null) return 0;
        return ToConvertible(value).ToByte_IConvertible(provider);
    }

    public static byte ToByte(String value, int fromBase) {
        // ParseBase has already checked the range, so the cast only reinterprets the bits: "ff" in
        // base 16 gives the Java byte -1, which is Byte 255.
        return (byte) ParseBase(value, fromBase, "Byte");
    }

    static byte FromInt64_Byte(long value) {
        // After the 0 to 255 check the cast keeps the bit pattern: 200 becomes the Java byte -56.
        return (byte) Check(value, 0, 255, "Byte");
    }

    static byte FromUInt64_Byte(long value) {
        // A negative long stands for 2^63 or more here, so it always overflows.
        if (value < 0) throw Overflow("Byte");
        return FromInt64_Byte(value);
    }

    static byte FromDouble_Byte(double value) {
        double r = Math.rint(value);
        // Math.rint rounds first: 254.5 becomes 254, while 255.5 becomes 256 and overflows; NaN
        // and both infinities overflow too.
        if (Double.isNaN(r) || r < 0D || r > 255D) throw Overflow("Byte");
        // The cast goes through long, so the Java byte receives the low 8 bits of a value from 0
        // to 255.
        return (byte) (long) r;
    }

    static byte FromDecimal_Byte(Decimal value) {
        // Rounding to 0 places comes first; the range rule is then left to Decimal.ToByte.
        return Decimal.ToByte(Decimal.Round(value, 0));
    }

    // ---- ToSByte ----
    public static byte ToSByte(boolean value) {
        return FromInt64_SByte(value ? 1 : 0);
    }

    public static byte ToSByte(byte value) {
        return FromInt64_SByte(value);
    }

    public static byte ToSByte_U0(byte value) {
        // The byte is read as 0 to 255 first, so 0x80 is 128 and overflows SByte.
        return FromInt64_SByte(value & 0xFFL);
    }

    public static byte ToSByte(short value) {
        return FromInt64_SByte(value);
    }

    public static byte ToSByte_U0(short value) {
        return FromInt64_SByte(value & 0xFFFFL);
    }

    public static byte ToSByte(int value) {
        return FromInt64_SByte(value);
    }

    public static byte ToSByte_U0(int value) {
        return FromInt64_SByte(value & 0xFFFFFFFFL);
    }

    public static byte ToSByte(long value) {
        return FromInt64_SByte(value);
    }

    public static byte ToSByte_U0(long value) {
        return FromUInt64_SByte(value);
    }

    public static byte ToSByte(char value) {
        return FromInt64_SByte(value);
    }

    public static byte ToSByte(float value) {
        return FromDouble_SByte(value);
    }

    public static byte ToSByte(double value) {
        return FromDouble_SByte(value);
    }

    public static byte ToSByte(Decimal value) {
        return FromDecimal_SByte(value);
    }

    public static byte ToSByte(String value) {
        return ToSByte(value, (IFormatProvider) null);
    }

    /** A null string gives the default value. */
    public static byte ToSByte(String value, IFormatProvider provider) {
        if (value == null) return 0;
        return SByte.Parse(value, provider);
    }

    public static byte ToSByte(Object value) {
        return ToSByte(value, (IFormatProvider) null);
    }

    public static byte ToSByte(Object value, IFormatProvider provider) {
        if (value == null) return 0;
        return ToConvertible(value).ToSByte_IConvertible(provider);
    }

    public static byte ToSByte(String value, int fromBase) {
        // "ff" in base 16 is 255, below 2^8, so it gives -1 for SByte; "255" in base 10 overflows
        // instead.
        return (byte) ParseBase(value, fromBase, "SByte");
    }

    static byte FromInt64_SByte(long value) {
        // The range is -128 to 127 inclusive.
        return (byte) Check(value, -128, 127, "SByte");
    }

    static byte FromUInt64_SByte(long value) {
        if (value < 0) throw Overflow("SByte");
        return FromInt64_SByte(value);
    }

    static byte FromDouble_SByte(double value) {
        double r = Math.rint(value);
        // -128.5 rounds to -128 and fits, while 127.5 rounds to 128 and overflows.
        if (Double.isNaN(r) || r < -128D || r > 127D) throw Overflow("SByte");
        return (byte) (long) r;
    }

    static byte FromDecimal_SByte(Decimal value) {
        return Decimal.ToSByte(Decimal.Round(value, 0));
    }

    // ---- ToChar ----
    public static char ToChar(boolean value) {
        // Boolean to Char is never allowed, whatever the value.
        throw InvalidCast("Boolean", "Char");
    }

    public static char ToChar(byte value) {
        // Negative signed sources such as -1 overflow.
        return FromInt64_Char(value);
    }

    public static char ToChar_U0(byte value) {
        return FromInt64_Char(value & 0xFFL);
    }

    public static char ToChar(short value) {
        return FromInt64_Char(value);
    }

    public static char ToChar_U0(short value) {
        return FromInt64_Char(value & 0xFFFFL);
    }

    public static char ToChar(int value) {
        return FromInt64_Char(value);
    }

    public static char ToChar_U0(int value) {
        return FromInt64_Char(value & 0xFFFFFFFFL);
    }

    public static char ToChar(long value) {
        return FromInt64_Char(value);
    }

    public static char ToChar_U0(long value) {
        return FromUInt64_Char(value);
    }

    public static char ToChar(char value) {
        // The range check cannot fail for a char; it only keeps one path.
        return FromInt64_Char(value);
    }

    public static char ToChar(String value) {
        return ToChar(value, (IFormatProvider) null);
    }

    /** A null string gives the default value. */
    public static char ToChar(String value, IFormatProvider provider) {
        // A null string gives '\0'; any other string must be exactly one char long.
        if (value == null) return '\0';
        return ToCharFromString(value);
    }

    public static char ToChar(Object value) {
        return ToChar(value, (IFormatProvider) null);
    }

    public static char ToChar(Object value, IFormatProvider provider) {
        if (value == null) return '\0';
        return ToConvertible(value).ToChar_IConvertible(provider);
    }

    static char FromInt64_Char(long value) {
        // The range is 0 to 65535.
        return (char) Check(value, 0, 65535, "Char");
    }

    static char FromUInt64_Char(long value) {
        if (value < 0) throw Overflow("Char");
        return FromInt64_Char(value);
    }

    // ---- ToInt16 ----
    public static short ToInt16(boolean value) {
        return FromInt64_Int16(value ? 1 : 0);
    }

    public static short ToInt16(byte value) {
        return FromInt64_Int16(value);
    }

    public static short ToInt16_U0(byte value) {
        return FromInt64_Int16(value & 0xFFL);
    }

    public static short ToInt16(short value) {
        return FromInt64_Int16(value);
    }

    public static short ToInt16_U0(short value) {
        return FromInt64_Int16(value & 0xFFFFL);
    }

    public static short ToInt16(int value) {
        return FromInt64_Int16(value);
    }

    public static short ToInt16_U0(int value) {
        return FromInt64_Int16(value & 0xFFFFFFFFL);
    }

    public static short ToInt16(long value) {
        return FromInt64_Int16(value);
    }

    public static short ToInt16_U0(long value) {
        return FromUInt64_Int16(value);
    }

    public static short ToInt16(char value) {
        return FromInt64_Int16(value);
    }

    public static short ToInt16(float value) {
        return FromDouble_Int16(value);
    }

    public static short ToInt16(double value) {
        return FromDouble_Int16(value);
    }

    public static short ToInt16(Decimal value) {
        return FromDecimal_Int16(value);
    }

    /** A null string gives the default value. */
    public static short ToInt16(String value, IFormatProvider provider) {
        if (value == null) return 0;
        // Int16.Parse decides format and range.
        return Int16.Parse(value, provider);
    }

    public static short ToInt16(Object value) {
        return ToInt16(value, (IFormatProvider) null);
    }

    public static short ToInt16(Object value, IFormatProvider provider) {
        if (value == null) return 0;
        return ToConvertible(value).ToInt16_IConvertible(provider);
    }

    public static short ToInt16(String value, int fromBase) {
        // "8000" in base 16 is 32768, below 2^16, so the cast gives -32768.
        return (short) ParseBase(value, fromBase, "Int16");
    }

    static short FromInt64_Int16(long value) {
        // The range is -32768 to 32767 inclusive; the cast only narrows a value that already fits.
        return (short) Check(value, -32768, 32767, "Int16");
    }

    static short FromUInt64_Int16(long value) {
        if (value < 0) throw Overflow("Int16");
        return FromInt64_Int16(value);
    }

    static short FromDouble_Int16(double value) {
        double r = Math.rint(value);
        // 32767.4 rounds to 32767, and -32768.5 rounds to the even -32768 and fits.
        if (Double.isNaN(r) || r < -32768D || r > 32767D) throw Overflow("Int16");
        return (short) (long) r;
    }

    static short FromDecimal_Int16(Decimal value) {
        return Decimal.ToInt16(Decimal.Round(value, 0));
    }

    // ---- ToUInt16 ----
    public static short ToUInt16(boolean value) {
        return FromInt64_UInt16(value ? 1 : 0);
    }

    public static short ToUInt16(byte value) {
        return FromInt64_UInt16(value);
    }

    public static short ToUInt16_U0(byte value) {
        return FromInt64_UInt16(value & 0xFFL);
    }

    public static short ToUInt16(short value) {
        // The short is read as signed, so -1 overflows; ToUInt16_U0 reads the same bits as 65535.
        return FromInt64_UInt16(value);
    }

    public static short ToUInt16_U0(short value) {
        return FromInt64_UInt16(value & 0xFFFFL);
    }

    public static short ToUInt16(int value) {
        return FromInt64_UInt16(value);
    }

    public static short ToUInt16_U0(int value) {
        return FromInt64_UInt16(value & 0xFFFFFFFFL);
    }

    public static short ToUInt16(long value) {
        return FromInt64_UInt16(value);
    }

    public static short ToUInt16_U0(long value) {
        return FromUInt64_UInt16(value);
    }

    public static short ToUInt16(char value) {
        return FromInt64_UInt16(value);
    }

    public static short ToUInt16(float value) {
        return FromDouble_UInt16(value);
    }

    public static short ToUInt16(double value) {
        return FromDouble_UInt16(value);
    }

    public static short ToUInt16(Decimal value) {
        return FromDecimal_UInt16(value);
    }

    public static short ToUInt16(String value) {
        return ToUInt16(value, (IFormatProvider) null);
    }

    /** A null string gives the default value. */
    public static short ToUInt16(String value, IFormatProvider provider) {
        if (value == null) return 0;
        return UInt16.Parse(value, provider);
    }

    public static short ToUInt16(Object value) {
        return ToUInt16(value, (IFormatProvider) null);
    }

    public static short ToUInt16(Object value, IFormatProvider provider) {
        if (value == null) return 0;
        return ToConvertible(value).ToUInt16_IConvertible(provider);
    }

    public static short ToUInt16(String value, int fromBase) {
        return (short) ParseBase(value, fromBase, "UInt16");
    }

    static short FromInt64_UInt16(long value) {
        // The result is kept as the Java short with the same bits: 65535 becomes -1.
        return (short) Check(value, 0, 65535, "UInt16");
    }

    static short FromUInt64_UInt16(long value) {
        if (value < 0) throw Overflow("UInt16");
        return FromInt64_UInt16(value);
    }

    static short FromDouble_UInt16(double value) {
        double r = Math.rint(value);
        // 65535.5 rounds to the even 65536 and overflows.
        if (Double.isNaN(r) || r < 0D || r > 65535D) throw Overflow("UInt16");
        return (short) (long) r;
    }

    static short FromDecimal_UInt16(Decimal value) {
        return Decimal.ToUInt16(Decimal.Round(value, 0));
    }

    // ---- ToInt32 ----
    public static int ToInt32(boolean value) {
        return FromInt64_Int32(value ? 1 : 0);
    }

    public static int ToInt32(byte value) {
        return FromInt64_Int32(value);
    }

    public static int ToInt32_U0(byte value) {
        return FromInt64_Int32(value & 0xFFL);
    }

    public static int ToInt32(short value) {
        return FromInt64_Int32(value);
    }

    public static int ToInt32_U0(short value) {
        return FromInt64_Int32(value & 0xFFFFL);
    }

    public static int ToInt32(int value) {
        return FromInt64_Int32(value);
    }

    public static int ToInt32_U0(int value) {
        return FromInt64_Int32(value & 0xFFFFFFFFL);
    }

    public static int ToInt32(long value) {
        return FromInt64_Int32(value);
    }

    public static int ToInt32_U0(long value) {
        return FromUInt64_Int32(value);
    }

    public static int ToInt32(char value) {
        return FromInt64_Int32(value);
    }

    public static int ToInt32(float value) {
        return FromDouble_Int32(value);
    }

    public static int ToInt32(double value) {
        return FromDouble_Int32(value);
    }

    public static int ToInt32(Decimal value) {
        return FromDecimal_Int32(value);
    }

    public static int ToInt32(String value) {
        return ToInt32(value, (IFormatProvider) null);
    }

    /** A null string gives the default value. */
    public static int ToInt32(String value, IFormatProvider provider) {
        if (value == null) return 0;
        return Int32.Parse(value, provider);
    }

    public static int ToInt32(Object value) {
        return ToInt32(value, (IFormatProvider) null);
    }

    public static int ToInt32(Object value, IFormatProvider provider) {
        if (value == null) return 0;
        return ToConvertible(value).ToInt32_IConvertible(provider);
    }

    public static int ToInt32(String value, int fromBase) {
        // "80000000" in base 16 gives Integer.MIN_VALUE, since ParseBase accepts up to 2^32 - 1
        // for this width.
        return (int) ParseBase(value, fromBase, "Int32");
    }

    static int FromInt64_Int32(long value) {
        // The check cannot fail for int sources; long sources outside the int range overflow.
        return (int) Check(value, Integer.MIN_VALUE, Integer.MAX_VALUE, "Int32");
    }

    static int FromUInt64_Int32(long value) {
        if (value < 0) throw Overflow("Int32");
        return FromInt64_Int32(value);
    }

    static int FromDouble_Int32(double value) {
        double r = Math.rint(value);
        // Both bounds are exact doubles; 2147483647.5 rounds to the even 2147483648 and overflows.
        if (Double.isNaN(r) || r < -2147483648D || r > 2147483647D) throw Overflow("Int32");
        return (int) (long) r;
    }

    static int FromDecimal_Int32(Decimal value) {
        return Decimal.ToInt32(Decimal.Round(value, 0));
    }

    // ---- ToUInt32 ----
    public static int ToUInt32(boolean value) {
        return FromInt64_UInt32(value ? 1 : 0);
    }

    public static int ToUInt32(byte value) {
        return FromInt64_UInt32(value);
    }

    public static int ToUInt32_U0(byte value) {
        return FromInt64_UInt32(value & 0xFFL);
    }

    public static int ToUInt32(short value) {
        return FromInt64_UInt32(value);
    }

    public static int ToUInt32_U0(short value) {
        return FromInt64_UInt32(value & 0xFFFFL);
    }

    public static int ToUInt32(int value) {
        return FromInt64_UInt32(value);
    }

    public static int ToUInt32_U0(int value) {
        // The int -1 read unsigned is 4294967295, which passes and comes back as -1.
        return FromInt64_UInt32(value & 0xFFFFFFFFL);
    }

    public static int ToUInt32(long value) {
        return FromInt64_UInt32(value);
    }

    public static int ToUInt32_U0(long value) {
        return FromUInt64_UInt32(value);
    }

    public static int ToUInt32(char value) {
        return FromInt64_UInt32(value);
    }

    public static int ToUInt32(float value) {
        return FromDouble_UInt32(value);
    }

    public static int ToUInt32(double value) {
        return FromDouble_UInt32(value);
    }

    public static int ToUInt32(Decimal value) {
        return FromDecimal_UInt32(value);
    }

    public static int ToUInt32(String value) {
        return ToUInt32(value, (IFormatProvider) null);
    }

    /** A null string gives the default value. */
    public static int ToUInt32(String value, IFormatProvider provider) {
        if (value == null) return 0;
        return UInt32.Parse(value, provider);
    }

    public static int ToUInt32(Object value) {
        return ToUInt32(value, (IFormatProvider) null);
    }

    public static int ToUInt32(Object value, IFormatProvider provider) {
        if (value == null) return 0;
        return ToConvertible(value).ToUInt32_IConvertible(provider);
    }

    public static int ToUInt32(String value, int fromBase) {
        return (int) ParseBase(value, fromBase, "UInt32");
    }

    static int FromInt64_UInt32(long value) {
        // 4294967295 passes and the (int) cast stores it as -1.
        return (int) Check(value, 0, 0xFFFFFFFFL, "UInt32");
    }

    static int FromUInt64_UInt32(long value) {
        if (value < 0) throw Overflow("UInt32");
        return FromInt64_UInt32(value);
    }

    static int FromDouble_UInt32(double value) {
        double r = Math.rint(value);
        // 4294967295.5 rounds to the even 4294967296 and overflows.
        if (Double.isNaN(r) || r < 0D || r > 4294967295D) throw Overflow("UInt32");
        return (int) (long) r;
    }

    static int FromDecimal_UInt32(Decimal value) {
        return Decimal.ToUInt32(Decimal.Round(value, 0));
    }

    // ---- ToInt64 ----
    public static long ToInt64(boolean value) {
        return FromInt64_Int64(value ? 1 : 0);
    }

    public static long ToInt64(byte value) {
        return FromInt64_Int64(value);
    }

    public static long ToInt64_U0(byte value) {
        return FromInt64_Int64(value & 0xFFL);
    }

    public static long ToInt64(short value) {
        return FromInt64_Int64(value);
    }

    public static long ToInt64_U0(short value) {
        return FromInt64_Int64(value & 0xFFFFL);
    }

    public static long ToInt64(int value) {
        return FromInt64_Int64(value);
    }

    public static long ToInt64_U0(int value) {
        return FromInt64_Int64(value & 0xFFFFFFFFL);
    }

    public static long ToInt64(long value) {
        return FromInt64_Int64(value);
    }

    public static long ToInt64_U0(long value) {
        return FromUInt64_Int64(value);
    }

    public static long ToInt64(char value) {
        return FromInt64_Int64(value);
    }

    public static long ToInt64(float value) {
        return FromDouble_Int64(value);
    }

    public static long ToInt64(double value) {
        return FromDouble_Int64(value);
    }

    public static long ToInt64(Decimal value) {
        return FromDecimal_Int64(value);
    }

    public static long ToInt64(String value) {
        return ToInt64(value, (IFormatProvider) null);
    }

    /** A null string gives the default value. */
    public static long ToInt64(String value, IFormatProvider provider) {
        if (value == null) return 0;
        return Int64.Parse(value, provider);
    }

    public static long ToInt64(Object value) {
        return ToInt64(value, (IFormatProvider) null);
    }

    public static long ToInt64(Object value, IFormatProvider provider) {
        if (value == null) return 0;
        return ToConvertible(value).ToInt64_IConvertible(provider);
    }

    public static long ToInt64(String value, int fromBase) {
        return ParseBase(value, fromBase, "Int64");
    }

    static long FromInt64_Int64(long value) {
        // The full long range never fails; the call keeps the same shape as the other targets.
        return Check(value, Long.MIN_VALUE, Long.MAX_VALUE, "Int64");
    }

    static long FromUInt64_Int64(long value) {
        // A negative pattern means 2^63 or more, above Int64's range.
        if (value < 0) throw Overflow("Int64");
        return FromInt64_Int64(value);
    }

    static long FromDouble_Int64(double value) {
        double r = Math.rint(value);
        // 9223372036854775807 has no exact double, so the upper bound is 2^63 itself and excluded;
        // -2^63 is exact and allowed.
        if (Double.isNaN(r) || r < -9223372036854775808D || r >= 9223372036854775808D) throw Overflow("Int64");
        return (long) r;
    }

    static long FromDecimal_Int64(Decimal value) {
        return Decimal.ToInt64(Decimal.Round(value, 0));
    }

    // ---- ToUInt64 ----
    public static long ToUInt64(boolean value) {
        return FromInt64_UInt64(value ? 1 : 0);
    }

    public static long ToUInt64(byte value) {
        return FromInt64_UInt64(value);
    }

    public static long ToUInt64_U0(byte value) {
        return FromInt64_UInt64(value & 0xFFL);
    }

    public static long ToUInt64(short value) {
        return FromInt64_UInt64(value);
    }

    public static long ToUInt64_U0(short value) {
        return FromInt64_UInt64(value & 0xFFFFL);
    }

    public static long ToUInt64(int value) {
        return FromInt64_UInt64(value);
    }

    public static long ToUInt64_U0(int value) {
        return FromInt64_UInt64(value & 0xFFFFFFFFL);
    }

    public static long ToUInt64(long value) {
        return FromInt64_UInt64(value);
    }

    public static long ToUInt64_U0(long value) {
        return FromUInt64_UInt64(value);
    }

    public static long ToUInt64(char value) {
        return FromInt64_UInt64(value);
    }

    public static long ToUInt64(float value) {
        return FromDouble_UInt64(value);
    }

    public static long ToUInt64(double value) {
        return FromDouble_UInt64(value);
    }

    public static long ToUInt64(Decimal value) {
        return FromDecimal_UInt64(value);
    }

    public static long ToUInt64(String value) {
        return ToUInt64(value, (IFormatProvider) null);
    }

    /** A null string gives the default value. */
    public static long ToUInt64(String value, IFormatProvider provider) {
        if (value == null) return 0;
        return UInt64.Parse(value, provider);
    }

    public static long ToUInt64(Object value) {
        return ToUInt64(value, (IFormatProvider) null);
    }

    public static long ToUInt64(Object value, IFormatProvider provider) {
        if (value == null) return 0;
        return ToConvertible(value).ToUInt64_IConvertible(provider);
    }

    public static long ToUInt64(String value, int fromBase) {
        return ParseBase(value, fromBase, "UInt64");
    }

    static long FromInt64_UInt64(long value) {
        // Signed sources must not be negative: -1 overflows here, while the _U0 overloads mask it
        // first.
        return Check(value, 0, Long.MAX_VALUE, "UInt64");
    }

    static long FromUInt64_UInt64(long value) {
        // Already an unsigned bit pattern, so every value fits.
        return value;
    }

    static long FromDouble_UInt64(double value) {
        double r = Math.rint(value);
        // 2^64 is an exact double, so it serves as the excluded upper bound.
        if (Double.isNaN(r) || r < 0 || r >= 18446744073709551616D) throw Overflow("UInt64");
        // A (long) cast would clamp values from 2^63 up at Long.MAX_VALUE; going through
        // BigInteger, longValue keeps the low 64 bits, so 2^63 becomes Long.MIN_VALUE, the UInt64
        // bit pattern.
        return new java.math.BigDecimal(r).toBigInteger().longValue();
    }

    static long FromDecimal_UInt64(Decimal value) {
        return Decimal.ToUInt64(Decimal.Round(value, 0));
    }

    // ---- ToSingle ----
    public static float ToSingle(boolean value) {
        return FromInt64_Single(value ? 1 : 0);
    }

    public static float ToSingle(byte value) {
        return FromInt64_Single(value);
    }

    public static float ToSingle_U0(byte value) {
        return FromInt64_Single(value & 0xFFL);
    }

    public static float ToSingle(short value) {
        return FromInt64_Single(value);
    }

    public static float ToSingle_U0(short value) {
        return FromInt64_Single(value & 0xFFFFL);
    }

    public static float ToSingle(int value) {
        return FromInt64_Single(value);
    }

    public static float ToSingle_U0(int value) {
        return FromInt64_Single(value & 0xFFFFFFFFL);
    }

    public static float ToSingle(long value) {
        return FromInt64_Single(value);
    }

    public static float ToSingle_U0(long value) {
        return FromUInt64_Single(value);
    }

    public static float ToSingle(double value) {
        return FromDouble_Single(value);
    }

    public static float ToSingle(Decimal value) {
        return FromDecimal_Single(value);
    }

    public static float ToSingle(String value) {
        return ToSingle(value, (IFormatProvider) null);
    }

    /** A null string gives the default value. */
    public static float ToSingle(String value, IFormatProvider provider) {
        if (value == null) return 0;
        return Single.Parse(value, provider);
    }

    public static float ToSingle(Object value) {
        return ToSingle(value, (IFormatProvider) null);
    }

    public static float ToSingle(Object value, IFormatProvider provider) {
        if (value == null) return 0;
        return ToConvertible(value).ToSingle_IConvertible(provider);
    }

    static float FromInt64_Single(long value) {
        // The value rounds to the nearest float: 16777217 gives 16777216.
        return (float) value;
    }

    static float FromUInt64_Single(long value) {
        // Unsigned bit patterns become positive through UnsignedToDouble before narrowing to
        // float.
        return (float) UnsignedToDouble(value);
    }

    static float FromDouble_Single(double value) {
        // Narrowing never throws: magnitudes beyond the float range become infinity and NaN stays
        // NaN.
        return (float) value;
    }

    static float FromDecimal_Single(Decimal value) {
        return Decimal.ToSingle(value);
    }

    // ---- ToDouble ----
    public static double ToDouble(boolean value) {
        return FromInt64_Double(value ? 1 : 0);
    }

    public static double ToDouble(byte value) {
        return FromInt64_Double(value);
    }

    public static double ToDouble_U0(byte value) {
        return FromInt64_Double(value & 0xFFL);
    }

    public static double ToDouble(short value) {
        return FromInt64_Double(value);
    }

    public static double ToDouble_U0(short value) {
        return FromInt64_Double(value & 0xFFFFL);
    }

    public static double ToDouble(int value) {
        return FromInt64_Double(value);
    }

    public static double ToDouble_U0(int value) {
        return FromInt64_Double(value & 0xFFFFFFFFL);
    }

    public static double ToDouble(long value) {
        return FromInt64_Double(value);
    }

    public static double ToDouble_U0(long value) {
        return FromUInt64_Double(value);
    }

    public static double ToDouble(String value) {
        return ToDouble(value, (IFormatProvider) null);
    }

    /** A null string gives the default value. */
    public static double ToDouble(String value, IFormatProvider provider) {
        if (value == null) return 0;
        return DOuble.Parse(value, provider);
    }

    public static double ToDouble(Object value) {
        return ToDouble(value, (IFormatProvider) null);
    }

    public static double ToDouble(Object value, IFormatProvider provider) {
        if (value == null) return 0;
        return ToConvertible(value).ToDouble_IConvertible(provider);
    }

    static double FromInt64_Double(long value) {
        // Longs above 2^53 are rounded: 9007199254740993 gives 9007199254740992.
        return (double) value;
    }

    static double FromUInt64_Double(long value) {
        return UnsignedToDouble(value);
    }

    // ---- ToDecimal ----
    public static Decimal ToDecimal(boolean value) {
        return FromInt64_Decimal(value ? 1 : 0);
    }

    public static Decimal ToDecimal(byte value) {
        return FromInt64_Decimal(value);
    }

    public static Decimal ToDecimal_U0(byte value) {
        return FromInt64_Decimal(value & 0xFFL);
    }

    public static Decimal ToDecimal(short value) {
        return FromInt64_Decimal(value);
    }

    public static Decimal ToDecimal_U0(short value) {
        return FromInt64_Decimal(value & 0xFFFFL);
    }

    public static Decimal ToDecimal(int value) {
        return FromInt64_Decimal(value);
    }

    public static Decimal ToDecimal_U0(int value) {
        return FromInt64_Decimal(value & 0xFFFFFFFFL);
    }

    public static Decimal ToDecimal(long value) {
        return FromInt64_Decimal(value);
    }

    public static Decimal ToDecimal_U0(long value) {
        return FromUInt64_Decimal(value);
    }

    public static Decimal ToDecimal(float value) {
        // The float is widened to double before the Decimal is built.
        return FromDouble_Decimal(value);
    }

    public static Decimal ToDecimal(double value) {
        return FromDouble_Decimal(value);
    }

    public static Decimal ToDecimal(String value) {
        return ToDecimal(value, (IFormatProvider) null);
    }

    /** A null string gives the default value. */
    public static Decimal ToDecimal(String value, IFormatProvider provider) {
        // A null string gives a new Decimal zero.
        if (value == null) return new Decimal(0);
        return Decimal.Parse(value, provider);
    }

    public static Decimal ToDecimal(Object value) {
        return ToDecimal(value, (IFormatProvider) null);
    }

    public static Decimal ToDecimal(Object value, IFormatProvider provider) {
        if (value == null) return new Decimal(0);
        return ToConvertible(value).ToDecimal_IConvertible(provider);
    }

    static Decimal FromInt64_Decimal(long value) {
        return new Decimal(value);
    }

    static Decimal FromUInt64_Decimal(long value) {
        // A negative long stands for 2^63 or more and goes through the UInt64 constructor; other
        // values use the long one.
        return value < 0 ? new Decimal(new UInt64(value)) : new Decimal(value);
    }

    static Decimal FromDouble_Decimal(double value) {
        return new Decimal(value);
    }

    // ---- ToDateTime ----

    public static DateTime ToDateTime(String value) {
        return ToDateTime(value, (IFormatProvider) null);
    }

    public static DateTime ToDateTime(String value, IFormatProvider provider) {
        // A null string gives the DateTime built from 0L.
        if (value == null) return new DateTime(0L);
        return DateTime.Parse(value, provider);
    }

    public static DateTime ToDateTime(Object value) {
        return ToDateTime(value, (IFormatProvider) null);
    }

    public static DateTime ToDateTime(Object value, IFormatProvider provider) {
        if (value == null) return new DateTime(0L);
        return ToConvertible(value).ToDateTime_IConvertible(provider);
    }

    // ---- ToString ----
    public static String ToString(int value) { return Int32.ToString(value, (IFormatProvider) null); }
    public static String ToString(long value) { return Int64.ToString(value, (IFormatProvider) null); }
    public static String ToString(double value) { return DOuble.ToString(value, (IFormatProvider) null); }
    public static String ToString(Decimal value) { return value.ToString((IFormatProvider) null); }

    public static String ToString(Object value) {
        return ToString(value, (IFormatProvider) null);
    }

    /** null gives ""; IFormattable and IConvertible values use the provider. */
    public static String ToString(Object value, IFormatProvider provider) {
        // Strings come back unchanged; IConvertible is tried before IFormattable, so a value
        // implementing both uses ToString_IConvertible.
        if (value == null) return "";
        if (value instanceof String) return (String) value;
        if (value instanceof IConvertible) return ((IConvertible) value).ToString_IConvertible(provider);
        if (value instanceof IFormattable) return ((IFormattable) value).ToString_IFormattable(null, provider);
        if (value instanceof object) return ((object) value).ToString();
        // Remaining Java objects, such as boxes, use the provider when JavaToNet yields an
        // IConvertible; anything else falls back to Java's toString.
        Object o = ValueType.JavaToNet(value);
        if (o instanceof IConvertible) return ((IConvertible) o).ToString_IConvertible(provider);
        return value.toString();
    }

    /** Bases 2, 8 and 16 write the bit pattern of the width; base 10 writes the signed value. */
    static String ToStringBase(long value, long mask, int toBase) {
        // Base 10 ignores the mask and keeps the sign: ToString(-1, 10) gives "-1", ToString(-1,
        // 16) gives "ffffffff" and ToString(5, 2) gives "101".
        if (toBase == 10) return Long.toString(value);
        if (toBase != 2 && toBase != 8 && toBase != 16) throw new ArgumentException("Invalid Base.");
        return Long.toUnsignedString(value & mask, toBase);
    }

    public static String ToString(int value, int toBase) { return ToStringBase(value, 0xFFFFFFFFL, toBase); }

    // ---- Base64 ----
    public static String ToBase64String_U0(byte[] inArray) {
        if (inArray == null) throw new ArgumentNullException("inArray");
        // This is the basic Base64 encoder: standard alphabet, '=' padding and no line breaks.
        return java.util.Base64.getEncoder().encodeToString(inArray);
    }

    public static String ToBase64String_U0(byte[] inArray, int offset, int length) {
        if (inArray == null) throw new ArgumentNullException("inArray");
        // Comparing against inArray.length - length avoids the int overflow that offset + length
        // could reach; for a 10-byte array, offset 8 with length 3 fails because 8 > 7.
        if (offset < 0 || length < 0 || offset > inArray.length - length) throw new ArgumentOutOfRangeException("offset");
        byte[] part = new byte[length];
        System.arraycopy(inArray, offset, part, 0, length);
        return ToBase64String_U0(part);
    }

    /** Writes the Base64 text of the bytes into outArray and returns the number of chars written. */
    public static int ToBase64CharArray_U0(byte[] inArray, int offsetIn, int length, char[] outArray, int offsetOut) {
        if (outArray == null) throw new ArgumentNullException("outArray");
        String s = ToBase64String_U0(inArray, offsetIn, length);
        // The room is checked against the encoded length: 3 bytes encode to 4 chars, so outArray
        // needs 4 free places from offsetOut.
        if (offsetOut < 0 || offsetOut > outArray.length - s.length()) throw new ArgumentOutOfRangeException("offsetOut");
        s.getChars(0, s.length(), outArray, offsetOut);
        return s.length();
    }

    /** White space is skipped; any other character outside Base64 is a FormatException. */
    public static byte[] FromBase64String(String s) {
        if (s == null) throw new ArgumentNullException("s");
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // Only space, tab, CR and LF are dropped; other white space reaches the decoder and is
            // rejected there.
            if (c != ' ' && c != '\t' && c != '\r' && c != '\n') sb.append(c);
        }
        // The length is checked after stripping: "QQ=" with 3 chars fails here, while "QQ=="
        // decodes to one byte.
        if (sb.length() % 4 != 0) throw new FormatException("Invalid length for a Base-64 char array.");
        try {
            // The basic decoder rejects characters outside the alphabet and misplaced padding, and
            // both surface as FormatException.
            return java.util.Base64.getDecoder().decode(sb.toString());
        } catch (IllegalArgumentException e) {
            throw new FormatException("Invalid character in a Base-64 string.");
        }
    }

    public static byte[] FromBase64CharArray(char[] inArray, int offset, int length) {
        if (inArray == null) throw new ArgumentNullException("inArray");
        if (offset < 0 || length < 0 || offset > inArray.length - length) throw new ArgumentOutOfRangeException("offset");
        // The same bounds rule as in ToBase64String_U0 applies before decoding.
        return FromBase64String(new String(inArray, offset, length));
    }

    // ---- type codes and ChangeType ----
    public static TypeCode GetTypeCode(Object value) {
        if (value == null) return TypeCode.Empty;
        // String is checked before IConvertible, so a Java String reports String without being
        // wrapped.
        if (value instanceof String) return TypeCode.String;
        if (value instanceof IConvertible) return ((IConvertible) value).GetTypeCode_IConvertible();
        Object o = ValueType.JavaToNet(value);
        if (o instanceof IConvertible) return ((IConvertible) o).GetTypeCode_IConvertible();
        // Anything that is not convertible reports Object.
        return TypeCode.Object;
    }

    public static boolean IsDBNull(Object value) {
        if (value == DBNull.Value) return true;
        // Besides the DBNull.Value instance, any IConvertible whose type code has DBNull's value__
        // counts.
        return value instanceof IConvertible && ((IConvertible) value).GetTypeCode_IConvertible().value__ == TypeCode.DBNull.value__;
    }

    public static Object ChangeType(Object value, Type conversionType) {
        // With no provider given, the current culture is used.
        return ChangeType(value, conversionType, CultureInfo.get_CurrentCulture());
    }

    /** A value already of the type comes back as is; others go through IConvertible.ToType. */
    public static Object ChangeType(Object value, Type conversionType, IFormatProvider provider) {
        if (conversionType == null) throw new ArgumentNullException("conversionType");
        if (value == null) return null;
        // A value that is already of the target type comes back as the same object, with no
        // conversion.
        if (conversionType.IsInstanceOfType(value)) return value;
        // Rejects objects that are neither IConvertible, String nor Character and that JavaToNet
        // leaves unchanged, before ToConvertible is reached.
        if (!(value instanceof IConvertible) && !(value instanceof String) && ValueType.JavaToNet(value) == value && !(value instanceof Character))
            throw new InvalidCastException("Object must implement IConvertible.");
        return ToConvertible(value).ToType_IConvertible(conversionType, provider);
    }

    /**
     * The common ToType of the base types: picks the conversion by the target type's name and
     * returns the value-type peer (a java String for System.String).
     */
    public static Object DefaultToType(IConvertible value, Type targetType, IFormatProvider provider) {
        if (targetType == null) throw new ArgumentNullException("targetType");
        if (targetType.IsInstanceOfType(value)) return value;
        // Dispatch is by full name, so only the System types listed below convert; any other
        // target throws.
        String name = targetType.get_FullName();
        if (name.equals("System.Boolean")) return new BOolean(value.ToBoolean_IConvertible(provider));
        if (name.equals("System.Char")) return new Char(value.ToChar_IConvertible(provider));
        if (name.equals("System.SByte")) return new SByte(value.ToSByte_IConvertible(provider));
        if (name.equals("System.Byte")) return new BYte(value.ToByte_IConvertible(provider));
        if (name.equals("System.Int16")) return new Int16(value.ToInt16_IConvertible(provider));
        if (name.equals("System.UInt16")) return new UInt16(value.ToUInt16_IConvertible(provider));
        if (name.equals("System.Int32")) return new Int32(value.ToInt32_IConvertible(provider));
        if (name.equals("System.UInt32")) return new UInt32(value.ToUInt32_IConvertible(provider));
        if (name.equals("System.Int64")) return new Int64(value.ToInt64_IConvertible(provider));
        if (name.equals("System.UInt64")) return new UInt64(value.ToUInt64_IConvertible(provider));
        if (name.equals("System.Single")) return new Single(value.ToSingle_IConvertible(provider));
        if (name.equals("System.Double")) return new DOuble(value.ToDouble_IConvertible(provider));
        // Decimal and DateTime come back exactly as the IConvertible methods return them, with no
        // further peer wrapping.
        if (name.equals("System.Decimal")) return value.ToDecimal_IConvertible(provider);
        if (name.equals("System.DateTime")) return value.ToDateTime_IConvertible(provider);
        // A Java String is returned for System.String, not a peer.
        if (name.equals("System.String")) return value.ToString_IConvertible(provider);
        if (name.equals("System.Object")) return value;
        // The message names the source by its .NET full name, taken from the value's Java class.
        throw new InvalidCastException("Invalid cast from '" + Type.GetType(value.getClass()).get_FullName() + "' to '" + name + "'.");
    }
}
