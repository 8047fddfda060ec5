/*
 * A two-valued system.Enum: each routing style is built from a long value through the inherited
 * constructor.
 */
package system.Web.Services.Protocols;

/**
 * How a SOAP request finds its method: by the SOAPAction header (0) or by the name of the first
 * element in the body (1).
 */
public final class SoapServiceRoutingStyle extends system.Enum {
	public static final String AN_iNET = "system.web.services";
	public static SoapServiceRoutingStyle SoapAction = new SoapServiceRoutingStyle(0);
	public static SoapServiceRoutingStyle RequestElement = new SoapServiceRoutingStyle(1);

	public SoapServiceRoutingStyle(long value) {
		super(value);
	}

	public SoapServiceRoutingStyle() {
	}
}
