/*
 * Holds only the Orders service class name, in a mutable static field.
 */
package system.Web.sample;

/**
 * The precompiled form of /demo/orders.asmx: it names the service class.
 */
public class orders_asmx {
	public static String asmxName = "system.Web.sample.Orders";
}
