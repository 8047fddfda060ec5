/*
 * Models an HTTP request on top of a java HttpURLConnection opened in the URL constructor,
 * exposing get_/set_ properties. Most header properties live in the headerBuffer collection, while
 * redirects, method, timeouts and a few others are written straight onto the connection.
 * GetRequestStream and GetResponse go through that connection. The SOAP variants instead open
 * their own socket in GetRequestStreamSoap and read the reply from that socket in GetResponseSoap,
 * so those two must be called in that order. Proxy choice is applied before the connection opens,
 * through process-wide system properties.
 */
package system.Net;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import javax.net.ssl.SSLSocketFactory;

import system.ArgumentException;
import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;
import system.DateTime;
import system.IO.Stream;
import system.InvalidOperationException;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;
import system.Security.Cryptography.X509Certificates.X509CertificateCollection;
import system.Uri;
import system.Version;
import system.exception;

public class HttpWebRequest extends WebRequest {

    public final static String AN_iNET = "system";
    public String transMethod;
    public Version httpVersion;

    public CookieContainer cookies;
    public ICredentials credential;
    public boolean isAborted;
    public boolean keepAlived;
    public String groupName;
    /**
     * Zero means unset; get_Timeout then reports 100000 milliseconds.
     */
    public int outTime;
    /**
     * Zero means unset; get_MaximumAutomaticRedirections then reports 50.
     */
    public int maxRedirets;
    public WebProxy proxy;
    public String mediaType;
    public ServicePoint svcPoint;
    public HttpContinueDelegate httpDelegate;
    public boolean canPipeLine = true;
    public boolean connected;
    public boolean chunked;
    public URL urlAddress;

    /**
     * Header setters such as Accept, Referer, Range and User-Agent store their values here, and
     * the matching getters read them back from here rather than from the connection.
     */
    public WebHeaderCollection headerBuffer = new WebHeaderCollection();

    public HttpURLConnection httpUrlCon;
    private SerializationInfo serInfo;
    private StreamingContext serContext;
    /**
     * Set by GetRequestStreamSoap and read, then closed, by GetResponseSoap.
     */
    public Socket wsSocket = null;

    /**
     * Only stores the serialization info and context, which GetObjectData_ISerializable refers to;
     * no connection is opened here.
     */
    public HttpWebRequest(SerializationInfo info, StreamingContext context) {
        serInfo = info;
        serContext = context;
    }

    protected HttpWebRequest(URL value) {
        urlAddress = value;

        // The per-request proxy is used when one is set, otherwise the global default proxy.
        // Proxy properties are set only when that proxy has an address, and before the connection
        // is opened below.
        WebProxy proxyObj = GetProxyConfiguraion();
        if (proxyObj != null && proxyObj.get_Address() != null)
            SetProxyConnection(proxyObj, value.toString());

        try {
            // Any failure while opening the connection is rethrown as a bare exception with no
            // message.
            httpUrlCon = (HttpURLConnection) value.openConnection();
        } catch (Exception e) {
            throw new exception();
        }
    }

    /**
     * Hands the proxy object to the base request and opens no connection.
     */
    public HttpWebRequest(TransparentProxy rp) {
        super(rp);
    }

    public void set_Accept(String value) {
        headerBuffer.Add("Accept", value);
    }

    public String get_Accept() {
        return headerBuffer.get_Item("Accept");
    }

    public Uri get_Address() {
        return new Uri(httpUrlCon.getURL().toString());
    }

    public void set_AllowAutoRedirect(boolean value) {
        // Applies to this request's connection only.
        httpUrlCon.setInstanceFollowRedirects(value);
    }

    public boolean get_AllowAutoRedirect() {
        return httpUrlCon.getInstanceFollowRedirects();
    }

    public void set_AllowWriteStreamBuffering(boolean value) {
        // Backed by the connection's use-caches flag.
        httpUrlCon.setUseCaches(value);
    }

    public boolean get_AllowWriteStreamBuffering() {
        return httpUrlCon.getUseCaches() == true;
    }

    public X509CertificateCollection get_ClientCertificates() {
        return null;
    }

