/*
 * Serves one request per call on a connection handler. It reads the headers and body stream,
 * passes them to the next sink with a sink stack on which this sink is pushed, and then writes a
 * reply that depends on the ServerProcessing value returned. After a complete or one-way reply the
 * handler is drained and either starts reading the next request or is closed. An Async result
 * leaves the connection waiting until AsyncProcessResponse sends the reply and continues the same
 * read-or-close step. Any failure while reading or writing closes the connection.
 */
package system.Runtime.Remoting.Channels.Http;

import java.nio.charset.StandardCharsets;

import system.NotSupportedException;
import system.Objectpeer;
import system.Collections.IDictionary;
import system.IO.MemoryStream;
import system.IO.Stream;
import system.Runtime.Remoting.Channels.IServerChannelSink;
import system.Runtime.Remoting.Channels.IServerChannelSinkStack;
import system.Runtime.Remoting.Channels.IServerResponseChannelSinkStack;
import system.Runtime.Remoting.Channels.ITransportHeaders;
import system.Runtime.Remoting.Channels.ServerChannelSinkStack;
import system.Runtime.Remoting.Channels.ServerProcessing;
import system.Runtime.Remoting.Messaging.IMessage;
import utils.ByrefPtr;

/**
 * The first server sink of the self-hosted HTTP channel: ServiceRequest reads one request from a
 * connection, runs it through the sink chain and writes the response (200, 202 for a one-way
 * call, or the status the sinks put in "__HttpStatusCode"; 500 when the chain fails).
 */
public class HttpServerTransportSink extends Objectpeer implements IServerChannelSink
{
    public static final String AN_iNET = "system.runtime.remoting";

    private final IServerChannelSink _nextSink;

    public HttpServerTransportSink(IServerChannelSink nextSink)
    {
        _nextSink = nextSink;
    }

    public void ServiceRequest(Object state)
    {
        HttpServerSocketHandler streamManager = (HttpServerSocketHandler) state;
        try
        {
            ITransportHeaders headers = streamManager.ReadHeaders();
            Stream requestStream = streamManager.GetRequestStream();

            ServerChannelSinkStack sinkStack = new ServerChannelSinkStack();
            // The handler is pushed as this sink's state, so that a later asynchronous reply can
            // find the connection again in AsyncProcessResponse.
            sinkStack.Push(this, streamManager);
            // The next sink hands back the response message, headers and stream through these
            // holders; each starts as null.
            ByrefPtr responseMsgRef = new ByrefPtr((Object) null);
            ByrefPtr responseHeadersRef = new ByrefPtr((Object) null);
            ByrefPtr responseStreamRef = new ByrefPtr((Object) null);
            ServerProcessing processing = null;
            try
            {
                processing = _nextSink.ProcessMessage_IServerChannelSink(sinkStack, null, headers, requestStream,
                        null, responseMsgRef, null, responseHeadersRef, null, responseStreamRef);
            }
            catch (Exception e)
            {
                // String.valueOf turns a null exception message into text, so the 500 body always
                // has some bytes.
                byte[] text = String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8);
                streamManager.SendResponse(new MemoryStream(text), "500", "Internal Server Error", null);
            }
            ITransportHeaders responseHeaders = (ITransportHeaders) responseHeadersRef.obj;
            // A null result only happens after the 500 reply above; it maps to -1, reaches the
            // default branch and goes on to the next-request step.
            switch (processing == null ? -1 : (int) processing.value__)
            {
            case 0:
                // The stack is popped down to and including this sink before the reply is written.
                sinkStack.Pop_IServerChannelSinkStack(this);
                String status = "200";
                String reason = "OK";
                // A sink can override 200 OK by setting "__HttpStatusCode", with the reason phrase
                // read from "__HttpReasonPhrase".
                if (responseHeaders != null && responseHeaders.get_Item_ITransportHeaders("__HttpStatusCode") != null)
                {
                    status = String.valueOf(responseHeaders.get_Item_ITransportHeaders("__HttpStatusCode"));
                    reason = String.valueOf(responseHeaders.get_Item_ITransportHeaders("__HttpReasonPhrase"));
                }
                streamManager.SendResponse((Stream) responseStreamRef.obj, status, reason, responseHeaders);
                break;
            case 1:
                sinkStack.Pop_IServerChannelSinkStack(this);
                // A one-way call gets 202 with no body.
                streamManager.SendResponse(null, "202", "Accepted", responseHeaders);
                break;
            case 2:
                // This sink and the handler are stored for a later reply; returning here skips the
                // next-request step, which AsyncProcessResponse then performs.
                sinkStack.StoreAndDispatch_IServerChannelSinkStack(this, streamManager);
                return;
            default:
                break;
            }
            // The unread body is drained before the next read so that the following request is
            // parsed from its first byte.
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
        // Requests enter this sink through ServiceRequest; calling it as a chain link throws.
        throw new NotSupportedException();
    }

    public void AsyncProcessResponse_IServerChannelSink(IServerResponseChannelSinkStack sinkStack, Object state, IMessage msg,
            ITransportHeaders headers, Stream stream)
    {
        HttpServerSocketHandler streamManager = (HttpServerSocketHandler) state;
        // The asynchronous path always replies 200 OK and does not look at "__HttpStatusCode".
        streamManager.SendResponse(stream, "200", "OK", headers);
        streamManager.PrepareForNewMessage();
        if (streamManager.CanServiceAnotherRequest())
            streamManager.BeginReadMessage();
        else
            streamManager.Close();
    }

    public Stream GetResponseStream_IServerChannelSink(IServerResponseChannelSinkStack sinkStack, Object state, IMessage msg,
            ITransportHeaders headers)
    {
        // This sink offers no response stream of its own, so the caller gets null.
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
