/*
 * Converts between a comma-separated font list and a String array in both directions, so text can
 * be stored as a names list and written back out.
 */
package system.Web.UI.WebControls;

import system.ComponentModel.ITypeDescriptorContext;
import system.ComponentModel.TypeConverter;
import system.Globalization.CultureInfo;
import system.Type;
import system.string;

public class FontNamesConverter extends TypeConverter {

    public static final String AN_iNET="system.web";

    public FontNamesConverter() {
    }

    /**
     * Only the String type, looked up by its assembly-qualified name, is accepted as a source.
     */
    public boolean CanConvertFrom(ITypeDescriptorContext DescContext,
            Type sourceType) {
        Type strType = Type.GetType("System.String,mscorlib", null);
        if (strType.Equals(sourceType)) {
            return true;
        }

        return false;
    }


    /**
     * Splits on commas and trims each piece, e.g. "Arial, Verdana" becomes {"Arial", "Verdana"}.
     * An empty string gives an empty array, and a non-String value gives null.
     */
    public Object ConvertFrom(ITypeDescriptorContext DescContext,
            CultureInfo culture, Object valueObj) {
        if (valueObj instanceof String) {
            if (((String) valueObj).length() > 0) {
                char[] sep = {','};
                string inStr = new string((String) valueObj);
                String[] strings = inStr.Split(sep);
                for (int index = 0; index < strings.length; index++) {
                    strings[index] = strings[index].trim();
                }
                return strings;
            }
            return new String[0];
        }
        return null;
    }

    /**
     * Joins with a bare comma, so the example above comes back as "Arial,Verdana". A null value
     * gives an empty string, and any target other than String gives null.
     */
    public Object ConvertTo(ITypeDescriptorContext DescContext,
                            CultureInfo culture, Object valueObj,
                            Type destType) {


        Type strType = Type.GetType("System.String,mscorlib", null);
        if (strType.Equals(destType)) {
            if (valueObj != null) {
                return string.Join(",", (String[])valueObj);
            } else {
                return "";
            }
        }
         return null;
    }
}
