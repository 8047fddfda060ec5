/*
 * Per-connection server handler for the TCP remoting protocol: it reads one request's framing,
 * returns a stream over its body, and writes a normal or error response on the same socket.
 * ReadHeaders must run first, because it records whether the request is one-way, whether it is
 * chunked and how long its body is, which GetRequestStream and both send methods rely on.
 * PrepareForNewMessage drains any unread body so the next request starts at a message boundary.
 * Each handler takes a connection id from a shared static counter, and one-way requests get no
 * response.
 */
package system.Runtime.Remoting.Channels.Tcp;

import system.IO.Stream;
import system.Int64;
import system.Net.IPEndPoint;
import system.Net.Sockets.socket;
import system.Runtime.Remoting.Channels.BaseTransportHeaders;
import system.Runtime.Remoting.Channels.ChunkedMemoryStream;
import system.Runtime.Remoting.Channels.CoreChannel;
import system.Runtime.Remoting.Channels.ITransportHeaders;
import system.Runtime.Remoting.Channels.RequestQueue;
import system.Runtime.Remoting.Channels.StreamHelper;
import system.Runtime.Remoting.RemotingException;
import system.Text.Encoding;
import system.Threading.Interlocked;
import system.UInt16;
import system.exception;
import system.string;

import utils.ByrefPtr;

public  class TcpServerSocketHandler extends TcpSocketHandler {
	public static final String AN_iNET = "system.runtime.remoting";
	    public static byte[] s_endOfLineBytes  = Encoding.get_ASCII().GetBytes("\r\n");
	    /**
	     * This counter is shared by all handlers and is updated only under the class lock in the
	     * constructor.
	     */
	    public static long _connectionIdCounter = 0L;
	    public long _connectionId;
	    // request data
	    public boolean _bOneWayRequest;
	    public boolean _bChunked;
	    public int _contentLength;
	    public TcpReadingStream _requestStream;
	    

	    /**
		 * TcpServerSocketHandler(Socket,RequestQueue)
		 * @param socket
		 * @param requestQueue
		 */
	    public TcpServerSocketHandler(socket socket, RequestQueue requestQueue) {
	        super (socket, requestQueue);
	        // The class lock serialises the increment, and the new value returned through idRef is
	        // written back to the static counter, so concurrent constructions never read the same
	        // counter value.
	        synchronized (TcpServerSocketHandler.class) {
	            ByrefPtr idRef = new ByrefPtr(_connectionIdCounter);
	            _connectionId  = Interlocked.Increment(_connectionIdCounter, idRef);
	            _connectionIdCounter = (long) idRef.value;
	        }
	    }

	 // TcpServerSocketHandler

    /**
	 * CanServiceAnotherRequest
	 */
	    public  boolean CanServiceAnotherRequest() {
	        return true ;
	    }

	 // CanServiceAnotherRequest

    /**
	 * PrepareForNewMessage
	 */
	    public void PrepareForNewMessage() {
	        if (_requestStream == null) {
	            return;
	        }
	        // Unread body bytes are discarded so the socket is left at the start of the next
	        // message.
	        if (!_requestStream.get_FoundEnd()) {
	            _requestStream.ReadToEnd();
	        }
	        // Dropping the reference lets a later call with no request in progress return at once.
	        _requestStream  =  null;
	    }

	 // PrepareForNewMessage

    /**
	 * SendErrorMessageIfPossible(Exception)
	 * @param e
	 */
	    public void SendErrorMessageIfPossible(exception e) {
	        {
	            try {
	                // Any failure while sending is discarded, so the caller's own error handling
	                // is not interrupted by a second exception.
	                SendErrorResponse(e, true);
	                return;
	            } catch (Exception sendError) {
	                new exception(sendError);
	                return;
	            }
	        }
	    }

	 // SendErrorMessageIfPossible

