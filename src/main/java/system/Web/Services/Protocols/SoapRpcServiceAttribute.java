/*
 * Attribute carrying the routing style for an RPC service; it starts at the style with value 0 and
 * is read or replaced through its getter and setter.
 */
package system.Web.Services.Protocols;

import system.Attribute;

public class SoapRpcServiceAttribute extends Attribute{
	
	public static final String AN_iNET = "system.web.services";

	public SoapServiceRoutingStyle routingStyle = new SoapServiceRoutingStyle(0);
	
	public SoapServiceRoutingStyle  get_RoutingStyle() {
        return routingStyle;
    }
	
	public void  set_RoutingStyle(SoapServiceRoutingStyle value) {
        routingStyle = value;
    }
	
	
}
