/*
 * Describes web methods as HTTP POST endpoints. It follows the GET reflector's steps but takes
 * parameters from the MIME reflectors instead of the URL.
 */
package system.Web.Services.Description;

public class HttpPostProtocolReflector extends HttpProtocolReflector {
	public final static String AN_iNET = "system.web.services";
	
	public void BeginClass() {
		HttpBinding httpBinding = new HttpBinding();
		httpBinding.set_Verb("POST");
		get_Binding().get_Extensions().Add(httpBinding);
		
		HttpAddressBinding httpAddressBinding = new HttpAddressBinding();
		httpAddressBinding.set_Location(get_ServiceUrl());
		get_Port().get_Extensions().Add(httpAddressBinding);
	}
	
	public boolean ReflectMethod() {
		try {
			// If either reflection step returns false, the method returns false before any
			// location is added.
			if(!ReflectMimeParameters()) return false;
			if(!ReflectMimeReturn()) return false;
			
			String url = get_MethodUrl();
			HttpOperationBinding httpOperationBinding = new HttpOperationBinding();
			httpOperationBinding.set_Location(url);
			
			get_OperationBinding().get_Extensions().Add(httpOperationBinding);
		} catch(Exception e) {e.printStackTrace();}
		
		return true;
	}
	
	public String get_ProtocolName() {
		return "HttpPost";
	}
}
