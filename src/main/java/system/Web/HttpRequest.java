/*
 * Wraps one incoming HTTP request and exposes it through lazily computed, cached properties:
 * headers, query string, form fields, cookies, uploaded files, server variables, paths and the raw
 * body. Most data comes from an HttpWorkerRequest, and from the servlet request it carries when
 * that worker is an ISAPIWorkerRequest; a second constructor builds a worker-less request from a
 * file name and query string. Each getter fills its field on first use and returns the cached
 * value afterwards, so the rewrite and reset methods must clear or refill those fields before
 * later calls see new data. The body is read once into _rawContent and shared by the input stream
 * and multipart parsing. ValidateInput arms per-collection flags so the next access to the query
 * string, form or cookies runs a cross-site scripting check once.
 */
package system.Web;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.Principal;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Collections.Specialized.NameValueCollection;
import system.IO.Stream;
import system.Objectpeer;
import system.Security.Principal.IIdentity;
import system.Security.Principal.IPrincipal;
import system.Text.Encoding;
import system.Uri;
import system.Web.Configuration.GlobalizationConfig;
import system.Web.Configuration.HttpCapabilitiesBase;
import system.Web.Hosting.ISAPIWorkerRequest;
import system.Web.UI.PageHandlerFactory;
import system.Web.Util.SimpleBitVector32;
import system.Web.Util.UrlPath;

import utils.ByrefPtr;

public final class HttpRequest extends Objectpeer {

    public HttpServletRequest request = null;
    private String myBaseVirtualDir;
    private HttpBrowserCapabilities myBrowsercaps;
    private HttpClientCertificate myClientCertificate;
    private String myClientTarget;
    /**
     * A value of -1 means the length header has not been parsed yet, or could not be parsed;
     * get_ContentLength reports every negative value as 0.
     */
    private int myContentLength;
    /**
     * Zero means the worker has not been asked yet, so get_ConnectionID fetches the ID on the
     * first call that finds zero.
     */
    private long myConnectionID;
    public HttpContext myContext;
    private HttpCookieCollection myCookies;
    private String myCurrentExecutionFilePath;
    private Encoding myEncoding;
    private HttpFileCollection myFiles;
    private HttpInputStreamFilterSource myFilterSource;
    /**
     * Public and swappable through SwitchForm, so get_Form only builds a collection while this is
     * null.
     */
    public HttpValueCollection myForm;
    private HttpValueCollection myHeaders;
    private HttpInputStream myInputStream;
    private Stream myInstalledFilter;
    private HttpMultipartElement[] myHttpMultipartElements;
    private HttpValueCollection myParams;
    private String myPathInfo;
    private HttpValueCollection myQueryString;
    private byte[] myQueryStringBytes;
    /**
     * Set by the two-argument InternalRewritePath; while true, get_FilePath derives the file path
     * from get_Path and the configuration path length, and get_PhysicalPath skips the worker's
     * translated path.
     */
    private boolean myComputePathInfo;
    /**
     * Once true, get_QueryStringBytes always returns null, so the query string text becomes the
     * only source for parsing.
     */
    private boolean myQueryStringOverriden;
    private String myRequestType;
    private HttpServerVarsCollection myServerVariables;
    HttpWorkerRequest _wr;
    /**
     * Whole request body, read once by GetEntireRawContent and then shared by the input stream and
     * multipart parsing.
     */
    public byte[] _rawContent;
    public Uri _referrer;
    public Uri _url;
    public String _queryStringText;
    public String _pathTranslated;
    public String _httpMethod;
    public String _filePath;
    public String _path;
    public String _contentType;
    public String[] _acceptTypes;
    public String[] _userLanguages;
    /**
     * Filled by Getboundry with "--" followed by the boundary value taken from the content type.
     */
    public String boundary;
    /**
     * Bit 1 guards the query string, bit 2 the form and bit 4 the cookies; ValidateInput sets them
     * and each getter clears its own bit before validating.
     */
    public SimpleBitVector32 _flags = new SimpleBitVector32();
    public static final String AN_iNET = "system.web";

    public HttpRequest() {
    }
 // HttpRequest(HttpWorkerRequest, HttpContext)

    protected HttpRequest(HttpWorkerRequest wr, HttpContext context) {

        // Starts the content length at -1 so get_ContentLength knows the header has not been
        // parsed yet.
        myContentLength = -1;
        _wr = wr;
        // Check if the worker request is through servlets
        if (_wr instanceof ISAPIWorkerRequest) {
            // The servlet request is captured only for ISAPIWorkerRequest workers; SaveAs and
            // FillInFormCollection read parameters from it directly.
            request = ((ISAPIWorkerRequest) _wr).servletRequest;
        }
        myContext = context;
        myConnectionID = 0L;
        myClientCertificate = null;
    } // HttpRequest(String filename, String url, String queryString)


    /**
     * Builds a request with no worker: method fixed to GET, physical path given, and the query
     * string marked as overridden so no raw bytes are ever looked up.
     */
    public HttpRequest(String filename, String url, String queryString) {

        myContentLength = -1;
        _pathTranslated = filename;
        _httpMethod = "GET";
        _queryStringText = queryString;
        myQueryStringOverriden = true;
        if (queryString != null) {
            // The query collection is built here only for a non-null string; otherwise
            // get_QueryString builds it later from the empty text.
            myQueryString = new HttpValueCollection(_queryStringText, true, true, Encoding.get_UTF8());
        }
    } // setContext(HttpContext)


    /**
     * Lets the context be attached after construction; get_Response, MapPathInternal and the
     * configuration lookups all go through this context.
     */
    public void setContext(HttpContext context) {
        myContext = context;
    }


    /**
     * Returns null instead of throwing when no context has been attached, which
     * FillInCookiesCollection relies on before it copies response cookies.
     */
    public HttpResponse get_Response() {

        if (myContext == null) {
            return null;
        } else {
            return myContext.get_Response();
        }
    } // BinaryRead(int)


    /**
     * Reads from the shared input stream, so successive calls continue where the previous one
     * stopped rather than restarting at the body's first byte.
     */
    public byte[] BinaryRead(int count) {

        // Accepts counts from 0 up to the full body length; get_TotalBytes forces the entire body
        // to be read before this check runs.
        if ((long) count < 0L || count > get_TotalBytes()) {
            throw new ArgumentException();
        }
        if (count == 0) {
            return new byte[0];
        }
        byte buffer[] = new byte[count];
        Stream stream = get_InputStream();
        int read = stream.Read_U0(buffer, 0, count);
        // A short read is trimmed to an exact-sized array; for example, asking for 100 bytes when
        // only 60 remain returns a 60-byte array.
        if (read != count) {
            byte trimmed[] = new byte[read];
            System.arraycopy(buffer, 0, trimmed, 0, read);
            buffer = trimmed;
        }
        return buffer;
    } // get_AcceptTypes()


    /**
     * Parsed once from a known request header and cached; a null result (empty or missing header)
     * is parsed again on the next call.
     */
    public String[] get_AcceptTypes() {

        if (_acceptTypes == null && _wr != null) {
            _acceptTypes = ParseMultivalueHeader(_wr.GetKnownRequestHeader(20));
        }
        return _acceptTypes;
    }


    public String get_ApplicationPath() {

        return _wr != null ? _wr.GetAppPath() : null;
    } // get_Browser()


    /**
     * Looks up browser capabilities from the "system.web/browserCaps" configuration, falls back to
     * an empty capabilities object, and caches whichever one it gets; set_ClientTarget clears the
     * cache.
     */
    public HttpBrowserCapabilities get_Browser() {

        try {
            if (myBrowsercaps == null) {
                myBrowsercaps = (HttpBrowserCapabilities) HttpCapabilitiesBase.GetConfigCapabilities("system.web/browserCaps", this);
                if (myBrowsercaps == null) {
                    myBrowsercaps = new HttpBrowserCapabilities();

                }
            }
        } catch (Exception ex) {
            // Any lookup failure is only printed, so the result can still be null if the exception
            // came before the fallback.
            ex.printStackTrace();
        }
        return myBrowsercaps;

    } // get_ClientCertificate()


    public HttpClientCertificate get_ClientCertificate() {

        if (myClientCertificate == null) {
            myClientCertificate = new HttpClientCertificate(myContext);
        }
        return myClientCertificate;
    } // get_ConnectionID()


