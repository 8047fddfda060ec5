package system.Web.Services.Protocols;

import system.Net.WebRequest;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.Uri;

/**
 * HTTP client protocol that sends requests with the <i>Get</i> method
 */
public class HttpGetClientProtocol extends HttpSimpleClientProtocol {
	public static final String AN_iNET = "system.web.services";

	/**
	 * Constructor
	 */
	public HttpGetClientProtocol() {
		super();
	}

	/**
	 * Constructor
	 * 
	 * @param proxy
	 */
	public HttpGetClientProtocol(TransparentProxy proxy) {
		super(proxy);
	}

	/**
	 * Allocation of web request
	 * 
	 * @param uri
	 * @return
	 */
	@Override
	public WebRequest GetWebRequest(Uri uri) {
		// The method is set after the base builds the request, so "Get" replaces whatever method
		// the base set.
		WebRequest wRequest = super.GetWebRequest(uri);
		// Specify method get
		wRequest.set_Method("Get");
		return wRequest;
	}
}
