/*
 * MIME importer for XML returns. GenerateCode picks out MimeXmlReturn entries and passes each one
 * to a private overload. Both import methods return null.
 */
package system.Web.Services.Description;

public class MimeXmlImporter extends MimeImporter 
{
	public static final String AN_iNET = "system.web.services";

	public MimeXmlImporter() 
	{
	}

	private void GenerateCode(MimeXmlReturn importedReturn) 
	{
	}

	public void GenerateCode(MimeReturn[] importedReturns, MimeParameterCollection[] importedParameters) 
	{
		// A null array throws NullPointerException, and other return kinds or null entries are
		// skipped by the instanceof test.
		for (int i = 0; i < importedReturns.length; i++) 
		{
			if (importedReturns[i] instanceof MimeXmlReturn) 
			{
				MimeXmlReturn importedReturn = (MimeXmlReturn) importedReturns[i];
				GenerateCode(importedReturn);
			}
		}
	}

	public MimeParameterCollection ImportParameters() 
	{
		return null;
	}

	public MimeReturn ImportReturn() 
	{
		return null;
	}

}
