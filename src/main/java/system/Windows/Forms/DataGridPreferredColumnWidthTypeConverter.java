/*
 * Type converter for a preferred column width that converts nothing: both CanConvertFrom overloads
 * return false, and both ConvertFrom and both ConvertTo overloads return null, so callers receive
 * null for any input.
 */
package system.Windows.Forms;

import system.ComponentModel.ITypeDescriptorContext;
import system.ComponentModel.TypeConverter;
import system.Globalization.CultureInfo;
import system.Type;

public class DataGridPreferredColumnWidthTypeConverter extends TypeConverter {
	public static final String AN_iNET = "system.windows.forms";

	public  boolean CanConvertFrom(Type sourceType) {
	  return false;
	}

	public boolean CanConvertFrom(ITypeDescriptorContext context, Type sourceType) {
	  return false;
	}

	public Object ConvertFrom(Object value) {
	  return null;
	}

	public Object ConvertFrom(ITypeDescriptorContext context, CultureInfo culture, Object value) {
	  return null;
	}

	public Object ConvertTo(ITypeDescriptorContext context, CultureInfo culture, Object value, Type destinationType) {
	  return null;
	}

	public Object ConvertTo(Object value, Type destinationType) {
	  return null;
	}

}
