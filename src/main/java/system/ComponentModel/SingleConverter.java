/*
 * Converts single-precision values to and from text for the number converter base; AllowHex
 * reports false, the radix overload ignores its radix, and formatting uses the "G" pattern on a
 * memberwise clone.
 */
package system.ComponentModel;

import system.Convert;
import system.Globalization.CultureInfo;
import system.Globalization.NumberFormatInfo;
import system.Globalization.NumberStyles;
import system.Single;
import system.Type;

public class SingleConverter extends BaseNumberConverter {
	
	static public final String AN_iNET = "system";
	
   public boolean get_AllowHex() {
      return false;
   }

   public Type get_TargetType() {
      return Type.GetType("System.Single,mscorlib",null);
   }

   public Object FromString(String value, int radix) {
      // The radix is not passed on, so "10" yields 10 whatever radix is given.
      return new Single(Convert.ToSingle(value));
   }

   public Object FromString(String value, NumberFormatInfo formatInfo) {
        // Flag bits 1, 2, 4, 32 and 128 are combined, giving 167.
        NumberStyles nfs=new NumberStyles(1+2+4+32+128);
       return new Single(Single.Parse(value, nfs, formatInfo));
   }

   public Object FromString(String value, CultureInfo culture) {
      return new Single(Single.Parse(value, culture));
   }

   public String ToString(Object value, NumberFormatInfo formatInfo) {
      Single singleValue = (Single)value;
      singleValue = (Single)singleValue.MemberwiseClone();
      return singleValue.ToString("G", formatInfo);
   }
   
    public String ToString() {
        return "System.ComponentModel.SingleConverter";
    }
	
}
