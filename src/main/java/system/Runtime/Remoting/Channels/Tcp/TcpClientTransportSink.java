/*
 * Carries remoting requests over TCP for one server machine and port. The constructor derives the
 * host, the port and the machine:port cache key from a channel URL. ProcessMessage and
 * AsyncProcessRequest both use SendRequestWithRetry, which takes a TcpClientSocketHandler from the
 * static ClientSocketCache and sends the request on it. ProcessMessage then reads the reply in
 * place. The async path either recycles the socket for a one-way call or registers ReceiveCallback
 * to read the reply later and pass it to the sink stack. The cache builds its handlers through
 * CreateSocketHandler, which it looks up by reflection.
 */
package system.Runtime.Remoting.Channels.Tcp;

import java.net.Socket;

import system.Collections.IDictionary;
import system.IO.Stream;
import system.Int32;
import system.Net.Sockets.socket;
import system.Net.Sockets.socketException;
import system.NotSupportedException;
import system.Objectpeer;
import system.Reflection.MethodInfo;
import system.Runtime.Remoting.Channels.CoreChannel;
import system.Runtime.Remoting.Channels.IChannelSinkBase;
import system.Runtime.Remoting.Channels.IClientChannelSink;
import system.Runtime.Remoting.Channels.IClientChannelSinkStack;
import system.Runtime.Remoting.Channels.IClientResponseChannelSinkStack;
import system.Runtime.Remoting.Channels.ITransportHeaders;
import system.Runtime.Remoting.Channels.SocketCache;
import system.Runtime.Remoting.Channels.SocketHandler;
import system.Runtime.Remoting.Channels.SocketHandlerFactory;
import system.Runtime.Remoting.Messaging.IMessage;
import system.Runtime.Remoting.RemotingException;
import system.Threading.WaitCallback;
import system.exception;
import system.string;

import utils.ByrefPtr;

/**
 * Transport sink at the end of the client sink chain; it has no next sink. It sends the formatted
 * request over a cached TCP socket for one machine and port, and reads the reply either in the
 * calling thread or through a data-arrived callback.
 */
public class TcpClientTransportSink extends Objectpeer implements IClientChannelSink, IChannelSinkBase {
	public static final String AN_iNET = "system.runtime.remoting";
	/**
	 * Synchronous call: it sends the request, then blocks in ReadHeaders for the reply. The reply
	 * headers and the body stream are returned through the two ByrefPtr arguments. The socket goes
	 * back to the cache only when the caller closes that body stream.
	 */
	public final void ProcessMessage(IMessage msg,
			ITransportHeaders requestHeaders, Stream requestStream,
			ITransportHeaders responseHeaders, ByrefPtr responseHeadersRef,
			Stream responseStream, ByrefPtr responseStreamRef) {
		responseHeaders = (ITransportHeaders) responseHeadersRef.obj;
		responseStream = (Stream) responseStreamRef.obj;
		TcpClientSocketHandler TCSHandler = null;
		TCSHandler = SendRequestWithRetry(msg, requestHeaders, requestStream);
		responseHeaders = TCSHandler.ReadHeaders();
		responseStream = TCSHandler.GetResponseStream();
		responseHeadersRef.obj = responseHeaders;
		responseStreamRef.obj = responseStream;
	}

	public final void ProcessMessage_IClientChannelSink(IMessage msg,
			ITransportHeaders requestHeaders, Stream requestStream,
			ITransportHeaders responseHeaders, ByrefPtr responseHeadersRef,
			Stream responseStream, ByrefPtr responseStreamRef) {
		ProcessMessage(msg, requestHeaders, requestStream, responseHeaders,
				responseHeadersRef, responseStream, responseStreamRef);
	}

