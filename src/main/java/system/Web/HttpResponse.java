/*
 * Builds the HTTP response for a request hosted in a servlet container. Status, headers, cookies,
 * cache settings and body text are kept in fields and in an HttpWriter buffer, then pushed to the
 * HttpServletResponse when the response is flushed. Flush(boolean) writes headers once through
 * WriteHeaders, which gets its list from GenerateResponseHeaders, and then sends the buffer. Once
 * myHeadersWritten is set, the setters for status, content type, charset, headers and cookies
 * throw. Writes go through myWriter, normally the HttpWriter; if it is swapped for another
 * TextWriter, the buffer-based features are refused or do nothing.
 */
package system.Web;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Collections.arrayList;
import system.DateTime;
import system.Globalization.NumberFormatInfo;
import system.HttpRedirectEndError;
import system.IO.FileAccess;
import system.IO.FileMode;
import system.IO.FileShare;
import system.IO.FileStream;
import system.IO.Stream;
import system.IO.TextWriter;
import system.Int32;
import system.IntPtr;
import system.Objectpeer;
import system.Text.Encoder;
import system.Text.Encoding;
import system.TimeSpan;
import system.Web.Caching.CacheDependency;
import system.Web.Configuration.GlobalizationConfig;
import system.Web.Configuration.HttpConfigurationRecord;
import system.Web.Configuration.HttpConfigurationSystem;
import system.Web.Hosting.ISAPIWorkerRequest;
import system.Web.Util.UrlPath;
import system.exception;
import system.string;

public class HttpResponse extends Objectpeer
{
	/**
	 * The servlet response that WriteHeaders, Flush and End act on. It is taken from an
	 * ISAPIWorkerRequest in the worker-request constructor, or set through setResponse. While it
	 * is null, WriteHeaders returns without writing anything.
	 */
	public HttpServletResponse res = null;
	private String statusDescription = null;
    private int statusCode = 0;
	/**
	 * Guards Flush(boolean) against re-entry: an event handler that flushes again during a flush
	 * reaches a call that does nothing, because the flag stays set until the outer call's finally
	 * block.
	 */
	private boolean myFlushing = false;

    /**
     * Creates the HttpWriter first, so every Write lands in its buffer. No context is set, so
     * get_Request returns null and file names are not mapped.
     */
    public HttpResponse()
    {
       InitResponseWriter();
        myStatusCode = 200;
        myBufferOutput = true;
        myContentType = "text/html";
	}

	 /**
	  * Status 200, buffering and "text/html" are the same defaults that ClearHeaders restores
	  * later.
	  */
	 protected HttpResponse(HttpContext context)
    {
        myContext = context;
        myStatusCode = 200;
        myBufferOutput = true;
        myContentType = "text/html";
        InitResponseWriter();
    }
     /**
      * This constructor does not call InitResponseWriter, so myHttpWriter and myWriter stay null
      * until that method runs. Until then get_UsingHttpWriter is false and the Write methods have
      * no writer.
      */
     protected HttpResponse(HttpWorkerRequest wr, HttpContext context)
    {
        myStatusCode = 200;
        myBufferOutput = true;
        myContentType = "text/html";
		myWr=wr;
		if(wr instanceof ISAPIWorkerRequest){
			res = ((ISAPIWorkerRequest)wr).servletResponse;
		}
		myContext=context;
    }

	/**
	 * Output goes straight to the given writer. With no HttpWriter, IsBuffered is false, Clear and
	 * get_Filter do nothing useful, and get_OutputStream and set_Filter throw.
	 */
	public HttpResponse(TextWriter writer)
    {
        myStatusCode = 200;
        myBufferOutput = true;
        myContentType = "text/html";
		myWr = null;
        myHttpWriter = null;
        myWriter = writer;
    }  
	 /**
	  * Cache keys and file names collected for output caching; GetCacheDependency chains the two
	  * lists into one CacheDependency.
	  */
	 private ResponseDependencyList myCacheItemDependencyList = new ResponseDependencyList();
    private ResponseDependencyList myFileDependencyList = new ResponseDependencyList();
    private int flushedNo = 0;

    /**
     * Toggled through set_BufferOutput, which tells the HttpWriter only when the value actually
     * changes.
     */
    private boolean myBufferOutput;
    private boolean myCacheControlHeaderAdded;
    /**
     * Cache-related headers from AppendHeader. GenerateResponseHeaders sends them only when the
     * cache policy has not been modified.
     */
    private ArrayList myCacheHeaders;
    private HttpCachePolicy myCachePolicy;
    private String myCacheControl;
    private boolean myClientDisconnected;
    private boolean myCompleted;
    private int myContentLength;
    public HttpContext myContext;
    private boolean myCustomCharSet;
    /**
     * Headers in the order they were appended; they are the first entries GenerateResponseHeaders
     * puts in its list.
     */
    private ArrayList myCustomHeaders;
    private Encoder myEncoder;
    private Encoding myEncoding;
    private DateTime myExpiresAbsolute;
    /**
     * Together with myExpiresInMinutesSet, this lets the first expiry always be stored, while
     * later values are stored only if they are earlier.
     */
    private boolean myExpiresAbsoluteSet;
    private int myExpiresInMinutes;
    private boolean myExpiresInMinutesSet;
    /**
     * Set by Flush once headers go out. From then on status, content type, charset, header and
     * cookie setters throw, and IsBuffered returns false.
     */
    private boolean myHeadersWritten;
    private HttpWriter myHttpWriter;
    private int myStatusCode;
    private String myStatusDescription;
    private boolean mySuppressContent;
    private boolean mySuppressHeaders;
	private boolean myTransferEncodingSet;
	HttpWorkerRequest myWr; 
	private TextWriter myWriter;
	private  ServletOutputStream _ServletOutputStream;
    public static  final String AN_iNET = "system.web";
    private String myRedirectLocation = null;
	
	private boolean mySuppressContentSet;
    private HttpCookieCollection myCookies;
    private boolean myFilteringCompleted;
    /**
     * Path segment that ApplyAppPathModifier inserts right after the application path;
     * SetAppPathModifier rejects values with a leading or trailing slash.
     */
    private String myAppPathModifier;
   

    public void setResponse(HttpServletResponse response){
		res = response;
	}

	public HttpServletResponse getResponse(){		
		return res;
	}


