/*
 * Adapts one servlet request/response pair to the HttpWorkerRequest interface. CreateWorkerRequest
 * builds the object and calls Initialize, which copies the method, URI, path info, context path
 * and real path into fields; most getters then return those fields. Body bytes go straight to a
 * lazily fetched servlet output stream. SendHeaders only sets _headersSent, and only after
 * SendStatus, and from then on the header-setting methods throw. MapPath keeps its answers in the
 * runtime cache for ten minutes.
 */
package system.Web.Hosting;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.servlet.ServletContext;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import system.Collections.Specialized.NameValueCollection;
import system.DateTime;
import system.IO.FileMode;
import system.IO.FileStream;
import system.IO.SeekOrigin;
import system.IntPtr;
import system.Web.Caching.Cache;
import system.Web.Configuration.HttpConfigurationSystemBase;
import system.Web.HttpException;
import system.Web.HttpRequest;
import system.Web.HttpRuntime;
import system.Web.HttpWorkerRequest;
import system.Web.IHttpMapPath;

public class ISAPIWorkerRequest extends HttpWorkerRequest implements IHttpMapPath
{
    public static final String AN_iNET = "system.web";

    /**
     * Reads nothing from the request, so Initialize must run before the path getters, as
     * CreateWorkerRequest does. Otherwise those getters return null.
     */
    public ISAPIWorkerRequest(HttpServletRequest req, HttpServletResponse res, ServletContext context) {
        servletRequest = req;
        servletResponse = res;
        servletContext = context;
    }
    
    public static HttpWorkerRequest CreateWorkerRequest(HttpServletRequest req, HttpServletResponse res, ServletContext context) {
       ISAPIWorkerRequest wr = new ISAPIWorkerRequest(req, res, context);
       wr.Initialize();
       return wr;
    }
    
    public String GetContextName() {
        return servletContext.getServletContextName();
    }
    
    public HttpSession GetSession() {
        // Creates a session when the request has none.
        return servletRequest.getSession(true);
    }
        
    public void Initialize()
    {   
        ReadRequestBasics();
    }
    
    /**
     * Performs a single read of at most size bytes and then closes the input stream, so the result
     * may be shorter than the body. End of stream and any exception both yield 0.
     */
    public int ReadEntityBody_U0(byte [] buffer, int size) {
        try {
            InputStream din = servletRequest.getInputStream();
            int len = din.read(buffer, 0, size);
            din.close();
            if(len < 0) {
                len = 0;
            }
            
            return len;
        } catch(Exception e) {
        }
        
        return 0;
    }
    
    /**
     * The file path is the URI minus trailing path info. For example, "/app/page.aspx/extra" with
     * path info "/extra" gives "/app/page.aspx". When path info is empty or not a suffix of the
     * URI, the whole URI is used.
     */
    public void ReadRequestBasics() {
        _method = servletRequest.getMethod();
        _pathInfo = servletRequest.getPathInfo();
        _path = servletRequest.getRequestURI();
        if(null != _pathInfo && _pathInfo.length() != 0 && _path.endsWith(_pathInfo))
        {
            _filePath = _path.substring(0, _path.length() - _pathInfo.length());
        } 
        else 
        {
            _filePath = _path;
        }
        _pathTranslated = servletRequest.getPathTranslated();
        String dir = servletRequest.getContextPath();
        if(dir == null || dir.length() == 0) {
            _appPath = "/";
        } 
        else 
        {
            _appPath = dir;
        }
        
        // A missing real path becomes "/". Otherwise the result is made to end with the platform
        // separator, and _hasSlash records whether the container already supplied one.
        dir = servletContext.getRealPath("");
        if(dir == null || dir.length() == 0) {
            dir = "/";
        } 
        else if(dir.charAt(dir.length() -1) == File.separatorChar)
        {
            _hasSlash = true;  
        } 
        else 
        {
            dir += File.separator;
        }
        
        _appPathTranslated = dir;
    }
    
    /**
     * Headers are marked sent first. A length of zero or less writes nothing.
     */
    public void SendResponseFromMemory_U0(byte[] data, int length) {
        if(!_headersSent) {
            SendHeaders();
        }
        
        if(length > 0) {
            AddBodyToCachedResponse_U0(data, length);
        }
    }

    /**
     * A length of -1 means up to the end of the file, so a 100-byte file with offset 30 sends 70
     * bytes. Only the byte count actually returned by Read is written.
     */
    public void SendResponseFromFileStream(FileStream f, long offset, long length) {        
        long flen = f.get_Length();
        if(length == -1) {
            length = flen - offset;
        }
        
        if(offset < 0 || length > flen - offset) {
            throw new HttpException("Invalid_range");
        }
        
        if(length > 0) {
            if(offset > 0) {
                f.Seek(offset, SeekOrigin.Begin);
            }
            
            byte[] buf = new byte[(int)length];
            int count = f.Read_U0(buf, 0, (int)length);
            AddBodyToCachedResponse_U0(buf, count);
        }
    }

