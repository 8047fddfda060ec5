/*
 * Converts only from string types, passing string values through unchanged.
 */
package system.ComponentModel;

import system.Globalization.CultureInfo;
import system.Type;

public class StringConverter extends TypeConverter {
	
	static public final String AN_iNET = "system";
	
    public boolean CanConvertFrom(ITypeDescriptorContext context, Type sourceType)
    {
        if (sourceType==null) return false;
        // The name is trimmed and then matched against exactly two full names; any other type, and
        // null, gives false.
        String tname=sourceType.get_FullName().trim();        
        if (tname.equals("java.lang.String")) return true;
        else
        if (tname.equals("System.String")) return true;
        else
        return false;
    }

   public Object ConvertFrom(ITypeDescriptorContext context, CultureInfo culture, Object value) {
      // null becomes the empty string; a non-string value fails the cast and is reported through
      // GetConvertFromException.
      if (value == null) return "";
      try {
         return (String)value;
      }
      catch (Exception e) {
         throw GetConvertFromException(value);
      }
   }

}
