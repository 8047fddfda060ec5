/*
 * Wraps an HTTP response in one of two modes chosen by h_isSOAP. The HttpURLConnection constructor
 * leaves h_isSOAP false, so the getters read the live connection. The no-argument constructor sets
 * it true, so the getters return fields filled by the protected set_SOAP* methods and
 * AddHeadField. Nearly every getter branches on h_isSOAP; get_Method has no branch and reads
 * h_connect in either mode. In HTTP mode, connection errors are rethrown as system exceptions.
 * GetResponseStream wraps the chosen input stream in a ConnectStream, and Close either disconnects
 * or closes the SOAP stream.
 */
package system.Net;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import system.DateTime;
import system.IO.Stream;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;
import system.Uri;
import system.Version;
import system.exception;

public class HttpWebResponse extends WebResponse
{
	/**
	 * Body stream opened by the HTTP constructor; it holds the error body for status 400 and
	 * above.
	 */
	public 	InputStream 	h_inputStream;
	/**
	 * HTTP-mode cookies, set only through set_Cookies; while this is null, get_Cookies returns a
	 * new empty collection each time.
	 */
	public 	CookieCollection 	h_cookies;
	public 	HttpURLConnection 	h_connect;
	/**
	 * Filled only as a side effect of get_Headers; while it is null, get_ProtocolVersion reports
	 * 1.1.
	 */
	public 	Version 		h_HttpVersion;
	//SOAP Response fields
	public 	boolean 		h_isSOAP;
	public 	long 			h_SOAPLength;
	public 	long 			h_SOAPStatusCode;
	public 	String 			h_SOAPEncode;
	public 	String 			h_SOAPServer;
	public 	String 			h_SOAPType;
	public 	String 			h_SOAPVersion;
	public 	String 			h_SOAPStatusDescrib;
	public 	DateTime		h_SOAPDate;
	public 	CookieCollection h_SOAPCookies;
	public 	InputStream 	h_SOAPInputStream;
	/**
	 * Header names and values for SOAP mode, filled by AddHeadField and read by get_Headers and
	 * GetResponseHeader.
	 */
	public 	Hashtable 		h_SOAPTable;
	private SerializationInfo serInfo;
    private StreamingContext serContext;
	/**
	 * In SOAP mode the getters return whatever the protected setters stored, so the caller must
	 * fill those fields before reading them; unset text fields read as null.
	 */
	protected HttpWebResponse()
	{
		h_isSOAP=true;
		h_SOAPTable=new Hashtable();
		return;
		
	}
	
	/**
	 * HTTP mode, because h_isSOAP keeps its default of false. The input stream is opened here, so
	 * connection failures surface at construction as a system exception; an error status gives
	 * the error body.
	 */
	protected HttpWebResponse(final HttpURLConnection connect)
	{
		try
		{
			h_connect=connect;
			h_inputStream=h_connect.getResponseCode()<400?h_connect.getInputStream():h_connect.getErrorStream();
		}
		catch(Exception e)
		{
			throw new exception();
		}
	}
	
	 public  HttpWebResponse(final SerializationInfo info, final StreamingContext context)
	 {
		serInfo = info;
		serContext = context;
	 }
	
	public  HttpWebResponse(final TransparentProxy rp)
	{
		super(rp);
	}
	

	
	public String get_CharacterSet()
	{
		if (!h_isSOAP)
		try
		{
		
			final String type=h_connect.getContentType();
			// For "text/html; Charset=UTF-8" the match is found case-insensitively, and the text
			// after the 8-character "charset=" is cut at the next ';' and trimmed, giving "UTF-8".
			// A missing Content-Type or a missing charset parameter gives null.
			final int p=type==null?-1:type.toLowerCase().indexOf("charset=");
			return p<0?null:type.substring(p+"charset=".length()).split(";")[0].trim();
		}
		catch(Exception e)
		{
			 throw new exception();
		}
		else
			return "";
	}
	
	
	
	public String get_ContentEncoding()
	{
		if (!h_isSOAP)
		try
		{
		
			return h_connect.getHeaderField("Content-Encoding");
		}
		catch(Exception e)
		{
			 throw new exception();
		}
		else
			return h_SOAPEncode;
	}
	
	
	