    public void ResetCachedResponse() {
    }
    
    /**
     * Fetched from the servlet response on the first write and reused for every later write.
     */
    public ServletOutputStream output = null;
    
    /**
     * Writes directly to the servlet stream rather than into a buffer. IOExceptions are dropped,
     * and other exceptions are printed to the console.
     */
    public void AddBodyToCachedResponse_U0(byte[] data, int size) {
        
        if(size > 0) {
            try {
                if(output == null) {
                    output = servletResponse.getOutputStream();                
                }
                output.write(data, 0, size);
            } catch(IOException ioe) {
                
            } catch(Exception e) {
                System.out.println("###########ERROR#############");
                e.printStackTrace();  
            }
        }
        
    }
    
    public void FlushCachedResponse(boolean isFinal) {
        
    }
    
    public String get_MachineConfigPath() {
        return HttpConfigurationSystemBase.get_MachineConfigurationFilePath();
    }
    
    /**
     * With no servlet context the application path is returned. Otherwise the first path segment
     * is replaced by the context root. For example, "/shop/a/b.aspx" maps through "a/b.aspx" when
     * the real path ends with a separator, and through "/a/b.aspx" when it does not.
     */
    public String MapPath(String path) {
        if(null == servletContext) {
            return _appPath;
        }
        
        final String key = "ISAPIWorkerRequest.MapPath:" + path;
        String val = (String)HttpRuntime.get_CacheInternal().Get(key);
        if(null != val) {
            return val;
        }
        
        int index = path.indexOf('/', 1);
        if(-1 == index) {
            // The application's own path maps to its root.
            path = path.equals(_appPath) ? path + "/" : "/Application" + path;
            index = path.indexOf('/', 1);
        }
        
        String realpath = servletContext.getRealPath("");
        if(realpath != null && (realpath.endsWith("\\") || realpath.endsWith("/")))
            val = servletContext.getRealPath(path.substring(index + 1));
        else
            val = servletContext.getRealPath(path.substring(index));        
        // A path the container cannot map gives null, which the cache cannot hold.
        if(null != val)
            HttpRuntime.get_CacheInternal().UtcInsert(key, val, null, DateTime.get_UtcNow().AddMinutes(10), Cache.NoSlidingExpiration);
        return val;
    }
    
    public String GetUriPath() {
        return _path;
    }
    
    /**
     * Computed once and kept. The bytes of the raw query are re-read in the request's character
     * encoding. If that encoding is null or unsupported, the String constructor throws and the raw
     * text is kept.
     */
    public String GetQueryString() {
        if(_queryString == null) {
            String qs = servletRequest.getQueryString();
            _queryString = (qs != null) ? qs : "";
            try
            {
                _queryString = new String(_queryString.getBytes("ISO-8859-1"), servletRequest.getCharacterEncoding());
            } catch(Exception e) {
            }
        }
        
        return _queryString;
    }
    
    public byte[] GetQueryStringRawBytes() {
        return null;
    }
    
    /**
     * For path "/a/b" and query "x=1" this gives "/a/b?x=1". An empty query gives the bare path.
     */
    public String GetRawUrl() {
        String qs = GetQueryString();
        return (qs != null && qs.length() > 0) ? _path + "?" + qs : _path;
    }
    
    public String GetHttpVerbName() {
        return _method;
    }
    
    public String GetHttpVersion() {
        return servletRequest.getProtocol();
    }
    
    public String GetRemoteAddress() {
        return servletRequest.getRemoteAddr();
    }
    
    public String GetRemoteName() {
        return servletRequest.getRemoteHost();
    }
    
    public int GetRemotePort() {
        return 0;
    }

    public String GetServerVariable(String name) {
        // The user comes from the container's authentication, never from a request header.
        if (name.equals("LOGON_USER")) return servletRequest.getRemoteUser();
        if (name.equals("AUTH_TYPE")) return servletRequest.getAuthType();
        // Any other variable name is looked up as a request header, so a variable that was not
        // sent as a header yields null.
        return servletRequest.getHeader(name);
    }

    /**
     * Falls back to a LOCAL_ADDR header when the local host cannot be resolved.
     */
    public String GetLocalAddress() {
        try {
            return InetAddress.getLocalHost().getHostAddress();
        } catch(Exception e) {}
        
        return GetServerVariable("LOCAL_ADDR");
    }    
    
