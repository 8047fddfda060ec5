/*
 * Converts between strings and boxed Int64 values for BaseNumberConverter. Strings are parsed by
 * radix through Convert, by number-format info with fixed number styles, or by culture. Values are
 * formatted back with the general "G" pattern.
 */
package system.ComponentModel;

import system.Convert;
import system.Globalization.CultureInfo;
import system.Globalization.NumberFormatInfo;
import system.Globalization.NumberStyles;
import system.Int64;
import system.Type;

public class Int64Converter
    extends BaseNumberConverter
{
    public static final String AN_iNET = "system";

    public Type get_TargetType()
    {
        return Type.GetType("System.Int64,mscorlib",null);
    }

    public Object FromString(String s,int radix)
    {
        return new Int64(Convert.ToInt64(s, radix));
    }

    public Object FromString(String s,NumberFormatInfo formatInfo)
    {
        return new Int64(Int64.Parse(s, new NumberStyles(7L),formatInfo));
    }

    public Object FromString(String s,CultureInfo culture)
    {
        return new Int64(Int64.Parse(s,culture));
    }

    /**
     * The value must be an Int64, or the cast throws ClassCastException. The result is the "G"
     * text of a MemberwiseClone of that value.
     */
    public String ToString(Object value, NumberFormatInfo formatInfo)
    {
        Int64 val = new Int64();
        val = (Int64)value;
        val = (Int64)val.MemberwiseClone();
        return val.ToString("G",formatInfo);
    }

    public String ToString()
    {
        return "System.ComponentModel.Int64Converter";
    }
}
