package system.Web.UI;

import system.BOolean;
import system.Char;
import system.Collections.IDictionary;
import system.Collections.IDictionaryEnumerator;
import system.Collections.IEnumerator;
import system.Collections.arrayList;
import system.Collections.hashtable;
import system.Globalization.CultureInfo;
import system.Globalization.CultureTypes;
import system.IO.StreamReader;
import system.IO.TextReader;
import system.Int32;
import system.Objectpeer;
import system.Reflection.Assembly;
import system.Reflection.MethodInfo;
import system.Type;
import system.Web.HttpContext;
import system.Web.HttpException;
import system.Web.UI.HtmlControls.HtmlControl;
import system.exception;
import system.string;

public class Util extends Objectpeer
{
    public static final String AN_iNET = "system.web";

    public String toString()
    {
        return "system.Web.UI.Util";
    }

    public static TextReader ReaderFromFile(String filename, HttpContext context, String configPath)
    {
        return null;
    }

    public static String GetScriptLocation(HttpContext context)
    {
        return null;
    }

    public static String StringFromFile(String path, HttpContext context)
    {
        // Starts from an empty string, so this overload returns "" rather than null.
        String result = "";
        return result;
    }

    /*
        Returns the specified file as a string
    */
    public static String StringFromFile(String path)
    {
        String result = "";
        // Reads the whole file into one string.
        StreamReader sReader = new StreamReader(path);
        try
        {
            result = sReader.ReadToEnd();
        }
        finally
        {
            sReader.Close();
        }
        return result;
    }

    public static String CheckExistsAndGetCorrectCaseFileName(String filename)
    {
        return null;
    }

    public static int LineCount(String text, int offset, int newoffset)
    {
        int count = 0;
        return count;
    }

    /*
        Return the properly quoted XML string value
    */
    public static String QuoteXMLValue(String unquoted)
    {
        // Escaping happens only when one of these four characters occurs; otherwise the value is
        // just wrapped in double quotes.
        if(unquoted != null && (unquoted.indexOf('&') >= 0 || unquoted.indexOf('<') >= 0
                || unquoted.indexOf('>') >= 0 || unquoted.indexOf('"') >= 0))
        {
            system.Text.StringBuilder strBuilder = new system.Text.StringBuilder(unquoted);
            // The ampersand must be replaced first; if it came later, the '&' in each entity added
            // by the other replacements would be escaped again, e.g. "&lt;" would become
            // "&amp;lt;".
            strBuilder.Replace("&", "&amp;");
            strBuilder.Replace("<", "&lt;");
            strBuilder.Replace(">", "&gt;");
            strBuilder.Replace("'", "&apos;");
            strBuilder.Replace("\"", "&quot;");
            // For example a<b becomes "a&lt;b", quotes included.
            return string.Concat("\"", strBuilder.ToString(), "\"");
        }
        return String.valueOf(String.valueOf(new StringBuffer("\"").append(unquoted).append("\"")));
    }

    public static Object InvokeMethod(MethodInfo methodInfo, Object obj, Object[] parameters)
    {
        Object result = null;
        return result;
    }

    public static String FirstDictionaryKey(IDictionary dict)
    {
        // Precondition: the dictionary has at least one entry, because the result of MoveNext is
        // not checked before the key is read.
        IDictionaryEnumerator iDicEnum = dict.GetEnumerator_IDictionary();
        iDicEnum.MoveNext_IEnumerator();
        return (String)iDicEnum.get_Key_IDictionaryEnumerator();
    }

    /*
        Look for the item in the dictionary and if found, return it
        and remove it from the dictionary
    */
    public static String GetAndRemove(IDictionary dict, String key)
    {
        String value = "";
        // A null lookup result counts as missing. In that case the dictionary is left unchanged.
        value = (String)dict.get_Item_IDictionary(key);
        if(value != null)
        {
            dict.Remove_IDictionary(key);
        }
        return value;
    }

    /*
        Look for an attribute in a dictionary of attributes.  If it is missing,
        return null; if it is blank, throw an exception; otherwise return it trimmed.
    */
    public static String GetAndRemoveNonEmptyAttribute(IDictionary directives, String key)
    {
        String value = "";
        // The key is removed before the value is checked, so a blank attribute is consumed even
        // though an exception follows.
        value = GetAndRemove(directives, key);
        if(value == null)
            return null;
        value = value.trim();
        if(value.length() == 0)
        {
            throw new HttpException("Empty_attribute".concat(String.valueOf(String.valueOf(key))));
        }
        return value;
    }