    public void set_Connection(String value) {
        if (value == "Keep-alive"
                || value == "Close")
            throw new ArgumentException("Connection");
        // The value goes into the header buffer, while get_Connection reads the request property
        // from the connection itself.
        headerBuffer.Add("Connection", value);
    }

    public String get_Connection() {
        return httpUrlCon.getRequestProperty("Connection");
    }

    public void set_ConnectionGroupName(String value) {
        groupName = value;
    }

    public String get_ConnectionGroupName() {
        return groupName;
    }

    public void set_ContentLength(long value) {
        headerBuffer.Add("Content-Length", String.valueOf(value));
    }

    public long get_ContentLength() {
        String s = headerBuffer.get_Item("Content-Length");
        // A missing header yields -1. A stored value is parsed with Long.parseLong, so "1024"
        // gives 1024.
        if (s == null)
            return -1;
        return Long.parseLong(s);
    }

    public void set_ContentType(String type) {
        headerBuffer.Add("Content-Type", type);

        try {
            // The type is also set on the connection. Failures such as the connection already
            // being open are ignored, leaving only the buffered value.
            httpUrlCon.setRequestProperty("Content-Type", type);
        } catch (Exception e) {
        }
    }

    public String get_ContentType() {
        return headerBuffer.get_Item("Content-Type");
    }

    public void set_ContinueDelegate(HttpContinueDelegate value) {
        httpDelegate = value;
    }

    public HttpContinueDelegate get_ContinueDelegate() {
        return httpDelegate;
    }

    public void set_CookieContainer(CookieContainer value) {
        cookies = value;
    }

    public CookieContainer get_CookieContainer() {
        // When none is set, a new empty container is returned on each call and is not stored in
        // the cookies field.
        if (cookies == null)
            return new CookieContainer();
        return cookies;
    }

    public void set_Credentials(ICredentials value) {
        credential = value;
    }

    public ICredentials get_Credentials() {
        return credential;
    }

    public void set_Expect(String value) {
        headerBuffer.Add("Expect", value);
    }

    public String get_Expect() {
        return headerBuffer.get_Item("Expect");
    }

    public boolean get_HaveResponse() {
        return false;
    }

    public void add_Header(String key, String value) {
        httpUrlCon.setRequestProperty(key, value);
    }

    public WebHeaderCollection get_Headers() {
        // Links the collection to this request's connection before handing it out.
        headerBuffer.conn = httpUrlCon;
        return headerBuffer;
    }

    public void set_Headers(WebHeaderCollection value) {
        headerBuffer = value;
    }

    public void set_IfModifiedSince(DateTime value) {
        headerBuffer.Add("If-Modified-Since", value.ToString());
    }

    public DateTime get_IfModifiedSince() {
        String s = headerBuffer.get_Item("If-Modified-Since");
        // With no If-Modified-Since header stored, the current time is returned.
        if (s == null)
            return DateTime.get_Now();

        return DateTime.Parse(s);
    }

    private boolean keepAlive = true;

    public void set_KeepAlive(boolean value) {
        keepAlive = value;
        // Sets a Keep-Alive request property of "true" or "false" on the connection, alongside the
        // local flag.
        httpUrlCon.setRequestProperty("Keep-Alive", String.valueOf(value));
    }

    public boolean get_KeepAlive() {
        return keepAlive;
    }

    public void set_MaximumAutomaticRedirections(int value) {
        maxRedirets = value;
    }

    public int get_MaximumAutomaticRedirections() {
        // For example, after set_MaximumAutomaticRedirections(0) or no call at all, 50 is
        // reported.
        return maxRedirets == 0 ? 50 : maxRedirets;
    }

    public String get_MediaType() {
        return mediaType;
    }

    public void set_MediaType(String mdtype) {
        mediaType = mdtype;
    }

