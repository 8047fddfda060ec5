/*
 * Standalone helpers for response handling. They derive an encoding from a Content-Type value,
 * read a body as text, copy a stream into memory and build an unknown-error message. ReadResponse
 * uses GetEncoding, and the message builder uses ReadResponse.
 */
package system.Web.Services.Protocols;

import system.IO.MemoryStream;
import system.IO.Stream;
import system.IO.StreamReader;
import system.Net.HttpWebResponse;
import system.Net.WebResponse;
import system.Objectpeer;
import system.Text.ASCIIEncoding;
import system.Text.Encoding;
import system.exception;

public class ServletUtils extends Objectpeer
{
	public static final String AN_iNET = "system.web.services";

	private static String CreateResponseExceptionString(
	final WebResponse response, 
	final Stream stream
	)
	{
		if (response instanceof HttpWebResponse)
		{
			HttpWebResponse hwResponse = (HttpWebResponse)response;
			int statusCode = 0;

			if ((statusCode >= 400) && (statusCode != 0x1f4))
			{
				throw new exception("web request is error!");
			}
		}
		String text = ReadResponse(response, stream);
		// An empty body gives an empty string. Otherwise the literal text
		// 'WebResponseUnknownError' comes first, then the body framed by CRLF '--' lines, and
		// finally a period.
		if (text.length() <= 0)
			return "";
		system.Text.StringBuilder builder = new system.Text.StringBuilder();
		builder.Append("WebResponseUnknownError");
		builder.Append("\r\n--\r\n");
		builder.Append(text);
		builder.Append("\r\n--");
		builder.Append(".");
		return builder.ToString();
	}

	public static String CreateResponseExceptionString(
	final WebResponse response)
	{
		return CreateResponseExceptionString(response, response.GetResponseStream());
	}

	public static Encoding GetEncoding(
	final String contentType) 
	{
		String charset = ContentType.GetCharset(contentType);

		Encoding encoding = null;

		try 
		{
			// Only a non-empty charset is looked up. If the lookup fails with the framework's
			// exception type, the failure is ignored and ASCII is used instead.
			if (charset.length() > 0) 
				encoding = Encoding.GetEncoding(charset);			
		} 
		catch (exception ex) 
		{

		}
		if (encoding == null) 
		{
			encoding = new ASCIIEncoding();
		}
		return encoding;
	}

	public static String ReadResponse(WebResponse response, Stream stream)
	{

		Encoding encoding = GetEncoding(response.get_ContentType());

		if (encoding == null)
			encoding = Encoding.get_Default();
		StreamReader sReader = new StreamReader(stream, encoding, true);
		try{
			return sReader.ReadToEnd();
		}finally{
			// The reader is closed even if reading throws.
			sReader.Close();
		
		}

	}

	public static String ReadResponse(final WebResponse response) 
	{
		return ReadResponse(response, response.GetResponseStream());
	}

	public static Stream StreamToMemoryStream(
	final Stream stream)
	{
		Stream memoryStream = new MemoryStream(1024);
		byte[] buffer = new byte[1024];
		int count;
		// Stops when Read_U0 returns 0 or a negative count, then rewinds to position 0 so the copy
		// is read from its start.
		while ((count = stream.Read_U0(buffer, 0, 1024)) > 0)
		{
			memoryStream.Write_U0(buffer, 0, count);
		}
		memoryStream.set_Position(0L);
		return memoryStream;		
	}
}
