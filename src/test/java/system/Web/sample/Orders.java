/*
 * Builds a new DataSet named Orders on every call, holding one table Order with a single Id column
 * and one row whose Id is the string 7.
 */
package system.Web.sample;

import system.Data.DataSet;
import system.Data.DataTable;
import system.Web.Services.WebService;

/**
 * The web service behind /demo/orders.asmx; its .md carries [WebService(Namespace =
 * "http://tempuri.org/")] and [WebMethod] on GetOrders, which returns a DataSet.
 */
public class Orders extends WebService {
	public static final String AN_iNET = "websample";

	public DataSet GetOrders() {
		DataSet orders = new DataSet("Orders");
		DataTable order = orders.get_Tables().Add("Order");
		order.get_Columns().Add("Id");
		order.get_Rows().Add(new Object[] { "7" });
		return orders;
	}
}
