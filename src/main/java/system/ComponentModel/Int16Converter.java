/*
 * Converts between strings and boxed Int16 values for BaseNumberConverter. Strings are parsed by
 * radix through Convert, by culture, or by number-format info with fixed number styles. Values are
 * formatted back with the general "G" pattern.
 */
package system.ComponentModel;

import system.Convert;
import system.Globalization.CultureInfo;
import system.Globalization.NumberFormatInfo;
import system.Globalization.NumberStyles;
import system.Int16;
import system.Type;

public class Int16Converter
    extends BaseNumberConverter
{
    public static final String AN_iNET = "system";

    public Type get_TargetType()
    {
        return Type.GetType("System.Int16,mscorlib",null);
    }

    public Object FromString(String s,int radix)
    {
        return new Int16(Convert.ToInt16(s, radix));
    }

    public Object FromString(String s,CultureInfo culture)
    {
        return new Int16(Int16.Parse(s,culture));
    }

    public Object FromString(String s,NumberFormatInfo formatInfo)
    {
        return new Int16(Int16.Parse(s, new NumberStyles(7L),formatInfo));
    }

    /**
     * Any value that is not an Int16 fails this cast with ClassCastException before anything is
     * formatted. Formatting runs on a MemberwiseClone of the value.
     */
    public String ToString(Object value, NumberFormatInfo formatInfo)
    {
        Int16 val = (Int16)value;
        val = (Int16)val.MemberwiseClone();
        return val.ToString("G",formatInfo);
    }

    public String ToString()
    {
        return "System.ComponentModel.Int16Converter";
    }
}
