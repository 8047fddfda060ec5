/*
 * Abstract factory that builds a protocol for a request when the subclass judges the request
 * compatible. Create ignores the type, context and response, and it wraps any checked failure in
 * the framework's exception type.
 */
package system.Web.Services.Protocols;

import system.Objectpeer;
import system.Type;
import system.Web.HttpContext;
import system.Web.HttpRequest;
import system.Web.HttpResponse;
import system.exception;

public abstract class ServerProtocolFactory extends Objectpeer
{
    public static final String  AN_iNET = "system.web.services";
	private boolean isRemote = false;
	
    public ServerProtocolFactory()
    {
    }

    public ServerProtocol Create(
    final Type type,
    final HttpContext context,
    final HttpRequest request,
    final HttpResponse response
    )
    {
		ServerProtocol sprotocol = null;
        try
        {
			// Only the request reaches the subclass, and a null result is passed back unchanged.
			sprotocol = this.CreateIfRequestCompatible(request);
		}
        catch (Exception e)
        {
            throw new exception(e);
        }
		return sprotocol;
    }

    public abstract ServerProtocol CreateIfRequestCompatible(
    final HttpRequest request
    ) throws Exception;
	
	public abstract int getIndicate();
	
	public boolean get_IsRemote()
	{
		return isRemote;
	}
	
	public void set_IsRemote(boolean value)
	{
		isRemote =	value;
	}
}
