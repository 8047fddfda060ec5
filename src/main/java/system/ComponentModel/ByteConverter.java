package system.ComponentModel;

import system.BYte;
import system.Convert;
import system.Globalization.CultureInfo;
import system.Globalization.NumberFormatInfo;
import system.Globalization.NumberStyles;
import system.Type;

/**
 * Provides a type converter to convert single-precision 8-bit unsigned integer
 * objects to and from various
 * other representations.
 *
 **/

public class ByteConverter  extends BaseNumberConverter
{
    public Object FromString(String value, NumberFormatInfo formatInfo)
    {
        // The cast keeps only the low 8 bits of the parsed long; since Java bytes are signed, 255
        // is stored as -1.
        long parsed = BYte.Parse(value, NumberStyles.Integer, formatInfo);
        return new BYte((byte)parsed);
    }

    public Object FromString(String value, CultureInfo culture)
    {
        return new BYte(BYte.Parse(value, culture));
    }

    /**
     * radix selects the number base handed to Convert.ToByte, for example 16 for hex text.
     */
    public Object FromString(String value, int radix)
    {
        return new BYte(Convert.ToByte(value, radix));
    }


    public String ToString(Object value, NumberFormatInfo formatInfo)
    {
        byte b = ((BYte)value).value;
        // "G" selects the general numeric format, shaped by the supplied format info.
        return (new BYte(b)).ToString("G", formatInfo);
    }

    /**
     * Gets the type that this converter is targeting.
     *
     * @return <code>Type</code> representing the target type of the converter.
     */
     public Type get_TargetType()
     {
        // The target is looked up by its assembly-qualified type name.
        return Type.GetType("System.Byte,mscorlib", null);
     }
 
     public ByteConverter(){}

    public String ToString() {
        return "System.ComponentModel.ByteConverter";
    }


    public static final String AN_iNET = "system";
}
