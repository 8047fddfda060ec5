package system.ComponentModel;

import system.BOolean;
import system.FormatException;
import system.Globalization.CultureInfo;
import system.Type;
import system.array;
import system.string;

/**
 * Provides a type converter to convert boolean
 * objects to and from various other representations.
 *
 **/

public class BooleanConverter extends TypeConverter
{
	public static final String AN_iNET = "system";

   /**
    * Gets a value indicating whether this converter can
    * convert an object in the given source type to a boolean
    * object using the specified context.
    */
    public boolean CanConvertFrom(ITypeDescriptorContext context, Type sourceType)
    {
        if(sourceType != null)
        {
            String strt = sourceType.get_Name();

            // Only the short type name is checked, so any type named "string" or "String" is
            // accepted whatever its namespace.
            if(!strt.equals("string") && !strt.equals("String"))
                return false;

            return true;
        }

        return false;
    }

   /**
    * Converts the given object to the converter's native type.
    */
    public Object ConvertFrom(ITypeDescriptorContext context, CultureInfo culture, Object value)
    {
        String text = null;

        if(value instanceof String)
        {
            text = ((String)value).trim();

            // Only "true" or "false" in any letter case, after trimming, is accepted. For example,
            // " TRUE " gives true, while "1", "yes" or an empty string throw FormatException.
            if(text.equalsIgnoreCase("true") || text.equalsIgnoreCase("false"))
                return new BOolean(new Boolean(((String)value).trim()).booleanValue());
            else
                throw new FormatException(((new StringBuffer()).append(text).append(" is not a valid value for Boolean ").append("String was not recognized as a valid Boolean.").toString()));

        } else
        if(value instanceof string)
        {
            // The library string wrapper is turned into its text first, then goes through the same
            // two-word check.
            String wrappedText = ((string)value).ToString().trim();
            if(wrappedText.equalsIgnoreCase("true") || wrappedText.equalsIgnoreCase("false"))
                return new BOolean(new Boolean(wrappedText).booleanValue());
            else
                throw new FormatException(((new StringBuffer()).append(wrappedText).append(" is not a valid value ").append("for Boolean String was not recognized as a valid Boolean.").toString()));

        } else
        {
            // Any other type falls through to here, and so does null.
            throw GetConvertFromException(value);
        }
    }

   /**
    * Gets a collection of standard values for the Boolean
    * data type.
    */
    public StandardValuesCollection GetStandardValues(ITypeDescriptorContext context)
    {
        // The list holds java.lang.Boolean objects, while ConvertFrom returns BOolean.
        Object aobj[] = {
            new Boolean(true), new Boolean(false)
        };
        return new StandardValuesCollection(new array(aobj));
    }

   /**
    * Gets a value indicating whether the list of standard values
    * returned from GetStandardValues is an exclusive
    * list.
    */
    public boolean GetStandardValuesExclusive(ITypeDescriptorContext context)
    {
        // Exclusive means only the two listed values are valid choices.
        return true;
    }

   /**
    * Gets a value indicating whether this object
    * supports a standard set of values that can be picked from a list.
    */
    public boolean GetStandardValuesSupported(ITypeDescriptorContext context)
    {
        return true;
    }


	public BooleanConverter(){}

	public String ToString() {
		return "System.ComponentModel.BooleanConverter";
	}	
}
