/*
 * Imports the MIME return of an HTTP operation as a raw stream, and imports no parameters.
 */
package system.Web.Services.Description;

import system.Type;

public class MimeAnyImporter extends MimeImporter 
{
	public static final String AN_iNET = "system.web.services";

	public MimeParameterCollection ImportParameters() 
	{
		return null;
	}

	public MimeReturn ImportReturn() 
	{
		// Any output extension at all yields a stream return with the named reader type, and zero
		// extensions means no return.
		if (super.get_ImportContext().get_OperationBinding().get_Output().get_Extensions().get_Count() == 0) 
		{
			return null;
		}
		else 
		{
			MimeReturn mimeReturn = new MimeReturn();
			mimeReturn.set_TypeName("System.IO.Stream");
			mimeReturn.set_ReaderType(Type.GetType("System.Web.Services.Protocols.AnyReturnReader,system.web.services", null));
			return mimeReturn;
		}
	}

}