    public void set_Method(String value) {
        if (value == null)
            throw new ArgumentException("method");
        try {
            // The connection gets the upper-cased name, but transMethod keeps the caller's
            // spelling, so set_Method("post") sends POST while get_Method returns "post". If
            // setRequestMethod throws, the exception is swallowed and transMethod keeps its
            // previous value because it is assigned afterwards.
            httpUrlCon.setRequestMethod(value.toUpperCase());
            transMethod = value;
        } catch (Exception e) {
        }
    }

    public String get_Method() {
        // Before any successful set_Method, the connection's own method is reported.
        if (transMethod == null)
            return httpUrlCon.getRequestMethod();
        else
            return transMethod;
    }

    public void set_Pipelined(boolean value) {
        canPipeLine = value;
    }

    public boolean get_Pipelined() {
        return canPipeLine;
    }

    public void set_PreAuthenticate(boolean value) {
        // Backed by the connection's allow-user-interaction flag.
        httpUrlCon.setAllowUserInteraction(value);
    }

    public boolean get_PreAuthenticate() {
        return httpUrlCon.getAllowUserInteraction();
    }

    public void set_ProtocolVersion(Version value) {
        httpVersion = value;

    }

    public Version get_ProtocolVersion() {
        if (httpVersion == null)
            return HttpVersion.Version11;
        else
            return httpVersion;
    }

    public void set_Proxy(IWebProxy value) {
        proxy = (WebProxy) value;
    }

    public IWebProxy get_Proxy() {
        if (proxy != null)
            return proxy;
        // Created lazily on first read and stored, so later reads return the same object.
        proxy = new WebProxy();
        return proxy;
    }

    public void set_Referer(String value) {
        headerBuffer.Add("Referer", value);
    }

    public String get_Referer() {
        return headerBuffer.get_Item("Referer");
    }

    public Uri get_RequestUri() {
        return new Uri(httpUrlCon.getURL().toExternalForm());
    }

    public void set_SendChunked(boolean value) {
        chunked = value;
    }

    public boolean get_SendChunked() {
        return chunked;
    }

    public ServicePoint get_ServicePoint() {
        if (svcPoint == null) {
            // Looked up once and cached. GetResponse fills the same field from the connection's
            // URL when it is still empty.
            svcPoint = ServicePointManager.FindServicePoint(new Uri(urlAddress.toString()));
            return svcPoint;
        } else
            return svcPoint;
    }

    public int get_Timeout() {
        // For example, set_Timeout(0) makes this report 100000, and that value is then put on the
        // connection.
        return outTime == 0 ? 100000 : outTime;
    }

    public void set_Timeout(int value) {
        outTime = value;
        // A negative value, such as Infinite (-1), is 0 on the connection, which waits without limit.
        int t = Math.max(get_Timeout(), 0);
        if (httpUrlCon != null) {
            httpUrlCon.setConnectTimeout(t);
            httpUrlCon.setReadTimeout(t);
        }
    }

    public void set_TransferEncoding(String value) {
        headerBuffer.Add("Transfer-Encoding", value);
    }

    public String get_TransferEncoding() {
        return headerBuffer.get_Item("Transfer-Encoding");
    }

    public void set_UserAgent(String value) {
        headerBuffer.Add("User-Agent", value);
    }

    public String get_UserAgent() {
        return headerBuffer.get_Item("User-Agent");
    }

    public void Abort() {
        // Both GetRequestStream and GetResponse check this flag and fail with RequestCanceled once
        // it is set.
        isAborted = true;
        httpUrlCon.disconnect();
    }

    public void AddRange(int range) {
        // Uses the "bytes" unit; see AddRange(String, int) for how the sign of range shapes the
        // header.
        AddRange("bytes", range);
    }

    public void AddRange(int from, int to) {
        // Uses the "bytes" unit, so AddRange(0, 499) stores "bytes=0-499".
        AddRange("bytes", from, to);
    }

    public void AddRange(String rangeSpecifier, int range) {
        if (rangeSpecifier == null) {
            throw new ArgumentNullException("rangeSpecifier");
        }
        if (!validRangeToken(rangeSpecifier)) {
            throw new ArgumentException("rangeSpecifier");
        }
        String s = null;
        // A non-negative range passes an empty upper bound, giving an open range: 500 becomes
        // "bytes=500-". A negative one passes null, so only the number is written: -500 becomes
        // "bytes=-500", a suffix range.
        if (range >= 0) {
            s = "";
        }
        if (!innerAddRange(rangeSpecifier, String.valueOf(range), s)) {
            throw new InvalidOperationException("range type.");
        }
    }

