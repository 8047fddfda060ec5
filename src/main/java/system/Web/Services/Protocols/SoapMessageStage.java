/*
 * Stage values are single bits (1, 2, 4, 8), so they can be combined into masks such as 5 or 9 and
 * tested with a bitwise AND in SoapMessage.EnsureStage.
 */
package system.Web.Services.Protocols;

public class SoapMessageStage extends system.Enum{
	
	public static final String AN_iNET = "system.web.services";
	
	
	public static SoapMessageStage AfterDeserialize = new SoapMessageStage(8);
	public static SoapMessageStage AfterSerialize = new SoapMessageStage(2);
	public static SoapMessageStage BeforeDeserialize = new SoapMessageStage(4);
	public static SoapMessageStage BeforeSerialize = new SoapMessageStage(1);
	
	public SoapMessageStage() {
		
	}
	
	public SoapMessageStage(long value) {
		super(value);
	}
	
}
