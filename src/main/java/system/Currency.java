/*
 * Represents a fixed-point money amount as a long holding the amount times 10000, so four decimal
 * digits are kept exactly. Constructors and the conversion helpers scale integer inputs after a
 * range check, while float, double and Decimal inputs go through Decimal.ToCurrency; the (long,
 * int) constructor adopts an already scaled value. Addition and subtraction stay in long
 * arithmetic with sign-based overflow checks, whereas multiplication, division, parsing and
 * formatting work on the Decimal produced by ToDecimal. The op_ methods give operator semantics by
 * delegating to the named static methods.
 */
package system;

import system.Globalization.NumberFormatInfo;
import system.Globalization.NumberStyles;

public final class Currency extends ValueType implements IComparable, IFormattable {
    public static final String AN_iNET = "mscorlib";
    /**
     * Empty and Zero hold equal values but are distinct objects, so compare them with Equals or
     * the value field, not with ==.
     */
    public static final Currency Empty = new Currency(0L);
    public static final Currency MaxValue;
    public static final Currency MinusOne = new Currency(-1L);
    public static final Currency MinValue;
    public static final Currency One = new Currency(1L);
    public static final Currency Zero = new Currency(0L);
    /**
     * Four decimal places: 1.0 is stored as 10000, and 0.0001 as 1.
     */
    protected static final long Scale = 10000;
    /**
     * These are the largest magnitudes whose product with Scale still fits a long: 922337203685477
     * * 10000 = 9223372036854770000, below Long.MAX_VALUE.
     */
    private static final long MinLong = -922337203685477L;
    private static final long MaxLong = 922337203685477L;
    // Amount multiplied by Scale
    public long value;

    static{
        // The extremes use the scaled constructor, so MaxValue is 922337203685477.5807 and
        // MinValue is -922337203685477.5808, beyond what the long constructor accepts.
        MaxValue = new Currency(Long.MAX_VALUE,0);
        MinValue = new Currency(Long.MIN_VALUE,0);
    }

    /**
     * Scales a whole-unit count, e.g. 5 becomes 50000; values outside MinLong..MaxLong throw
     * OverflowException instead of wrapping.
     */
    public Currency(long lo){
        if(lo >= MinLong && lo <= MaxLong){
            this.value = lo*Scale;
            return;
        }
        throw new OverflowException();
    }

    /**
     * Leaves value at 0; Round and Truncate create instances this way and then set the field
     * directly.
     */
    public Currency(){
    }

    public Currency(float f){ this((double)f);}

    /**
     * A double goes through Decimal, so any rounding to four places is decided by
     * Decimal.ToCurrency.
     */
    public Currency(double d){ this(new Decimal(d));}

    public Currency(Decimal value){
        this.value = Decimal.ToCurrency(value).value;
    }

    /**
     * An int times the long Scale is computed in long, and the widest int, 2147483647, gives
     * 21474836470000, so no range check is needed.
     */
    public Currency(int value){ this.value = value*Scale;}

    // Takes an already scaled value as is
    public Currency(long value, int scaled)
    {
        // The int argument only selects this overload and is never read.
        this.value = value;
    }

    /**
     * Long.MIN_VALUE has no positive counterpart in a long, so its absolute value saturates to
     * MaxValue, one unit (0.0001) below the true magnitude, rather than throwing as Negate does.
     */
    public static Currency Abs(Currency value)
    {
        if (value.value >= 0L)
            return value;
        if (value.value == Long.MIN_VALUE)
            return MaxValue;
        else
            return new Currency(-value.value, 0);
    }

    /**
     * Overflow shows as a wrapped sum whose sign differs from that of two like-signed operands;
     * e.g. MaxValue plus One wraps negative and throws. Operands of opposite sign cannot overflow.
     */
    public static Currency Add(Currency c1, Currency c2)
    {
        boolean sign1 = c1.value<0;
        boolean sign2 = c2.value<0;
        long c =  c1.value + c2.value;
        if ((sign1 == sign2) && ((sign1 && c > 0) || (!sign1 && c < 0)))
            throw new OverflowException();
        return new Currency(c ,0);
    }

    public static int Compare(Currency c1, Currency c2)
    {
        if (c1.value == c2.value)
            return 0;
        return c1.value <= c2.value ? -1 : 1;
    }

    /**
     * A null argument ranks below every Currency; a non-Currency argument throws ArgumentException
     * rather than being compared.
     */
    public int CompareTo(Object value)
    {
        if (value == null)
            return 1;
        else if (value instanceof Currency)
            return Compare(this, (Currency)value);
        else
            throw new ArgumentException("Arg_MustBeCurrency");
    }

