/*
 * Format extension naming a message part and its MIME content type.
 */
package system.Web.Services.Description;

public class MimeContentBinding extends ServiceDescriptionFormatExtension 
{
	public static final String AN_iNET = "system.web.services";

	public static String Namespace = "http://schemas.xmlsoap.org/wsdl/mime/";
	public String part;
	public String type;

	
	public String get_Part() 
	{
		return part;
	}

	public void set_Part(String partvalue) 
	{
		part = partvalue;
	}

	
	public String get_Type() 
	{
		// Null becomes an empty string, so callers such as MimeFormImporter can compare the type
		// without a null check.
		return type == null?"":type;
	}

	public void set_Type(String typevalue) 
	{
		type = typevalue;
	}

}
