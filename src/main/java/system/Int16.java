package system;

import system.Globalization.NumberFormatInfo;
import system.Globalization.NumberStyles;

/**
 * This class provides run-time access to the CLI primitive type Int16.  The <see cref="Int16"/> class is the CLI
 * implementation of a signed, 16bit type that ranges from -32,768 to 32,767.
 */

public final class Int16 extends ValueType implements IComparable, IFormattable, IConvertible {

    public static final String AN_iNET = "mscorlib";

    //~ Instance Fields -------------------------------------------------------

    /** The wrapped <see cref="short"/> value of the current instance. */
    public short value;

    //~ Static Fields ---------------------------------------------------------

    /** The largest value possible for an <see cref="Int16"/>. */
    public static final short MaxValue = 32767;

    /** The smallest value possible for an <see cref="Int16"/>. */
    public static final short MinValue = -32768;

    /** An empty <see cref="Int16"/> type, always zero. */
    public static final short Empty = 0;

    //~ Constructors ----------------------------------------------------------

    /**
     * Constructs an <see cref="Int16"/> instance, initializing <see cref="value"/> to zero.
     */
    public Int16() {
        this.value = (short) 0;
    }

    /**
     * Constructs an <see cref="Int16"/> instance, initializing <see cref="value"/> to the supplied <see cref="short"/>.
     * 
     * @param Value The <see cref="short"/> value to wrap.
     */
    public Int16(final short Value) {
        this.value = Value;
    }

    //~ Methods ---------------------------------------------------------------

    public int CompareTo(Object obj) {
        return CompareTo(value, obj);
    }

    /**
     * Interface entry point; it has the same null and type rules as CompareTo.
     */
    public int CompareTo_IComparable(Object obj) {
        return CompareTo(obj);
    }

    /**
     * Compares a <see cref="short"/> with an object.
     * 
     * @param Value The <see cref="short"/> to compare.
     * @param obj   The <see cref="System.Object"/> to compare to.
     * 
     * @return The relative order of the objects being compared.
     * 
     * @throws ArgumentException Thrown if <code>obj</code> is not <see langword="null"/> and is not an instance of an <see cref="Int16"/>.
     */
    public static int CompareTo(final short Value, final Object obj) {
        // A null object orders below every value.
        if (obj == null)
            return (1);

        if (obj instanceof Int16) {
            // The result is a difference, not -1, 0 or 1, so callers may test only its sign.
            // Widening to int keeps it exact: -32768 against 32767 gives -65535.
            return (((int) Value) - ((Int16) obj).value);
        }

        throw new ArgumentException("Object must be of type Int16.");
    }

    public boolean Equals(Object obj) {
        return Equals(value, obj);
    }

    /**
     * Verifies whether or not the two objects are "equal".
     * 
     * @param Value The <see cref="short"/> representation of one side of the comparison.
     * @param obj   The <see cref="System.Object"/> to compare to.
     * 
     * @return A <see langword="bool"/> indicating the result of the comparison.
     */
    public static boolean Equals(final short Value, final Object obj) {
        // Only an Int16 box can be equal; a UInt16 holding the same bits is not.
        return ((obj instanceof Int16)
            ? (Value == ((Int16) obj).value)
            : false);
    }

    public TypeCode GetTypeCode() {
        return (GetTypeCode(value));
    }

    public TypeCode GetTypeCode_IConvertible() {
        return GetTypeCode();
    }

    /**
     * <p>
     * Static counterpart of <code>GetTypeCode()</code>, like the other <code>GetTypeCode()</code>
     * static members contained in the System namespace.
     * </p>
     * <p>
     * Always returns <see cref="System.TypeCode.Int16"/>.
     * </p>
     * 
     * @param Value The <see cref="short"/> representation to get the <see cref="TypeCode"/> for.
     *
     * @return <see cref="TypeCode.Int16"/>
     */
    public static TypeCode GetTypeCode(final short Value) {
        return (TypeCode.Int16);
    }

    public int GetHashCode() {
        return GetHashCode(value);
    }

    public static int GetHashCode(final short Value) {
        // The value is copied into the high half: 5 gives 0x00050005 = 327685. A negative value
        // sign-extends, so -2 hashes to -2.
        return (Value | (Value << 16));
    }

