/*
 * Converts between a rectangle and the text "x<sep> y<sep> width<sep> height". The first character
 * of the culture's list separator is used to split, and that separator plus a space is used to
 * join. Each of the four numbers is parsed and formatted by the converter registered for Int32,
 * with the same culture passed along. CreateInstance rebuilds a rectangle from a dictionary keyed
 * "X", "Y", "Width" and "Height", and GetProperties lists the rectangle's descriptors in that
 * order. Anything other than text is handled by the TypeConverter base.
 */
package system.Drawing;

import java.util.StringTokenizer;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Attribute;
import system.Collections.IDictionary;
import system.ComponentModel.ITypeDescriptorContext;
import system.ComponentModel.PropertyDescriptorCollection;
import system.ComponentModel.TypeConverter;
import system.ComponentModel.TypeDescriptor;
import system.Globalization.CultureInfo;
import system.Int32;
import system.Type;
import system.string;

public class RectangleConverter extends TypeConverter
{
	public static final String AN_iNET = "system.drawing";

	public RectangleConverter()
	{
		
	}
	
	public boolean CanConvertFrom(ITypeDescriptorContext context, Type sourceType)
	{
		// Text is the only source type this override accepts itself; for any other type the base
		// class decides.
		if (     (sourceType.Equals(Type.GetType("System.String,mscorlib", null)))
			|| (sourceType.Equals(Type.GetType("System.String,mscorlib", null))))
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
		String convStr;
		String[] tokens;
		int x, y, Width, Height;
		char sepChar;

		// The system string type is read through its character array, and both kinds of text are
		// trimmed, so "  1, 2, 3, 4 " is handled like "1, 2, 3, 4".
		if ((value instanceof string)|| (value instanceof String))
		{
			if (value instanceof string)
				convStr = new String(((string)value).ToCharArray()).trim();
			else
				convStr = ((String)value).trim();
			// Empty or whitespace-only text gives null, not an exception.
			if (convStr.length() == 0)
				return null;
			
			if (culture == null)
				culture = CultureInfo.get_CurrentCulture();
			
			sepChar = culture.get_TextInfo().get_ListSeparator().charAt(0);
			// StringTokenizer skips empty tokens, so doubled or trailing separators, as in
			// "1,,2,3,4,", still give four tokens. A missing value, as in "1,2,3", gives three
			// tokens and reaches the ArgumentException below.
			StringTokenizer strToke = new StringTokenizer(convStr, String.valueOf(sepChar));
			tokens = new String[strToke.countTokens()];
			
			for (int i = 0; strToke.hasMoreTokens(); i++)
				tokens[i] = strToke.nextToken();
			
			TypeConverter typeConv = TypeDescriptor.GetConverter(Type.GetType("System.Int32,mscorlib", null));
			
			
			// Tokens map by position to x, y, width and height. A token the Int32 converter cannot
			// parse fails inside that converter rather than reaching the format message below.
			if (tokens.length == 4)
			{
				x = ((Int32)typeConv.ConvertFromString(context, culture, tokens[0])).value;
				y = ((Int32)typeConv.ConvertFromString(context, culture, tokens[1])).value;
				Width = ((Int32)typeConv.ConvertFromString(context, culture, tokens[2])).value;
				Height = ((Int32)typeConv.ConvertFromString(context, culture, tokens[3])).value;
				
				return new rectangle(x, y, Width, Height);
			}
			
			Object[] errInfo = new Object[3];
			errInfo[0] = "text";
			errInfo[1] = convStr;
			errInfo[2] = "x, y, width, height";
			
			// The message joins the word "text", the trimmed input and the expected pattern with
			// no separators between them.
			throw new ArgumentException("TextParseFailedFormat - " + errInfo[0] + errInfo[1] + errInfo[2]);
		}

		return super.ConvertFrom(context, culture, value);
	}
	
	public Object ConvertTo(ITypeDescriptorContext context, CultureInfo culture, Object value, Type destinationType)
	{
		int destType = -1;
		
		if (destinationType == null)
			throw new ArgumentNullException("destinationType is null");
		
		if (destinationType.Equals(Type.GetType("System.String,mscorlib", null)))
			destType = 1;
		else if (destinationType.Equals(Type.GetType("System.String,mscorlib", null)))
			destType = 2;
		
		if ((destType != -1) && (value instanceof rectangle))
		{
			TypeConverter typeConv;
			String[] rectStr;
			String sepStr, rtnStr;
			
			if (culture == null)
				culture = CultureInfo.get_CurrentCulture();
			
			// With a "," list separator the parts are joined by ", ", giving "1, 2, 3, 4" for a
			// rectangle at (1, 2) with width 3 and height 4.
			sepStr = String.valueOf(String.valueOf(culture.get_TextInfo().get_ListSeparator())).concat(" ");			
			typeConv = TypeDescriptor.GetConverter(Type.GetType("System.Int32,mscorlib", null));
			
			rectStr = new String[4];
			
			rectStr[0] = typeConv.ConvertToString(context, culture, new Int32(((rectangle)value).get_X()));
			rectStr[1] = typeConv.ConvertToString(context, culture, new Int32(((rectangle)value).get_Y()));
			rectStr[2] = typeConv.ConvertToString(context, culture, new Int32(((rectangle)value).get_Width()));
			rectStr[3] = typeConv.ConvertToString(context, culture, new Int32(((rectangle)value).get_Height()));
			rtnStr = string.Join(sepStr, rectStr);
			if (destType == 1)
				return rtnStr;
			else if (destType == 2)
			{
			
				return new string(rtnStr);
			}	
		}
		return super.ConvertTo(context, culture, value, destinationType);
	}
	
	public Object CreateInstance(ITypeDescriptorContext context, IDictionary propertyValues)
	{
		// Each of the four entries must hold an Int32, or the cast fails.
		return new rectangle(((Int32)propertyValues.get_Item_IDictionary("X")).value,
				             ((Int32)propertyValues.get_Item_IDictionary("Y")).value,
				             ((Int32)propertyValues.get_Item_IDictionary("Width")).value,
				             ((Int32)propertyValues.get_Item_IDictionary("Height")).value);
	}
	
	public boolean GetCreateInstanceSupported(ITypeDescriptorContext context)
	{
		return true;
	}
	
	public PropertyDescriptorCollection GetProperties(ITypeDescriptorContext context, Object value, Attribute[] Attributes)
	{
		PropertyDescriptorCollection pdColl = null;
		String[] prop = null;

		// Descriptors come from the Rectangle type looked up by name rather than from the passed
		// value, so the list is the same whatever value is given.
		pdColl = TypeDescriptor.GetProperties(Type.GetType("System.Drawing.Rectangle,system.drawing", null), Attributes);
		prop = new String[4];

		prop[0] = "X";
		prop[1] = "Y";
		prop[2] = "Width";
		prop[3] = "Height";
		return pdColl.Sort(prop);
	}
				
	public boolean GetPropertiesSupported(ITypeDescriptorContext context)
	{
		return true;
	}
	
	public String ToString()
	{
		return "System.Drawing.RectangleConverter";	
	}
}
