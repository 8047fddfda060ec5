/*
 * Server-side message that ties SoapMessage to a SoapServerProtocol, reading the action, one-way
 * flag, method info, target object and request URL from it. Inbound values can be read in the
 * AfterDeserialize stage, and outbound values in the BeforeSerialize stage.
 */
package system.Web.Services.Protocols;

public class SoapServerMessage extends SoapMessage{
	
	
	public static final String AN_iNET = "system.web.services";


	public SoapExtension[] allExtensions;
	public SoapExtension[] highPriConfigExtensions;
	public SoapExtension[] otherExtensions;
	public SoapServerProtocol protocol;
	
	public SoapServerMessage(SoapServerProtocol protocol) {
		this.protocol = protocol;
	}
	
	public SoapServerMessage() {
		
	}
	
	@Override
	public void  EnsureInStage() {
		super.EnsureStage(SoapMessageStage.AfterDeserialize);
	}

	@Override
	public void  EnsureOutStage() {
		super.EnsureStage(SoapMessageStage.BeforeSerialize);
	}
	
	@Override
	public String  get_Action() {
        SoapServerMethod soapSer = protocol.get_ServerMethod();
		return soapSer.action;
	}
	
	@Override
	public LogicalMethodInfo  get_MethodInfo() {
		return protocol.get_MethodInfo();
	}
	
	@Override
	public boolean get_OneWay() {
		SoapServerMethod soapSer = protocol.get_ServerMethod();
		return soapSer.oneWay;
	}
	
	
	public Object  get_Server() {
		// Mask 9 is BeforeSerialize (1) | AfterDeserialize (8), so the target object is available
		// only in those two stages.
		super.EnsureStage(new SoapMessageStage(9L));
		return protocol.get_Target();
	}
	
	@Override
	public String  get_Url() {
		return protocol.get_Request().get_Url().toString();
	}
	
}
