/*
 * Imports request parameters for an operation whose input binding declares URL-encoded form
 * content. It finds the MimeContentBinding among the input extensions and checks its type. It then
 * asks the import context for the string parameters message and tags the result with a writer
 * type. Returns are never imported.
 */
package system.Web.Services.Description;

import system.Type;
import system.string;

public class MimeFormImporter extends MimeImporter 
{
	public static final String AN_iNET = "system.web.services";

	public MimeFormImporter() 
	{
	}

	public MimeParameterCollection ImportParameters() 
	{
		// Looks the content binding up by its runtime type among the input binding's extensions.
		MimeContentBinding mimeContentBinding = (MimeContentBinding) super.get_ImportContext().get_OperationBinding().get_Input().get_Extensions().Find(Type.GetType("System.Web.Services.Description.MimeContentBinding,system.web.services", null));
		if (mimeContentBinding == null) 
		{
			return null;
		}
		// The true argument asks for a case-insensitive compare, so a type written with different
		// capitals still matches.
		if (string.Compare(mimeContentBinding.get_Type(), "application/x-www-form-urlencoded", true) != 0) 
		{
			return null;
		}
		// A null result means the context could not import string parameters, which is passed on
		// as null.
		MimeParameterCollection mimeParameterColl = super.get_ImportContext().ImportStringParametersMessage();
		if (mimeParameterColl == null) 
		{
			return null;
		}
		// Records the writer type by name on the collection that is returned.
		mimeParameterColl.set_WriterType(Type.GetType("System.Web.Services.Protocols.HtmlFormParameterWriter,system.web.services", null));
		return mimeParameterColl;
	}

	public MimeReturn ImportReturn() 
	{
		return null;
	}

}