    /**
     * Uses 0 as the "not fetched" marker, so a worker that reports 0 is asked again on every call.
     */
    public long get_ConnectionID() {

        if (myConnectionID == 0L && _wr != null) {
            myConnectionID = _wr.GetConnectionID();
        }
        return myConnectionID;
    } // get_ContentEncoding()


    /**
     * The encoding comes from the charset in the content type; without one, from the globalization
     * configuration's request encoding; otherwise from the default encoding. The result is cached.
     */
    public Encoding get_ContentEncoding() {

        GlobalizationConfig conf = null;
        if (myEncoding == null) {

            myEncoding = GetEncodingFromHeaders();
            if (myEncoding == null) {
                // Needs an attached context, because the configuration is read through myContext.
                conf = (GlobalizationConfig) myContext.GetConfig("system.web/globalization");
                if (conf != null) {
                    myEncoding = conf.get_RequestEncoding();
                } else {
                    myEncoding = Encoding.get_Default();
                }
            }
        }

        return myEncoding;
    } // get_ContentType()


    /**
     * Caches an empty string when the header is missing, so callers such as FillInFormCollection
     * can call startsWith without a null check.
     */
    public String get_ContentType() {

        if (_contentType == null) {
            if (_wr != null) {
                _contentType = _wr.GetKnownRequestHeader(12);
            }
            if (_contentType == null) {
                _contentType = "";
            }

        }
        return _contentType;
    } // get_ContentLength()


    /**
     * Parses the length header once; a value that fails to parse leaves -1 in place, so parsing is
     * retried on every call and 0 is returned.
     */
    public int get_ContentLength() {

        if (myContentLength == -1 && _wr != null) {
            String ns = _wr.GetKnownRequestHeader(11);
            if (ns != null) {
                try {
                    myContentLength = Integer.parseInt(ns);
                } catch (Exception ex) {
                }
            }
        }
        return myContentLength < 0 ? 0 : myContentLength;
    } // get_Cookies()


    /**
     * Builds the collection from the request's cookie header on first use; when no worker exists
     * the collection stays empty.
     */
    public HttpCookieCollection get_Cookies() {

        if (myCookies == null) {
            myCookies = new HttpCookieCollection(null, false);
            if (_wr != null) {
                FillInCookiesCollection();
            }
        }
        // Validation runs once per ValidateInput call: the flag is cleared before the check, so a
        // second access does not revalidate.
        if (_flags.get_Item(4)) {
            _flags.set_Item(4, false);
            ValidateCookieCollection(myCookies);
        }
        return myCookies;
    } // get_CurrentExecutionFilePath()


    /**
     * Returns the path set through SwitchCurrentExecutionFilePath when there is one, otherwise the
     * request's own file path.
     */
    public String get_CurrentExecutionFilePath() {

        if (myCurrentExecutionFilePath != null) {
            return myCurrentExecutionFilePath;
        } else {
            return get_FilePath();
        }
    } // get_FilePath()


    /**
     * Without a path rewrite, the worker supplies the file path; after the two-argument
     * InternalRewritePath, the rewritten path is cut to the configuration path's length.
     */
    public String get_FilePath() {

        if (_filePath == null) {
            if (!myComputePathInfo) {
                _filePath = _wr.GetFilePath();
            } else if (myContext != null) {
                _filePath = get_Path();
                // For example, a rewritten path "/app/page.aspx/extra" with a configuration path
                // "/app/page.aspx" (14 characters) gives "/app/page.aspx".
                int len = myContext.GetCompleteConfig().get_Path().length();
                if (_filePath.length() != len) {
                    _filePath = _filePath.substring(0, len);
                }
            }
        }
        return _filePath;
    } // get_Files()


    /**
     * Built on first use from the multipart body; a request without a worker gets an empty
     * collection.
     */
    public HttpFileCollection get_Files() {

        if (myFiles == null) {
            myFiles = new HttpFileCollection();
            if (_wr != null) {
                FillInFilesCollection();
            }
        }
        return myFiles;
    } // set_Filter(Stream)


    /**
     * Requires get_Filter to have been called first, because only that creates the filter source;
     * otherwise this throws HttpException.
     */
    public void set_Filter(Stream filter) {

        if (myFilterSource == null) {
            throw new HttpException("Invalid_request_filter");
        } else {
            myInstalledFilter = filter;
            return;
        }
    } // get_Filter()


    /**
     * Returns the installed filter if there is one; otherwise it lazily creates and returns the
     * filter source, which is what later allows set_Filter.
     */
    public Stream get_Filter() {

        if (myInstalledFilter != null) {
            return myInstalledFilter;
        }
        if (myFilterSource == null) {
            myFilterSource = new HttpInputStreamFilterSource();
        }
        return myFilterSource;
    } // get_Form()


    /**
     * Built from the servlet parameters on first use and then made read-only; SwitchForm can
     * substitute another collection, which this getter then returns unchanged.
     */
    public NameValueCollection get_Form() {

        if (myForm == null) {
            myForm = new HttpValueCollection();
            if (_wr != null) {
                FillInFormCollection();
            }
            myForm.MakeReadOnly();
        }
        // Consumes the form validation flag set by ValidateInput, so the check runs on the first
        // access after arming.
        if (_flags.get_Item(2)) {
            _flags.set_Item(2, false);
            ValidateNameValueCollection(myForm, "Request.Form");
        }
        return myForm;
    } // get_Headers()


    /**
     * Collects known and unknown headers once into a read-only collection; later changes to the
     * worker are not reflected.
     */
    public NameValueCollection get_Headers() {

        if (myHeaders == null) {
            myHeaders = new HttpValueCollection();
            if (_wr != null) {
                FillInHeadersCollection();
            }
            myHeaders.MakeReadOnly();
        }
        return myHeaders;
    } // get_HttpMethod()


    /**
     * Needs a worker unless the method was preset, as the file-path constructor does with "GET".
     */
    public String get_HttpMethod() {

        if (_httpMethod == null) {
            _httpMethod = _wr.GetHttpVerbName();
        }
        return _httpMethod;
    } // get_InputStream()


    /**
     * Wraps the cached raw body; when there is no worker or no body, an empty stream is created,
     * so callers never receive null.
     */
    public Stream get_InputStream() {

        if (myInputStream == null) {
            byte rawContent[] = null;
            if (_wr != null) {
                rawContent = GetEntireRawContent();
            }
            if (rawContent != null) {
                myInputStream = new HttpInputStream(rawContent, 0, rawContent.length);
            } else {
                myInputStream = new HttpInputStream(null, 0, 0);
            }
        }
        return myInputStream;
    } // get_IsAuthenticated()


    /**
     * True only when a context, a user and an identity all exist and the identity reports itself
     * authenticated.
     */
    public boolean get_IsAuthenticated() {

        if (myContext != null && myContext.get_User() != null && myContext.get_User().get_Identity_IPrincipal() != null) {
            return myContext.get_User().get_Identity_IPrincipal().get_IsAuthenticated_IIdentity();
        } else {
            return false;
        }
    } // get_IsSecureConnection()


    public boolean get_IsSecureConnection() {

        if (_wr != null) {
            return _wr.IsSecure();
        } else {
            return false;
        }
    } // get_Params()


    /**
     * Combines query string, form, cookies and server variables in that order into one read-only
     * collection built once; AddResponseCookie and ResetCookies are the only places that change it
     * afterwards.
     */
    public NameValueCollection get_Params() {

        if (myParams == null) {
            myParams = new HttpValueCollection();
            if (_wr != null) {
                FillInParamsCollection();
            }
            myParams.MakeReadOnly();
        }
        return myParams;
    } // get_Path()


    public String get_Path() {

        if (_path == null) {
            // Without a worker, the path defaults to the site root "/".
            _path = _wr != null ? _wr.GetUriPath() : "/";
        }
        return _path;
    } // set_PathInfo(String)


    public void set_PathInfo(String newPathInfo) {

        myPathInfo = newPathInfo;
    } // get_PathInfo()


    /**
     * Never returns null: an unset path info is stored as an empty string.
     */
    public String get_PathInfo() {

        if (myPathInfo == null) {
            myPathInfo = "";
        }
        return myPathInfo;
    } // get_PhysicalApplicationPath()


    public String get_PhysicalApplicationPath() {

        return _wr != null ? _wr.GetAppPathTranslated() : null;
    } // get_PhysicalPath()