	public long get_ContentLength()
	{
		if (!h_isSOAP)
		try
		{
			
			// HttpURLConnection reports -1 here when the length is not known.
			return h_connect.getContentLength();
		}
		catch(Exception e)
		{
			 throw new exception();
		}
		else
			return h_SOAPLength;
	}
	
	
	public String get_ContentType()
	{
		if (!h_isSOAP)
		try
		{

			return h_connect.getHeaderField("Content-Type");
		}
		catch(Exception e)
		{
			 throw new exception();
		}
		else
			return h_SOAPType;
	}
	
	

	/**
	 * In SOAP mode this is whatever set_SOAPCookie stored last, and null before any call to it.
	 */
	public CookieCollection get_Cookies()
	{
		if (!h_isSOAP)
		{
			if (h_cookies==null)
				return new CookieCollection();
			else
				return h_cookies;
		}
		else
			return h_SOAPCookies;
	}
	
	
	/**
	 * Only the HTTP-mode collection changes; get_Cookies ignores it in SOAP mode.
	 */
	public void set_Cookies(final CookieCollection value)
	{
		h_cookies=value;
	}
	
	
	/**
	 * HTTP mode reads h_connect and SOAP mode reads the SOAP header table. In HTTP mode each value is
	 * the List.toString of that header's values, so a repeated header reads like "[a, b]".
	 */
	public WebHeaderCollection get_Headers()
	{
		final WebHeaderCollection headerBuffer = new WebHeaderCollection();
		if (h_isSOAP)
		{
			for (final Iterator it = h_SOAPTable.keySet().iterator(); it.hasNext();)
			{
				final String k = (String) it.next();
				headerBuffer.Add(k, (String) h_SOAPTable.get(k));
			}
			return headerBuffer;
		}
		final Map map = h_connect.getHeaderFields();
		for (final Iterator iterator = map.keySet().iterator(); iterator.hasNext();)
		{
			final String name = (String) iterator.next();
			final String value = map.get(name).toString();

			// HttpURLConnection keeps the status line under a null key, so the name test leaves
			// that entry out.
			if (value != null&&name!=null)
			{
				headerBuffer.Add(name, value);
				final String upperValue=value.toUpperCase();
				if (!upperValue.startsWith("[HTTP/1."))
				{
					continue;
				}
				char c;

				if((c=upperValue.charAt(7))=='0') {
					h_HttpVersion = HttpVersion.Version10;
				}
				else if((c=upperValue.charAt(7))=='1')
					h_HttpVersion = HttpVersion.Version11;
			}
		}

		return headerBuffer;
	}
	
	
	
	/**
	 * The Last-Modified header text is parsed; when the header is absent, the current time is
	 * returned. Any parse failure returns the current time instead of throwing.
	 */
	public DateTime get_LastModified()
	{
		if (!h_isSOAP){
			try
			{	
				final String m=h_connect.getHeaderField("Last-Modified");
				if (m==null)
					return DateTime.get_Now();
				return DateTime.Parse(m);
			}
			catch(Exception e)
			{
				return DateTime.get_Now();
			}
		}
		else
			return h_SOAPDate;
	}
	
	
	public String get_Method()
	{
		try
		{
			return h_connect.getRequestMethod();
		}
		catch(Exception e)
		{
			 throw new exception();
		}
	}
	
	
	
	public Version get_ProtocolVersion()
	{
		if (!h_isSOAP)
		{
			if (h_HttpVersion==null) 
				return HttpVersion.Version11;
			else
				return h_HttpVersion;
		}
		else
		{
			// The version text comes from set_SOAPVersion; it is parsed on each call.
			return new Version(h_SOAPVersion);
		}
	}
	
	
	public Uri get_ResponseUri()
	{
		if (!h_isSOAP)
		{
		try
		{	
			return new Uri(h_connect.getURL().toExternalForm());
		}
		catch(Exception e)
		{
			 throw new exception();
		}}
		else
			return null;
	}
	
	
	public String get_Server()
	{
		if (!h_isSOAP)
		{
			try
			{
				return h_connect.getHeaderField("Server");
			}
			catch(Exception e)
			{
				 throw new exception();
			}
		}
		else
			return h_SOAPServer;
	}
	
	
	public HttpStatusCode get_StatusCode()
	{
		if (!h_isSOAP)
		{
			try
			{

				return new HttpStatusCode(h_connect.getResponseCode());
			}
			catch(Exception e)
			{
				 throw new exception();
			}
		}
		else
			return new HttpStatusCode(h_SOAPStatusCode);
		
	}
	
	
	
