/*
 * Wraps a single UTF-16 char as a boxed value and offers static helpers that compare, hash,
 * classify, convert and parse chars. Most instance methods pass the wrapped value field to the
 * static overload of the same name, and the methods ending in _IConvertible or _IComparable
 * forward to those, so each operation's logic sits in one place. Classification is split between
 * the CharacterInfo helper and java.lang.Character, and each (String, int) overload checks its
 * arguments before testing the char at that index. Integer conversions go through Convert, while
 * conversions to boolean, DateTime, decimal and floating types always throw InvalidCastException.
 */
package system;

import system.Globalization.CharacterInfo;
import system.Globalization.CultureInfo;
import system.Globalization.UnicodeCategory;

public final class Char extends ValueType
    implements system.IConvertible, system.IComparable
{

    public Char()
    {
    }

    public Char(char c)
    {
        value = c;
    }

    /**
     * The null test comes first so a null argument gives ArgumentNullException; without it the
     * field access would fail inside the try and be reported as the generic type error. Any object
     * that is not a Char fails the cast, and that exception is replaced with ArgumentException.
     */
    public Char(Object obj)
    {
        if(obj == null)
            throw new ArgumentNullException("value");
        try
        {
        value = ((Char)obj).value;
        }
        catch(Exception e)
        {
            throw new ArgumentException("Object must be of type Char.");
        }
    }

    public int CompareTo(Object obj)
    {
        return CompareTo(value, obj);
    }

    public int CompareTo_IComparable(Object obj)
    {
        return CompareTo(obj);
    }

    /**
     * Orders by code unit, returning the difference of the two values, so 'a' (97) against 'c'
     * (99) gives -2. Both chars widen to int first, so the result stays within -65535 to 65535 and
     * cannot overflow. Null counts as smaller and gives 1, and any non-Char throws.
     */
    public static int CompareTo(char c, Object obj)
    {
        if(obj == null)
            return 1;
        if(obj instanceof Char)
            return c - ((Char)obj).value;
        else
            throw new ArgumentException("Object must be of type Char.");
    }

    public boolean Equals(Object obj)
    {
        return Equals(value, obj);
    }

    /**
     * Only a Char holding the same code unit is equal; null fails the instanceof test and so
     * returns false rather than throwing.
     */
    public static boolean Equals(char c, Object obj)
    {
        if(obj instanceof Char)
            return c == ((Char)obj).value;
        else
            return false;
    }

    public int GetHashCode()
    {
        return GetHashCode(value);
    }

    public static int GetHashCode(char c)
    {
        return c << 16 | c;
    }

    public TypeCode GetTypeCode()
    {
        return GetTypeCode(value);
    }

    public TypeCode GetTypeCode_IConvertible()
    {
        return GetTypeCode();
    }

    public static TypeCode GetTypeCode(char c)
    {
        return TypeCode.Char;
    }

    /**
     * ASCII letters A to Z and a to z get -1 here without consulting CharacterInfo; every other
     * char, digits included, goes to CharacterInfo.GetNumericValue.
     */
    public static double GetNumericValue(char c)
    {
        if(c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z')
            return -1D;
        else
            return CharacterInfo.GetNumericValue(c);
    }

    /**
     * Checks s for null before the index, so a null string gives ArgumentNullException rather than
     * failing in length(). Valid indexes run from 0 to length-1, so for "ab" 0 and 1 pass while 2
     * and -1 throw ArgumentOutOfRangeException. The other (String, int) overloads below apply the
     * same two checks in the same order.
     */
    public static double GetNumericValue(String s, int i)
    {
        if(s == null)
            throw new ArgumentNullException("s");
        if(i < 0 || i >= s.length())
            throw new ArgumentOutOfRangeException("index");
        else
            return GetNumericValue(s.charAt(i));
    }

    public static UnicodeCategory GetUnicodeCategory(char c)
    {
        return CharacterInfo.GetUnicodeCategory(c);
    }

    public static UnicodeCategory GetUnicodeCategory(String s, int i)
    {
        if(s == null)
            throw new ArgumentNullException("s");
        if(i >= s.length() || i < 0)
            throw new ArgumentOutOfRangeException("index");
        else
            return GetUnicodeCategory(s.charAt(i));
    }

    public static boolean IsControl(char c)
    {
        return CharacterInfo.IsControl(c);
    }

    public static boolean IsControl(String s, int i)
    {
        if(s == null)
            throw new ArgumentNullException("s");
        if(i >= s.length() || i < 0)
            throw new ArgumentOutOfRangeException("index");
        else
            return CharacterInfo.IsControl(s.charAt(i));
    }

    public static boolean IsNumber(char c)
    {
        return CharacterInfo.IsNumber(c);
    }

    public static boolean IsNumber(String s, int i)
    {
        if(s == null)
            throw new ArgumentNullException("s");
        if(i >= s.length() || i < 0)
            throw new ArgumentOutOfRangeException("index");
        else
            return CharacterInfo.IsNumber(s.charAt(i));
    }

    /**
     * Delegates to java.lang.Character rather than CharacterInfo, so the answer follows the Java
     * runtime's Unicode tables; IsISOControl, IsLetter, IsLetterOrDigit, IsLower, IsTitleCase, the
     * identifier tests and IsUpper work the same way.
     */
    public static boolean IsDigit(char c)
    {
        return Character.isDigit(c);
    }

    public static boolean IsDigit(String s, int i)
    {
        if(s == null)
            throw new ArgumentNullException("s");
        if(i >= s.length() || i < 0)
            throw new ArgumentOutOfRangeException("index");
        else
            return Character.isDigit(s.charAt(i));
    }

    public static boolean IsISOControl(char c)
    {
        return Character.isISOControl(c);
    }

    public static boolean IsISOControl(String s, int i)
    {
        if(s == null)
            throw new ArgumentNullException("s");
        if(i >= s.length() || i < 0)
            throw new ArgumentOutOfRangeException("index");
        else
            return Character.isISOControl(s.charAt(i));
    }

    public static boolean IsLetter(char c)
    {
        return Character.isLetter(c);
    }

    public static boolean IsLetter(String s, int i)
    {
        if(s == null)
            throw new ArgumentNullException("s");
        if(i >= s.length() || i < 0)
            throw new ArgumentOutOfRangeException("index");
        else
            return Character.isLetter(s.charAt(i));
    }

    public static boolean IsLetterOrDigit(char c)
    {
        return Character.isLetterOrDigit(c);
    }

    public static boolean IsLetterOrDigit(String s, int i)
    {
        if(s == null)
            throw new ArgumentNullException("s");
        if(i >= s.length() || i < 0)
            throw new ArgumentOutOfRangeException("index");
        else
            return Character.isLetterOrDigit(s.charAt(i));
    }

    public static boolean IsLower(char c)
    {
        return Character.isLowerCase(c);
    }

    public static boolean IsLower(String s, int i)
    {
        if(s == null)
            throw new ArgumentNullException("s");
        if(i >= s.length() || i < 0)
            throw new ArgumentOutOfRangeException("index");
        else
            return Character.isLowerCase(s.charAt(i));
    }

    public static boolean IsPrintable(char c)
    {
        // Rejects exactly the five characters listed, among them form feed and carriage return;
        // every other char, including other control characters such as tab, counts as printable.
        return c != '\016' && c != '\017' && c != '\f' && c != '\r' && c != '\035';
    }

    public static boolean IsPrintable(String s, int i)
    {
        if(s == null)
            throw new ArgumentNullException("s");
        if(i >= s.length() || i < 0)
            throw new ArgumentOutOfRangeException("index");
        else
            return IsPrintable(s.charAt(i));
    }

    public static boolean IsPunctuation(char c)
    {
        return CharacterInfo.IsPunctuation(c);
    }

    public static boolean IsPunctuation(String s, int i)
    {
        if(s == null)
            throw new ArgumentNullException("s");
        if(i >= s.length() || i < 0)
            throw new ArgumentOutOfRangeException("index");
        else
            return CharacterInfo.IsPunctuation(s.charAt(i));
    }

    public static boolean IsSeparator(char c)
    {
        return CharacterInfo.IsSeparator(c);
    }

    public static boolean IsSeparator(String s, int i)
    {
        if(s == null)
            throw new ArgumentNullException("s");
        if(i >= s.length() || i < 0)
            throw new ArgumentOutOfRangeException("index");
        else
            return CharacterInfo.IsSeparator(s.charAt(i));
    }

    public static boolean IsSurrogate(char c)
    {
        return CharacterInfo.IsSurrogate(c);
    }

    public static boolean IsSurrogate(String s, int i)
    {
        if(s == null)
            throw new ArgumentNullException("s");
        if(i >= s.length() || i < 0)
            throw new ArgumentOutOfRangeException("index");
        else
            return CharacterInfo.IsSurrogate(s.charAt(i));
    }

    public static boolean IsTitleCase(char c)
    {
        return Character.isTitleCase(c);
    }

    public static boolean IsUnicodeIdentifierPart(char c)
    {
        return Character.isUnicodeIdentifierPart(c);
    }

    public static boolean IsUnicodeIdentifierStart(char c)
    {
        return Character.isUnicodeIdentifierStart(c);
    }

    public static boolean IsSymbol(char c)
    {
        return CharacterInfo.IsSymbol(c);
    }

    public static boolean IsSymbol(String s, int i)
    {
        if(s == null)
            throw new ArgumentNullException("s");
        if(i >= s.length() || i < 0)
            throw new ArgumentOutOfRangeException("index");
        else
            return CharacterInfo.IsSymbol(s.charAt(i));
    }

    public static boolean IsUpper(char c)
    {
        return Character.isUpperCase(c);
    }

    public static boolean IsUpper(String s, int i)
    {
        if(s == null)
            throw new ArgumentNullException("s");
        if(i >= s.length() || i < 0)
            throw new ArgumentOutOfRangeException("index");
        else
            return Character.isUpperCase(s.charAt(i));
    }

    public static boolean IsWhiteSpace(char c)
    {
        return CharacterInfo.IsWhiteSpace(c);
    }

    public static boolean IsWhiteSpace(String s, int i)
    {
        if(s == null)
            throw new ArgumentNullException("s");
        if(i >= s.length() || i < 0)
            throw new ArgumentOutOfRangeException("index");
        else
            return CharacterInfo.IsWhiteSpace(s.charAt(i));
    }

    /**
     * Both this and the static form always throw InvalidCastException, with string.Format putting
     * the source and target type names into the message.
     */
    public boolean ToBoolean_IConvertible(IFormatProvider iformatprovider)
    {
        throw new InvalidCastException(string.Format("Invalid cast from {0} to {1}.", "Char", "Boolean"));
    }

    public static boolean ToBoolean(char c, IFormatProvider iformatprovider)
    {
        throw new InvalidCastException(string.Format("Invalid cast from {0} to {1}.", "Char", "Boolean"));
    }

    /**
     * Each instance conversion passes the wrapped value to its static overload; the format
     * provider is accepted for the interface, but the static forms never read it and return
     * whatever the matching Convert method gives for the char.
     */
    public byte ToByte_IConvertible(IFormatProvider iformatprovider)
    {
        return ToByte(value, iformatprovider);
    }

    public static byte ToByte(char c, IFormatProvider iformatprovider)
    {
        return Convert.ToByte(c);
    }

    public char ToChar_IConvertible(IFormatProvider iformatprovider)
    {
        return ToChar(value, iformatprovider);
    }

    public static char ToChar(char c, IFormatProvider iformatprovider)
    {
        return Convert.ToChar(c);
    }

    public DateTime ToDateTime_IConvertible(IFormatProvider iformatprovider)
    {
        return ToDateTime(value, iformatprovider);
    }

    /**
     * Like ToBoolean, the DateTime, Decimal, Double and Single conversions always throw
     * InvalidCastException, naming the target type in the message.
     */
    public static DateTime ToDateTime(char c, IFormatProvider iformatprovider)
    {
        throw new InvalidCastException(string.Format("Invalid cast from {0} to {1}.", "Char", "DateTime"));
    }

    public Decimal ToDecimal_IConvertible(IFormatProvider iformatprovider)
    {
        return ToDecimal(value, iformatprovider);
    }

    public static Decimal ToDecimal(char c, IFormatProvider iformatprovider)
    {
        throw new InvalidCastException(string.Format("Invalid cast from {0} to {1}.", "Char", "Decimal"));
    }

    public double ToDouble_IConvertible(IFormatProvider iformatprovider)
    {
        return ToDouble(value, iformatprovider);
    }

    public static double ToDouble(char c, IFormatProvider iformatprovider)
    {
        throw new InvalidCastException(string.Format("Invalid cast from {0} to {1}.", "Char", "Double"));
    }

    public short ToInt16_IConvertible(IFormatProvider iformatprovider)
    {
        return ToInt16(value, iformatprovider);
    }

    public static short ToInt16(char c, IFormatProvider iformatprovider)
    {
        return Convert.ToInt16(c);
    }

    public int ToInt32_IConvertible(IFormatProvider iformatprovider)
    {
        return ToInt32(value, iformatprovider);
    }

    public static int ToInt32(char c, IFormatProvider iformatprovider)
    {
        return Convert.ToInt32(c);
    }

    public long ToInt64_IConvertible(IFormatProvider iformatprovider)
    {
        return ToInt64(value, iformatprovider);
    }

    public static long ToInt64(char c, IFormatProvider iformatprovider)
    {
        return Convert.ToInt64(c);
    }

    public byte ToSByte_IConvertible(IFormatProvider iformatprovider)
    {
        return ToSByte(value, iformatprovider);
    }

    public static byte ToSByte(char c, IFormatProvider iformatprovider)
    {
        return Convert.ToSByte(c);
    }

    public float ToSingle_IConvertible(IFormatProvider iformatprovider)
    {
        return ToSingle(value, iformatprovider);
    }

    public static float ToSingle(char c, IFormatProvider iformatprovider)
    {
        throw new InvalidCastException(string.Format("Invalid cast from {0} to {1}.", "Char", "Single"));
    }

    public String ToString()
    {
        return ToString(value);
    }

    public static String ToString(char c)
    {
        return  String.valueOf(c);
    }

    public String ToString(IFormatProvider iformatprovider)
    {
        return ToString(value, iformatprovider);
    }

    public String ToString_IConvertible(IFormatProvider iformatprovider)
    {
        return ToString(iformatprovider);
    }

    /**
     * The provider is ignored, so the result is always the one-character string, the same as
     * ToString(char).
     */
    public static String ToString(char c, IFormatProvider iformatprovider)
    {
        return String.valueOf(c);
    }

    public Object ToType_IConvertible(Type type, IFormatProvider iformatprovider)
    {
        return Convert.DefaultToType(this, type, iformatprovider);
    }

    /**
     * Wraps c in a new Char so Convert.DefaultToType receives the same boxed form that
     * ToType_IConvertible passes as this; although this is an instance method, it reads only its
     * arguments.
     */
    public Object ToType(char c, Type type, IFormatProvider iformatprovider)
    {
        return Convert.DefaultToType(new Char(c), type, iformatprovider);
    }

    public short ToUInt16_IConvertible(IFormatProvider iformatprovider)
    {
        return ToUInt16(value, iformatprovider);
    }

    public static short ToUInt16(char c, IFormatProvider iformatprovider)
    {
        return Convert.ToUInt16(c);
    }

    public int ToUInt32_IConvertible(IFormatProvider iformatprovider)
    {
        return ToUInt32(value, iformatprovider);
    }

    public static int ToUInt32(char c, IFormatProvider iformatprovider)
    {
        return Convert.ToUInt32(c);
    }

    public long ToUInt64_IConvertible(IFormatProvider iformatprovider)
    {
        return ToUInt64(value, iformatprovider);
    }

    public static long ToUInt64(char c, IFormatProvider iformatprovider)
    {
        return Convert.ToUInt64(c);
    }

    public static char ToLower(char c)
    {
        return Character.toLowerCase(c);
    }

    /**
     * The culture is only checked for null; the mapping ignores it and uses the locale-independent
     * Character.toLowerCase, exactly as the one-argument overload does.
     */
    public static char ToLower(char c, CultureInfo cultureinfo)
    {
        if(cultureinfo == null)
            throw new ArgumentNullException("culture");
        else
            return Character.toLowerCase(c);
    }

    public static char ToUpper(char c)
    {
        return Character.toUpperCase(c);
    }

    /**
     * As with ToLower, the culture is only checked for null and the result matches ToUpper(char).
     */
    public static char ToUpper(char c, CultureInfo cultureinfo)
    {
        if(cultureinfo == null)
            throw new ArgumentNullException("culture");
        else
            return ToUpper(c);
    }

    /**
     * Accepts only a string of length exactly one, so "x" gives 'x', while "" and "xy" both throw
     * FormatException; null is rejected first with ArgumentNullException.
     */
    public static char Parse(String s)
    {
        if(s == null)
            throw new ArgumentNullException("s");
        if(s.length() != 1)
            throw new FormatException("String must be only one character long.");
        else
            return s.charAt(0);
    }

    /**
     * Public and non-final, so callers can read or overwrite the wrapped code unit directly; an
     * instance from the no-arg constructor holds '\0'.
     */
    public char value;
    public static char MaxValue;
    public static char MinValue;
    public static final String AN_iNET = "mscorlib";

    /**
     * Sets the bounds to the whole unsigned 16-bit range, 0 to 65535, when the class initializes;
     * the fields are not final, so this block is where they get their values.
     */
    static
    {
        MaxValue = '\uFFFF';
        MinValue = '\0';
    }
}
