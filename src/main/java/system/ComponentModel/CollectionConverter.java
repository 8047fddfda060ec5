/*
 * Shows collections as the fixed text "(Collection)" when converting to System.String, and reports
 * that it exposes no sub-properties.
 */
package system.ComponentModel;

import system.ArgumentNullException;
import system.Attribute;
import system.Collections.ICollection;
import system.Globalization.CultureInfo;
import system.Type;

public class CollectionConverter  extends TypeConverter
{
	// This class has only 3 virtual methods, including overriden methods.
	public static final String AN_iNET = "system";

	public Object ConvertTo(ITypeDescriptorContext context, CultureInfo culture, Object value, Type destinationType)
	{
		if(destinationType == null)
			throw new ArgumentNullException("destinationType");

		// Only a non-null ICollection or array aimed at System.String takes the shortcut; null
		// values and all other destinations are handled by the base TypeConverter.
		if(destinationType.Equals(Type.GetType("System.String,mscorlib", null)) && value != null)
			if((value instanceof ICollection) || (Type.IsArray(value)))
				return "(Collection)";

		return super.ConvertTo(context, culture, value, destinationType);

	}

	/**
	 * Returns null, in line with GetPropertiesSupported returning false.
	 */
	public PropertyDescriptorCollection GetProperties(ITypeDescriptorContext context, Object value, Attribute[] Attributes){
		return null;
	}

	public boolean GetPropertiesSupported(ITypeDescriptorContext context) {
		return false;
	}



}