	/**
	 * One-way requests free the socket right after sending. For other requests the handler calls
	 * ReceiveCallback when data arrives, with the sink stack stored on the handler as its state.
	 */
	public final void AsyncProcessRequest(
			IClientChannelSinkStack sinkStack, IMessage msg,
			ITransportHeaders headers, Stream stream) {
		TcpClientSocketHandler TCSHandle = null;
		TCSHandle = SendRequestWithRetry(msg, headers, stream);
		if (TCSHandle.get_OneWayRequest()) {
			// we can reuse this socket now since we are not going wait
			// for a response
			TCSHandle.ReturnToCache();
		} else { 
			// post a request to read the response from the server,
			// with the sink stack as the callback state
			Class[] parameterTypes = {objectClass == null
					? (objectClass = loadClass("java.lang.Object"))
					: objectClass};
			TCSHandle.set_DataArrivedCallback(new WaitCallback(this, MethodInfo
					.GetMethodInfo(this, "ReceiveCallback", parameterTypes)));
			TCSHandle.set_DataArrivedCallbackState(sinkStack);
			TCSHandle.BeginReadMessage();
		}
	}

	public final void AsyncProcessRequest_IClientChannelSink(
			IClientChannelSinkStack sinkStack, IMessage msg,
			ITransportHeaders headers, Stream stream) {
		AsyncProcessRequest(sinkStack, msg, headers, stream);
	}

	/**
	 * Replies reach the sink stack through ReceiveCallback, so this sink never takes part in the
	 * response pass and always throws NotSupportedException.
	 */
	public final void AsyncProcessResponse(
			IClientResponseChannelSinkStack sinkStack, Object state,
			ITransportHeaders headers, Stream stream) {
		throw new NotSupportedException();
	}

	public final void AsyncProcessResponse_IClientChannelSink(
			IClientResponseChannelSinkStack sinkStack, Object state,
			ITransportHeaders headers, Stream stream) {
		AsyncProcessResponse(sinkStack, state, headers, stream);
	}

	/**
	 * Always returns null, so no stream is offered for writing the request; the body arrives as
	 * the stream argument of ProcessMessage or AsyncProcessRequest instead.
	 */
	public final Stream GetRequestStream(IMessage msg,
			ITransportHeaders headers) {
		return null;
	}

	public final Stream GetRequestStream_IClientChannelSink(IMessage msg,
			ITransportHeaders headers) {
		return GetRequestStream(msg, headers);
	}

	public final IClientChannelSink get_NextChannelSink() {
		return null;
	}

	public final IClientChannelSink get_NextChannelSink_IClientChannelSink() {
		return get_NextChannelSink();
	}

	public TcpClientTransportSink(String channelURI) {
		String objStr = "";
		String url = "";
		int index = 0;
		int dex = 0;
		ByrefPtr objStrRef = new ByrefPtr(objStr);
		url = TcpChannelHelper.ParseURL(channelURI, objStr, objStrRef);
		objStr = (String) objStrRef.obj;
		index = string.IndexOf(url, "://");
		index += 3;
		dex = string.IndexOf(url, ':', index);
		// A URL with no ':' after the scheme separator has no port and is rejected.
		if (dex == -1) {
			throw new RemotingException(string
					.Format(CoreChannel
							.GetResourceString("Remoting_Tcp_UrlMustHavePort"),
							channelURI));
		}
		this.m_machineName = string.Substring(url, index, dex - index);
		this.m_port = Int32.Parse(string.Substring(url, dex + 1));
		// This value is used as the key into the socket cache.
		this._machineAndPort = string.Concat(this.m_machineName, ":",
				new Int32(this.m_port));
	}

	/**
	 * Takes a socket for this machine:port from the cache and sends the request. If the send
	 * throws socketException and the stream is seekable, the start position saved here is restored
	 * and the request is sent once more on a socket from the cache. A failure on that second try
	 * propagates. A non-seekable stream rethrows the first error.
	 */
	public TcpClientSocketHandler SendRequestWithRetry(
			IMessage msg, ITransportHeaders requestHeaders,
			Stream requestStream) {
		long pos = 0L;
		boolean seek = false;
		TcpClientSocketHandler TCSHandler = null;
		pos = 0L;
		seek = requestStream.get_CanSeek();
		if (seek) {
			pos = requestStream.get_Position();
		}
		TCSHandler = null;
		try {
			

			TCSHandler = (TcpClientSocketHandler) ClientSocketCache.GetSocket(this._machineAndPort);
			
			TCSHandler.SendRequest(msg, requestHeaders, requestStream);
		} catch (socketException ex) {
			// Retry once on a fresh socket if the request stream
			// can be rewound.
			if (seek) {
				requestStream.set_Position(pos);
				TCSHandler = (TcpClientSocketHandler) ClientSocketCache.GetSocket(this._machineAndPort);
				TCSHandler.SendRequest(msg, requestHeaders, requestStream);
			} else {
				throw ex;
			}
		}
		// Reached only after a successful send; the request stream is closed here whether or not
		// it was resent.
		requestStream.Close();
		return TCSHandler;
	}

