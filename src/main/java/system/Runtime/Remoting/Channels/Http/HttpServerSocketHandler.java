/*
 * Serves one HTTP connection of the server channel on top of the buffered reads of SocketHandler.
 * ReadHeaders must run first: it parses the request line and headers, settles keep-alive, and
 * creates the fixed-length body stream that GetRequestStream returns. SendResponse writes the
 * reply. PrepareForNewMessage then drains whatever body is left so that the next request starts at
 * its request line. _keepAlive is shared across these calls and decides whether the connection is
 * reused.
 */
package system.Runtime.Remoting.Channels.Http;

import java.nio.charset.StandardCharsets;

import system.IO.Stream;
import system.Net.IPEndPoint;
import system.Net.Sockets.socket;
import system.Runtime.Remoting.RemotingException;
import system.Runtime.Remoting.Channels.BaseTransportHeaders;
import system.Runtime.Remoting.Channels.ChunkedMemoryStream;
import system.Runtime.Remoting.Channels.CoreChannel;
import system.Runtime.Remoting.Channels.ITransportHeaders;
import system.Runtime.Remoting.Channels.RequestQueue;
import system.Runtime.Remoting.Channels.StreamHelper;
import utils.ByrefPtr;

/**
 * One HTTP connection of the self-hosted HTTP server channel: reads a request (request line,
 * headers and a Content-Length body) and writes the response.
 */
public class HttpServerSocketHandler extends HttpSocketHandler
{
    public static final String AN_iNET = "system.runtime.remoting";

    /**
     * True until ReadHeaders sees the request, and read by both SendResponse and
     * CanServiceAnotherRequest.
     */
    private boolean _keepAlive = true;
    private HttpReadingStream _requestStream;

    public HttpServerSocketHandler(socket socket, RequestQueue requestQueue)
    {
        super(socket, requestQueue);
    }

    public boolean CanServiceAnotherRequest()
    {
        return _keepAlive;
    }

    public void PrepareForNewMessage()
    {
        // Unread body bytes are consumed here; without this, the next ReadHeaders would take
        // leftover body bytes as the verb of a new request.
        if (_requestStream != null && !_requestStream.get_FoundEnd())
            _requestStream.ReadToEnd();
        _requestStream = null;
    }

    /** The request line and headers; the verb, the URI and the HTTP version go in as "__" headers. */
    public BaseTransportHeaders ReadHeaders()
    {
        BaseTransportHeaders headers = new BaseTransportHeaders();
        // The verb and the URI each end at a space, and the version runs to the end of the line,
        // as in "POST /obj.rem HTTP/1.1".
        String verb = ReadToChar(' ');
        String requestUri = ReadToChar(' ');
        String version = ReadToEndOfLine();
        headers.set_Item("__RequestVerb", verb);
        headers.set_Item("__HttpVersion", version);
        headers.set_RequestUri(requestUri);
        // The starting value is true only for the exact text "HTTP/1.1", so "HTTP/1.0" starts as
        // false; the header reading below may still change it through keepAliveRef.
        _keepAlive = version.equals("HTTP/1.1");

        // Each ByrefPtr carries one result back from the header reading, with 1 meaning yes.
        ByrefPtr chunkedRef = new ByrefPtr(0);
        ByrefPtr contentLengthRef = new ByrefPtr(0);
        ByrefPtr keepAliveRef = new ByrefPtr(_keepAlive ? 1 : 0);
        ByrefPtr sendContinueRef = new ByrefPtr(0);
        ReadToEndOfHeaders(headers, false, chunkedRef, 0, contentLengthRef, _keepAlive, keepAliveRef, false, sendContinueRef);
        // A chunked body is refused because the only body stream built here has a fixed length.
        if ((int) chunkedRef.value == 1)
            throw new RemotingException(CoreChannel.GetResourceString("Remoting_Http_ChunkedEncodingNotSupported"));
        _keepAlive = (int) keepAliveRef.value == 1;
        // The body stream is limited to Content-Length bytes; with Content-Length 120 it yields
        // exactly 120 bytes, and with no length it yields 0.
        _requestStream = new HttpFixedLengthReadingStream(this, (int) contentLengthRef.value);
        if ((int) sendContinueRef.value == 1)
        {
            // The interim reply goes out before this method returns, so a client waiting for it
            // then sends its body.
            byte[] cont = "HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.US_ASCII);
            NetStream.Write_U0(cont, 0, cont.length);
        }
        Object ep = NetSocket.get_RemoteEndPoint();
        // The client address is recorded only when the remote end point is an IP end point.
        if (ep instanceof IPEndPoint)
            headers.set_IPAddress(((IPEndPoint) ep).get_Address());
        return headers;
    }

    public Stream GetRequestStream()
    {
        return _requestStream;
    }

    /** Writes the status line, the headers with Content-Length, and the body. */
    public void SendResponse(Stream httpContentStream, String statusCode, String reasonPhrase, ITransportHeaders headers)
    {
        // The status line and headers are built in memory and then written in one piece ahead of
        // the body.
        ChunkedMemoryStream headerStream = new ChunkedMemoryStream(CoreChannel.get_BufferPool());
        WriteResponseFirstLine(statusCode, reasonPhrase, headerStream);
        // Content-Length comes from the body stream's length, and is 0 when there is no body.
        long length = httpContentStream == null ? 0 : httpContentStream.get_Length();
        WriteHeader("Content-Length", String.valueOf(length), headerStream);
        // When the connection will not be reused, the client is told so with "Connection: Close".
        if (!_keepAlive)
            WriteHeader("Connection", "Close", headerStream);
        WriteHeaders(headers == null ? new BaseTransportHeaders() : headers, headerStream);
        headerStream.WriteTo(NetStream);
        headerStream.Close();
        if (httpContentStream != null)
        {
            StreamHelper.CopyStream(httpContentStream, NetStream);
            // The body stream is closed once it has been copied to the socket.
            httpContentStream.Close();
        }
    }
}
