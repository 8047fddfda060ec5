/*
 * Format extension holding an operation's path, such as /Add from get_MethodUrl; an unset location
 * reads back as empty.
 */
package system.Web.Services.Description;

public final class HttpOperationBinding extends ServiceDescriptionFormatExtension {
	public final static String AN_iNET = "system.web.services";
	
	public String location;
	
	public String get_Location() {
		return location == null ? "" : location;
	}
	
	public void set_Location(String locationvalue) {
		location = locationvalue;
	}
}