	/**
	 * The state argument is the socket handler itself, and the sink stack is read from its
	 * callback state. Any failure while reading the reply is wrapped and sent to the sink stack
	 * through DispatchException, if the stack was obtained before the failure. Errors raised while
	 * dispatching are not rethrown.
	 */
	public void ReceiveCallback(Object state) {
		TcpClientSocketHandler TCSHandler = null;
		IClientChannelSinkStack CCSStack = null;
		ITransportHeaders transportHead = null;
		Stream respose = null;
		exception exp = null;
		TCSHandler = null;
		CCSStack = null;
		try {
			TCSHandler = (TcpClientSocketHandler) state;
			CCSStack = (IClientChannelSinkStack)TCSHandler.get_DataArrivedCallbackState();
			transportHead = TCSHandler.ReadHeaders();
			respose = TCSHandler.GetResponseStream();
			CCSStack.AsyncProcessResponse_IClientResponseChannelSinkStack(
					transportHead, respose);
		} catch (Exception ex) {
			Exception wrappedEx = new exception(ex);
			exp = (exception) wrappedEx;
			try {
				if (CCSStack != null) {
					CCSStack.DispatchException_IClientResponseChannelSinkStack(exp);
				}
			} catch (Exception inner) {
				
				new exception(inner);
			}
		}
	}

	public final IDictionary get_Properties() {
		return null;
	}

	public final IDictionary get_Properties_IChannelSinkBase() {
		return get_Properties();
	}

	/**
	 * Checks that the server is reachable by opening and closing a plain java.net.Socket to the
	 * parsed host and port. Any exception, including a failed close, gives false. The shared
	 * socket cache is not used.
	 */
	public boolean isConnectOk() {
		try {
			Socket sk = new Socket(m_machineName, m_port);

			sk.close();
			return true;
		} catch (Exception e) {
			return false;

		}
	}

	public String m_machineName;
	public int m_port;
	public String _machineAndPort;
	/**
	 * One cache shared by all instances and keyed by machine:port strings. Its factory calls
	 * CreateSocketHandler through reflection with a parameter list of socket, SocketCache and
	 * String, so that method's signature must keep those types.
	 */
	static public SocketCache ClientSocketCache = new SocketCache(
			new SocketHandlerFactory(
					null,
					MethodInfo
							.GetMethodInfo(
									TcpClientTransportSink.tcpClientTransportSinkClass == null
											? (tcpClientTransportSinkClass = loadClass("system.Runtime.Remoting.Channels.Tcp.TcpClientTransportSink"))
											: TcpClientTransportSink.tcpClientTransportSinkClass,
									"CreateSocketHandler",
									new Class[] {
											TcpClientTransportSink.socketClass == null
													? (socketClass = loadClass("system.Net.Sockets.socket"))
													: TcpClientTransportSink.socketClass,
											TcpClientTransportSink.socketCacheClass == null
													? (socketCacheClass = loadClass("system.Runtime.Remoting.Channels.SocketCache"))
													: TcpClientTransportSink.socketCacheClass,
											TcpClientTransportSink.stringClass == null
													? (stringClass = loadClass("java.lang.String"))
													: TcpClientTransportSink.stringClass })));

	/**
	 * The cache argument is ignored; the handler returns itself to the cache through
	 * ClientSocketCache directly.
	 */
	public static SocketHandler CreateSocketHandler(socket socket,
			SocketCache socketCache, String machineAndPort) {
		return new TcpClientSocketHandler(socket, machineAndPort);
	}

	/**
	 * Class objects loaded lazily on first use by the reflective lookups above.
	 */
	static Class socketClass;

	static Class stringClass;

	static Class socketCacheClass;

	static Class objectClass;

	static Class tcpClientTransportSinkClass;

	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError, so a missing class fails
	 * the static initialiser or the call at run time.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
