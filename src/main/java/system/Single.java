/*
 * Wraps a 32-bit float as a value type and supplies the static float operations behind it.
 * Instance methods keep the float in value and forward to static overloads that take the float as
 * an argument, so both paths share one implementation. The _IConvertible, _IComparable and
 * _IFormattable members are thin interface entry points over those. Parsing and formatting go
 * through the number helper with a NumberFormatInfo resolved from the provider, and numeric
 * conversions delegate to Convert.
 */
package system;

import system.Globalization.NumberFormatInfo;
import system.Globalization.NumberStyles;

public final class Single extends ValueType implements IComparable, IFormattable, IConvertible
{
    public final static String AN_iNET="mscorlib";
    
    public static float Empty=0.0F;
    public float value;
    
    public static float MaxValue=Float.MAX_VALUE;
    /**
     * MinValue is the most negative finite float, the negation of MaxValue, while Epsilon is the
     * smallest positive float, Float.MIN_VALUE.
     */
    public static float MinValue=-Float.MAX_VALUE;
    public static float Epsilon=Float.MIN_VALUE;
    /**
     * Special values are built from raw bit patterns through Float.intBitsToFloat.
     */
    public static float NaN=Float.intBitsToFloat(0x7FC00000);
    public static float NegativeInfinity=Float.intBitsToFloat(0xFF800000);
    public static float PositiveInfinity=Float.intBitsToFloat(0x7F800000);
    
    public Single() {}
    
    public Single(float f) {
        value = f;
    }
    
    public int CompareTo(Object obj) {
        return Single.CompareTo(value,obj);
    }
    
    public int CompareTo_IComparable(Object obj) {return CompareTo(obj);}

    /**
     * NaN orders below every other value and equal to itself. For example, CompareTo(NaN,
     * Single(1f)) is -1, and CompareTo(1f, Single(NaN)) is 1 because both < and == are false
     * against NaN. A null argument returns 1, and any other non-Single type throws
     * ArgumentException.
     */
    public static int CompareTo(float value, Object obj) {
        if (obj==null) {
            return 1;
        }
        if (obj instanceof Single) {
            float fval=((Single)obj).value;
            if (Float.isNaN(value)&Float.isNaN(fval)) {
                return 0;
            }
            if (Float.isNaN(value)) {
                return -1;
            }

            if (value< fval) {
                return -1;
            }
            return ((value==fval)?0:1);
        } 
        throw new ArgumentException("Object must be of type Single.");
    }
    
    public boolean Equals(Object obj) {
        return Single.Equals(value,obj);
    }
    
    /**
     * Unlike the primitive == operator, two NaNs count as equal here, in line with CompareTo
     * returning 0 for them. Anything that is not a Single, null included, is unequal.
     */
    public static boolean Equals(float Value, Object obj) {
        if (obj instanceof Single) {
            float val= ((Single)obj).value;
            if (Float.isNaN(Value) && Float.isNaN(val)) {
                return true;
            }
            return (Value==val);
        }
        return false;
    }
        
    public int GetHashCode() {
        return Single.GetHashCode(value);
    }
    
    /**
     * Uses the float's bit pattern; floatToIntBits collapses every NaN to one canonical pattern,
     * so all NaNs hash alike, as Equals requires.
     */
    public static int GetHashCode(float f) {
        return Float.floatToIntBits(f);
    }

    public TypeCode GetTypeCode() {
        return Single.GetTypeCode(value);
    }

    public TypeCode GetTypeCode_IConvertible() {return GetTypeCode();}
    
    public static TypeCode GetTypeCode(float f) {
        return TypeCode.Single;
    }
    
    public static boolean IsInfinity(float f) {
        return Float.isInfinite(f);
    }
    
    public static boolean IsNaN(float f) {
        return Float.isNaN(f);
    }
    
    public static boolean IsNegativeInfinity(float f) {
        // == matches the infinity constants exactly; a NaN argument never matches.
        return (f==NegativeInfinity);
    }
    public static boolean IsPositiveInfinity(float f) {
        return (f==PositiveInfinity);
    }

    /**
     * The default style is NumberStyles(231L), which the provider-only overload shares. The null
     * provider goes on to GetNumberFormatInfo.
     */
    public static float Parse(String s) {
        return Parse(s, new NumberStyles(231L), null);
    }
    
    public static float Parse(String s, NumberStyles style) {
        return Parse(s, style, null);
    }
    
    public static float Parse(String s, IFormatProvider provider) {
        return Parse(s,new NumberStyles(231L),provider);
    }

    /**
     * The numeric parser is tried first. Only if it throws FormatException is the trimmed text
     * compared with the format's positive infinity, negative infinity and NaN symbols, so such a
     * symbol surrounded by spaces is still accepted. Any other text rethrows the original
     * exception.
     */
    public static float Parse(String s, NumberStyles style, IFormatProvider provider) {
        NumberFormatInfo info=number.GetNumberFormatInfo(provider);
        try {
            return number.ParseSingle(s, style, info);
        } catch (FormatException e) {
            s=string.Trim(s);
            if (s.equals(info.get_PositiveInfinitySymbol())) {
                return PositiveInfinity;
            }
            if (s.equals(info.get_NegativeInfinitySymbol())) {
                return NegativeInfinity;
            }
            if (s.equals(info.get_NaNSymbol())) {
                return NaN;
            }
            throw e;
        }
    }

