/*
 * Converts between a point and its text form "x<sep> y", where the separator is the first
 * character of the culture's list separator. ConvertFrom splits trimmed text into exactly two
 * tokens and parses each with the converter registered for Int32. ConvertTo formats X and Y with
 * that same converter and joins them with the separator plus a space, so under a "," separator the
 * point (3, 4) becomes "3, 4". CreateInstance and GetProperties let a property grid rebuild a
 * point from its X and Y values and list those two properties in X, Y order. Any type other than
 * text is passed on to the TypeConverter base.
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

public class PointConverter extends TypeConverter
{
	
	public static final String AN_iNET = "system.drawing";
	public PointConverter()
	{
	}
	
	@Override
	public boolean GetPropertiesSupported(ITypeDescriptorContext context)
	{
		// Returning true lets callers ask GetProperties for the X and Y descriptors of a point.
		return true;
		
	}
	
	@Override
	public boolean CanConvertFrom(ITypeDescriptorContext context, Type sourceType)
	{
		// Text is the only source type this override accepts itself; for any other type the base
		// class decides.
		if (     sourceType.Equals(Type.GetType("System.String,mscorlib", null))
			|| (sourceType.Equals(Type.GetType("System.String,mscorlib", null))))
		{
			return true;
		}
		return super.CanConvertFrom(context, sourceType);
	}
	
	@Override
	public boolean CanConvertTo(ITypeDescriptorContext context, Type destinationType)
	{
		return super.CanConvertTo(context, destinationType);
	}
	
	@Override
	public Object ConvertFrom(ITypeDescriptorContext context, CultureInfo culture, Object value)
	{
		String convStr;
		String[] tokens;
		int x, y;
		char sepChar;
		
		// Both the Java String and the system string type are accepted, the latter read through
		// its character array. Leading and trailing blanks are trimmed before splitting.
		if ((value instanceof String) || (value instanceof string))
		{
			if (value instanceof string)
			{
				convStr = new String(((string)value).ToCharArray()).trim();
			}
			else
			{
				convStr = ((String)value).trim();
			}
			// Blank or all-whitespace input yields null rather than a point or an exception.
			if (convStr.length() == 0)
				return null;
			
			if (culture == null)
				culture = CultureInfo.get_CurrentCulture();
			
			sepChar = culture.get_TextInfo().get_ListSeparator().charAt(0);
			
			// StringTokenizer drops empty tokens, so "3,,4" or ",3,4," still give the two tokens
			// "3" and "4", while "1,2,3" gives three tokens and falls through to the exception
			// below.
			StringTokenizer strtoken = new StringTokenizer(convStr, String.valueOf(sepChar));
			tokens = new String[strtoken.countTokens()];
			
			for (int i = 0; strtoken.hasMoreTokens(); i++)
				tokens[i] = strtoken.nextToken();
			
			if (tokens.length == 2)
			{
				TypeConverter typeConv = TypeDescriptor.GetConverter(Type.GetType("System.Int32,mscorlib", null));
				
				x = ((Int32)typeConv.ConvertFromString(context, culture, tokens[0])).value;
				y = ((Int32)typeConv.ConvertFromString(context, culture, tokens[1])).value;
				
				return new point(x, y);
			}
			
			Object[] errInfo = new Object[2];
			errInfo[0] = convStr;
			errInfo[1] = "x, y";
			
			throw new ArgumentException(String.valueOf(String.valueOf((new StringBuffer("Failed to parse Text(\"")).append(errInfo[0]).append("\"").append(")").append("expected text in the format ").append("\"").append(errInfo[1]).append("\"."))));
		}
		return super.ConvertFrom(context, culture, value);
	}

	@Override	
	public Object ConvertTo(ITypeDescriptorContext context, CultureInfo culture, Object value, Type destinationType)
	{
		int destType = -1;
		
		
		if (destinationType == null)
			throw new ArgumentNullException("destinationType is null");
		
		if (destinationType.Equals(Type.GetType("System.String,mscorlib", null)))
			destType = 1;
		if (destinationType.Equals(Type.GetType("System.String,mscorlib", null)))
			destType = 2;
		
		if ((destType != -1) && (value instanceof point))
		{
			String[] pointStr;
			String sepStr;
			String rtnStr;
			TypeConverter typeConv;
			
			if (culture == null)
				culture = CultureInfo.get_CurrentCulture();
			
			sepStr = String.valueOf(String.valueOf(culture.get_TextInfo().get_ListSeparator())).concat(" ");
			typeConv = TypeDescriptor.GetConverter(Type.GetType("System.Int32,mscorlib", null));
			pointStr = new String[2];
			// The culture is passed to the Int32 converter as well as being used for the
			// separator, so number formatting and the separator follow the same culture.
			pointStr[0] = typeConv.ConvertToString(context, culture, new Int32(((point)value).get_X()));
			pointStr[1] = typeConv.ConvertToString(context, culture, new Int32(((point)value).get_Y()));
			
			rtnStr = string.Join(sepStr, pointStr);
			if (destType == 1)
				return rtnStr;
			else
				return new string(rtnStr);
		}
		
		return super.ConvertTo(context, culture, value, destinationType);
	}
	
	@Override
	public Object CreateInstance(ITypeDescriptorContext context, IDictionary propertyValues)
	{
		return new point(((Int32)propertyValues.get_Item_IDictionary("X")).value, ((Int32)propertyValues.get_Item_IDictionary("Y")).value);
	}
	
	@Override
	public boolean GetCreateInstanceSupported(ITypeDescriptorContext context)
	{
		return true;
	}
	
	@Override
	public PropertyDescriptorCollection GetProperties(ITypeDescriptorContext context, Object value, Attribute[] Attributes)
	{
		PropertyDescriptorCollection pdColl = TypeDescriptor.GetProperties(value, Attributes);
		String[] prop = new String[2];
		
		prop[0] = "X";
		prop[1] = "Y";
		return pdColl.Sort(prop);
	}
	
	public String ToString()
	{
		return "System.Drawing.PointConverter";
	}
	
}