   private void getWriter(){
	    if (_ServletOutputStream == null){						
			try{	
		_ServletOutputStream = res.getOutputStream();
	    }catch(Exception exp){
			exp.printStackTrace();
		}	
		}	   
   
	}

/**
 * The second argument passed to the dependency list is the parameter name.
 */
public void AddFileDependencies(arrayList filenames)
    {
        myFileDependencyList.AddDependencies(filenames, "filenames");
    }

	public void AddFileDependency(String filename)
    {
        myFileDependencyList.AddDependency(filename, "filename");
    }

	public void AddHeader(String name, String value)
    {
        AppendHeader(name, value);
    }
	/**
	 * A header whose name has a known index is routed by that index. Some indexes are stored in
	 * fields and sent again by GenerateResponseHeaders; others go to the cache-header list or the
	 * custom-header list.
	 */
	public void AppendHeader(String name, String value)
    {

        // No header can be added once Flush has written the headers.
        if (myHeadersWritten)
        {
            throw new HttpException("Cannot_append_header_after_headers_sent");
        }
         // For a name with no known index, the index is negative and the default branch keeps the
         // header under its own name.
         int index = HttpWorkerRequest.GetKnownResponseHeaderIndex(name);
        switch (index)
        {
            // The value is stored and re-emitted later under index 11 only if it is above zero. A
            // non-numeric value makes Int32.Parse fail before anything is stored.
            case 11:
                myContentLength = Int32.Parse(value);
                return;

            // Only stored here. GenerateResponseHeaders adds it under index 23, and Flush also
            // uses it for sendRedirect.
            case 23:
                myRedirectLocation = value;
                return;

            // These indexes skip the custom list and go into myCacheHeaders, so a modified cache
            // policy replaces them.
            case 18:
            case 19:
            case 22:
            case 28:
                break;

            // Stored in myContentType, so set_ContentType and this header share one value, and
            // GenerateResponseHeaders may add a charset to it.
            case 12:
                myContentType = value;
                return;

            // Marks that a cache-control header exists, so GenerateResponseHeaders does not add
            // its default "private" value.
            case 0:
                myCacheControlHeaderAdded = true;
                break;

            case 6:
                myTransferEncodingSet = true;
                // falls through: the header is still sent as a custom header
            default:
                HttpResponseHeader h;
                if (index >= 0)
                {
                    h = new HttpResponseHeader(index, value);
                }
                else
                {
                    h = new HttpResponseHeader(name, value);
                }
                AppendHeader(h);
                return;
        }
        if (myCacheHeaders == null)
        {
            myCacheHeaders = new ArrayList();
        }
        myCacheHeaders.add(new HttpResponseHeader(index, value));
    }

	public void AppendToLog(String param)
    {
    }

	/**
	 * Inserts myAppPathModifier after the application path. Example with application path "/app"
	 * and modifier "mod": "/app/page.aspx" gives path "/app/" (length 5), the first 5 characters
	 * match, and the result is "/app/mod/page.aspx". "/app" has length 4 == 5-1, so lenCheck trims
	 * the compare length to 4, appends '/', and returns "/app/mod/".
	 */
	public String ApplyAppPathModifier(String virtualPath)
    {
        if (virtualPath == null)
        {
            return null;
        }
        // Relative paths are resolved against the request's base directory first, so the prefix
        // check below sees a rooted path.
        if (UrlPath.IsRelativeUrl(virtualPath))
        {
            virtualPath = UrlPath.Combine(get_Request().get_BaseDir(), virtualPath);
        }
        else
        {
            // A path that is neither relative nor rooted, such as one UrlPath treats as a full
            // URL, is returned unchanged.
            if (!UrlPath.IsRooted(virtualPath))
            {
                return virtualPath;
            }
            virtualPath = UrlPath.Reduce(virtualPath);
        }
        // A path that already holds the modifier is left alone, so applying it twice does not
        // insert the segment twice.
        if ((myAppPathModifier == null) || (virtualPath.indexOf(myAppPathModifier) >= 0))
        {
            return virtualPath;
        }
        String path = get_Request().get_ApplicationPath();
        if (path.charAt(path.length() - 1) != '/')
        {
            path = path + '/';
        }
        int lengthOfPath = path.length();
        // Handles a path equal to the application path without its trailing slash, such as "/app"
        // against "/app/".
        boolean lenCheck = virtualPath.length() == (lengthOfPath - 1);
        if (lenCheck)
        {
            lengthOfPath--;
        }
        if (virtualPath.length() < lengthOfPath)
        {
            return virtualPath;
        }
        // Case-insensitive prefix compare. Paths outside the application are returned unchanged.
        if (string.Compare(virtualPath, 0, path, 0, lengthOfPath, true) != 0)
        {
            return virtualPath;
        }
        if (lenCheck)
        {
            virtualPath = virtualPath + '/';
        }
        if (virtualPath.length() == path.length())
        {
            return (virtualPath.substring(0, path.length()) + myAppPathModifier + "/");
        }
        return (virtualPath.substring(0, path.length()) + myAppPathModifier + "/" + virtualPath.substring(path.length()));
    }
	/**
	 * Goes through get_OutputStream, so this throws HttpException when the HttpWriter is not the
	 * active writer.
	 */
	public void BinaryWrite_U0(byte[] buffer)
    {
		get_OutputStream().Write_U0(buffer, 0, buffer.length);
    }

	/**
	 * Only the body buffer is cleared; headers, status and cookies stay as they are.
	 */
	public void Clear()
    {
        if (get_UsingHttpWriter())
        {
            myHttpWriter.ClearBuffers();
        }
    }

	public void ClearContent()
    {
        Clear();
    }

	/**
	 * Restores the constructor defaults and drops every header, cookie and cache setting. Cookies
	 * are reset on both the response and the request so that both views agree.
	 */
	public void ClearHeaders()
    {
        if (myHeadersWritten)
        {
            throw new HttpException("Cannot_clear_headers_after_headers_sent");
        }
        myStatusCode = 200;
        myStatusDescription = null;
        myContentType = "text/html";
        myCharSet = null;
        myCustomCharSet = false;
        myContentLength = 0;
        myRedirectLocation = null;
        myCustomHeaders = null;
        myTransferEncodingSet = false;
        if (myCookies != null)
        {
            // Resets both the response cookie collection and the request's cookie view.
            myCookies.Reset_HttpCookieCollection();
            get_Request().ResetCookies();
        }
        if (myCachePolicy != null)
        {
            myCachePolicy.Reset();
        }
        myCacheControlHeaderAdded = false;
        if (myCacheHeaders != null)
        {
            myCacheHeaders.clear();
        }
        mySuppressHeaders = false;
        mySuppressContent = false;
        mySuppressContentSet = false;
        myExpiresInMinutes = 0;
        myExpiresInMinutesSet = false;
        myExpiresAbsolute = DateTime.MinValue;
        myExpiresAbsoluteSet = false;
        myCacheControl = null;
    }