    /**
     * Prefers the worker's translated path unless a rewrite asked for the path to be computed, and
     * falls back to mapping the file path through MapPath.
     */
    public String get_PhysicalPath() {

        if (_pathTranslated == null) {
            if (!myComputePathInfo) {
                _pathTranslated = _wr.GetFilePathTranslated();
            }
            if (_pathTranslated == null && _wr != null) {
                _pathTranslated = MapPath(get_FilePath());
            }
        }
        return _pathTranslated;
    } // get_QueryString()


    /**
     * Built from the text form of the query string with UTF-8 and made read-only;
     * set_QueryStringText refills an existing collection instead of replacing it.
     */
    public NameValueCollection get_QueryString() {


        if (myQueryString == null) {
            myQueryString = new HttpValueCollection(get_QueryStringText(), true, true, Encoding.get_UTF8());
            myQueryString.MakeReadOnly();
        }
        // Consumes the query string validation flag, mirroring get_Form and get_Cookies.
        if (_flags.get_Item(1)) {
            _flags.set_Item(1, false);
            ValidateNameValueCollection(myQueryString, "Request.QueryString");
        }
        return myQueryString;
    } // get_RawUrl()


    /**
     * With a worker, the raw URL comes straight from it; otherwise it is rebuilt, for example
     * "/app/a.aspx" plus "x=1" gives "/app/a.aspx?x=1".
     */
    public String get_RawUrl() {

        if (_wr != null) {
            return _wr.GetRawUrl();
        }
        String path = get_Path();
        String qs = get_QueryStringText();
        if (qs != null && qs.length() > 0) {
            return (new StringBuilder()).append(path).append("?").append(qs).toString();
        } else {
            return path;
        }
    } // get_RequestType()


    /**
     * set_RequestType overrides the reported method without touching the real HTTP method that
     * MapImageCoordinates and SaveAs use.
     */
    public String get_RequestType() {

        if (myRequestType == null) {
            return get_HttpMethod();
        } else {
            return myRequestType;
        }
    } // set_RequestType(String)


    public void set_RequestType(String value) {

        myRequestType = value;
    } // get_ServerVariables()


    /**
     * Only creates the collection; the collection object is given this request to obtain its
     * values.
     */
    public NameValueCollection get_ServerVariables() {

        if (myServerVariables == null) {
            myServerVariables = new HttpServerVarsCollection(this);
        }
        return myServerVariables;
    } // get_TotalBytes()


    /**
     * Forces the whole body to be read and reports its length; the long length is narrowed to int.
     */
    public int get_TotalBytes() {

        Stream stream = get_InputStream();
        return stream != null ? (int) stream.get_Length() : 0;
    } // get_Url()


    /**
     * Builds the absolute URL from protocol, server name, local port, path and query string, and
     * caches it until the three-argument InternalRewritePath clears it.
     */
    public Uri get_Url() {

        if (_url == null && _wr != null) {
            String qs = get_QueryStringText();
            if (qs == null) {
                qs = "";
            } else if (qs.length() > 0) {
                qs = (new StringBuilder()).append("?").append(qs).toString();
            }
            String host = _wr.GetServerName();
            // IPv6 literal hosts must be enclosed in brackets
            if (host.indexOf(':') >= 0 && host.charAt(0) != '[') {
                host = (new StringBuilder()).append("[").append(host).append("]").toString();
            }
            _url =
                    new Uri((new StringBuilder()).append(_wr.GetProtocol()).append("://").append(host).append(":").append(
                            Integer.toString(_wr.GetLocalPort())).append(get_Path()).append(qs).toString());
        }
        return _url;
    } // get_UrlReferrer()


    /**
     * An absolute referrer header is parsed as it stands, while a relative one is resolved against
     * get_Url(); a parse failure or a missing header leaves null.
     */
    public Uri get_UrlReferrer() {

        if (_referrer == null && _wr != null) {
            String referrer = _wr.GetKnownRequestHeader(36);
            if (referrer != null && referrer.length() > 0) {
                try {
                    if (referrer.indexOf("://") >= 0) {
                        _referrer = new Uri(referrer);
                    } else {
                        _referrer = new Uri(get_Url(), referrer);
                    }
                } catch (HttpException _ex) {
                    _referrer = null;
                }
            }
        }
        return _referrer;
    } // get_UserAgent()


    public String get_UserAgent() {

        return _wr != null ? _wr.GetKnownRequestHeader(39) : null;
    } // get_UserHostAddress()


    public String get_UserHostAddress() {

        return _wr != null ? _wr.GetRemoteAddress() : null;
    } // get_UserHostName()


    /**
     * Falls back to the remote address when the worker gives no host name or an empty one.
     */
    public String get_UserHostName() {

        String hostName;
        if (_wr == null) {
            hostName = null;
        } else {
            hostName = _wr.GetRemoteName();
        }
        if (hostName == null || hostName.length() == 0) {
            hostName = get_UserHostAddress();
        }
        return hostName;
    } // get_UserLanguages()


    /**
     * Parsed once with ParseMultivalueHeader and cached like the accept types.
     */
    public String[] get_UserLanguages() {

        if (_userLanguages == null && _wr != null) {
            _userLanguages = ParseMultivalueHeader(_wr.GetKnownRequestHeader(23));
        }
        return _userLanguages;
    } // set_Browser(HttpBrowserCapabilities)


    /**
     * Replaces the cached capabilities, so get_Browser returns this value without a configuration
     * lookup.
     */
    public void set_Browser(HttpBrowserCapabilities value) {

        myBrowsercaps = value;
    } // MapImageCoordinates(String)


