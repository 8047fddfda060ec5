/*
 * Protocol version values built on system.Enum's numeric value: Default is 0, Soap11 is 1 and
 * Soap12 is 2, each held in a shared static instance.
 */
package system.Web.Services.Protocols;

public class SoapProtocolVersion extends system.Enum{
	
	public static final String AN_iNET = "system.web.services";

	
	
	public static SoapProtocolVersion Default = new SoapProtocolVersion(0);
	public static SoapProtocolVersion Soap11 = new SoapProtocolVersion(1);
	public static SoapProtocolVersion Soap12 = new SoapProtocolVersion(2);
	
	public SoapProtocolVersion() {
		
	}
	
	public SoapProtocolVersion(long value) {
		super(value);
	}
	
}
