/*
 * Accepts a request for the HTTP GET server protocol. With a query, the query must not be a
 * discovery, WSDL or schema request, must not start with "op=", and the HTTP method must be "GET".
 * Without a query, the decision rests only on the shape of the request URI.
 */
package system.Web.Services.Protocols;

import system.Web.HttpRequest;

/**
 * Class implements HttpGetServerProtocolFactory
 */
public class HttpGetServerProtocolFactory extends ServerProtocolFactory {
	public static final String AN_iNET = "system.web.services";

	/**
	 * Generate protocol if compatible to http get
	 * 
	 * @param request
	 * @return ServerProtocol
	 */
	@Override
	public ServerProtocol CreateIfRequestCompatible(HttpRequest request) {
		String target = request.request.getQueryString();
		if (target != null) {
			target = target.toLowerCase();
			if (target.equals("disco") || target.equals("wsdl")
					|| target.startsWith("schema=") || target.startsWith("wsdl=")) {
				return null;
			}
			// Tested after lowercasing, so "OP=x" is refused as well.
			if (target.indexOf("op=") == 0) {
				return null;
			}
			// Case-sensitive comparison, so only the exact method name "GET" is accepted.
			if (request.get_HttpMethod().equals("GET")) {
				return new HttpGetServerProtocol();
			}
		} else {
			target = request.request.getRequestURI();
			// Only the last positions in the URI of the characters with codes 46 and 47 decide
			// here. The HTTP method is not checked on this path.
			if (target.lastIndexOf(46) < target.lastIndexOf(47)) {
				return new HttpGetServerProtocol();
			}
		}
		return null;
	}

	/**
	 * Get http server protocolfactory indicate
	 * 
	 * @return
	 */
	public int getIndicate() {
		return 3;
	}
}
