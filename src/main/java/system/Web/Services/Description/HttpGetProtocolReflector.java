/*
 * Describes web methods as HTTP GET endpoints. BeginClass adds a GET HttpBinding to the binding
 * and the service URL to the port. ReflectMethod then fills each operation from URL parameters and
 * a MIME return before adding its location.
 */
package system.Web.Services.Description;

public class HttpGetProtocolReflector extends HttpProtocolReflector {
	public final static String AN_iNET = "system.web.services";
	
	public void BeginClass() {
		HttpBinding httpBinding = new HttpBinding();
		httpBinding.set_Verb("GET");
		ServiceDescriptionFormatExtensionCollection collection = get_Binding().get_Extensions();
		collection.Add(httpBinding);
		
		HttpAddressBinding binding = new HttpAddressBinding();
		binding.set_Location(super.get_ServiceUrl());
		collection = get_Port().get_Extensions();
		collection.Add(binding);
	}
	
	public boolean ReflectMethod() {
		// Stops at the first failing step, so no HttpOperationBinding is added for a method that
		// cannot take URL parameters or whose return cannot be reflected.
		if(!super.ReflectUrlParameters()) return false;
		
		if(!super.ReflectMimeReturn()) return false;
		
		// A method with message name Add yields the location /Add.
		String url = get_MethodUrl();
		HttpOperationBinding httpOperationBinding = new HttpOperationBinding();
		httpOperationBinding.set_Location(url);
		
		ServiceDescriptionFormatExtensionCollection collection = super.get_OperationBinding().get_Extensions();
		collection.Add(httpOperationBinding);
		
		return true;
	}
	
	public String get_ProtocolName() {
		return "HttpGet";
	}
}
