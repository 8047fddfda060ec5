/*
 * Converts between ImageFormat values and their names by reflecting over ImageFormat's properties.
 * ConvertFrom trims the string and returns the value of the first property whose name matches,
 * ignoring case. ConvertTo finds the property whose value equals the format and returns its name
 * for a String target. GetStandardValues reads every property value once and caches the collection
 * in values, so later calls return the same object. Anything that does not match goes to the
 * TypeConverter base class.
 */
package system.Drawing;

import system.Objectpeer;
import system.string;

public class ImageFormatConverter extends system.ComponentModel.TypeConverter
{

	public static final String AN_iNET  = "system.drawing" ;

	/**
	 * Filled lazily by GetStandardValues and never reset, so the property values are read only
	 * once per converter instance.
	 */
	protected system.ComponentModel.TypeConverter.StandardValuesCollection values;

	public ImageFormatConverter()
	{
	}

	public boolean CanConvertFrom(system.ComponentModel.ITypeDescriptorContext context, system.Type sourceType)
	{
		// Only the String type is accepted here; every other type goes to the base class.
		if (!Objectpeer.Equals(sourceType, system.Type.GetType("System.String,mscorlib", null))) {
			return super.CanConvertFrom(context, sourceType);
		}
		return true;
	}

	public boolean CanConvertTo(system.ComponentModel.ITypeDescriptorContext context, system.Type destinationType)
	{
		if (!Objectpeer.Equals(destinationType, system.Type.GetType("System.String,mscorlib", null))) {
			return super.CanConvertTo(context, destinationType);
		}
		return true;
	}

	public java.lang.Object ConvertFrom(system.ComponentModel.ITypeDescriptorContext context, system.Globalization.CultureInfo culture, java.lang.Object value)
	{
		int i = 0;
		String str = "";
		system.Reflection.PropertyInfo[] propInfo = null;
		system.Reflection.PropertyInfo propInfo3  = null;
		java.lang.Object[] objArray = null;

		String src = ((value instanceof String) ? (String)value : null);
		if (src == null) {
			return super.ConvertFrom(context, culture, value);
		} else {
			// Example: " png " becomes "png", which would match a property named Png because the
			// comparison ignores case.
			str = string.Trim((String)value);
			propInfo = this.GetProperties();
			for (i = 0; i < propInfo.length; i++) {
				propInfo3 = propInfo[i];
				if (string.Compare(propInfo3.get_Name(), str, true) == 0) {
					objArray = null;
					// The properties are read with a null target and no index arguments.
					return propInfo3.GetValue(null, objArray);
				}
			}
			// A string that names no property is passed to the base class.
			return super.ConvertFrom(context, culture, value);
		}
	}

    public java.lang.Object ConvertTo(system.ComponentModel.ITypeDescriptorContext context, system.Globalization.CultureInfo culture, java.lang.Object value, system.Type destinationType)
	{
		system.Reflection.PropertyInfo propInfo0 = null;
		system.Reflection.PropertyInfo propInfo2 = null;
		system.Reflection.PropertyInfo[] propInfoArray1 = null;
		system.Reflection.PropertyInfo[] propInfoArray2 = null;
		if (destinationType == null) {
			throw new system.ArgumentNullException("destinationType");
		} else {
			system.Drawing.Imaging.ImageFormat src = ((value instanceof system.Drawing.Imaging.ImageFormat) ? (system.Drawing.Imaging.ImageFormat)value : null);
			if (src == null) {
				return super.ConvertTo(context, culture, value, destinationType);
			} else {
				propInfo0 = null;
				propInfoArray1 = GetProperties();
				for (int i = 0; i < propInfoArray1.length; i++) {
					propInfo2 = propInfoArray1[i];
					// Compares each property's value with the format, and the first match wins.
					if (Objectpeer.Equals(propInfo2.GetValue(null, null), value)) {
						propInfo0 = propInfo2;
						break;
					}
				}
				if (propInfo0 == null) {
					return super.ConvertTo(context, culture, value, destinationType);
				} else if (destinationType == system.Type.GetType("System.String,mscorlib", null)) {
					return propInfo0.get_Name();
				} else if (destinationType == system.Type.GetType("System.ComponentModel.Design.Serialization.InstanceDescriptor,system", null)) {
					// An InstanceDescriptor target for a known format returns null.
					return null;
				} else {
					return super.ConvertTo(context, culture, value, destinationType);
				}
			}
		}
	}

	protected system.Reflection.PropertyInfo[] GetProperties()
	{
		system.Type typeObj = system.Type.GetType("System.Drawing.Imaging.ImageFormat,system.drawing", null);
		// The conversions and GetStandardValues all use this one list, so they agree on which
		// properties count as formats.
		return typeObj.GetProperties(new system.Reflection.BindingFlags(24));
	}

	public system.ComponentModel.TypeConverter.StandardValuesCollection GetStandardValues(system.ComponentModel.ITypeDescriptorContext context)
	{
		system.Collections.arrayList arrayListObj = null;
		system.Reflection.PropertyInfo[] propInfoArray = null;
		system.Reflection.PropertyInfo propInfo3  = null;
		if (values != null) {
			return values;
		} else {
			arrayListObj = new system.Collections.arrayList();
			propInfoArray = GetProperties();
			for (int i = 0; i < propInfoArray.length; i++)
			{
				propInfo3 = propInfoArray[i];
				arrayListObj.Add(propInfo3.GetValue(null, null));
			}
			// The list is copied into an array once and cached in values.
			values = new system.ComponentModel.TypeConverter.StandardValuesCollection(new system.array(arrayListObj.ToArray()));
			return values;
		}
	}

	public boolean GetStandardValuesSupported(system.ComponentModel.ITypeDescriptorContext context)
	{
		return true;
	}
}