    public int CompareTo_IComparable(Object value)
    {
        return CompareTo(value);
    }

    /**
     * Both operands become Decimal so the quotient keeps its fraction; op_Division_Currency
     * narrows it back.
     */
    public static Decimal Divide(Currency c1, Currency c2)
    {
        return Decimal.Divide(ToDecimal(c1), ToDecimal(c2));
    }

    public static boolean Equals(Currency c1, Currency c2)
    {
        return c1.value == c2.value;
    }

    public boolean Equals(Object value)
    {
        if (value == null)
            return false;
        if (value instanceof Currency)
            return this.value == ((Currency)value).value;
        else
            return false;
    }

    /**
     * Java's long division truncates toward zero, so a negative remainder means the quotient must
     * step down by one: -1.5 (value -15000) gives q = -1 with remainder -5000, then q = -2, i.e.
     * -2.0000. Positive values and whole negative values keep the truncated quotient.
     */
    public static Currency Floor(Currency value)
    {
        long q = value.value/Scale;
        if (value.value % Scale < 0)
            q--;
        return new Currency(q*Scale,0);
    }

    public static String Format(Currency value, String format)
    {
        return Format(value,format,null);
    }

    /**
     * A null info falls back to the current NumberFormatInfo; the formatting itself runs on the
     * Decimal equivalent.
     */
    public static String Format(Currency value, String format, NumberFormatInfo info)
    {
        if(info == null)
            info = NumberFormatInfo.get_CurrentInfo();
        return number.FormatDecimal(ToDecimal(value),format,info);
    }

    /**
     * The argument is taken as an already scaled amount, so FromOACurrency and ToOACurrency
     * round-trip the raw long unchanged.
     */
    public static Currency FromOACurrency(long cy)
    {
        return new Currency(cy, 0);
    }

    public static Currency FromString(String s)
    {
        return Parse(s, NumberStyles.Currency, NumberFormatInfo.get_CurrentInfo());
    }

    /**
     * Folds the 64-bit value into 32 bits by XOR of its low and high halves, consistent with
     * Equals comparing value alone.
     */
    public int GetHashCode()
    {
        return (int)value ^ (int)(value>>32);
    }

    /**
     * On a tie the first argument is returned, as in Min.
     */
    public static Currency Max(Currency c1, Currency c2)
    {
        return c1.value < c2.value ? c2 :c1;
    }

    public static Currency Min(Currency c1, Currency c2)
    {
        return c1.value > c2.value ? c2 : c1;
    }

    public static Decimal Multiply(Currency c1, Currency c2)
    {
        return Decimal.Multiply(ToDecimal(c1), ToDecimal(c2));
    }

    /**
     * Long.MIN_VALUE would negate to itself, so it is rejected with OverflowException.
     */
    public static Currency Negate(Currency c)
    {
        if (c.value == Long.MIN_VALUE)
            throw new OverflowException();
        return new Currency(-c.value,0);
    }

    public static Currency Parse(String s)
    {
        return Parse(s, NumberStyles.Currency, null);
    }

    public static Currency Parse(String s, NumberStyles style)
    {
        return Parse(s, style, null);
    }

    public static Currency Parse(String s, NumberStyles style, NumberFormatInfo info)
    {
        if(info == null)
            info = NumberFormatInfo.get_CurrentInfo();
        // Parsing yields a Decimal first; Decimal.ToCurrency then narrows it to four places and
        // the Currency range.
        Decimal d = number.ParseDecimal(s,style,info);
        return Decimal.ToCurrency(d);
    }

    /**
     * Each case cuts the scaled value to a multiple of 10^(4 - decimals) by integer division and
     * re-multiplication (0x2710 is 10000, 0x3e8 is 1000), which truncates toward zero: 1.2399
     * (12399) with decimals 2 gives 12300, i.e. 1.23, and -1.2399 gives -1.23. Decimals outside
     * 0..4 throw ArgumentOutOfRangeException.
     */
    public static Currency Round(Currency value, int decimals)
    {
        int i = decimals;
        if(i >= 0 && i <=4){
            Currency ct = new Currency();
            switch (i)
            {
                case 0:
                    ct.value = value.value / 0x2710L * 0x2710L;
                    break;

                case 1:
                    ct.value = value.value / 0x3e8L * 0x3e8L;
                    break;

                case 2:
                    ct.value = value.value / 100L * 100L;
                    break;

                case 3:
                    ct.value = value.value / 10L * 10L;
                    break;

                case 4:
                    ct.value = value.value;
                    break;
            }
            return ct;
        }
        throw new ArgumentOutOfRangeException("decimals");
    }