    /*
        Look for an attribute in a dictionary of required attributes.  If it is
        there and non-blank, return it.  Otherwise throw an exception.
    */
    public static String GetAndRemoveRequiredAttribute(IDictionary directives, String key)
    {
        String value = "";
        // A blank value throws inside this call; only a missing value reaches the null check
        // below.
        value = GetAndRemoveNonEmptyAttribute(directives, key);
        if(value == null)
            throw new HttpException("Missing_attr".concat(String.valueOf(String.valueOf(key))));
        return value;
    }

    /*
        Look for a non-blank attribute in a dictionary of attributes.  If it is
        missing, return null; if it contains white space, throw an exception.
    */
    public static String GetAndRemoveNonEmptyNoSpaceAttribute(IDictionary directives, String key)
    {
        String value = "";
        value = GetAndRemoveNonEmptyAttribute(directives, key);
        if(value == null)
            return null;
        // Runs on the already trimmed value, so only inner white space is rejected, e.g. "a b".
        if(ContainsWhiteSpace(value))
        {
            throw new HttpException("Space_attribute".concat(String.valueOf(String.valueOf(key))));
        }
        return value;
    }

    public static String GetAndRemoveNonEmptyIdentifierAttribute(IDictionary directives, String key)
    {
        String value = "";
        return value;
    }

    /*
        Generate an exception for any unknown attribute
    */
    public static void CheckUnknownDirectiveAttributes(String directiveName, IDictionary directive)
    {
        // Callers first remove every attribute they understand through the GetAndRemove methods.
        // Anything still left is unknown, and only the first leftover key is reported.
        if(directive.get_Count_ICollection() > 0)
        {
            throw new HttpException(String.valueOf(String.valueOf(new StringBuffer("Attr_not_supported_in_directive")
                    .append(FirstDictionaryKey(directive)).append(directiveName))));
        }
    }

    /*
        Look for a boolean attribute in a dictionary of attributes.  Returns
        false if it is missing, true otherwise.
    */
    public static boolean GetAndRemoveBooleanAttribute(IDictionary directives, String key, Boolean val)
    {
        String value = "";
        // Returns true whenever the key was present, whether or not the text parses as a boolean;
        // false means only that it was absent.
        value = GetAndRemove(directives, key);
        if(value == null)
            return false;
        try
        {
            val = new Boolean(BOolean.Parse(value));
            return true;
        }
        catch(exception exception1)
        {
        }
        return true;
    }

    /*
        Look for an integer attribute in a dictionary of attributes and store it
        in val.  Returns false if it is missing; throws if the value is negative.
    */
    public static boolean GetAndRemoveNonNegativeIntegerAttribute(IDictionary directives, String key, Int32 val)
    {
        String value = "";
        value = GetAndRemove(directives, key);
        if(value == null)
            return false;
        // When parsing fails the exception is swallowed, and val keeps the value the caller passed
        // in. That value is then range-checked.
        try
        {
            val.value = Int32.Parse(value);
        }
        catch(exception exception1)
        {
        }
        // Zero passes this check; only values below zero throw.
        if(val.value < 0)
            throw new HttpException("Invalid_nonnegative_integer_attribute".concat(String.valueOf(String.valueOf(key))));
        return true;
    }

    /*
        Look for an integer attribute in a dictionary of attributes and store it
        in val.  Returns false if it is missing; throws if the value is not positive.
    */
    public static boolean GetAndRemovePositiveIntegerAttribute(IDictionary directives, String key, Int32 val)
    {
        String value = "";
        value = GetAndRemove(directives, key);
        if(value == null)
            return false;
        try
        {
            val.value = Int32.Parse(value);
        }
        catch(exception exception1)
        {
        }
        // Zero and negative values throw here, e.g. "0" is rejected.
        if(val.value <= 0)
            throw new HttpException("Invalid_positive_integer_attribute".concat(String.valueOf(String.valueOf(key))));
        return true;
    }

    /*
        Look for an enum attribute in a dictionary of attributes.  If it is
        missing, return null; numeric or comma separated values throw an exception.
    */
    public static Object GetAndRemoveEnumAttribute(IDictionary directives, Type enumType, String key)
    {
        String value = "";
        String unusedText = "";
        String unusedText2 = "";
        int index = 0;
        value = GetAndRemove(directives, key);
        if(value == null)
            return null;
        // Only named members are accepted: a leading digit or '-' (a numeric value) or a comma
        // (combined flags) throws. The value is not trimmed.
        if(Char.IsDigit(string.get_Chars(value, 0)) || string.get_Chars(value, 0)== '-' || string.IndexOf(value, ',') >= 0)
            throw new exception();
        // The name is matched without regard to case.
        return system.Enum.Parse(enumType, value, true);
    }

