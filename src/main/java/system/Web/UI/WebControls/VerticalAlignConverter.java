/*
 * Converts between strings and VerticalAlign values. A trimmed string that exactly matches one of
 * four names becomes the matching constant, and an empty string becomes NotSet. An integer value
 * from the range the name table covers becomes its name. Any other source, target or value is
 * passed on to the EnumConverter base.
 */
package system.Web.UI.WebControls;

import system.ComponentModel.EnumConverter;
import system.ComponentModel.ITypeDescriptorContext;
import system.Globalization.CultureInfo;
import system.Int32;
import system.Objectpeer;
import system.Type;
import system.string;

import utils.sysinfo;

public class VerticalAlignConverter extends EnumConverter
{
	/**
	 * ConvertTo indexes this array by the value's integer, so position i holds the name returned
	 * for integer i.
	 */
	public static String[]	stringValues;
	public static final String AN_iNET="system.web";
	static
	{
		static_inet();
	};
	static void static_inet()
	{
		// Filled once by the static initializer, before any instance exists.
		stringValues = new String[4];
		stringValues[0] = "NotSet";
		stringValues[1] = "Top";
		stringValues[2] = "Middle";
		stringValues[3] = "Bottom";
	}
	public VerticalAlignConverter()
	{
		super(Type.GetType("System.Web.UI.WebControls.VerticalAlign,system.web",null));
	}
	public boolean CanConvertFrom(ITypeDescriptorContext context, Type sourceType)
	{
		// Only a String source is answered here; every other type is decided by the base
		// converter.
		if (!Objectpeer.op_Equals(sourceType, Type.GetType("System.String,mscorlib",null)))
		{
			return super.CanConvertFrom(context, sourceType);
		}
		return true;
	}
	public Object ConvertFrom(ITypeDescriptorContext context, CultureInfo culture, Object value)
	{
		String sourceData = "";
		String trimString = "";
		if (value == null)
		{
			return null;
		}
		String srcStr = value instanceof String ? (String)value : null;
		if (srcStr == null)
		{
			return super.ConvertFrom(context, culture, value);
		}
		// Trimming first means " Top " matches, and a whitespace-only string counts as empty.
		sourceData = string.Trim((String)value);
		if (string.get_Length(sourceData) == 0)
		{
			return VerticalAlign.NotSet;
		}
		String trimStr = sourceData;
		trimString = trimStr;
		if (trimStr == null)
		{
			return super.ConvertFrom(context, culture, value);
		}
		trimString = string.IsInterned(trimString);
		// Comparisons are case-sensitive, so "top" matches none of the names below and goes to the
		// base converter.
		if (trimString.equals("NotSet"))
		{
			return VerticalAlign.NotSet;
		}
		if (trimString.equals("Top"))
		{
			return VerticalAlign.Top;
		}
		if (trimString.equals("Middle"))
		{
			return VerticalAlign.Middle;
		}
		if (trimString.equals("Bottom"))
		{
			return VerticalAlign.Bottom;
		}
		return super.ConvertFrom(context, culture, value);
	}
	public boolean CanConvertTo(ITypeDescriptorContext context, Type sourceType)
	{
		if (!Objectpeer.op_Equals(sourceType, Type.GetType("System.String,mscorlib",null)))
		{
			return super.CanConvertTo(context, sourceType);
		}
		return true;
	}
	public Object ConvertTo(ITypeDescriptorContext context, CultureInfo culture, Object value, Type destinationType)
	{
		if (Objectpeer.op_Equals(destinationType, Type.GetType("System.String,mscorlib",null)))
		{
			// For example, 2 returns stringValues[2], "Middle"; integers above 3 go to the base
			// converter.
			if (((Int32)sysinfo.unbox("System.Int32",value)).value <= 3)
			{
				return stringValues[((Int32)sysinfo.unbox("System.Int32",value)).value];
			}
		}
		return super.ConvertTo(context, culture, value, destinationType);
	}
}
