/*
 * Converts Margins to and from text of four integers, in left, right, top, bottom order, separated
 * by the culture's list separator. It can also rebuild Margins from a dictionary of property
 * values. ConvertTo writes each value with the Int32 converter and joins the results with the
 * separator plus a space. ConvertFrom splits on the separator's first character and parses each
 * piece with the same converter, so text written by one can be read back by the other under the
 * same culture. Requests that do not involve a String are passed to ExpandableObjectConverter.
 */
package system.Drawing.Printing;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Collections.IDictionary;
import system.ComponentModel.ExpandableObjectConverter;
import system.ComponentModel.ITypeDescriptorContext;
import system.ComponentModel.TypeConverter;
import system.ComponentModel.TypeDescriptor;
import system.Globalization.CultureInfo;
import system.Int32;
import system.Reflection.ConstructorInfo;
import system.Type;
import system.string;

/// <summary>
/// Provides a type converter to convert margin objects to and from various
/// other representations.
/// </summary>
public class MarginsConverter extends ExpandableObjectConverter
{
	public static final String AN_iNET = "system.drawing";
	
	/// <summary>
	/// Determines whether this converter can convert an object in the given
	/// source type to the
	/// native type of the converter using the given context.
	/// </summary>
	public boolean CanConvertFrom(ITypeDescriptorContext context,
		Type sourceType)
	{
		// Only the String type is claimed here. Any other source type is left to the base
		// converter.
		if (sourceType.Equals(Type.GetType("System.String,mscorlib", null)))
		{
			return true;
		}
		
		return super.CanConvertFrom(context, sourceType);
	}
	
	
	/// <summary>
	/// Determines whether this converter can convert an object to the given
	/// destination type, using the specified context.
	/// </summary>
	public boolean CanConvertTo(ITypeDescriptorContext context,
		Type destinationType)
	{
		// String is the only extra destination accepted here. Other types get the base converter's
		// answer.
		if (destinationType.Equals(Type.GetType("System.String,mscorlib", null)))
		{
			return true;
		}
		
		return super.CanConvertTo(context, destinationType);
	}
	
	
	/// <summary>
	/// Converts the given object to the converter's native type.
	/// </summary>
	public Object ConvertFrom(ITypeDescriptorContext context,
		CultureInfo culture, Object value)
	{
		String text = "";
		char separatorChar;
		String [] strs = null;
		int [] nums = null;
		TypeConverter int32Converter = null;
		int i = 0;
		char [] separators = null;
		Object [] param = null;
		
		// Any value that is not a String, including null, goes to the base converter.
		if ((String) null == (value instanceof String ? (String) value : null))
		{
			return super.ConvertFrom(context, culture, value);
		}
		
		text = ((String) value).trim();
		// Blank or whitespace-only text yields null, not a Margins.
		if (string.get_Length(text) == 0)
		{
			return null;
		}
		else
		{
			if (culture == null)
			{
				// With no culture given, the current culture decides the separator and number
				// format.
				culture = CultureInfo.get_CurrentCulture();
			}
			
			// Only the first character of the list separator is used to split, so a longer
			// separator is reduced to its first character.
			separatorChar = string.get_Chars(culture.get_TextInfo().get_ListSeparator(), 0); 
			
			separators = new char[] { separatorChar };
			
			strs = string.Split(text, separators);
			
			nums = new int[strs.length];
			int32Converter = TypeDescriptor.GetConverter(
				Type.GetType("System.Int32,mscorlib", null) );
			
			// Every piece is parsed before the count is checked, so a piece that is not a number
			// fails in the Int32 converter even when there are too many or too few pieces.
			for (i = 0; i < nums.length; i++)
			{
				nums[i] = ((Int32) int32Converter.ConvertFromString(context, culture, strs[i])).value;
			}
			
			// With a comma separator, "10,20,30" gives three pieces and throws, while
			// "10,20,30,40" gives Margins(10, 20, 30, 40).
			if (nums.length != 4)
			{
				param = new Object[] { text, "left, right, top, bottom" };
				throw new ArgumentException("Failed to parse Text(\"" + value.toString() 
					+ "\") expected text in the format \"left, right, top, bottom\".");
			}
			
			// Negative values get past parsing but are rejected by the Margins constructor.
			return new Margins(nums[0], nums[1], nums[2], nums[3]);
		}
	}
	
	
	/// <summary>
	/// Converts the given object to another type.
	/// </summary>
	public Object ConvertTo(ITypeDescriptorContext context,
		CultureInfo culture, Object value, Type destinationType)
	{
		Margins margins1 = null;
		Margins margins2 = null;
		String separator = "";
		TypeConverter int32Converter = null;
		String [] strs = null;
		int index = 0;
		ConstructorInfo constructor = null;
		Type [] types = null;
		Object [] param = null;
		
		if (null == destinationType)
		{
			throw new ArgumentNullException("destinationType");
		}
		
		// This branch handles a Margins value converted to String. Any other value falls through
		// to the base converter.
		if (destinationType.Equals(Type.GetType("System.String,mscorlib", null)) )
		{
			if ((Margins) null != (value instanceof Margins ? (Margins) value : null))
			{
				margins1 = (Margins) value;
				if (null == culture)
				{
					culture = CultureInfo.get_CurrentCulture();
				}
				// With a comma list separator this is ", ", so left 10, right 20, top 30 and
				// bottom 40 become "10, 20, 30, 40".
				separator = string.Concat(culture.get_TextInfo().get_ListSeparator(), " ");
				
				int32Converter = TypeDescriptor.GetConverter(
					Type.GetType("System.Int32,mscorlib", null) );
				
				strs = new String[4];
				
				// The order is left, right, top, bottom, which matches the order ConvertFrom
				// passes to the constructor, so text written here can be read back unchanged.
				strs[(index++)] = int32Converter.ConvertToString(context, culture, new Int32(margins1.get_Left()));
				
				strs[(index++)] = int32Converter.ConvertToString(context, culture, new Int32(margins1.get_Right()));
				
				strs[(index++)] = int32Converter.ConvertToString(context, culture, new Int32(margins1.get_Top()));
				
				strs[(index++)] = int32Converter.ConvertToString(context, culture, new Int32(margins1.get_Bottom()));
				
				return string.Join(separator, strs);
			}
		}
		
		if (destinationType.Equals(Type.GetType("System.String,mscorlib", null)) )
		{
			if ((Margins)null != (value instanceof Margins ? (Margins) value : null))
			{
				margins2 = (Margins) value;
				types = new Type[4];
				types[0] = Type.GetType("System.Int32,mscorlib", null);
				types[1] = Type.GetType("System.Int32,mscorlib", null);
				types[2] = Type.GetType("System.Int32,mscorlib", null);
				types[3] = Type.GetType("System.Int32,mscorlib", null);
				
				constructor = Type.GetType("System.Drawing.Printing.Margins,system.drawing", null).GetConstructor(types);
				
				if ((ConstructorInfo)null == constructor)
				{
					return super.ConvertTo(context, culture, value, destinationType);
				}
				else
				{
					param = new Object[4];
					param[0] = new Int32(margins2.get_Left());
					param[1] = new Int32(margins2.get_Right());
					param[2] = new Int32(margins2.get_Top());
					param[3] = new Int32(margins2.get_Bottom());
					return null;
				}
			}
		}
		
		return super.ConvertTo(context, culture, value, destinationType);
	}
	
	
	/// <summary>
	/// Creates an instance of the type that this TypeConverter is associated
	/// with.
	/// </summary>
	public Object CreateInstance(ITypeDescriptorContext context,
		IDictionary propertyValues)
	{
		// Each of the keys Left, Right, Top and Bottom must hold an Int32, since each entry is
		// cast before it is unboxed. A negative value is rejected by the Margins constructor.
		return new Margins( 
				( (Int32) propertyValues.get_Item_IDictionary("Left") ).value, 
				( (Int32) propertyValues.get_Item_IDictionary("Right") ).value, 
				((Int32) propertyValues.get_Item_IDictionary("Top")).value, 
				((Int32) propertyValues.get_Item_IDictionary("Bottom")).value
				);
	}
	
	
	/// <summary>
	/// Determines if changing a value on this object should require a call to
	/// CreateInstance to create a new value.
	/// </summary>
	public boolean GetCreateInstanceSupported(ITypeDescriptorContext context)
	{
		// Returning true tells callers that a changed property is applied by building a new
		// Margins through CreateInstance.
		return true;
	}
}
