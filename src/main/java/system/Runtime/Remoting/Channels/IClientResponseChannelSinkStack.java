/*
 * A response comes back in one of three ways: as headers and a stream for the next waiting sink,
 * as a finished reply message, or as an exception, each through its own call.
 */
package system.Runtime.Remoting.Channels;

import system.IO.Stream;
import system.Runtime.Remoting.Messaging.IMessage;
import system.exception;

/**
 * The sinks that wait for the response of an asynchronous client call.
 */
public interface IClientResponseChannelSinkStack
{
    String AN_iNET = "mscorlib";

    void AsyncProcessResponse_IClientResponseChannelSinkStack(ITransportHeaders headers, Stream stream);
    void DispatchReplyMessage_IClientResponseChannelSinkStack(IMessage msg);
    void DispatchException_IClientResponseChannelSinkStack(exception e);
}