	public String get_StatusDescription()
	{
		if (!h_isSOAP)
		{
			try
			{

				return h_connect.getResponseMessage();
			}
			catch(Exception e)
			{
				throw new exception();
			}
		}
		else
			return h_SOAPStatusDescrib;
	}
	
	
	
	public void Close()
	{
		
		if (!h_isSOAP)
		{
			try
			{

				h_connect.disconnect();
			}
			catch(Exception e)
			{
				 throw new exception();
			}
		}
		else
		{
			if (h_SOAPInputStream!=null)
			{
				try
				{

					h_SOAPInputStream.close();
				}
				catch(Exception e)
				{
					// Close failures are only printed, so Close does not throw in SOAP mode.
					e.printStackTrace();
				}
			}
		}
	}
	
	
	
	public int GetHashCode()
	{
		if (!h_isSOAP){
			// In SOAP mode every object hashes to 0.
			return h_connect.hashCode();
		}
		else return 0;
	}
	
	
	public String GetResponseHeader(String headerName)
	{
		if (!h_isSOAP)
		{
			return h_connect.getHeaderField(headerName);
		}
		else
		{
			return (String)h_SOAPTable.get(headerName);
			
		}
	}
	
	
	public Stream GetResponseStream()
	{
		if (!h_isSOAP){
			return new ConnectStream(h_connect,h_inputStream);
		}
		else 
			return new ConnectStream(null,h_SOAPInputStream);
	}
	
	/**
	 * Dispose(false) does nothing; only a disposing call closes the response.
	 */
	protected void Dispose(boolean disposing)
	{
		if (disposing)
		{
			Close();
		}
	}
	
	
	
	protected void set_SOAPContentType(String value)
	{
		h_SOAPType=value;
	}
	
	
	protected void set_SOAPContentLength(String value)
	{
		try
		{
			// Null or non-numeric text becomes a system exception; "512" stores 512.
			h_SOAPLength=Long.parseLong(value);
		}
		catch(Exception e)
		{
			throw new exception();
		}
	}
	
	
	protected void set_SOAPDate(String value)
	{
		h_SOAPDate=DateTime.Parse(value);
	}
	
	
	
	protected void set_SOAPEncode(String value)
	{
		h_SOAPEncode=value;
	}
	
	
	protected void set_SOAPStatusCode(String value)
	{
		try
		{
			h_SOAPStatusCode=Long.parseLong(value);
		}
		catch(Exception e)
		{
			throw new exception();
		}
	}
	
	
	protected void set_SOAPStatusDescription(String value)
	{
		h_SOAPStatusDescrib=value;
	}
	
	
	protected void set_SOAPServer(String value)
	{
		h_SOAPServer=value;
	}
	
	
	protected void set_SOAPVersion(String value)
	{
		h_SOAPVersion=value;
	}
	
	
	/**
	 * Parses one cookie string such as "id=42; Path=/app". The name is the text before the first
	 * '=' ("id"). The value runs from after that '=' to the first ';' ("42"). The path is
	 * everything after "Path=", trimmed ("/app"). Both '=' and ';' must be present, with ';' after
	 * '='. Each call replaces h_SOAPCookies with a new collection that holds only this cookie.
	 */
	protected void set_SOAPCookie(String value)
	{
		String s=value;
		String name="";
		String val="";
		String path="/";
		int i=s.indexOf("=");
		int j=s.indexOf(";");
		name=s.substring(0,i); 
		if (s.substring(i,j)!=null&&s.substring(i,j).trim().length()!=0)
		val= s.substring(i+1, j);
		
		int k=s.indexOf("Path=");
		// keep the default path when the cookie has no Path attribute
		if (k>=0)
		path=s.substring(k+"Path=".length()).trim();
		h_SOAPCookies=new CookieCollection();
		h_SOAPCookies.Add(new Cookie(name,val,path));
	}
	
	
	protected void set_SOAPInputStream(InputStream is)
	{
		h_SOAPInputStream=is;
	}
	
	protected void AddHeadField(String key,String value)
	{
		// A repeated key replaces the earlier value; Hashtable rejects a null key or value with an
		// exception.
		h_SOAPTable.put(key, value);
	}
	

    public void GetObjectData_ISerializable(SerializationInfo info, StreamingContext context)
    {
        info=serInfo;
        context=serContext;
    }
  
  
    public static final String AN_iNET = "system";
}
