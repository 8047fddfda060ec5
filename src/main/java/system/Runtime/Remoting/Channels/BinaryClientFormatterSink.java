/*
 * Client-side formatter sink that turns a call message into a binary request stream, passes it
 * down the client sink chain held in _nextSink, and turns the binary reply back into a message.
 * SyncProcessMessage serializes, calls the next sink's ProcessMessage and deserializes the
 * returned stream. AsyncProcessMessage serializes, pushes itself on a ClientChannelSinkStack and
 * leaves AsyncProcessResponse to deserialize the reply later and dispatch it. Exceptions raised
 * inside either path's try block are returned, or sent to the reply sink, as a ReturnMessage
 * instead of being thrown. The channel-sink request entry points and GetRequestStream throw
 * NotSupportedException.
 */
package system.Runtime.Remoting.Channels;

import system.ArgumentNullException;
import system.Collections.IDictionary;
import system.IO.Stream;
import system.NotSupportedException;
import system.Objectpeer;
import system.Runtime.Remoting.Messaging.IMessage;
import system.Runtime.Remoting.Messaging.IMessageCtrl;
import system.Runtime.Remoting.Messaging.IMessageSink;
import system.Runtime.Remoting.Messaging.IMethodCallMessage;
import system.Runtime.Remoting.Messaging.ReturnMessage;
import system.exception;

import utils.ByrefPtr;

public class BinaryClientFormatterSink extends Objectpeer implements IClientFormatterSink, IMessageSink, IClientChannelSink, IChannelSinkBase {
    public static final String AN_iNET = "system.runtime.remoting";
    public IClientChannelSink _nextSink;
    /**
     * The flag is passed to binary serialization of requests; the constructor sets it to true.
     */
    public boolean _includeVersioning;
    /**
     * The flag is passed to binary deserialization of replies; the constructor sets it to false.
     */
    public boolean _strictBinding;
    /**
     * The constructor replaces this initial value with Other; only Http changes what
     * SerializeMessage writes.
     */
    public SinkChannelProtocol _channelProtocol = new SinkChannelProtocol();
    
    public BinaryClientFormatterSink(IClientChannelSink nextSink){
        _nextSink = null;
        _includeVersioning = true;
        _strictBinding = false;
        _channelProtocol = SinkChannelProtocol.Other;
        this._nextSink = nextSink;
    }
    
    public void set_IncludeVersioning(boolean value){
        _includeVersioning = value;
    }
    
    public void set_StrictBinding(boolean value){
        _strictBinding = value;
    }
    
    public void set_ChannelProtocol(SinkChannelProtocol value){
        _channelProtocol = value;
    }
    
    /**
     * Message-sink chaining is not supported here; the next sink is reached only through
     * get_NextChannelSink.
     */
    public final IMessageSink get_NextSink(){
        throw new NotSupportedException();
    }
    
    public final IMessageSink get_NextSink_IMessageSink(){
        return get_NextSink();
    }
    
    public final IMessage SyncProcessMessage(IMessage msg){
        IMethodCallMessage IMethodCMsg = null;
        IMessage IMsg = null;
        ITransportHeaders ITranspHead = null;
        ITransportHeaders ITHeaders = null;
        Stream strm = null;
        Stream strea = null;
        exception exp = null;
        
        
        IMethodCMsg = (msg instanceof IMethodCallMessage ? (IMethodCallMessage)msg : null);
        
        try
        {
            // ByrefPtr boxes carry results back: the callee sets obj and the caller reads it after
            // the call, while the plain locals passed beside them are only inputs.
            ByrefPtr headersRef = new ByrefPtr(ITranspHead);
            ByrefPtr streamRef = new ByrefPtr(strm);
            this.SerializeMessage(msg, ITranspHead, headersRef, strm, streamRef);
            ITranspHead = (ITransportHeaders) headersRef.obj;
            strm = (Stream) streamRef.obj;
            ByrefPtr responseHeadersRef = new ByrefPtr(ITHeaders);
            ByrefPtr responseStreamRef = new ByrefPtr(strea);
            this._nextSink.ProcessMessage_IClientChannelSink(msg, ITranspHead, strm, ITHeaders, responseHeadersRef, strea, responseStreamRef);
            ITHeaders = (ITransportHeaders) responseHeadersRef.obj;
            strea = (Stream) responseStreamRef.obj;
            
            // A next sink that leaves the response headers null is treated as a failure; the
            // exception is caught below and turned into a ReturnMessage.
            if (ITHeaders == null)
            {
                throw new ArgumentNullException("returnHeaders");
            }
            IMsg = this.DeserializeMessage(IMethodCMsg, ITHeaders, strea);
            return IMsg;
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            Exception wrapped = new exception(ex);
            exp = (exception) wrapped;
            IMsg = new ReturnMessage(exp, IMethodCMsg);
            return IMsg;
        }
    }
    
