/*
 * Wraps a Java double as a value type with comparison, equality, hashing, parsing, formatting and
 * IConvertible conversions. Instance methods forward this.value to static overloads that take the
 * double directly, so both forms return the same results. Parsing and formatting both resolve
 * their IFormatProvider to a NumberFormatInfo through number.GetNumberFormatInfo and hand the work
 * to number.ParseDouble or number.FormatDouble. Parse also accepts the infinity and NaN symbols of
 * that NumberFormatInfo, and TryParse wraps Parse, turning any exception into a false result.
 */
package system;

import system.Globalization.NumberFormatInfo;
import system.Globalization.NumberStyles;

import utils.ByrefPtr;

public final class DOuble extends ValueType implements IComparable,IFormattable,IConvertible{
    public static final  String AN_iNET = "mscorlib";
    public static double MaxValue   = Double.MAX_VALUE;
    /**
     * Java's Double.MIN_VALUE is the smallest positive double, so the most negative value is the
     * negated maximum, and MIN_VALUE is used for Epsilon instead.
     */
    public static double MinValue   = -Double.MAX_VALUE;
    public static double Epsilon    = Double.MIN_VALUE;
    public static double NaN    = Double.NaN;
    public static double NegativeInfinity   = Double.NEGATIVE_INFINITY;
    public static double PositiveInfinity   = Double.POSITIVE_INFINITY;
    /**
     * The wrapped number; it can be changed in place after construction.
     */
    public double value;


    public DOuble(){
    }

    public DOuble(double d) {
        this.value =d;
    }

    public int CompareTo(Object obj){
        return DOuble.CompareTo(this.value,obj);
    }

    public int CompareTo_IComparable(Object other){
        return this.CompareTo(other);
    }

    /**
     * Orders null above every value and NaN below every number, while two NaNs compare equal; e.g.
     * CompareTo(NaN, DOuble(-Infinity)) is -1. Any non-null argument that is not a DOuble,
     * including a java.lang.Double, throws ArgumentException.
     */
    public static int CompareTo(double d, Object obj){
        if (obj == null) {
            return 1;
        }
        if(obj instanceof DOuble)
        {
            double dval = ((DOuble) obj).value;
            // NaN must be handled before the == test, because NaN == NaN is false in Java and
            // would fall through to the -1 branch.
            if (Double.isNaN(d) && Double.isNaN(dval)) {
                return 0;
            }
            if (Double.isNaN(d)) {
                return -1;
            }
            if (Double.isNaN(dval)) {
                return 1;
            }
            if (d == dval) {
                return 0;
            }
            return d > dval ? 1 : -1;
        }
        throw new ArgumentException("Object must be of type Double.");
    }

    @Override
    public boolean Equals(Object obj){
        return DOuble.Equals(this.value, obj);
    }

    /**
     * Returns false for null or any non-DOuble argument, and treats two NaNs as equal even though
     * == does not.
     */
    public static boolean Equals(double d, Object obj){
        if(obj instanceof DOuble)
        {
            double val = ((DOuble) obj).value;
            if (Double.isNaN(d) && Double.isNaN(val)) {
                return true;
            }
            return d == val;
        }
        return false;
    }

    @Override
    public int GetHashCode(){
        return GetHashCode(this.value);
    }

    /**
     * doubleToLongBits maps every NaN to one bit pattern, so all NaNs hash alike, matching Equals.
     */
    public static int GetHashCode(double d){
        long val = Double.doubleToLongBits(d);
        // Shift binds tighter than xor, so the high 32 bits are folded into the low 32 before the
        // cast keeps only the low half; e.g. 1.0 has bits 0x3FF0000000000000, giving 0x3FF00000 =
        // 1072693248.
        return (int) (val ^ val>>32);
    }

    public TypeCode GetTypeCode(){
        return GetTypeCode(this.value);

    }

    public TypeCode GetTypeCode_IConvertible(){
        return this.GetTypeCode();
    }

    public static TypeCode GetTypeCode(double d){
        return TypeCode.Double;
    }

    public static boolean IsInfinity(double d){
        return Double.isInfinite(d);
    }

    public static boolean IsNaN(double d){
        return Double.isNaN(d);
    }

    public static boolean IsNegativeInfinity(double d){
        return d == NegativeInfinity;
    }

    public static boolean IsPositiveInfinity(double d){
        return d == PositiveInfinity;
    }

    // 231 = Float | AllowThousands
    public static double Parse(String s){
        return DOuble.Parse(s, new NumberStyles (231L), null);
    }

    public static double Parse(String s, NumberStyles style){
        return DOuble.Parse(s, style, null);
    }

    public static double Parse(String s, IFormatProvider provider){
        return DOuble.Parse(s, new NumberStyles (231L), provider);
    }

    /**
     * number.ParseDouble is tried first; only if it throws FormatException are the special symbols
     * checked.
     */
    public static double Parse(String s, NumberStyles style, IFormatProvider provider){
        NumberFormatInfo info = number.GetNumberFormatInfo(provider);
        double result;
        try {
            result = number.ParseDouble(s, style, info);
        } catch (FormatException e) {
            // The symbols are matched against the trimmed text with case-sensitive String.equals,
            // so only an exact match is accepted.
            s = string.Trim(s);
            if (s.equals(info.get_PositiveInfinitySymbol()))
                return Double.POSITIVE_INFINITY;
            if (s.equals(info.get_NegativeInfinitySymbol()))
                return Double.NEGATIVE_INFINITY;
            if (s.equals(info.get_NaNSymbol()))
                return Double.NaN;
            // Rethrows the original FormatException when no special symbol matched; exceptions of
            // other types from ParseDouble propagate without the fallback.
            throw e;
        }
        return result;
    }