    /**
     * <p>
     * Returns the value of the provided string as a <see cref="short"/>.
     * </p>
     * 
     * @param s The <see cref="System.String"/> to parse.
     * 
     * @return The <see cref="short"/> obtained from parsing <code>s</code>.
     */
    public static short Parse(final String s) {
        // Defaults to NumberStyles.Integer and a null provider.
        return Parse(s, NumberStyles.Integer, null);
    }

public static short Parse(String s, NumberStyles style, IFormatProvider provider)
{
    int result;
    NumberFormatInfo.ValidateParseStyle(style);
    result = number.ParseInt32(s, style, number.GetNumberFormatInfo(provider));
    // With bit 0x200 set in the style, any result up to 65535 is accepted and wraps into the
    // short, so 65535 returns -1. Otherwise the result must lie in -32768..32767 or
    // OverflowException is thrown.
    if((style.value__ & 0x200) != 0 && result <= 65535)
        return (short)result;
    if(result < -32768 || result > 32767)
        throw new OverflowException("Value was either too large or too small for an Int16.");
    else
        return (short)(result & 0xffff);
}

    public static short Parse(String s, NumberStyles style) {
        return Parse(s, style, null);
    }

    public static short Parse(String s, IFormatProvider provider) {
        return Parse(s, NumberStyles.Integer, provider);
    }

    //~ Explicitly Implemented Interface Members ------------------------------

    /**
     * Returns the <see cref="bool"/> representation of the value of the current instance,
     * as given by <see cref="Convert.ToBoolean"/>.
     * 
     * @param provider An <see cref="IFormatProvider"/>; not used in this conversion.
     * 
     * @return A <see langword="bool"/> representation of the value of this instance.
     */
    public boolean ToBoolean_IConvertible(final IFormatProvider provider) {
        return ToBoolean(value, provider);
    }

    /**
     * <p>
     * Utility method that returns the boolean equivalent of the provided short,
     * as given by <see cref="Convert.ToBoolean"/>.
     * </p>
     * 
     * @param Value    The value as a <see cref="short"/> to get the <see cref="bool"/> equivalent of.
     * @param provider
     *                 An <see cref="IFormatProvider"/>; not used in this conversion.
     * 
     * @return A <see langword="bool"/> representation of <code>Value</code>.
     */
public static boolean ToBoolean(final short Value, final IFormatProvider provider) {
    // The To... conversions down to ToUInt64, except ToType, ignore provider and leave range and
    // failure handling to Convert.
    return Convert.ToBoolean(Value);
}

public byte ToByte_IConvertible(final IFormatProvider provider) {
    return ToByte(value, provider);
}

    /**
     * ToByte and ToSByte both return Java's signed byte, so a Byte result above 127 reads as
     * negative here.
     */
    public static byte ToByte(final short Value, final IFormatProvider provider) {
        return Convert.ToByte(Value);
    }

    public char ToChar_IConvertible(final IFormatProvider provider) {
        return ToChar(value, provider);
    }

    public static char ToChar(final short Value, final IFormatProvider provider) {
        return Convert.ToChar(Value);
    }

    public DateTime ToDateTime_IConvertible(final IFormatProvider provider) {
        return ToDateTime(value, provider);
    }

    public static DateTime ToDateTime(final short Value, final IFormatProvider provider) {
        // No DateTime conversion exists; every call throws, whatever the value.
        throw new InvalidCastException();
    }

    public Decimal ToDecimal_IConvertible(final IFormatProvider provider) {
        return ToDecimal(value, provider);
    }

    public static Decimal ToDecimal(final short Value, final IFormatProvider provider) {
        return Convert.ToDecimal(Value);
    }

    public double ToDouble_IConvertible(final IFormatProvider provider) {
        return ToDouble(value, provider);
    }

    public static double ToDouble(final short Value, final IFormatProvider provider) {
        return Convert.ToDouble(Value);
    }

    public short ToInt16_IConvertible(final IFormatProvider provider) {
        return ToInt16(value, provider);
    }

    /**
     * Utility method that returns the provided short.
     * 
     * @param value    The value to convert.
     * @param provider 
     *                 Not used for this conversion.
     * 
     * @return The provided short.
     */
    public static short ToInt16(final short value, final IFormatProvider provider) {
        return Convert.ToInt16(value);
    }

    public int ToInt32_IConvertible(final IFormatProvider provider) {
        return ToInt32(value, provider);
    }

    public static int ToInt32(final short value, final IFormatProvider provider) {
        return Convert.ToInt32(value);
    }

    public long ToInt64_IConvertible(final IFormatProvider provider) {
        return ToInt64(value, provider);
    }

    public static long ToInt64(final short value, final IFormatProvider provider) {
        return Convert.ToInt64(value);
    }

    public byte ToSByte_IConvertible(final IFormatProvider provider) {
        return ToSByte(value, provider);
    }

    public static byte ToSByte(final short value, final IFormatProvider provider) {
        return Convert.ToSByte(value);
    }

    public float ToSingle_IConvertible(final IFormatProvider provider) {
        return ToSingle(value, provider);
    }

    public static float ToSingle(final short value, final IFormatProvider provider) {
        return Convert.ToSingle(value);
    }

