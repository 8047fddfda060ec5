/*
 * Hands out a SoapServerProtocol only for a POST that carries a SOAPAction header or a SOAP
 * content type, and returns null for every other request.
 */
package system.Web.Services.Protocols;

import system.Web.HttpRequest;

/**
 * Accepts a POST that carries a SOAP message: a SOAPAction header or a SOAP content type.
 */
public class SoapServerProtocolFactory extends ServerProtocolFactory {
	public static final String AN_iNET = "system.web.services";

	public ServerProtocol CreateIfRequestCompatible(HttpRequest request) {
		if (!request.get_HttpMethod().equals("POST")) {
			return null;
		}
		// Either marker is enough, so a POST with neither one, such as a plain form post, gets
		// null.
		if (request.get_Headers().get_Item("SOAPAction") == null && !ContentType.IsSoap(request.get_ContentType())) {
			return null;
		}
		return new SoapServerProtocol();
	}

	public int getIndicate() {
		return 4;
	}
}
