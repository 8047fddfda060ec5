/*
 * Carries one asynchronous call's client method, parameter writer and arguments from BeginInvoke
 * through BeginSend to EndInvoke, where Method chooses the response reader.
 */
package system.Web.Services.Protocols;

import system.IO.MemoryStream;
import system.Objectpeer;

public class HttpSimpleClientProtocol_InvokeAsyncState extends Objectpeer
{
	public static final String AN_iNET = "system.web.services";
	public Object[] Parameters;
	public MimeParameterWriter ParamWriter;
	public HttpClientMethod Method;
	public MemoryStream MemoryStream;

	public HttpSimpleClientProtocol_InvokeAsyncState(HttpClientMethod method, MimeParameterWriter paramWriter, Object[] parameters)
	{
		Method = method;
		ParamWriter = paramWriter;
		Parameters = parameters;
	}
}
