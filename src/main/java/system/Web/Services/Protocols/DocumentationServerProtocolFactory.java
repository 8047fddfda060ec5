/*
 * Decides whether a request should get the documentation protocol. A remote factory always
 * accepts. Requests with a SOAPAction header or an op_name parameter are refused. Otherwise a
 * request is accepted only when its last path segment has an extension and its query is not a
 * discovery, WSDL or schema request.
 */
package system.Web.Services.Protocols;

import java.util.Enumeration;

import javax.servlet.ServletRequest;

import system.Web.HttpRequest;

/**
 * Class implements DocumentationServerProtocolFactory
 */
public class DocumentationServerProtocolFactory extends ServerProtocolFactory {
	public static final String AN_iNET = "system.web.services";

	@Override
	public ServerProtocol CreateIfRequestCompatible(HttpRequest request) {
		if (super.get_IsRemote()) {
			return new DocumentationServerProtocol();
		}
		String query = request.request.getQueryString();
		String requestUri = request.request.getRequestURI();
		// Any SOAPAction header rules out documentation, even an empty one.
		String soap = request.request.getHeader("SOAPAction");
		if (soap != null) {
			return null;
		}
		// Operation invocations are not documentation requests
		Enumeration em = ((ServletRequest) request.request)
				.getParameterNames();
		while (em.hasMoreElements()) {
			String paramName = em.nextElement().toString();
			if (paramName.equals("op_name")) {
				return null;
			}
		}
		// Only when the last path segment has an extension
		if (requestUri.lastIndexOf(47) < requestUri.lastIndexOf(46)) {
			if (query != null) {
				// Lowercasing makes "WSDL" and "Schema=x" match the checks below.
				query = query.toLowerCase();
				if (query.equals("disco") || query.equals("wsdl")
						|| query.startsWith("schema=")
						|| query.startsWith("wsdl=")) {
					return null;
				}
				if (query.indexOf("op=") == 0) {
				}
				return new DocumentationServerProtocol();
			}
			// No query at all means a plain documentation page request.
			return new DocumentationServerProtocol();
		}
		return null;
	}

	/**
	 * Get documentation server protocolfactory indicate
	 * 
	 * @return
	 */
	public int getIndicate() {
		return 1;
	}
}
