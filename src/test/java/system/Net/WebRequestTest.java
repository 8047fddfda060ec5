/*
 * Tests WebRequest, HttpWebRequest, WebClient, CookieContainer and FileWebRequest. Before any test
 * runs, a JDK HttpServer starts on a free loopback port with two handlers, /x returning "hello"
 * and /echo returning the request body unchanged; the server is stopped after the last test. Every
 * HTTP test builds its URL from the shared base, and the readAll helper drains and closes a
 * response stream.
 */
package system.Net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import system.NotSupportedException;
import system.IO.Stream;

/** WebRequest, WebClient and FileWebRequest against a local HTTP server and a temp file. */
public class WebRequestTest
{
    /**
     * Shared by all tests of the class; set once in startServer and stopped in stopServer.
     */
    private static HttpServer server;
    private static String base;

    @BeforeClass
    public static void startServer() throws Exception
    {
        // Port 0 lets the system choose a free port; a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/x", ex -> {
            byte[] body = "hello".getBytes();
            // The exact body length is sent as the content length, so the client knows where the 5
            // bytes end.
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.createContext("/echo", ex -> {
            // The whole request body is read before answering, so a client's upload comes back
            // byte for byte.
            byte[] body = ex.getRequestBody().readAllBytes();
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        // Built from the port the server actually got, since port 0 was asked for.
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @AfterClass
    public static void stopServer()
    {
        server.stop(0);
    }

    /**
     * Reads in 256-byte chunks until Read returns 0 or less, closes the stream, and decodes the
     * bytes with the platform's default charset.
     */
    private static String readAll(Stream s)
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[256];
        int n;
        while ((n = s.Read_U0(b, 0, b.length)) > 0)
            out.write(b, 0, n);
        s.Close();
        return out.toString();
    }

    @Test
    public void webRequestReturnsTheBody()
    {
        HttpWebResponse response = (HttpWebResponse) WebRequest.Create(base + "/x").GetResponse();
        // The status code is an enum object, so its value__ is compared with 200.
        assertEquals(200, response.get_StatusCode().value__);
        assertEquals("hello", readAll(response.GetResponseStream()));
    }

    @Test
    public void webClientDownloadsAndUploads()
    {
        WebClient client = new WebClient();
        assertEquals("hello", new String(client.DownloadData(base + "/x")));
        // The bytes posted to /echo come back as the response, so "sent" round-trips.
        assertEquals("sent", new String(client.UploadData_U1(base + "/echo", "sent".getBytes())));
    }

    /** The form is written out before the response is asked for, so the server receives it. */
    @Test
    public void webClientUploadsFormValues()
    {
        system.Collections.Specialized.NameValueCollection form = new system.Collections.Specialized.NameValueCollection();
        form.Add("a", "x y");
        form.Add("b", "1");
        // The form is URL-encoded, the space in "x y" becoming "+", and the pairs are joined with
        // "&" in the order they were added; trim drops any whitespace around the echoed body.
        assertEquals("a=x+y&b=1", new String(new WebClient().UploadValues(base + "/echo", form)).trim());
    }

    /** A SOAP call sends its whole UTF-8 body and reads the reply and its headers. */
    @Test
    public void soapRequestSendsItsBodyAndReadsTheReply()
    {
        HttpWebRequest request = (HttpWebRequest) WebRequest.Create(base + "/echo");
        ((ConnectStream) request.GetRequestStreamSoap(false)).Write("<x>h\u00e9llo</x>");
        HttpWebResponse response = (HttpWebResponse) request.GetResponseSoap(false);
        assertEquals("<x>h\u00e9llo</x>", readAll(response.GetResponseStream()));
        // The status line is stored under the key "HTTP/"; the first four characters of its value
        // come before the code, and substring(4) leaves "200 OK".
        assertEquals("200 OK", response.get_Headers().GetValues("HTTP/")[0].substring(4));
    }

    @Test
    public void cookieHeaderNamesEachCookieOnce()
    {
        CookieContainer cookies = new CookieContainer();
        system.Uri uri = new system.Uri("http://127.0.0.1/");
        cookies.Add(uri, new Cookie("a", "1"));
        cookies.Add(uri, new Cookie("b", "2"));
        // Both cookies of the same URI appear once each, in the order added, separated by "; ".
        assertEquals("a=1; b=2", cookies.GetCookieHeader(uri));
    }

    @Test
    public void fileWebRequestReadsAFile() throws Exception
    {
        File f = File.createTempFile("webrequest", ".txt");
        f.deleteOnExit();
        Files.write(f.toPath(), "file body".getBytes());
        WebResponse response = WebRequest.Create("file://" + f.getPath()).GetResponse();
        assertEquals("file body", readAll(response.GetResponseStream()));
    }

    @Test
    public void aMissingPageRaisesAProtocolErrorWithTheResponse()
    {
        try
        {
            WebRequest.Create(base + "/missing").GetResponse();
            // Reached only if GetResponse returned, which means the expected WebException was not
            // raised.
            fail();
        }
        catch (WebException e)
        {
            assertEquals(WebExceptionStatus.ProtocolError.value__, e.get_Status().value__);
            // A 404 does not lose its response: the exception carries it, and so its status code.
            assertEquals(404, ((HttpWebResponse) e.get_Response()).get_StatusCode().value__);
        }
    }

    @Test(expected = NotSupportedException.class)
    public void anUnknownSchemeIsNotSupported()
    {
        // No handler is known for the gopher scheme, so Create itself throws before any request is
        // made.
        WebRequest.Create("gopher://host/x");
    }
}
