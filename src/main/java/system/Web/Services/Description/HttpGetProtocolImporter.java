/*
 * Importer for HTTP GET. It accepts a binding only when the binding carries an HttpBinding
 * extension whose verb is GET, and chooses a client or service base class from get_Style.
 */
package system.Web.Services.Description;

import system.Type;

public class HttpGetProtocolImporter extends HttpProtocolImporter {
	public final static String AN_iNET = "system.web.services";
	
	public HttpGetProtocolImporter() {
		super(false);
	}
	
	public boolean IsBindingSupported() {
		HttpBinding binding = (HttpBinding)get_Binding().get_Extensions().Find(Type.GetType("System.Web.Services.Description.HttpBinding,system.web.services", null));
		if(binding == null) {
			return false;
		}
		// The comparison is case-sensitive, so a verb of "get" is not accepted.
		if(!binding.get_Verb().equals("GET")) {
			return false;
		}
		return true;
	}
	
	public Type get_BaseClass() {
		// A null style selects the GET client protocol base class; any other style selects
		// WebService.
		if(get_Style() == null) return Type.GetType("System.Web.Services.Protocols.HttpGetClientProtocol,system.web.services", null);
		else return Type.GetType("System.Web.Services.WebService,system.web.services", null);
	}
	
	public String get_ProtocolName() {
		return "HttpGet";
	}
}
