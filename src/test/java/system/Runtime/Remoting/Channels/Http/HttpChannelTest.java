package system.Runtime.Remoting.Channels.Http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

import system.Type;
import system.activator;
import system.Collections.DictionaryEntry;
import system.Collections.IDictionaryEnumerator;
import system.Collections.IEnumerator;
import system.Collections.hashtable;
import system.Runtime.Remoting.Calc;
import system.Runtime.Remoting.ICalc;
import system.Runtime.Remoting.RemotingServices;
import system.Runtime.Remoting.Channels.BinaryClientFormatterSinkProvider;
import system.Runtime.Remoting.Channels.BinaryServerFormatterSinkProvider;
import system.Runtime.Remoting.Channels.ChannelServices;

/** A server and a client of the HTTP channel (binary formatter) in one process. */
public class HttpChannelTest
{
    @Test
    public void callsThePublishedObjectOverHttp() throws Exception
    {
        int port;
        try (ServerSocket s = new ServerSocket(0))
        {
            port = s.getLocalPort();
        }
        hashtable props = new hashtable();
        props.set_Item("port", String.valueOf(port));
        HttpChannel channel = new HttpChannel(props, new BinaryClientFormatterSinkProvider(), new BinaryServerFormatterSinkProvider());
        ChannelServices.RegisterChannel(channel);
        try
        {
            RemotingServices.Marshal(new Calc(), "HttpCalc.rem");
            ICalc calc = (ICalc) activator.GetObject(Type.GetType(ICalc.class), "http://localhost:" + port + "/HttpCalc.rem");
            assertEquals(5, calc.Add_ICalc(2, 3));
            ICalc withQuery = (ICalc) activator.GetObject(Type.GetType(ICalc.class), "http://localhost:" + port + "/HttpCalc.rem?x=1");
            assertEquals(7, withQuery.Add_ICalc(3, 4));
        }
        finally
        {
            ChannelServices.UnregisterChannel(channel);
        }
    }

    /** With only a server channel registered, the client's channel is loaded when first needed. */
    @Test
    public void aClientWithNoChannelOfItsOwnLoadsOne() throws Exception
    {
        int port;
        try (ServerSocket s = new ServerSocket(0))
        {
            port = s.getLocalPort();
        }
        ChannelServices.RegisterChannel(new HttpServerChannel("server only", port));
        RemotingServices.Marshal(new Calc(), "ServerOnly.rem");
        ICalc calc = (ICalc) activator.GetObject(Type.GetType(ICalc.class), "http://localhost:" + port + "/ServerOnly.rem");
        assertEquals(9, calc.Add_ICalc(4, 5));
    }

    /** A server channel on port 0 listens on a port that the system picks, and its URLs name that port. */
    @Test
    public void aServerChannelOnPortZeroListensOnAFreePort() throws Exception
    {
        HttpServerChannel channel = new HttpServerChannel("any port", 0);
        ChannelServices.RegisterChannel(channel);
        RemotingServices.Marshal(new Calc(), "AnyPort.rem");
        ICalc calc = (ICalc) activator.GetObject(Type.GetType(ICalc.class), channel.GetUrlsForUri_IChannelReceiver("AnyPort.rem")[0]);
        assertEquals(3, calc.Add_ICalc(1, 2));
    }