	/**
	 * Closes the connection at most once, and only for an uncompleted response that has a worker
	 * request. It then always throws HttpRedirectEndError to unwind request processing.
	 */
	public void Close()
    {
        if (!myClientDisconnected && (!myCompleted && (myWr != null)))
        {
            myWr.CloseConnection();
            myClientDisconnected = true;
        }
        throw new HttpRedirectEndError();
    }

	/**
	 * With throwit, the finally block throws HttpRedirectEndError on every path. This replaces
	 * both the early return after an internal error and any exception from the steps above, such
	 * as Flush failing on a completed response.
	 */
	public void End(boolean throwit)
    {
        try
        {
            // When the context is flagged with an internal error, the client gets status 500 and
            // none of the end-request events or flushing run.
            boolean internalError = myContext.inetInternalError;
            if (internalError)
            {		
				try {
					res.sendError(500); }
				catch (IOException ie){
					ie.printStackTrace();
				}
                 return;
                
            }
            
            HttpApplication app = myContext.get_ApplicationInstance();
            app.RaiseOnEndRequest();
            // Raising EndRequest before Flush lets handlers still change headers or the body
            // before they are sent.
            Flush();
            if ((myContext != null) && (myContext.get_ApplicationInstance() != null))
            {
                myContext.get_ApplicationInstance().CompleteRequest();
            }
        }
        finally
        {
            if (throwit)
            {
                throw new HttpRedirectEndError();
            }
        }
    }
	public void End()
    {
        End(true);
    }

	/**
	 * Public flush, which is never final: headers go out only the first time, and the buffer is
	 * cleared after each send, so the next flush sends only new output.
	 */
	public void Flush()
    {
        if (myCompleted)
        {
            throw new HttpException("Cannot_flush_completed_response");
        }
        Flush(false);
    }

	/**
	 * Sent as a custom header named "PICS-Label", because that name goes to the default branch of
	 * AppendHeader.
	 */
	public void Pics(String value)
    {
        if (value == null)
        {
            throw new ArgumentNullException();
        }
		 AppendHeader("PICS-Label", value);
    }
	
	/**
	 * Only sets myRedirectLocation. The redirect itself is sent by Flush through sendRedirect when
	 * headers are first written. With endResponse, the request is completed and End() throws
	 * HttpRedirectEndError.
	 */
	public void Redirect(String url, boolean endResponse)
    {
        if (url == null)
        {
            throw new ArgumentNullException();
        }
		
		
        // "~/x" becomes "/x", is combined with the base directory, and is then prefixed with the
        // application path.
        if (url.startsWith("~/"))
        {
            String baseDir = myContext.get_Request().get_BaseDir();
            url = UrlPath.Combine(baseDir, url.substring(1));
            url = myContext.get_Request().get_ApplicationPath() + url;
        }
        else if (((url.length() < 7) || (url.substring(0, 7).compareToIgnoreCase("http://") != 0)) && ((url.length() < 8) || url.substring(0, 8).compareToIgnoreCase("https://") != 0))
        {
            String baseDir = myContext.get_Request().get_BaseDir();
            url = UrlPath.Combine(baseDir, url);
        }
        myRedirectLocation = url;
        if (endResponse)
        {
			get_Context().get_ApplicationInstance().CompleteRequest();
            End();
        }
    }

	/**
	 * Each Write overload delegates to myWriter, which is the HttpWriter buffer unless
	 * SwitchWriter or the TextWriter constructor replaced it.
	 */
	public void Write(Object obj)
    {
        myWriter.Write(obj);
    }
	public void Write(String s)
    {
		myWriter.Write(s);
    }

	public void Write(char[] buffer, int index, int count)
    {
        myWriter.Write(buffer, index, count);
    }
	public void Write(char ch)
    {
         myWriter.Write(ch);
    }
	
	public void WriteFile(IntPtr fileHandle, long offset, long size)
    {	
    }

	/**
	 * A size of 0 writes nothing. A size of -1 is accepted by ValidateFileRange as "to the end of
	 * the file" and is passed on unchanged.
	 */
	public void WriteFile(String filename, long offset, long size)
    {
        
        if (size != ((long) 0))
        {
            filename = GetNormalizedFilename(filename);

            // Checks the range before any output is queued, so an invalid range throws before
            // anything reaches the buffer.
            ValidateFileRange(filename, offset, size);

            if (get_UsingHttpWriter())
            {
				myHttpWriter.WriteFile(filename, offset, size);
				
            }
            else
            {
				FileStream fileStream = null;
                try
                {
				// The stream is closed in finally even if writing throws.
				fileStream = new FileStream(filename, new FileMode(3), new FileAccess(1), new FileShare(1));
                    WriteFileInternal(fileStream, offset, size);
				}
				finally {
                    if (fileStream != null)
                    {
                        fileStream.Close();
                    }
                }
            }
        }
    }

	public void WriteFile(String filename)
    {
        if (filename == null)
        {
            throw new ArgumentNullException();
        }
        WriteFile(filename, false);
    }