    public void AddRange(String rangeSpecifier, int from, int to) {
        if (rangeSpecifier == null) {
            throw new ArgumentNullException("rangeSpecifier");
        }
        if (from < 0 || to < 0) {
            throw new ArgumentOutOfRangeException("range too small.");
        }
        // Equal bounds are allowed, so AddRange(7, 7) is accepted.
        if (from > to) {
            throw new ArgumentOutOfRangeException("The From parameter cannot be less than To.");
        }
        if (!validRangeToken(rangeSpecifier)) {
            throw new ArgumentException("rangeSpecifier");
        }
        if (!innerAddRange(rangeSpecifier, String.valueOf(from),
                String.valueOf(to))) {
            throw new InvalidOperationException("range type.");
        }
    }

    /**
     * Returns false when a Range header already exists with a different unit, which the callers
     * turn into InvalidOperationException. With no existing header the value starts with the unit
     * and "=". With a matching one, only the new from and to part is built before being passed to
     * the header buffer's Add.
     */
    private boolean innerAddRange(String rangeSpecifier, String from, String to) {
        String range = headerBuffer.get_Item("Range");
        if (range != null && range != "") {
            // The unit of an existing header is the text before its first "=", compared without
            // regard to case.
            String s = range.substring(0, range.indexOf("="));
            if (!rangeSpecifier.equalsIgnoreCase(s)) {
                return false;
            }
            range = "";
        } else {
            range = String.valueOf(String.valueOf(rangeSpecifier)) + "=";
        }
        range = String.valueOf(String.valueOf(range)) + String.valueOf(String.valueOf(from));
        if (to != null) {
            range = String.valueOf(String.valueOf(range)) + String.valueOf(String.valueOf("-" + String.valueOf(String.valueOf(to))));
        }
        headerBuffer.Add("Range", range);
        return true;
    }

    /**
     * Accepts only printable ASCII from space through tilde, so "bytes" passes while a tab or any
     * non-ASCII letter fails.
     */
    private boolean validRangeToken(String token) {
        int size = token.length();
        for (int i = 0; i < size; i++) {
            char c = token.charAt(i);
            if (c < ' ' || c > '~') {
                return false;
            }
        }
        return true;
    }

    public int GetHashCode() {
        // Two requests over the same connection object therefore share a hash code.
        return httpUrlCon.hashCode();
    }

    public Stream GetRequestStream() {
        if (isAborted)
            throw new WebException("", WebExceptionStatus.RequestCanceled);

        try {
            // Output must be enabled on the connection before getOutputStream is called. Any
            // failure in these steps is reported as a WebException.
            httpUrlCon.setDoOutput(true);
            OutputStream os = httpUrlCon.getOutputStream();
            return new ConnectStream(httpUrlCon, os);

        } catch (Exception e) {
            throw new WebException("The underlying connection was closed: The remote name cld not be resolved.");
        }
    }

    public Stream GetRequestStreamSoap(boolean value) {
        try {
            URL javaUrl = httpUrlCon.getURL();
            int port = javaUrl.getPort();
            // getPort returns -1 when the URL has no explicit port, so the scheme's default port
            // is used.
            if (port == -1)
                port = javaUrl.getDefaultPort();

            // SOAP requests are written by hand over a socket
            if ("https".equalsIgnoreCase(javaUrl.getProtocol()))
                wsSocket = SSLSocketFactory.getDefault().createSocket(javaUrl.getHost(), port);
            else
                wsSocket = new Socket(javaUrl.getHost(), port);
            PrintWriter pw = new PrintWriter(new OutputStreamWriter(wsSocket.getOutputStream(), StandardCharsets.UTF_8));
            // The request line uses HTTP/1.0 and the URL's file part, that is, its path plus any
            // query.
            pw.print(String.valueOf(new StringBuffer("POST ")
                    .append(javaUrl.getFile()).append(" HTTP/").append("1.0")
                    .append("\r\n")));
            pw.print(String.valueOf(new StringBuffer("Host: ")
                    .append(javaUrl.getHost()).append(':').append(port)
                    .append("\r\n")));
            // No flush happens here; the writer and the SOAP action are handed to ConnectStream.
            pw.print("Content-Type" + ": " + "text/xml; charset=\"utf-8\"" + ";"
                    + "\r\n");
            return new ConnectStream(pw, get_SoapAction());

        } catch (Exception e) {
            e.printStackTrace();
            throw new WebException();
        }
    }

