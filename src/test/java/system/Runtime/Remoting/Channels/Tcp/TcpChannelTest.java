/*
 * Runs a TCP remoting server and its clients in one process over loopback. The class setup
 * registers a channel on a free port and publishes a Calc at Calc.rem, then each test gets a proxy
 * from activator.GetObject and calls through it. The port and channel are static and shared by
 * every test, and the channel is unregistered after the last test.
 */
package system.Runtime.Remoting.Channels.Tcp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import system.Type;
import system.activator;
import system.Runtime.Remoting.Calc;
import system.Runtime.Remoting.ICalc;
import system.Runtime.Remoting.ObjRef;
import system.Runtime.Remoting.RemotingConfiguration;
import system.Runtime.Remoting.RemotingException;
import system.Runtime.Remoting.RemotingServices;
import system.Runtime.Remoting.Channels.ChannelServices;
import system.Runtime.Remoting.Messaging.CallContext;
import system.Runtime.Remoting.Messaging.ILogicalThreadAffinative;
import system.Security.securityException;
import utils.ByrefPtr;

/** A server and a client of the TCP channel in one process, over loopback. */
public class TcpChannelTest
{
    private static int port;
    private static TcpChannel channel;

    @BeforeClass
    public static void publish() throws Exception
    {
        // Port 0 lets the system choose a free port; the socket is closed so that the channel can
        // bind that port itself.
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

    /** A singleton is made on its first call and kept; a single-call object is made for every call. */
    @Test
    public void wellKnownObjectsFromTheConfigurationAreMadeAsTheirModeSays() throws Exception
    {
        File config = File.createTempFile("remoting", ".config");
        config.deleteOnExit();
        Files.write(config.toPath(), ("<configuration><system.runtime.remoting><application><service>"
                + "<wellknown mode=\"Singleton\" type=\"system.Runtime.Remoting.Calc, remotingtests\" objectUri=\"Configured.rem\"/>"
                + "<wellknown mode=\"SingleCall\" type=\"system.Runtime.Remoting.Calc, remotingtests\" objectUri=\"SingleCall.rem\"/>"
                + "</service></application></system.runtime.remoting></configuration>").getBytes());
        // Configure registers both well-known services from the file on the channel that is
        // already listening.
        RemotingConfiguration.Configure(config.getPath());
        ICalc singleton = (ICalc) activator.GetObject(Type.GetType(ICalc.class), "tcp://localhost:" + port + "/Configured.rem");
        assertEquals(7, singleton.Add_ICalc(3, 4));
        ICalc singleCall = (ICalc) activator.GetObject(Type.GetType(ICalc.class), "tcp://localhost:" + port + "/SingleCall.rem");
        singleCall.Add_ICalc(1, 1);
        // made is read after each service has been called once, so the singleton already exists
        // and later counts show only new instances.
        int made = Calc.made;
        assertEquals(7, singleton.Add_ICalc(3, 4));
        // A singleton call makes no new Calc, while each single-call request makes exactly one
        // more.
        assertEquals(made, Calc.made);
        assertEquals(5, singleCall.Add_ICalc(2, 3));
        assertEquals(made + 1, Calc.made);
    }

    /** Call context data that holds an object reference. */
    public static class Reference implements ILogicalThreadAffinative, java.io.Serializable
    {
        public static final String AN_iNET = "remotingtests";

        public ObjRef ref;
    }

    /** At the channel's default type filter level a call that carries an object reference is refused. */
    @Test
    public void anObjRefInACallIsRefusedAtTheDefaultFilterLevel()
    {
        ICalc calc = (ICalc) activator.GetObject(Type.GetType(ICalc.class), "tcp://localhost:" + port + "/Calc.rem");
        Reference data = new Reference();
        // Marshaling a second Calc gives an ObjRef that travels in the call context with the next
        // call.
        data.ref = RemotingServices.Marshal(new Calc(), "Referenced.rem");
        CallContext.SetData("reference", data);
        try
        {
            calc.Context_ICalc("reference");
            fail();
        }
        catch (RuntimeException e)
        {
            // The refusal can reach the client wrapped in other exceptions, so the cause chain is
            // searched for securityException, and the original exception is rethrown if none is
            // found.
            Throwable t = e;
            while (t != null && !(t instanceof securityException))
                t = t.getCause();
            if (t == null)
                throw e;
        }
        finally
        {
            // The slot is freed so that calls in later tests do not carry the reference.
            CallContext.FreeNamedDataSlot("reference");
        }
    }

    @Test
    public void aUriNoObjectServesFailsWithRemotingException()
    {
        // GetObject does not contact the server, so the missing object only shows on the first
        // call.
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

    /** A priority given as a number is taken. */
    @Test
    public void aChannelTakesANumericPriority()
    {
        system.Collections.hashtable props = new system.Collections.hashtable();
        // The priority is passed as an Integer, not as text.
        props.set_Item("priority", Integer.valueOf(5));
        assertEquals(5, new TcpChannel(props).get_ChannelPriority());
    }

    /** A server channel splits a URL into its channel part and the object URI that it hands back. */
    @Test
    public void aServerChannelParsesAUrlIntoChannelAndObject() throws Exception
    {
        int free;
        try (ServerSocket s = new ServerSocket(0))
        {
            free = s.getLocalPort();
        }
        TcpServerChannel server = new TcpServerChannel("parser", free);
        try
        {
            ByrefPtr objectUri = new ByrefPtr(null);
            // The port 8085 in the URL need not be the listening port; Parse returns the channel
            // part and writes the object URI, with its leading slash, into objectUri.
            assertEquals("tcp://localhost:8085", server.Parse("tcp://localhost:8085/Calc.rem", null, objectUri));
            assertEquals("/Calc.rem", objectUri.obj);
        }
        finally
        {
            // StopListening releases the port, even when an assertion fails.
            server.StopListening(null);
        }
    }
}
