/*
 * Provides shared conversion for numeric converters, with subclasses supplying parsing, formatting
 * and the target type. ConvertFrom trims a String or string wrapper and sends prefixed text to
 * base-16 parsing. Other text goes to culture-aware parsing, and an exception thrown during
 * parsing is rewrapped with a FormatException inner cause. ConvertTo formats target-type values
 * through the culture's NumberFormatInfo and passes primitive or double destinations to
 * Convert.ChangeType. Anything not handled here goes to the TypeConverter base.
 */
package system.ComponentModel;

import system.ArgumentNullException;
import system.Convert;
import system.FormatException;
import system.Globalization.CultureInfo;
import system.Globalization.NumberFormatInfo;
import system.Type;
import system.exception;
import system.string;

/**
 * This is a base type converter class for number converters.
 */
public abstract class BaseNumberConverter extends TypeConverter {

	public static final String AN_iNET = "system";


	 /**
     * Determines if this converter can convert an object in the given source
     * type to the native type of the converter.
     */
	public boolean CanConvertFrom(ITypeDescriptorContext context,
                                         Type sourceType) 
    {    
        // A null source type is reported as not convertible instead of reaching the base check.
        if ( sourceType == null ) {
            return false;
        }

        if ( sourceType.Equals(Type.GetType("System.String,mscorlib",null)))
            return true;
        
        return super.CanConvertFrom(context, sourceType);
    }	

   /**
     * Determines if this converter an convert the object to the given
     * destination type.
     */
	public boolean CanConvertTo(ITypeDescriptorContext context,
                                       Type destinationType) 
    {
        // Any primitive destination is accepted on top of what the base allows, which matches the
        // ChangeType branch in ConvertTo.
        return super.CanConvertTo(context, destinationType) || destinationType.get_IsPrimitive();
    }

    /**
     * Converts a string to the target number type. A leading "#", "0x",
     * "0X", "&h" or "&H" marks a hexadecimal value.
     */
	public Object ConvertFrom(ITypeDescriptorContext context,
                                     CultureInfo culture, Object value)
    {
        String valueString = null;
		NumberFormatInfo format = null;
		if (value instanceof String) {
			valueString = ((String) value).trim();
		} else if (value instanceof string) {
        	valueString=((string) value).value.trim();
		}
        if ( valueString != null) {
			// Trimming happens first, so an input of only whitespace also ends up here.
			if (valueString.equals("")) {
				throw new exception("  is not a valid value for " + get_TargetType().get_Name(),

		     new FormatException("Input string was not in a correct format."));
			}
			try {
				// The prefixes are checked in order, and each is stripped before base-16 parsing.
				// For example, "#1F", "0x1F" and "&H1F" all pass "1F" to FromString.
				if (valueString.charAt(0) == '#') {
					String newstr=valueString.substring(1);
					return FromString(newstr, 16);
				} else if (valueString.startsWith("0x")) {
                    return FromString(valueString.substring(2), 16);
                } else if (valueString.startsWith("0X")) {
                	return FromString(valueString.substring(2), 16);
                }
				else if (valueString.startsWith("&h")) {
					return FromString(valueString.substring(2), 16);
				}
				else if (valueString.startsWith("&H")) {
					return FromString(valueString.substring(2), 16);
				}
				else {
					// A null culture means the current culture, whose NumberFormatInfo drives
					// parsing without a prefix.
					if ( culture == null ) {
						culture = CultureInfo.get_CurrentCulture();
					}
					format = (NumberFormatInfo)culture.GetFormat(Type.GetType("System.Globalization.NumberFormatInfo,mscorlib",null));
					return FromString(valueString, format);
				}

			}catch (exception e) {
				// Only failures of type exception are caught here, and they are rethrown with the
				// trimmed text in the message.
				throw new exception(valueString + " is not a valid value for " + get_TargetType().get_Name(),

					new FormatException("Input string was not in a correct format."));

			} 
        }
		return super.ConvertFrom(context, culture, value);
    }

    /**
     * Converts a number to a string using the culture's number format, or
     * to a primitive or double type.
     */
	public Object ConvertTo(ITypeDescriptorContext context,
                                   CultureInfo culture, Object value, Type destinationType)
    {
        if ( destinationType == null ) {
            throw new ArgumentNullException("destinationType");
        }


        String name = destinationType.get_FullName().trim();
        // This branch needs a non-array destination named as either String type, plus a non-null
        // value of the target type. Otherwise the call falls through to the primitive and double
        // check.
        if (!destinationType.get_Class().isArray() && (name.equals("java.lang.String") || name.equals("System.String")) && value != null && get_TargetType().IsInstanceOfType(value)) {
            if ( culture == null ) {
                culture = CultureInfo.get_CurrentCulture();
            }
			NumberFormatInfo format = (NumberFormatInfo)culture.GetFormat(Type.GetType("System.Globalization.NumberFormatInfo,mscorlib",null));
			return ToString(value, format);
        }
        else if (!destinationType.get_Class().isArray() && (destinationType.get_IsPrimitive() || name.equals("java.lang.Double") || name.equals("System.Double"))) {
            return Convert.ChangeType(value, destinationType);
        }
        return super.ConvertTo(context, culture, value, destinationType);
    }

  /**
   * Subclasses supply parsing by radix, by number format and by culture, formatting by number
   * format, and the type their values have.
   */
  public abstract Object FromString(String value, int fromBase);
  public abstract Object FromString(String value, NumberFormatInfo format);
  public abstract Object FromString(String value, CultureInfo culture);
  public abstract String ToString(Object value, NumberFormatInfo format);
  public abstract Type get_TargetType(); 
	 public  String ToString() { 
		 return "System.ComponentModel.BaseNumberConverter"; 
	 }
}