    public static Currency Subtract(Currency c1, Currency c2)
    {
        boolean sign1 = c1.value < 0;
        boolean sign2 = c2.value < 0;
        // Only operands of different sign can overflow; the result must then share c1's sign, so a
        // positive c when c1 is negative, or a negative c when c1 is non-negative, means the
        // difference wrapped.
        long c =  c1.value - c2.value;
        if ((sign1 != sign2) && ((sign1 && c > 0) || (!sign1 && c < 0)))
            throw new OverflowException();
        return new Currency(c,0);
    }

    /**
     * Splits the magnitude into low and high 32-bit words and passes them with the sign and scale
     * 4, so the Decimal's integer counts ten-thousandths; e.g. -2.5 (value -25000) becomes
     * magnitude 25000, negative, scale 4.
     */
    public static Decimal ToDecimal(Currency c)
    {
        long cy = c.value;
        if(cy == 0)
            return new Decimal(0);

        boolean isneg = cy < 0;
        if(cy < 0)
            cy = -cy;
        return new Decimal((int)(cy&0xffffffff),(int)((cy>>>32)&0xffffffff),0,isneg,(byte)4);
    }

    public static double ToDouble(Currency c)
    {
        return ((double)(c.value)) / 10000D;
    }

    public static int ToInt32(Currency c)
    {
        // The bounds are Integer.MIN_VALUE and Integer.MAX_VALUE times Scale, checked on the raw
        // value; inside them the division truncates toward zero, e.g. -2.7 (-27000) gives -2.
        if(c.value >= -21474836480000L && c.value <= 21474836470000L)
            return (int)(c.value/Scale);
        throw new OverflowException("Overflow_Int32");
    }

    public static long ToInt64(Currency c)
    {
        // No range check is needed because any long divided by 10000 fits a long; fractions
        // truncate toward zero.
        return c.value / Scale;
    }

    public long ToOACurrency()
    {
        return value;
    }

    public static float ToSingle(Currency c)
    {
        return (float)((double)c.value / 10000D);
    }

    public String ToString()
    {
        return ToString(this, null, null);
    }

    public static String ToString(Currency c)
    {
        return ToString(c, null, null);
    }

    public String ToString(String format, IFormatProvider provider)
    {
        return ToString(this, format, provider);
    }

    public String ToString_IFormattable(String format, IFormatProvider provider)
    {
        return ToString(format, provider);
    }

    public static String ToString(Currency c, String format, IFormatProvider provider)
    {
        // GetInstance resolves the provider to a NumberFormatInfo; the format string, null
        // included, is passed on to Format unchanged.
        NumberFormatInfo info = NumberFormatInfo.GetInstance(provider);
        return Format(c, format, info);
    }

    public static long ToUInt32(Currency c)
    {
        // Returns long because Java has no unsigned 32-bit type; the upper bound is 4294967295
        // times Scale.
        if(c.value >= 0L && c.value <= 42949672950000L)
            return c.value / Scale;
        throw new OverflowException("Overflow_UInt32");
    }

    public static long ToUInt64(Currency c) throws exception
    {
        if(c.value < 0)
            throw new OverflowException("Overflow_UInt64");
        return c.value / Scale;
    }

    public static Currency Truncate(Currency c)
    {
        // Drops the fraction toward zero, so -1.5 becomes -1.0, whereas Floor gives -2.0.
        Currency ct = new Currency();
        ct.value = c.value / Scale * Scale;
        return ct;
    }

    public static Currency op_Addition_Currency(Currency c1, Currency c2)
    {
        return Add(c1, c2);
    }

    public static Currency op_Decrement_Currency(Currency value)
    {
        // Steps by One, i.e. 1.0 (raw 10000), with Subtract's overflow check.
        return Subtract(value, One);
    }

    public static Currency op_Division_Currency(Currency c1, Currency c2)
    {
        // The Decimal quotient is narrowed back by Decimal.ToCurrency, which decides what happens
        // to digits past the fourth place.
        return op_Explicit_Currency(Divide(c1, c2));
    }

    public static boolean op_Equality_Boolean(Currency c1, Currency c2)
    {
        return c1.value==c2.value;
    }

    public static long op_Explicit_Int64(Currency value)
    {
        return ToInt64(value);
    }

    public static Currency op_Explicit_Currency(long value)
    {
        return new Currency(value);
    }

    public static Currency op_Explicit_Currency_U0(long value)
    {
        // Uses the same range-checked long constructor as the signed overload.
        return new Currency(value);
    }

