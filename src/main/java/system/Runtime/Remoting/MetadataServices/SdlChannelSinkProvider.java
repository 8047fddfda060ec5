/*
 * Builds a server channel sink that answers metadata requests itself and forwards everything else.
 * CreateSink first asks the next provider for its sink and then wraps it. ProcessMessage reads the
 * verb and URI transport headers, and only handles a GET whose query is wsdl or sdl in any case.
 * It looks up the server type registered for the object URI and writes that type's WSDL as UTF-8
 * XML, or returns a 404 with an empty body. The chain must be linked through set_Next before
 * CreateSink runs.
 */
package system.Runtime.Remoting.MetadataServices;

import java.nio.charset.StandardCharsets;

import system.NotSupportedException;
import system.Objectpeer;
import system.Collections.IDictionary;
import system.Type;
import system.IO.MemoryStream;
import system.IO.Stream;
import system.IO.StringWriter;
import system.Runtime.Remoting.RemotingServices;
import system.Runtime.Remoting.Channels.IChannelDataStore;
import system.Runtime.Remoting.Channels.IChannelReceiver;
import system.Runtime.Remoting.Channels.IServerChannelSink;
import system.Runtime.Remoting.Channels.IServerChannelSinkProvider;
import system.Runtime.Remoting.Channels.IServerChannelSinkStack;
import system.Runtime.Remoting.Channels.IServerResponseChannelSinkStack;
import system.Runtime.Remoting.Channels.ITransportHeaders;
import system.Runtime.Remoting.Channels.ServerProcessing;
import system.Runtime.Remoting.Channels.TransportHeaders;
import system.Runtime.Remoting.Channels.Http.HttpChannelHelper;
import system.Runtime.Remoting.Messaging.IMessage;
import utils.ByrefPtr;

/**
 * Provides the first sink of the default HTTP server chain, where service descriptions are
 * asked for: a GET of "objectUri?wsdl" (or "?sdl") is answered with the WSDL of the object's
 * type; every other request is passed on.
 */
public class SdlChannelSinkProvider extends Objectpeer implements IServerChannelSinkProvider
{
    public static final String AN_iNET = "system.runtime.remoting";

    /**
     * The next provider in the chain. It is read only in CreateSink, so it must be set before
     * sinks are made.
     */
    private IServerChannelSinkProvider _next;

    public void GetChannelData_IServerChannelSinkProvider(IChannelDataStore channelData)
    {
    }

    public IServerChannelSink CreateSink_IServerChannelSinkProvider(final IChannelReceiver channel)
    {
        // Made once per created sink, so every request through this sink shares the same
        // downstream sink. It is null when this provider is last.
        final IServerChannelSink nextSink = _next == null ? null : _next.CreateSink_IServerChannelSinkProvider(channel);
        return new IServerChannelSink()
        {
            public ServerProcessing ProcessMessage_IServerChannelSink(IServerChannelSinkStack sinkStack, IMessage requestMsg,
                    ITransportHeaders requestHeaders, Stream requestStream, IMessage responseMsg, ByrefPtr responseMsgRef,
                    ITransportHeaders responseHeaders, ByrefPtr responseHeadersRef, Stream responseStream, ByrefPtr responseStreamRef)
            {
                Object verb = requestHeaders.get_Item_ITransportHeaders("__RequestVerb");
                String uri = (String) requestHeaders.get_Item_ITransportHeaders("__RequestUri");
                // Everything after the first '?', lower-cased, so "/Calc.rem?WSDL" gives "wsdl". A
                // URI with no '?' gives an empty query, which never matches.
                String query = uri == null || uri.indexOf('?') == -1 ? "" : uri.substring(uri.indexOf('?') + 1).toLowerCase();
                // Any other verb or query, including ordinary call requests, goes on unchanged
                // with all ref holders. The verb is compared case-sensitively.
                if (!"GET".equals(verb) || !(query.equals("wsdl") || query.equals("sdl")))
                    return nextSink.ProcessMessage_IServerChannelSink(sinkStack, requestMsg, requestHeaders, requestStream,
                            responseMsg, responseMsgRef, responseHeaders, responseHeadersRef, responseStream, responseStreamRef);
                String objectUri = HttpChannelHelper.GetObjectUriFromRequestUri(uri);
                // Null when nothing is registered under the object URI, which selects the 404
                // branch.
                Type type = RemotingServices.GetServerTypeForUri(objectUri);
                TransportHeaders headers = new TransportHeaders();
                // Left empty in the 404 case, so that reply has no body.
                MemoryStream stream = new MemoryStream();
                if (type == null)
                {
                    headers.set_Item_ITransportHeaders("__HttpStatusCode", "404");
                    headers.set_Item_ITransportHeaders("__HttpReasonPhrase", "Not Found");
                }
                else
                {
                    StringWriter writer = new StringWriter();
                    // The first URL the channel reports for the object becomes the service address
                    // written into the WSDL.
                    String url = channel.GetUrlsForUri_IChannelReceiver(objectUri)[0];
                    // Describes only this one type, in Wsdl form, and writes the whole document
                    // into writer before its text is taken.
                    new WsdlGenerator(new ServiceType[] { new ServiceType(type, url) }, SdlType.Wsdl, writer).Generate();
                    // Encoded as UTF-8 to match the charset declared in Content-Type.
                    stream = new MemoryStream(writer.ToString().getBytes(StandardCharsets.UTF_8));
                    headers.set_Item_ITransportHeaders("Content-Type", "text/xml; charset=\"utf-8\"");
                }
                // A null message with filled headers and stream makes this a raw transport reply.
                // Returning Complete means no later sink sees the request.
                responseMsgRef.obj = null;
                responseHeadersRef.obj = headers;
                responseStreamRef.obj = stream;
                return ServerProcessing.Complete;
            }

            public void AsyncProcessResponse_IServerChannelSink(IServerResponseChannelSinkStack sinkStack, Object state, IMessage msg,
                    ITransportHeaders headers, Stream stream)
            {
                // This sink never pushes itself on the sink stack, and it rejects asynchronous
                // response handling.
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