    /** An error status raises a protocol error that carries the response. */
    public WebResponse GetResponse() {
        if (isAborted)
            throw new WebException("The request canceled.",
                    WebExceptionStatus.RequestCanceled);
        HttpWebResponse response;
        try {
            // Fills the service point cache from the connection's URL when get_ServicePoint has
            // not already done so.
            if (svcPoint == null)
                svcPoint = ServicePointManager.FindServicePoint(new Uri(
                        httpUrlCon.getURL().toString()));
            // Any failure while building the response is reported as a name-resolution
            // WebException, whatever the actual cause.
            response = new HttpWebResponse(httpUrlCon);
        } catch (Exception e) {
            throw new WebException(
                    "The underlying connection was closed: The remote name could not be resolved.");
        }
        if (response.get_StatusCode().value__ < 400)
            return response;
        // For example, a 404 with description "Not Found" gives "The remote server returned an
        // error: (404) Not Found.".
        throw new WebException("The remote server returned an error: (" + response.get_StatusCode().value__
                + ") " + response.get_StatusDescription() + ".", null, WebExceptionStatus.ProtocolError, response);
    }

    public WebResponse GetResponseSoap(boolean value) {
        // Reads the reply from the socket opened by GetRequestStreamSoap; without that call
        // wsSocket is null and the result is a WebException.
        HttpWebResponse response = new HttpWebResponse();
        try {
            InputStream is = wsSocket.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    is));

