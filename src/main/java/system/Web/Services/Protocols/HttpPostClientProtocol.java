package system.Web.Services.Protocols;

import system.Net.WebRequest;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.Uri;

/**
 * Class implements HttpPostClientProtocol
 */
public class HttpPostClientProtocol extends HttpSimpleClientProtocol {
	public static final String AN_iNET = "system.web.services";

	/**
	 * Constructor
	 */
	public HttpPostClientProtocol() {
		super();
	}

	/**
	 * Constructor
	 * 
	 * @param proxy
	 */
	public HttpPostClientProtocol(TransparentProxy proxy) {
		super(proxy);
	}

	/**
	 * Override get web request
	 * 
	 * @param uri
	 * @return
	 */
	@Override
	public WebRequest GetWebRequest(Uri uri) {
		// The method is set after the base builds the request, so "Post" replaces whatever method
		// the base set.
		WebRequest wRequest = super.GetWebRequest(uri);
		wRequest.set_Method("Post");
		return wRequest;
	}
}
