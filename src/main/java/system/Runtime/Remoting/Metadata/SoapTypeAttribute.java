/*
 * Keeps explicit SOAP names for a type and defaults the rest from the Type in ReflectInfo, caching
 * each default once it is read. Each setter also sets a bit in _explicitlySet, and the two
 * IsInterop checks test those bits. They therefore report which names were given, rather than
 * which names are non-null.
 */
package system.Runtime.Remoting.Metadata;

import system.Type;
import system.Runtime.Remoting.SoapServices;

/** How a type is written in SOAP: its XML element and type names and their namespaces. */
public class SoapTypeAttribute extends SoapAttribute
{
    public static final String AN_iNET = "mscorlib";

    private static final int XML_ELEMENT_NAME = 0x1;
    private static final int XML_NAMESPACE = 0x2;
    private static final int XML_TYPE_NAME = 0x4;
    private static final int XML_TYPE_NAMESPACE = 0x8;

    /**
     * e.g. calling only set_XmlTypeName leaves 0x4, so IsInteropXmlType is true and
     * IsInteropXmlElement false.
     */
    private int _explicitlySet = 0;
    private SoapOption _SoapOptions = SoapOption.None;
    private String _XmlElementName;
    private String _XmlTypeName;
    private String _XmlTypeNamespace;

    public boolean IsInteropXmlElement()
    {
        return (_explicitlySet & (XML_ELEMENT_NAME | XML_NAMESPACE)) != 0;
    }

    public boolean IsInteropXmlType()
    {
        return (_explicitlySet & (XML_TYPE_NAME | XML_TYPE_NAMESPACE)) != 0;
    }

    public SoapOption get_SoapOptions()
    {
        return _SoapOptions;
    }

    public void set_SoapOptions(SoapOption value)
    {
        _SoapOptions = value;
    }

    /** Without an explicit name, the type's own name. */
    public String get_XmlElementName()
    {
        // The element name and the type name both default to the type's own name, cached
        // separately.
        if (_XmlElementName == null && ReflectInfo != null)
            _XmlElementName = ((Type) ReflectInfo).get_Name();
        return _XmlElementName;
    }

    public void set_XmlElementName(String value)
    {
        _XmlElementName = value;
        // Set even when value is null, so a null explicit name still counts as given for
        // IsInteropXmlElement.
        _explicitlySet |= XML_ELEMENT_NAME;
    }

    /** Without an explicit namespace, the one coded from the type's namespace and assembly. */
    public String get_XmlNamespace()
    {
        // The default is the type namespace, so reading it also fixes get_XmlTypeNamespace's
        // cached value.
        if (ProtXmlNamespace == null && ReflectInfo != null)
            ProtXmlNamespace = get_XmlTypeNamespace();
        return ProtXmlNamespace;
    }

    public void set_XmlNamespace(String value)
    {
        // Writes the inherited ProtXmlNamespace that get_XmlNamespace also reads.
        ProtXmlNamespace = value;
        _explicitlySet |= XML_NAMESPACE;
    }

    public String get_XmlTypeName()
    {
        if (_XmlTypeName == null && ReflectInfo != null)
            _XmlTypeName = ((Type) ReflectInfo).get_Name();
        return _XmlTypeName;
    }

    public void set_XmlTypeName(String value)
    {
        _XmlTypeName = value;
        _explicitlySet |= XML_TYPE_NAME;
    }

    public String get_XmlTypeNamespace()
    {
        if (_XmlTypeNamespace == null && ReflectInfo != null)
        {
            Type t = (Type) ReflectInfo;
            // Uses the type's namespace, not its full name, together with its assembly's full
            // name.
            _XmlTypeNamespace = SoapServices.CodeXmlNamespaceForClrTypeNamespace(t.get_Namespace(), t.get_Assembly().get_FullName());
        }
        return _XmlTypeNamespace;
    }

    public void set_XmlTypeNamespace(String value)
    {
        _XmlTypeNamespace = value;
        _explicitlySet |= XML_TYPE_NAMESPACE;
    }
}
