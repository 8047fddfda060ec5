/*
 * Adapts WebServiceHandler to IHttpHandler. The constructor passes the protocol to the base and
 * keeps the service type, and the IHttpHandler entry point passes that stored type on to
 * CoreProcessRequest.
 */
package system.Web.Services.Protocols;

import system.Type;
import system.Web.HttpContext;
import system.Web.IHttpHandler;

/**
 * Handles one web service request synchronously, without session state: the request goes through
 * the protocol to the service type.
 */
public class SyncSessionlessHandler extends WebServiceHandler implements IHttpHandler {
	public static final String AN_iNET = "system.web.services";
	private Type serviceType;

	public SyncSessionlessHandler(ServerProtocol protocol, Type t) {
		super(protocol);
		serviceType = t;
	}

	public void ProcessRequest(Type t, HttpContext context) {
		CoreProcessRequest(t, context);
	}

	public void ProcessRequest_IHttpHandler(HttpContext context) {
		ProcessRequest(serviceType, context);
	}

	/**
	 * Returns false, so an instance, tied to one protocol object, is not offered for reuse across
	 * requests.
	 */
	public boolean get_IsReusable_IHttpHandler() {
		return false;
	}
}
