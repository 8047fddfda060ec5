/*
 * Marker format extension with no data; ReflectUrlParameters adds one to an operation's input.
 */
package system.Web.Services.Description;

public final class HttpUrlEncodedBinding extends ServiceDescriptionFormatExtension {
	public final static String AN_iNET = "system.web.services";
	
	public HttpUrlEncodedBinding() {
	}
}