    /**
     * Reads the "name.x" and "name.y" fields sent by an image button; GET and HEAD read them from
     * the query string, POST from the form, and other methods return null.
     */
    public int[] MapImageCoordinates(String imageFieldName) {

        NameValueCollection coll = null;
        if (imageFieldName == null) {
            throw new ArgumentNullException();
        }
        String _method = get_HttpMethod();
        if (_method.equals("GET") || _method.equals("HEAD")) {
            coll = get_QueryString();
        } else if (_method.equals("POST")) {
            coll = get_Form();
        } else {
            return null;
        }
        int[] pos = null;

        try {
            // For example, imageFieldName "btn" with "btn.x=12" and "btn.y=40" yields {12, 40}; if
            // either field is missing, the result is null.
            String xs = coll.get_Item((new StringBuilder()).append(imageFieldName).append(".x").toString());
            String ys = coll.get_Item((new StringBuilder()).append(imageFieldName).append(".y").toString());
            if (xs != null && ys != null) {
                pos = new int[2];
                pos[0] = Integer.parseInt(xs);
                pos[1] = Integer.parseInt(ys);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pos;

    } // MapPath(String, String, boolean)


    /**
     * Normalises a virtual path before MapPathInternal maps it: the path is trimmed, an empty path
     * becomes ".", and backslashes become slashes.
     */
    public String MapPath(String virtualPath, String baseVirtualDir, boolean allowCrossAppMapping) {

        if (_wr == null) {
            throw new HttpException("Cannot_map_path_without_context");
        }
        if (virtualPath != null) {
            virtualPath = virtualPath.trim();
        }
        if (virtualPath == null || virtualPath.length() == 0) {
            virtualPath = ".";
        }
        virtualPath = virtualPath.replace('\\', '/');
        // A relative path is combined with the given base directory, or with the request's base
        // directory when none is given; a rooted path is only reduced.
        if (!UrlPath.IsRooted(virtualPath)) {
            if (baseVirtualDir == null || baseVirtualDir.length() == 0) {
                baseVirtualDir = get_BaseDir();
            }
            virtualPath = UrlPath.Combine(baseVirtualDir, virtualPath);
        } else {
            virtualPath = UrlPath.Reduce(virtualPath);
        }
        // A trailing slash is always appended, so "/app/img/a.gif" is mapped as "/app/img/a.gif/".
        if (!virtualPath.endsWith("/")) {
            virtualPath = (new StringBuilder()).append(virtualPath).append("/").toString();
        }
        return MapPathInternal(virtualPath, allowCrossAppMapping);
    } // MapPathInternal(String, boolean)


    /**
     * Treats the first path segment as the application name and maps the rest through the servlet
     * context's getRealPath.
     */
    private String MapPathInternal(String Url, boolean allowCrossAppMapping) {

        // A path with no second slash gets "/Application" put in front, so it still has a segment
        // to treat as the application name.
        int index = Url.indexOf('/', 1);
        if (index == -1) {
            Url = (new StringBuilder()).append("/Application").append(Url).toString();
            index = Url.indexOf('/', 1);
        }
        String appName = Url.substring(1, index);
        ServletContext servletContext = myContext.get_ApplicationInstance().getServletContext();
        // When cross-application mapping is not allowed, the first segment must match the servlet
        // context name, ignoring case; for "/shop/img/a.gif/" that segment is "shop".
        if (!allowCrossAppMapping && appName.compareToIgnoreCase(servletContext.getServletContextName()) != 0) {
            throw new HttpException((new StringBuilder()).append("Cross_app_not_allowed").append(Url).toString());
        }
        String rootPath = servletContext.getRealPath("");
        // Whether the slash before the remainder is kept depends on the root path's trailing
        // separator: "/img/a.gif/" is passed when the root has none, "img/a.gif/" when it does.
        if (!rootPath.endsWith("\\") && !rootPath.endsWith("/")) {
            return servletContext.getRealPath(Url.substring(index));
        } else {
            return servletContext.getRealPath(Url.substring(index + 1));
        }
    } // SaveAs(String, boolean)


    /**
     * Writes the request to a file: an optional request line and header block, then the servlet
     * parameters as a URL-encoded body; IO failures are only printed.
     */
    public void SaveAs(String filename, boolean includeHeaders) {

        if (filename == null) {
            throw new ArgumentNullException();
        }
        try {
            File file = new File(filename);
            FileWriter textWriter = new FileWriter(file);

            // The header block ends with a blank line: CombineAllHeaders ends each header with
            // CRLF, and one more CRLF follows.
            if (includeHeaders) {
                textWriter.write((new StringBuilder()).append(get_HttpMethod()).append(" ").append(get_Path()).toString());
                String queryText = get_QueryStringText();
                if (queryText != null && queryText.length() > 0) {
                    textWriter.write((new StringBuilder()).append("?").append(queryText).toString());
                }
                if (_wr != null) {
                    String httpVersion = _wr.GetHttpVersion();
                    textWriter.write((new StringBuilder()).append(" ").append(httpVersion).append("\r\n").toString());
                    textWriter.write(CombineAllHeaders(true));
                } else {
                    textWriter.write("\r\n");
                }
                textWriter.write("\r\n");
            }
            // Parameters come from the servlet request, so nothing is written after the headers
            // when the worker was not an ISAPIWorkerRequest.
            if (request != null) {
                Enumeration enumeration = request.getParameterNames();
                Vector names = new Vector();
                Vector values = new Vector();
                String key;
                String value;
                while (enumeration.hasMoreElements()) {
                    key = (String) enumeration.nextElement();
                    value = request.getParameter(key);
                    names.addElement(key);
                    values.addElement(value);
                }
                StringBuffer stringbuffer = new StringBuffer();
                int k;
                // Pairs are written in reverse enumeration order, with the value trimmed and
                // encoded and the name only trimmed; for example "a"="1 2" then "b"="x" is written
                // "b=x&a=1+2".
                for (k = names.size() - 1; k >= 0; k--) {
                    stringbuffer.append(((String) names.elementAt(k)).trim());
                    stringbuffer.append("=");
                    stringbuffer.append(URLEncoder.encode(((String) values.elementAt(k)).trim()));
                    stringbuffer.append("&");
                }
                String body = stringbuffer.toString();
                // Removes the final separator left by the loop; an empty buffer has no ampersand
                // and is written as it is.
                int lastAmpersand = body.lastIndexOf("&");
                if (lastAmpersand >= 0) {
                    body = body.substring(0, lastAmpersand);
                }
                textWriter.write(body);
            }
            textWriter.flush();
            textWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    } //MapPath(String path)


    /**
     * Resolves relative paths against the request's base directory and always allows mapping into
     * another application.
     */
    public String MapPath(String path) {

        String baseDir = get_BaseDir();
        return MapPath(path, baseDir, true);
    } // getRealScriptName(HttpServletRequest)


    /**
     * Turns the script name from PageHandlerFactory into a file-system path, falling back to the
     * real path of the request URI when the first result does not exist.
     */
    public String getRealScriptName(HttpServletRequest req) {
        String path = PageHandlerFactory.getScriptName(req);
        if (path != null) {
            int indexOfLastSlash = path.lastIndexOf("/");
            // A script directly under the root, with its last slash at index 0, is kept as it is.
            if (indexOfLastSlash == 0) {
                //No folder to process
            } else {

                // Drops the first segment of the parent folder and maps the rest;
                // "/app/dir/page.aspx" maps "/dir" and then appends "page.aspx".
                String parent = path.substring(0, indexOfLastSlash);
                int iRootIndex = parent.indexOf("/", 1);
                if (iRootIndex > 0) {
                    parent = parent.substring(iRootIndex);
                } else {
                    parent = "/";
                }
                parent = myContext.get_ApplicationInstance().getServletContext().getRealPath(parent);
                // A backslash is added so that the file name can be appended; separators are
                // normalised for the platform at the end.
                if (parent != null && !parent.endsWith("\\")) {
                    parent = (new StringBuilder()).append(parent).append("\\").toString();
                }
                if (parent != null) {
                    path = (new StringBuilder()).append(parent).append(path.substring(indexOfLastSlash + 1)).toString();
                } else {
                    path = null;
                }
            }
        }
        if (path != null && !(new File(path)).exists()) {
            //try getting path from servletpath/ requesturi
            String strPath = (String) req.getAttribute("javax.servlet.include.servlet_path");
            String strPathInfo = (String) req.getAttribute("javax.servlet.include.path_info");
            if (strPath == null) {
                strPath = req.getServletPath();
                strPathInfo = req.getPathInfo();
            }
            if (strPathInfo != null) {
                strPath = strPath + strPathInfo;
            }
            // Uses the request URI's real path when the path derived from the script name does not
            // exist on disk.
            if (!(new File(path)).exists()) {
                String tmp = req.getRequestURI();
                if (tmp != null) {
                    path = myContext.get_ApplicationInstance().getServletContext().getRealPath(tmp);
                }
            }
        }

        // All separators are converted to File.separatorChar, for example "C:\site/dir\page.aspx"
        // on a slash-separated system becomes "C:/site/dir/page.aspx".
        if (path == null) {
            return null;
        } else if (File.separatorChar == '/') {
            path = path.replace('\\', '/');
        } else if (File.separatorChar == '\\') {
            path = path.replace('/', '\\');
        } else {
            path = path.replace('/', '\\');
            path = path.replace('\\', File.separatorChar);
        }
        return path;
    } // AddResponseCookie(HttpCookie)


    /**
     * Makes a cookie set during the request visible to readers of the request: it is added to the
     * cookie collection and to params, but only when each has already been built.
     */
    public void AddResponseCookie(HttpCookie cookie) {

        if (cookie == null) {
            throw new ArgumentNullException();
        }
        if (myCookies != null) {
            myCookies.AddCookie(cookie, true);
        }
        // Params is temporarily unlocked so the cookie's name and value can be added, then made
        // read-only again.
        if (myParams != null) {
            myParams.MakeReadWrite();
            myParams.Add(cookie.get_Name(), cookie.get_Value());
            myParams.MakeReadOnly();
        }
    } // AddServerVariableToCollection(String, DynamicServerVariable)


    /**
     * Registers a variable whose value is not fixed here; the server variables collection holds
     * the DynamicServerVariable in its place.
     */
    private void AddServerVariableToCollection(String varName, DynamicServerVariable var) {

        myServerVariables.AddDynamic(varName, var);
    } // AddServerVariableToCollection(String)


    /**
     * Copies a variable from the worker as a fixed value, storing an empty string when the worker
     * has none.
     */
    private void AddServerVariableToCollection(String varName) {

        if (varName == null) {
            throw new ArgumentNullException();
        }
        String value = _wr.GetServerVariable(varName);
        if (value != null) {
            myServerVariables.AddStatic(varName, value);
        } else {
            myServerVariables.AddStatic(varName, "");
        }
    } // AddServerVariableToCollection(String, String)


    /**
     * Stores a precomputed value, turning null into an empty string so every static entry has a
     * value.
     */
    private void AddServerVariableToCollection(String varName, String value) {

        if (value == null) {
            value = "";
        }
        myServerVariables.AddStatic(varName, value);
    } //CalcDynamicServerVariable(DynamicServerVariable)


    /**
     * Computes the value of a dynamic server variable at the time of the call, so rewrites and
     * later logins are reflected; unknown codes give null.
     */
    public String CalcDynamicServerVariable(DynamicServerVariable var) {

        String result = null;
        if (var == null) {
            throw new ArgumentNullException();
        }
		switch ((int)var.value__) {

			case 1://AUTH_TYPE
				IPrincipal princ = myContext.get_User();
				if (princ != null) {
					IIdentity identity = princ.get_Identity_IPrincipal();
					boolean auth = identity.get_IsAuthenticated_IIdentity();
					if (auth)
						result = myContext.get_User().get_Identity_IPrincipal()
								.get_AuthenticationType_IIdentity();
					else
						result = "";
				} else {
					result = "";
				}
				break;

			case 2://AUTH_USER
				if (myContext.get_User() != null) {
					boolean auth = myContext.get_User().get_Identity_IPrincipal()
							.get_IsAuthenticated_IIdentity();
					if (auth) {
						// The user name comes from the servlet request's principal, which requires
						// the context's worker to be an ISAPIWorkerRequest.
						Principal reqPr =
							((ISAPIWorkerRequest)myContext.get_WorkerRequest()).servletRequest.getUserPrincipal();
						if (reqPr != null)
							result = reqPr.getName();
						else
							result = "";
					} else {
						result = "";
					}
				} else {
					result = "";
				}
				break;

			case 3: // PATH_INFO
				result = get_Path();
				break;

			case 4: // PATH_TRANSLATED
				// Maps the current file path each time instead of using the cached physical path.
				result = get_PhysicalPathInternal();
				break;

			case 5: // QUERY_STRING
				result = get_QueryStringText();
				break;

			case 6: // SCRIPT_NAME
				result = get_FilePath();
				break;

			default:
				break;
		}
        return result;

    } // CombineAllHeaders(boolean)


    /**
     * Serialises all headers, one per CRLF-terminated line: raw form uses "Name: value", while the
     * server-variable form uses "HTTP_NAME:value" with no space.
     */
    private String CombineAllHeaders(boolean asRaw) {

        if (_wr == null) {
            return "";
        }
        StringBuffer sb = new StringBuffer(256);
        for (int i = 0; i < 40; i++) {
            String val = _wr.GetKnownRequestHeader(i);
            if (val != null && val.length() > 0) {
                String name = HttpWorkerRequest.GetKnownRequestHeaderName(i);
                if (name != null) {
                    // Only the server-variable form renames headers; for example "Accept-Language"
                    // becomes "HTTP_ACCEPT_LANGUAGE".
                    if (!asRaw) {
                        name = ServerVariableNameFromHeader(name);
                    }
                    sb.append(name);
                    if (!asRaw) {
                        sb.append(":");
                    } else {
                        sb.append(": ");
                    }
                    sb.append(val);
                    sb.append("\r\n");
                }
            }
        }
        // Unknown headers are name/value pairs from the worker and are always appended after the
        // known ones.
        String unknownHeaders[][] = _wr.GetUnknownRequestHeaders();
        if (unknownHeaders != null) {
            for (int j = 0; j < unknownHeaders.length; j++) {
                String name = unknownHeaders[j][0];
                if (!asRaw) {
                    name = ServerVariableNameFromHeader(name);
                }
                sb.append(name);
                if (!asRaw) {
                    sb.append(":");
                } else {
                    sb.append(": ");
                }
                sb.append(unknownHeaders[j][1]);
                sb.append("\r\n");
            }
        }
        return sb.toString();
    } // CreateCookieFromString(String)


    /**
     * Parses one cookie string of the form "name=a=1&b=2": the text before the first '=' becomes
     * the name, and the '&'-separated parts after it become values.
     */
    public static HttpCookie CreateCookieFromString(String extent_string) {

        HttpCookie cookie = new HttpCookie();
        int str_len;
        if (extent_string == null) {
            str_len = 0;
        } else {
            str_len = extent_string.length();
        }
        int slen = str_len;
        int start = 0;
        boolean parsing_name = true;
        int value_count = 1;
        // Each pass handles one '&'-separated part, from start up to end, and then moves start
        // just past the ampersand.
        while (start < slen) {
            int end = extent_string.indexOf("&", start);
            if (end < 0) {
                end = slen;
            }
            // With no '=' in the first part and nothing after it, the whole string becomes the
            // name and no values are added; "flag" gives a cookie named "flag".
            if (parsing_name) {
                int equalsPos = extent_string.indexOf("=", start);
                if (equalsPos >= 0) {
                    if (equalsPos < end) {
                        cookie.set_Name(extent_string.substring(start, equalsPos));
                        start = equalsPos + 1;
                    } else if (end == slen) {
                        cookie.set_Name(extent_string);
                        return cookie;
                    }
                } else {
                    if (end == slen) {
                        cookie.set_Name(extent_string);
                        return cookie;
                    }
                }
                parsing_name = false;
            }
            // For "name=a=1&b=2", the first pass adds a→1 and the second adds b→2.
            int adde2 = extent_string.indexOf("=", start);
            if (adde2 < 0 && end == slen && value_count == 0) {
                cookie.set_Value(extent_string.substring(start, slen));
            } else if (adde2 >= 0 && adde2 < end) {
                NameValueCollection values = cookie.get_Values();
                values.Add(extent_string.substring(start, adde2), extent_string.substring(adde2 + 1, end));
                value_count++;
            } else {
                NameValueCollection values = cookie.get_Values();
                values.Add(null, extent_string.substring(start, end));
                value_count++;
            }
            start = end + 1;
        }
        return cookie;
    } // Dispose()


    /**
     * Releases the server variables and the input stream; the stream field is cleared so a later
     * get_InputStream builds a new one from the cached body.
     */
    public void Dispose() {

        if (myServerVariables != null) {
            myServerVariables.Dispose();
        }
        if (myInputStream != null) {
           myInputStream.Dispose_IDisposable();
            myInputStream = null;
        }
    } // FillInCookiesCollection()


    /**
     * Splits the cookie header on ';', parses each piece with CreateCookieFromString, and then
     * copies in any cookies already set on the response.
     */
    public void FillInCookiesCollection() {


        if (_wr == null) {
            return;
        }
        String cookie_string = _wr.GetKnownRequestHeader(25);
        int cookie_string_len;
        if (cookie_string == null) {
            cookie_string_len = 0;
        } else {
            cookie_string_len = cookie_string.length();
        }
        int start = 0;
        HttpCookie lastCookie = null;
        while (start < cookie_string_len) {

            int end = start;
            end = cookie_string.indexOf(';', end);
            if (end == -1) {
                end = cookie_string_len;
            }
            // Each piece is trimmed before decoding, and a piece that is empty after decoding is
            // skipped, so "a=1; ;b=2" gives two cookies.
            String cookie_str = cookie_string.substring(start, end).trim();
            cookie_str = HttpUtility.UrlDecode(cookie_str);

            cookie_str = HttpUtility.UrlDecode(cookie_str);

            start = end + 1;
            if (cookie_str.length() == 0) {
                continue;
            }
            HttpCookie currentCookie = CreateCookieFromString(cookie_str);
            // A "$Path" or "$Domain" piece changes the cookie before it and is never added itself;
            // other '$' names are dropped.
            if (lastCookie != null) {
                String backToVersion = currentCookie.get_Name();
                if (backToVersion != null && backToVersion.length() > 0 && backToVersion.charAt(0) == '$') {
                    if (backToVersion.equalsIgnoreCase("$Path")) {
                        lastCookie.set_Path(currentCookie.get_Value());
                    } else if (backToVersion.equalsIgnoreCase("$Domain")) {
                        lastCookie.set_Domain(currentCookie.get_Value());
                    }
                    continue;
                }
            }
            // A cookie is added only when it has a value and that value is not the single literal
            // excluded here; either way it becomes the target of following '$' attributes.
            if (currentCookie.get_Value() != null && !(currentCookie.get_Value().equals("RPWT-oracleInLiunx"))) {
                myCookies.AddCookie(currentCookie, true);
            }
            lastCookie = currentCookie;
        }
        // Response cookies are added last, so a cookie set during the request is visible in the
        // request collection.
        if (get_Response() != null) {
            HttpCookieCollection respColl = get_Response().get_Cookies();
            if (respColl.get_Count() > 0) {

                HttpCookie cookieArr[] = new HttpCookie[respColl.get_Count()];
                for (int i = 0; i < cookieArr.length; i++) {
                    cookieArr[i] = respColl.Get(i);
                    myCookies.AddCookie(cookieArr[i], true);
                }
            }
        }

    } // FillInFilesCollection()


    /**
     * Adds every multipart element marked as a file to the file collection under its field name;
     * errors are printed rather than thrown.
     */
    private void FillInFilesCollection() {

        if (_wr == null) {
            return;
        }
        String contentType = get_ContentType();
        if (contentType == null) {
            return;
        }
        try {
            HttpMultipartElement[] items = GetMultipartContent();
            if (items == null) {
                return;
            }
            for (int i = 0; i < items.length; i++) {
                boolean isFile = items[i].get_IsFile();
                if (isFile) {
                    HttpPostedFile file = items[i].GetAsPostedFile();
                    if (myFiles == null) {
                        myFiles = new HttpFileCollection();
                    }
                    myFiles.AddFile(items[i].get_Name(), file);
                }
            }
            {
                String filePath =
                        (new StringBuilder()).append(System.getProperty("user.dir")).append(File.separator).append("temp1.txt").toString();
                File tempFile = new File(filePath);
                if (tempFile.exists()) {
                    tempFile.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    } // FillInFormCollection()


    /**
     * Fills the form from the servlet parameters, leaving out any key that also appears in the
     * query string, because the servlet API reports query parameters too; needs the servlet
     * request to be set.
     */
    private void FillInFormCollection() {

        String[] values = null;
        String key = null;
        NameValueCollection queryString = get_QueryString();
        Enumeration params = request.getParameterNames();
        while (params.hasMoreElements()) {

            key = (String) params.nextElement();
            // For image-button coordinates such as "btn.x", the first value is stored under the
            // full key, and the rest are stored under "btn".
            if (key.endsWith(".x") || key.endsWith(".y")) {
                if (queryString.get_Item(key) == null) {
                    myForm.Add(key, request.getParameter(key));
                }
                values = request.getParameterValues(key);
                key = key.substring(0, key.length() - 2);
            } else {
                values = request.getParameterValues(key);
            }

            if (values != null) {
                try {
                    for (int i = 0; i < values.length; i++) {
                        if (queryString.get_Item(key) == null) {
                            // Each value is turned back into bytes as ISO-8859-1 and read again as
                            // UTF-8, so text that the container decoded byte by byte regains its
                            // multi-byte characters, for example "Ã©" becomes "é".
                            myForm.Add(key, new String(values[i].getBytes("ISO8859_1"), "UTF-8"));
                        }
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            }
        }
        // Multipart posts also fill the file collection while the form is being built.
        if (get_ContentType().startsWith("multipart/form-data;")) {
            FillInFilesCollection();
        }
    } // FillInHeadersCollection()


    /**
     * Adds each known header that has a non-empty value and then every unknown header, keeping the
     * worker's names.
     */
    private void FillInHeadersCollection() {


        if (_wr == null) {
            return;
        }
        for (int i = 0; i < 41; i++) {
            String value = _wr.GetKnownRequestHeader(i);
            if (value != null) {
                int len = value.length();
                if (len > 0) {
                    String name = HttpWorkerRequest.GetKnownRequestHeaderName(i);
                    myHeaders.Add(name, value);
                }
            }
        }
        String unknownHeaders[][] = _wr.GetUnknownRequestHeaders();
        if (unknownHeaders != null) {
            for (int i = 0; i < unknownHeaders.length; i++) {
                myHeaders.Add(unknownHeaders[i][0], unknownHeaders[i][1]);
            }
        }
    } // FillInParamsCollection()


    /**
     * The order decides which value comes first when a key repeats: query string, then form, then
     * cookies, then server variables.
     */
    private void FillInParamsCollection() {

        myParams.Add(get_QueryString());
        myParams.Add(get_Form());
        myParams.Add(get_Cookies());
        myParams.Add(get_ServerVariables());
    } // FillInQueryStringCollection()


    /**
     * Prefers the raw query bytes and decodes them with the content encoding; after an override
     * the bytes are null, so the text is parsed instead.
     */
    private void FillInQueryStringCollection() {

        byte queryBytes[] = get_QueryStringBytes();
        if (queryBytes != null) {
            myQueryString.FillFromEncodedBytes_U0(queryBytes, get_ContentEncoding());
        } else {
            myQueryString.FillFromString(get_QueryStringText(), true, get_ContentEncoding());
        }
    } // FillInServerVariablesCollection()


    /**
     * Builds the server variables: most are copied once as fixed values, while AUTH_TYPE,
     * AUTH_USER, REMOTE_USER, PATH_INFO, PATH_TRANSLATED, QUERY_STRING, SCRIPT_NAME and URL are
     * registered as dynamic entries.
     */
    public void FillInServerVariablesCollection() {

        if (_wr == null) {
            return;
        }
        // ALL_HTTP and ALL_RAW are two renderings of the same header set from CombineAllHeaders.
        AddServerVariableToCollection("ALL_HTTP", CombineAllHeaders(false));
        AddServerVariableToCollection("ALL_RAW", CombineAllHeaders(true));
        AddServerVariableToCollection("APPL_MD_PATH");
        AddServerVariableToCollection("APPL_PHYSICAL_PATH", _wr.GetAppPathTranslated());
        AddServerVariableToCollection("AUTH_TYPE", DynamicServerVariable.AUTH_TYPE);
        AddServerVariableToCollection("AUTH_USER", DynamicServerVariable.AUTH_USER);
        AddServerVariableToCollection("AUTH_PASSWORD");
        AddServerVariableToCollection("LOGON_USER");
        // REMOTE_USER shares the AUTH_USER computation, and URL below shares SCRIPT_NAME.
        AddServerVariableToCollection("REMOTE_USER", DynamicServerVariable.AUTH_USER);
        AddServerVariableToCollection("CERT_COOKIE");
        AddServerVariableToCollection("CERT_FLAGS");
        AddServerVariableToCollection("CERT_ISSUER");
        AddServerVariableToCollection("CERT_KEYSIZE");
        AddServerVariableToCollection("CERT_SECRETKEYSIZE");
        AddServerVariableToCollection("CERT_SERIALNUMBER");
        AddServerVariableToCollection("CERT_SERVER_ISSUER");
        AddServerVariableToCollection("CERT_SERVER_SUBJECT");
        AddServerVariableToCollection("CERT_SUBJECT");
        String headerValue = _wr.GetKnownRequestHeader(11);
        // CONTENT_LENGTH reports "0" when the header is missing, unlike the parsed value in
        // get_ContentLength.
        AddServerVariableToCollection("CONTENT_LENGTH", headerValue == null ? "0" : headerValue);
        AddServerVariableToCollection("CONTENT_TYPE", get_ContentType());
        AddServerVariableToCollection("GATEWAY_INTERFACE");
        AddServerVariableToCollection("HTTPS");
        AddServerVariableToCollection("HTTPS_KEYSIZE");
        AddServerVariableToCollection("HTTPS_SECRETKEYSIZE");
        AddServerVariableToCollection("HTTPS_SERVER_ISSUER");
        AddServerVariableToCollection("HTTPS_SERVER_SUBJECT");
        AddServerVariableToCollection("INSTANCE_ID");
        AddServerVariableToCollection("INSTANCE_META_PATH");
        AddServerVariableToCollection("LOCAL_ADDR", _wr.GetLocalAddress());
        AddServerVariableToCollection("PATH_INFO", DynamicServerVariable.PATH_INFO);
        AddServerVariableToCollection("PATH_TRANSLATED", DynamicServerVariable.PATH_TRANSLATED);
        AddServerVariableToCollection("QUERY_STRING", DynamicServerVariable.QUERY_STRING);
        AddServerVariableToCollection("REMOTE_ADDR", get_UserHostAddress());
        AddServerVariableToCollection("REMOTE_HOST", get_UserHostName());
        AddServerVariableToCollection("REQUEST_METHOD", get_HttpMethod());
        AddServerVariableToCollection("SCRIPT_NAME", DynamicServerVariable.SCRIPT_NAME);
        AddServerVariableToCollection("SERVER_NAME", _wr.GetServerName());
        AddServerVariableToCollection("SERVER_PORT", Integer.toString(_wr.GetLocalPort()));
        AddServerVariableToCollection("SERVER_PORT_SECURE", _wr.IsSecure() ? "1" : "0");
        AddServerVariableToCollection("SERVER_PROTOCOL", _wr.GetHttpVersion());
        AddServerVariableToCollection("URL", DynamicServerVariable.SCRIPT_NAME);
        // A fixed list of known header indexes is copied as HTTP_ variables, each named through
        // ServerVariableNameFromHeader and only when non-empty.
        int stdHeaders[] = {1, 20, 22, 23, 25, 28, 36, 39};
        for (int i = 0; i < stdHeaders.length; i++) {
            headerValue = _wr.GetKnownRequestHeader(stdHeaders[i]);
            if (headerValue != null && headerValue.length() > 0) {
                String name = HttpWorkerRequest.GetKnownRequestHeaderName(stdHeaders[i]);
                AddServerVariableToCollection(ServerVariableNameFromHeader(name), headerValue);
            }
        }
        headerValue = _wr.GetKnownRequestHeader(25);
        if (headerValue != null && headerValue.length() > 0) {
            AddServerVariableToCollection("HTTP_COOKIE", headerValue);
        }
    } // GetAttributeFromHeader(String, String)


    /**
     * Extracts the value after "attr=" in a header, either between double quotes or up to the next
     * space; "boundary=abc def" gives "abc", and charset="utf-8" gives utf-8.
     */
    private static String GetAttributeFromHeader(String headerValue, String attrName) {

        String attrPrefix = (new StringBuilder()).append(attrName).append("=").toString();
        int valueStart = headerValue.indexOf(attrPrefix);
        if (valueStart < 0) {
            return null;
        }
        valueStart += attrPrefix.length();
        int headerLength = headerValue.length();
        // An opening quote at the very end, an empty pair of quotes, or a missing closing quote
        // all give null.
        if (valueStart < headerLength && headerValue.charAt(valueStart) == '"') {
            if (valueStart == headerLength - 1) {
                return null;
            }
            int closingQuote = headerValue.indexOf('"', valueStart + 1);
            if (closingQuote < 0 || closingQuote == valueStart + 1) {
                return null;
            } else {
                return headerValue.substring(valueStart + 1, closingQuote);
            }
        }
        int valueEnd;
        // Scans forward to the first space or the end of the header; an empty unquoted value gives
        // null.
        for (valueEnd = valueStart; valueEnd < headerLength && headerValue.charAt(valueEnd) != ' '; valueEnd++) {
        }
        if (valueEnd == valueStart) {
            return null;
        } else {
            return headerValue.substring(valueStart, valueEnd);
        }
    } // GetEncodingFromHeaders()


    /**
     * Returns an encoding only when the request has a body and its content type names a charset
     * the Encoding class knows, for example "text/plain; charset=utf-8".
     */
    private Encoding GetEncodingFromHeaders() {

        if (!_wr.HasEntityBody()) {

            return null;

        }

        String contentType = get_ContentType();

        if (contentType == null)

            return null;

        String charSet = GetAttributeFromHeader(contentType, "charset");


        if (charSet == null)
            return null;

        Encoding encoding = null;

        try {

            // An unknown charset name is ignored, so get_ContentEncoding falls back to the
            // configured or default encoding.
            encoding = Encoding.GetEncoding(charSet);

        } catch (Exception e) {
        }

        return encoding;
    } // GetEntireRawContent()


    /**
     * Reads the body once from the servlet input stream and caches it; the stream is then closed,
     * so every later consumer must use _rawContent.
     */
    private byte[] GetEntireRawContent() {

        if (_wr == null) {
            return null;
        }
        if (_rawContent == null) {
            // A missing or zero length means the stream is read until it ends, with
            // Integer.MAX_VALUE as the limit.
            int cl = get_ContentLength() <= 0 ? 2147483647 : get_ContentLength();
            try {
                InputStream stream = ((ISAPIWorkerRequest) _wr).getRequest()
                        .getInputStream();

                int len = 0;
                int remaining = cl;
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                byte b[] = new byte[1024];
                // Reads in chunks of at most 1024 bytes and never past the declared length; 2500
                // bytes arrive as 1024, 1024 and 452.
                while (remaining > 0 && (len = stream.read(b, 0, Math.min(b.length, remaining))) != -1) {
                    baos.write(b, 0, len);
                    remaining -= len;
                }
                byte[] rawBytes = baos.toByteArray();

                baos.close();
                stream.close();
                _rawContent = rawBytes;
            } catch (IOException e) {
                // IO failures are rethrown unchecked, so callers of get_InputStream and the form
                // and file getters can see a RuntimeException.
                throw new RuntimeException(e);
            }
        }
        return _rawContent;
    } // GetMultipartBoundary()


    private byte[] GetMultipartBoundary() {


        String contentType = get_ContentType();
        if (contentType == null) {
            return null;
        }

        boolean boolStartwith = contentType.startsWith("multipart/form-data;");
        if (!boolStartwith) {
            return null;
        }

        String boundary = GetAttributeFromHeader(contentType, "boundary");
        int iStart = contentType.indexOf("boundary=");
        if (iStart < 0) {
            return null;
        }

        boundary = (new StringBuilder()).append("--").append(boundary).toString();
        Encoding enc = Encoding.get_ASCII();
        char aC[] = boundary.toCharArray();
        return enc.GetBytes(aC);
    }// GetMultipartContent()


    /**
     * Parses the cached body into multipart elements using the content encoding, and caches the
     * result; with no body it returns an empty array without caching it.
     */
    private HttpMultipartElement[] GetMultipartContent() {

        if (myHttpMultipartElements != null) {
            return myHttpMultipartElements;
        }
        byte body[] = GetEntireRawContent();
        if (body == null) {
            return new HttpMultipartElement[0];
        }
        // Sets the public boundary field before parsing.
        Getboundry();
        Encoding enc = get_ContentEncoding();
        myHttpMultipartElements = HttpMultipartParser.parse(body, body.length, null, enc);
        return myHttpMultipartElements;

    } // get_ClientTarget()


    /**
     * Never returns null: an unset target is reported as an empty string.
     */
    public String get_ClientTarget() {

        if (myClientTarget != null) {
            return myClientTarget;
        }
        return "";
    } // get_Context()


    public HttpContext get_Context() {

        return myContext;
    } // get_IsLocal()


    public boolean get_IsLocal() {

        String remoteHostAddress = get_UserHostAddress();
        boolean isLocalHost = remoteHostAddress.equals("127.0.0.1");
        if (isLocalHost) {
            return true;
        }
        if (get_UserHostAddress().equals(get_LocalAddress())) {
            return true;
        } else {
            return false;
        }
    } // get_Item(String)


    /**
     * Looks a key up in the query string, then the form, then the cookies, then the server
     * variables, and returns the first non-null value.
     */
    public String get_Item(String key) {

        NameValueCollection coll = get_QueryString();
        if (key == null) {
            throw new ArgumentNullException();
        }
        String ret = null;
        ret = coll.get_Item(key);
        if (ret != null) {
            return ret;
        }
        ret = get_Form().get_Item(key);
        if (ret != null) {
            return ret;
        }
        HttpCookieCollection allCookies = get_Cookies();
        HttpCookie cookie = allCookies.get_Item(key);
        if (cookie != null) {
            return cookie.get_Value();
        }
        ret = get_ServerVariables().get_Item(key);
        if (ret != null) {
            return ret;
        }
        return null;
    } // get_LocalAddress()


    public String get_LocalAddress() {

        if (_wr != null) {
            return _wr.GetLocalAddress();
        } else {
            return null;
        }
    } // get_PhysicalPathInternal()


    /**
     * Maps the current file path again on every call; the PATH_TRANSLATED server variable uses
     * this.
     */
    public String get_PhysicalPathInternal() {

        return MapPath(get_FilePath());
    } // get_QueryStringBytes()


    /**
     * Returns the worker's raw query bytes, cached, unless the query string was overridden;
     * callers then fall back to the text.
     */
    public byte[] get_QueryStringBytes() {

        if (myQueryStringOverriden) {
            return null;
        }
        if (myQueryStringBytes == null && _wr != null) {
            myQueryStringBytes = _wr.GetQueryStringRawBytes();
        }
        return myQueryStringBytes;
    } // get_QueryStringText()


    /**
     * Decodes the raw bytes with the content encoding when they are non-empty, uses the worker's
     * string when there are no bytes, and caches "" when nothing is available.
     */
    public String get_QueryStringText() {


        if (_queryStringText == null) {
            if (_wr != null) {
                byte[] bytes = get_QueryStringBytes();
                if (bytes != null) {
                    if (bytes.length > 0) {

                        _queryStringText = get_ContentEncoding().GetString_U0(bytes);
                    } else {
                        _queryStringText = "";
                    }
                } else {
                    _queryStringText = _wr.GetQueryString();

                }
            }
            if (_queryStringText == null) {
                _queryStringText = "";
            }

        }

        return _queryStringText;
    }


    // set_QueryStringText(String)

    public void set_QueryStringText(String value) {

        // Replaces the query text and marks it as overridden, then refills an existing query
        // collection in place so references already handed out see the new values; failures are
        // only printed.
        try {
            _queryStringText = value;
            myQueryStringOverriden = true;
            if (myQueryString != null) {
                myQueryString.MakeReadWrite();
                myQueryString.Reset();
                FillInQueryStringCollection();
                myQueryString.MakeReadOnly();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    } // set_ClientTarget(String)


    public void set_ClientTarget(String value) {

        myClientTarget = value;
        // Clears the cached browser capabilities so the next get_Browser looks them up again.
        myBrowsercaps = null;
    } // InternalRewritePath(String, String)


    /**
     * Rewrites the request path and marks path info for recomputation, dropping the cached
     * physical path, base directory and path info.
     */
    public void InternalRewritePath(String path, String queryString) {

        _pathTranslated = null;
        myBaseVirtualDir = null;
        myPathInfo = null;
        _path = path;
        if (queryString != null) {
            set_QueryStringText(queryString);
        }

        // Set last, so the file path and physical path computed afterwards are derived from the
        // new path.
        myComputePathInfo = true;

    } // InternalRewritePath(String, String, String)


    /**
     * Rewrites the file path and path info directly; the new path is their concatenation, for
     * example "/a.aspx" and "/x" give "/a.aspx/x".
     */
    public void InternalRewritePath(String filepath, String pathInfo, String queryString) {

        // MapPath is resolved before the base directory cache is cleared, so a relative file path
        // is mapped against the previous base directory.
        _pathTranslated = (_wr != null ? MapPath(filepath) : null);
        myBaseVirtualDir = null;
        myPathInfo = pathInfo;
        _filePath = filepath;
        _url = null;
        _path = (new StringBuilder()).append(filepath).append(pathInfo).toString();

        if (queryString != null) {
            set_QueryStringText(queryString);
        }
        myComputePathInfo = false;

    } // ResetCookies()


    /**
     * Rebuilds the cookie and params collections in place when they already exist, so new cookie
     * data is seen through references already handed out.
     */
    public void ResetCookies() {

        if (myCookies != null) {
            myCookies.Reset_HttpCookieCollection();
            FillInCookiesCollection();
        }
        if (myParams != null) {
            myParams.MakeReadWrite();
            myParams.Reset();
            FillInParamsCollection();
            myParams.MakeReadOnly();
        }
    } // ServerVariableNameFromHeader(String)


    /**
     * For example "Accept-Language" becomes "HTTP_ACCEPT_LANGUAGE": the name is upper-cased and
     * dashes are turned into underscores.
     */
    private static String ServerVariableNameFromHeader(String header) {

        return (new StringBuilder()).append("HTTP_").append(header.toUpperCase().replace('-', '_')).toString();
    } // SwitchCurrentExecutionFilePath(String)


    /**
     * Returns the previous value so a caller can restore it after a nested execution.
     */
    public String SwitchCurrentExecutionFilePath(String fp) {

        String previous = myCurrentExecutionFilePath;
        myCurrentExecutionFilePath = fp;
        return previous;
    } // SwitchForm(HttpValueCollection)


    /**
     * Returns the previous form so it can be restored later; passing null makes get_Form rebuild
     * the form from the request.
     */
    public HttpValueCollection SwitchForm(HttpValueCollection newForm) {

        HttpValueCollection previousForm = myForm;
        myForm = newForm;
        return previousForm;
    } // Getboundry()


    private void Getboundry() {

        boundary = get_ContentType();
        // Takes everything after "boundary=" ("boundary=" is nine characters);
        // "multipart/form-data; boundary=XyZ" gives "--XyZ".
        boundary = boundary.substring(boundary.indexOf("boundary=") + 9);
        boundary = (new StringBuilder()).append("--").append(boundary.trim()).toString();
    } // get_BaseDir()


    /**
     * The directory part of the file path, cached until a path rewrite clears it; relative MapPath
     * calls resolve against it.
     */
    public String get_BaseDir() {

        if (myBaseVirtualDir == null) {
            String dir = get_FilePath();
            myBaseVirtualDir = UrlPath.GetDirectory(dir);
        }
        return myBaseVirtualDir;
    } // ValidateInput()



    /**
     * Arms validation for the query string, form and cookies; each getter checks its collection on
     * its next access and then clears its flag.
     */
    public void ValidateInput() {
        _flags.set_Item(1, true);
        _flags.set_Item(2, true);
        _flags.set_Item(4, true);
    } // ValidateNameValueCollection(NameValueCollection, String)


    /**
     * Validates every non-empty value in the collection; entries keyed "__VIEWSTATE" are skipped.
     */
    public void ValidateNameValueCollection(NameValueCollection nvc, String coll_name) {


        String key = null;
        String value = null;
        int count = nvc.get_Count();
        for (int i = 0; i < count; i++) {
            key = nvc.GetKey(i);
            if (key != null && key.equals("__VIEWSTATE")) {
                continue;
            }
            value = nvc.Get(i);
            if (value != null && value.length() > 0) {
                ValidateString(value, key, coll_name);
            }
        }
    } // ValidateString(String, String, String)


    /**
     * Throws HttpRequestValidationException when CrossSiteScriptingValidation flags the value,
     * quoting a short excerpt of the value around the flagged position.
     */
    public void ValidateString(String s, String valueName, String collectionName) {
        int pos = 0;
        int start = 0;
        int end = 0;
        pos = 0;
        ByrefPtr tempPos = new ByrefPtr(pos);
        // The flagged index comes back through the ByrefPtr and is used to centre the excerpt.
        boolean dangerous = CrossSiteScriptingValidation.IsDangerousString(s, pos, tempPos);
        pos = (int) tempPos.value;
        if (!dangerous) {
            return;
        }
        // Build a short excerpt around the dangerous position for the error message
        String snippet = (new StringBuilder()).append(valueName).append("=\"").toString();
        // The excerpt covers 10 characters before and 20 after the flagged index; with index 25 in
        // a 30-character value it is characters 15 to 30, prefixed by "...".
        start = pos - 10;
        if (start <= 0) {
            start = 0;
        } else {
            snippet = (new StringBuilder()).append(snippet).append("...").toString();
        }
        end = pos + 20;

        // A closing "..." is added only when the excerpt stops before the end of the value.
        if (end >= s.length()) {
            end = s.length();
            snippet = (new StringBuilder()).append(snippet).append(s.substring(start, end)).append("\"").toString();
        } else {
            snippet = (new StringBuilder()).append(snippet).append(s.substring(start, end)).append("...\"").toString();
        }
        throw new HttpRequestValidationException(HttpRuntime.FormatResourceString("Dangerous_input_detected", collectionName, snippet));

    } // ValidateCookieCollection(HttpCookieCollection)


    /**
     * Validates each cookie's value, using the cookie name as the value name in the error message.
     */
    public void ValidateCookieCollection(HttpCookieCollection cc) {

        int count = cc.get_Count();
        for (int i = 0; i < count; i++) {
            String name = cc.GetKey(i);
            String value = cc.Get(i).get_Value();
            if (value != null && value.length() > 0) {
                ValidateString(value, name, "Request.Cookies");
            }
        }
    } // ParseMultivalueHeader(String)


    /**
     * Splits a comma-separated header, skipping one space after each comma; "a, b,c" gives
     * {"a","b","c"}, and null or an empty string gives null.
     */
    static String[] ParseMultivalueHeader(String s) {

        int count = s == null ? 0 : s.length();
        if (count == 0) {
            return null;
        }
        ArrayList parts = new ArrayList();
        int i = 0;
        while (i < count) {
            int comma = s.indexOf(',', i);
            if (comma < 0) {
                comma = count;
            }
            parts.add(s.substring(i, comma));
            i = comma + 1;
            // Only a single space is dropped, so "a,  b" keeps " b", and "a,,b" yields an empty
            // middle entry.
            if (i < count && s.charAt(i) == ' ') {
                i++;
            }
        }
        count = parts.size();
        if (count == 0) {
            return null;
        }
        String result[] = new String[count];
        parts.toArray(result);
        return result;
    }


}
