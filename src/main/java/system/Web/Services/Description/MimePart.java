/*
 * MIME part format extension whose own extension collection is created on first access, with this
 * part as its owner.
 */
package system.Web.Services.Description;

public class MimePart extends ServiceDescriptionFormatExtension 
{
	public static final String AN_iNET = "system.web.services";

	public ServiceDescriptionFormatExtensionCollection extensions;

	
	public ServiceDescriptionFormatExtensionCollection get_Extensions() 
	{
		if (extensions == null) 
		{
			// Created lazily, so a part whose extensions are never read allocates no collection.
			extensions = new ServiceDescriptionFormatExtensionCollection(this);
		}
		return extensions;
	}

}
