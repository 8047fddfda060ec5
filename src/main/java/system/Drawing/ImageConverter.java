/*
 * Type converter between images and byte arrays. ConvertFrom decodes a byte array through a
 * MemoryStream with image.FromStream. ConvertTo returns the image's ToString, defers to the
 * superclass, or saves the image into a MemoryStream and returns its bytes, depending on how the
 * destination type matches. GetProperties describes the ImageConverter type itself, whatever value
 * is passed.
 */
package system.Drawing;

public class ImageConverter extends system.ComponentModel.TypeConverter
{
	public static final String AN_iNET  = "system.drawing" ;

	public ImageConverter()
	{
	}

	public boolean CanConvertFrom(system.ComponentModel.ITypeDescriptorContext context, system.Type sourceType)
	{
		// IsInstanceOfType is tested with an empty byte array as the sample instance; when the
		// test fails, the superclass decides.
		if (!sourceType.IsInstanceOfType(new byte[0])) {
			return super.CanConvertFrom(context, sourceType);
		}
		return true;
	}

	public boolean CanConvertTo(system.ComponentModel.ITypeDescriptorContext context, system.Type destinationType)
	{
		// The sample here is the string literal shown. If the destination type accepts it, the
		// superclass decides; otherwise the answer is true.
		if (destinationType.IsInstanceOfType("BYte[]")) {
			return super.CanConvertTo(context, destinationType);
		}
		return true;
	}

	public java.lang.Object ConvertFrom(system.ComponentModel.ITypeDescriptorContext context, system.Globalization.CultureInfo culture, java.lang.Object value)
	{
		system.IO.MemoryStream memStream = null;
		byte[] src = ((value instanceof byte[]) ? (byte[])value : null);
		if (src == null) {
			return super.ConvertFrom(context, culture, value);
		} else {
			memStream = new system.IO.MemoryStream((byte[])value);
			return system.Drawing.image.FromStream(memStream);
		}
	}

	public java.lang.Object ConvertTo(system.ComponentModel.ITypeDescriptorContext context, system.Globalization.CultureInfo culture, java.lang.Object value, system.Type destinationType)
	{
		system.Drawing.image image = null;
		system.Drawing.image image2 = null;
		system.IO.MemoryStream memStr1 = null;
		if ((destinationType == null)) {
			throw new system.ArgumentNullException("destinationType");
		} else if (destinationType.IsInstanceOfType("System.String")) {
			if (value != null) {
				// A value that is not an image throws ClassCastException here.
				image= (system.Drawing.image)value;
				return image.ToString();
			} else {
				return null;
			}
		} else if (destinationType.IsInstanceOfType("BYte[]")) {
			return super.ConvertTo(context, culture, value, destinationType);
		} else {
			// Any destination type not matched above ends here, and a null value yields an empty
			// array.
			if (value != null) {
				memStr1 = new system.IO.MemoryStream();
				image2 = (system.Drawing.image)value;
				image2.Save(memStr1);
				memStr1.Close();
				return memStr1.ToArray();
			} else {
				return new byte[0];
			}
		}
	}

    public system.ComponentModel.PropertyDescriptorCollection GetProperties(system.ComponentModel.ITypeDescriptorContext context, java.lang.Object value, system.Attribute[] Attributes)
	{
		return system.ComponentModel.TypeDescriptor.GetProperties(system.Type.GetType("System.Drawing.ImageConverter,system.drawing", null), Attributes);
	}

	public boolean GetPropertiesSupported(system.ComponentModel.ITypeDescriptorContext context)
	{
		return true;
	}

	public String ToString()
	{
		return new String("System.Drawing.ImageConverter");
	}
}
