/*
 * Keeps process-wide static tables that map CLR types, fields and methods to the XML names,
 * namespaces and SoapAction strings used in SOAP messages, and converts between CLR namespace and
 * assembly pairs and XML namespace URIs. PreLoad and the Register methods fill the tables from the
 * cached SOAP attributes that InternalRemotingServices returns. The Get methods check the tables
 * first and fall back to those attributes when a type or method was never registered. Keys for XML
 * names come from CreateKey, so every writer and reader must build keys the same way. Methods with
 * several results hand them back through ByrefPtr holders and put null into both holders when a
 * lookup fails.
 */
package system.Runtime.Remoting;

import java.util.HashMap;

import system.ArgumentNullException;
import system.Char;
import system.Collections.arrayList;
import system.Objectpeer;
import system.Reflection.Assembly;
import system.Reflection.FieldInfo;
import system.Reflection.MethodBase;
import system.Reflection.MethodInfo;
import system.Runtime.Remoting.Metadata.RemotingCachedData;
import system.Runtime.Remoting.Metadata.SoapFieldAttribute;
import system.Runtime.Remoting.Metadata.SoapMethodAttribute;
import system.Runtime.Remoting.Metadata.SoapTypeAttribute;
import system.Threading.Monitor;
import system.Type;
import system.string;

import utils.ByrefPtr;

/**
 * Every member shown is static, so the tables below are shared by all callers in the process and
 * no instance state is involved.
 */
public class SoapServices extends Objectpeer
{
    /**
     * The other three prefixes begin with the text of startNS, so IsClrTypeNamespace accepts any
     * namespace built from them. None of the three is a prefix of another, which lets
     * DecodeXmlNamespaceForClrTypeNamespace test them one after another without ambiguity.
     */
    private static String startNS = "http://schemas.microsoft.com/clr/";
    private static String namespaceNS = "http://schemas.microsoft.com/clr/ns/";
    private static String fullNS = "http://schemas.microsoft.com/clr/nsassem/";
    private static String assemblyNS = "http://schemas.microsoft.com/clr/assem/";

    /**
     * Maps a CreateKey string of element name and namespace to a Type. Both
     * RegisterInteropXmlElement and RegisterInterostartNSpXmlElement write it, and
     * GetInteropTypeFromXmlElement reads it.
     */
    public static HashMap/*<string, Type>*/ _interopXmlElementToType = new HashMap();
    /**
     * Holds two kinds of entries at once: CreateKey strings mapped to a Type, and Type keys mapped
     * to an XmlEntry. GetXmlElementForInteropType looks up by Type, so it reads the XmlEntry
     * values.
     */
    private static HashMap _interopTypeToXmlElement = new HashMap();
    /**
     * Maps CreateKey of XML type name and namespace to a Type. RegisterInteropXmlType writes it
     * and GetInteropTypeFromXmlType reads it.
     */
    public static HashMap/*<string, Type>*/ _interopXmlTypeToType = new HashMap();
    /**
     * Holds the field map that PreLoad built for each containing Type. A type with no field marked
     * as an interop element gets no entry here, and the two field lookups then report null.
     */
    public static HashMap/*<Type, XmlToFieldTypeMap>*/ _xmlToFieldTypeMap = new HashMap();
    /**
     * Maps a SoapAction string to a synchronized list of each MethodBase registered under it. A
     * list longer than one makes the action ambiguous for GetTypeAndMethodNameFromSoapAction.
     */
    public static HashMap/*<string, ArrayList>*/ _soapActionToMethodBase = new HashMap();
    /**
     * Reverse of _interopXmlTypeToType: maps a Type to its XML type name and namespace.
     */
    private static HashMap/*<Type, XmlEntry>*/ _interopTypeToXmlType = new HashMap();
    /**
     * Holds the explicitly registered SoapAction of each method. GetSoapActionFromMethodBase and
     * IsSoapActionValidForMethodBase check it in addition to the attribute's own value.
     */
    private static HashMap/*<MethodBase, string>*/ _methodBaseToSoapAction = new HashMap();
    public static final String AN_iNET = "mscorlib";

    /// <summary>
    /// Returns the XML namespace for a CLR type. The XML namespace uses the
    /// following formats:
    /// * XML namespace with namespace and assembly: 
    /// http://schemas.microsoft.com/clr/nsassem/TypeNamespace/AssemblyName 
    /// * XML namespace with assembly: 
    /// http://schemas.microsoft.com/clr/assem/AssemblyName 
    /// * XML namespace with namespace: 
    /// http://schemas.microsoft.com/clr/ns/TypeNamespace 
    /// * XML namespace base (without namespace or assembly specified):
    /// http://schemas.microsoft.com/clr/
    /// Note: These values are best assumed to be opaque through the SoapServices API.
    /// </summary>
    public static String get_XmlNsForClrTypeWithNs() { return namespaceNS; }

    /// <summary>
    /// Please see the XmlNsForClrTypeWithNs property documentation.
    /// </summary>
    public static String get_XmlNsForClrTypeWithNsAndAssembly() { return fullNS; }

