package system.Web.Services.Description;

import system.Objectpeer;

/**
 * Base for MIME importers. Callers must set an HttpProtocolImporter with set_ImportContext before
 * ImportParameters or ImportReturn, because subclasses dereference it.
 */
public abstract class MimeImporter extends Objectpeer 
{
	public static final String AN_iNET = "system.web.services";

	private HttpProtocolImporter protocol;
	

	/**
	 * The default does nothing, and subclasses override it to handle the imported returns of their
	 * own kind.
	 */
	public void GenerateCode(MimeReturn[] importedReturns, MimeParameterCollection[] importedParameters) 
    {
	}

	/**
	 * The default reports that no parameters were imported.
	 */
	public MimeParameterCollection ImportParameters() 
	{
		return null;
	}

	
	public abstract MimeReturn ImportReturn();

	
	public HttpProtocolImporter get_ImportContext() 
	{
		return protocol;
	}

	public void set_ImportContext(HttpProtocolImporter value) 
	{
		protocol = value;
	}

}
