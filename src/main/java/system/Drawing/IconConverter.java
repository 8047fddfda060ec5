/*
 * Type converter for icons that adds byte arrays as a source and a target type on top of
 * ExpandableObjectConverter. ConvertFrom wraps a byte array in a MemoryStream and builds an icon
 * from it. ConvertTo returns an icon's ToString for a String target, or saves the icon into a
 * MemoryStream and returns its bytes for a byte-array target. Any other source or target goes to
 * the superclass.
 */
package system.Drawing;

import system.IO.MemoryStream;

public class IconConverter extends system.ComponentModel.ExpandableObjectConverter
{
	public static final String AN_iNET  = "system.drawing" ;

	public IconConverter()
	{
	}

	public boolean CanConvertFrom(system.ComponentModel.ITypeDescriptorContext context, system.Type sourceType)
	{
		// Looks the type up by assembly-qualified name; a null sourceType throws
		// NullPointerException here.
		if (sourceType.Equals(system.Type.GetType("System.Byte[],mscorlib",null))) {
			return true;
		}
		return super.CanConvertFrom(context, sourceType);
	}

	public boolean CanConvertTo(system.ComponentModel.ITypeDescriptorContext context, system.Type destinationType)
	{
		if (destinationType.Equals(system.Type.GetType("System.Byte[],mscorlib",null))) {
			return true;
		}
		return super.CanConvertTo(context, destinationType);
	}

    public java.lang.Object ConvertFrom(system.ComponentModel.ITypeDescriptorContext context, system.Globalization.CultureInfo culture, java.lang.Object value)
	{
		MemoryStream stream = null;
		if (value instanceof byte[]) {
			stream = new MemoryStream((byte[])value);
			return new system.Drawing.icon(stream);
		}
		return super.ConvertFrom(context, culture, value);
	}

    public java.lang.Object ConvertTo(system.ComponentModel.ITypeDescriptorContext context, system.Globalization.CultureInfo culture, java.lang.Object value, system.Type destinationType)
	{
		system.Drawing.icon fIcon = null;
		system.Drawing.icon sIcon = null;
		// -1 means the target is not String; any other value selects the string branch below.
		int destType = -1;
		MemoryStream mStream = null;

		if (destinationType == null) {
			throw new system.ArgumentNullException("Null DestinationType");
		}

		if (destinationType.Equals(system.Type.GetType("System.String,mscorlib", null))) {
			destType = 1;
		} else if (destinationType.Equals(system.Type.GetType("System.String,mscorlib",null))) {
			destType = 2;
		}

		if ((destType != -1) && (value instanceof system.Drawing.icon)) {
			fIcon = (system.Drawing.icon)value;
			return fIcon.ToString();
		} else if ((destType != -1) && ( value == null)) {
			// A String target with a null value yields the literal text toStringNone.
			return( new String("toStringNone"));
		} else if (destinationType.Equals(system.Type.GetType("System.Byte[],mscorlib",null))) {
			
			if ((value != null) && (value instanceof system.Drawing.icon)) {
				mStream = new MemoryStream();
				sIcon = (system.Drawing.icon)value;
				// The icon writes itself into the in-memory stream, and the stream's contents
				// become the returned byte array.
				sIcon.Save(mStream);
				mStream.Close();
				return( mStream.ToArray());
			} else {
				// A null or non-icon value converted to bytes gives an empty array rather than an
				// error.
				return( new byte[0]);	
			}
		}
		return( super.ConvertTo(context, culture, value, destinationType));
	}

	public java.lang.String ToString()
	{
		return new String("System.Drawing.IconConverter");
	}
}
