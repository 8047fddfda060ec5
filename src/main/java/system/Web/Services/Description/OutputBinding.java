package system.Web.Services.Description;

//Specifies the format for the output message of an operation in a binding.
public final class OutputBinding extends MessageBinding {
    public static final String AN_iNET = "system.web.services";

    // The collection of extensible elements for the output message.
    public ServiceDescriptionFormatExtensionCollection extensions;


    //Gets the collection of extensible elements for the operation output message.
    public ServiceDescriptionFormatExtensionCollection get_Extensions() {
	// Created on first access with this output binding as owner. MimeXmlReflector adds its content
	// and XML bindings here.
	if (extensions == null) {
	    extensions = new ServiceDescriptionFormatExtensionCollection(this);
	}
	return extensions;
    }
}
