/*
 * Parameter style values built on system.Enum's numeric value: Default is 0, Bare is 1 and Wrapped
 * is 2, each held in a shared static instance.
 */
package system.Web.Services.Protocols;

public class SoapParameterStyle extends system.Enum{
	
	public static final String AN_iNET = "system.web.services";

	
	public static SoapParameterStyle Bare = new SoapParameterStyle(1);
	public static SoapParameterStyle Default = new SoapParameterStyle(0);
	public static SoapParameterStyle Wrapped = new SoapParameterStyle(2);
	
	public SoapParameterStyle() {
		
	}
	public SoapParameterStyle(long value) {
		super(value);
	}
	
}
