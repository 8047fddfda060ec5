package system.Runtime.Remoting.MetadataServices;

import system.NotSupportedException;
import system.Objectpeer;
import system.Collections.IDictionary;
import system.IO.Stream;
import system.Runtime.Remoting.Channels.IChannelDataStore;
import system.Runtime.Remoting.Channels.IChannelReceiver;
import system.Runtime.Remoting.Channels.IServerChannelSink;
import system.Runtime.Remoting.Channels.IServerChannelSinkProvider;
import system.Runtime.Remoting.Channels.IServerChannelSinkStack;
import system.Runtime.Remoting.Channels.IServerResponseChannelSinkStack;
import system.Runtime.Remoting.Channels.ITransportHeaders;
import system.Runtime.Remoting.Channels.ServerProcessing;
import system.Runtime.Remoting.Messaging.IMessage;
import utils.ByrefPtr;

/**
 * Provides the first sink of the default HTTP server chain, where service descriptions are
 * asked for. This runtime does not publish them: the sink passes every request on.
 */
public class SdlChannelSinkProvider extends Objectpeer implements IServerChannelSinkProvider
{
    public static final String AN_iNET = "system.runtime.remoting";

    private IServerChannelSinkProvider _next;

    public void GetChannelData_IServerChannelSinkProvider(IChannelDataStore channelData)
    {
    }

    public IServerChannelSink CreateSink_IServerChannelSinkProvider(IChannelReceiver channel)
    {
        final IServerChannelSink nextSink = _next == null ? null : _next.CreateSink_IServerChannelSinkProvider(channel);
        return new IServerChannelSink()
        {
            public ServerProcessing ProcessMessage_IServerChannelSink(IServerChannelSinkStack sinkStack, IMessage requestMsg,
                    ITransportHeaders requestHeaders, Stream requestStream, IMessage responseMsg, ByrefPtr responseMsgRef,
                    ITransportHeaders responseHeaders, ByrefPtr responseHeadersRef, Stream responseStream, ByrefPtr responseStreamRef)
            {
                return nextSink.ProcessMessage_IServerChannelSink(sinkStack, requestMsg, requestHeaders, requestStream,
                        responseMsg, responseMsgRef, responseHeaders, responseHeadersRef, responseStream, responseStreamRef);
            }

            public void AsyncProcessResponse_IServerChannelSink(IServerResponseChannelSinkStack sinkStack, Object state, IMessage msg,
                    ITransportHeaders headers, Stream stream)
            {
                throw new NotSupportedException();
            }

            public Stream GetResponseStream_IServerChannelSink(IServerResponseChannelSinkStack sinkStack, Object state, IMessage msg,
                    ITransportHeaders headers)
            {
                return null;
            }

            public IServerChannelSink get_NextChannelSink_IServerChannelSink()
            {
                return nextSink;
            }

            public IDictionary get_Properties_IChannelSinkBase()
            {
                return null;
            }
        };
    }

    public IServerChannelSinkProvider get_Next_IServerChannelSinkProvider()
    {
        return _next;
    }

    public void set_Next_IServerChannelSinkProvider(IServerChannelSinkProvider value)
    {
        _next = value;
    }
}
