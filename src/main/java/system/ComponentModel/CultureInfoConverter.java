/*
 * Converts between CultureInfo objects and their display names. ConvertFrom tries, in order, an
 * exact display-name match among the cached standard values, the CultureInfo constructor, then a
 * display-name prefix match; empty or default-marker text gives the invariant culture.
 * GetStandardValues builds the full culture list once per converter and reuses it. ConvertTo
 * reverses the mapping and writes a null value as the default marker.
 */
package system.ComponentModel;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Collections.ICollection;
import system.Collections.IEnumerator;
import system.Collections.arrayList;
import system.Globalization.CultureInfo;
import system.Globalization.CultureTypes;
import system.InvalidCastException;
import system.NotSupportedException;
import system.SR;
import system.Type;
import system.exception;

public class CultureInfoConverter  extends TypeConverter
{

	public static final String AN_iNET = "system";

	/**
	 * Static, so each new converter's constructor replaces it for every instance with the resource
	 * text.
	 */
	private static String defaultCultureString = "(Default)";

	private StandardValuesCollection values;
	
	public String get_DefaultCultureString()
	{
		return defaultCultureString;
	}


    /**
     * Matches the type's full name here, whereas CanConvertTo matches the short name.
     */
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

        String strt = destinationType.get_Name();
        if(strt.equals("String") || strt.equals("string"))
            return true;
        else
            return false;
    }


    public Object ConvertFrom(ITypeDescriptorContext context, CultureInfo culture, Object value)
    {
		try
		{
			if(value instanceof String)
			{
				String text = "";
				ICollection cValues = null;
				IEnumerator cEnum = null;
				CultureInfo currentCulture = null;
				CultureInfo tmpCulture = null;


				text = (String)value;
				// Text equal to the default marker, ignoring case, is treated like empty input and
				// yields the invariant culture.
				if(text != "" && text.length() != 0 && !text.equalsIgnoreCase(get_DefaultCultureString()))
				{
					cValues = GetStandardValues(context);
					cEnum = cValues.GetEnumerator_IEnumerable();

					// exact match on the display name first
					while(cEnum.MoveNext_IEnumerator())
					{
						currentCulture = (CultureInfo)cEnum.get_Current_IEnumerator();
						if(currentCulture != null && text.equalsIgnoreCase(currentCulture.get_DisplayName()))
							return currentCulture;
					}

					try
					{
						// Reached only if no display name matched exactly; the constructor is
						// given the raw text.
						return new CultureInfo((String)value);
					}
					catch(exception e)
					{
						// Example: "eng" rejected by the constructor returns the first culture
						// whose lower-cased display name starts with "eng", in the order
						// GetCultures gave.
						text = text.toLowerCase();
						cEnum = cValues.GetEnumerator_IEnumerable();
						while(cEnum.MoveNext_IEnumerator())
						{

							tmpCulture = (CultureInfo)cEnum.get_Current_IEnumerator();

							if(tmpCulture != null && tmpCulture.get_DisplayName().toLowerCase().startsWith(text))
								return tmpCulture;
						}

						throw new ArgumentException("The " + (String)value + " culture cannot be converted to a CultureInfo object on this computer.");
					}
				}//if length
				else
					return CultureInfo.get_InvariantCulture();
			}//if instanceof
			else
				return super.ConvertFrom(context, culture, value);
		}
		catch (Exception e){

			// NotSupportedException from the base converter passes through; any other caught
			// exception becomes an ArgumentException naming the value.
			if(e instanceof NotSupportedException)
				throw (NotSupportedException)e;
			else
				throw new ArgumentException("The " + value + " culture cannot be converted to a CultureInfo object on this computer.");
		}
    }


    public Object ConvertTo(ITypeDescriptorContext context, CultureInfo culture, Object value, Type destinationType)
    {
        if(destinationType == null)
            throw new ArgumentNullException("destinationType");

        String strt = destinationType.get_FullName().trim();

		if(strt.equals("java.lang.String") || strt.equals("System.String"))
		{
			if(value == null)
			{
				// Writes the literal "(Default)", not the resource-based default string that
				// ConvertFrom checks.
				return "(Default)";
			}
        
			else
			{
				if(value instanceof CultureInfo)
				{
					return ((CultureInfo)value).get_DisplayName();
				}
				else
					throw new InvalidCastException();
			}
		}
		else
        	throw GetConvertToException(value, destinationType);
    }


    public StandardValuesCollection GetStandardValues(ITypeDescriptorContext context)
    {
		arrayList list = new arrayList();	

		// Built on the first call and kept in values, so later calls return the same collection.
		if(values == null)
        {
			CultureInfo[] infos = CultureInfo.GetCultures(CultureTypes.AllCultures);

			for(int i = 0; i<infos.length; i++)
				list.Add(infos[i]);

			values = new StandardValuesCollection(list);
        }

		return values;
    }


    public boolean GetStandardValuesExclusive(ITypeDescriptorContext context)
    {
        // Not exclusive, because ConvertFrom also accepts names that the CultureInfo constructor
        // understands beyond this list.
        return false;
    }


    public boolean GetStandardValuesSupported(ITypeDescriptorContext context)
    {
        return true;
    }

    public CultureInfoConverter()
    {
        defaultCultureString = SR.GetString("CultureInfoConverterDefaultCultureString");
    }

    public String ToString() {
        return "System.ComponentModel.CultureInfoConverter";
    }


}
