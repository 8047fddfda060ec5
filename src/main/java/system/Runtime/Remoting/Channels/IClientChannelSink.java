/*
 * Sinks link to one another through NextChannelSink. A synchronous call passes request headers and
 * stream down through ProcessMessage and gets the response headers and stream back through the two
 * ByrefPtr parameters. An asynchronous call goes out through AsyncProcessRequest with a sink stack
 * and comes back through AsyncProcessResponse with the state that was pushed.
 */
package system.Runtime.Remoting.Channels;

import utils.ByrefPtr;
import system.IO.Stream;
import system.Runtime.Remoting.Messaging.IMessage;

/**
 * A link of the client sink chain, from the formatter down to the transport.
 */
public interface IClientChannelSink extends IChannelSinkBase
{
    String AN_iNET = "mscorlib";

    void ProcessMessage_IClientChannelSink(IMessage msg, ITransportHeaders requestHeaders, Stream requestStream, ITransportHeaders responseHeaders, ByrefPtr responseHeadersRef, Stream responseStream, ByrefPtr responseStreamRef);
    void AsyncProcessRequest_IClientChannelSink(IClientChannelSinkStack sinkStack, IMessage msg, ITransportHeaders headers, Stream stream);
    void AsyncProcessResponse_IClientChannelSink(IClientResponseChannelSinkStack sinkStack, Object state, ITransportHeaders headers, Stream stream);
    Stream GetRequestStream_IClientChannelSink(IMessage msg, ITransportHeaders headers);
    IClientChannelSink get_NextChannelSink_IClientChannelSink();
}