	/**
	 * A file that does not exist is skipped without error, and nothing happens unless the
	 * HttpWriter is the active writer. The file length is cast to int.
	 */
	public void WriteFile(String filename, boolean readIntoMemory)
    {
		byte[] bytes=null;
		int i=0;
        filename = GetNormalizedFilename(filename);
		File f = new File(filename);

		if(!f.exists()){
			return;
		}
       
        if (get_UsingHttpWriter())
        {
			i = (int)f.length();
            if (i <= 0)
            {
                return;
            }
            // In-memory mode reads the whole file into one array and writes it to the buffer. Any
            // exception while reading or writing ends the call without reporting.
            if (readIntoMemory)
            {
			
                FileInputStream is = null;
                try
                {
				is = new FileInputStream(f);
				bytes = new byte[i];
				is.read(bytes, 0, i);
                    myHttpWriter.WriteBytes_U0(bytes, 0, i);
					is.close();
                }
				catch (Exception e)
                {
                    return;
                }
            }
            else
            {
                // Otherwise the HttpWriter receives the file name and the range from 0 to the file
                // length.
                myHttpWriter.WriteFile(filename, 0, i);
            }
         }
    }

	
	public boolean get_Buffer()
    {
        return get_BufferOutput();
    }
	public boolean get_BufferOutput()
    {
        return myBufferOutput;
    }
	/**
	 * Created on first use, so ClearHeaders and GenerateResponseHeaders treat a null policy as
	 * having no cache settings.
	 */
	public HttpCachePolicy get_Cache(){
		if (myCachePolicy == null)
        {
            myCachePolicy = new HttpCachePolicy();
        }
        return myCachePolicy;
	}
	public String get_CacheControl()
    {
        return myCacheControl;
    }
	/**
	 * When no charset has been set, it is taken from the content encoding's web name and cached.
	 * After set_Charset(null) the cached value is "", and no charset is added to the content type.
	 */
	public String get_Charset()
    {
        if (myCharSet == null)
        {
            myCharSet = get_ContentEncoding().get_WebName();
        }
        return myCharSet;
    }
	/**
	 * Resolved in order: an explicitly set encoding, then the response encoding from the
	 * "system.web/globalization" config section, then UTF-8. The result is cached in myEncoding.
	 */
	public Encoding get_ContentEncoding()
    {
        if (myEncoding != null)
        {
            return myEncoding;
        }
		 // cacheRecord is static, so the configuration is loaded once and then shared by all
		 // responses.
		 if (cacheRecord == null)
        {
            cacheRecord = HttpConfigurationSystem.GetComplete();
        }
        GlobalizationConfig glConfig = (GlobalizationConfig) cacheRecord.GetConfig("system.web/globalization");
        if (glConfig != null)
        {
            myEncoding = glConfig.get_ResponseEncoding();
        }
        
        if (myEncoding != null)
        {
            return myEncoding;
        }
        myEncoding = Encoding.get_UTF8();
        return myEncoding;

    }
	public String get_ContentType()
    {
        return myContentType;
    }
	public HttpCookieCollection get_Cookies()
    {
        if (myCookies == null)
        {
            myCookies = new HttpCookieCollection(this, false);
        }
        return myCookies;
    }
	public int get_Expires()
    {
        return myExpiresInMinutes;
    }
	/**
	 * Returns DateTime.MinValue while no absolute expiry is stored.
	 */
	public DateTime get_ExpiresAbsolute()
    {
		 if (myExpiresAbsolute == null)
        {
            return DateTime.MinValue;
        }
        return myExpiresAbsolute;

    }
	public Stream get_Filter()
    {
        if (get_UsingHttpWriter())
        {
            return myHttpWriter.GetCurrentFilter();
        }
        return null;
    }

	/**
	 * Disconnection is sticky: once the worker request reports the client gone, later calls return
	 * false without asking again. With no worker request, this returns true.
	 */
	public boolean get_IsClientConnected()
    {
        if (!myClientDisconnected)
        {
            if ((myWr != null) && !myWr.IsClientConnected())
            {
                myClientDisconnected = true;
                return false;
            }
            return true;
        }
        return false;
    }
	public TextWriter get_Output()
    {
        return myWriter;
    }
	public Stream get_OutputStream()
    {
        if (get_UsingHttpWriter())
        {
            return myHttpWriter.get_OutputStream();
        }
         throw new HttpException("OutputStream_NotAvail");
    }
	/**
	 * Joins code and description with one space; code 404 with description "Not Found" gives "404
	 * Not Found".
	 */
	public String get_Status()
    {
        int statusCode = get_StatusCode();
        return (new Int32(statusCode).ToString(NumberFormatInfo.get_InvariantInfo()) + " " + get_StatusDescription());
    }
	public int get_StatusCode()
    {
        return myStatusCode;
    }
	/**
	 * When no description has been set, it is looked up from the status code and cached.
	 * set_StatusCode clears the cache whenever the code changes.
	 */
	public String get_StatusDescription()
    {
        if (myStatusDescription == null)
        {
            myStatusDescription = HttpWorkerRequest.GetStatusDescription(myStatusCode);
        }
        return myStatusDescription;
    }
	public boolean get_SuppressContent()

    {
        return mySuppressContent;
    }
	public void set_Buffer(boolean value)
    {
        set_BufferOutput(value);
    }
	public void set_BufferOutput(boolean value)
    {
        if (myBufferOutput != value)
        {
            myBufferOutput = value;
            if (myHttpWriter != null)
            {
                myHttpWriter.UpdateResponseBuffering();
            }
        }
    }
	/**
	 * A null or empty value clears the stored text and sets the policy to NoCache. "private",
	 * "public" and "no-cache" (compared case-insensitively) are stored and mapped to the matching
	 * cacheability. Any other value throws.
	 */
	public void set_CacheControl(String value)
    {     
        if (value != null)
        {
            if (value.length() <= 0)
            {
                myCacheControl = null;
                get_Cache().SetCacheability(HttpCacheability.NoCache);
            }
            else if (value.compareToIgnoreCase("private") == 0)
            {
                myCacheControl = value;
                get_Cache().SetCacheability(HttpCacheability.Private);
            }
			else if (value.compareToIgnoreCase("public") == 0)
            {
                myCacheControl = value;
                get_Cache().SetCacheability(HttpCacheability.Public);
            }
			else if (value.compareToIgnoreCase("no-cache") == 0)
            {
                myCacheControl = value;
                get_Cache().SetCacheability(HttpCacheability.NoCache);
            }
            else
            {
				throw new ArgumentException("Invalid_value_for_CacheControl" + value);
            }
        }
        else
        {
            myCacheControl = null;
            get_Cache().SetCacheability(HttpCacheability.NoCache);
        }
    }


