/*
 * Converts between opacity text and a DOuble fraction from 0 to 1. ConvertFrom accepts plain
 * fractions or percentages and rejects anything outside that range. ConvertTo renders a fraction
 * as a whole-number percentage, and both directions hand other types to TypeConverter.
 */
package system.Windows.Forms;

import system.ArgumentNullException;
import system.ComponentModel.ITypeDescriptorContext;
import system.ComponentModel.TypeConverter;
import system.DOuble;
import system.FormatException;
import system.Globalization.CultureInfo;
import system.Type;

public class OpacityConverter extends TypeConverter {
	 	public static final String AN_iNET = "system.windows.forms";

		public boolean CanConvertFrom(ITypeDescriptorContext context,
				Type sourceType) {
			 // Only the type's simple name is compared, ignoring case.
			 if (sourceType != null && sourceType.get_Name().equalsIgnoreCase("String"))
		        {
		            return true;
		        }
			return super.CanConvertFrom(context, sourceType);
		}

		public Object ConvertFrom(ITypeDescriptorContext context, CultureInfo culture,
				Object value) {
			if (value instanceof String)
	        {
	            double   opacity = 0.0;

	            String text = (String) value;
	            // The percent sign is turned into a space and trimmed away before parsing, but its
	            // position is checked on the original text.
	            String str = text.replace('%', ' ').trim();
	            double parsed=0.0;
	            try
	            {
	            	parsed=Double.parseDouble(str);
	            	int index = text.indexOf("%");
		            opacity = parsed;
		            // A percent sign after the first character with a value from 0 to 1 means a
		            // small percentage, so "0.5%" gives 0.005. Any value above 1 is read as a
		            // percentage with or without the sign, so "50%" and "50" both give 0.5, while
		            // "0.5" stays 0.5.
		            if(index>0&&opacity>=0&&opacity<=1)
		            	opacity = opacity/100.0;
		            if (opacity > 1)
		            {
		                opacity = opacity / 100.0;
		            }
	            }catch (NumberFormatException nfe)
	            {
	                throw new FormatException("Intput string was not in a correct format.");
	            }
	            // Negatives, and values still above 1 after dividing, fail with a message quoting
	            // the original text; for example, "-10" and "150%" are both rejected.
	            if ((opacity < 0) || (opacity > 1.0))
	            {

	                String str3 = "'" + text + "' is not a valid value for 'Opacity'. 'Opacity' should be between 0% and 100%.";
	                throw new FormatException(str3);
	            }
	            
	            return new DOuble(opacity);
	        }
	        return super.ConvertFrom(context, culture, value);
		}

		public Object ConvertTo(ITypeDescriptorContext context, CultureInfo culture,
				Object value, Type destinationType) {
			if (destinationType == null)
	        {
	            throw new ArgumentNullException("destinationType");
	        }
	        if (destinationType.get_Name().equalsIgnoreCase("String"))
	        {
	            // The fraction is scaled by 100 and truncated toward zero, so 0.5 gives "50%" and
	            // 0.333 gives "33%". The cast requires value to be a DOuble.
	            int percent = (int)(((DOuble)(value)).value * 100);
	            return new String(String.valueOf(percent).concat("%"));
	        }
	        return super.ConvertTo(context, culture, value, destinationType);
		}
}
