/*
 * Format extension recording an HTTP verb, which the importers match against GET or POST and the
 * reflectors set.
 */
package system.Web.Services.Description;

public final class HttpBinding extends ServiceDescriptionFormatExtension {
	public final static String AN_iNET = "system.web.services";
	public static String Namespace = "http://schemas.xmlsoap.org/wsdl/http/";
	
	public String verb;
	
	public HttpBinding() {
	}
	
	public String get_Verb() {
		return verb;
	}
	
	public void set_Verb(String verbvalue) {
		verb = verbvalue;
	}
}
