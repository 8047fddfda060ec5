package system.Runtime.Remoting.Channels.Tcp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.net.ServerSocket;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import system.Type;
import system.activator;
import system.Runtime.Remoting.Calc;
import system.Runtime.Remoting.ICalc;
import system.Runtime.Remoting.RemotingException;
import system.Runtime.Remoting.RemotingServices;
import system.Runtime.Remoting.Channels.ChannelServices;

/** J37: a server and a client of the TCP channel in one process, over loopback. */
public class TcpChannelTest
{
    private static int port;
    private static TcpChannel channel;

    @BeforeClass
    public static void publish() throws Exception
    {
        try (ServerSocket s = new ServerSocket(0))
        {
            port = s.getLocalPort();
        }
        channel = new TcpChannel(port);
        ChannelServices.RegisterChannel(channel);
        RemotingServices.Marshal(new Calc(), "Calc.rem");
    }

    @AfterClass
    public static void unregister()
    {
        ChannelServices.UnregisterChannel(channel);
    }

    @Test
    public void callsThePublishedObjectThroughTheGeneratedProxy()
    {
        ICalc calc = (ICalc) activator.GetObject(Type.GetType(ICalc.class), "tcp://localhost:" + port + "/Calc.rem");
        assertEquals(5, calc.Add_ICalc(2, 3));
    }

    @Test
    public void aUriNoObjectServesFailsWithRemotingException()
    {
        ICalc calc = (ICalc) activator.GetObject(Type.GetType(ICalc.class), "tcp://localhost:" + port + "/Nothing.rem");
        try
        {
            calc.Add_ICalc(1, 1);
            fail();
        }
        catch (RuntimeException e)
        {
            Throwable t = e;
            while (t != null && !(t instanceof RemotingException))
                t = t.getCause();
            if (t == null)
                throw e;
        }
    }
}
