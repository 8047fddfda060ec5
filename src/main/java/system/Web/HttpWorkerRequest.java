/*
 * Supplies request details to the web layer through a base set of accessors, most of which return
 * fixed defaults such as null, zero, false or empty values, and which subclasses can override.
 * Only a few members reach live data: GetAppPath and GetKnownRequestHeader read the current
 * HttpContext's underlying request, and get_MachineConfigPath asks the configuration system. A
 * static initializer fills two index-to-name arrays and two name-to-index tables through
 * DefineHeader, and the static GetKnown*Header* lookups then serve from them. Request and response
 * headers use separate index spaces, so one number can mean different headers in each.
 * GetStatusDescription maps status codes through a table grouped by hundreds.
 */
package system.Web;

import java.util.Hashtable;

import system.DateTime;
import system.IntPtr;
import system.Objectpeer;
import system.Web.Configuration.HttpConfigurationSystemBase;

public class HttpWorkerRequest 
        extends Objectpeer 
        implements IHttpMapPath
{

    public HttpWorkerRequest()
    {
    }

    public String get_MachineConfigPath()
    {
        return HttpConfigurationSystemBase.get_MachineConfigurationFilePath();
    }

    public String get_MachineConfigPath_IHttpMapPath()
    {
        // Bridges the IHttpMapPath accessor to the class's own getter, so an override of
        // get_MachineConfigPath also changes this result.
        return get_MachineConfigPath();
    }

    public String get_MachineInstallDirectory()
    {
        return null;
    }

    public void CloseConnection()
    {
    }

    public void EndOfRequest()
    {
    }

    public void FlushResponse(boolean finalFlush)
    {
    }

    public String GetAppPath()
    {
    	// Reads the context path of the request bound to the current HttpContext, so this needs an
    	// active request context.
    	String Path =HttpContext.get_Current().get_Request().request.getContextPath();
		  
		// A null or empty context path, which is what a root deployment gives, becomes "/" so that
		// callers always receive a non-empty path.
		if(Path==null||Path.length()==0)
			Path="/";
        return Path;
    }

    public String GetAppPathTranslated()
    {
        return null;
    }

    public String GetAppPoolID()
    {
        return null;
    }

    public byte[] GetClientCertificate()
    {
        // Returns an empty array rather than null, so callers can check length without a null
        // test.
        return new byte[0];
    }

    public long GetConnectionID()
    {
        return 0L;
    }

    /**
     * Follows GetUriPath, which returns null here unless it is overridden.
     */
    public String GetFilePath()
    {
        return GetUriPath();
    }

    public String GetFilePathTranslated()
    {
        return null;
    }

    public String GetHttpVerbName()
    {
        return null;
    }

    public String GetHttpVersion()
    {
    	return "HTTP/1.1";
    }

    public String GetKnownRequestHeader(int index)
    {
		// Without a Cookie header, hand out the session id as the cookie value
		if(index==25){
			String cookieStr=HttpContext.get_Current().get_Request().request.getHeader(GetKnownRequestHeaderName(index));
			if(cookieStr== null)
				return (new String("JSESSIONID=")).concat(String.valueOf(String.valueOf(HttpContext.get_Current().get_Request().request.getSession(true).getId())));
		}
        return HttpContext.get_Current().get_Request().request.getHeader(GetKnownRequestHeaderName(index));
    }

    /**
     * Returns -1 for names that were never defined. The Hashtable matches keys with equals, so the
     * lookup is case-sensitive: "content-type" does not find "Content-Type".
     */
    public static int GetKnownRequestHeaderIndex(String header)
    {
        Object obj=s_requestHeadersLoookupTable.get(header);
        if(obj!=null){
        	// The table stores Integer values, and they are read back by parsing their text form.
        	return Integer.valueOf(obj.toString());
        }
        else return -1;
    }

    public static String GetKnownRequestHeaderName(int index)
    {
        // Valid indexes are 0 to 40. Any other index throws ArrayIndexOutOfBoundsException.
        return HttpWorkerRequest.s_requestHeaderNames[index];
    }

    public static int GetKnownResponseHeaderIndex(String header)
    {
        Object obj=s_responseHeadersLoookupTable.get(header);
        if(obj!=null){
        	// Same lookup as for requests, but against the response table, whose indexes run from
        	// 0 to 29.
        	return Integer.valueOf(obj.toString());
        }
        else return -1;
    }

    public static String GetKnownResponseHeaderName(int index)
    {
        return s_responseHeaderNames[index];
    }

    public String GetLocalAddress()
    {
        return null;
    }

    public int GetLocalPort()
    {
        return 0;
    }

    public String GetPathInfo()
    {
        return "";
    }

    public byte[] GetPreloadedEntityBody()
    {
        return null;
    }

    public String GetProtocol()
    {
        // IsSecure returns false here, so the result is "http" unless IsSecure is overridden.
        return IsSecure() ? "https" : "http";
    }

    public String GetQueryString()
    {
        return null;
    }

    public byte[] GetQueryStringRawBytes()
    {
        return null;
    }

    public String GetRawUrl()
    {
        return null;
    }

    public String GetRemoteAddress()
    {
        return null;
    }

    /**
     * Falls back to the remote address, so the result is null unless GetRemoteAddress is
     * overridden.
     */
    public String GetRemoteName()
    {
        return GetRemoteAddress();
    }

    public int GetRemotePort()
    {
        return 0;
    }

    public int GetRequestReason()
    {
        return 0;
    }

    /**
     * Uses the local address as the server name.
     */
    public String GetServerName()
    {
        return GetLocalAddress();
    }

    public String GetServerVariable(String name)
    {
        return null;
    }

    public static String GetStatusDescription(int code)
    {
        // The row is chosen by hundreds and the column by the remainder. For 404, group 3 and
        // offset 4 give "Not Found"; for 207, group 1 and offset 7 give "Multi-Status".
        if(code >= 100 && code < 600)
        {
            int group = code / 100 - 1;
            int offset = code % 100;
            int length = s_HTTPStatusDescriptions[group].length;
            // Rows differ in length, so codes past the end of a row, such as 308 or 599, and codes
            // outside 100 to 599, all give "". Some slots inside a row are also "".
            if(offset < length)
                return s_HTTPStatusDescriptions[group][offset];
        }
        return "";
    }

    public String GetUnknownRequestHeader(String name)
    {
        return null;
    }

    public String[][] GetUnknownRequestHeaders()
    {
        return (String[][])null;
    }

    public String GetUriPath()
    {
        return null;
    }

    public long GetUrlContextID()
    {
        return 0L;
    }

    public IntPtr GetUserToken()
    {
        // Returns a zero handle rather than null.
        return IntPtr.op_Explicit_IntPtr(0);
    }

    public IntPtr GetVirtualPathToken()
    {
        return IntPtr.op_Explicit_IntPtr(0);
    }

    public boolean HasEntityBody()
    {
        return false;
    }

    public boolean HeadersSent()
    {
        // Reports that headers were already sent and the client is connected; these are fixed
        // answers, not checks.
        return true;
    }

    public boolean IsClientConnected()
    {
        return true;
    }

    public boolean IsEntireEntityBodyIsPreloaded()
    {
        return false;
    }

    public boolean IsSecure()
    {
        return false;
    }

    public String MapPath(String Path)
    {
        return null;
    }

    public String MapPath_IHttpMapPath(String Path)
    {
        // Bridges the IHttpMapPath interface method to MapPath, which returns null here.
        return MapPath(Path);
    }

    public int ReadEntityBody_U0(byte buffer[], int size)
    {
        return 0;
    }

    public void SendCalculatedContentLength(int contentLength)
    {
    }

    public void SendKnownResponseHeader(int index, String value)
    {
    }

    public void SendResponseFromFile(String filename, long offset, long length)
    {
    }

    public void SendResponseFromFile(IntPtr handle, long offset, long length)
    {
    }

    public void SendResponseFromMemory_U0(byte data[], int length)
    {
    }

    public void SendResponseFromMemory(IntPtr data, int length)
    {
    }

    public void SendStatus(int statusCode, String statusDescription)
    {
    }

    public void SendUnknownResponseHeader(String name, String value)
    {
    }

    public String toString()
    {
        return "system.Web.HttpWorkerRequest";
    }

    /**
     * Writes the name into the header array and its index into the lookup table, for the request
     * space, the response space or both. A later call with the same index overwrites the array
     * slot.
     */
    public static void DefineHeader(boolean isRequest, boolean isResponse, int index, String name)
    {
        try
        {
            if(isRequest)
            {
               s_requestHeaderNames[index]=name;
                HttpWorkerRequest.s_requestHeadersLoookupTable.put(name, new Integer(index));
            }
            if(isResponse)
            {
                s_responseHeaderNames[index]=name;
                s_responseHeadersLoookupTable.put(name, new Integer(index));
            }
        }
        catch(Exception e)
        {
            // Failures such as an out-of-range index are printed and swallowed, so the static
            // initializer keeps going.
            e.printStackTrace();
        }
    }

    public byte[] GetClientCertificateBinaryIssuer() {
        return new byte[0];
    }
    public int GetClientCertificateEncoding()
    {
         return 0;
    }
    public byte[] GetClientCertificatePublicKey()
    {
         return new byte[0];
    }
    public DateTime GetClientCertificateValidFrom()
    {
         // Both validity bounds return the current time at each call, so the window they describe
         // is empty.
         return DateTime.get_Now();
    }
    public DateTime GetClientCertificateValidUntil()
    {
         return DateTime.get_Now();
    }

    /**
     * Indexes for known headers. The request and response spaces overlap in numbering, so 20 is
     * Accept in requests but Accept-Ranges in responses, and 25 is Cookie versus Retry-After.
     */
    public static final int HeaderConnection = 1;
    public static final int HeaderKeepAlive = 3;
    public static final int HeaderContentLength = 11;
    public static final int HeaderContentType = 12;
    public static final int HeaderTe = 38;
    public static final int HeaderContentEncoding = 13;
    public static final int HeaderContentLanguage = 14;
    public static final int HeaderContentLocation = 15;
    public static final int HeaderContentMd5 = 16;
    public static final int HeaderContentRange = 17;
    public static final int HeaderExpires = 18;
    public static final int HeaderLastModified = 19;
    public static final int HeaderAccept = 20;
    public static final int HeaderAcceptCharset = 21;
    public static final int HeaderAcceptEncoding = 22;
    public static final int HeaderAcceptLanguage = 23;
    public static final int HeaderAcceptRanges = 20;
    public static final int HeaderAge = 21;
    public static final int HeaderAllow = 10;
    public static final int HeaderAuthorization = 24;
    public static final int HeaderCacheControl = 0;
    public static final int HeaderCookie = 25;
    public static final int HeaderDate = 2;
    public static final int HeaderEtag = 22;
    public static final int HeaderExpect = 26;
    public static final int HeaderFrom = 27;
    public static final int HeaderHost = 28;
    public static final int HeaderIfMatch = 29;
    public static final int HeaderIfModifiedSince = 30;
    public static final int HeaderIfNoneMatch = 31;
    public static final int HeaderIfRange = 32;
    public static final int HeaderIfUnmodifiedSince = 33;
    public static final int HeaderLocation = 23;
    public static final int HeaderMaxForwards = 34;
    public static final int HeaderPragma = 4;
    public static final int HeaderProxyAuthenticate = 24;
    public static final int HeaderProxyAuthorization = 35;
    public static final int HeaderRange = 37;
    public static final int HeaderReferer = 36;
    public static final int HeaderRetryAfter = 25;
    public static final int HeaderServer = 26;
    public static final int HeaderSetCookie = 27;
    public static final int HeaderTrailer = 5;
    public static final int HeaderTransferEncoding = 6;
    public static final int HeaderUpgrade = 7;
    public static final int HeaderUserAgent = 39;
    public static final int HeaderVary = 28;
    public static final int HeaderVia = 8;
    public static final int HeaderWarning = 9;
    public static final int HeaderWwwAuthenticate = 29;
    /**
     * SOAPAction is defined at request index 40, which is why the request name array has 41 slots.
     */
    public static final int RequestHeaderMaximum = 40;
    public static final int ResponseHeaderMaximum = 30;
    /**
     * ReasonDefault and ReasonResponseCacheMiss share the value 0, which is what GetRequestReason
     * returns.
     */
    public static final int ReasonCachePolicy = 2;
    public static final int ReasonCacheSecurity = 3;
    public static final int ReasonClientDisconnect = 4;
    public static final int ReasonDefault = 0;
    public static final int ReasonFileHandleCacheMiss = 1;
    public static final int ReasonResponseCacheMiss = 0;
    /**
     * Built once in the static initializer and only read afterwards by the GetKnown*Header*
     * lookups.
     */
    private static Hashtable s_requestHeadersLoookupTable;
    private static Hashtable s_responseHeadersLoookupTable;
    private static String s_requestHeaderNames[];
    private static String s_responseHeaderNames[];
    /**
     * One row per status class, 1xx to 5xx, with each position equal to the code modulo 100. Empty
     * strings fill codes that have no description.
     */
    private static String s_HTTPStatusDescriptions[][]=
    {
        new String[] {
    		"Continue", "Switching Protocols", "Processing"
        }, new String[] {
            "OK", "Created", "Accepted", "Non-Authoritative Information", "No Content", "Reset Content", "Partial Content", "Multi-Status"
        }, new String[] {
            "Multiple Choices", "Moved Permanently", "Found", "See Other", "Not Modified", "Use Proxy", "", "Temporary Redirect"
        }, new String[] {
            "Bad Request", "Unauthorized", "Payment Required", "Forbidden", "Not Found", "Method Not Allowed", "Not Acceptable", "Proxy Authentication Required", 
            "Request Timeout", "Conflict", "Gone", "Length Required", "Precondition Failed", "Request Entity Too Large", "Request-URI Too Long", "Unsupported Media Type", 
            "Requested Range Not Satisfiable", "Expectation Failed", "", "", "", "", "Unprocessable Entity", "Locked", "Failed Dependency"
        }, new String[] {
            "Internal Server Error", "Not Implemented", "Bad Gateway", "Service Unavailable", "Gateway Timeout", "Http Version Not Supported", "", "Insufficient Storage"
        }
    };
  
      public static final String AN_iNET = "system.web";

    static 
    {
         // The arrays and tables must exist before the DefineHeader calls below, because
         // DefineHeader writes into them.
         s_requestHeaderNames=new String[41];
         s_requestHeadersLoookupTable=new Hashtable();
         s_responseHeaderNames=new String[30];
         s_responseHeadersLoookupTable=new Hashtable();
        // Indexes 0 to 20 are defined for both requests and responses.
        DefineHeader(true, true, 0, "Cache-Control");
        DefineHeader(true, true, 1, "Connection");
        DefineHeader(true, true, 2, "Date");
        DefineHeader(true, true, 3, "Keep-Alive");
        DefineHeader(true, true, 4, "Pragma");
        DefineHeader(true, true, 5, "Trailer");
        DefineHeader(true, true, 6, "Transfer-Encoding");
        DefineHeader(true, true, 7, "Upgrade");
        DefineHeader(true, true, 8, "Via");
        DefineHeader(true, true, 9, "Warning");
        DefineHeader(true, true, 10, "Allow");
        DefineHeader(true, true, 11, "Content-Length");
        DefineHeader(true, true, 12, "Content-Type");
        DefineHeader(true, true, 13, "Content-Encoding");
        DefineHeader(true, true, 14, "Content-Language");
        DefineHeader(true, true, 15, "Content-Location");
        DefineHeader(true, true, 16, "Content-MD5");
        DefineHeader(true, true, 17, "Content-Range");
        DefineHeader(true, true, 18, "Expires");
        DefineHeader(true, true, 19, "Last-Modified");
        DefineHeader(true, true, 20, "Accept");
        // From index 21 on, headers are request-only, up to SOAPAction at 40.
        DefineHeader(true, false, 21, "Accept-Charset");
        DefineHeader(true, false, 22, "Accept-Encoding");
        DefineHeader(true, false, 23, "Accept-Language");
        DefineHeader(true, false, 24, "Authorization");
        DefineHeader(true, false, 25, "Cookie");
        DefineHeader(true, false, 26, "Expect");
        DefineHeader(true, false, 27, "From");
        DefineHeader(true, false, 28, "Host");
        DefineHeader(true, false, 29, "If-Match");
        DefineHeader(true, false, 30, "If-Modified-Since");
        DefineHeader(true, false, 31, "If-None-Match");
        DefineHeader(true, false, 32, "If-Range");
        DefineHeader(true, false, 33, "If-Unmodified-Since");
        DefineHeader(true, false, 34, "Max-Forwards");
        DefineHeader(true, false, 35, "Proxy-Authorization");
        DefineHeader(true, false, 36, "Referer");
        DefineHeader(true, false, 37, "Range");
        DefineHeader(true, false, 38, "TE");
        DefineHeader(true, false, 39, "User-Agent");
        DefineHeader(true, false, 40, "SOAPAction");
        // Response-only headers take indexes 20 to 29, reusing numbers that are request-only
        // headers in the other space.
        DefineHeader(false, true, 20, "Accept-Ranges");
        DefineHeader(false, true, 21, "Age");
        DefineHeader(false, true, 22, "ETag");
        DefineHeader(false, true, 23, "Location");
        DefineHeader(false, true, 24, "Proxy-Authenticate");
        DefineHeader(false, true, 25, "Retry-After");
        DefineHeader(false, true, 26, "Server");
        DefineHeader(false, true, 27, "Set-Cookie");
        DefineHeader(false, true, 28, "Vary");
        DefineHeader(false, true, 29, "WWW-Authenticate");
        
    }
}