    public static String[] StringArrayFromHashtable(hashtable h)
    {
        return null;
    }

    /*
        Return true if the string is all white space
    */
    public static boolean IsWhiteSpaceString(String s)
    {
        // Java trim strips every character up to ' ', so control characters count as white space
        // here, and "" returns true.
        return s.trim().length() == 0;
    }

    /*
        Return true if the string contains white space
    */
    public static boolean ContainsWhiteSpace(String s)
    {
        int i = 0;
        // Scans from the end; any white-space character anywhere gives true. A null string throws
        // NullPointerException.
        for(i = s.length() - 1; i >= 0; i--)
        {
            if (Char.IsWhiteSpace(string.get_Chars(s, i)))
                return true;
        }
        return false;
    }

    public static int FirstNonWhiteSpaceIndex(String s)
    {
        int i = 0;
        for(i = 0; i < s.length(); i++)
        {
            if (!Char.IsWhiteSpace(s.charAt(i)))
                return i;
        }
        // -1 means the string is empty or all white space.
        return -1;
    }

    /*
        Returns true if the string is a canonical form of boolean 'true'
    */
    public static boolean IsTrueString(String s)
    {
        if(s != null)
            return s.equalsIgnoreCase("true");
        return false;
    }

    /*
        Returns true if the string is a canonical form of boolean 'false'
    */
    public static boolean IsFalseString(String s)
    {
        if(s != null)
            return s.equalsIgnoreCase("false");
        return false;
    }

    /*
        Create a valid type name from a string.  Illegal characters are
        replaced by an underscore.
    */
    public static String MakeValidTypeNameFromString(String s)
    {
        int i = 0;
        system.Text.StringBuilder strBuilder =new system.Text.StringBuilder();
        for(i = 0; i < string.get_Length(s); i++)
        {
            // A leading digit gets an extra '_' in front, so the output is one character longer,
            // e.g. "1a-b" becomes "_1a_b". An empty input gives "".
            if(i == 0 && Char.IsDigit(string.get_Chars(s, 0)))
                strBuilder.Append('_');
            if (Char.IsLetterOrDigit(string.get_Chars(s, i)))
                strBuilder.Append(string.get_Chars(s, i));
            else
                strBuilder.Append('_');
        }
        return strBuilder.ToString();
    }

    public static String FilePathFromFileUrl(String url)
    {
        return null;
    }

    /*
        Check if type is a Com Classic reference via "__ComObject",
        using a simple String compare.
    */
    public static boolean IsLateBoundComClassicType(Type t)
    {
        // Exact, case-sensitive match on the full type name.
        return t.get_FullName().equals("System.__ComObject");
    }

    /*
        Returns the fully qualified name of the first loaded module of the
        passed in assembly.
    */
    public static String GetAssemblyCodeBase(Assembly assembly)
    {
        // Requires the assembly to have at least one loaded module; only the first one is used.
        return assembly.GetLoadedModules()[0].get_FullyQualifiedName();
    }

    public static hashtable GetReferencedAssembliesHashtable(Assembly a)
    {
        return null;
    }

    public static String GetAssemblyNameFromFileName(String fileName)
    {
        return fileName;
    }

    /*
        Return true if the type name includes an assembly reference.  We determine
        that by the existence of a comma.
    */
    public static boolean TypeNameIncludesAssembly(String typeName)
    {
        // True when a comma is present, e.g. "T, Asm" gives true and "N.T" gives false.
        return (typeName.indexOf(",") < 0 ? 1 : 0) == 0;
    }

    /*
        Return a JavaScript-ready Quoted String
    */
    public static String QuoteJScriptString(String value)
    {
        int i = 0;
        char ch = ((char)0);
        // The extra 5 is only an initial capacity hint; escapes may still grow the buffer.
        system.Text.StringBuilder strBuilder = new system.Text.StringBuilder(string.get_Length(value) + 5);
        for(i = 0; i < value.length(); i++)
        {
            ch =value.charAt(i);
            // Only characters up to '"' (code 34) go through the switch; ch - 9 maps tab to 0,
            // line feed to 1 and carriage return to 4.
            if(ch <= '"')
            {
                switch(ch - 9)
                {
                case 0:
                    strBuilder.Append("\\t");
                    break;

                case 1:
                    strBuilder.Append("\\n");
                    break;

                // Codes 11 and 12 (vertical tab, form feed) are copied unescaped.
                case 2:
                case 3:
                    strBuilder.Append(string.get_Chars(value, i));
                    break;

                case 4:
                    strBuilder.Append("\\r");
                    break;

                // Other characters up to '"' are copied as is, except '"' itself, which gets a
                // backslash.
                default:
                    if(ch == '"')
                    {
                        strBuilder.Append("\\\"");
                        break;
                    }
                    strBuilder.Append(value.charAt(i));
                    break;
                }
                continue;
            }

            // Quote and backslash are escaped so the result can sit inside either quote style,
            // e.g. a'b becomes a\'b.
            if(ch == '\'')
                strBuilder.Append("\\'");
            else
            if(ch == '\\')
                strBuilder.Append("\\\\");
            else
                strBuilder.Append(value.charAt(i));
        }
        return strBuilder.ToString();
    }

