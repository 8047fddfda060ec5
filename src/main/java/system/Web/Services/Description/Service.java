/*
 * Models a WSDL service. The extension and port collections are created on first access and are
 * owned by this service. The name getter maps null to an empty string. `ServiceCollection` sets
 * the parent description through the package-private `SetParent`.
 */
package system.Web.Services.Description;

// <summary>
// Represents the service element of a WSDL description, which groups its ports.
///</summary>

public class Service extends DocumentableItem 
{
	public static final String AN_iNET = "system.web.services";
	
	public ServiceDescription parent;
    public String name;
    public ServiceDescriptionFormatExtensionCollection extensions;
    public PortCollection ports;

	public Service() 
	{
	}

	public ServiceDescriptionFormatExtensionCollection get_Extensions() 
	{
		if (extensions == null) 
		{
			extensions = new ServiceDescriptionFormatExtensionCollection(this);
		}
		return extensions;
	}
	
	
	public String get_Name() 
	{
		// Returning "" instead of null lets callers such as binding-name construction concatenate
		// the name without a null check.
		return (name == null ? "" : name);
	}
	
	public void set_Name(String value) 
	{
		name = value;
	}

	public PortCollection get_Ports() 
	{
		if (ports == null) 
		{
			ports = new PortCollection(this);
		}
		return ports;
	}

	public ServiceDescription get_ServiceDescription() 
	{
		return parent;
	}
	
	void SetParent(ServiceDescription parentValue) 
	{
		parent = parentValue;
	}
	
}
