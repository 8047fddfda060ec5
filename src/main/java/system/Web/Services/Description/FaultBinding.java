/*
 * Message binding for faults with its own format extension collection, built with this object as
 * owner on the first get_Extensions call.
 */
package system.Web.Services.Description;

public final class FaultBinding extends MessageBinding {
	public final static String AN_iNET = "system.web.services";
	
	public ServiceDescriptionFormatExtensionCollection extensions;
	
	public ServiceDescriptionFormatExtensionCollection get_Extensions() {
		if(extensions == null) extensions = new ServiceDescriptionFormatExtensionCollection(this);
		return extensions;
	}
}
