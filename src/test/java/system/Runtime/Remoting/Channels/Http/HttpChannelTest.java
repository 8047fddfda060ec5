package system.Runtime.Remoting.Channels.Http;

import static org.junit.Assert.assertEquals;

import java.net.ServerSocket;

import org.junit.Test;

import system.Type;
import system.activator;
import system.Collections.hashtable;
import system.Runtime.Remoting.Calc;
import system.Runtime.Remoting.ICalc;
import system.Runtime.Remoting.RemotingServices;
import system.Runtime.Remoting.Channels.BinaryClientFormatterSinkProvider;
import system.Runtime.Remoting.Channels.BinaryServerFormatterSinkProvider;
import system.Runtime.Remoting.Channels.ChannelServices;

/** J38: a server and a client of the HTTP channel (binary formatter) in one process. */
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
}