    /// <summary>
    /// Given an interop type, a class that maps to an existing SOAP or other XML
    /// definition, this method will return the actual SOAP element that is defined for that type. 
    /// </summary>
    public static boolean GetXmlElementForInteropType(Type type, String xmlElement, utils.ByrefPtr elementRef,
            String xmlNamespace, utils.ByrefPtr namespaceRef)
    {
        XmlEntry entry;
        SoapTypeAttribute attr;

        // A registered mapping wins over the attribute. The caller reads the result from the two
        // ByrefPtr holders.
        entry = (XmlEntry) _interopTypeToXmlElement.get(type);
        if (entry != null)
        {
            xmlElement = entry.Name;
            xmlNamespace = entry.Namespace;
            elementRef.obj = xmlElement;
            namespaceRef.obj = xmlNamespace;
            return true;
        }
        else
        {
            // Fallback for types never passed to RegisterInteropXmlElement or PreLoad: the cached
            // SoapTypeAttribute decides whether the type maps to an XML element.
            attr = (SoapTypeAttribute) InternalRemotingServices.GetCachedSoapAttribute(type);
            if (attr.IsInteropXmlElement())
            {
                xmlElement = attr.get_XmlElementName();
                xmlNamespace = attr.get_XmlNamespace();
                elementRef.obj = xmlElement;
                namespaceRef.obj = xmlNamespace;
                return true;
            }
            else
            {
                // Both holders are cleared on failure, so the caller sees null rather than
                // whatever it put there before the call.
                xmlElement = null;
                xmlNamespace = null;
                elementRef.obj = null;
                namespaceRef.obj = null;
                return false;
            }
        }
    }

    /// <summary>
    /// Given an interop type, a class that maps to an existing SOAP or other XML
    /// definition, this method will return the actual SOAP type that is defined
    /// for that type. 
    /// </summary>
    public static boolean GetXmlTypeForInteropType(Type type, String xmlType, utils.ByrefPtr xmlTypeRef,
            String xmlTypeNamespace, utils.ByrefPtr xmlTypeNamespaceRef)
    {
        XmlEntry entry;
        SoapTypeAttribute attr;

        // Same order as the element lookup: a registered XmlEntry first, then the type's cached
        // attribute.
        entry = (XmlEntry) _interopTypeToXmlType.get(type);
        if (entry != null)
        {
            xmlType = entry.Name;
            xmlTypeNamespace = entry.Namespace;
            xmlTypeRef.obj = xmlType;
            xmlTypeNamespaceRef.obj = xmlTypeNamespace;
            return true;
        }
        else
        {
            attr = (SoapTypeAttribute) InternalRemotingServices.GetCachedSoapAttribute(type);
            // Only a type whose attribute marks it as an interop XML type yields a result here. A
            // type that is only an interop element still reports false.
            if (attr.IsInteropXmlType())
            {
                xmlTypeRef.obj = attr.get_XmlTypeName();
                xmlTypeNamespaceRef.obj = attr.get_XmlTypeNamespace();
                return true;
            }
            else
            {
                xmlTypeRef.obj = null;
                xmlTypeNamespaceRef.obj = null;
                return false;
            }
        }
    }

    /// <summary>
    /// Given a MethodBase, return its SoapAction. 
    /// </summary>
    public static String GetSoapActionFromMethodBase(MethodBase mb)
    {
        SoapMethodAttribute attr;
        // A registered SoapAction takes priority. Only when none was registered does the cached
        // attribute supply the value. RegisterSoapActionForMethodBase registers explicitly set
        // actions only, so the fallback covers every other method.
        String soapAction = (String) _methodBaseToSoapAction.get(mb);
        if (soapAction == null)
        {
            attr = (SoapMethodAttribute) InternalRemotingServices.GetCachedSoapAttribute(mb);
            soapAction = attr.get_SoapAction();
        }
        return soapAction;
    }

    /// <summary>
    /// Returns an XML namespace for a CLR namespace and assembly combination. 
    /// If typeNamespace is null or empty, the XML namespace returned is an XML
    /// namespace with the assembly and no type namespace specified. 
    /// If the assembly name is null or empty, the XML namespace has only the
    /// type namespace specified, without an assembly component. 
    /// If both typeNamespace and assemblyName are null, an exception is thrown. 
    /// </summary>
    public static String CodeXmlNamespaceForClrTypeNamespace(String typeNamespace, String assemblyName)
    {
        // Picks one of three URI shapes depending on which names are empty, and treats an empty
        // string like null. Example: typeNamespace Shop with assemblyName My Lib gives the fullNS
        // prefix followed by Shop/My%20Lib.
        StringBuffer sb = new StringBuffer(256);

        // Only the assembly name goes through UriEncode. The type namespace is appended as it is
        // in both branches that use it.
        if (IsNameNull(typeNamespace)) /* if typeNamespace == null */
        {
            if (IsNameNull(assemblyName)) /* if assemblyname == null */
                throw new ArgumentNullException("typeNamespace,assemblyName");
            sb.append(assemblyNS);
            UriEncode(assemblyName, sb);
        }
        else if (IsNameNull(assemblyName))
        {
            sb.append(namespaceNS);
            sb.append(typeNamespace);
        }
        else
        {
            sb.append(fullNS);
            // A leading dot is dropped only in the combined form, so .Shop and Shop produce the
            // same URI there.
            if (typeNamespace.charAt(0) == '.')
            {
                sb.append(typeNamespace.substring(1));
            }
            else
            {
                sb.append(typeNamespace);
            }
            sb.append('/');
            UriEncode(assemblyName, sb);
        }

        return sb.toString();
    }

    /**
     * Because null and zero length count the same, an empty argument counts as absent in the
     * namespace coding methods.
     */
    private static boolean IsNameNull(String name)
    {
        if ((name == null) || (name.length() == 0))
        {
            return true;
        }
        return false;
    }

    /**
     * Wrapper that returns a new string. Null and empty input come back unchanged.
     */
    private static String UriEncode(String value)
    {
        if (value == null || value.length() == 0)
            return value;

        StringBuffer sb = new StringBuffer();
        UriEncode(value, sb);

        return sb.toString();
    }

