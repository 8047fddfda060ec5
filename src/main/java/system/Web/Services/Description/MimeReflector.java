package system.Web.Services.Description;

import system.Objectpeer;

/**
 * Base for MIME reflectors. An HttpProtocolReflector must be set with set_ReflectionContext before
 * ReflectParameters or ReflectReturn, because subclasses read it.
 */
public abstract class MimeReflector extends Objectpeer 
{
	public static final String AN_iNET = "system.web.services";

	private HttpProtocolReflector protocol;

	
	/**
	 * Returns true when this reflector handled the method's parameters, and false otherwise.
	 */
	public abstract boolean ReflectParameters();

	public abstract boolean ReflectReturn();
	
	public HttpProtocolReflector get_ReflectionContext() 
	{
		return protocol;
	}

	public void set_ReflectionContext(HttpProtocolReflector value) 
	{
		protocol = value;
	}

}
