/*
 * Format extension holding a location, read back as empty when unset; the GET and POST reflectors
 * fill it with the service URL.
 */
package system.Web.Services.Description;

public final class HttpAddressBinding extends ServiceDescriptionFormatExtension {
	public final static String AN_iNET = "system.web.services";
	
	public String location;
	
	public HttpAddressBinding() {
	}
	
	public String get_Location() {
		return location == null ? "" : location;
	}
	
	public void set_Location(String locationvalue) {
		location = locationvalue;
	}
}
