/*
 * Declares the response-side sink stack contract: process a reply message asynchronously with its
 * transport headers and stream, or obtain a response stream for a given message and headers.
 */
package system.Runtime.Remoting.Channels;

import system.IO.Stream;
import system.Runtime.Remoting.Messaging.IMessage;

public abstract interface IServerResponseChannelSinkStack
{
	public static final String AN_iNET="mscorlib";
	public abstract void AsyncProcessResponse_IServerResponseChannelSinkStack(IMessage paramIMessage, ITransportHeaders paramITransportHeaders, Stream paramStream);
	public abstract Stream GetResponseStream_IServerResponseChannelSinkStack(IMessage paramIMessage, ITransportHeaders paramITransportHeaders);
}
