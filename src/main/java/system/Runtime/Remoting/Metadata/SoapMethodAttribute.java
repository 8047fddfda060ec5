/*
 * Defaults every name it does not get through a setter from the method in ReflectInfo, computing
 * each once on first read and caching it. The SOAP action and the response namespace are built
 * from get_XmlNamespace, so the namespace is fixed the first time either is read. Without
 * ReflectInfo the method-based defaults stay null.
 */
package system.Runtime.Remoting.Metadata;

import system.Reflection.MethodBase;
import system.Runtime.Remoting.SoapServices;

/** How a method is called in SOAP: its SOAPAction and the names of its response elements. */
public class SoapMethodAttribute extends SoapAttribute
{
    public static final String AN_iNET = "mscorlib";

    private String _SoapAction;
    private String _responseXmlElementName;
    private String _responseXmlNamespace;
    private String _returnXmlElementName;
    private boolean _bSoapActionExplicitySet = false;

    public boolean get_SoapActionExplicitySet()
    {
        return _bSoapActionExplicitySet;
    }

    /** Without an explicit one, "<XML namespace>#<method name>". */
    public String get_SoapAction()
    {
        // e.g. namespace N and method Add give "N#Add".
        if (_SoapAction == null && ReflectInfo != null)
            _SoapAction = get_XmlNamespace() + "#" + ((MethodBase) ReflectInfo).get_Name();
        return _SoapAction;
    }

    public void set_SoapAction(String value)
    {
        _SoapAction = value;
        // The flag is set whatever value is passed, null included.
        _bSoapActionExplicitySet = true;
    }

    public String get_XmlNamespace()
    {
        if (ProtXmlNamespace == null && ReflectInfo != null)
        {
            system.Type t = ((MethodBase) ReflectInfo).get_DeclaringType();
            // Built from the declaring type's full name, not its namespace, together with its
            // assembly's full name; SoapTypeAttribute uses the namespace instead.
            ProtXmlNamespace = SoapServices.CodeXmlNamespaceForClrTypeNamespace(t.get_FullName(), t.get_Assembly().get_FullName());
        }
        return ProtXmlNamespace;
    }

    public String get_ResponseXmlElementName()
    {
        // e.g. method Add gives "AddResponse".
        if (_responseXmlElementName == null && ReflectInfo != null)
            _responseXmlElementName = ((MethodBase) ReflectInfo).get_Name() + "Response";
        return _responseXmlElementName;
    }

    public void set_ResponseXmlElementName(String value)
    {
        _responseXmlElementName = value;
    }

    public String get_ResponseXmlNamespace()
    {
        // Falls back to get_XmlNamespace, so with no ReflectInfo it stays null and is tried again
        // on each read.
        if (_responseXmlNamespace == null)
            _responseXmlNamespace = get_XmlNamespace();
        return _responseXmlNamespace;
    }

    public void set_ResponseXmlNamespace(String value)
    {
        _responseXmlNamespace = value;
    }

    public String get_ReturnXmlElementName()
    {
        if (_returnXmlElementName == null)
            _returnXmlElementName = "return";
        return _returnXmlElementName;
    }

    public void set_ReturnXmlElementName(String value)
    {
        _returnXmlElementName = value;
    }
}