	/**
	 * A null value is stored as "". In both cases myCustomCharSet makes GenerateResponseHeaders
	 * try to add the charset to the content type.
	 */
	public void set_Charset(String value)
    {
        if (!myHeadersWritten)
        {
            if (value != null)
            {
                myCharSet = value;
            }
            else
            {
                myCharSet = "";
            }
            myCustomCharSet = true;
        }
        else
        {
			throw new HttpException("Cannot_set_content_type_after_headers_sent");
        }  
    }
	/**
	 * Changing the encoding drops the cached encoder, so get_ContentEncoder builds a new one, and
	 * tells the HttpWriter to re-encode. Setting an equal encoding changes nothing; null throws.
	 */
	public void set_ContentEncoding(Encoding value)
    {

        if (value != null)
        {
            if (myEncoding != null)
            {
                if (!myEncoding.Equals(value))
                {
                    myEncoding = value;
                    myEncoder = null;
                    if (myHttpWriter != null)
                    {
                        myHttpWriter.UpdateResponseEncoding();
                    }
                }
            }
            else
            {
                myEncoding = value;
                if (myHttpWriter != null)
                {
                    myHttpWriter.UpdateResponseEncoding();
                }
            }
        }
        else
        {
            throw new ArgumentException();
        }
    }

	public void set_ContentType(String value)
    {
        if (value == null)
        {
            throw new ArgumentNullException();
        }
        if (!myHeadersWritten)
        {
        myContentType = value;
        }
        else
        {
            throw new HttpException("Cannot_set_content_type_after_headers_sent");
        }
    }
	/**
	 * Only the first value or a smaller one is kept. Setting 10 and then 5 stores 5, and a later
	 * 20 is ignored. The cache expiry is the context timestamp plus that many minutes.
	 */
	public void set_Expires(int value)
    {
        if (!myExpiresInMinutesSet || (value < myExpiresInMinutes))
        {
            myExpiresInMinutes = value;
            myExpiresInMinutesSet = true;
            get_Cache().SetExpires(DateTime.op_Addition_DateTime(myContext.get_Timestamp(), new TimeSpan(0, myExpiresInMinutes, 0)));

        }


    }
	/**
	 * Same rule as set_Expires: the earliest absolute time wins.
	 */
	public void set_ExpiresAbsolute(DateTime value)
    {
        if (value == null)
        {
            throw new ArgumentNullException();
        }
        if (!myExpiresAbsoluteSet || DateTime.op_LessThan_Boolean(value, myExpiresAbsolute))
        {
            myExpiresAbsolute = value;
            myExpiresAbsoluteSet = true;
            get_Cache().SetExpires(myExpiresAbsolute);
        }
    }
	public void set_Filter(Stream value)
    {
        if (value == null)
        {
            throw new ArgumentNullException();
        }
        if (get_UsingHttpWriter())
        {
            myHttpWriter.InstallFilter(value);
        }
        else
        {
            throw new HttpException("Filtering_not_allowed");
        }
    }
	/**
	 * Splits at the first space: "404 Not Found" gives code 404 and description "Not Found". The
	 * code is set first because set_StatusCode clears the description when the code changes.
	 */
	public void set_Status(String value)
    {
        int statusCode = 200;
        String statusDescription = "OK";
        try
        {
            int index = value.indexOf(' ');
            statusCode = Int32.Parse(value.substring(0, index));
            statusDescription = value.substring(index + 1);
        }
        catch (exception e)
        {
            throw new HttpException("Invalid_status_string");
        }
        set_StatusCode(statusCode);
        set_StatusDescription(statusDescription);
    }
	/**
	 * An unchanged code keeps the current description; a new code clears it, so
	 * get_StatusDescription looks it up again.
	 */
	public void set_StatusCode(int value)
    {
        if (myHeadersWritten)
        {
			throw new HttpException("Cannot_set_status_after_headers_sent");
        }
        if (value != myStatusCode)
        {
            myStatusCode = value;
            myStatusDescription = null;
        }
    
    }
	public void set_StatusDescription(String value)
    {
        if (myHeadersWritten)
        {
            throw new HttpException("Cannot_set_status_after_headers_sent");
        }
        myStatusDescription = value;
    }
	/**
	 * mySuppressContentSet records that content suppression was set explicitly, whichever value
	 * was given.
	 */
	public void set_SuppressContent(boolean value)
    {
        mySuppressContent = value;
        mySuppressContentSet = true;
    }
	public void AddCacheItemDependencies(arrayList cacheKeys)
    {
        myCacheItemDependencyList.AddDependencies(cacheKeys, "cacheKeys");
    }
	public void AddCacheItemDependency(String cacheKey)
    {
        myCacheItemDependencyList.AddDependency(cacheKey, "cacheKey");
    }
	public String toString()
    {
        return "system.Web.HttpResponse";
    }
	public String[] GetCacheItemDependencies()
    {
        if (myCacheItemDependencyList != null)
        {
            return myCacheItemDependencyList.GetDependencies();
        }
        return null;
    }
	/**
	 * Keeps the headers in append order, so repeated names are all sent, in the same order.
	 */
	private void AppendHeader(HttpResponseHeader h)
    {
        if (myCustomHeaders == null)
        {
            myCustomHeaders = new ArrayList();
        }
        myCustomHeaders.add(h);

    }
	/**
	 * Throws once headers are written, because cookies are sent as headers.
	 */
	public void BeforeCookieCollectionChange()
    {
        if (myHeadersWritten)
        {
			throw new HttpException("Cannot_modify_cookies_after_headers_sent");
        }
    }
    /**
     * Headers are cleared only while they have not been sent, but the body buffer is always
     * cleared.
     */
    public void ClearAll()
    {
        if (!myHeadersWritten)
        {
            ClearHeaders();
        }
        Clear();
    }
	public void DisableFiltering()
    {
        myFilteringCompleted = true;
    }
	public void Dispose()
    {
        if (myHttpWriter != null)
        {
            myHttpWriter.Dispose();
        }
    }
	/**
	 * Runs the installed filter over the buffered output and then marks filtering as done.
	 */
	public void FilterOutput()
    {
        if (get_UsingHttpWriter())
        {
            myHttpWriter.Filter(true);
        }
        myFilteringCompleted = true;
    }
	public void FinalFlushAtTheEndOfRequestProcessing()
    {               
        Flush(true);
    }
	/**
	 * The first call sends headers, or only a redirect if a location is set, and then sends the
	 * buffer. A final flush keeps the buffer and sets myCompleted, after which Flush() throws.
	 * Exceptions are printed, not rethrown.
	 */
	private void Flush(boolean finalFlush)
    {       
        if (!myCompleted && !myFlushing)
        {
            myFlushing = true;
            try
            {
                if (!myHeadersWritten)
                {
                    // Pending chars are encoded first, so the content type names their charset.
                    myHttpWriter.GetBufferedLength();
                    WriteHeaders();
                    myHeadersWritten = true;
					// After a redirect, the return skips sending the body, but the finally block
					// still clears myFlushing and, on a final flush, sets myCompleted.
					if (myRedirectLocation != null)
                    {
                        res.sendRedirect(myRedirectLocation);
                        return;
                    }
				}

				get_Context().get_ApplicationInstance().RaiseOnPreSendRequestContent();
                myHttpWriter.Send(myWr);
                // A non-final flush clears the buffer so that bytes already sent are not sent
                // twice.
                if (!finalFlush)
                {
                    myHttpWriter.ClearBuffers();
                }
            }
            catch (Exception exp)
            {
                exp.printStackTrace();
            }
            finally
            {
                myFlushing = false;
                if (finalFlush)
                {
                    myCompleted = true;
                }
            }
        }
    }

	
	/**
	 * Order of the list: custom headers, redirect location, then (unless forCache) cookies and
	 * cache headers, then content type and content length. With forCache true, cookies and cache
	 * headers are left out, so a cached copy carries none of them.
	 */
	private ArrayList GenerateResponseHeaders(boolean forCache)
    {
        String contentType;
        ArrayList headers = new ArrayList();
        if (myCustomHeaders != null)
        {
            int count = myCustomHeaders.size();
            for (int i = 0; i < count; i++)
            {
                headers.add(myCustomHeaders.get(i));
            }
        }
        if (myRedirectLocation != null)
        {
            headers.add(new HttpResponseHeader(23, myRedirectLocation));
        }
        if (!forCache)
        {
            int count;
            if ((myCookies != null) && (myCookies.get_Count() > 0))
            {
                count = myCookies.get_Count();
                for (int i = 0; i < count; i++)
                {
                    headers.add(myCookies.Get(i).GetSetCookieHeader());
                }
            }
            if ((myCachePolicy != null) && myCachePolicy.IsModified())
            {
                myCachePolicy.GetHeaders(headers, this);
            }
            else
            {
                if (myCacheHeaders != null)
                {
                    headers.addAll(myCacheHeaders);
                }
                // When the cache policy is unmodified and no cache-control header was appended,
                // "private" is sent by default.
                if (!myCacheControlHeaderAdded)
                {
                    headers.add(new HttpResponseHeader(0, "private"));
                }
            }
        }
        // No content type is sent for status 204. A charset is added only if the type lacks
        // "charset=" and a charset was set or the writer used the response encoding; for example
        // "text/html" with charset "utf-8" becomes "text/html; charset=utf-8".
        if ((myStatusCode != 204) && (myContentType != null))
        {
            contentType = myContentType;
            if (contentType.indexOf("charset=") < 0)
            {
                if (myCustomCharSet || ((myHttpWriter != null) && myHttpWriter.get_ResponseEncodingUsed()))
                {
                    String charSet = get_Charset();
                    if (charSet.length() > 0)
                    {
                        contentType = contentType + "; charset=" + charSet;
                    }
                }
            }
            headers.add(new HttpResponseHeader(12, contentType));
        }
        // A content length of 0 or less, including the unset default, sends no header.
        if (myContentLength > 0)
        {
            String str = Integer.toString(myContentLength);
            headers.add(new HttpResponseHeader(11, str));
        }
        return headers;
    }


	
	public int GetBufferedLength()
    {
        if (myHttpWriter == null)
        {
            return 0;
        }
        return myHttpWriter.GetBufferedLength();
    }
	public String[] GetFileDependencies()
    {
        return myFileDependencyList.GetDependencies();

    }
	/**
	 * Maps virtual paths to physical ones through the request. Names longer than two characters
	 * that start with '\\' or have ':' as their second character, such as "C:\\data\\f.txt", are
	 * kept as given. Shorter names are always mapped. With no request, the name is returned
	 * unchanged.
	 */
	private String GetNormalizedFilename(String fn)
    {
        if (fn == null)
        {
            throw new ArgumentNullException();
        }
        if (get_Request() != null)
        {
            if (fn.length() > 2)
            {
                if ((fn.charAt(0) != '\\') && (fn.charAt(1) != ':'))
                {
                    fn = get_Request().MapPath(fn);
                }
            }
            else
            {
                fn = get_Request().MapPath(fn);
            }
        }
        return fn;
    }
	/**
	 * A header-free snapshot is taken with forCache set, so no cookies or cache-policy headers are
	 * kept in it. The content is taken first, so the content type names the charset that its
	 * text was encoded in.
	 */
	public HttpRawResponse GetSnapshot()
    {
        boolean boolFlag=false;
        // A snapshot needs the HttpWriter buffer and headers that have not yet been sent.
        if (!IsBuffered())
        {
			throw new HttpException("Cannot_get_snapshot_if_not_buffered");
        }
        HttpRawResponse httpRawResponse = new HttpRawResponse();
        if (!mySuppressContent)
        {
            httpRawResponse.set_Buffers(myHttpWriter.GetSnapshot(boolFlag));
            httpRawResponse.set_HasSubstBlocks(boolFlag);
			
        }
        if (!mySuppressHeaders)
        {
            httpRawResponse.set_StatusCode(myStatusCode);
            // Taken from the field, not the getter, so the description is null in the snapshot if
            // it was never set or looked up.
            httpRawResponse.set_StatusDescription(myStatusDescription);
			httpRawResponse.set_Headers(GenerateResponseHeaders(true));
        }
        return httpRawResponse;
    }
	/**
	 * Does nothing if a writer already exists. It also points myWriter at the new HttpWriter, so
	 * get_UsingHttpWriter becomes true.
	 */
	public void InitResponseWriter()
    {
        if (myHttpWriter == null)
        {
            myHttpWriter = new HttpWriter(this);
            myWriter = myHttpWriter;
        }
    }
	public boolean IsBuffered()
    {
        if (!myHeadersWritten)
        {
            return get_UsingHttpWriter();
        }
        return false;
    }
	/**
	 * Keeps the request's cookie view in step with a cookie appended to the response.
	 */
	public void OnCookieAdd(HttpCookie cookie)
    {
        if (cookie == null)
        {
            throw new ArgumentNullException();
        }
        get_Request().AddResponseCookie(cookie);
    }
	public void OnCookieCollectionChange()
    {
        get_Request().ResetCookies();
    }
	public void Redirect(String url)
    {
        Redirect(url, true);
    }

