/*
 * Converts between strings and boxed Int32 values for BaseNumberConverter. Strings are parsed by
 * radix through Convert, by number-format info with fixed number styles, or by culture. Values are
 * formatted back with the general "G" pattern.
 */
package system.ComponentModel;

import system.Convert;
import system.Globalization.CultureInfo;
import system.Globalization.NumberFormatInfo;
import system.Globalization.NumberStyles;
import system.Int32;
import system.Type;

public class Int32Converter
    extends BaseNumberConverter
{
    public static final String AN_iNET = "system";

    public Type get_TargetType()
    {
        return Type.GetType("System.Int32,mscorlib",null);
    }

    public Object FromString(String s,int radix)
    {
        return new Int32(Convert.ToInt32(s, radix));
    }

    public Object FromString(String s,NumberFormatInfo formatInfo)
    {
        return new Int32(Int32.Parse(s, new NumberStyles(7L),formatInfo));
    }

    public Object FromString(String s,CultureInfo culture)
    {
        return new Int32(Int32.Parse(s,culture));
    }

    /**
     * The value must be an Int32, or the cast throws ClassCastException. The result is the "G"
     * text of a MemberwiseClone of that value.
     */
    public String ToString(Object value, NumberFormatInfo formatInfo)
    {
        Int32 val = new Int32();
        val = (Int32)value;
        val = (Int32)val.MemberwiseClone();
        return val.ToString("G",formatInfo);
    }

    public String ToString()
    {
        return "System.ComponentModel.Int32Converter";
    }
}
