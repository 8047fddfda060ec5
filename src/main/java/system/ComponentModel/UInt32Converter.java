/*
 * Parses and formats UInt32 values for the number converter base class, by format info, culture or
 * radix, and formats them with the "G" pattern.
 */
package system.ComponentModel;

import system.Convert;
import system.Globalization.CultureInfo;
import system.Globalization.NumberFormatInfo;
import system.Globalization.NumberStyles;
import system.Type;
import system.UInt32;

public class UInt32Converter extends BaseNumberConverter
{
	public static final String AN_iNET = "system";

	public Object FromString(String value, NumberFormatInfo formatInfo)
	{
        try
        {
           // Plain decimal text within int range takes the Integer.parseInt path and ignores
           // formatInfo. Text that parseInt rejects, such as 3000000000 because it exceeds int
           // range, falls back to UInt32.Parse with NumberStyles.Integer and formatInfo.
           return new UInt32(Integer.parseInt(value));        
        }
        catch(Exception e)
		{
            return new UInt32(UInt32.Parse(value, NumberStyles.Integer, formatInfo));                
		}
	}
    
	public Object FromString(String value, CultureInfo culture)
	{
		return new UInt32(UInt32.Parse(value, culture));
	}
    
	public Object FromString(String value, int radix)
	{
		return new UInt32(Convert.ToUInt32(value, radix));
	}
    
	public String ToString(Object value, NumberFormatInfo formatInfo)
	{
		UInt32 intValue=new UInt32();
		intValue=(UInt32) value;
		// Formats a copy; a value that is not a UInt32 fails the cast with ClassCastException.
		intValue=(UInt32) intValue.MemberwiseClone();

        return intValue.ToString("G", formatInfo);
	}
    
	public Type get_TargetType()
	{
		return (Type.GetType("System.UInt32,mscorlib", null));
	}
    
	public String ToString()
	{
		return "System.ComponentModel.UInt32Converter";
	}
}
