/*
 * Marker format extension with no fields or behavior beyond its type.
 */
package system.Web.Services.Description;

public final class HttpUrlReplacementBinding extends ServiceDescriptionFormatExtension {
	public final static String AN_iNET = "system.web.services";
	
	public HttpUrlReplacementBinding() {
	}
}
