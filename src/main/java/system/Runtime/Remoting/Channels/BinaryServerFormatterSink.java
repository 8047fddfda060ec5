/*
 * Turns a binary request stream into a remoting message, hands it to the next sink, and serializes
 * the reply back to binary. ProcessMessage first decides whether a request is meant for this sink:
 * the octet-stream media type and, over HTTP, a POST or M-POST verb. Anything else is forwarded
 * unchanged. An accepted request is resolved to a registered object URI, deserialized, and
 * dispatched with this sink pushed on the sink stack. SerializeResponse serves both the
 * synchronous path and AsyncProcessResponse, writing onto a stream from the stack above or onto a
 * new chunked memory stream. Every return writes the out-style message, headers and stream back
 * into their ByrefPtr holders, and failures during dispatch become a serialized ReturnMessage
 * carrying the exception.
 */
package system.Runtime.Remoting.Channels;

import system.Collections.DictionaryEntry;
import system.Collections.IDictionary;
import system.Collections.IEnumerator;
import system.IDisposable;
import system.IO.MemoryStream;
import system.IO.Stream;
import system.Objectpeer;
import system.Runtime.Remoting.Channels.Http.ErrorMessage;
import system.Runtime.Remoting.Channels.Http.HttpChannelHelper;
import system.Runtime.Remoting.Messaging.IMessage;
import system.Runtime.Remoting.Messaging.IMethodCallMessage;
import system.Runtime.Remoting.Messaging.ReturnMessage;
import system.Runtime.Remoting.RemotingException;
import system.Runtime.Remoting.RemotingServices;
import system.Runtime.Serialization.Formatters.TypeFilterLevel;
import system.exception;
import system.string;

import utils.ByrefPtr;
import utils.sysinfo;

