/*
 * Decodes HTTP content. It derives a text encoding from a Content-Type value, reads a whole
 * response body as text, copies a stream into a rewound in-memory stream and builds a readable
 * error message from a failed response. ReadResponse depends on GetEncoding, and the error builder
 * depends on ReadResponse.
 */
package system.Web.Services.Protocols;

import system.IO.MemoryStream;
import system.IO.Stream;
import system.IO.StreamReader;
import system.Int32;
import system.Net.HttpWebResponse;
import system.Net.WebResponse;
import system.Objectpeer;
import system.Run;
import system.Text.ASCIIEncoding;
import system.Text.Encoding;
import system.Web.Services.Res;
import system.exception;
import system.string;

public class RequestResponseUtils extends Objectpeer
{
    public static final String	AN_iNET = "system.web.services";
    
	public RequestResponseUtils(){
	}

    public static Encoding GetEncoding(
    final String contentType
    )
    {
		String charset = "";
		charset = ContentType.GetCharset(contentType);
        Encoding encoding = null;
		// Only a non-empty charset is looked up; a missing or empty one falls through to the ASCII
		// default.
		if (charset != null && string.get_Length(charset) > 0)
		{
			try{
			encoding = Encoding.GetEncoding(charset);
		    }catch(Exception ex){
				// A failed lookup is wrapped and passed to Run.run instead of being rethrown
				// directly. If control returns here, encoding stays null and ASCII is used.
				Exception wrapped = exception.GetException(ex);
				Run.run(wrapped);
			}			
		} 
		if( encoding == null ){
			encoding = new ASCIIEncoding();
		}
		return encoding;
	}
	
    public static Encoding GetEncoding2(
    final String contentType
    )
    {
		String charset = "";
        Encoding encoding = null;
		// Types whose base is not application take the path that defaults to ASCII. Application
		// types have no default and return null when no usable charset is found.
		if (!ContentType.MatchesBase(contentType, "application")){
			return RequestResponseUtils.GetEncoding(contentType);
		}
		charset = ContentType.GetCharset(contentType);
		encoding = null;
		try{			
			if (charset != null && string.get_Length(charset) > 0){
				encoding = Encoding.GetEncoding(charset);
				return encoding;
			} 
		}catch(Exception ex){
			Exception wrapped = exception.GetException(ex);
			Run.run(wrapped);
		}			
    	return encoding;
	}
	
    public static String ReadResponse(
    final WebResponse response
    )
    {
        return ReadResponse(response, response.GetResponseStream());
    }
    
    public static String ReadResponse(
    final WebResponse response, 
    final Stream stream
    )
    {
        Encoding encoding=null;
        StreamReader sReader = null;
        String text = "";
        encoding =RequestResponseUtils.GetEncoding(response.get_ContentType());
        if (encoding == null)
            encoding =Encoding.get_Default();
        sReader = new StreamReader(stream, encoding, true);
        try{
            text = sReader.ReadToEnd();
            return text;
        }finally{
            // The stream is closed even when reading throws, so callers must not reuse it.
            stream.Close();
        }
    }
    
    public static Stream StreamToMemoryStream(
    final Stream stream
    )
    {
        MemoryStream memoryStream = null;
        byte[] buffer = null;
        int count = 0;
        
        memoryStream = new MemoryStream(1024);
        buffer = new byte[1024];
        // Copies in 1024-byte chunks until Read_U0 returns 0, then rewinds so callers read the
        // copy from its start.
        while((count = stream.Read_U0(buffer,0,buffer.length)) != 0){
            memoryStream.Write_U0(buffer, 0, count);
        }
        memoryStream.set_Position(0L);
        return memoryStream;
	}
	
    public static String CreateResponseExceptionString(
    final WebResponse response
    )
    {
        return CreateResponseExceptionString(response, response.GetResponseStream());
    }
    
    public static String CreateResponseExceptionString(
    final WebResponse response, 
    final Stream stream
    )
    {
        HttpWebResponse httpResponse = null;
        int statusCode=0;
		String text = "";
		system.Text.StringBuilder builder = null;
		Object[] args = null;
        // Only HTTP statuses of 400 or more, other than 500 (0x1f4), get the short known-error
        // message with the code and description. For example, 404 takes that path, while 500,
        // lower codes and non-HTTP responses read the body.
        if (response instanceof HttpWebResponse){
            httpResponse = (HttpWebResponse)response;
            // The status enum's underlying value serves as the numeric code.
            statusCode = (int)((system.Enum)httpResponse.get_StatusCode()).value__;
            if ((statusCode >= 400) && (statusCode != 0x1f4))
            {				
				args = new Object[2];
				args[0] = new system.Int32(statusCode);
				args[1] = httpResponse.get_StatusDescription();
				return Res.GetString("WebResponseKnownError", args);
			}
		}
		text = ReadResponse(response, stream);
		// An empty body yields an empty string, without the unknown-error header.
		if (string.get_Length(text) <= 0)
			return "";
		builder = new system.Text.StringBuilder();
        // The message is laid out as the unknown-error text, CRLF, '--', CRLF, the body, CRLF,
        // '--' and then a period.
        Run.run(builder.Append(Res.GetString("WebResponseUnknownError")));
        Run.run(builder.Append("\r\n--\r\n"));
        Run.run(builder.Append(text));
        Run.run(builder.Append("\r\n--"));
        Run.run(builder.Append("."));
		return builder.ToString();
    }
}
