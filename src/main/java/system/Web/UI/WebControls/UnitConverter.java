package system.Web.UI.WebControls;

import system.ComponentModel.ITypeDescriptorContext;
import system.ComponentModel.TypeConverter;
import system.Globalization.CultureInfo;
import system.Type;

/**
 * Provides a type converter to convert <see cref='System.Web.UI.WebControls.Unit'/> objects to and from various other representations.
 */
public class UnitConverter extends TypeConverter {
    public static final String AN_iNET = "system.web";

    /**
     * Determines if the converter can convert from a specific type.
     *
     * @param context   A <see cref='System.ComponentModel.ITypeDescriptorContext'/> that provides a format context.
     * @param sourceType A <see cref='System.Type'/> that represents the type you wish to convert from.
     * @return true if the converter can convert from the source type; otherwise, <see langword='false'/>.
     */
    public boolean CanConvertFrom(ITypeDescriptorContext context, Type sourceType) {
        // Only string sources are handled here. Every other source type is decided by the base
        // converter.
        if (sourceType.Equals(Type.GetType("System.String,mscorlib", null))) {
            return true;

        }
        return super.CanConvertFrom(context, sourceType);
    }

    /**
     * Tries to convert the given representation to a Unit.
     *
     * @param context  A <see cref='System.ComponentModel.ITypeDescriptorContext'/> that provides a format context.
     * @param culture A <see cref='System.Globalization.CultureInfo'/> that specifies the culture used for parsing.
     * @param value    The <see cref='System.Object'/>  to convert.
     * @return Unit.Empty, or the Unit parsed from the string, or the base conversion result.
     */
    public Object ConvertFrom(ITypeDescriptorContext context, CultureInfo culture, Object value) {
        String val = "";
        // A null input returns null, not Unit.Empty.
        if (value == null) {
            return null;
        }
        if (value instanceof String) {
            val = ((String) value).trim();
            // Catching whitespace-only text here returns Unit.Empty. Passing "   " to the Unit
            // parser would throw instead.
            if (val.length() == 0) {
                return Unit.Empty;
            }
            // Without a culture, Unit.Parse uses the current culture.
            if (culture != null) {
                return Unit.Parse(val, culture);
            } else {
                return Unit.Parse(val);
            }
        }
        return super.ConvertFrom(context, culture, value);
    }

    /**
     * Coverts the given value object to the destination type.
     *
     * @param context         A formatter context for the given object.
     * @param culture        The culture to which the Unit is converted.
     * @param value           The Unit object to be converted.
     * @param destinationType The destination type.
     * @return The converted value.
     */
    public Object ConvertTo(ITypeDescriptorContext context, CultureInfo culture, Object value, Type destinationType) {
        if (destinationType.Equals(Type.GetType("System.String,mscorlib", null))) {
            // Null and empty units both become "". Converting "" back yields Unit.Empty, so the
            // round trip holds.
            if (value == null || ((Unit) value).get_IsEmpty()) {
                return "";
            }
            return ((Unit) value).ToString(culture);
        }
        return super.ConvertTo(context, culture, value, destinationType);
    }
}
