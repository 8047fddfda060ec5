/*
 * Converts strings of at most one visible character to Char and converts values back to strings;
 * only types named string or String are accepted as sources.
 */
package system.ComponentModel;

import system.ArgumentNullException;
import system.Char;
import system.FormatException;
import system.Globalization.CultureInfo;
import system.Objectpeer;
import system.Type;

public class CharConverter  extends TypeConverter
{

	public static final String AN_iNET = "system";


	public CharConverter(){}


	public boolean CanConvertFrom(ITypeDescriptorContext context, Type sourceType)
	{
		if(sourceType != null)
		{
			String n = sourceType.get_Name();
			if(n.equals("string") || n.equals("String"))
				return true;
		}
		return false;
	}

	public Object ConvertFrom(ITypeDescriptorContext context, CultureInfo culture, Object value)
	{
		Object[] objArray = null;

		if(value instanceof String)
		{
			String strValue = ((String)value).trim();
			// The trimmed input decides the case: " a " gives 'a', blank or empty input gives the
			// NUL character, and "ab" throws FormatException.
			if(strValue.length() == 1)
				return new Char(strValue.charAt(0));
			else if(strValue.length() == 0)
					return new Char('\0');
                else throw new FormatException(strValue + " is not a valid value for Char.");
		}

		throw GetConvertFromException(value);
	}


	public Object ConvertTo(ITypeDescriptorContext context, CultureInfo culture, Object value, Type destinationType)
	{
		if(destinationType == null)
            	  throw new ArgumentNullException("destinationType");

		// A non-null value bound for a string type is returned as text through
		// Objectpeer.ToString, or unchanged otherwise; a null value or any other destination falls
		// through to the conversion exception.
		if((destinationType.get_Name().equals("string") || destinationType.get_Name().equals("String")) && value != null)
			{
				if(value instanceof Objectpeer)
					return ((Objectpeer)value).ToString();

            			return value;
			}

		throw GetConvertToException(value, destinationType);
	  }

	  public String ToString()
	  {
	    return "System.ComponentModel.CharConverter";
	  }
	  
}
