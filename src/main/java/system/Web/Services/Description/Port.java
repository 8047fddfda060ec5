package system.Web.Services.Description;

import system.Xml.XmlQualifiedName;

//The Port element describes a single endpoint, defining the address
//for the endpoint. These endpoints are grouped into Service elements.
public final class Port extends DocumentableItem {
    public static final String AN_iNET = "system.web.services";
    
    // The name of the Binding used by this port.
    public XmlQualifiedName binding = XmlQualifiedName.Empty;
    // The collection of extensible points for the port.
    public ServiceDescriptionFormatExtensionCollection extensions;
    // The name of the port.
    public String name;
    // The Service that defines the port.
    public Service parent;

    // Gets or sets the qualified name of the Binding used by this port.
    public XmlQualifiedName get_Binding() {
	return binding;
    }

    public void set_Binding(XmlQualifiedName bindingvalue) {
	binding = bindingvalue;
    }

    // Gets the collection of extensible elements for the port.
    public ServiceDescriptionFormatExtensionCollection get_Extensions() {
	// Lazily created with this port as owner, so the getter never returns null.
	if (extensions == null) {
	    extensions = new ServiceDescriptionFormatExtensionCollection(this);
	}
	return extensions;
    }

    // Gets or sets the name of the Port.
    public String get_Name() {
	return name;
    }

    public void set_Name(String namevalue) {
	name = namevalue;
    }

    // Gets the Service that defines the port.
    public Service get_Service() {
	return parent;
    }

    // Sets the Service that defines the port.
    void SetParent(Service service) {
	// Package-private, so only PortCollection assigns the owning service.
	parent = service;
    }
}
