package system.Web.Services.Description;

/**
 * Format extension naming the message part carried as XML.
 */
public class MimeXmlBinding extends ServiceDescriptionFormatExtension 
{
	public static final String AN_iNET = "system.web.services";

	public String part;

	
	public String get_Part() 
	{
		return part;
	}

	public void set_Part(String partvalue) 
	{
		part = partvalue;
	}

}
