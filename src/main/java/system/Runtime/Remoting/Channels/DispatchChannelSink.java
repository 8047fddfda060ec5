/*
 * Ends a server sink chain. It accepts only a call that is already deserialized, with no request
 * stream left, and passes it with the sink stack to ChannelServices.DispatchMessage, whose result
 * it returns. The response headers and stream outputs are cleared here, so only the response
 * message goes back to the earlier sinks.
 */
package system.Runtime.Remoting.Channels;

import system.NotSupportedException;
import system.Objectpeer;
import system.Collections.IDictionary;
import system.IO.Stream;
import system.Runtime.Remoting.RemotingException;
import system.Runtime.Remoting.Messaging.IMessage;
import utils.ByrefPtr;

/** The last server sink: it hands the deserialized call to ChannelServices.DispatchMessage. */
public class DispatchChannelSink extends Objectpeer implements IServerChannelSink
{
    public static final String AN_iNET = "mscorlib";

    public ServerProcessing ProcessMessage_IServerChannelSink(IServerChannelSinkStack sinkStack, IMessage requestMsg,
            ITransportHeaders requestHeaders, Stream requestStream, IMessage responseMsg, ByrefPtr responseMsgRef,
            ITransportHeaders responseHeaders, ByrefPtr responseHeadersRef, Stream responseStream, ByrefPtr responseStreamRef)
    {
        if (requestMsg == null)
            throw new RemotingException(CoreChannel.GetResourceString("Remoting_Channel_DispatchSinkMessageMissing"));
        // A leftover request stream means the bytes were not turned into the message, so the call
        // is refused.
        if (requestStream != null)
            throw new RemotingException(CoreChannel.GetResourceString("Remoting_Channel_DispatchSinkWantsNullRequestStream"));
        responseHeadersRef.obj = null;
        responseStreamRef.obj = null;
        return ChannelServices.DispatchMessage(sinkStack, requestMsg, responseMsg, responseMsgRef);
    }

    public void AsyncProcessResponse_IServerChannelSink(IServerResponseChannelSinkStack sinkStack, Object state, IMessage msg,
            ITransportHeaders headers, Stream stream)
    {
        // This sink pushes no frame for an asynchronous response, so being called here is an
        // error.
        throw new NotSupportedException();
    }

    public Stream GetResponseStream_IServerChannelSink(IServerResponseChannelSinkStack sinkStack, Object state, IMessage msg,
            ITransportHeaders headers)
    {
        throw new NotSupportedException();
    }

    public IServerChannelSink get_NextChannelSink_IServerChannelSink()
    {
        return null;
    }

    public IDictionary get_Properties_IChannelSinkBase()
    {
        return null;
    }
}
