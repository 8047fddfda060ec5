package system.Web.Services.Description;

/**
 * Format extension holding the collection of text-match patterns, created when the binding is
 * created.
 */
public class MimeTextBinding extends ServiceDescriptionFormatExtension 
{
	public static final String AN_iNET = "system.web.services";

	public static String Namespace = "http://microsoft.com/wsdl/mime/textMatching/";
	public MimeTextMatchCollection matches = new MimeTextMatchCollection();

	
	public MimeTextMatchCollection get_Matches() 
	{
		return matches;
	}

}