    public int GetLocalPort() {
        return servletRequest.getServerPort();
    }
    
    public String GetServerName() {
        return servletRequest.getServerName();
    }
    
    public boolean IsSecure() {
        return servletRequest.isSecure();
    }
    
    public String GetFilePath() {
        return _filePath;
    }
    
    public String GetFilePathTranslated() {
        return _pathTranslated;
    }
    
    public String GetPathInfo() {
        return _pathInfo;
    }
    
    public String GetAppPath() {
        return _appPath;
    }
    
    public String GetAppPathTranslated() {
        return _appPathTranslated;
    }
    
    public byte[] GetPreloadedEntityBody() {
        return null;
    }
    
    public boolean IsEntireEntityBodyIsPreloaded() {
        return false;
    }    
    
    public long GetBytesRead() {
        throw new HttpException("Not_supported");
    }
    
    /**
     * The content-encoding slot is answered from the request's character encoding, not from a
     * header. When there is no Cookie header, "JSESSIONID=<id>" is synthesized, creating a session
     * if needed.
     */
    public String GetKnownRequestHeader(int index) {        
        if(index == HttpWorkerRequest.HeaderContentEncoding) {
            return servletRequest.getCharacterEncoding();
        }
        String name = GetKnownRequestHeaderName(index);
        String cookie = servletRequest.getHeader(name);
        if(index == HttpWorkerRequest.HeaderCookie && cookie == null)
            return "JSESSIONID=" + servletRequest.getSession(true).getId();
        return cookie;
    }
    
    public String GetUnknownRequestHeader(String name) {
        return servletRequest.getHeader(name);
    }
    
    public String[][] GetUnknownRequestHeaders() {
        // Name/value pairs of the request headers outside the known header table.
        ArrayList headers = new ArrayList();
        for(Enumeration names = servletRequest.getHeaderNames(); names.hasMoreElements();) {
            String name = (String) names.nextElement();
            if(GetKnownRequestHeaderIndex(name) < 0)
                headers.add(new String[] { name, servletRequest.getHeader(name) });
        }
        return (String[][]) headers.toArray(new String[headers.size()][]);
    }    
    
    /**
     * Setting _statusSet is what allows a later SendHeaders to take effect.
     */
    public void SendStatus(int statusCode, String statusDescription) {
        servletResponse.setStatus(statusCode, statusDescription);
        _statusSet = true;
    }
    
    /**
     * Throws once headers are marked sent. Chunked mode is recorded only for the exact,
     * case-sensitive value "chunked".
     */
    public void SendKnownResponseHeader(int index, String value) {
        if(_headersSent)
            throw new HttpException("Cannot_append_header_after_headers_sent");
        String name = GetKnownResponseHeaderName(index);
        servletResponse.setHeader(name, value);
        if(index == HttpWorkerRequest.HeaderContentLength) {
            _contentLengthSent = true;
            return;
        }
        
        if(index == HttpWorkerRequest.HeaderTransferEncoding && value != null && value.equals("chunked")) {
            _chunked = true;
        }
    }
    
    public void SendUnknownResponseHeader(String name, String value) {
        if(_headersSent)
            throw new HttpException("Cannot_append_header_after_headers_sent");
        servletResponse.setHeader(name, value);
    }
    
    public void SendCalculatedContentLength(int contentLength) {
        servletResponse.setContentLength(contentLength);
    }
    
    public boolean HeadersSent() {
        return _headersSent;
    }
    
    public boolean IsClientConnected() {
        return true;
    }    

    public void CloseConnection() {
    }    
    
    public void SendResponseFromFile(IntPtr handle, long offset, long length) {
    }    
    
    /**
     * A zero length returns right after marking headers sent. The stream is closed even when the
     * range check throws.
     */
    public void SendResponseFromFile(String filename, long offset, long length) {
        if(!_headersSent) {
            SendHeaders();
        }
        
        if(length == 0) {
            return;
        }
        
        FileStream fs = null;
        try {
             fs = new FileStream(filename, FileMode.Open);
             SendResponseFromFileStream(fs, offset, length);
        } finally {
            if(fs != null)
                fs.Close();
        }
    }
    
    /**
     * Body bytes already reached the servlet stream when they were written, so this call mainly
     * marks headers as sent.
     */
    public void FlushResponse(boolean finalFlash) {
        if(!_headersSent) {
            SendHeaders();
        }
        
        FlushCachedResponse(finalFlash);
    }
    
    public String GetSessionID() {
        return servletRequest.getSession(true).getId(); 
    }
    
