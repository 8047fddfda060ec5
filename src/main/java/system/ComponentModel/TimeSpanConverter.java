/*
 * Converts between TimeSpan and text: strings are trimmed and parsed into a TimeSpan, and values
 * become strings through toString; other source types go to the base converter and other targets
 * fail.
 */
package system.ComponentModel;

import system.ArgumentNullException;
import system.FormatException;
import system.Globalization.CultureInfo;
import system.TimeSpan;
import system.Type;

public class TimeSpanConverter extends TypeConverter {
	
	
	static public final String AN_iNET = "system";
	
    public boolean CanConvertFrom(ITypeDescriptorContext context, Type sourceType)
    {
        if (sourceType!=null)
        {
            // The source name is trimmed before it is matched against either string type name;
            // null gives false.
            String tname=sourceType.get_FullName().trim();            
            if (tname.equals("java.lang.String")) return true;
            else
            if (tname.equals("System.String")) return true;
            else
            return false;
        }
        return false;
    }

    public boolean CanConvertTo(ITypeDescriptorContext context, Type destinationType)
    {
        if (destinationType!=null)
        {
            // Unlike CanConvertFrom, the destination name is compared untrimmed.
            String tname=destinationType.get_FullName();            
            if (tname.equals("java.lang.String")) return true;
            else
            if (tname.equals("System.String")) return true;
            else
            return false;            
        }
        return false;
    }

	public Object ConvertFrom(ITypeDescriptorContext context, CultureInfo culture, Object value) {
	   if (value instanceof String) {
	      String trim = ((String)value).trim();
	      try {
	      		return TimeSpan.Parse(trim);
	      }
	      catch(FormatException e) {
	         // The message quotes the original, untrimmed input, and the parser's own exception is
	         // not attached.
	         throw new FormatException(String.valueOf(String.valueOf((String)value)) + " is not a valid value for TimeSpan.");
	      }
	   }
	   else {
	      return super.ConvertFrom(context, culture, value);
	   }
	}

	public Object ConvertTo(ITypeDescriptorContext context, CultureInfo culture, Object value, Type destinationType) {
	   if (destinationType == null) {
	      throw new ArgumentNullException("destinationType");
	   }
	   if (value == null) {
	      return null;
	   }
	   String tname = destinationType.get_FullName().trim();
	   // A value whose runtime class is exactly java.lang.Object returns "System.Object" before
	   // the destination is looked at, whatever that destination is.
	   if (value.getClass().getName().equals("java.lang.Object"))
	       return "System.Object";
	   else	   
	   if (tname.equals("java.lang.String") || tname.equals("System.String"))
	   {
	        // Any value that reaches this point, not just a TimeSpan, is turned into text through
	        // its toString.
	        return value.toString();
	   }
	   else
	   throw GetConvertToException(value, destinationType);
	}
	
   public String ToString() {
      return "System.ComponentModel.TimeSpanConverter";
   }	
	
	
}
