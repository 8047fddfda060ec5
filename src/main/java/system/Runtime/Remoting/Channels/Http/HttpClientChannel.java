/*
 * Builds the client side of an HTTP channel. The constructor reads the properties and appends a
 * transport sink provider to the formatter provider chain, and CreateMessageSink turns a URL or
 * the server's channel data into a sink from that chain. The transport sink opens a
 * java.net.HttpURLConnection for each call, POSTs the whole serialized request at a fixed length,
 * and returns the response headers and body as in-memory objects. Only the timeout can change
 * after construction, and transport sinks created afterwards use the new value.
 */
package system.Runtime.Remoting.Channels.Http;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import system.ArgumentException;
import system.Convert;
import system.NotSupportedException;
import system.Objectpeer;
import system.Collections.DictionaryEntry;
import system.Collections.ICollection;
import system.Collections.IDictionary;
import system.Collections.IDictionaryEnumerator;
import system.Collections.IEnumerator;
import system.Collections.arrayList;
import system.IO.MemoryStream;
import system.IO.Stream;
import system.Runtime.Remoting.RemotingException;
import system.Runtime.Remoting.Channels.BaseChannelWithProperties;
import system.Runtime.Remoting.Channels.BinaryClientFormatterSinkProvider;
import system.Runtime.Remoting.Channels.CoreChannel;
import system.Runtime.Remoting.Channels.IChannelDataStore;
import system.Runtime.Remoting.Channels.IChannelSender;
import system.Runtime.Remoting.Channels.IClientChannelSink;
import system.Runtime.Remoting.Channels.IClientChannelSinkProvider;
import system.Runtime.Remoting.Channels.IClientChannelSinkStack;
import system.Runtime.Remoting.Channels.IClientResponseChannelSinkStack;
import system.Runtime.Remoting.Channels.ITransportHeaders;
import system.Runtime.Remoting.Channels.StreamHelper;
import system.Runtime.Remoting.Channels.TransportHeaders;
import system.Runtime.Remoting.Messaging.IMessage;
import system.Runtime.Remoting.Messaging.IMethodCallMessage;
import system.Runtime.Remoting.Messaging.IMessageSink;
import utils.ByrefPtr;

/**
 * The sending half of the HTTP channel. Each call is POSTed to the channel URI plus the object
 * URI through the JDK's HttpURLConnection. Without a provider chain the binary formatter is used
 * (this runtime has no SOAP formatter).
 */
public class HttpClientChannel extends BaseChannelWithProperties implements IChannelSender
{
    public static final String AN_iNET = "system.runtime.remoting";

    private int _channelPriority = 1;
    private String _channelName = "http";
    private int _timeout = 0;
    private IClientChannelSinkProvider _sinkProvider;

    public HttpClientChannel()
    {
        this(null, null);
    }

    /** Accepts the properties "name", "priority" and "timeout" (milliseconds, 0 for none). */
    public HttpClientChannel(IDictionary properties, IClientChannelSinkProvider sinkProvider)
    {
        // Keys are matched exactly here, case-sensitively, while get_Item ignores case; unknown
        // keys are skipped without error.
        if (properties != null)
        {
            IDictionaryEnumerator e = properties.GetEnumerator_IDictionary();
            while (e.MoveNext_IEnumerator())
            {
                // String.valueOf turns a null key into the text "null" instead of throwing.
                String key = String.valueOf(e.get_Key_IDictionaryEnumerator());
                Object value = e.get_Value_IDictionaryEnumerator();
                if (key.equals("name"))
                    _channelName = (String) value;
                else if (key.equals("priority"))
                    _channelPriority = Convert.ToInt32(value);
                else if (key.equals("timeout"))
                    _timeout = Convert.ToInt32(value);
            }
        }
        _sinkProvider = sinkProvider;
        // Without a provider chain, the binary client formatter provider heads the chain.
        if (_sinkProvider == null)
            _sinkProvider = new BinaryClientFormatterSinkProvider();
        // The returned chain head is not needed here: _sinkProvider is never null at this point,
        // so the transport provider is linked after its last member. The timeout is read now, but
        // when the transport provider makes a sink it prefers the channel's current timeout.
        CoreChannel.AppendProviderToClientProviderChain(_sinkProvider, new HttpClientTransportSinkProvider(_timeout));
    }

    public String get_ChannelName_IChannel()
    {
        return _channelName;
    }

    public int get_ChannelPriority_IChannel()
    {
        return _channelPriority;
    }

