/*
 * Converts attribute strings into typed property values. ObjectFromString tries, in order: the
 * null and empty-Boolean shortcuts, enum parsing, plain String, the property's TypeConverter, a
 * static Parse taking a string and a second argument, then a static Parse taking only a string. It
 * throws HttpException when none of these yields a value. The static Type arrays hold the two
 * Parse signatures looked up.
 */
package system.Web.UI;

import system.ComponentModel.PropertyDescriptor;
import system.ComponentModel.PropertyDescriptorCollection;
import system.ComponentModel.TypeConverter;
import system.ComponentModel.TypeDescriptor;
import system.Globalization.CultureInfo;
import system.Objectpeer;
import system.Reflection.MemberInfo;
import system.Reflection.MethodInfo;
import system.Type;
import system.Web.HttpException;

public final class PropertyConverter extends Objectpeer
{

	private static Type [] s_parseMethodTypes =  new Type[1];
	private static Type [] s_parseMethodTypesWithSOP;

	static {
		s_parseMethodTypes[0] = Type.GetType("System.String,mscorlib", null);
		s_parseMethodTypesWithSOP =  new Type[2] ;

		s_parseMethodTypesWithSOP[0] = Type.GetType("System.String,mscorlib", null);
		s_parseMethodTypesWithSOP[1] = Type.GetType("System.IServiceProvider,mscorlib", null);
	}

    public static String EnumToString (Type enumType, Object enumValue)
	{
        // Use G when there is a matching value, use D otherwise
        String output = system.Enum.Format (enumType, enumValue, "G");
        // Underscores in the formatted name become hyphens, so a value named Not_Set yields
        // "Not-Set".
        return output.replace ('_', '-');
    }

    public static Object EnumFromString (Type enumType, String value)
	{
        Object output;
        try {
            // The third argument asks for a case-insensitive match, and any failure yields null
            // instead of an exception.
            output = system.Enum.Parse (enumType, value, true);
        } catch (Exception e) {
            output = null;
		}
        return output;
    }


	public static Object ObjectFromString (Type objType, MemberInfo propertyInfo, String value)
	{
        Object propValue = null;

		// Always return null if the string is null
        if (value == null)
            return null;

        // If it's a boolean, and the string is empty, return null
        Type typeFromObject = Type.GetType("System.Boolean,mscorlib", null);

        // An empty Boolean string yields null before any parsing is tried.
        if (objType.Equals(typeFromObject) && value.length () == 0)
            return null;

        // Is it an enum?
        if (objType.get_IsEnum()) {
            // An enum that cannot be parsed returns null here and never reaches the HttpException
            // below.
            return EnumFromString (objType, value);
		}

        // Is it created from string directly?
        if (objType.Equals (Type.GetType("System.String,mscorlib", null)))
            return value;

        PropertyDescriptor propDesc = null;
		
		// Without member information no descriptor is looked up, so conversion goes straight to
		// the Parse methods.
		if (propertyInfo != null) {
			// Get the Property descriptor
			PropertyDescriptorCollection propDescs = TypeDescriptor.GetProperties (propertyInfo.get_ReflectedType());

			
			propDesc = propDescs.get_Item (propertyInfo.get_Name());
		}
        
        // Try to use a Type Converter
        if ((propDesc != null)) {
            TypeConverter converter = propDesc.get_Converter();
            if ( (converter != null) &&
                 converter.CanConvertFrom (Type.GetType("System.String,mscorlib", null)) ) {
                // Returns the converter's result directly, even null. The Parse fallbacks run only
                // when no converter accepts strings.
                return converter.ConvertFromInvariantString (value);
            }
        }

        // If not, check if it has Parse(string)
        MethodInfo parseMethod;
        // For a type with only Parse(String), this lookup returns null, the block below is
        // skipped, and the one-argument lookup does the work.
        parseMethod = objType.GetMethod ("Parse", s_parseMethodTypesWithSOP);
		Object [] method_args;
        if (parseMethod != null) {
			method_args =  new Object[2] ;
            method_args[0] = value;
            // The invariant culture is passed as the second argument. Any exception from the call
            // is swallowed, leaving propValue null.
            method_args[1] = CultureInfo.get_InvariantCulture();
            try {
                propValue = Util.InvokeMethod (parseMethod, 
                                               null, 
                                               method_args);
            } catch (Exception e) {
			}
		}

        // Runs only when the two-argument Parse produced no value. If it throws, the earlier
        // value is kept, because the assignment never happens.
        parseMethod = objType.GetMethod ("Parse", s_parseMethodTypes);
        if (parseMethod != null && propValue == null) {
			method_args =  new Object[1] ;
            method_args[0] = value;
            try {
                propValue = Util.InvokeMethod (parseMethod, 
                                               null, 
                                               method_args);
            } catch (Exception e) {
			}
		}

        // The message joins key, type name, value and member name with no separators, and a null
        // propertyInfo appends the text "null". For example, type My.Size with value "abc" and no
        // member gives Type_not_creatable_from_stringMy.Sizeabcnull.
        if (propValue == null) {
            throw new HttpException ("Type_not_creatable_from_string"
                                            + objType.get_FullName()
                                            + value
                                            + (propertyInfo != null ? propertyInfo.get_Name() : null));
		}

        return propValue;
    }


	final public static String AN_iNET = "system.web";
	
	public String toString() {return "system.Web.UI.PropertyConverter";}
}
