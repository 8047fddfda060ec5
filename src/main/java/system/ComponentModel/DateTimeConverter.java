/*
 * Converts between strings and DateTime values using DateTime.Parse and the value's own toString,
 * ignoring the culture argument in both directions.
 */
package system.ComponentModel;

import system.ArgumentNullException;
import system.DateTime;
import system.Globalization.CultureInfo;
import system.Type;

public class DateTimeConverter  extends TypeConverter
{
	public static final String AN_iNET = "system";


	public DateTimeConverter() {
	}


	public boolean CanConvertFrom(ITypeDescriptorContext context, Type sourceType)
	{
		if(sourceType != null)
		{
			String strt = sourceType.get_FullName();
			if(strt.equals("java.lang.String") || strt.equals("System.String"))
				return true;
		}

		return false;
	}


	public boolean CanConvertTo(ITypeDescriptorContext context, Type destinationType)
	{
		if(destinationType == null)
			return false;

		String strt = destinationType.get_FullName();
		if(strt.equals("java.lang.String") || strt.equals("System.String"))
			return true;
		else
			return false;
	}


	public Object ConvertFrom(ITypeDescriptorContext context, CultureInfo culture, Object value)
	{
		if(value instanceof String)
		{
			// Blank or whitespace-only text maps to DateTime.MinValue; any other text goes
			// untrimmed to DateTime.Parse.
			if(((String)value).trim().length() == 0)
				return DateTime.MinValue;

			return DateTime.Parse((String)value);
		}
		else
		   throw GetConvertFromException(value);
	}



	public Object ConvertTo(ITypeDescriptorContext context, CultureInfo culture, Object value, Type destinationType)
	{
		// A null value returns null before the destination is checked, so even a null destination
		// type is accepted in that case.
		if(value == null)
			return null;

		if(destinationType == null)
			throw new ArgumentNullException("destinationType");

		if(destinationType != null)
		{
			String strt = destinationType.get_Name().trim();
			// The value is already non-null here, so either spelling of the name selects this
			// branch.
			if(strt.equals("String") || strt.equals("string") && value != null)
			{
				String result =  value.toString();
				// Text containing "java.lang.Object" is reported as "System.Object"; any other
				// text, such as a DateTime's own string form, is returned as is.
				if(result.trim().indexOf("java.lang.Object") != -1)
					return "System.Object";
				else
					return result;
			}
		}

		throw GetConvertToException(value, destinationType);
	}


	  public String ToString()
	  {
	    return "System.ComponentModel.DateTimeConverter";
	  }

}