    public static boolean TryParse(String s, NumberStyles style, IFormatProvider provider, ByrefPtr result){
        return TryParse(s,style,provider,0.0,result);
    }

    /**
     * Any exception from Parse, including a null string or a bad style, is caught here.
     */
    public static boolean TryParse(String s, NumberStyles style, IFormatProvider provider, double d, ByrefPtr result){
        try {
            result.value=DOuble.Parse(s, style, provider);
        } catch (Exception e) {
            // On failure result.value is set to 0.0 rather than left untouched, so callers always
            // see a number after the call.
            result.value=0.0;
            return false;
        }
        return true;
    }

    public boolean ToBoolean_IConvertible(IFormatProvider provider){
        return DOuble.ToBoolean(this.value, provider);
    }

    public static boolean ToBoolean(double d, IFormatProvider provider){
        return Convert.ToBoolean(d);
    }

    public byte ToByte_IConvertible(IFormatProvider provider){
        return DOuble.ToByte(this.value,provider);
    }

    public static byte ToByte(double d, IFormatProvider provider){
        return Convert.ToByte(d);
    }

    public char ToChar_IConvertible(IFormatProvider provider){
        return DOuble.ToChar(this.value,provider);
    }

    /**
     * ToChar and ToDateTime always throw, whatever the value.
     */
    public static char ToChar(double d, IFormatProvider provider){
        throw new InvalidCastException("InvalidCast_FromTo");
    }

    public DateTime ToDateTime_IConvertible(IFormatProvider provider){
        return DOuble.ToDateTime(this.value,provider);
    }

    public static DateTime ToDateTime(double d, IFormatProvider provider){
        throw new InvalidCastException("InvalidCast_FromTo");
    }

    public Decimal ToDecimal_IConvertible(IFormatProvider provider){
        return DOuble.ToDecimal(this.value,provider);
    }

    public static Decimal ToDecimal(double d, IFormatProvider provider){
        return Convert.ToDecimal(d);
    }

    public double ToDouble_IConvertible(IFormatProvider provider){
        return DOuble.ToDouble(this.value,provider);
    }

    public static double ToDouble(double d, IFormatProvider provider){
        return d;
    }

    public short ToInt16_IConvertible(IFormatProvider provider){
        return DOuble.ToInt16(this.value,provider);
    }

    public static short ToInt16(double d, IFormatProvider provider){
        return Convert.ToInt16(d);
    }

    public int ToInt32_IConvertible(IFormatProvider provider){
        return DOuble.ToInt32(this.value,provider);
    }

    public static int ToInt32(double d, IFormatProvider provider){
        return Convert.ToInt32(d);
    }

    public long ToInt64_IConvertible(IFormatProvider provider){
        return DOuble.ToInt64(this.value,provider);
    }

    public static long ToInt64(double d, IFormatProvider provider){
        return Convert.ToInt64(d);
    }

    public byte ToSByte_IConvertible(IFormatProvider provider){
        return DOuble.ToSByte(this.value,provider);
    }

    public static byte ToSByte(double d, IFormatProvider provider){
        return Convert.ToSByte(d);
    }

    public float ToSingle_IConvertible(IFormatProvider provider){
        return DOuble.ToSingle(this.value,provider);
    }

    public static float ToSingle(double d, IFormatProvider provider){
        return Convert.ToSingle(d);
    }

    public Object ToType_IConvertible(Type type, IFormatProvider provider){
        return DOuble.ToType(this.value,type,provider);
    }

    /**
     * The double is wrapped in a new DOuble because DefaultToType takes the source as an object.
     */
    public static Object ToType(double d, Type type, IFormatProvider provider){
        return Convert.DefaultToType(new DOuble(d), type, provider);
    }

    public short ToUInt16_IConvertible(IFormatProvider provider){
        return DOuble.ToUInt16(this.value,provider);
    }

    public static short ToUInt16(double d, IFormatProvider provider){
        return Convert.ToUInt16(d);
    }

    public int ToUInt32_IConvertible(IFormatProvider provider){
        return DOuble.ToUInt32(this.value,provider);
    }

    public static int ToUInt32(double d, IFormatProvider provider){
        return Convert.ToUInt32(d);
    }

    public long ToUInt64_IConvertible(IFormatProvider provider){
        return DOuble.ToUInt64(this.value,provider);
    }

    public static long ToUInt64(double d, IFormatProvider provider){
        return Convert.ToUInt64(d);
    }

    @Override
    public String ToString(){
        return DOuble.ToString(this.value);
    }

    /**
     * A null format string is passed through to number.FormatDouble, which picks the default
     * layout, with the current culture's NumberFormatInfo.
     */
    public static String ToString(double Value){
        return DOuble.ToString(Value, (String)(null), NumberFormatInfo.get_CurrentInfo());
    }

    public String ToString(String format){
        return DOuble.ToString((this.value),format);
    }

    public static String ToString(double Value, String format){
        return DOuble.ToString(Value, format, NumberFormatInfo.get_CurrentInfo());
    }

    public String ToString(IFormatProvider provider){
        return DOuble.ToString (this.value,(String)null, provider);
    }

    public String ToString_IConvertible(IFormatProvider provider){
        return this.ToString(provider);
    }

    public static String ToString(double Value, IFormatProvider provider){
        return DOuble.ToString(Value,null,provider);
    }

    public String ToString(String format, IFormatProvider provider){
        return DOuble.ToString(this.value,format,provider);
    }

    public String ToString_IFormattable(String format, IFormatProvider provider){
        return this.ToString(format,provider);
    }

    /**
     * Every ToString overload ends here, so changing how doubles are formatted only needs this
     * method.
     */
    public static String ToString(double Value, String format, IFormatProvider provider){
        return number.FormatDouble(Value, format, number.GetNumberFormatInfo(provider));
    }
}
