/*
 * Sits in the server chain as a check on the request's content type and otherwise forwards every
 * call unchanged, so the result it returns is whatever the next sink decides. It never pushes
 * itself on the sink stack, and an asynchronous reply sent to it throws. Its next sink is fixed
 * when it is built, normally by SoapServerFormatterSinkProvider.
 */
package system.Runtime.Remoting.Channels;

import system.NotSupportedException;
import system.Objectpeer;
import system.Collections.IDictionary;
import system.IO.Stream;
import system.Runtime.Remoting.RemotingException;
import system.Runtime.Remoting.Messaging.IMessage;
import utils.ByrefPtr;

/**
 * Stand-in for the SOAP formatter sink: this runtime has no SOAP formatter, so a SOAP request
 * ("text/xml") is refused. A call already deserialized by another formatter, and any request
 * that is not SOAP, is passed on to the next sink.
 */
public class SoapServerFormatterSink extends Objectpeer implements IServerChannelSink
{
    public static final String AN_iNET = "system.runtime.remoting";

    /** The protocol under a server formatter sink: Http 0, Other 1. */
    public static class Protocol extends system.Enum
    {
        public static final String AN_iNET = "system.runtime.remoting";

        public static final Protocol Http = new Protocol(0);
        public static final Protocol Other = new Protocol(1);

        public Protocol()
        {
        }

        public Protocol(long value)
        {
            super(value);
        }
    }

    private final IServerChannelSink _nextSink;

    public SoapServerFormatterSink(IServerChannelSink nextSink)
    {
        _nextSink = nextSink;
    }

    public ServerProcessing ProcessMessage_IServerChannelSink(IServerChannelSinkStack sinkStack, IMessage requestMsg,
            ITransportHeaders requestHeaders, Stream requestStream, IMessage responseMsg, ByrefPtr responseMsgRef,
            ITransportHeaders responseHeaders, ByrefPtr responseHeadersRef, Stream responseStream, ByrefPtr responseStreamRef)
    {
        // The Content-Type lookup returns null when there are no headers, so a request without
        // headers is passed on.
        Object contentType = requestHeaders == null ? null : requestHeaders.get_Item_ITransportHeaders("Content-Type");
        // The match is a case-insensitive prefix: "Text/XML; charset=utf-8" is refused, while
        // "application/octet-stream" goes on to the next sink. A non-null requestMsg passes even
        // with an XML type.
        if (requestMsg == null && contentType != null && contentType.toString().toLowerCase().startsWith("text/xml"))
            throw new RemotingException(CoreChannel.GetResourceString("Remoting_Channels_InvalidRequestFormat"));
        // With no next sink, every request that reaches this line is refused with the same error.
        if (_nextSink == null)
            throw new RemotingException(CoreChannel.GetResourceString("Remoting_Channels_InvalidRequestFormat"));
        return _nextSink.ProcessMessage_IServerChannelSink(sinkStack, requestMsg, requestHeaders, requestStream,
                responseMsg, responseMsgRef, responseHeaders, responseHeadersRef, responseStream, responseStreamRef);
    }

    public void AsyncProcessResponse_IServerChannelSink(IServerResponseChannelSinkStack sinkStack, Object state, IMessage msg,
            ITransportHeaders headers, Stream stream)
    {
        // This sink never pushes itself on the stack, so an asynchronous reply addressed to it
        // throws.
        throw new NotSupportedException();
    }

    public Stream GetResponseStream_IServerChannelSink(IServerResponseChannelSinkStack sinkStack, Object state, IMessage msg,
            ITransportHeaders headers)
    {
        // Gives no response stream; the caller gets null.
        return null;
    }

    public IServerChannelSink get_NextChannelSink_IServerChannelSink()
    {
        return _nextSink;
    }

    public IDictionary get_Properties_IChannelSinkBase()
    {
        return null;
    }
}