    /**
	 * ReadHeaders
	 */
	    public  ITransportHeaders ReadHeaders() {
	        BaseTransportHeaders BTHeaders  =  null;
	        short tt  = 0;
	        BTHeaders  = new BaseTransportHeaders();
	        //read version and operation
	        ByrefPtr ttRef = new ByrefPtr(tt);
	        super .ReadVersionAndOperation_U0(tt, ttRef);
	        // The operation is compared as an unsigned 16-bit value: 0 marks a request that gets a
	        // reply, 1 a one-way request, and anything else is rejected.
	        tt = (short) (int) ttRef.value;
	        //validate operation field
	        if ((tt & 0xffff) == 0)
	            _bOneWayRequest  = false;
	        else  if ((tt & 0xffff) == 1)
	            _bOneWayRequest  = true;
	        else  {
	            throw  new RemotingException(string.Format(CoreChannel.GetResourceString("Remoting_Tcp_ExpectingRequestOp"),
	            		UInt16.ToString(tt)));
	        }
	        //read content length
	        {
	            // The flag and the length go into ByrefPtr holders because the base method returns
	            // its results through them, and they are copied back into the fields afterwards.
	            ByrefPtr chunkedRef = new ByrefPtr(_bChunked?1:0);
	            ByrefPtr lengthRef = new ByrefPtr(_contentLength);
	        super .ReadContentLength(_bChunked, chunkedRef, _contentLength, lengthRef);
	        _bChunked  = (int) chunkedRef.value ==1;
	        _contentLength  = (int) lengthRef.value;
	        }
	        super .ReadToEndOfHeaders(BTHeaders);
	        // The remote IP and this handler's connection id are added to the headers after the
	        // wire headers have been read.
	        BTHeaders.set_IPAddress (((IPEndPoint ) NetSocket.get_RemoteEndPoint()).get_Address());
	        BTHeaders.set_ConnectionId ((new Int64 (_connectionId)));
	        return BTHeaders;
	    }

     // ReadHeaders

	    /**
		 * GetRequestStream
		 */
		public  Stream GetRequestStream() {
	        // For example, an unchunked request with content length 120 gets a fixed-length stream
	        // of 120 bytes, while a chunked request gets a chunked stream. Either is kept so
	        // PrepareForNewMessage can drain it.
	        if (!_bChunked) {
	            _requestStream  =  new TcpFixedLengthReadingStream(this, _contentLength);
	            return _requestStream;
	        }
	        _requestStream  =  new TcpChunkedReadingStream(this);
	        return _requestStream;
	    }

	 // GetRequestStream

    /**
	 * SendResponse(ITransportHeaders,Stream)
	 * @param headers
	 * @param contentStream
	 */
	    public void SendResponse(ITransportHeaders headers, Stream contentStream) {
	        // For two-way requests, the whole header block is built in a pooled memory stream and
	        // written to the socket in one go before the body is copied. The length of
	        // contentStream is cast to int for the content-length field, and both streams are
	        // closed afterwards.
	        ChunkedMemoryStream CMStream  =  null;
	        // oneway response
	        if (_bOneWayRequest)
	        {
	            return ;
	        }
	        // twoway response
	        CMStream  =  new ChunkedMemoryStream(CoreChannel.get_BufferPool());
	        // preamble and version
	        super .WritePreambleAndVersion(CMStream);
	        // operation: response
	        super .WriteUInt16_U0( (short) 2, CMStream);
	        // content delimiter
	        super .WriteUInt16_U0( (short) 0, CMStream);
	        // content length
	        super .WriteInt32(( int) contentStream.get_Length(), CMStream);
	        // headers
	        super .WriteHeaders(headers, CMStream);
	        // write headers
	        CMStream.WriteTo(NetStream);
	        CMStream.Close();

	        // contents
	        StreamHelper.CopyStream(contentStream, NetStream);
	        contentStream.Close();
	    }

	 // SendResponse

    /**
	 * SendErrorResponse(Exception,Boolean)
	 * @param e
	 * @param bCloseConnection
	 */
	    public  void SendErrorResponse(exception e, boolean bCloseConnection) {
	        // Error replies declare a content length of 0 and carry e's message in a
	        // counted-string header, followed by a second header with the fixed values written
	        // below.
	        ChunkedMemoryStream cmStream  =  null;
	        if (_bOneWayRequest) {
	            return;
	        }
	        cmStream  =  new ChunkedMemoryStream(CoreChannel.get_BufferPool());
	        //preamble and version
	        super .WritePreambleAndVersion(cmStream);
	        //operation: response
	        super .WriteUInt16_U0( (short) 2, cmStream);
	        //content delimiter
	        super .WriteUInt16_U0( (short) 0, cmStream);
	        //content length
	        super .WriteInt32( 0, cmStream);

	        //headers
	        //status code header
	        super .WriteUInt16_U0( (short) 2, cmStream);
	        super .WriteByte_U0( (byte) 3, cmStream);
	        //count = 1
	        super .WriteUInt16_U0( (short) 1, cmStream);
	        //string length
	        super .WriteUInt16_U0( (short) 3, cmStream);
	        super .WriteByte_U0( (byte) 1, cmStream);
	        //string data
	        super .WriteCountedString(e.get_Message(), cmStream);

	        //error message header
	        super .WriteUInt16_U0( (short) 5, cmStream);
	        super .WriteByte_U0( (byte) 0, cmStream);
	        //this header's worth of data
	        super .WriteUInt16_U0( (short) 0, cmStream);

	        // Only the buffered block is sent, and no body follows because the declared content
	        // length is 0.
	        cmStream.WriteTo(NetStream);
	        cmStream.Close();
	    }

}
