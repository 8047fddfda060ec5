/*
 * Importer for the Soap12 protocol. It accepts a binding only when the binding carries a SOAP 1.2
 * extension whose transport has an importer, and it looks for the SOAP 1.2 encoding URI in
 * encoding-style lists.
 */
package system.Web.Services.Description;

import system.Type;
import system.Web.Services.Res;
import system.string;

public class Soap12ProtocolImporter extends SoapProtocolImporter 
{
	public static final String AN_iNET ="system.web.services";
	public  String get_ProtocolName() {  return "Soap12";  }
    public boolean IsBindingSupported() 
	{
        Soap12Binding binding = null;
        Object[] args = null;

        // Find also marks the extension as handled. With no SOAP 1.2 extension, the binding is
        // unsupported and no warning is raised.
        binding = (Soap12Binding)super.get_Binding().get_Extensions().Find(Type.GetType("System.Web.Services.Description.Soap12Binding,system.web.services", null));

        if (binding == null) 
		{
            return false;
        }

        if (super.GetTransport(binding.get_Transport()) != null) 
		{
            return true;
        }
        // An extension whose transport has no importer is reported through a warning that names
        // the transport.
        args = new Object[1];
        args[0] = binding.get_Transport();
        super.UnsupportedBindingWarning(Res.GetString("ThereIsNoSoapTransportImporterThatUnderstands1", args));
        return false;
    }

    public boolean IsSoapEncodingPresent(String uriList) 
	{
        int index = 0;
        int end = 0;
        Object[] args = null;

		int length=string.get_Length("http://www.w3.org/2002/06/soap-encoding");
		index=0;

        // Accepts the URI only as a whole space-separated token. In "x U", where U is the URI, it
        // is found at 2, preceded by a space and ending at the string's end, so the result is
        // true. If a longer token merely starts with U, the search resumes after it.
        do 
		{
            index = string.IndexOf(uriList, "http://www.w3.org/2002/06/soap-encoding", index);
            if (index < 0) 
			{
                break;
            }
            end = index + length;
            if ((index == 0 || string.get_Chars(uriList, index - 1) == ' ') && (end == string.get_Length(uriList) || string.get_Chars(uriList, end) == ' ')) 
			{
                return true;
            }
            index = end;
        } while (index < string.get_Length(uriList));

        // When the SOAP 1.2 URI is absent, including for an empty list, the base check decides. If
        // the base check finds its encoding, a warning is raised and false is returned.
        if (!super.IsSoapEncodingPresent(uriList)) 
		{
            return false;
        }
        args = new Object[1];
        args[0] = ("http://www.w3.org/2002/06/soap-encoding");
        super.UnsupportedOperationBindingWarning(Res.GetString("WebSoap11EncodingStyleNotSupported1", args));
        return false;
    }

}
