/*
 * Asynchronous HTTP handler that passes the callback and state to the inherited
 * BeginCoreProcessRequest. The context argument is not used, and ending a request does nothing.
 * The _IHttpAsyncHandler variants forward to the plain methods.
 */
package system.Web.Services.Protocols;

import system.AsyncCallback;
import system.IAsyncResult;
import system.Type;
import system.Web.HttpContext;
import system.Web.IHttpAsyncHandler;

public class RequestHandler extends SyncSessionlessHandler implements IHttpAsyncHandler, IHttpHandlerService
{
    public static final String AN_iNET = "system.web.services";
    
	public RequestHandler(
	final ServerProtocol protocol,
	final Type t
	)
	{
		super(protocol, t);
	}
	
	public IAsyncResult BeginProcessRequest(
	final HttpContext context, 
	final AsyncCallback callback, 
	final Object asyncState
	)
	{
		IAsyncResult iAsync=null;
		iAsync = super.BeginCoreProcessRequest(callback, asyncState);
		return iAsync;
	}
	
	public IAsyncResult BeginProcessRequest_IHttpAsyncHandler(
	final HttpContext context, 
	final AsyncCallback callback, 
	final Object asyncState
	)
	{
		return BeginProcessRequest(context, callback, asyncState);
	}
	
	/**
	 * The body is empty, so nothing is waited on or released when the request ends.
	 */
	public void EndProcessRequest(
	final IAsyncResult asyncResult
	)
	{
	}
	
	public void EndProcessRequest_IHttpAsyncHandler(
	final IAsyncResult asyncResult
	)
	{
	    EndProcessRequest(asyncResult);
	}
}
