/*
 * Pairs one SoapClientMethod with the URL the call goes to. The action, method info and one-way
 * flag are all read from that method, so it must not be null when they are asked for.
 */
package system.Web.Services.Protocols;

/**
 * The message of one proxy call: the request it writes and then the response it reads.
 */
public class SoapClientMessage extends SoapMessage {
	public static final String AN_iNET = "system.web.services";
	public SoapExtension[] initializedExtensions;
	private SoapClientMethod method;
	private String url;

	public SoapClientMessage(SoapHttpClientProtocol protocol, SoapClientMethod method, String url) {
		this.method = method;
		this.url = url;
	}

	public void EnsureInStage() {
		EnsureStage(SoapMessageStage.BeforeSerialize);
	}

	public void EnsureOutStage() {
		EnsureStage(SoapMessageStage.AfterDeserialize);
	}

	public String get_Action() {
		return method.action;
	}

	public LogicalMethodInfo get_MethodInfo() {
		return method.methodInfo;
	}

	public boolean get_OneWay() {
		return method.oneWay;
	}

	public String get_Url() {
		return url;
	}

	public SoapClientMethod get_Method() {
		return method;
	}
}
