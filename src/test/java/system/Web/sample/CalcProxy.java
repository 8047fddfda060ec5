/*
 * Points the proxy at a service URL and calls Add remotely through Invoke, boxing both ints as
 * Int32 and converting the first result back to an int.
 */
package system.Web.sample;

import system.Convert;
import system.Int32;
import system.Web.Services.Protocols.SoapHttpClientProtocol;

/**
 * The client proxy of the Calc service; its .md carries [WebServiceBinding(Name = "CalcSoap",
 * Namespace = "http://tempuri.org/")] and [SoapDocumentMethod("http://tempuri.org/Add")] on Add.
 */
public class CalcProxy extends SoapHttpClientProtocol {
	public static final String AN_iNET = "websample";

	public CalcProxy(String url) {
		set_Url(url);
	}

	public int Add(int a, int b) {
		Object[] results = Invoke("Add", new Object[] { new Int32(a), new Int32(b) });
		return Convert.ToInt32(results[0]);
	}
}
