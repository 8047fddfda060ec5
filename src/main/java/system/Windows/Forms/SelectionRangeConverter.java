/*
 * Converts a SelectionRange to and from one line of text: two dates joined by the culture's list
 * separator. It also rebuilds a range from its Start and End properties. ConvertFrom splits the
 * text into exactly two tokens and parses each with the DateTime converter. ConvertTo formats
 * start and end with their own converters and joins them, so its output splits back into two
 * tokens unless a formatted date contains the separator character. Anything it does not handle
 * goes to TypeConverter.
 */
package system.Windows.Forms;

import java.util.StringTokenizer;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Attribute;
import system.Collections.IDictionary;
import system.ComponentModel.ITypeDescriptorContext;
import system.ComponentModel.PropertyDescriptorCollection;
import system.ComponentModel.TypeConverter;
import system.ComponentModel.TypeDescriptor;
import system.DateTime;
import system.Globalization.CultureInfo;
import system.Type;
import system.string;

public class SelectionRangeConverter extends TypeConverter
{
	public static final String AN_iNET = "system.windows.forms";

	public boolean CanConvertFrom(ITypeDescriptorContext context, Type sourceType)
	{
		// Only the string type is claimed here; every other source type is decided by the base
		// converter.
		if (sourceType.Equals (Type.GetType("System.String,mscorlib", null)) ||
				sourceType.Equals (Type.GetType("System.String,mscorlib", null)))
		{
      return true;
		}
		return super.CanConvertFrom(context, sourceType);
	}

	public boolean CanConvertTo(ITypeDescriptorContext context, Type destinationType)
	{
		return super.CanConvertTo(context, destinationType);
	}

	public Object ConvertFrom(ITypeDescriptorContext context, CultureInfo culture, Object value)
	{
		String strVal;
		if (value instanceof String)
		{
			strVal = ((String) value).trim();
		}
		else if (value instanceof string)
		{
			// A system.string is copied through its characters into a java.lang.String, so both
			// kinds go through the same parsing below.
			strVal = new String(((string) value).ToCharArray()).trim();
		}
		else
		{
			return super.ConvertFrom(context, culture, value);
		}

		// Blank or all-whitespace input gives a range whose start and end both come from the
		// current time, not an error.
		if (strVal.length() == 0)
			return new SelectionRange(DateTime.get_Now(), DateTime.get_Now());

		if (null == culture)
		{
			culture = CultureInfo.get_CurrentCulture();
		}

		// Only the first character of the list separator is used, and StringTokenizer drops empty
		// tokens, so with a comma "A,,B" still gives two tokens, while "A" or "A,B,C" gives one or
		// three and fails below.
		char sepchar = culture.get_TextInfo().get_ListSeparator().charAt(0);
		StringTokenizer strtoken = new StringTokenizer(strVal, String.valueOf((sepchar)));
		String[] tokens = new String[strtoken.countTokens()];
		int i = 0;
		while (strtoken.hasMoreTokens())
		{
			tokens[i] = strtoken.nextToken();
			i++;
		}

		// Tokens are not trimmed one by one, so for "A, B" the second string handed to the
		// DateTime converter is " B".
		if (tokens.length == 2)
		{
			TypeConverter conv = TypeDescriptor.GetConverter (Type.GetType("System.DateTime,mscorlib", null));

			DateTime starttm = (DateTime)conv.ConvertFromString (context, culture, tokens [0]);
			DateTime endtm = (DateTime)conv.ConvertFromString (context, culture, tokens [1]);
			return new SelectionRange (starttm, endtm);
		}
		// Any count other than two throws an ArgumentException that shows the trimmed input and
		// the expected pattern, e.g. "Start, End" for a comma.
		Object[] errinfo = new Object[2];
		errinfo[0] = strVal;
		errinfo[1] = String.valueOf(String.valueOf(new StringBuffer("Start").append(sepchar).append(" End")));
		throw new ArgumentException(String.valueOf(String.valueOf(new StringBuffer("TextParseFailedFormat - ").append(errinfo[0]).append("\nExpected - ").append(errinfo[1]))));
	}

	public Object ConvertTo(ITypeDescriptorContext context, CultureInfo culture, Object value, Type destinationType)
	{
    int desttype = -1;

    if (destinationType == null)
    {
      throw new ArgumentNullException("destinationType");
    }

    if (destinationType.Equals (Type.GetType("System.String,mscorlib", null)))
    {
      desttype = 1;
    }
    else if (destinationType.Equals (Type.GetType("System.String,mscorlib", null)))
    {
      desttype = 2;
    }

    // A value that is not a SelectionRange, or a target other than the string type, goes to the
    // base converter.
    if ((desttype != -1) && (value instanceof SelectionRange))
    {
      SelectionRange range = (SelectionRange) value;
      if (null == culture)
      {
        culture = CultureInfo.get_CurrentCulture();
      }

      // A space follows the separator, so with a comma the result reads "start, end".
      String sepstr = String.valueOf(String.valueOf(culture.get_TextInfo().get_ListSeparator())).concat(" ");

      String [] propstrs = new String[2];
      Object obj = range.start;
      propstrs[0] = TypeDescriptor.GetConverter(obj).ConvertToString(context, culture, obj);

      obj = range.end;
      propstrs[1] = TypeDescriptor.GetConverter(obj).ConvertToString(context, culture, obj);

      String rtnstr = string.Join(sepstr, propstrs);
      if (desttype == 1)
      {
        return rtnstr;
      }
      else
      {
        return new string(rtnstr);
      }
    }
    return super.ConvertTo(context, culture, value, destinationType);
	}

	/**
	 * Reads the entries under the exact keys Start and End and casts each to DateTime.
	 */
	public Object CreateInstance(ITypeDescriptorContext context, IDictionary propertyValues)
	{
		return new SelectionRange((DateTime)propertyValues.get_Item_IDictionary("Start"), (DateTime)propertyValues.get_Item_IDictionary("End"));
	}

	public boolean GetCreateInstanceSupported(ITypeDescriptorContext context)
	{
		return true;
	}

	public PropertyDescriptorCollection GetProperties(ITypeDescriptorContext context, Object value, Attribute[] Attributes)
	{
		String[] props = {"Start", "End"};
		// Looks up descriptors for the SelectionRange type, filtered by the given attributes, then
		// sorts them so Start comes before End.
		PropertyDescriptorCollection col = TypeDescriptor.GetProperties (Type.GetType("System.Windows.Forms.SelectionRange,system.windows.forms", null), Attributes);
		return col.Sort(props);
	}

	public boolean GetPropertiesSupported(ITypeDescriptorContext context)
	{
		return true;
	}

	public String ToString()
	{
		return "System.Windows.Forms.SelectionRangeConverter";
	}

}
