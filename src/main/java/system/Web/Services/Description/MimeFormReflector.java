package system.Web.Services.Description;

import system.Web.Services.Protocols.ValueCollectionParameterReader;

/**
 * Counterpart of MimeFormImporter that writes form-encoded input into a binding while reflecting a
 * method.
 */
public class MimeFormReflector extends MimeReflector 
{
	public static final String AN_iNET = "system.web.services";

	public MimeFormReflector() 
	{
	}

	public boolean ReflectParameters() 
	{
		// Methods that ValueCollectionParameterReader does not support are refused before the
		// context or binding is touched.
		boolean isSupported = ValueCollectionParameterReader.IsSupported(super.get_ReflectionContext().get_Method());
		if (!isSupported) 
		{
			return false;
		}
		else 
		{
			super.get_ReflectionContext().ReflectStringParametersMessage();
			MimeContentBinding mcontentbinding = new MimeContentBinding();
			// This content type is the same string MimeFormImporter checks for, so an imported
			// binding is recognised as form input.
			mcontentbinding.set_Type("application/x-www-form-urlencoded");
			super.get_ReflectionContext().get_OperationBinding().get_Input().get_Extensions().Add(mcontentbinding);
			return true;
		}
	}

	public boolean ReflectReturn() 
	{
		// Return values are never reflected by this class.
		return false;
	}

}