    /**
     * Escapes only the space, the equals sign and the comma. Every other character, including '%'
     * and '/', passes through untouched. Example: My Lib,v=1 becomes My%20Lib%2Cv%3D1.
     */
    private static void UriEncode(String value, StringBuffer sb)
    {
        if (value == null || value.length() == 0)
            return;

        for (int i = 0; i < value.length(); i++)
        {
            if (value.charAt(i) == ' ')
                sb.append("%20");
            else if (value.charAt(i) == '=')
                sb.append("%3D");
            else if (value.charAt(i) == ',')
                sb.append("%2C");
            else
                sb.append(value.charAt(i));
        }
    }

    /**
     * Inverse of UriEncode for exactly the three escapes %20, %3D and %2C, matched
     * case-sensitively, so %2c is left alone. A '%' is examined only when at least two characters
     * follow it. Any other '%' sequence is copied one character at a time. Example: a%20b%41
     * becomes a b%41.
     */
    private static String UriDecode(String value)
    {
        if (value == null || value.length() == 0)
            return value;

        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < value.length(); i++)
        {
            if (value.charAt(i) == '%' && ((value.length() - i) >= 3))
            {
                if (value.charAt(i + 1) == '2' &&
                        value.charAt(i + 2) == '0')
                {
                    sb.append(' ');
                    // Skips the two escape characters just consumed; the loop's own increment then
                    // moves to the character after them.
                    i += 2;
                }
                else if (value.charAt(i + 1) == '3' &&
                            value.charAt(i + 2) == 'D')
                {
                    sb.append('=');
                    i += 2;
                }
                else if (value.charAt(i + 1) == '2' &&
                            value.charAt(i + 2) == 'C')
                {
                    sb.append(',');
                    i += 2;
                }
                else
                {
                    sb.append(value.charAt(i));
                }
            }
            else
            {
                sb.append(value.charAt(i));
            }
        }
        return sb.toString();
    }

    /// <summary>
    /// Given a SoapAction string, this method will return a CLR type name and method
    /// name to invoke.
    /// The SoapAction is usually of the form "Namespace#Method" where Namespace is
    /// the fully-qualified namespace and Method is the actual method name to invoke. 
    /// For XSD types, the namespace will be the default XSD namespace, which is:
    /// http://www.w3.org/2001/XMLSchema 
    /// and CLR types use the following formats:
    /// * XML namespace with namespace and assembly: 
    /// http://schemas.microsoft.com/clr/nsassem/TypeNamespace/AssemblyName 
    /// * XML namespace with assembly: 
    /// http://schemas.microsoft.com/clr/assem/AssemblyName 
    /// * XML namespace with namespace: 
    /// http://schemas.microsoft.com/clr/ns/TypeNamespace 
    /// * XML namespace base (without namespace or assembly specified):
    /// http://schemas.microsoft.com/clr/
    /// </summary>
    public static boolean GetTypeAndMethodNameFromSoapAction(String soapAction,
            String typeName, utils.ByrefPtr typeNameRef,
            String methodName, utils.ByrefPtr methodNameRef)
    {
        MethodBase mb = null;
        Type type;
        String[] parts;
        boolean assemblyIncluded = false;
        arrayList mbTable = null;

        // The incoming holder values are read, but every path out of the method overwrites both
        // holders.
        typeName = (String) typeNameRef.obj;
        methodName = (String) methodNameRef.obj;

        // If SOAPAction string is quoted, remove the quotes
        if ((string.get_Chars(soapAction, 0) == '"') &&
                 (string.get_Chars(soapAction, string.get_Length(soapAction) - 1) == '"'))
        {
            soapAction = string.Substring(soapAction, 1, string.get_Length(soapAction) - 2);
        }

        // Caching
        mbTable = (arrayList)_soapActionToMethodBase.get(soapAction);
        // The cache applies only to registered actions. A single registered method yields its
        // declaring type's full name, then ", ", then its assembly name, plus the method name.
        // Several methods make the action ambiguous, and the call fails without trying to parse
        // the string.
        if (mbTable != null)
        {
            if (mbTable.get_Count() > 1)
            {
                typeName = null;
                methodName = null;
                typeNameRef.obj = typeName;
                methodNameRef.obj = methodName;
                return false;
            }
            else
            {
                // A null first entry does not count as a result: control falls through to parsing
                // the action text.
                mb = (MethodBase)mbTable.get_Item(0);
                if (mb != null)
                {
                    type = mb.get_DeclaringType();
                    typeName = String.valueOf(String.valueOf((new StringBuffer(
                            String.valueOf(String.valueOf(type.get_FullName())))).append(", ").append(type.get_Assembly().GetName())));
                    methodName = mb.get_Name();
                    typeNameRef.obj = typeName;
                    methodNameRef.obj = methodName;
                    return true;
                }
            }
        }

        // if (xmlNamespace)#(methodName)
        char[] c = new char[1];
        c[0] = '#';
        parts = string.Split(soapAction, c);
        if (parts.length == 2)
        {
            ByrefPtr assemblyIncludedRef = new ByrefPtr(assemblyIncluded ? 1 : 0);
            // Only URIs under the fullNS or namespaceNS prefixes produce a type name, in the form
            // "TypeName, AssemblyName". Anything else yields null, and the method reports failure
            // further down.
            typeName = XmlNamespaceEncoder.GetTypeNameForSoapActionNamespace(parts[0], assemblyIncluded);
            assemblyIncluded = (assemblyIncludedRef.value == 1);
        }
        else
        {
            typeName = null;
            methodName = null;
            typeNameRef.obj = typeName;
            methodNameRef.obj = methodName;
            return false;
        }
        if (typeName != null)
        {
            // The method name is the text after '#', taken unchanged. It is not checked against
            // any real method of the type.
            methodName = parts[1];
            typeNameRef.obj = typeName;
            methodNameRef.obj = methodName;
            return true;
        }
        typeName = null;
        methodName = null;
        typeNameRef.obj = typeName;
        methodNameRef.obj = methodName;
        return false;
    }

    /// <summary>
    /// Given a SoapAction string and a methodbase, this method will return true
    /// if the soapaction is valid for the given method, otherwise returns false.
    /// The SoapAction is usually of the form "Namespace#Method" where Namespace is
    /// the fully-qualified namespace and Method is the actual method name to invoke. 
    /// For XSD types, the namespace will be the default XSD namespace, which is:
    /// http://www.w3.org/2001/XMLSchema 
    /// and CLR types use the following formats:
    /// * XML namespace with namespace and assembly: 
    /// http://schemas.microsoft.com/clr/nsassem/TypeNamespace/AssemblyName 
    /// * XML namespace with assembly: 
    /// http://schemas.microsoft.com/clr/assem/AssemblyName 
    /// * XML namespace with namespace: 
    /// http://schemas.microsoft.com/clr/ns/TypeNamespace 
    /// * XML namespace base (without namespace or assembly specified):
    /// http://schemas.microsoft.com/clr/
    /// </summary>
    public static boolean IsSoapActionValidForMethodBase(String soapAction, MethodBase mb)
    {
        SoapMethodAttribute attr;
        String typeName, methodName, actualTypeName, registeredSoapAction;
        typeName = "";
        methodName = "";
        boolean assemblyIncluded = false;
        String[] parts;
        Type type;

        // If SOAPAction string is quoted, remove the quotes
        if ((soapAction.charAt(0) == '"') && (soapAction.charAt(soapAction.length() - 1) == '"'))
        {
            soapAction = soapAction.substring(1, soapAction.length() - 1);
        }

        // Three checks run in order: an exact ordinal match with the attribute's SoapAction, then
        // an exact match with an explicitly registered action, then a structural match of
        // Namespace#Method against the method's declaring type and name.
        attr = (SoapMethodAttribute) InternalRemotingServices.GetCachedSoapAttribute(mb);
        if (string.CompareOrdinal(attr.get_SoapAction(), soapAction) == 0)
        {
            return true;
        }

        registeredSoapAction = (String) _methodBaseToSoapAction.get(mb);
        if ((registeredSoapAction != null) && (string.CompareOrdinal(registeredSoapAction, soapAction) == 0))
        {
            return true;
        }

        // if (xmlNamespace)#(methodName)
        char[] c = new char[1];
        c[0] = '#';
        parts = string.Split(soapAction, c);

        if (parts.length != 2)
        {
            return false;
        }
        else
        {
            // A non-null type name always carries an assembly part here, because both recognised
            // prefixes produce "TypeName, AssemblyName". assemblyIncluded therefore follows from
            // whether decoding succeeded.
            typeName = XmlNamespaceEncoder.GetTypeNameForSoapActionNamespace(parts[0], assemblyIncluded);
            assemblyIncluded = (typeName != null);
        }
        if (typeName != null)
        {
            if (!assemblyIncluded)
            {
                //Remove the assembly name in case it was not supposed to be present
                int index = typeName.indexOf(",");
                typeName = typeName.substring(0, index);
            }
        }
        else
            return false;

        methodName = parts[1];

        // typeName must be enclosing type name
        type = mb.get_DeclaringType();
        actualTypeName = type.get_FullName();

        if (assemblyIncluded)
        {
            actualTypeName = String.valueOf(String.valueOf((new StringBuffer(
                    String.valueOf(String.valueOf(actualTypeName)))).append(", ").append(type.get_Assembly().GetName())));
        }

        if (string.Equals(actualTypeName, typeName))
        {
            // Method names are compared case-sensitively, and overloads are not told apart: any
            // method with that name on that type passes.
            if (mb.get_Name().equals(methodName))
            {
                return true;
            }
            else
            {
                return false;
            }
        }
        else
        {
            return false;
        }
    }

    /// <summary>
    /// Preloads a Type, so that serialization descriptor information on the
    /// class is immediately available for later use. 
    /// </summary>
    public static void PreLoad(Type type)
    {
        MethodInfo method = null;
        MethodInfo[] methods = null;
        int mapCount = 0;
        FieldInfo field = null;
        FieldInfo[] fields = null;
        SoapFieldAttribute fieldAttr;
        SoapTypeAttribute attr;
        String xmlName, xmlNamespace;
        XmlToFieldTypeMap map;

        // Preprocess the methods
        MethodInfo[] sourceMethods = type.GetMethods();
        int methodCount = sourceMethods.length;
        methods = new MethodInfo[methodCount];
        System.arraycopy(sourceMethods, 0, methods, 0, methodCount);
        for (int i = 0; i < methods.length; i++)
        {
            method = methods[i];
            RegisterSoapActionForMethodBase(method);
        }

        // Xml mapping for the type alone
        attr = (SoapTypeAttribute) InternalRemotingServices.GetCachedSoapAttribute(type);
        if (attr.IsInteropXmlElement())
        {
            RegisterInteropXmlElement(attr.get_XmlElementName(), attr.get_XmlNamespace(), type);
        }
        if (attr.IsInteropXmlType())
        {
            RegisterInteropXmlType(attr.get_XmlTypeName(), attr.get_XmlTypeNamespace(), type);
        }

        // Xml mapping for all fields
        mapCount = 0;
        map = new XmlToFieldTypeMap();

        FieldInfo[] sourceFields = type.GetFields();
        int fieldCount = sourceFields.length;
        fields = new FieldInfo[fieldCount];
        System.arraycopy(sourceFields, 0, fields, 0, fieldCount);
        for (int i = 0; i < fields.length; i++)
        {
            field = fields[i];
            fieldAttr = (SoapFieldAttribute) InternalRemotingServices.GetCachedSoapAttribute(field);
            if (fieldAttr.IsInteropXmlElement())
            {
                xmlName = fieldAttr.get_XmlElementName();
                xmlNamespace = fieldAttr.get_XmlNamespace();
                if (fieldAttr.get_UseAttribute())
                {
                    map.AddXmlAttribute(field.get_FieldType(),
                            field.get_Name(),
                            xmlName, xmlNamespace);
                }
                else
                {
                    map.AddXmlElement(field.get_FieldType(),
                            field.get_Name(),
                            xmlName, xmlNamespace);
                }
                // Counts mapped fields so that a type without any mapped field gets no empty map
                // stored.
                mapCount++;
            }
        }

        // With no mapped field the method returns before storing, which leaves any map already
        // stored for this type in place.
        if (mapCount <= 0)
            return;

        _xmlToFieldTypeMap.put(type, map);
    }

    /// <summary>
    /// Preloads a Assembly, so that serialization descriptor information on the
    /// each class in the assembly is immediately available for later use. 
    /// </summary>
    public static void PreLoad(Assembly assembly)
    {
        Type type=null;
        Type[] types= assembly.GetTypes();
        // Preloads each type in the order GetTypes returns them. Preloading a type a second time
        // registers its explicit SoapActions again, which appends each method to its action list
        // another time.
        for(int i=0; i<types.length; i++)
        {
            type= types[i];
            PreLoad(type);
        }
    }

    public static void RegisterInteropXmlElement(String xmlElement,
                String xmlNamespace, Type type)
    {
        String key = null;

        // The same CreateKey string goes into both element tables. The reverse Type-to-XmlEntry
        // entry lets GetXmlElementForInteropType answer without reading attributes. A later
        // registration for the same key or type replaces the earlier one.
        key = CreateKey(xmlElement, xmlNamespace);

        _interopTypeToXmlElement.put(key, type);
        _interopXmlElementToType.put(key, type);

        _interopTypeToXmlElement.put(type, new XmlEntry(xmlElement, xmlNamespace));
    }

    public static void RegisterInteropXmlType(String xmlType,
                String xmlTypeNamespace, Type type)
    {
        // Registering again with the same name and namespace replaces the earlier type in the
        // forward table. The reverse entry for the old type stays in place.
        _interopXmlTypeToType.put(CreateKey(xmlType, xmlTypeNamespace), type);
        _interopTypeToXmlType.put(type, new XmlEntry(xmlType, xmlTypeNamespace));
    }

    public static Type GetInteropTypeFromXmlType(String xmlType, String xmlTypeNamesapce)
    {
        // The lookup must use the same name and namespace strings as the registration, because
        // CreateKey rebuilds the key from them. A null namespace leaves the key as the bare name.
        return (Type) _interopXmlTypeToType.get(CreateKey(xmlType, xmlTypeNamesapce));
    }


    /// <summary>
    /// Returns whether the namespace is a CLR type namespace.
    /// </summary>
    public static boolean IsClrTypeNamespace(String name)
    {
        // Accepts anything that begins with startNS, which covers all three coded forms from
        // CodeXmlNamespaceForClrTypeNamespace as well as the bare prefix. The name must not be
        // null.
        if (!name.startsWith(startNS))
        {
            return false;
        }
        return true;
    }


    /// <summary>
    /// Returns the CLR type namespace and the CLR assembly given an XML
    /// namespace that has been encoded with CodeXmlNamespaceForClrTypeNamespace. 
    /// </summary>
    public static boolean DecodeXmlNamespaceForClrTypeNamespace(String inNamespace,
                String typeNamespace, utils.ByrefPtr typeNamespaceRef,
                String assemblyName, utils.ByrefPtr assemblyNameRef)
    {
        // Empty input is rejected like null. The assembly part is URI-decoded and the type
        // namespace is not, mirroring CodeXmlNamespaceForClrTypeNamespace. An unknown prefix
        // returns false and leaves both holders untouched.
        if (IsNameNull(inNamespace)) /* if inNamespace == null */
            throw new ArgumentNullException("inNamespace");

        int index;

        assemblyName = null;
        // With these defaults an assembly-only namespace decodes to an empty type namespace, while
        // a namespace-only one decodes to a null assembly name.
        typeNamespace = "";

        if (inNamespace.startsWith(assemblyNS))
        {
            assemblyName = UriDecode(inNamespace.substring(assemblyNS.length()));
        }
        else if (inNamespace.startsWith(namespaceNS))
        {
            typeNamespace = inNamespace.substring(namespaceNS.length());
        }
        else if (inNamespace.startsWith(fullNS))
        {
            // Splits at the first '/' after the prefix: Shop/My%20Lib gives type namespace Shop
            // and assembly My Lib. The input must contain that '/', because indexOf returns -1
            // without it.
            index = inNamespace.indexOf("/", fullNS.length());
            typeNamespace = inNamespace.substring(fullNS.length(), index);
            assemblyName = UriDecode(inNamespace.substring(index + 1));
        }
        else
        {
            return false;
        }
        typeNamespaceRef.obj = typeNamespace;
        assemblyNameRef.obj = assemblyName;
        return true;
    }

    /// <summary>
    /// Returns the XML namespace used for a call to the given method.
    /// </summary>
    public static String GetXmlNamespaceForMethodCall(MethodBase mb)
    {
        SoapMethodAttribute attr = null;
        // Reads the attribute through a new RemotingCachedData on each call, not through the
        // InternalRemotingServices cache that the other method lookups use.
        attr = (SoapMethodAttribute)new RemotingCachedData(mb).GetSoapAttribute();
        return attr.get_XmlNamespace();
    }

    /**
     * Joins name and namespace with a single space, or returns the bare name when the namespace is
     * null. Every table keyed by XML names relies on this, so registrations and lookups must both
     * go through it. Example: Order with namespace ns1 gives "Order ns1".
     */
    public static String CreateKey(String elementName, String elementNamespace)
    {
        if (elementNamespace != null)
        {
            return String.valueOf(String.valueOf((new StringBuffer(String.valueOf(String.valueOf(elementName))))
                    .append(" ").append(elementNamespace)));
        }
        return elementName;
    }

    public static void RegisterInterostartNSpXmlElement(String xmlElement,
                String xmlNamespace, Type type)
    {
        // Registers the element-to-type and type-to-entry directions as RegisterInteropXmlElement
        // does, but does not also put the string key into _interopTypeToXmlElement.
        _interopXmlElementToType.put(CreateKey(xmlElement, xmlNamespace), type);
        _interopTypeToXmlElement.put(type, new XmlEntry(xmlElement, xmlNamespace));
    }

    public static void RegisterSoapActionForMethodBase(MethodBase mb)
    {
        SoapMethodAttribute attr = null;
        attr = (SoapMethodAttribute)InternalRemotingServices.GetCachedSoapAttribute(mb);
        // Only an explicitly set SoapAction is registered. A method that relies on a default
        // action stays out of both SoapAction tables.
        if (! attr.get_SoapActionExplicitySet())
        {
            return;
        }
        RegisterSoapActionForMethodBase(mb, attr.get_SoapAction());
    }

    public static void RegisterSoapActionForMethodBase(MethodBase mb, String soapAction)
    {
        arrayList mbTable = null;
        HashMap syncTable = null;

        // A null action registers nothing in either table.
        if (soapAction == null)
        {
            return;
        }

        // The method-to-action entry is replaced on each call, while the action-to-method list
        // only grows: every call appends mb, even if it is already in the list.
        _methodBaseToSoapAction.put(mb, soapAction);
        mbTable = (arrayList)_soapActionToMethodBase.get(soapAction);
        if (mbTable == null)
        {
            // The list for a new action is created while holding the monitor on the shared table,
            // and the list is wrapped by arrayList.Synchronized before it is stored.
            syncTable = _soapActionToMethodBase;
            Monitor.Enter(syncTable);
            try
            {
                mbTable = arrayList.Synchronized(new arrayList());
                _soapActionToMethodBase.put(soapAction, mbTable);
            }
            finally
            {
                Monitor.Exit(syncTable);
            }
        }
        mbTable.Add(mb);
    }

    public static Type GetInteropTypeFromXmlElement(String xmlElement, String xmlNamespace)
    {
        String key = null;
        key = CreateKey(xmlElement, xmlNamespace);
        Type t = (Type) _interopXmlElementToType.get(key);
        return t;
    }

    public static void GetInteropFieldTypeAndNameFromXmlElement(Type containingType,
            String xmlElement, String xmlNamespace,
            Type type, utils.ByrefPtr typeRef,
            String name, utils.ByrefPtr nameRef)
    {
        type = (Type) typeRef.obj;
        name = (String) nameRef.obj;

        XmlToFieldTypeMap map = null;
        // A null containing type, or one that PreLoad left without a field map, clears both
        // holders.
        if (containingType == null)
        {
            type = null;
            name = null;
            typeRef.obj = type;
            nameRef.obj = name;
            return;
        }
        else
        {
            map = (XmlToFieldTypeMap) _xmlToFieldTypeMap.get(containingType);
            if (map != null)
            {
                // New holders are handed to the map, which clears them when the XML name has no
                // element entry. A miss therefore reaches the caller as null too.
                utils.ByrefPtr typeHolder = new utils.ByrefPtr(type);
                utils.ByrefPtr nameHolder = new utils.ByrefPtr(name);

                map.GetFieldTypeAndNameFromXmlElement(xmlElement, xmlNamespace,
                        type, typeHolder,
                        name, nameHolder);
                type = (Type) typeHolder.obj;
                name = (String) nameHolder.obj;
                typeRef.obj = type;
                nameRef.obj = name;
                return;
            }
            else
            {
                type = null;
                name = null;
                typeRef.obj = type;
                nameRef.obj = name;
                return;
            }
        }
    }

    public static void GetInteropFieldTypeAndNameFromXmlAttribute(Type containingType,
            String xmlAttribute, String xmlNamespace,
            Type type, utils.ByrefPtr typeRef,
            String name, utils.ByrefPtr nameRef)
    {
        type = (Type) typeRef.obj;
        name = (String) nameRef.obj;

        XmlToFieldTypeMap map = null;
        // Same flow as the element lookup, but against the map's attribute table. A field
        // registered as an XML element is not found here, and the reverse also holds.
        if (containingType == null)
        {
            type = null;
            name = null;
            typeRef.obj = type;
            nameRef.obj = name;
            return;
        }
        else
        {
            map = (XmlToFieldTypeMap) _xmlToFieldTypeMap.get(containingType);
            if (map != null)
            {
                utils.ByrefPtr typeHolder = new utils.ByrefPtr(type);
                utils.ByrefPtr nameHolder = new utils.ByrefPtr(name);

                map.GetFieldTypeAndNameFromXmlAttribute(xmlAttribute, xmlNamespace,
                        type, typeHolder,
                        name, nameHolder);
                type = (Type) typeHolder.obj;
                name = (String) nameHolder.obj;
                typeRef.obj = type;
                nameRef.obj = name;
                return;
            }
            else
            {
                type = null;
                name = null;
                typeRef.obj = type;
                nameRef.obj = name;
                return;
            }
        }
    }

    public static String GetXmlNamespaceForMethodResponse(MethodBase mb)
    {
        SoapMethodAttribute attr = null;
        // The response namespace comes only from the cached method attribute; no registration
        // table exists for it.
        attr = (SoapMethodAttribute)InternalRemotingServices.GetCachedSoapAttribute(mb);
        return attr.get_ResponseXmlNamespace();
    }

    /// <summary>
    /// Returns the XML namespace for a CLR type with assembly specified.
    /// Please see the XmlNsForClrTypeWithNs property documentation.
    /// </summary>
    public static String get_XmlNsForClrTypeWithAssembly() { return assemblyNS; }


    /// <summary>
    /// Returns the XML namespace for a CLR type with no
    /// type namespace or assembly specified.
    /// Please see the XmlNsForClrTypeWithNs property documentation.
    /// </summary>
    public static String get_XmlNsForClrType() { return startNS; }

    /**
     * Name and namespace pair stored as the reverse value in the type-to-element and
     * type-to-XML-type tables.
     */
    public static class XmlEntry
    {
        public final static String AN_iNET = "mscorlib";
        public String Name;
        public String Namespace;

        public XmlEntry(String name, String xmlNamespace)
        {
            Name = name;
            Namespace = xmlNamespace;
        }
    }

    /**
     * Per-type lookup from XML names to fields. Elements and attributes have separate tables, so
     * the same name can map to different fields in each.
     */
    public static class XmlToFieldTypeMap extends Objectpeer
    {
        public final static String AN_iNET = "mscorlib";
        public HashMap/*<string, FieldEntry>*/ _attributes;
        public HashMap/*<string, FieldEntry>*/ _elements;

        public XmlToFieldTypeMap()
        {
            _attributes = new HashMap();
            _elements = new HashMap();
        }

        public void AddXmlElement(Type fieldType, String fieldName,
                String xmlElement, String xmlNamespace)
        {
            // A second field with the same XML name and namespace replaces the first.
            _elements.put(CreateKey(xmlElement, xmlNamespace),
                    new FieldEntry(fieldType, fieldName));
        }

        public void AddXmlAttribute(Type fieldType, String fieldName,
                String xmlAttribute, String xmlNamespace)
        {
            _attributes.put(CreateKey(xmlAttribute, xmlNamespace),
                    new FieldEntry(fieldType, fieldName));
        }

        public void GetFieldTypeAndNameFromXmlElement(String xmlElement,
            String xmlNamespace, Type type,
            utils.ByrefPtr typeRef,
            String name, utils.ByrefPtr nameRef)
        {
            type = (Type)typeRef.obj;
            name = (String)nameRef.obj;

            FieldEntry field = null;
            // The key must be built with CreateKey exactly as AddXmlElement built it. A miss
            // clears both holders.
            field = (FieldEntry)_elements.get(CreateKey(xmlElement, xmlNamespace));

            if (field != null)
            {
                type = field.Type;
                name = field.Name;
                typeRef.obj = type;
                nameRef.obj = name;
                return;
            }
            else
            {
                type = null;
                name = null;
                typeRef.obj = type;
                nameRef.obj = name;
                return;
            }
        }

        public void GetFieldTypeAndNameFromXmlAttribute(String xmlAttribute,
            String xmlNamespace, Type type,
            utils.ByrefPtr typeRef,
            String name, utils.ByrefPtr nameRef)
        {
            type = (Type) typeRef.obj;
            name = (String) nameRef.obj;
            FieldEntry field = null;
            // Reads only the attribute table that AddXmlAttribute filled. A miss clears both
            // holders.
            field = (FieldEntry)_attributes.get(CreateKey(xmlAttribute, xmlNamespace));
            
            if (field != null)
            {
                type = field.Type;
                name = field.Name;
                typeRef.obj = type;
                nameRef.obj = name;
                return;
            }
            else
            {
                type = null;
                name = null;
                typeRef.obj = type;
                nameRef.obj = name;
                return;
            }
        }

        /**
         * Carries the field type and field name that the two lookups return together.
         */
        public static class FieldEntry extends Objectpeer
        {
            public final static String AN_iNET = "mscorlib";
            public Type Type;
            public String Name;

            public FieldEntry(Type type, String name)
            {
                Type = type;
                Name = name;
            }
        }
    }

    /**
     * Helpers that turn types into XML namespace URIs, turn SoapAction namespaces back into
     * "TypeName, AssemblyName" text, and apply a reversible character escaping.
     */
    private static class XmlNamespaceEncoder
    {
        public final static String AN_iNET = "mscorlib";

        public static String GetXmlNamespaceForType(Type type, String dynamicUrl)
        {
            String typeName = type.get_FullName();

            Assembly assem = type.get_Assembly();

            StringBuffer sb = new StringBuffer(256);

            // The system assembly is found by loading String from mscorlib and compared by
            // reference. Types from it get the namespace-only form; other types get the full form.
            // Example: Shop.Cart in an assembly named Lib gives the fullNS prefix followed by
            // Shop.Cart/Lib.
            Assembly systemAssembly = Type.GetType((String.valueOf("System.String") + ",") + AN_iNET, null).get_Assembly();
            if (assem == systemAssembly)
            {
                // A type from the system assembly needs no assembly component.
                sb.append(namespaceNS);
                sb.append(typeName);
            }
            else
            {

                sb.append(fullNS);
                sb.append(typeName);
                sb.append('/');
                sb.append(assem.GetName());
            }
            return sb.toString();
        }

        public static String GetXmlNamespaceForTypeNamespace(Type type, String dynamicUrl)
        {
            // Works like GetXmlNamespaceForType but uses the type's namespace instead of its full
            // name, so all types of one namespace and assembly share one URI.
            String typeNamespace = type.get_Namespace();

            Assembly assem = type.get_Assembly();

            StringBuffer sb = new StringBuffer(256);

            Assembly systemAssembly = Type.GetType((String.valueOf("System.String") + ",") + AN_iNET, null).get_Assembly();
            if (assem == systemAssembly)
            {
                sb.append(namespaceNS);
                sb.append(typeNamespace);
            }
            else
            {
                sb.append(fullNS);
                sb.append(typeNamespace);
                sb.append('/');
                sb.append(assem.GetName());
            }
            return sb.toString();
        }

        /**
         * Overload that discards whether an assembly was found.
         */
        public static String GetTypeNameForSoapActionNamespace(String uri)
        {
            boolean assemblyIncluded = false;
            return GetTypeNameForSoapActionNamespace(uri, assemblyIncluded);
        }

        public static String GetTypeNameForSoapActionNamespace(String uri, boolean assemblyIncluded)
        {
            assemblyIncluded = false;
            String urtNSprefix = fullNS;
            String systemNSprefix = namespaceNS;
            String[] parts;
            String assemName;

            // Under fullNS the rest must split on '/' into exactly two pieces, which are joined as
            // "piece1, piece2" with the assembly text left as it appears in the URI. Example:
            // Shop.Cart/Lib gives "Shop.Cart, Lib". Under namespaceNS the system assembly's name
            // is appended.
            if (uri.startsWith(urtNSprefix))
            {
                uri = uri.substring(urtNSprefix.length());
                char[] sep = new char[1];
                sep[0] = '/';
                parts = string.Split(uri, sep);
                if (parts.length != 2)
                    return null;
                else
                {
                    assemblyIncluded = true;
                    return String.valueOf(String.valueOf((new StringBuffer(
                       String.valueOf(String.valueOf(parts[0])))).append(", ").append(parts[1])));
                }
            }
            else
                if (uri.startsWith(systemNSprefix))
                {
                    assemName = Type.GetType((String.valueOf("System.String") + ",") + AN_iNET, null).get_Assembly().GetName().toString();
                    assemblyIncluded = true;
                    return String.valueOf(String.valueOf((new StringBuffer(
                       String.valueOf(String.valueOf(uri.substring(systemNSprefix.length())))))
                        .append(", ").append(assemName)));
                }
                else
                    return null;
        }

        /**
         * Escapes each of eight separator characters as '_' followed by a letter from a to h, so
         * Decode can reverse the result; '_' itself becomes _e. A leading digit gets an extra '_'
         * in front. Example: 1a.b becomes _1a_ab.
         */
        public static String Encode(String ns)
        {
            if (ns == null || ns.length() == 0)
                return ns;

            // A capacity of twice the input covers the case where every character is escaped; only
            // the leading-digit underscore can add one more.
            StringBuffer sb = new StringBuffer(2 * ns.length());

            char ch;
            char escCh;

            if (Char.IsDigit(string.get_Chars(ns, 0))) {
                sb.append('_');
            }

            for (int i = 0; i < ns.length(); i++) {
                ch = string.get_Chars(ns, i);
                escCh = ch;
                // A character without a case keeps escCh equal to ch and is copied as it is.
                switch (ch) {
                    case '.':
                        escCh = 'a';
                        sb.append('_');
                        break;
                    case '/':
                        escCh = 'b';
                        sb.append('_');
                        break;
                    case '\\':
                        escCh = 'c';
                        sb.append('_');
                        break;
                    case ':':
                        escCh = 'd';
                        sb.append('_');
                        break;
                    case '_':
                        escCh = 'e';
                        sb.append('_');
                        break;
                    case '+':
                        escCh = 'f';
                        sb.append('_');
                        break;
                    case '-':
                        escCh = 'g';
                        sb.append('_');
                        break;
                    case '*':
                        escCh = 'h';
                        sb.append('_');
                        break;
                }
                sb.append(escCh);
            }
            return sb.toString();
        }


        /**
         * Reverses Encode: a leading '_' followed by a digit is dropped, and each '_' consumes the
         * next character, mapped back from the letters a to h. An '_' followed by any other
         * character yields that character alone. Example: _1a_ab becomes 1a.b.
         */
        public static String Decode(String ns)
        {
            if (ns == null || ns.length() == 0)
                return ns;

            StringBuffer sb = null;

            int start = 0;
            if ('_' == string.get_Chars( ns, 0 ) && Char.IsDigit( string.get_Chars( ns, 1 ) ))
            {
                start = 1;
                sb = new StringBuffer(ns.length() - 1);
            }
            else
            {
                sb = new StringBuffer(ns.length());
            }

            char ch;
            char escCh;
            for (int i = start; i < ns.length(); i++)
            {
                ch = string.get_Chars( ns, i );
                escCh = ch;
                switch (ch)
                {
                    case '_':
                        // Moves onto the escape letter, so the outer loop's increment steps past
                        // it and it is not read a second time.
                        i++;
                        escCh = string.get_Chars( ns, i );
                        switch (escCh)
                        {
                            case 'a':
                                escCh = '.';
                                break;
                            case 'b':
                                escCh = '/';
                                break;
                            case 'c':
                                escCh = '\\';
                                break;
                            case 'd':
                                escCh = ':';
                                break;
                            case 'e':
                                escCh = '_';
                                break;
                            case 'f':
                                escCh = '+';
                                break;
                            case 'g':
                                escCh = '-';
                                break;
                            case 'h':
                                escCh = '*';
                                break;
                        }
                    // Leaves the outer switch; the decoded character is appended below.
                    break;
                }
                sb.append(escCh);
            }
            return sb.toString();
        }
    }
}
