/*
 * Converts signed byte values to and from text for the number converter base, parsing by radix, by
 * number format or by culture, and formatting with the general "G" pattern.
 */
package system.ComponentModel;

import system.Convert;
import system.Globalization.CultureInfo;
import system.Globalization.NumberFormatInfo;
import system.Globalization.NumberStyles;
import system.SByte;
import system.Type;

public class SByteConverter extends BaseNumberConverter {
	
    static public final String AN_iNET = "system";
    
    public Object FromString(String value, int radix) {
       // Convert.ToSByte does the parsing in the given radix, and the result is boxed in an SByte
       // wrapper.
       return new SByte(Convert.ToSByte(value, radix));
    }

    public Object FromString(String value, NumberFormatInfo formatInfo) {
    	// The style combines flag bits 1, 2 and 4, giving 7.
    	NumberStyles nfs = new NumberStyles(1+2+4);
       return new SByte(SByte.Parse(value, nfs, formatInfo));       
    }

    public Object FromString(String value, CultureInfo culture) {
       return new SByte(SByte.Parse(value, culture));
    }

    public String ToString(Object value, NumberFormatInfo formatInfo) {
       SByte byteValue = (SByte)value;
       byteValue = (SByte)byteValue.MemberwiseClone();
       return byteValue.ToString("G", formatInfo);       
    }

    public Type get_TargetType() {
       return Type.GetType("System.SByte,mscorlib",null);
    }

    public String ToString() {
        return "System.ComponentModel.SByteConverter";
    }	
    
}