    /**
     * Nothing is written to the client here. Before SendStatus the call is a no-op, so the header
     * methods keep accepting headers until a status exists.
     */
    public void SendHeaders() {
        if(_headersSent || !_statusSet) {
            return;
        }
        
        _headersSent = true;
    }
    
    public void EndOfRequest() {
        FlushCachedResponse(true);
    }   
    
    /**
     * "C:\\dir\\" gives true. A bare drive root such as "C:\\" gives false, because length 3 with
     * ':' at index 1 is a root.
     */
    public static boolean PathEndsWithExtraSlash(String path) {
        if(path == null) {
            return false;
        }
        
        int len = path.length();        
        if(len == 0 || path.charAt(len - 1) != '\\') {
            return false;
        }
        
        if(len == 3 && path.charAt(1) == ':') {
            return false;
        }
        
        return true;
    }
    
    /**
     * Any path whose last character is '/', including "/" itself, gives true.
     */
    public static boolean VPathEndsWithSlash(String path) {
        if(path == null) {
            return false;
        }
        
        int len = path.length();        
        if(len <= 0 || path.charAt(len - 1) != '/') {
            return false;
        }
        
        return true;
    }
    
    public String get_MachineInstallDirectory() {
        return HttpRuntime.get_AspInstallDirectory();
    }


    /**
     * Each servlet parameter not already in the query string is added to the form, with its value
     * re-decoded from ISO8859_1 bytes as UTF-8. A name ending in ".x" or ".y" is also added under
     * its full name with the raw value, then added again under the name with the suffix stripped.
     * For example, "btn.x"=5 yields "btn.x" and "btn".
     */
    public void FillForm(HttpRequest req) {
        String[] values = null;
        String parameter = null;
        NameValueCollection qs = req.get_QueryString();
        HttpServletRequest request = servletRequest;
        for(Enumeration e = request.getParameterNames();e.hasMoreElements();) {
            String paramName = (String) e.nextElement();        
            if(!(paramName.endsWith(".x") || paramName.endsWith(".y"))) {           
                values = request.getParameterValues(paramName);
            } else {
                if (qs.get_Item(paramName) != null) {
                } else {
                    req.myForm.Add(paramName, request.getParameter(paramName));
                }
                values = request.getParameterValues(paramName);
                paramName = paramName.substring(0, paramName.length() - 2);
            }
            if (values != null) {
                try {
                    for(int i=0; i<values.length; i++) {
                        if (qs.get_Item(paramName) == null) {
                            req.myForm.Add(paramName, new String(values[i].getBytes("ISO8859_1"), "UTF-8"));
                        }
                    }
                }
                catch (UnsupportedEncodingException e1) {
                    e1.printStackTrace();
                }
            }
        }
    }
 
    /**
     * Joins parameters in reverse enumeration order, trimming names and URL-encoding trimmed
     * values, then removes the final '&'. For example, a=1 and b="x y" give "b=x+y&a=1". No
     * parameters give "" and no request gives null.
     */
    public String GetParams() {
        HttpServletRequest request = servletRequest;
        if(request != null) {
            Enumeration parameterNames = request.getParameterNames();
            ArrayList names = new ArrayList();
            ArrayList values = new ArrayList();
            while(parameterNames.hasMoreElements()) {
                String name = (String) parameterNames.nextElement();
                String value = request.getParameter(name);
                names.add(name);
                values.add(value);
            }
            StringBuffer sb = new StringBuffer();
            for (int i = names.size() - 1; i >= 0; i--) {
                sb.append((names.get(i).toString()).trim());
                sb.append("=");
                sb.append(URLEncoder.encode((values.get(i).toString()).trim()));
                sb.append("&");
            }
            String result = sb.toString();
            int temp = result.lastIndexOf("&");
            if (temp >= 0) {
                result = result.substring(0, temp);
            }
            return result;
        }
        return null;
    }
    
     public HttpServletRequest getRequest(){
         return servletRequest;
     }
    
    public HttpServletResponse servletResponse = null;
    public HttpServletRequest servletRequest = null;
    public ServletContext servletContext = null;
    public String _method;
    public String _path;
    public String _filePath;
    public String _pathInfo;
    public String _pathTranslated;
    public String _appPath;
    public String _appPathTranslated;
    
    public int _contentType;
    public int _contentTotalLength;
    public int _contentAvailLength;
    public String _queryString;    
    
    public boolean _requestHeadersAvailable;
    public boolean _headersSent;
    public boolean _contentLengthSent;
    public boolean _chunked;
    public boolean _statusSet;
    /**
     * True only when the container's real path already ended with the separator.
     */
    public boolean _hasSlash; 
}