// This sink is provided to support binary formatting (ie. the existing
//   'non-soap', aka 'binary' formatter)
public class BinaryServerFormatterSink extends Objectpeer implements IServerChannelSink, IChannelSinkBase
{
    public static final String AN_iNET = "system.runtime.remoting";
    // this is the next sink in the server chain
    public IServerChannelSink _nextSink;
    // distinguish between HTTP and other protocols
    public SoapServerFormatterSink.Protocol _protocol = new SoapServerFormatterSink.Protocol();
    // this is where we came from to set up our sink chains
    public IChannelReceiver _receiver;
    /**
     * Passed to SerializeBinaryMessage for normal and fault replies alike; the constructor sets it
     * to true.
     */
    public boolean _includeVersioning;
    /**
     * Passed to DeserializeBinaryRequestMessage when decoding the request; the constructor sets it
     * to false.
     */
    public boolean _strictBinding;
    /**
     * Passed to deserialization; the constructor replaces it, and the setter later stores a clone.
     */
    public TypeFilterLevel _formatterSecurityLevel = new TypeFilterLevel();
    /**
     * The receiver must be non-null, but nextSink is stored without a check; the unhandled-request
     * path tests it for null before forwarding.
     */
    public BinaryServerFormatterSink(SoapServerFormatterSink.Protocol protocol, IServerChannelSink nextSink, IChannelReceiver receiver)
    {
        _includeVersioning = true;
        _strictBinding = false;
        if (receiver == null)
            throw new system.ArgumentNullException("receiver");
        _nextSink = nextSink;
        _protocol = protocol;
        _receiver = receiver;
        _formatterSecurityLevel = new TypeFilterLevel(2L);
    }
    public void set_IncludeVersioning(boolean value)
    {
        _includeVersioning = value;
    }
    public void set_StrictBinding(boolean value)
    {
        _strictBinding = value;
    }
    public final ServerProcessing ProcessMessage(IServerChannelSinkStack sinkStack, IMessage requestMsg, ITransportHeaders requestHeaders, Stream requestStream, IMessage responseMsg, ByrefPtr responseMsgRef, ITransportHeaders responseHeaders, ByrefPtr responseHeadersRef, Stream responseStream, ByrefPtr responseStreamRef)
    {
        // The holders carry the real values, so the plain response parameters are overwritten from
        // them before use.
        responseMsg = (IMessage)responseMsgRef.obj;
        responseHeaders = (ITransportHeaders)responseHeadersRef.obj;
        responseStream = (Stream)responseStreamRef.obj;
        IMessage callMsg = null;
        BaseTransportHeaders BTHeaders = null;
        ServerProcessing serverProcess = null;
        ServerProcessing processing = null;
        String verb = "";
        String mediaType = "";
        String contentType = "";
        String charset = "";
        String requestUri = "";
        boolean handled = false;
        exception exp = null;
        // A non-null message means an earlier sink already built it, so there is no stream to
        // decode; the call passes straight through and the results are copied back into the
        // caller's holders.
        if (requestMsg != null)
        {
 ByrefPtr nextMsgRef = new ByrefPtr(responseMsg);
            ByrefPtr nextHeadersRef = new ByrefPtr(responseHeaders);
            ByrefPtr nextStreamRef = new ByrefPtr(responseStream);
            ServerProcessing sp = _nextSink.ProcessMessage_IServerChannelSink(sinkStack, requestMsg, requestHeaders, requestStream, responseMsg, nextMsgRef, responseHeaders, nextHeadersRef, responseStream, nextStreamRef);
            responseMsg = (IMessage)nextMsgRef.obj;
            responseHeaders = (ITransportHeaders)nextHeadersRef.obj;
            responseStream = (Stream)nextStreamRef.obj;
            responseMsgRef.obj = responseMsg;
            responseHeadersRef.obj = responseHeaders;
            responseStreamRef.obj = responseStream;
            return sp;
        }
        // Headers are required from here on, because both the content type and the request URI
        // come from them.
        if (requestHeaders == null)
            throw new system.ArgumentNullException("requestHeaders");
        // BaseTransportHeaders offers typed accessors; any other header collection is read by name
        // instead.
        BTHeaders = (requestHeaders instanceof BaseTransportHeaders) ? (BaseTransportHeaders)requestHeaders : null;
        responseHeaders = null;
        responseStream = null;
        verb = null;
        mediaType = null;
        handled = true;
        contentType = null;
        // With no Content-Type header, mediaType stays null, and the media-type check below lets
        // the request through.
        if (BTHeaders != null)
            contentType = BTHeaders.get_ContentType();
        else contentType = (requestHeaders.get_Item_ITransportHeaders("Content-Type") instanceof String) ? (String)requestHeaders.get_Item_ITransportHeaders("Content-Type") : null;
        if (contentType != null)
        {
            ByrefPtr mediaTypeRef = new ByrefPtr(mediaType);
            ByrefPtr charsetRef = new ByrefPtr(charset);
            // The parsed media type and charset come back through the holders, not through the
            // plain string arguments.
            HttpChannelHelper.ParseContentType (contentType, mediaType, mediaTypeRef, charset, charsetRef);
            mediaType = (String)mediaTypeRef.obj;
            charset = (String)charsetRef.obj;
        }
        // only the binary media type is accepted
        if (mediaType != null)
        {
            // The comparison is ordinal and therefore case-sensitive: "application/octet-stream"
            // keeps handled true, while "text/xml" or "Application/Octet-Stream" clears it.
            if (string.CompareOrdinal(mediaType, "application/octet-stream") != 0)
                handled = false;
        }
        // Protocols are compared by their value__ field, not by reference. Over HTTP, a GET
        // carrying the binary content type is still declined.
        if (((system.Enum)_protocol).value__ == SoapServerFormatterSink.Protocol.Http.value__)
        {
            verb = (String)requestHeaders.get_Item_ITransportHeaders ("__RequestVerb");
            if (! (string.Equals (verb, "POST") || string.Equals (verb, "M-POST")) )
            {
                handled = false;
            }
        }
        if (!handled)
        {
            // A declined request goes on with a null message, so a later sink in the chain gets
            // the raw stream and headers to interpret itself.
            if (_nextSink != null)
            {
                ByrefPtr unhandledMsgRef = new ByrefPtr(responseMsg);
                ByrefPtr unhandledHeadersRef = new ByrefPtr(responseHeaders);
                ByrefPtr unhandledStreamRef = new ByrefPtr(responseStream);
                ServerProcessing forwarded = _nextSink.ProcessMessage_IServerChannelSink(sinkStack, null, requestHeaders, requestStream, responseMsg, unhandledMsgRef, responseHeaders, unhandledHeadersRef, responseStream, unhandledStreamRef);
                responseMsgRef.obj = unhandledMsgRef.obj;
                responseHeadersRef.obj = unhandledHeadersRef.obj;
                responseStreamRef.obj = unhandledStreamRef.obj;
                return forwarded;
            }
            // if this is the end of the line then return an error
            if (((system.Enum)_protocol).value__ == SoapServerFormatterSink.Protocol.Http.value__)
            {
                responseHeaders = new TransportHeaders();
                responseHeaders.set_Item_ITransportHeaders ("__HttpStatusCode", "400");
                responseHeaders.set_Item_ITransportHeaders ("__HttpReasonPhrase", "Bad Request");
                responseStream = null;
                responseMsg = null;
                responseMsgRef.obj = responseMsg;
                responseHeadersRef.obj = responseHeaders;
                responseStreamRef.obj = responseStream;
                return new ServerProcessing(0);
            }
            throw new RemotingException(CoreChannel.GetResourceString("Remoting_Channels_InvalidRequestFormat"));
        }
        try
        {
            // obtain the uri
            requestUri = null;
            // The URI comes from the same header collection as the content type: through the typed
            // accessor when available, otherwise from "__RequestUri".
            if (BTHeaders != null)
                requestUri = BTHeaders.get_RequestUri();
            else requestUri = (String)requestHeaders.get_Item_ITransportHeaders ("__RequestUri");
            // an HTTP request names the object by its request URI
            if (((system.Enum)_protocol).value__ == SoapServerFormatterSink.Protocol.Http.value__)
                requestUri = HttpChannelHelper.GetObjectUriFromRequestUri(requestUri);
            // find service object
            if (RemotingServices.GetServerTypeForUri(requestUri) == null)
            {
                // Rejecting an unknown URI here means no deserialization is attempted for an
                // object with no registered server type.
                throw new RemotingException(CoreChannel.GetResourceString("Remoting_NoReceiverRegistered"));
            }
            // deserialize request
            requestMsg = CoreChannel.DeserializeBinaryRequestMessage (requestUri, requestStream, _strictBinding, _formatterSecurityLevel);
            // The request stream is closed right after decoding, before the null check, so it is
            // released even when decoding yields no message.
            requestStream.Close();
            if (requestMsg == null)
            {
                throw new RemotingException(CoreChannel.GetResourceString("Remoting_DeserializeMessage"));
            }
            // push this sink so it can serialize the response later
            sinkStack.Push_IServerChannelSinkStack(this, null);
            // dispatch request
            ByrefPtr msgRef = new ByrefPtr(responseMsg);
            ByrefPtr headersRef = new ByrefPtr(responseHeaders);
            ByrefPtr streamRef = new ByrefPtr(responseStream);
            // Dispatch passes a null request stream, because the message is already decoded.
            serverProcess = _nextSink.ProcessMessage_IServerChannelSink(sinkStack, requestMsg, requestHeaders, null, responseMsg, msgRef, responseHeaders, headersRef, responseStream, streamRef); responseMsg = (IMessage)msgRef.obj; responseHeaders = (ITransportHeaders)headersRef.obj; responseStream = (Stream)streamRef.obj;
            // A stream coming back from downstream would mean someone else serialized the reply;
            // this sink requires doing that itself, so it throws.
            if (responseStream != null)
            {
                throw new RemotingException(CoreChannel.GetResourceString("Remoting_ChnlSink_WantNullResponseStream"));
            }
            processing = serverProcess;
            // Case 0 requires a response message, pops this sink and serializes the reply now.
            // Case 1 pops with nothing to serialize. Case 2 stores this sink with the stack for
            // later, which the AsyncProcessResponse path relies on. Any other value leaves the
            // stack alone.
            switch ((int) processing.value__)
            {
                case 0:
                    if (responseMsg == null)
                    {
                        throw new RemotingException(CoreChannel.GetResourceString("Remoting_DispatchMessage"));
                    }
                    // The pop happens before SerializeResponse, which then asks this same stack
                    // for a response stream.
                    sinkStack.Pop_IServerChannelSinkStack(this);
                    {
                     ByrefPtr serializeHeadersRef = new ByrefPtr(responseHeaders);
                    ByrefPtr serializeStreamRef = new ByrefPtr(responseStream);
                    SerializeResponse(sinkStack, responseMsg, responseHeaders, serializeHeadersRef, responseStream, serializeStreamRef); responseHeaders = (ITransportHeaders)serializeHeadersRef.obj; responseStream = (Stream)serializeStreamRef.obj;
                    }
                    break;
                case 1:
                    sinkStack.Pop_IServerChannelSinkStack(this);
                    break;
                case 2:
                    sinkStack.Store_IServerChannelSinkStack(this, null);
                    break;
                default:
                    break;
            }
            responseMsgRef.obj = responseMsg;
            responseHeadersRef.obj = responseHeaders;
            responseStreamRef.obj = responseStream;
            return serverProcess;
        }
        catch (Exception einfo)
        {
            // Every exception thrown in the try block, including the RemotingExceptions above,
            // ends here and becomes a reply instead of propagating.
            einfo.printStackTrace();
            exp = new exception(einfo);
            serverProcess = new ServerProcessing(0);
            // If the failure came before deserialization, requestMsg is still the null passed in,
            // so an ErrorMessage supplies the call message that ReturnMessage needs.
            if (requestMsg != null)
                callMsg = requestMsg;
            else callMsg = new ErrorMessage();
            responseMsg = new ReturnMessage(exp, (IMethodCallMessage)callMsg);
            // The fault reply is built in memory and rewound to position 0 so the reader starts at
            // its first byte; only HTTP replies get a Content-Type header.
            responseStream = (MemoryStream)CoreChannel.SerializeBinaryMessage(responseMsg, _includeVersioning);
            responseStream.set_Position(0);
            responseHeaders = new TransportHeaders();
            if (((system.Enum)_protocol).value__ == SoapServerFormatterSink.Protocol.Http.value__)
                responseHeaders.set_Item_ITransportHeaders ("Content-Type", "application/octet-stream");
            responseMsgRef.obj = responseMsg;
            responseHeadersRef.obj = responseHeaders;
            responseStreamRef.obj = responseStream;
            return serverProcess;
        }
    }
    /**
     * Forwards the interface-qualified entry point unchanged to ProcessMessage.
     */
    public final ServerProcessing ProcessMessage_IServerChannelSink(IServerChannelSinkStack sinkStack, IMessage requestMsg, ITransportHeaders requestHeaders, Stream requestStream, IMessage responseMsg, ByrefPtr responseMsgRef, ITransportHeaders responseHeaders, ByrefPtr responseHeadersRef, Stream responseStream, ByrefPtr responseStreamRef)
    {
        return ProcessMessage(sinkStack, requestMsg, requestHeaders, requestStream, responseMsg, responseMsgRef, responseHeaders, responseHeadersRef, responseStream, responseStreamRef);
    }
    /**
     * Serializes the deferred reply first, then passes the message, the rebuilt headers and the
     * resulting stream up the response stack.
     */
    public final void AsyncProcessResponse(IServerResponseChannelSinkStack sinkStack, Object state, IMessage msg, ITransportHeaders headers, Stream stream)
    {
        ByrefPtr headersRef = new ByrefPtr(headers);
        ByrefPtr streamRef = new ByrefPtr(stream);
        SerializeResponse(sinkStack, msg, headers, headersRef, stream, streamRef); headers = (ITransportHeaders)headersRef.obj; stream = (Stream)streamRef.obj;
        sinkStack.AsyncProcessResponse_IServerResponseChannelSinkStack(msg, headers, stream);
    }
    /**
     * Forwards the interface-qualified name to AsyncProcessResponse.
     */
    public final void AsyncProcessResponse_IServerChannelSink(IServerResponseChannelSinkStack sinkStack, Object state, IMessage msg, ITransportHeaders headers, Stream stream)
    {
        AsyncProcessResponse(sinkStack, state, msg, headers, stream);
    }
    /**
     * Every incoming header is copied into a new BaseTransportHeaders, which provides the
     * ContentType setter used below. The copy, not the caller's collection, is what gets returned.
     */
    public void SerializeResponse(IServerResponseChannelSinkStack sinkStack, IMessage msg, ITransportHeaders headers, ByrefPtr headersRef, Stream stream, ByrefPtr streamRef)
    {
        headers = (ITransportHeaders)headersRef.obj;
        stream = (Stream)streamRef.obj;
        BaseTransportHeaders baseHeaders = null;
        DictionaryEntry dEntry = new DictionaryEntry();
        boolean streamCreated = false;
        boolean urlBashing = false;
        IEnumerator enums = null;
        IDisposable disp = null;
        baseHeaders = new BaseTransportHeaders();
        if (headers != null)
        {
            enums = headers.GetEnumerator_ITransportHeaders();
            try
            {
                while (enums.MoveNext_IEnumerator())
                {
                    // Each enumerated item is unboxed as a DictionaryEntry and cloned before its
                    // key and value are copied.
                    dEntry = (DictionaryEntry)((DictionaryEntry)sysinfo.unbox("System.Collections.DictionaryEntry", enums.get_Current_IEnumerator())).MemberwiseClone();
                    baseHeaders.set_Item(dEntry.get_Key(), dEntry.get_Value());
                }
            }
            finally
            {
                // The enumerator is disposed in the finally block, so it is released even if
                // copying a header throws.
                disp = (enums instanceof IDisposable) ? (IDisposable)enums : null;
                if (disp != null)
                    disp.Dispose_IDisposable();
            }
        }
        headers = baseHeaders;
        // if HTTP then we set the content type to binary
        if (((system.Enum)_protocol).value__ == SoapServerFormatterSink.Protocol.Http.value__)
            baseHeaders.set_ContentType ("application/octet-stream");
        streamCreated = false;
        // The stack above may supply a stream to serialize onto directly; otherwise a pooled
        // chunked memory stream is created here.
        stream = sinkStack.GetResponseStream_IServerResponseChannelSinkStack(msg, headers);
        if (stream == null)
        {
            // If stream was not provided by sink sitting above us, then
            // we create a stream for that sink
            stream = new ChunkedMemoryStream(CoreChannel.get_BufferPool());
            streamCreated = true;
        }
        // Serialize message directly onto stream
        urlBashing = CoreChannel.SetupUrlBashingForIisSslIfNecessary();
        try
        {
            CoreChannel.SerializeBinaryMessage(msg, stream, _includeVersioning);
        }
        finally
        {
            CoreChannel.CleanupUrlBashingForIisSslIfNecessary(urlBashing);
        }
        // only a stream created here is rewound to the beginning
        if (streamCreated == false)
        {
            headersRef.obj = headers;
            streamRef.obj = stream;
            return;
        }
        // A stream created here has just been written to its end, so it is rewound; otherwise the
        // next reader would see no data.
        stream.set_Position(0);
        headersRef.obj = headers;
        streamRef.obj = stream;
    }
    /**
     * Any caller asking this sink for a response stream gets NotSupportedException; the sink only
     * consumes streams offered by the stack above it.
     */
    public final Stream GetResponseStream(IServerResponseChannelSinkStack sinkStack, Object state, IMessage msg, ITransportHeaders headers)
    {
        throw new system.NotSupportedException();
    }
    public final Stream GetResponseStream_IServerChannelSink(IServerResponseChannelSinkStack sinkStack, Object state, IMessage msg, ITransportHeaders headers)
    {
        return GetResponseStream(sinkStack, state, msg, headers);
    }
    /**
     * Returns the sink that ProcessMessage forwards to and dispatches through; it may be null.
     */
    public final IServerChannelSink get_NextChannelSink()
    {
        return _nextSink;
    }
    /**
     * Forwards the interface-qualified name to get_NextChannelSink.
     */
    public final IServerChannelSink get_NextChannelSink_IServerChannelSink()
    {
        return get_NextChannelSink();
    }
    public final IDictionary get_Properties()
    {
        // No properties for this sink
        return null;
    }
    /**
     * Forwards the interface-qualified name to get_Properties, so it also returns null.
     */
    public final IDictionary get_Properties_IChannelSinkBase()
    {
        return get_Properties();
    }
    /**
     * Returns the same instance that deserialization receives, so changes to it affect later
     * requests.
     */
    public TypeFilterLevel get_TypeFilterLevel()
    {
        return _formatterSecurityLevel;
    }
    public void set_TypeFilterLevel(TypeFilterLevel value)
    {
        // Stores a memberwise clone, so later changes to the caller's instance do not reach
        // deserialization.
        _formatterSecurityLevel = (TypeFilterLevel)value.MemberwiseClone();
    }

    /**
     * An enum over system.Enum with Http at 0 and Other at 1. The _protocol field is typed as
     * SoapServerFormatterSink.Protocol, and the checks above compare against that type's Http
     * value.
     */
    public static class Protocol extends system.Enum
    {
        public static final String AN_iNET = "system.runtime.remoting";
        public static Protocol Http = new Protocol(0L);
        public static Protocol Other = new Protocol(1L);

        public Protocol() {}

        public Protocol(long value)
        {
            super(value);
        }
    }
}
