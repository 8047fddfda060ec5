/*
 * ProcessMessage passes a request inward and returns a ServerProcessing value telling the caller
 * whether the response is ready, not expected, or coming later. The response message, headers and
 * stream come back through the ByrefPtr parameters, which is how HttpServerTransportSink reads
 * them. A sink that pushed itself on the stack is later called through AsyncProcessResponse or
 * GetResponseStream with the state it pushed.
 */
package system.Runtime.Remoting.Channels;

import utils.ByrefPtr;
import system.IO.Stream;
import system.Runtime.Remoting.Messaging.IMessage;

/**
 * A link of the server sink chain, from the transport up to the dispatcher.
 */
public interface IServerChannelSink extends IChannelSinkBase
{
    String AN_iNET = "mscorlib";

    ServerProcessing ProcessMessage_IServerChannelSink(IServerChannelSinkStack sinkStack, IMessage requestMsg, ITransportHeaders requestHeaders, Stream requestStream, IMessage responseMsg, ByrefPtr responseMsgRef, ITransportHeaders responseHeaders, ByrefPtr responseHeadersRef, Stream responseStream, ByrefPtr responseStreamRef);
    void AsyncProcessResponse_IServerChannelSink(IServerResponseChannelSinkStack sinkStack, Object state, IMessage msg, ITransportHeaders headers, Stream stream);
    Stream GetResponseStream_IServerChannelSink(IServerResponseChannelSinkStack sinkStack, Object state, IMessage msg, ITransportHeaders headers);
    IServerChannelSink get_NextChannelSink_IServerChannelSink();
}
