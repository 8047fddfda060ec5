/*
 * Converts between Guid and strings for the type-descriptor layer. The Can methods accept only a
 * string type, matched by full name. ConvertFrom parses a trimmed string into a Guid, and
 * ConvertTo renders any non-null value with toString.
 */
package system.ComponentModel;

import system.ArgumentNullException;
import system.Globalization.CultureInfo;
import system.Guid;
import system.Type;

public class GuidConverter extends TypeConverter
{
public static final String AN_iNET = "system";

   public boolean CanConvertFrom(ITypeDescriptorContext context, Type sourceType)
   {
	   // A null type answers false; otherwise both java.lang.String and System.String count,
	   // compared after trimming the full name.
	   if(sourceType == null) return false;
	   String name = sourceType.get_FullName().trim();
	   if( name.equals("java.lang.String") == true || name.equals("System.String") == true ) return true;
	   return false;
   }

   public boolean CanConvertTo(ITypeDescriptorContext context,Type destinationType)
   {
	   if(destinationType == null) return false;
	   String name = destinationType.get_FullName().trim();
	   if( name.equals("java.lang.String") == true || name.equals("System.String") == true ) return true;
	   return false;
   }

   public Object ConvertFrom(ITypeDescriptorContext context,CultureInfo culture, Object value)
   {
	    // Null fails the instanceof test, so a null value also ends in the conversion exception.
	    if(value instanceof String == true )
	    {
	        return new Guid(((String)value).trim());
	    }
	    else
	    	throw this.GetConvertFromException(value);
   }

   public Object ConvertTo(ITypeDescriptorContext context,CultureInfo culture, Object value,Type destinationType)
   {
	   if (destinationType == null)
			throw new  ArgumentNullException("destinationType");

	   // Matches on get_Name rather than the full name CanConvertTo uses, accepting either String
	   // or string.
	   String name = destinationType.get_Name().trim();
       if (value != null && (name.equals("String") == true || name.equals("string") == true))
        	return value.toString();
       else
       	throw this.GetConvertToException(value, destinationType);
   }
   
	public String ToString()
	{
		return "System.ComponentModel.GuidConverter";
    }
}