    public final IMessage SyncProcessMessage_IMessageSink(IMessage msg){
        return SyncProcessMessage(msg);
    }
    
     public final IMessageCtrl AsyncProcessMessage(IMessage msg, IMessageSink replySink){

        IMethodCallMessage IMethCallMsg = null;
        IMessage IMsg = null;
        ITransportHeaders ITranspHead = null;
        Stream strm = null;
        ClientChannelSinkStack clientChanSinkStrack = null;
        exception exp = null;
        IMethCallMsg  =(IMethodCallMessage) msg;

        try
        {
            ByrefPtr headersRef = new ByrefPtr(ITranspHead);
            ByrefPtr streamRef = new ByrefPtr(strm);
            this.SerializeMessage(msg, ITranspHead, headersRef, strm, streamRef);
            ITranspHead = (ITransportHeaders) headersRef.obj;
            strm = (Stream) streamRef.obj;
            // The stack records this sink with the original message as state, so
            // AsyncProcessResponse later receives that message to deserialize the reply against.
            clientChanSinkStrack = new ClientChannelSinkStack(replySink);
            clientChanSinkStrack.Push(this, msg);
            this._nextSink.AsyncProcessRequest_IClientChannelSink(clientChanSinkStrack, msg, ITranspHead, strm);
            // Returns null at once; the reply arrives later through the sink stack and replySink.
            return null;
        }
        catch (Exception ex)
        {
            Exception wrapped = new exception(ex);
            exp = (exception) wrapped;
            IMsg = new ReturnMessage(exp, IMethCallMsg);
            // Errors go to replySink when one is given; otherwise the caller sees only the null
            // return.
            if (replySink != null)
            {
                replySink.SyncProcessMessage_IMessageSink(IMsg);
            }

            return null;
        }
        
    }
    
    public final IMessageCtrl AsyncProcessMessage_IMessageSink(IMessage msg, IMessageSink replySink){
        return AsyncProcessMessage(msg, replySink);
    }
    
    /**
     * Fills headers with a fresh BaseTransportHeaders carrying Content-Type
     * application/octet-stream and writes the binary message into a stream; the incoming header
     * and stream values are overwritten before use.
     */
    public void SerializeMessage(IMessage msg, ITransportHeaders headers, ByrefPtr headersRef, Stream stream, ByrefPtr streamRef){
        headers = (ITransportHeaders) headersRef.obj;
        stream = (Stream) streamRef.obj;
        BaseTransportHeaders baseTransHeads = null;
        boolean fg = false;
        baseTransHeads = new BaseTransportHeaders();
        headers = baseTransHeads;
        baseTransHeads.set_ContentType("application/octet-stream");
                // Only the Http protocol adds the __RequestVerb header, which is not well-known and
                // so lands in the other-headers store.
                if (((system.Enum) this._channelProtocol).value__ == SinkChannelProtocol.Http.value__)
        {
            headers.set_Item_ITransportHeaders("__RequestVerb", "POST");
        }
        fg = false;
        // The next sink may supply its own request stream; if it returns null, a pooled
        // ChunkedMemoryStream is used and fg records that.
        stream = this._nextSink.GetRequestStream_IClientChannelSink(msg, headers);
        if (stream == null)
        {
            stream = new ChunkedMemoryStream(CoreChannel.get_BufferPool());
            fg = true;
        }
        CoreChannel.SerializeBinaryMessage(msg, stream, this._includeVersioning);

        // Only the memory stream is rewound to 0 so that the next sink reads it from the start; a
        // stream from the next sink is left where writing ended.
        if (!fg)
        {
            headersRef.obj = headers;
            streamRef.obj = stream;
            return;
        }
        stream.set_Position(0L);
        headersRef.obj = headers;
        streamRef.obj = stream;
    }
    