    /**
     * "?wsdl" on a published object's URI is answered with its WSDL; an unknown URI with 404.
     * Every answer, a failure's too, ends its headers, and closes the connection it says it closes.
     */
    @Test
    public void describesThePublishedObjectAsWsdl() throws Exception
    {
        int port;
        try (ServerSocket s = new ServerSocket(0))
        {
            port = s.getLocalPort();
        }
        HttpServerChannel channel = new HttpServerChannel("described", port);
        ChannelServices.RegisterChannel(channel);
        RemotingServices.Marshal(new Calc(), "Described.rem");
        String wsdl = get(port, "/Described.rem?wsdl");
        assertTrue(wsdl, wsdl.startsWith("HTTP/1.1 200 OK\r\n"));
        assertTrue(wsdl, wsdl.contains("<operation name='Add' parameterOrder='a b'>"));
        assertTrue(wsdl, wsdl.contains("<soap:address location='" + channel.GetUrlsForUri_IChannelReceiver("Described.rem")[0] + "'/>"));
        assertTrue(get(port, "/Unknown.rem?wsdl").startsWith("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: Close\r\n\r\n"));
        String failed = get(port, "/Described.rem");
        assertTrue(failed, failed.matches("(?s)HTTP/1.1 500 Internal Server Error\r\nContent-Length: \\d+\r\nConnection: Close\r\n\r\n.+"));
        // a kept-alive connection answers each request it carries, also two sent at once
        String both = send(port, "GET /Unknown.rem?wsdl HTTP/1.1\r\n\r\nGET /Unknown.rem?sdl HTTP/1.1\r\nConnection: Close\r\n\r\n");
        assertTrue(both, both.matches("(?s)HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\n\r\nHTTP/1.1 404 Not Found\r\n.*"));
        // a header needs no space after its colon
        assertTrue(send(port, "GET /Unknown.rem?wsdl HTTP/1.1\r\nConnection:Close\r\n\r\n").startsWith("HTTP/1.1 404 Not Found\r\n"));
    }

    /** An object's first HTTP URL comes from a registered HTTP channel, whatever the channel is named. */
    @Test
    public void findsTheFirstHttpUrlOfAnObject()
    {
        HttpServerChannel channel = new HttpServerChannel("first url", 0);
        ChannelServices.RegisterChannel(channel);
        try
        {
            String url = ChannelServices.FindFirstHttpUrlForObject("First.rem");
            assertTrue(url, url.startsWith("http://") && url.endsWith("/First.rem"));
        }
        finally
        {
            ChannelServices.UnregisterChannel(channel);
        }
    }

    /** A channel is its own property dictionary: enumerating it gives each property with its value. */
    @Test
    public void aChannelEnumeratesItsProperties()
    {
        hashtable props = new hashtable();
        props.set_Item("timeout", "500");
        HttpClientChannel channel = new HttpClientChannel(props, null);
        IDictionaryEnumerator e = channel.GetEnumerator_IDictionary();
        StringBuilder entries = new StringBuilder();
        while (e.MoveNext_IEnumerator())
            entries.append(e.get_Key_IDictionaryEnumerator()).append('=').append(e.get_Value_IDictionaryEnumerator()).append(' ');
        assertEquals("name=http priority=1 timeout=500 ", entries.toString());
        // enumerated as a plain collection, it and its Properties give the same entries
        IEnumerator all = channel.GetEnumerator_IEnumerable();
        assertTrue(all.MoveNext_IEnumerator());
        assertEquals("name", ((DictionaryEntry) all.get_Current_IEnumerator()).get_Key());
        all = channel.get_Properties().GetEnumerator_IEnumerable();
        assertTrue(all.MoveNext_IEnumerator());
        assertEquals("name", ((DictionaryEntry) all.get_Current_IEnumerator()).get_Key());
    }

    /** A priority given as a number is taken; a key that is no string is refused, not skipped. */
    @Test
    public void aChannelTakesANumericPriorityAndRefusesAKeyThatIsNoString()
    {
        hashtable props = new hashtable();
        props.set_Item("priority", Integer.valueOf(5));
        props.set_Item("port", "0");
        assertEquals(5, new HttpChannel(props).get_ChannelPriority());
        props.set_Item(Integer.valueOf(3), "x");
        try
        {
            new HttpChannel(props);
            fail("a key that is no string was skipped");
        }
        catch (ClassCastException expected)
        {
        }
    }

    private static String get(int port, String path) throws Exception
    {
        return send(port, "GET " + path + " HTTP/1.0\r\n\r\n");
    }

    private static String send(int port, String requests) throws Exception
    {
        try (Socket socket = new Socket("localhost", port))
        {
            socket.setSoTimeout(10000);
            socket.getOutputStream().write(requests.getBytes("US-ASCII"));
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            socket.getInputStream().transferTo(answer);
            return answer.toString("UTF-8");
        }
    }
}