    public String Parse_IChannel(String url, String objectURI, ByrefPtr objectURIRef)
    {
        return HttpChannelHelper.ParseURL(url, objectURI, objectURIRef);
    }

    public Object get_Item(Object key)
    {
        // Keys match regardless of case, and any other key reads as null.
        String k = String.valueOf(key);
        if (k.equalsIgnoreCase("name"))
            return _channelName;
        if (k.equalsIgnoreCase("priority"))
            return Integer.valueOf(_channelPriority);
        if (k.equalsIgnoreCase("timeout"))
            return Integer.valueOf(_timeout);
        return null;
    }

    public void set_Item(Object key, Object value)
    {
        // Only the timeout can be set; name and priority throw like any unknown key.
        if (String.valueOf(key).equalsIgnoreCase("timeout"))
            _timeout = Convert.ToInt32(value);
        else
            throw new ArgumentException(CoreChannel.GetResourceString("Remoting_Channels_BadCtorArgs"));
    }

    public ICollection get_Keys()
    {
        // A new list is built on every call, so a caller that changes it does not change the
        // channel.
        arrayList keys = new arrayList();
        keys.Add("name");
        keys.Add("priority");
        keys.Add("timeout");
        return keys;
    }

    /** A sink for an http(s) URL, or for the first URI of the server's channel data. */
    public IMessageSink CreateMessageSink_IChannelSender(String url, Object remoteChannelData, String objectURI, ByrefPtr objectURIRef)
    {
        // Cleared first, so it stays null when neither a URL nor usable channel data is given.
        objectURIRef.obj = null;
        String channelURI = null;
        if (url != null)
            channelURI = HttpChannelHelper.ParseURL(url, null, objectURIRef);
        else if (remoteChannelData instanceof IChannelDataStore)
        {
            String[] uris = ((IChannelDataStore) remoteChannelData).get_ChannelUris_IChannelDataStore();
            // Only the first URI is tried, and only if it starts with http; otherwise no sink is
            // made.
            if (uris != null && uris.length > 0 && HttpChannelHelper.StartsWithHttp(uris[0]) != -1)
            {
                url = uris[0];
                // The object URI parsed from the channel data goes into a throwaway holder, so
                // objectURIRef stays null.
                channelURI = HttpChannelHelper.ParseURL(url, null, new ByrefPtr((Object) null));
            }
        }
        // Without a channel URI this channel returns no sink.
        if (channelURI == null)
            return null;
        IClientChannelSink sink = _sinkProvider.CreateSink_IClientChannelSinkProvider(this, url, remoteChannelData);
        // The sink at the head of the chain must also be a message sink, because the caller sends
        // whole messages into it; a null sink is passed through as null.
        if (sink != null && !(sink instanceof IMessageSink))
            throw new RemotingException(CoreChannel.GetResourceString("Remoting_Channels_ChannelSinkNotMsgSink"));
        return (IMessageSink) sink;
    }

    /** The last provider of a client chain: it makes the HTTP transport sink. */
    static class HttpClientTransportSinkProvider extends Objectpeer implements IClientChannelSinkProvider
    {
        /**
         * Used only when the sink is made for a channel of another type.
         */
        private final int _timeout;

        HttpClientTransportSinkProvider(int timeout)
        {
            _timeout = timeout;
        }

        public IClientChannelSink CreateSink_IClientChannelSinkProvider(IChannelSender channel, String url, Object remoteChannelData)
        {
            // The transport sink keeps only the channel part of the URL; the object URI comes from
            // each message instead.
            return new HttpClientTransportSink(HttpChannelHelper.ParseURL(url, null, new ByrefPtr((Object) null)),
                    channel instanceof HttpClientChannel ? ((HttpClientChannel) channel)._timeout : _timeout);
        }

        public IClientChannelSinkProvider get_Next_IClientChannelSinkProvider()
        {
            return null;
        }

        public void set_Next_IClientChannelSinkProvider(IClientChannelSinkProvider value)
        {
            throw new NotSupportedException();
        }
    }

    /** POSTs a request stream and returns the response headers and body. */
    static class HttpClientTransportSink extends Objectpeer implements IClientChannelSink
    {
        private final String _channelURI;
        private final int _timeout;

        HttpClientTransportSink(String channelURI, int timeout)
        {
            _channelURI = channelURI;
            _timeout = timeout;
        }

