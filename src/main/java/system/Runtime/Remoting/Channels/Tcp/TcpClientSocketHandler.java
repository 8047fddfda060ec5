/*
 * Runs one request and response exchange on a single client TCP socket for the remoting transport
 * sink. GetRequestStream or SendRequest writes the framed request header straight to the socket,
 * and SendRequest also copies the body. ReadHeaders then checks the reply operation and records
 * whether the body is chunked and how long it is. GetResponseStream uses that state to choose a
 * fixed-length or chunked reader. Closing that reader drains it and returns this handler to the
 * shared socket cache under its machine:port key, so the order is send, ReadHeaders,
 * GetResponseStream, then close.
 */
package system.Runtime.Remoting.Channels.Tcp;

import system.IO.Stream;
import system.Net.Sockets.socket;
import system.Runtime.Remoting.Channels.BaseTransportHeaders;
import system.Runtime.Remoting.Channels.ChunkedMemoryStream;
import system.Runtime.Remoting.Channels.CoreChannel;
import system.Runtime.Remoting.Channels.ITransportHeaders;
import system.Runtime.Remoting.Channels.StreamHelper;
import system.Runtime.Remoting.Messaging.IMessage;
import system.Runtime.Remoting.Messaging.IMethodCallMessage;
import system.Runtime.Remoting.RemotingException;
import system.Runtime.Remoting.RemotingServices;
import system.Text.Encoding;
import system.UInt16;
import system.string;

import utils.ByrefPtr;

public class TcpClientSocketHandler extends TcpSocketHandler {
	public static final String AN_iNET = "system.runtime.remoting";
	public TcpClientSocketHandler(socket socket, String machineAndPort) {
		super(socket);
		this._machineAndPort = machineAndPort;
	}

	/**
	 * Clears the streams of the previous exchange so a reused handler starts with no request or
	 * response stream.
	 */
	public void PrepareForNewMessage() {
		this._requestStream = null;
		this._responseStream = null;
	}

	public void OnInputStreamClosed() {
		// Called by the response stream when it is closed.
		// Finish reading so the socket can be cached in a clean state.
		if (this._responseStream != null) {
			this._responseStream.ReadToEnd();
			this._responseStream = null;
		}
		ReturnToCache();
	}

	/**
	 * Must run after a request has been sent and before GetResponseStream, because it sets the
	 * _bChunked and _contentLength fields that the response stream depends on.
	 */
	public BaseTransportHeaders ReadHeaders() {
		BaseTransportHeaders baseTransHead = null;
		short operation = 0;
		baseTransHead = new BaseTransportHeaders();
		// Make sure the operation of the reply is acceptable
		ByrefPtr operationRef = new ByrefPtr(operation);
		super.ReadVersionAndOperation_U0(operation, operationRef);
		operation = (short) (int) operationRef.value;
		// The operation is masked to its unsigned 16-bit value. Only 2 is accepted as a reply; any
		// other value throws with that number in the message.
		if ((operation & 65535) != 2) {
			throw new RemotingException(string.Format(CoreChannel
					.GetResourceString("Remoting_Tcp_ExpectingReplyOp"),
					UInt16.ToString(operation)));
		}
		// The boolean is passed through ByrefPtr as 1 or 0 and converted back after the call.
		ByrefPtr chunkedRef = new ByrefPtr(this._bChunked ? 1 : 0);
		ByrefPtr contentLengthRef = new ByrefPtr(this._contentLength);
		super.ReadContentLength(this._bChunked, chunkedRef,
				this._contentLength, contentLengthRef);
		this._bChunked = ((int) chunkedRef.value) == 1;
		this._contentLength = (int) contentLengthRef.value;
		super.ReadToEndOfHeaders(baseTransHead);
		return baseTransHead;
	}

	/**
	 * The whole header is built in a pooled ChunkedMemoryStream. It is written to the socket in
	 * one WriteTo call before the body, in this order: preamble and version, operation, a further
	 * 16-bit field, content length, then a 16-bit and a byte marker before the counted URI, and
	 * finally the transport headers.
	 */
	public Stream GetRequestStream(IMessage msg, int contentLength,
			ITransportHeaders headers) {
		IMethodCallMessage methCallMsg = null;
		String uri = "";
		ChunkedMemoryStream memoryStream = null;
		methCallMsg = (IMethodCallMessage) msg;
		uri = methCallMsg.get_Uri_IMethodMessage();
		this._bOneWayRequest = RemotingServices.IsOneWay(methCallMsg
				.get_MethodBase_IMethodMessage());
		memoryStream = new ChunkedMemoryStream(CoreChannel.get_BufferPool());
		super.WritePreambleAndVersion(memoryStream);
		// One-way calls are sent with operation 1 and calls expecting a reply with 0. The flag is
		// kept so the transport sink can recycle the socket at once for one-way calls.
		if (!this._bOneWayRequest) {
			super.WriteUInt16_U0((short)0, memoryStream);
		} else {
			super.WriteUInt16_U0((short)1, memoryStream);
		}
		super.WriteUInt16_U0((short)0, memoryStream);
		super.WriteInt32(contentLength, memoryStream);
		super.WriteUInt16_U0((short)4, memoryStream);
		super.WriteByte_U0((byte)1, memoryStream);
		super.WriteCountedString(uri, memoryStream);
		super.WriteHeaders(headers, memoryStream);
		memoryStream.WriteTo(this.NetStream);
		memoryStream.Close();
		// The stream returned to the caller writes
		// directly to the socket.
		this._requestStream = this.NetStream;
		return this._requestStream;
	}

	/**
	 * Sends the complete request: the header is sized from the body stream's length, then the body
	 * is copied to the socket and the body stream is closed. The length is narrowed to int.
	 */
	public void SendRequest(IMessage msg, ITransportHeaders headers,
			Stream contentStream) {
		
		int length = 0;
		length = (int) contentStream.get_Length();
		GetRequestStream(msg, length, headers);
		StreamHelper.CopyStream(contentStream, this.NetStream);
		contentStream.Close();
	}

	/**
	 * _bChunked and _contentLength come from the last ReadHeaders call. The reader is kept in
	 * _responseStream so that OnInputStreamClosed can drain it.
	 */
	public Stream GetResponseStream() {
		if (this._bChunked == false) {
			this._responseStream 
			= new TcpFixedLengthReadingStream(this, this._contentLength);
			return this._responseStream;
		} else {
			this._responseStream = new TcpChunkedReadingStream(this);
			return this._responseStream;
		}
	}

	public boolean get_OneWayRequest() {
		return this._bOneWayRequest;
	}

	/**
	 * Hands this handler back to the static cache held by TcpClientTransportSink, under the same
	 * machine:port key that was used to fetch it.
	 */
	public void ReturnToCache() {
		TcpClientTransportSink.ClientSocketCache.ReleaseSocket(
				this._machineAndPort, this);
	}

	/**
	 * Carriage return and line feed as ASCII bytes.
	 */
	public static byte[] s_endOfLineBytes = Encoding.get_ASCII().GetBytes(
			"\r\n");
	/**
	 * The cache key this handler was created for, in the form machine:port.
	 */
	public String _machineAndPort;
	public boolean _bOneWayRequest = false;
	public boolean _bChunked;
	public int _contentLength;
	public Stream _requestStream;
	public TcpReadingStream _responseStream;
}
