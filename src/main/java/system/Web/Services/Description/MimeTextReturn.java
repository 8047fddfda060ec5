package system.Web.Services.Description;

/**
 * MIME return that also carries the text binding whose matches MimeTextImporter.GenerateCode
 * reads.
 */
public class MimeTextReturn extends MimeReturn 
{
	public static final String AN_iNET = "system.web.services";

	private MimeTextBinding textBinding;

	
	public MimeTextBinding get_TextBinding() 
	{
		return textBinding;
	}

	public void set_TextBinding(MimeTextBinding value) 
	{
		textBinding = value;
	}

}
