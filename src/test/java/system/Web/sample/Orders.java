package system.Web.sample;

import system.Data.DataSet;
import system.Web.Services.WebService;

/**
 * The web service behind /demo/orders.asmx; its .md carries [WebService(Namespace =
 * "http://tempuri.org/")] and [WebMethod] on GetOrders, which returns a DataSet.
 */
public class Orders extends WebService {
	public static final String AN_iNET = "websample";

	public DataSet GetOrders() {
		DataSet orders = new DataSet("Orders");
		orders.get_Tables().Add("Order").get_Columns().Add("Id");
		return orders;
	}
}
