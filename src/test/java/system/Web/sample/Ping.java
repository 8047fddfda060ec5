package system.Web.sample;

import system.Web.Services.WebService;

/**
 * The web service behind /demo/ping.asmx; its .md marks Send [WebMethod] and one-way
 * ([SoapDocumentMethod(OneWay = true)]), though Send returns a value.
 */
public class Ping extends WebService {
	public static final String AN_iNET = "websample";

	public int Send(int a) {
		return a;
	}
}
