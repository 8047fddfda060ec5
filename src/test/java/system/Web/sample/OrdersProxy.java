/*
 * Calls GetOrders through Invoke with no arguments and casts the first returned object to DataSet;
 * a result of any other type throws ClassCastException.
 */
package system.Web.sample;

import system.Data.DataSet;
import system.Web.Services.Protocols.SoapHttpClientProtocol;

/**
 * The client proxy of the Orders service; its .md carries [WebServiceBinding(Name = "OrdersSoap",
 * Namespace = "http://tempuri.org/")] and [SoapDocumentMethod("http://tempuri.org/GetOrders")].
 */
public class OrdersProxy extends SoapHttpClientProtocol {
	public static final String AN_iNET = "websample";

	public OrdersProxy(String url) {
		set_Url(url);
	}

	public DataSet GetOrders() {
		return (DataSet) Invoke("GetOrders", new Object[0])[0];
	}
}