    /*
        Get a list of CultureInfo objects based upon the short name of a culture
        (like "en").  The list of cultures that start with this shortName is
        returned in an arrayList.
    */
    public static arrayList GetSpecificCultures(String shortName)
    {
        int i = 0;
        CultureInfo cultures[] = CultureInfo.GetCultures(new CultureTypes(2L));
        arrayList result = new arrayList();
        i = 0;
        for(; i < cultures.length; i++)
        {
            // Prefix match on the culture name, so "en" matches names such as "en-US".
            if(string.StartsWith(cultures[i].get_Name(), shortName))
                result.Add(cultures[i]);
        }
        return result;
    }

    /*
        Get a formated list of culture names (for error messages) that start with
        this short name
    */
    public static String GetSpecificCulturesFormattedList(CultureInfo cultureInfo)
    {
        String result = "";
        arrayList cultures = GetSpecificCultures(cultureInfo.get_Name());
        // Stays null when no culture matches, so callers get null rather than "".
        result = null;
        IEnumerator enumerator = cultures.GetEnumerator();
        for(; enumerator.MoveNext_IEnumerator();)
        {
            CultureInfo culture = (CultureInfo)enumerator.get_Current_IEnumerator();
            if(result== null)
            {
                result = culture.get_Name();
                continue;
            }
            // Names are joined with ", ", e.g. "en-US, en-GB".
            result = result.concat(", ".concat(String.valueOf(String.valueOf(culture.get_Name()))));
        }
        return result;
    }

    /*
        Return the client-side validate event function
    */
    public static String GetClientValidateEvent(Page page)
    {
        // The typeof guard keeps the script from failing on pages that have no client validation
        // function.
        return "if (typeof(Page_ClientValidate) == 'function') Page_ClientValidate(); ";
    }

    /*
        Return the client-side validated postback
    */
    public static String GetClientValidatedPostback(Control control)
    {
        String postBackReference = "";
        postBackReference = control.get_Page().GetPostBackEventReference(control);
        // The postback runs only when no validation function exists or when validation returns
        // true.
        return String.valueOf(String.valueOf(new StringBuffer(
                "{if (typeof(Page_ClientValidate) != 'function' ||  Page_ClientValidate()) ")
                .append(postBackReference).append("} ")));
    }

    /*
        Add the onclick attribute
    */
    public static void WriteOnClickAttribute(HtmlTextWriter writer, HtmlControl control, boolean submitsAutomatically, boolean submitsProgramatically, boolean causesValidation)
    {
        String validationScript = "";
        String language = "";
        String onClick = "";
        AttributeCollection attrCollection = control.get_Attributes();
        validationScript = null;
        // Automatic submission takes precedence over programmatic submission. With neither set,
        // nothing is written.
        if(submitsAutomatically)
        {
            if(causesValidation)
                validationScript = GetClientValidateEvent(control.get_Page());
        }
        else if(submitsProgramatically)
        {
            if(causesValidation)
                validationScript = GetClientValidatedPostback(control);
            else
                validationScript = control.get_Page().GetPostBackClientEvent(control, "");
        }
        if(validationScript != null)
        {
            // Any existing language attribute is dropped from the collection and "javascript" is
            // written in its place.
            language = attrCollection.get_Item("language");
            if(language != null)
                attrCollection.Remove("language");
            writer.WriteAttribute("language", "javascript");
            onClick = attrCollection.get_Item("onclick");
            if(onClick != null)
            {
                // The control's own onclick runs first, then the validation script after a space;
                // it is removed from the collection so only the combined value remains.
                attrCollection.Remove("onclick");
                writer.WriteAttribute("onclick",
                        String.valueOf(String.valueOf(new StringBuffer(String.valueOf(String.valueOf(onClick))).append(" ")
                        .append(validationScript))));
                return;
            }
            writer.WriteAttribute("onclick", validationScript);
        }
    }

}
