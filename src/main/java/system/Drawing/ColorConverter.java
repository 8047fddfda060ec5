/*
 * Converts between color values and text. Parsing accepts a known color name, a quoted name,
 * hexadecimal forms, or a list of one, three or four integers split by the culture's list
 * separator. Formatting produces a name, a quoted name or such a list. Named colors come from two
 * lazily built caches filled by reflecting over the public static properties of the Color and
 * SystemColors types, keyed by lowercase property name. ConvertFrom consults those caches before
 * any numeric parsing, and afterwards swaps a parsed color for a cached one with the same ARGB
 * value. GetStandardValues merges both caches into one cached collection without duplicates.
 */
package system.Drawing;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;

import system.ArgumentException;
import system.ArgumentNullException;
import system.ComponentModel.ITypeDescriptorContext;
import system.ComponentModel.TypeConverter;
import system.ComponentModel.TypeDescriptor;
import system.Globalization.CultureInfo;
import system.Int32;
import system.Reflection.MethodAttributes;
import system.Reflection.MethodInfo;
import system.Reflection.PropertyInfo;
import system.Type;
import system.array;
import system.string;

public class ColorConverter
   extends system.ComponentModel.TypeConverter
{
    /**
     * Color-property values keyed by lowercase name; null until get_Colors first succeeds.
     */
    public static Hashtable colorConstants;
    public static String ColorConstantsLock = "colorConstants";
    public static Hashtable systemColorConstants;
    public static String SystemColorConstantsLock = "systemColorConstants";
    /**
     * Result of GetStandardValues, built once and then reused.
     */
    public static StandardValuesCollection values;
    public static String ValuesLock = "values";
    public static final String AN_iNET = "system.drawing";
    
    /**
     * Builds the table in a local and publishes it only after FillConstants returns, so readers
     * never see a half-filled table. If filling throws, the exception is dropped and the field
     * stays null, so this returns null and the next call tries again.
     */
    public static Hashtable get_Colors() {
        if (ColorConverter.colorConstants == null) {
            synchronized (ColorConverter.ColorConstantsLock) {
                try {
                	final Hashtable hash = new Hashtable();
                    FillConstants(hash, Type.GetType("System.Drawing.Color,system.drawing", null));
                    ColorConverter.colorConstants = hash;
                }
                catch (final Exception ex) {}
            }
        }
        return ColorConverter.colorConstants;
    }
    
    public static Hashtable get_SystemColors() {
        if (ColorConverter.systemColorConstants == null) {
            synchronized (ColorConverter.SystemColorConstantsLock) {
                try {
                    // Starts with capacity zero and load factor 1.0; the table grows as
                    // FillConstants adds entries.
                    final Hashtable hash = new Hashtable(0, 1.0f);
                    FillConstants(hash, Type.GetType("System.Drawing.SystemColors,system.drawing",null));
                    ColorConverter.systemColorConstants = hash;
                }
                catch (final Exception ex) {}
            }
        }
        return ColorConverter.systemColorConstants;
    }
    
    @Override
	public boolean CanConvertFrom(final ITypeDescriptorContext context, final Type t) {
        return (t.Equals(Type.GetType("System.String,mscorlib",null)) || t.Equals(Type.GetType("System.String,mscorlib",null))) || super.CanConvertFrom(context, t);
    }
    
    public boolean CanConvertTo(final ITypeDescriptorContext context, final Type t) {
        return super.CanConvertTo(context, t);
    }
    
    /**
     * Both lookups lowercase the name to match the keys written by FillConstants, so "RED" and
     * "red" find the same entry. A Color constant wins over a SystemColors one with the same name,
     * and null comes back when neither table has it.
     */
    public static Object GetNamedColor(final String name) {
    	Object namedColor = get_Colors().get((name.toLowerCase()));
        if (namedColor == null) {
            namedColor = get_SystemColors().get((name.toLowerCase()));
        }
        return namedColor;
    }
    
    @Override
	public Object ConvertFrom(final ITypeDescriptorContext context, CultureInfo culture, final Object value) {
        if (value instanceof string || value instanceof String) {
            String text;
            if (value instanceof string) {
            	// The string wrapper is copied into a java.lang.String through its characters
            	// before trimming.
            	text = new String(((string)value).ToCharArray()).trim();
            }
            else {
            	text = ((String)value).trim();
            }
            // Whitespace-only input yields the empty color rather than an error.
            if (text.length() == 0) {
                return color.Empty;
            }
            // Names are tried first, so text such as Red never reaches numeric parsing.
            Object result = GetNamedColor(text);
            if (result == null) {
                if (culture == null) {
                    culture = CultureInfo.get_CurrentCulture();
                }
                // Only the first character of the culture's list separator is used, both for the
                // single-value test below and for tokenizing.
                final char listSeparator = culture.get_TextInfo().get_ListSeparator().charAt(0);
                // Set false for the quoted-name form so its result is not replaced by a known
                // color with the same ARGB in the reverse lookup further down.
                boolean resolved = true;
                final TypeConverter converter = TypeDescriptor.GetConverter(Type.GetType("System.Int32,mscorlib", null));
                // Text without a separator may be a quoted name or a single hexadecimal value;
                // other text goes straight to tokenizing.
                if (text.indexOf(listSeparator) == -1) {
                    if ((text.length() > 2 && text.charAt(0) == '\'') || (text.charAt(0) == '\"' && text.charAt(0) == text.charAt(text.length() - 1))) {
                        String str = text.substring(1, text.length() - 1);
                        // The surrounding quote characters are dropped: for the text 'Foo' the
                        // name passed is Foo.
                        result = color.FromName(str);
                        resolved = false;
                        
                    }
                    else if (text.length() == 7 && text.charAt(0) == '#') {
                        // The OR forces the alpha byte to 0xFF, so a parsed 0x00FF0000 becomes the
                        // opaque 0xFFFF0000; the six hex digits carry only red, green and blue.
                        result = color.FromArgb(((Int32) converter.ConvertFromString(context,culture,text)).value|0xFF000000);   	
                    }
                    else if ((text.length() == 8 && text.startsWith("0x")) | text.startsWith("0X")) {
                    	// Same opaque-alpha rule as the # form, for the 0x prefix.
                    	result = color.FromArgb(((Int32) converter.ConvertFromString(context,culture,text)).value|0xFF000000);  
                    }
                    //extra check for &H
                    else if ((text.length() == 8 && text.startsWith("&h")) | text.startsWith("&H")) {
                    	result = color.FromArgb(((Int32) converter.ConvertFromString(context,culture,text)).value|0xFF000000);  
                    }
                }
                if (result == null) {
                    // This is also reached for hex or quoted forms whose conversion returned null.
                    // A token that fails to parse makes the text an invalid color.
                    final StringTokenizer tokenizer = new StringTokenizer(text, String.valueOf(listSeparator));
                    // The array is sized to the token count up front; for example "255, 0, 0" with
                    // a comma separator gives three tokens.
                    final int[] tempValues = new int[tokenizer.countTokens()];
                    int i = 0;
                    try {
                        while (tokenizer.hasMoreTokens()) {
                            tempValues[i] = ((Int32) converter.ConvertFromString(context, culture, tokenizer.nextToken())).value;
                            ++i;
                        }
                    }
                    catch (final Exception ex) {
                        // A parse failure in any token is reported against the whole text.
                        throw new ArgumentException("InvalidColor -".concat(text));
                    }
                    // One value is a packed ARGB integer, three are red, green and blue, and four
                    // are alpha, red, green and blue. Any other count leaves result null, which
                    // ends in the ArgumentException below.
                    switch (tempValues.length) {
                        case 1: {
                            result = color.FromArgb(tempValues[0]);
                            break;
                        }
                        case 3: {
                            result = color.FromArgb(tempValues[0], tempValues[1], tempValues[2]);
                            break;
                        }
                        case 4: {
                            result = color.FromArgb(tempValues[0], tempValues[1], tempValues[2], tempValues[3]);
                            break;
                        }
                    }
                    resolved = true;
                }
                // Reverse lookup: the first cached color whose ARGB equals the parsed one replaces
                // it, so "255, 0, 0" can come back as a named constant. Hashtable enumeration
                // order decides which name wins when several share a value.
                if (result != null && resolved) {
                    final int current = ((color)result).ToArgb();
                    final Enumeration iter = get_Colors().elements();
                    try {
                        while (iter.hasMoreElements()) {
                            final color tempColor2 = (color)iter.nextElement();
                            if (tempColor2.ToArgb() == current) {
                                result = tempColor2;
                                break;
                            }
                        }
                    }
                    finally {}
                }
            }
            if (result != null) {
                return result;
            }
            // Reached when nothing matched, for example a list of two values.
            throw new ArgumentException("InvalidColor -".concat(String.valueOf(String.valueOf((new Object[] { text })[0]))));
        }
        // Non-string input is left to the base TypeConverter.
        return super.ConvertFrom(context, culture, value);
    }
    
    @Override
	public Object ConvertTo(final ITypeDescriptorContext context, final CultureInfo cultureInfo, final Object value, final Type destinationType) {
        // Stays -1 unless the destination is the String type; in that case the value goes to the
        // base converter.
        int destinationConversion = -1;
        if (destinationType == null) {
            throw new ArgumentNullException("destinationType is null");
        }
        if (destinationType.Equals(Type.GetType("System.String,mscorlib",null))) {
            destinationConversion = 1;
        }
        else if (destinationType.Equals(Type.GetType("System.String,mscorlib",null))) {
            destinationConversion = 2;
        }
        if (destinationConversion != -1 && value instanceof color) {
            final color colorValue = (color)value;
            // Reference comparison with the Empty instance; an empty color formats as an empty
            // string, the same text ConvertFrom maps back to Empty.
            if (colorValue == color.Empty) {
                return "";
            }
            if (colorValue.get_IsKnownColor()) {
                return colorValue.get_Name();
            }
            // Named colors that are not known colors get single quotes, the form ConvertFrom reads
            // back through FromName.
            if (colorValue.get_IsNamedColor()) {
            	StringBuffer sb = new StringBuffer();
            	sb.append("'");
            	sb.append(colorValue.get_Name());
            	sb.append("'");
            	return new String(sb);
                
            }
            CultureInfo ci = cultureInfo;
            if (ci == null) {
                ci = CultureInfo.get_CurrentCulture();
            }
            // The separator is the culture's list separator plus one space, such as ", ".
            final String sep = String.valueOf(String.valueOf(ci.get_TextInfo().get_ListSeparator())).concat(" ");
            final TypeConverter converter = TypeDescriptor.GetConverter(Type.GetType("System.Int32,mscorlib", null));
            final String[] str;
            // Alpha is written only when the color is not fully opaque: A=128, R=255, G=0, B=0
            // gives "128, 255, 0, 0", while A=255 gives "255, 0, 0". Each component is masked to
            // its low eight bits before conversion.
            if ((colorValue.get_A() & 255) < 255) {
            	str = new String[4];
                str[0] = converter.ConvertToString(context, ci, new Int32(colorValue.get_A() & 255));
                str[1] = converter.ConvertToString(context, ci, new Int32(colorValue.get_R() & 255));
                str[2] = converter.ConvertToString(context, ci, new Int32(colorValue.get_G() & 255));
                str[3] = converter.ConvertToString(context, ci, new Int32(colorValue.get_B() & 255));
                
            }
            else {
            	str = new String[3];
                str[0] = converter.ConvertToString(context, ci, new Int32(colorValue.get_R() & 255));
                str[1] = converter.ConvertToString(context, ci, new Int32(colorValue.get_G() & 255));
                str[2] = converter.ConvertToString(context, ci, new Int32(colorValue.get_B() & 255));
         
            }
            final String fullString = string.Join(sep, str);
            // Case 1 returns a java.lang.String; case 2 wraps the same text in the string type.
            switch (destinationConversion) {
                case 1: {
                    return fullString;
                }
                case 2: {
                	return new string(fullString);                
                }
            }
        }
        return super.ConvertTo(context, cultureInfo, value, destinationType);
    }
    
    /**
     * Stores, under the lowercase property name, the value of each property of enumType whose
     * getter's attributes contain every bit of attr4. GetValue is called with a null target, as
     * for static properties, and each value is cast to color, so a property of another type throws
     * ClassCastException and the calling cache stays unset. A later property overwrites an earlier
     * one with the same lowercase name.
     */
    public static void FillConstants(final Hashtable hash, final Type enumType) {
        // public static properties
        final MethodAttributes attr4 = new MethodAttributes(22L);
        final PropertyInfo[] props = enumType.GetProperties();
        for (int i = 0; i < props.length; ++i) {
            final PropertyInfo prop = props[i];
            final MethodInfo method = prop.GetGetMethod();
            
            if (method != null && (((system.Enum) method.get_Attributes()).value__ & attr4.value__) == attr4.value__) {
            	Object[] obj = null;
                hash.put(prop.get_Name().toLowerCase(), (color)prop.GetValue(null,obj));
            }
        }
    }
    
    /**
     * Builds the list once under ValuesLock, with a second null check inside the lock so
     * concurrent first callers build it only once. Duplicates are removed by reference identity:
     * after a removal s and x both drop by one, so the element shifted into slot x is compared
     * next. For example [A, B, A, A] becomes [A, B]. Any exception is swallowed and the field,
     * possibly null, is returned.
     */
    @Override
	public StandardValuesCollection GetStandardValues(final ITypeDescriptorContext context) {
        if (ColorConverter.values == null) {
            synchronized (ColorConverter.ValuesLock) {
                try {
                    if (ColorConverter.values == null) {
                        final ArrayList colors = new ArrayList();
                        // System colors are added and duplicates trimmed only when the first
                        // addAll changed the list, that is when get_Colors had entries.
                        if (colors.addAll(get_Colors().values())) {
                        	if(colors.addAll(get_SystemColors().values())) {
                        		int s = colors.size();
                            	//trim duplicates
                            	for (int y = 0; y < s-1; y++) {
                            		for (int x = y + 1; x < s; x++) {
                            			if (colors.get(y) == colors.get(x)) {
                            				colors.remove(x);
                            				s--;
                            				x--;
                            			}
                            		}
                                }
                        	}
                    	}
                        colors.trimToSize();
                        ColorConverter.values = new StandardValuesCollection(new array(colors.toArray()));
                    }
                    return ColorConverter.values;
                }
                catch (final Exception ex) {}
            }
        }
        return ColorConverter.values;
    }
    
    /**
     * Always true, so callers may offer the cached standard values as a fixed set of choices.
     */
    public boolean GetStandardValuesSupported(final ITypeDescriptorContext context) {
        return true;
    }
    
    public String ToString() {
        return "System.Drawing.ColorConverter";
    }
}
