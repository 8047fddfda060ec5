/*
 * MIME importer for text-pattern returns. Its GenerateCode hands each MimeTextReturn's type name
 * and matches to a private overload. Its import methods return null.
 */
package system.Web.Services.Description;

public class MimeTextImporter extends MimeImporter 
{
	public static final String AN_iNET = "system.web.services";

	private String methodName;

	public MimeTextImporter() 
	{
	}

	public void GenerateCode(MimeReturn[] importedReturns, MimeParameterCollection[] importedParameters) 
	{
		// A null array throws NullPointerException, and null entries or other return kinds fail
		// instanceof and are skipped.
		for (int i = 0; i < importedReturns.length; i++) 
		{
			if (importedReturns[i] instanceof MimeTextReturn) 
			{
				MimeTextReturn importedReturn = (MimeTextReturn) importedReturns[i];
				GenerateCode(importedReturn);
			}
		}
	}

	private void GenerateCode(MimeTextReturn importedReturn) 
	{
		// A MimeTextReturn without a text binding throws NullPointerException here.
		GenerateCode(importedReturn.get_TypeName(), importedReturn.get_TextBinding().get_Matches());
	}

	private void GenerateCode(String typeName, MimeTextMatchCollection matches) 
	{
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