    /**
     * Closes the response stream after reading it, so callers must not use that stream afterwards.
     */
    public IMessage DeserializeMessage(IMethodCallMessage mcm, ITransportHeaders headers, Stream stream){
        IMessage imsg = null;
        imsg = CoreChannel.DeserializeBinaryResponseMessage(stream, mcm, this._strictBinding);
        stream.Close();
        return imsg;
    }
    
    /**
     * Not supported; the values are read from the boxes, but nothing is written back before the
     * throw.
     */
    public final void ProcessMessage(IMessage msg, ITransportHeaders requestHeaders, Stream requestStream, ITransportHeaders responseHeaders, ByrefPtr responseHeadersRef, Stream responseStream, ByrefPtr responseStreamRef){
        responseHeaders = (ITransportHeaders) responseHeadersRef.obj;
        responseStream = (Stream) responseStreamRef.obj;
        throw new NotSupportedException();
    }
    
    public final void ProcessMessage_IClientChannelSink(IMessage msg, ITransportHeaders requestHeaders, Stream requestStream, ITransportHeaders responseHeaders, ByrefPtr responseHeadersRef, Stream responseStream, ByrefPtr responseStreamRef){
        ProcessMessage(msg, requestHeaders, requestStream, responseHeaders, responseHeadersRef, responseStream, responseStreamRef);
    }
    
    public final void AsyncProcessRequest(IClientChannelSinkStack sinkStack, IMessage msg, ITransportHeaders headers, Stream stream){
        throw new NotSupportedException();
    }
    
    public final void AsyncProcessRequest_IClientChannelSink(IClientChannelSinkStack sinkStack, IMessage msg, ITransportHeaders headers, Stream stream){
        AsyncProcessRequest(sinkStack, msg, headers, stream);
    }
    
    public final void AsyncProcessResponse(IClientResponseChannelSinkStack sinkStack, Object state, ITransportHeaders headers, Stream stream){
        IMethodCallMessage IMCMsg = null;
        IMessage IMsg = null;
        // state is the message pushed in AsyncProcessMessage, cast back to IMethodCallMessage so
        // the reply is deserialized against its call.
        IMCMsg = (IMethodCallMessage )state;
        IMsg = this.DeserializeMessage(IMCMsg, headers, stream);
        sinkStack.DispatchReplyMessage_IClientResponseChannelSinkStack(IMsg);
    }
    
    public final void AsyncProcessResponse_IClientChannelSink(IClientResponseChannelSinkStack sinkStack, Object state, ITransportHeaders headers, Stream stream){
        AsyncProcessResponse(sinkStack, state, headers, stream);
    }
    
    public final Stream GetRequestStream(IMessage msg, ITransportHeaders headers){
        throw new NotSupportedException();
    }
    
    public final Stream GetRequestStream_IClientChannelSink(IMessage msg, ITransportHeaders headers){
        return GetRequestStream(msg, headers);
    }

    /**
     * The client chain continues with the sink given to the constructor.
     */
    public final IClientChannelSink get_NextChannelSink(){
       return this._nextSink;
    }
    
    public final IClientChannelSink get_NextChannelSink_IClientChannelSink(){
        return get_NextChannelSink();
    }
    
    /**
     * Contributes no properties, so BaseChannelWithProperties skips this sink when it builds the
     * aggregate.
     */
    public final IDictionary get_Properties(){
        return null;
    }
    
    public final IDictionary get_Properties_IChannelSinkBase(){
        return get_Properties();
    }
    
}
