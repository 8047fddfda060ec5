package system.Web.Services.Description;

/**
 * Format extension holding a collection of MIME parts, created when the binding is created.
 */
public class MimeMultipartRelatedBinding extends ServiceDescriptionFormatExtension 
{
	public static final String AN_iNET = "system.web.services";

	public MimePartCollection parts = new MimePartCollection();

	
	public MimePartCollection get_Parts() 
	{
		return parts;
	}

}
