/*
 * Importer for HTTP POST. It accepts a binding only when the binding carries an HttpBinding
 * extension whose verb is POST, and chooses a client or service base class from get_Style.
 */
package system.Web.Services.Description;

import system.Type;

public class HttpPostProtocolImporter extends HttpProtocolImporter {
	public final static String AN_iNET = "system.web.services";
	
	public HttpPostProtocolImporter() {
		super(true);
	}
	
	public boolean IsBindingSupported() {
		HttpBinding httpBinding = (HttpBinding)get_Binding().get_Extensions().Find(Type.GetType("System.Web.Services.Description.HttpBinding,system.web.services", null));
		if(httpBinding == null) return false;
		// The comparison is case-sensitive, so a verb of "post" is not accepted.
		if(!httpBinding.get_Verb().equals("POST")) {
			return false;
		}
		
		return true;
	}
	
	public Type get_BaseClass() {
		// A null style selects the POST client protocol base class; any other style selects
		// WebService.
		if(get_Style() == null) return Type.GetType("System.Web.Services.Protocols.HttpPostClientProtocol,system.web.services", null);
		return Type.GetType("System.Web.Services.WebService,system.web.services", null);
	}
	
	public String get_ProtocolName() {
		return "HttpPost";
	}
}
