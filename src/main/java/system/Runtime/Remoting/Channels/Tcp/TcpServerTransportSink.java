/*
 * Serves requests on one TCP server connection. ServiceRequest takes the TcpServerSocketHandler as
 * its state, reads the headers and request stream from it, pushes itself with that handler onto a
 * new sink stack, and hands everything to the next sink. A synchronous response is written back at
 * once. An asynchronous one is stored on the stack and written later by AsyncProcessResponse,
 * which gets the same handler back as its state. After each request the handler is reset and
 * either starts reading the next message or is closed.
 */
package system.Runtime.Remoting.Channels.Tcp;

import system.NotSupportedException;
import system.Objectpeer;
import system.exception;
import system.Collections.IDictionary;
import system.IO.Stream;
import system.Runtime.Remoting.Channels.BaseTransportHeaders;
import system.Runtime.Remoting.Channels.IServerChannelSink;
import system.Runtime.Remoting.Channels.IServerResponseChannelSinkStack;
import system.Runtime.Remoting.Channels.IServerChannelSinkStack;
import system.Runtime.Remoting.Channels.ITransportHeaders;
import system.Runtime.Remoting.Channels.ServerChannelSinkStack;
import system.Runtime.Remoting.Channels.ServerProcessing;
import system.Runtime.Remoting.Messaging.IMessage;
import utils.ByrefPtr;

/**
 * The first server sink of a TCP channel: ServiceRequest reads one request from a connection,
 * runs it through the sink chain, writes the response and waits for the next request.
 */
public class TcpServerTransportSink extends Objectpeer implements IServerChannelSink
{
    public static final String AN_iNET = "system.runtime.remoting";

    /**
     * Set once in the constructor; every request is passed to it, and get_NextChannelSink returns
     * it.
     */
    private final IServerChannelSink _nextSink;

    public TcpServerTransportSink(IServerChannelSink nextSink)
    {
        _nextSink = nextSink;
    }

    /** Called (through a WaitCallback) when a request starts to arrive on the handler. */
    public void ServiceRequest(Object state)
    {
        TcpServerSocketHandler streamManager = (TcpServerSocketHandler) state;
        try
        {
            BaseTransportHeaders headers = (BaseTransportHeaders) streamManager.ReadHeaders();
            // A request addressed by its whole URL is served by the object URI part of it.
            ByrefPtr objectUriRef = new ByrefPtr((Object) null);
            // ParseURL returns non-null only when the request URI is a whole URL. In that case
            // objectUriRef holds the object URI, which replaces the header so that later sinks see
            // only that part.
            if (TcpChannelHelper.ParseURL(headers.get_RequestUri(), null, objectUriRef) != null)
                headers.set_RequestUri((String) objectUriRef.obj);
            Stream requestStream = streamManager.GetRequestStream();

            ServerChannelSinkStack sinkStack = new ServerChannelSinkStack();
            // The handler is pushed as this sink's state so that a later asynchronous reply can
            // reach AsyncProcessResponse with it.
            sinkStack.Push(this, streamManager);

            ByrefPtr responseMsgRef = new ByrefPtr((Object) null);
            ByrefPtr responseHeadersRef = new ByrefPtr((Object) null);
            ByrefPtr responseStreamRef = new ByrefPtr((Object) null);
            ServerProcessing processing;
            try
            {
                // The three ByrefPtr arguments carry the response message, headers and stream out
                // of the chain; the plain response parameters are passed as null.
                processing = _nextSink.ProcessMessage_IServerChannelSink(sinkStack, null, headers, requestStream,
                        null, responseMsgRef, null, responseHeadersRef, null, responseStreamRef);
            }
            catch (Exception e)
            {
                // A failure inside the chain goes back to the client as an error response. The
                // connection is kept and reading resumes; the return skips the close decision
                // below.
                streamManager.SendErrorResponse(new exception(e), false);
                streamManager.PrepareForNewMessage();
                streamManager.BeginReadMessage();
                return;
            }

            // value__ is the ServerProcessing number. 0 means the response is complete now, and 2
            // means it will come later. Any other value, such as a one-way call, sends nothing
            // from here.
            switch ((int) processing.value__)
            {
            case 0:
                // This sink is removed from the stack because the reply is written here directly
                // rather than through the stack.
                sinkStack.Pop_IServerChannelSinkStack(this);
                streamManager.SendResponse((ITransportHeaders) responseHeadersRef.obj, (Stream) responseStreamRef.obj);
                break;
            case 2:
                // Keeps the handler on the stack so that the reply arrives later through
                // AsyncProcessResponse.
                sinkStack.StoreAndDispatch_IServerChannelSinkStack(this, streamManager);
                break;
            default:
                break;
            }
            // Resets the handler's per-message state before deciding whether the connection serves
            // another request.
            streamManager.PrepareForNewMessage();
            if (streamManager.CanServiceAnotherRequest())
                streamManager.BeginReadMessage();
            else
                streamManager.Close();
        }
        catch (Exception e)
        {
            // the connection failed or was closed by the client
            streamManager.Close();
        }
    }

    public ServerProcessing ProcessMessage_IServerChannelSink(IServerChannelSinkStack sinkStack, IMessage requestMsg,
            ITransportHeaders requestHeaders, Stream requestStream, IMessage responseMsg, ByrefPtr responseMsgRef,
            ITransportHeaders responseHeaders, ByrefPtr responseHeadersRef, Stream responseStream, ByrefPtr responseStreamRef)
    {
        // Messages enter this sink only through ServiceRequest; calling it as a downstream sink
        // throws NotSupportedException.
        throw new NotSupportedException();
    }

    /** Writes an asynchronous response to the connection it belongs to. */
    public void AsyncProcessResponse_IServerChannelSink(IServerResponseChannelSinkStack sinkStack, Object state, IMessage msg,
            ITransportHeaders headers, Stream stream)
    {
        ((TcpServerSocketHandler) state).SendResponse(headers, stream);
    }

    public Stream GetResponseStream_IServerChannelSink(IServerResponseChannelSinkStack sinkStack, Object state, IMessage msg,
            ITransportHeaders headers)
    {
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
