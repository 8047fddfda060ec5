/*
 * Reads and writes the text framing of HTTP messages on top of a SocketHandler: request and
 * response first lines, header blocks, and the ASCII byte constants they share. ReadToEndOfHeaders
 * consumes header lines until a blank line, pulls Transfer-Encoding, Connection, Expect and
 * Content-Length out into by-reference outputs, and stores every other header in the supplied
 * BaseTransportHeaders. The write methods emit ASCII bytes to a caller-supplied Stream. A sender
 * writes a first line and then calls WriteHeaders, which ends the block with an empty CRLF line,
 * so the body can only follow after that call.
 */
package system.Runtime.Remoting.Channels.Http;

import system.Collections.DictionaryEntry;
import system.Collections.IEnumerator;
import system.Globalization.CultureInfo;
import system.IDisposable;
import system.IO.Stream;
import system.Int32;
import system.Net.Sockets.socket;
import system.Runtime.Remoting.Channels.BaseTransportHeaders;
import system.Runtime.Remoting.Channels.ITransportHeaders;
import system.Runtime.Remoting.Channels.RequestQueue;
import system.Runtime.Remoting.Channels.SocketHandler;
import system.Text.Encoding;
import system.string;

import utils.ByrefPtr;

public abstract class HttpSocketHandler extends SocketHandler
{
    public HttpSocketHandler(socket socket, RequestQueue requestQueue)
    {
    	super(socket,requestQueue);
    }
    
    
    /**
     * Results come back only through the ByrefPtr arguments: chunked, keep-alive and send-continue
     * as 1 or 0 in value, and the content length as a plain number. The boolean and int parameters
     * are local working copies; bChunked and contentLength are reset first, while bKeepAlive and
     * bSendContinue keep their passed-in values unless a header changes them.
     */
    public void ReadToEndOfHeaders( BaseTransportHeaders theHeaders,
            boolean bChunked,  ByrefPtr chunkedRef,
            int contentLength, ByrefPtr contentLengthRef,
            boolean bKeepAlive, ByrefPtr keepAliveRef,
            boolean bSendContinue, ByrefPtr sendContinueRef )
	{
		bChunked = false;
		contentLength = 0;
		
		while (true)
		{
			String header = ReadToEndOfLine();
			
			// An empty line, the CRLF after the last header, ends the block; if it comes first,
			// the refs keep whatever the caller put in them, because they are only written after a
			// header line.
			if (header.length() == 0)
				break; // end of headers
			
			// Each header line must contain a colon; otherwise index is -1 and substring(0, -1)
			// throws.
			int index = header.indexOf(":");
			
			String headerName = header.substring(0,index);
			// Skips the colon and trims surrounding whitespace, so "Connection: Close" gives the name
			// "Connection" and the value "Close".
			String headerValue = header.substring(index+1).trim(); // space after colon is optional
			
			// Names and values are compared case-insensitively with the invariant culture, so
			// "transfer-encoding: CHUNKED" also sets the flag.
			if (string.Compare(headerName, "Transfer-Encoding", true,CultureInfo.get_InvariantCulture()) == 0)
			{
				if (string.Compare(headerValue, "chunked", true,CultureInfo.get_InvariantCulture()) == 0)
					bChunked = true;
			}
			else if (string.Compare(headerName, "Connection", true,CultureInfo.get_InvariantCulture()) == 0)
			{
				// A Connection value other than Keep-Alive or Close leaves bKeepAlive as it was.
				if (string.Compare(headerValue, "Keep-Alive", true,CultureInfo.get_InvariantCulture()) == 0)
					bKeepAlive = true;
				else if (string.Compare(headerValue, "Close", true,CultureInfo.get_InvariantCulture()) == 0)
					bKeepAlive = false;
			}
			else if (string.Compare(headerName, "Expect", true,CultureInfo.get_InvariantCulture()) == 0)
			{
				if (string.Compare(headerValue, "100-continue", true,CultureInfo.get_InvariantCulture()) == 0)
					bSendContinue = true;
			}
			else if (string.Compare(headerName, "Content-Length", true,CultureInfo.get_InvariantCulture()) == 0)
			{
				contentLength = Int32.Parse(headerValue);
			}
			else
			{
				// Only headers not handled above reach theHeaders, so callers find Content-Length
				// and the others only in the refs.
				theHeaders.set_Item(headerName, headerValue);
			}
			
			// The refs are refreshed after every header line, so they hold the running values when
			// the blank line ends the loop.
			chunkedRef.value = (bChunked==true?1:0);
			contentLengthRef.value = contentLength;
			keepAliveRef.value = (bKeepAlive==true?1:0);
			sendContinueRef.value = (bSendContinue==true?1:0);
		}
	}