        public void ProcessMessage_IClientChannelSink(IMessage msg, ITransportHeaders requestHeaders, Stream requestStream,
                ITransportHeaders responseHeaders, ByrefPtr responseHeadersRef, Stream responseStream, ByrefPtr responseStreamRef)
        {
            // The target is the message's own URI when that is an absolute http URL. Otherwise it
            // is the channel URI joined to the message URI with exactly one '/', so for a channel
            // URI C both "obj.rem" and "/obj.rem" give C + "/obj.rem". A message that is not a
            // method call throws ClassCastException.
            String objectUri = ((IMethodCallMessage) msg).get_Uri_IMethodMessage();
            if (HttpChannelHelper.StartsWithHttp(objectUri) == -1)
                objectUri = _channelURI + (objectUri.startsWith("/") ? "" : "/") + objectUri;
            try
            {
                HttpURLConnection conn = (HttpURLConnection) new URL(objectUri).openConnection();
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setConnectTimeout(_timeout);
                conn.setReadTimeout(_timeout);
                IEnumerator e = requestHeaders.GetEnumerator_ITransportHeaders();
                while (e.MoveNext_IEnumerator())
                {
                    DictionaryEntry de = (DictionaryEntry) e.get_Current_IEnumerator();
                    String name = String.valueOf(de.get_Key());
                    // Header names starting with "__" are kept off the wire, and null values are
                    // skipped.
                    if (!name.startsWith("__") && de.get_Value() != null)
                        conn.setRequestProperty(name, de.get_Value().toString());
                }
                // The request is buffered whole to learn its length, because fixed-length
                // streaming mode needs it before the output stream opens; the request stream is
                // closed once it has been copied.
                MemoryStream body = new MemoryStream();
                StreamHelper.CopyStream(requestStream, body);
                requestStream.Close();
                byte[] bytes = body.ToArray();
                conn.setFixedLengthStreamingMode(bytes.length);
                OutputStream out = conn.getOutputStream();
                out.write(bytes);
                out.close();

                int status = conn.getResponseCode();
                TransportHeaders headers = new TransportHeaders();
                // Index 0 holds the status line under a null key, so the loop starts at 1 and
                // stops at the first missing key.
                for (int i = 1; conn.getHeaderFieldKey(i) != null; i++)
                    headers.set_Item(conn.getHeaderFieldKey(i), conn.getHeaderField(i));
                // The status code and reason phrase are added as extra "__" headers, so later
                // sinks can read them.
                headers.set_Item("__HttpStatusCode", String.valueOf(status));
                headers.set_Item("__HttpReasonPhrase", conn.getResponseMessage());
                // For a status of 400 or more the body is read from the error stream, which may be
                // null when there is no body.
                InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                if (in != null)
                {
                    in.transferTo(buf);
                    in.close();
                }
                // An error status still returns normally when the body is
                // application/octet-stream, so that body is passed on like a normal reply; any
                // other error body becomes the exception text. The exact string match means a
                // content type with parameters counts as not binary.
                if (status >= 400 && !"application/octet-stream".equals(conn.getContentType()))
                    throw new RemotingException(status + " " + conn.getResponseMessage() + ": " + buf.toString("UTF-8"));
                responseHeadersRef.obj = headers;
                responseStreamRef.obj = new MemoryStream(buf.toByteArray());
            }
            catch (java.io.IOException e)
            {
                // Connection and I/O failures surface as a RemotingException carrying the
                // exception's text.
                throw new RemotingException(e.toString());
            }
        }

        public void AsyncProcessRequest_IClientChannelSink(IClientChannelSinkStack sinkStack, IMessage msg, ITransportHeaders headers, Stream stream)
        {
            // The request runs synchronously on the caller's thread, and the response is then
            // handed to the sink stack.
            ByrefPtr headersRef = new ByrefPtr((Object) null);
            ByrefPtr streamRef = new ByrefPtr((Object) null);
            ProcessMessage_IClientChannelSink(msg, headers, stream, null, headersRef, null, streamRef);
            sinkStack.AsyncProcessResponse_IClientResponseChannelSinkStack((ITransportHeaders) headersRef.obj, (Stream) streamRef.obj);
        }

        public void AsyncProcessResponse_IClientChannelSink(IClientResponseChannelSinkStack sinkStack, Object state, ITransportHeaders headers, Stream stream)
        {
            // This sink pushes no frame onto the stack, so the stack has no response to give it.
            throw new NotSupportedException();
        }

        public Stream GetRequestStream_IClientChannelSink(IMessage msg, ITransportHeaders headers)
        {
            return null;
        }

        public IClientChannelSink get_NextChannelSink_IClientChannelSink()
        {
            return null;
        }

        public IDictionary get_Properties_IChannelSinkBase()
        {
            return null;
        }
    }
}