    public Object ToType_IConvertible(final Type conversionType, final IFormatProvider provider) {
        return ToType(value, conversionType, provider);
    }

    public static Object ToType(final short Value, final Type conversionType, final IFormatProvider provider) {
        // Boxed in a new Int16 so DefaultToType receives an object, not a bare short.
        return Convert.DefaultToType(new Int16(Value), conversionType, provider);
    }

    public short ToUInt16_IConvertible(final IFormatProvider provider) {
        return ToUInt16(value, provider);
    }

    public static short ToUInt16(final short Value, final IFormatProvider provider) {
        // The unsigned 16-bit result comes back in a signed short, and ToUInt32's in an int, so
        // values above the signed maximum read as negative.
        return Convert.ToUInt16(Value);
    }

    public int ToUInt32_IConvertible(final IFormatProvider provider) {
        return ToUInt32(value, provider);
    }

    public static int ToUInt32(final short Value, final IFormatProvider provider) {
        return Convert.ToUInt32(Value);
    }

    public long ToUInt64_IConvertible(final IFormatProvider provider) {
        return ToUInt64(value, provider);
    }

    public static long ToUInt64(final short Value, final IFormatProvider provider) {
        return Convert.ToUInt64(Value);
    }

    //~ Public Methods --------------------------------------------------------

    /**
     * <p>
     * Returns the <see cref="System.String"/> representation of the current short.
     * </p>
     * <strong>Usage</strong>
     * <blockquote><code>
     *   short   value;
     *   String  result;
     *   ...
     *   value   = 5;
     *       result  = value.ToString();      // = "5"
     *   ...
     * </code></blockquote>
     * 
     * @return The <see cref="System.String"/> representation of the value of this instance.
     */
    public String ToString() {
        return ToString(value);
    }

    /**
     * <p>
     * This method returns the <see cref="System.String"/> representation of the value of the provided
     * <paramref name="Value"/>.
     * </p>
     * 
     * @param Value    The <see cref="short"/> value to convert to a <see cref="System.String"/>.
     * 
     * @return The <see cref="System.String"/> representation of the supplied <paramref name="Value"/>.
     */
public static String ToString(final short Value) {
    return ToString(Value, null, null);
}

public String ToString(String format) {
    return ToString(value, format);
}

    public static String ToString(final short Value, final String format) {
        return ToString(Value, format, null);
    }

    /**
     * <p>
     * Returns the <see cref="System.String"/> representation of the current short using the supplied <paramref name="provider"/> as a formatting resource.
     * </p>
     * 
     * @param provider Information used to format the returning <see cref="System.String"/>
     *                 instance.
     * 
     * @return The <see cref="System.String"/> representation of the value of this instance.
     */
    public String ToString(IFormatProvider provider) {
        return ToString(value, provider);
    }

    public String ToString_IConvertible(IFormatProvider provider) {
        return ToString(provider);
    }

    public static String ToString(final short Value, final IFormatProvider provider) {
        return ToString(Value, null, provider);
    }

    public String ToString(String format, IFormatProvider provider) {
        return ToString(value, format, provider);
    }

    public String ToString_IFormattable(String format, IFormatProvider provider) {
        return ToString(format, provider);
    }

    /**
     * <p>
     * This method returns the <see cref="System.String"/> representation of the value of the provided
     * <paramref name="Value"/>, using the supplied <paramref name="format"/> and information from <paramref name="provider"/>.
     * </p>
     * 
     * @param Value    The <see cref="short"/> value to convert to a <see cref="System.String"/>.
     * @param format   The format string.
     * @param provider
     *                 Information used to format the returning <see cref="System.String"/>
     *                 instance.
     * 
     * @return The <see cref="System.String"/> representation of <paramref name="Value"/>.
     */
    public static String ToString(final short Value, final String format, final IFormatProvider provider) {
        // FormatLong gets both the signed decimal text and the 16-bit pattern as a non-negative
        // int; for -1 these are "-1" and 65535.
        return number.FormatLong(Integer.toString(Value), (int) Value & 0x0000ffff, format, number.GetNumberFormatInfo(provider));
    }

    public void assign(ValueType value) {
        if (value instanceof Int16) {
            this.value = ((Int16) value).value;
            return;
        } else if (value instanceof UInt16) {
            // The 16-bit value is copied unchanged, with no range check.
            this.value = ((UInt16) value).value;
            return;
        } else if (value instanceof Enum) {
            Enum e = (Enum) value;
            // Only an enum whose type field is 2 is taken, keeping the low 16 bits of value__. Any
            // other enum or value type reaches the InvalidCastException below.
            if (e.type == 2) {
                this.value = (short) (int) e.value__;
                return;
            }
        }
        throw new InvalidCastException("Specified cast is not valid.");
    }
}