    public boolean ToBoolean_IConvertible(IFormatProvider provider) {return ToBoolean(value,provider);}
    
    public static boolean ToBoolean(float f, IFormatProvider provider) {
        return Convert.ToBoolean(f);
    }

    public byte ToByte_IConvertible(IFormatProvider provider) {return ToByte(value,provider);}
    
    public static byte ToByte(float f, IFormatProvider provider) {
        return Convert.ToByte(f);
    }

    public char ToChar_IConvertible(IFormatProvider provider) {return ToChar(value,provider);}
    
    /**
     * There is no float-to-char conversion: this method and ToDateTime throw InvalidCastException
     * for every value.
     */
    public static char ToChar(float f, IFormatProvider provider) {
        throw new InvalidCastException("InvalidCast_FromTo");
    }

    public DateTime ToDateTime_IConvertible(IFormatProvider provider) {return ToDateTime(value,provider);}

    public static DateTime ToDateTime(float f, IFormatProvider provider) {
        throw new InvalidCastException("InvalidCast_FromTo");
    }
    
    public Decimal ToDecimal_IConvertible(IFormatProvider provider) {return ToDecimal(value,provider);}
    
    public static Decimal ToDecimal(float f, IFormatProvider provider) {
        return Convert.ToDecimal(f);
    }
    
    public double ToDouble_IConvertible(IFormatProvider provider) {return ToDouble(value,provider);}
    
    /**
     * Widening to double is exact, so no Convert call is needed; ToSingle likewise returns its
     * argument unchanged.
     */
    public static double ToDouble(float f, IFormatProvider provider) {
        return f;
    }
    
    public short ToInt16_IConvertible(IFormatProvider provider) {return ToInt16(value,provider);}
    
    public static short ToInt16(float f, IFormatProvider provider) {
        return Convert.ToInt16(f);
    }
    
    public int ToInt32_IConvertible(IFormatProvider provider) {return ToInt32(value,provider);}
    
    public static int ToInt32(float f, IFormatProvider provider) {
        return Convert.ToInt32(f);
    }
    
    public long ToInt64_IConvertible(IFormatProvider provider) {return ToInt64(value,provider);}
    
    public static long ToInt64(float f, IFormatProvider provider) {
        return Convert.ToInt64(f);
    }

    public byte ToSByte_IConvertible(IFormatProvider provider) {return ToSByte(value,provider);}

    public static byte ToSByte(float f, IFormatProvider provider) {
        return Convert.ToSByte(f);
    }

    public float ToSingle_IConvertible(IFormatProvider provider) {return ToSingle(value,provider);}
    
    public static float ToSingle(float f, IFormatProvider provider) {
        return f;
    }
    
    public Object ToType_IConvertible(Type type, IFormatProvider provider) {return ToType(value,type,provider);}
    
    public static Object ToType(float f, Type type, IFormatProvider provider) {
        return Convert.DefaultToType(
            new Single(f),
            type,
            provider);
    }
    
    public short ToUInt16_IConvertible(IFormatProvider provider) {return ToUInt16(value,provider);}
    
    public static short ToUInt16(float f, IFormatProvider provider) {
        return Convert.ToUInt16(f);
    }
    
    public int ToUInt32_IConvertible(IFormatProvider provider) {
        return ToUInt32(value,provider);
    }
    
    public static int ToUInt32(float f, IFormatProvider provider) {
        return Convert.ToUInt32(f);
    }
    
    public long ToUInt64_IConvertible(IFormatProvider provider) {return ToUInt64(value,provider);}
    
    public static long ToUInt64(float f, IFormatProvider provider) {
        return Convert.ToUInt64(f);
    }
    
    public String ToString() {
        return Single.ToString(this.value);
    }

    /**
     * The overloads without a provider use NumberFormatInfo.get_CurrentInfo(), and those without a
     * format pass null. All of them end in the three-argument static ToString.
     */
    public static String ToString(float Value) {
        return Single.ToString(Value,null,NumberFormatInfo.get_CurrentInfo());
    }
    
    public String ToString(String format) {
        return Single.ToString(value,format,NumberFormatInfo.get_CurrentInfo());
    }    
    
    public static String ToString(float Value,String format) {
        return Single.ToString(Value,format,NumberFormatInfo.get_CurrentInfo());
    }    
    
    public String ToString(IFormatProvider provider) {
        return Single.ToString(value,null,provider);
    }
    
    public String ToString_IConvertible(IFormatProvider provider) {return ToString(provider);}
        
    public static String ToString(float Value,IFormatProvider provider) {
        return Single.ToString(Value,null,provider);
    }
    
    public String ToString(String format,IFormatProvider provider) {
        return Single.ToString(value,format,provider);
    }
            
    public String ToString_IFormattable(String format,IFormatProvider provider) {
        return ToString(format,provider);
    }
    
    /**
     * The provider is resolved through number.GetNumberFormatInfo before number.FormatSingle is
     * called; a null format is passed straight through.
     */
    public static String ToString(float Value,String format,IFormatProvider provider) {
        return number.FormatSingle(Value, format,number.GetNumberFormatInfo(provider));
    }

}
