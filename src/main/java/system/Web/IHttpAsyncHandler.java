package system.Web;

import system.AsyncCallback;
import system.IAsyncResult;

//
// Summary:
// Exposes methods that allow the request to be processed asynchronously.

public interface IHttpAsyncHandler extends IHttpHandler {
	public static final String AN_iNET="system.web";
	/**
	 * End expects the result that Begin returned for the same request.
	 */
	public IAsyncResult BeginProcessRequest_IHttpAsyncHandler(HttpContext context, AsyncCallback cb, Object extraData); 
	public void EndProcessRequest_IHttpAsyncHandler(IAsyncResult result);
}
