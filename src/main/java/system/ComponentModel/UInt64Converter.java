/*
 * Parses and formats UInt64 values for the number converter base class. Parsing uses
 * NumberStyles.Integer with format info, a culture, or a radix, and formatting applies the "G"
 * pattern to a copy of the value.
 */
package system.ComponentModel;

import system.Convert;
import system.Globalization.CultureInfo;
import system.Globalization.NumberFormatInfo;
import system.Globalization.NumberStyles;
import system.Type;
import system.UInt64;

public class UInt64Converter extends BaseNumberConverter
{
	public static final String AN_iNET = "system";

	public Object FromString(String value, NumberFormatInfo formatInfo)
	{
        return new UInt64(UInt64.Parse(value, NumberStyles.Integer, formatInfo));
	}
    
	public Object FromString(String value, CultureInfo culture)
	{
		return new UInt64(UInt64.Parse(value, culture));
	}
    
	public Object FromString(String value, int radix)
	{
		return new UInt64(Convert.ToUInt64(value, radix));
	}
    
	public String ToString(Object value, NumberFormatInfo formatInfo)
	{
		UInt64 val=new UInt64();
		val=(UInt64) value;
		// The cast fails with ClassCastException when value is not a UInt64.
		val=(UInt64) val.MemberwiseClone();

        return val.ToString("G", formatInfo);
	}
    
	public Type get_TargetType()
	{
		return (Type.GetType("System.UInt64,mscorlib", null));
	}
    
	public String ToString()
	{
		return "System.ComponentModel.UInt64Converter";
	}
}
