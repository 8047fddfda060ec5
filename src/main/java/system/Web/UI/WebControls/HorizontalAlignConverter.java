/*
 * Converts between HorizontalAlign values and their text names. Strings are handled here, and
 * every other source or destination type is passed to the base EnumConverter. Parsing trims the
 * input and matches names exactly; formatting looks the name up in a shared table by the value's
 * integer.
 */
package system.Web.UI.WebControls;

import system.ComponentModel.EnumConverter;
import system.ComponentModel.ITypeDescriptorContext;
import system.Globalization.CultureInfo;
import system.Convert;
import system.Objectpeer;
import system.Type;
import system.string;

public class HorizontalAlignConverter
	extends EnumConverter
{
	/**
	 * Indexed by the enum's integer value, so the slot order must match HorizontalAlign's
	 * numbering; ConvertTo reads it directly.
	 */
	public static String []stringValues = new String[5];
	static
	{
		stringValues[0] = "NotSet";
		stringValues[1] = "Left";
		stringValues[2] = "Center";
		stringValues[3] = "Right";
		stringValues[4] = "Justify";
	}
	
	public final static String AN_iNET = "system.web";

	public HorizontalAlignConverter()
	{
		// The base converter is bound to HorizontalAlign, resolved by its assembly-qualified type
		// name.
		super(Type.GetType("System.Web.UI.WebControls.HorizontalAlign" + "," + AN_iNET, null));
	}

	public boolean CanConvertFrom(ITypeDescriptorContext context, Type sourceType)
	{
		if (!Objectpeer.Equals(sourceType, Type.GetType("System.String,mscorlib", null)))
		{
			return super.CanConvertFrom(context, sourceType);
		} 
		return true;
	}

	public Object ConvertFrom(ITypeDescriptorContext context, CultureInfo culture, Object value)
	{
		String Value;
		String typeName = "";
		if (value == null)
		{
			return null;
		} 
		if ((value instanceof String ?(String)value : null) == null)
		{
			return super.ConvertFrom(context, culture, value);
		} 
		Value = string.Trim((String) value);
		// Empty or whitespace-only input, such as "  ", trims to length 0 and yields NotSet.
		if (string.get_Length(typeName = Value) == 0)
		{
			return HorizontalAlign.NotSet;
		}
		if (Value == null)
		{
			return super.ConvertFrom(context, culture, value);
		}

			typeName = string.IsInterned(typeName);

			// Matching is exact and case-sensitive, so "left" matches no name here and reaches the
			// base converter.
			if (typeName.equals("NotSet"))
			{
				return HorizontalAlign.NotSet;
			}

			if (typeName.equals("Left"))
			{
				return HorizontalAlign.Left;
			}

			if (typeName.equals("Center"))
			{
				return HorizontalAlign.Center;
			}

			if (typeName.equals("Right"))
			{
				return HorizontalAlign.Right;
			}

			if (typeName.equals("Justify"))
			{
				return HorizontalAlign.Justify;
			}
		return super.ConvertFrom(context, culture, value);
	}
	
	  public boolean CanConvertTo(ITypeDescriptorContext context, Type sourceType)
	  {
	    if (!Objectpeer.Equals(sourceType, Type.GetType("System.String,mscorlib", null)))
	      return super.CanConvertTo(context, sourceType);
	    return true;
	  }

	  public Object ConvertTo(ITypeDescriptorContext context, CultureInfo culture, Object value, Type destinationType)
	  {
	    // For example, value 2 becomes "Center"; values above 4 go to the base converter instead.
	    if ((Objectpeer.Equals(destinationType, Type.GetType("System.String,mscorlib", null))) && (Convert.ToInt32(value)  <=  4))
	      return new string(stringValues[Convert.ToInt32(value)]);
	      return super.ConvertTo(context, culture, value, destinationType);
	  }

}
