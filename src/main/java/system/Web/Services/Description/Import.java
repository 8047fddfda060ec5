/*
 * Holds a namespace and location pair, both read back as empty strings when unset, with a link to
 * the owning ServiceDescription that ImportCollection assigns through SetParent.
 */
package system.Web.Services.Description;

public final class Import extends DocumentableItem {
	public String ns;
	
	public String location;
	
	public final static String AN_iNET = "system.web.services";
	
	public ServiceDescription parent;
	
	public Import() {
	}
	
	public String get_Location() {
		return location == null ? "" : location;
	}
	
	public void set_Location(String locationvalue) {
		location = locationvalue;
	}
	
	public String get_Namespace() {
		return ns == null ? "" : ns;
	}
	
	public void set_Namespace(String namespace) {
		ns = namespace;
	}
	
	public ServiceDescription get_ServiceDescription() {
		return parent;
	}
	
	void SetParent(ServiceDescription parentvalue) {
		parent = parentvalue;
	}
}