	public void WriteHeaders(ITransportHeaders headers, Stream outputStream)
	{
		DictionaryEntry headerDE = new DictionaryEntry();
		String headersK = "";
		IEnumerator headerEnum = null;
		IDisposable dispose = null;
		
		// A null collection writes nothing at all, not even the terminating CRLF.
		if (headers == null)
			return;

		headerEnum = headers.GetEnumerator_ITransportHeaders();

		try
		{
			while(headerEnum.MoveNext_IEnumerator())
			{
				headerDE = (DictionaryEntry)headerEnum.get_Current_IEnumerator();
				headersK = (String)headerDE.get_Key();
				
				
				// Keys beginning with "__" are kept off the wire; each key and value must be a
				// String for the casts here and below.
				if (string.StartsWith(headersK, "__"))
					continue;
				
				WriteHeader( headersK,(String)headerDE.get_Value(), outputStream);
				
			}
		}
		finally
		{
			// The enumerator is disposed even when a write throws, but only if it implements
			// IDisposable.
			dispose = headerEnum instanceof IDisposable?(IDisposable) headerEnum:null;
			if(dispose!=null)
				dispose.Dispose_IDisposable();
		}

		// This extra CRLF forms the blank line that ends the header block.
		outputStream.Write_U0(s_endOfLine, 0, s_endOfLine.length);
	}

	/**
	 * Writes one ASCII line, for example name Host and value example give "Host: example" followed
	 * by CRLF.
	 */
	public void WriteHeader(String name, String value, Stream outputStream)
	{
		byte[] namebyte = null;
		byte[] valuebyte = null;
		
	    namebyte = Encoding.get_ASCII().GetBytes(name);
		valuebyte = Encoding.get_ASCII().GetBytes(value);

		outputStream.Write_U0(namebyte, 0, namebyte.length);
		outputStream.Write_U0(s_headerSeparator, 0, s_headerSeparator.length);		
		outputStream.Write_U0(valuebyte, 0, valuebyte.length);
		outputStream.Write_U0(s_endOfLine, 0, s_endOfLine.length);
	}

	/**
	 * Builds verb, space, encoded URL, space, HTTP/1.1 and CRLF, for example "POST /obj.rem
	 * HTTP/1.1" when the helper leaves the URL unchanged.
	 */
	public void WriteRequestFirstLine(String requestVerb, String url, Stream outputStream)
	{
		byte[] reqverb = null;
		byte[] uri = null;
		
		reqverb = Encoding.get_ASCII().GetBytes(requestVerb);
		uri = Encoding.get_ASCII().GetBytes(HttpEncodingHelper.EncodeUriAsXLinkHref(url));


		outputStream.Write_U0(reqverb, 0, reqverb.length);
		outputStream.WriteByte_U0((byte)' ');
		outputStream.Write_U0(uri, 0, uri.length);
		outputStream.WriteByte_U0((byte)' ');
		outputStream.Write_U0(s_httpVersion, 0, s_httpVersion.length);
		outputStream.Write_U0(s_endOfLine, 0, s_endOfLine.length);
	}
	

	public void ReadResponseFirstLine(String version,  ByrefPtr versionRef, String statusCode, ByrefPtr statusCodeRef, String reasonPhrase, ByrefPtr reasonPhraseRef)
	{
		// The incoming values are read but then replaced by what is read from the socket, so the
		// refs act purely as outputs.
		version = (String)versionRef.obj;
		statusCode =  (String)statusCodeRef.obj;
		reasonPhrase = (String)reasonPhraseRef.obj;
		// Version, status code and reason phrase are read in that order; the rest of the line
		// becomes the reason phrase.
		version = ReadToChar(' ');
		statusCode = ReadToChar(' ');
		reasonPhrase = ReadToEndOfLine();
		
		versionRef.obj = version;
		statusCodeRef.obj = statusCode;
		reasonPhraseRef.obj = reasonPhrase;
	}

	/**
	 * Writes "HTTP/1.1 ", the status, a space, the reason and CRLF, for example "HTTP/1.1 200 OK".
	 */
	public void WriteResponseFirstLine(String statusCode, String reasonPhrase, Stream outputStream)
	{
		byte[] status = null;
		byte[] reason = null;
		
		status = Encoding.get_ASCII().GetBytes(statusCode);
		reason = Encoding.get_ASCII().GetBytes(reasonPhrase);

		outputStream.Write_U0(s_httpVersionAndSpace, 0, s_httpVersionAndSpace.length);
		outputStream.Write_U0(status, 0, status.length);
		outputStream.WriteByte_U0((byte)' ');
		outputStream.Write_U0(reason, 0, reason.length);
		outputStream.Write_U0(s_endOfLine, 0, s_endOfLine.length);
	}

	public static final String AN_iNET="system.runtime.remoting";

	public static byte[] s_httpVersion ;
	public static byte[] s_httpVersionAndSpace ;
	public static byte[] s_headerSeparator ;
	public static byte[] s_endOfLine ; 	


	/**
	 * Encodes the shared constants once: the version text with and without a trailing space, the
	 * ": " header separator and the CRLF line end.
	 */
	static
    {
        byte[] version = null;
    	s_httpVersion = Encoding.get_ASCII().GetBytes("HTTP/1.1");
    	s_httpVersionAndSpace = Encoding.get_ASCII().GetBytes("HTTP/1.1 ");

    	version = new byte[2];
    	version[0] = (byte)':';
    	version[1] = (byte)' ';
    	s_headerSeparator = version;
    	
        version = new byte[2];
    	version[0] = (byte)'\r';
    	version[1] = (byte)'\n';
    	s_endOfLine = version;
    }   	
}