            String line = "";
            String content = "";
            // header lines come first; everything from the first blank line on is the body
            boolean isContent = false;
            // Reads until the server closes the stream. readLine strips line endings, so body
            // lines are joined with no separators between them.
            while (line != null) {
                line = reader.readLine();
                if (line != null) {
                    if (line.equals("")) {
                        isContent = true;
                    }
                    if (isContent)
                        content += line;
                    else
                        SetSOAPHead(line, response);
                }
            }
            // The collected body is turned into bytes with the platform default charset.
            response.set_SOAPInputStream(new ByteArrayInputStream(content
                    .getBytes()));
            return response;
        } catch (Exception e) {
            e.printStackTrace();
            throw new WebException();
        } finally {
            // The socket is closed whether parsing succeeds or fails, so each SOAP exchange needs
            // a fresh GetRequestStreamSoap.
            if (wsSocket != null) {
                try {
                    wsSocket.close();
                } catch (Exception ex) {
                }
            }
        }
    }

    /**
     * Each recognised header name is found anywhere in the line, not only at its start, and its
     * value is trimmed and stored both as a typed field and as a header field.
     */
    private void SetSOAPHead(String value, HttpWebResponse response) {
        String s;
        if (value.indexOf("HTTP/") != -1) {
            // For example, "HTTP/1.1 200 OK" leaves s as "1.1 200 OK", version "1.1", status code
            // "200" and description "OK".
            s = value
                    .substring(value.indexOf("HTTP/") + "HTTP/".length())
                    .trim();
            response.AddHeadField("HTTP/", s);
            response.set_SOAPVersion(s.substring(0, s.indexOf(" ")));
            s = s.substring(s.indexOf(" ")).trim();
            int i = s.indexOf(" ");
            // A description that contains spaces, such as "Internal Server Error", stays whole
            // because only the first space after the code splits it.
            if (i > -1) {
                response.set_SOAPStatusCode(s.substring(0, i));
                response.set_SOAPStatusDescription(s.substring(i + 1));
            } else {
                int j = s.length() - 1;
                if (Character.isLetter(s.charAt(j)))
                    response.set_SOAPStatusDescription(s);
                else {
                    response.set_SOAPStatusDescription(s.substring(0, j - 1));
                }
            }
        }

        if (value.indexOf("Server:") != -1) {
            String svr = value.substring(
                    value.indexOf("Server:")
                            + "Server:".length()).trim();
            response.set_SOAPServer(svr);
            response.AddHeadField("Server", svr);
        }

        if (value.indexOf("Date:") != -1) {
            String dt = value.substring(
                    value.indexOf("Date:")
                            + "Date:".length()).trim();
            response.set_SOAPDate(dt);
            response.AddHeadField("Date", dt);
        }

        if (value.indexOf("Cache-Control:") != -1) {
            String cache = value.substring(
                    value.indexOf("Cache-Control:")
                            + "Cache-Control:".length()).trim();
            response.AddHeadField("Cache-Control", cache);
        }

        if (value.indexOf("Set-Cookie:") != -1) {
            String rawCookie = value.substring(
                    value.indexOf("Set-Cookie:")
                            + "Set-Cookie:".length()).trim();
            response.set_SOAPCookie(rawCookie);
            response.AddHeadField("Set-Cookie", rawCookie);
        }

        if (value.indexOf("Content-Type:") != -1) {
            s = value.substring(
                    value.indexOf("Content-Type:")
                            + "Content-Type:".length()).trim();
            // For "text/xml; charset=utf-8" the encoding is set to "utf-8", and the full value is
            // still kept as the content type.
            int k = s.indexOf("charset=");
            if (k != -1)
                response.set_SOAPEncode(s.substring(k
                        + "charset=".length()).trim());
            response.set_SOAPContentType(s);
            response.AddHeadField("Content-Type", s);
        }

        if (value.indexOf("Content-Length:") != -1) {
            s = value.substring(
                    value.indexOf("Content-Length:")
                            + "Content-Length:".length()).trim();
            response.set_SOAPContentLength(s);
            response.AddHeadField("Content-Length", s);
        }
    }

    /**
     * Read once when the class loads, so later changes to the global selection are not seen here.
     */
    private static WebProxy globalProxy = (WebProxy) GlobalProxySelection.get_Select();

    /**
     * Prefers this request's proxy, then the class-wide one, and returns null when neither is set.
     */
    private WebProxy GetProxyConfiguraion() {
        WebProxy p = proxy;
        if (p != null)
            return p;

        if (globalProxy != null)
            return globalProxy;

        return null;
    }

    private void SetProxyConnection(WebProxy wproxy, String url) {
        Uri uri = wproxy.get_Address();
        InetAddress iaddr = null;
        try {
            // Any failure to parse the URL or resolve its host is reported as an
            // ArgumentException.
            iaddr = InetAddress.getByName(new URL(url).getHost());
        } catch (Exception e) {
            throw new ArgumentException("Can not resolve url value.");
        }

        // Loopback or site-local targets use the proxy unless it bypasses local addresses. Any
        // other target uses it unless IsBypassed says so.
        if (iaddr.isLoopbackAddress() || iaddr.isSiteLocalAddress()) {
            if (wproxy.get_BypassProxyOnLocal() != true) {
                // These are JVM-wide system properties, so they also apply to later connections
                // made anywhere in the process.
                Properties pros = System.getProperties();
                pros.put("http.proxyHost", uri.get_Host());
                pros.put("http.proxyPort", String.valueOf(uri.get_Port()));
                System.setProperties(pros);
            }
        } else if (!wproxy.IsBypassed(new Uri(url))) {
            Properties pros = System.getProperties();
            pros.put("http.proxyHost", uri.get_Host());
            pros.put("http.proxyPort", String.valueOf(uri.get_Port()));
            System.setProperties(pros);
        }

    }

    public void GetObjectData_ISerializable(SerializationInfo info, StreamingContext context) {
        info = serInfo;
        context = serContext;
    }
}