    public static Currency op_Explicit_Currency(float value)
    {
        return new Currency(value);
    }

    public static Currency op_Explicit_Currency(double value)
    {
        return new Currency(value);
    }

    public static Currency op_Explicit_Currency(Decimal value)
    {
        return Decimal.ToCurrency(value);
    }

    public static short op_Explicit_Byte(Currency value)
    {
        // The bounds are built as Currency 0 and 255 ((byte)-1 masked by the unsigned byte
        // overload) and compared on the full amount, so 255.5 throws although it would truncate to
        // 255; the result is a short because Java's byte is signed.
        if (op_LessThan_Boolean(value, op_Implicit_Currency((short)0)) || op_GreaterThan_Boolean(value, op_Implicit_Currency_U0((byte)-1)))
            throw new OverflowException("Overflow_Byte");
        return (short) ToInt32(value);
    }

    public static byte op_Explicit_SByte(Currency value)
    {
        // Bounds are -128 and 127, compared on the full amount before truncation.
        if (op_LessThan_Boolean(value, op_Implicit_Currency((byte)-128)) || op_GreaterThan_Boolean(value, op_Implicit_Currency((byte)127)))
            throw new OverflowException("Overflow_Byte");
        return (byte) ToInt32(value);
    }

    public static short op_Explicit_Int16(Currency value)
    {
        if (op_LessThan_Boolean(value, op_Implicit_Currency(Short.MIN_VALUE)) || op_GreaterThan_Boolean(value, op_Implicit_Currency(Short.MAX_VALUE)))
            throw new OverflowException("Overflow_Byte");
        return (short)ToInt32(value);
    }

    public static int op_Explicit_UInt16(Currency value)
    {
        // Bounds 0 and 65535 are compared as raw scaled values; the int return type holds the
        // unsigned 16-bit range.
        if (value.value < new Currency(0L).value || value.value > new Currency(0xffffL).value)
            throw new OverflowException("Overflow_Byte");
        return ToInt32(value);
    }

    public static int op_Explicit_Int32(Currency value)
    {
        return ToInt32(value);
    }

    public static float op_Explicit_Single(Currency value)
    {
        return ToSingle(value);
    }

    public static double op_Explicit_Double(Currency value)
    {
        return ToDouble(value);
    }

    public static boolean op_GreaterThan_Boolean(Currency c1, Currency c2)
    {
        return c1.value > c2.value;
    }

    public static boolean op_GreaterThanOrEqual_Boolean(Currency c1, Currency c2)
    {
        return c1.value >= c2.value;
    }

    public static Currency op_Implicit_Currency(int value)
    {
        return new Currency(value);
    }

    public static Currency op_Implicit_Currency_U0(int value)
    {
        // Masks the int to its unsigned 32-bit value, so -1 becomes 4294967295 before scaling.
        return new Currency(value & 0xffffffffL);
    }

    public static Currency op_Implicit_Currency(short value)
    {
        return new Currency(value);
    }

    public static Currency op_Implicit_Currency(char value)
    {
        // The char's code unit widens to int, selecting the int constructor.
        return new Currency(value);
    }

    public static Currency op_Implicit_Currency(long value)
    {
        // Even this implicit conversion is range-checked by the long constructor and throws
        // OverflowException beyond ±922337203685477.
        return new Currency(value);
    }

    public static Currency op_Implicit_Currency(byte value)
    {
        return new Currency(value);
    }

    public static Currency op_Implicit_Currency_U0(byte value)
    {
        // Masking makes (byte)-1 into 255, as an unsigned byte.
        return new Currency(value & 0xff);
    }

    public static Currency op_Increment_Currency(Currency value)
    {
        return Add(value, One);
    }

    public static boolean op_Inequality_Boolean(Currency c1, Currency c2)
    {
        return c1.value!=c2.value;
    }

    public static boolean op_LessThan_Boolean(Currency c1, Currency c2)
    {
        return c1.value < c2.value;
    }

    public static boolean op_LessThanOrEqual_Boolean(Currency c1, Currency c2)
    {
        return c1.value <= c2.value;
    }

    public static Currency op_Multiply_Currency(Currency c1, Currency c2)
    {
        return op_Explicit_Currency(Multiply(c1, c2));
    }

    public static Currency op_Subtraction_Currency(Currency c1, Currency c2)
    {
        return Subtract(c1, c2);
    }

    public static Currency op_UnaryNegation_Currency(Currency value)
    {
        return Negate(value);
    }

    public static Currency op_UnaryPlus_Currency(Currency value)
    {
        // Returns the same instance, not a copy, so changes to its public value field are seen by
        // both references.
        return value;
    }
}