	/**
	 * Returns false for a null URL, after headers are sent, or when the request already carries
	 * aspxerrorpath, so an error page that fails is not redirected again. Example: "/err.aspx" for
	 * request path "/app/a.aspx" becomes "/err.aspx?aspxerrorpath=/app/a.aspx".
	 */
	public boolean RedirectToErrorPage(String url)
    {
	
		boolean result = false;
        try
        {
				if (url == null)
				{
				return false;
				}
				if (myHeadersWritten)
				{
				return false;
				}
				if (get_Request().get_QueryString().get_Item("aspxerrorpath") != null)
				{
				return false;
				}
				if (url.indexOf('?') < 0)
				{
				url = url + "?aspxerrorpath=" + get_Request().get_Path();
				}
			
				// Only records the location and does not end the response, so the caller's
				// processing continues. Any exception here makes the method return false.
				Redirect(url, false);
				return true;
				
        }
        catch (Exception ex)
        {
            return false;
        }
		
    }

	/**
	 * Does nothing after completion. Where custom errors are on for the request and name a
	 * redirect for the error's status code, the client is sent there. Otherwise it discards all
	 * buffered output and writes a full error page in its place. All exception and application
	 * text goes through htmlEncode.
	 */
	public void ReportRuntimeError(exception e, boolean canThrow)
    {
        if (myCompleted)
        {
            return;
        }
        CustomErrors customErrors = CustomErrors.GetSettings(myContext, canThrow);
        if (customErrors.CustomErrorsEnabled(get_Request())
                && RedirectToErrorPage(customErrors.GetRedirectString(HttpException.GetHttpCodeForException(e))))
        {
            return;
        }
        // Discards the page output and, when still possible, the headers, so the error page is the
        // only body sent.
        ClearAll();
        if (!myHeadersWritten)
        {
            // The status is changed only while headers have not been sent; otherwise the page goes
            // out under the status already sent.
            set_StatusCode(HttpException.GetHttpCodeForException(e));
        }
        Write("<html>\n" +
            "	<head>\n" +
            "		<title>"+htmlEncode(e.getMessage()));
            Write("</title>\r\n");

            Write( "        <style>\r\n");
            Write( "        \tbody {font-family:\"Verdana\";font-weight:normal;font-size: .7em;" +
                "color:black;} \r\n");
            Write( "        \tp {font-family:\"Verdana\";font-weight:normal;" +
                "color:black;margin-top: -5px}\r\n");
            Write( "        \tb {font-family:\"Verdana\";font-weight:bold;color:black;margin-top: -5px}" +
                "\r\n");
            Write( "        \tH1 { font-family:\"Verdana\";font-weight:normal;font-size:18pt;color:" +
                "red }\r\n");
            Write( "        \tH2 { font-family:\"Verdana\";font-weight:normal;font-size:14pt;color:" +
                "maroon }\r\n");
            Write( "        \tpre {font-family:\"Lucida Console\";font-size: .9em}\r\n");
            Write( "        \t.marker {font-weight: bold; color: black;text-decoration: none;}" +
                "\r\n");
            Write( "        \t.version {color: gray;}\r\n");
            Write( "        \t.error {margin-bottom: 10px;}\r\n");
            Write( "        \t.expandable { text-decoration:underline; font-weight:bold; color:n" +
                "avy; cursor:hand; }\r\n");
            Write( "        </style>\r\n");

            Write( "    </head>\r\n\r\n");

            Write( "            <span><H1>Server Error in '/");
			// The application name comes from the servlet context and is HTML-encoded before it is
			// written.
			String appName = myContext.get_ApplicationInstance().getServletContext().getServletContextName();
			Write(htmlEncode(appName));
            Write( "' Application."+
                "<hr width=100% size=1 color=silver></H1>\n" +
                "\n" +
                "\t\t");

            Write( "<h2> <i>");
            Write(htmlEncode(e.get_Message()));
            Write( "</i> </h2></span>\n" +
                "\n");
             
            Write( "            <font face=\"Arial, Helvetica, Geneva, SunSans-Regular, sans-seri" +
                "f \">\r\n"+
                "\r\n");

			Write( "<b>Description:</b> ");
			Write( "An unhandled exception occurred during the execution of the current web request. Please review the stack trace for more information about the error and where it originated in the code. \n");
		 
            Write( "<br><br><b>Exception Details:</b> ");
			Write(htmlEncode(e.getClass().getName())+": "+htmlEncode(e.get_Message())+"<br>\n");
            Write( "<br><b>Stack Trace:</b> <br>");
            outputStackTrace(e);

            Write( "            </font>\r\n"+
                "\r\n");

        Write( "\t</body>\n" +
            "</html>");

    }

