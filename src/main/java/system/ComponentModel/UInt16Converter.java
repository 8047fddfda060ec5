/*
 * Parses and formats UInt16 values for the number converter base class. Text is parsed with
 * explicit number format info, with a culture, or in a given radix, and values are formatted with
 * the general "G" pattern.
 */
package system.ComponentModel;

import system.Convert;
import system.Globalization.CultureInfo;
import system.Globalization.NumberFormatInfo;
import system.Globalization.NumberStyles;
import system.Type;
import system.UInt16;

public class UInt16Converter extends BaseNumberConverter
{
	public static final String AN_iNET = "system";

	public Object FromString(String value, NumberFormatInfo formatInfo)
	{
        return new UInt16(UInt16.Parse(value, new NumberStyles(7L), formatInfo));
	}
    
	public Object FromString(String value, CultureInfo culture)
	{
		return new UInt16(UInt16.Parse(value, culture));
	}
    
	public Object FromString(String value, int radix)
	{
		return new UInt16(Convert.ToUInt16(value, radix));
	}
    
	public String ToString(Object value, NumberFormatInfo formatInfo)
	{
		UInt16 val=new UInt16();
		val=(UInt16) value;
		// The value must be a UInt16, or the cast throws ClassCastException. A copy is formatted
		// rather than the caller's object.
		val=(UInt16) val.MemberwiseClone();

        return val.ToString("G", formatInfo);
	}
    
	public Type get_TargetType()
	{
		return (Type.GetType("System.UInt16,mscorlib", null));
	}
    
	public String ToString()
	{
		return "System.ComponentModel.UInt16Converter";
	}
}
