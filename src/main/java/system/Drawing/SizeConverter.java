/*
 * Converts a Size to and from text holding the width, a separator and the height. The separator
 * comes from the culture's list separator, and each number goes through the Int32 converter with
 * the same context and culture. ConvertFrom splits the trimmed text on that separator and requires
 * exactly two parts. ConvertTo joins the two formatted numbers with the separator plus a space.
 * Other source or target types are handed to the base TypeConverter, while CreateInstance and
 * GetProperties let property-based tooling build a Size from Width and Height entries.
 */
package system.Drawing;

import java.util.StringTokenizer;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Attribute;
import system.Collections.IDictionary;
import system.ComponentModel.ITypeDescriptorContext;
import system.ComponentModel.PropertyDescriptorCollection;
import system.ComponentModel.TypeConverter;
import system.ComponentModel.TypeDescriptor;
import system.Globalization.CultureInfo;
import system.Int32;
import system.Type;
import system.string;

public class SizeConverter extends TypeConverter {

    public static final String AN_iNET = "system.drawing";

    /**
     * Reports true for the System.String type and otherwise defers to the base class.
     */
    public boolean CanConvertFrom(ITypeDescriptorContext context, Type sourceType) {
        if (sourceType.Equals(Type.GetType("System.String,mscorlib", null)) || sourceType.Equals(Type.GetType("System.String,mscorlib", null))) {
            return true;
        }
        return super.CanConvertFrom(context, sourceType);
    }

    public boolean CanConvertTo(ITypeDescriptorContext context, Type destinationType) {
        return super.CanConvertTo(context, destinationType);
    }

    /**
     * Accepts both a Java String and a system.string; blank text yields null rather than a Size.
     */
    public Object ConvertFrom(ITypeDescriptorContext context, CultureInfo culture, Object value) {
        if ((!(value instanceof string)) && (!(value instanceof String))) {
            return super.ConvertFrom(context, culture, value);
        }

        String conStr;
        if (value instanceof String) {
            conStr = ((String) value).trim();
        } else {
            conStr = new String(((string) value).ToCharArray()).trim();
        }

        if (conStr.length() == 0) {
            return null;
        }

        // A null culture falls back to the current culture, both here and in ConvertTo.
        if (culture == null) {
            culture = CultureInfo.get_CurrentCulture();
        }

        // Only the first character of the list separator is used. StringTokenizer merges runs of
        // that character and drops empty pieces, so with a comma, 3,,4 still gives two tokens,
        // while 1,2,3 gives three and throws.
        char sepChar = culture.get_TextInfo().get_ListSeparator().charAt(0);
        StringTokenizer strtoken = new StringTokenizer(conStr, String.valueOf(sepChar));
        String[] tokens = new String[strtoken.countTokens()];

        int i = 0;
        while (strtoken.hasMoreTokens()) {
            tokens[i] = strtoken.nextToken();
            i++;
        }

        if (tokens.length == 2) {
            TypeConverter typeConv = TypeDescriptor.GetConverter(Type.GetType("System.Int32,mscorlib", null));
            int width = ((Int32) typeConv.ConvertFromString(context, culture, tokens[0])).value;
            int height = ((Int32) typeConv.ConvertFromString(context, culture, tokens[1])).value;
            return new Size(width, height);
        } else {
            Object[] errinfo = {conStr, "Width,Height"};
            throw new ArgumentException("TextParseFailedFormat - " + errinfo[0] + "\nExcepted -  " + errinfo[1]);
        }
    }

    /**
     * destType 1 stands for the System.String type and returns a Java String. destType 2 stands
     * for the system.string class, which is loaded once and cached in stringClassCache, and wraps
     * the result in that class. Example: width 10 and height 20 with a comma separator give 10,
     * 20.
     */
    public Object ConvertTo(ITypeDescriptorContext context, CultureInfo culture, Object value, Type destinationType) {
        int destType = -1;
        if (destinationType == null) {
            throw new ArgumentNullException("destinationType is null");
        }

        if (destinationType.Equals(Type.GetType("System.String,mscorlib", null))) {
            destType = 1;
        } else if (destinationType.Equals(stringClassCache == null ? (stringClassCache = loadClass("system.string")) : stringClassCache)) {
            destType = 2;
        }

        if (destType != -1 && (value instanceof Size)) {

            if (culture == null) {
                culture = CultureInfo.get_CurrentCulture();
            }

            String sepStr = String.valueOf(culture.get_TextInfo().get_ListSeparator()) + " ";

            TypeConverter typeConv = TypeDescriptor.GetConverter(Type.GetType("System.Int32,mscorlib", null));
            String[] sizeStr = {typeConv.ConvertToString(context, culture, new Int32(((Size) value).get_Width())),
                        typeConv.ConvertToString(context, culture, new Int32(((Size) value).get_Height()))
                    };
            String rtnStr = string.Join(sepStr, sizeStr);

            if (destType == 1) {
                return rtnStr;
            } else {
                return new string(rtnStr);
            }

        } else {
            return super.ConvertTo(context, culture, value, destinationType);
        }
    }

    /**
     * Expects Int32 values under the keys Width and Height; any other value type fails the cast.
     */
    public Object CreateInstance(ITypeDescriptorContext context, IDictionary propertyValues) {
        return new Size(((Int32) (propertyValues.get_Item_IDictionary("Width"))).value,
                ((Int32) (propertyValues.get_Item_IDictionary("Height"))).value);
    }

    public boolean GetCreateInstanceSupported(ITypeDescriptorContext context) {
        return true;
    }

    /**
     * Sorts the descriptors so that Width comes before Height.
     */
    public PropertyDescriptorCollection GetProperties(ITypeDescriptorContext context, Object value, Attribute[] Attributes) {
        PropertyDescriptorCollection pdColl = TypeDescriptor.GetProperties(Type.GetType("System.Drawing.Size,system.drawing", null), Attributes);
        String[] prop = {"Width", "Height"};
        return pdColl.Sort(prop);
    }

    public boolean GetPropertiesSupported(ITypeDescriptorContext context) {
        return true;
    }

    public String ToString() {
        return "System.Drawing.SizeConverter";
    }

    private static Class stringClassCache;

    // loads a class by name, failing with NoClassDefFoundError when it is missing
    private static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