	private void outputStackTrace(exception exc)
    {
        // Output the exception inside an explicit <pre> block.
        Write( "<table width=100% bgcolor=\"#ffffcc\">\n" +
            "\t\t<tr>" +
            "\t\t\t<td>" +
            "\t\t\t\t<code><pre>");

			Write( "    "); 
			// Writes the exception's string form, HTML-encoded, inside the preformatted block.
			Write(htmlEncode(String.valueOf(exc)));
			Write("<br>");
           
        
        Write( "</pre></code>\n" +
            "\n" +
            "\t\t\t</td>\n" +
            "\t\t</tr>\n" +
            "</table>\n" +
            "\t\t<br>");

    }
	/**
	 * Escapes the five HTML-special characters and returns null for null. Example: "a<b" becomes
	 * "a&lt;b".
	 */
	private static String htmlEncode(String s)
    {
        if (s == null)
        {
            return null;
        }
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            switch (c)
            {
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '&': sb.append("&amp;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
	/**
	 * Null clears the modifier. An empty value or one with a leading or trailing slash throws,
	 * because ApplyAppPathModifier adds the slashes around it itself.
	 */
	public void SetAppPathModifier(String appPathModifier)
    {
        if ((appPathModifier != null) && ((appPathModifier.length() <= 0) || (appPathModifier.charAt(0) == '/') || (appPathModifier.charAt(appPathModifier.length() - 1) == '/')))
        {
            throw new ArgumentException("appPathModifier");
        }
        myAppPathModifier = appPathModifier;
    }
	/**
	 * Adds the cookie with false as the second argument to AddCookie, then resets the request's
	 * cookie view. AppendCookie passes true instead and adds the cookie to the request directly.
	 */
	public void SetCookie(HttpCookie cookie)
    {
        if (cookie == null)
        {
            throw new ArgumentNullException();
        }
        if (myHeadersWritten)
        {
            throw new HttpException("Cannot_append_cookie_after_headers_sent");
        }
        get_Cookies().AddCookie(cookie, false);
        OnCookieCollectionChange();
    }
	/**
	 * Returns the previous writer so the caller can restore it. While another writer is active,
	 * get_UsingHttpWriter is false and the buffer features are off.
	 */
	public TextWriter SwitchWriter(TextWriter writer)
    {
        TextWriter textWriter = myWriter;
        myWriter = writer;
        return textWriter;
    }
	/**
	 * Opens the file only to read its length and closes it in finally. Example for a 100-byte file
	 * with offset 40: a length of -1 becomes 60 and passes, a length of 70 throws, and a negative
	 * offset always throws. The -1 is resolved only inside this method.
	 */
	private void ValidateFileRange(String filename, long offset, long length)
    {
		FileStream fileStream = null;
        try
        {
            fileStream = new FileStream(filename, new FileMode((long) 3), new FileAccess((long) 1), new FileShare((long) 1));
            long lenOfFileStream = fileStream.get_Length();
            if (length == ((long) -1))
            {
                length = lenOfFileStream - offset;
            }
            if (offset < ((long) 0))
            {
			
				throw new HttpException("Invalid_range");
            }
            if (length > (lenOfFileStream - offset))
            {
                throw new HttpException("Invalid_range");
            }
        }
        finally
        {
            if (fileStream != null)
            {
                fileStream.Close();
            }
        }
    }
	/**
	 * Built lazily from the content encoding; set_ContentEncoding nulls it so the next call
	 * rebuilds it.
	 */
	public Encoder get_ContentEncoder()
    {
        if (myEncoder == null)
        {
            myEncoder = get_ContentEncoding().GetEncoder();
        }
        return myEncoder;
    }
	public HttpContext get_Context()
    {
        return myContext;
    }
	public HttpRequest get_Request()
    {
        if (myContext != null)
        {
            return myContext.get_Request();
        }
        return null;
    }

	private void WriteFileInternal(FileStream f, long offset, long size)
    {
    }

	public void AppendCookie(HttpCookie cookie)
    {
        if (myHeadersWritten)
        {
            throw new HttpException(HttpRuntime.FormatResourceString("Cannot_append_cookie_after_headers_sent"));
        }
        get_Cookies().AddCookie(cookie, true);
        OnCookieAdd(cookie);
    }

	/**
	 * Raises PreSendRequestHeaders, sets the status, then writes each generated header.
	 * Cache-Control uses setHeader, so a later value replaces an earlier one; all other headers
	 * use addHeader, so repeated names are all kept.
	 */
	public void WriteHeaders()
    {
        ArrayList headers;
        HttpResponseHeader header;
		int size = 0;

		if (res == null ){return;}
	
		HttpApplication app = get_Context().get_ApplicationInstance();
		if (myContext != null && app != null)
		app.RaiseOnPreSendRequestHeaders();

		res.setStatus(get_StatusCode());
		headers = GenerateResponseHeaders(false);

		if (headers == null)
			size = 0;	
			else
		 size = headers.size();

			for (int i=0; i < size; i++){
				header = (HttpResponseHeader)headers.get(i);
				String headerName = header.get_Name();
				String headerValue = header.get_Value();

				if(headerName.equalsIgnoreCase("Cache-Control"))
					res.setHeader(headerName, headerValue);
				else
		         res.addHeader(headerName, headerValue);
			}
			
    }

	/**
	 * True only while myWriter is the same object as the HttpWriter; SwitchWriter can break this
	 * even though myHttpWriter still exists.
	 */
	public boolean get_UsingHttpWriter()
    {
        if (myHttpWriter == null)
        {
            return false;
        }
        return (myWriter == myHttpWriter);
    }

	/**
	 * Chains the cache-key dependency onto dependencyVary first, then the file dependency onto the
	 * result.
	 */
	public CacheDependency GetCacheDependency(CacheDependency dependencyVary)
    {
        CacheDependency cd = null;
        cd = myCacheItemDependencyList.GetCacheDependency(false, dependencyVary);
        cd = myFileDependencyList.GetCacheDependency(true, cd);
        return cd;

    }


	/**
	 * Builds the file dependency first and chains the cache-key dependency onto it, the reverse
	 * order of the overload above.
	 */
	public CacheDependency GetCacheDependency()
    {
		
	CacheDependency cacheDependency = null;
	cacheDependency = myFileDependencyList.GetCacheDependency(true, (CacheDependency)null);
	cacheDependency = myCacheItemDependencyList.GetCacheDependency(false, cacheDependency);
	return cacheDependency;
}


	/**
	 * Restores status, description, headers and body from a snapshot after clearing the current
	 * response. Headers are replayed through AppendHeader, so known headers such as content type
	 * go back into their fields.
	 */
	public void UseSnapshot(HttpRawResponse rawResponse, boolean sendBody)
    {
        ArrayList headers = null;
        int count = 0;
        int i = 0;
        HttpResponseHeader header = null;
        if (myHeadersWritten)
        {
            throw new HttpException(HttpRuntime.FormatResourceString("Cannot_use_snapshot_after_headers_sent"));
        }
        if (myHttpWriter == null)
        {
            throw new HttpException(HttpRuntime.FormatResourceString("Cannot_use_snapshot_for_TextWriter"));
        }
        ClearAll();
        myStatusCode = rawResponse.get_StatusCode();
        myStatusDescription = rawResponse.get_StatusDescription();
        headers = rawResponse.get_Headers();
        if (headers == null)
        {
            count = 0;
        }
        else
        {
            count = headers.size();
        }
        for (i = 0; i < count; i++)
        {
            header = (HttpResponseHeader) headers.get(i);
            AppendHeader(header.get_Name(), header.get_Value());
        }
        try
        {
            myHttpWriter.UseSnapshot(rawResponse.get_Buffers());
            // sendBody false suppresses the body, so only the status and headers are sent.
            mySuppressContent = !sendBody;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

	 private String myCharSet;
    private String myContentType;


    /**
     * Shared by all responses and loaded once by get_ContentEncoding.
     */
    private static HttpConfigurationRecord cacheRecord = null;

    public String get_RedirectLocation()
    {
        return myRedirectLocation;
    }

    /**
     * Setting this directly skips the URL resolution that Redirect does; Flush uses the value as
     * given.
     */
    public void set_RedirectLocation(String value)
    {
        myRedirectLocation = value;
    }
}
