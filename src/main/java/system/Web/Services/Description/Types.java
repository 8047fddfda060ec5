/*
 * Holds the schemas and format extensions of a WSDL types section, creating each collection on its
 * first get. HasItems reads the fields directly, so it returns false without creating either
 * collection when neither has entries.
 */
package system.Web.Services.Description;

import system.Xml.Serialization.XmlSchemas;

public final class Types extends DocumentableItem 
{
	public static final String AN_iNET = "system.web.services";
	
	public ServiceDescriptionFormatExtensionCollection extensions;
	public XmlSchemas schemas;
	
	
	public ServiceDescriptionFormatExtensionCollection get_Extensions()
	{
		if (extensions == null)
		{
			extensions = new ServiceDescriptionFormatExtensionCollection(this);
		}
		return this.extensions;
	}

	
	public XmlSchemas get_Schemas() 
	{
		if (schemas == null)
					schemas = new XmlSchemas();
				return schemas;
	}

	
	boolean HasItems() 
	{
		return
				(
						(schemas != null && schemas.get_Count() > 0) ||
						(extensions != null && extensions.get_Count() > 0)
						);
	}

	
}
