/*
 * Declares an HTTP handler that processes a request context on behalf of a given service type.
 */
package system.Web.Services.Protocols;

import system.Type;
import system.Web.HttpContext;
import system.Web.IHttpHandler;

public interface IHttpHandlerService extends IHttpHandler
{
	public String AN_iNET = "system.web.services";

	public void ProcessRequest(Type serviceType, HttpContext context);
};
