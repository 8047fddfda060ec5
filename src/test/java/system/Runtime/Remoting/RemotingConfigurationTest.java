/*
 * Sets up remoting servers and clients only by configuration files that the write helper produces.
 * Channels that a file names are unregistered by name in finally blocks, and
 * RemotingConfigHandler.Info is cleared so client entries do not leak into other tests. One test
 * starts this class's main in a second JVM as the server of activated Calc objects. It waits for
 * that process's "listening" line before connecting.
 */
package system.Runtime.Remoting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.file.Files;

import org.junit.Test;

import system.Type;
import system.activator;
import system.Runtime.Remoting.Channels.ChannelServices;

/** A server and a client that are set up only by their configuration files. */
public class RemotingConfigurationTest
{
    @Test
    public void aServerConfiguredByItsFileListensAndAnswersTheClientOfItsFile() throws Exception
    {
        int port;
        try (ServerSocket s = new ServerSocket(0))
        {
            port = s.getLocalPort();
        }
        // One file both publishes FromFile.rem as a singleton and opens a named TCP channel on the
        // free port.
        RemotingConfiguration.Configure(write("<service><wellknown mode=\"Singleton\" type=\"system.Runtime.Remoting.Calc, remotingtests\""
                + " objectUri=\"FromFile.rem\"/></service><channels><channel ref=\"tcp\" name=\"from file\" port=\"" + port + "\"/></channels>"));
        String url = "tcp://localhost:" + port + "/FromFile.rem";
        // A second file registers the client side in the same process, pointing at that port.
        RemotingConfiguration.Configure(write("<client><wellknown type=\"system.Runtime.Remoting.ICalc, remotingtests\" url=\"" + url + "\"/></client>"));
        try
        {
            WellKnownClientTypeEntry[] entries = RemotingConfiguration.GetRegisteredWellKnownClientTypes();
            // The test takes the last entry as the one the client file just registered.
            ICalc calc = (ICalc) activator.GetObject(Type.GetType(ICalc.class), entries[entries.length - 1].get_ObjectUrl());
            assertEquals(42, calc.Add_ICalc(20, 22));
        }
        finally
        {
            // The channel is looked up by the name the file gave it, freeing its port for later
            // tests.
            ChannelServices.UnregisterChannel(ChannelServices.GetChannel("from file"));
        }
    }

    /** activator.CreateInstance of a type the file names as a well-known client type gives a proxy to the server's object; another type is made here, an activated client type served here is the server's own object. */
    @Test
    public void aWellKnownClientTypeOfItsFileIsCreatedAsAProxyToTheServer() throws Exception
    {
        int port;
        try (ServerSocket s = new ServerSocket(0))
        {
            port = s.getLocalPort();
        }
        // Only the channel comes from this file; the object is marshaled in code below.
        RemotingConfiguration.Configure(write("<channels><channel ref=\"tcp\" name=\"shop\" port=\"" + port + "\"/></channels>"));
        Calc served = new Calc();
        RemotingServices.Marshal(served, "Shop.rem");
        RemotingConfiguration.Configure(write("<client><wellknown type=\"system.Runtime.Remoting.Calc, remotingtests\" url=\"tcp://localhost:" + port + "/Shop.rem\"/></client>"));
        try
        {
            // Calc is listed as a well-known client type, so CreateInstance returns a proxy to
            // Shop.rem rather than a new local Calc.
            Object calc = activator.CreateInstance(Type.GetType("system.Runtime.Remoting.Calc", "remotingtests"));
            assertTrue(RemotingServices.IsTransparentProxy(calc));
            assertEquals(42, ((ICalc) calc).Add_ICalc(20, 22));
            // served.added counts calls on the marshaled instance, so 1 shows the call reached it.
            assertEquals(1, served.added);
            // ShortLived is not named in the client section, so a plain local object is built.
            assertFalse(RemotingServices.IsTransparentProxy(activator.CreateInstance(Type.GetType(InProcessRemotingTest.ShortLived.class))));
            // The assembly-and-name overload returns a handle whose Unwrap gives the same kind of
            // proxy.
            assertTrue(RemotingServices.IsTransparentProxy(activator.CreateInstance("remotingtests", "system.Runtime.Remoting.Calc").Unwrap()));
            // An activated client type whose server is this process gives the server's own object.
            RemotingConfigHandler.Info = null;
            // Clearing Info above drops the well-known client entry, so these activated entries
            // now decide how Calc is created.
            RemotingConfiguration.Configure(write("<service><activated type=\"system.Runtime.Remoting.Calc, remotingtests\"/></service><client url=\"tcp://localhost:" + port
                    + "\"><activated type=\"system.Runtime.Remoting.Calc, remotingtests\"/></client>"));
            assertEquals(3, ((Calc) activator.CreateInstance(Type.GetType("system.Runtime.Remoting.Calc", "remotingtests"))).Add(1, 2));
        }
        finally
        {
            // Info is reset even if an assertion fails, so later tests do not send Calc creations
            // to this server.
            ChannelServices.UnregisterChannel(ChannelServices.GetChannel("shop"));
            // Else the other tests' servers of Calc would be sent to this one.
            RemotingConfigHandler.Info = null;
        }
    }

    /** activator.CreateInstance of a type the file names as an activated client type gives a proxy to an object that the server of another process makes for it. */
    @Test(timeout = 60000)
    public void anActivatedClientTypeOfItsFileIsMadeOnTheServerForEachProxy() throws Exception
    {
        int port;
        try (ServerSocket s = new ServerSocket(0))
        {
            port = s.getLocalPort();
        }
        // Starts a second JVM running this class's main with the same class path and iNET_HOME, so
        // activated Calc objects live in another process; its stderr is inherited.
        Process server = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
                "-DiNET_HOME=" + System.getProperty("iNET_HOME"), "-cp", System.getProperty("java.class.path"), RemotingConfigurationTest.class.getName(),
                write("<service><activated type=\"system.Runtime.Remoting.Calc, remotingtests\"/></service><channels><channel ref=\"tcp\" port=\"" + port + "\"/></channels>"))
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        try
        {
            // readLine blocks until main has configured its channel, so the client never connects
            // before the server listens.
            assertEquals("listening", new BufferedReader(new InputStreamReader(server.getInputStream())).readLine());
            RemotingConfiguration.Configure(write("<client url=\"tcp://localhost:" + port + "\"><activated type=\"system.Runtime.Remoting.Calc, remotingtests\"/></client>"));
            // Calc.made counts local constructions; it must not change, because x and y are made
            // in the server process.
            int made = Calc.made;
            Type type = Type.GetType("system.Runtime.Remoting.Calc", "remotingtests");
            Calc x = (Calc) activator.CreateInstance(type);
            Calc y = (Calc) activator.CreateInstance(type);
            assertTrue(RemotingServices.IsTransparentProxy(x));
            assertEquals(42, x.Add(20, 22));
            x.Add(1, 2);
            y.Add(5, 5);
            // x had two calls and y one, so each proxy has its own server object.
            assertEquals(2, x.Added());
            assertEquals(1, y.Added());
            assertEquals(made, Calc.made);
            // An HTTP request names an object by its URI without the leading '/'.
            assertTrue(RemotingServices.GetServerTypeForUri(RemotingServices.Marshal(new Calc()).get_URI().substring(1)) != null);
        }
        finally
        {
            // destroy ends the child, whose main would otherwise wait on System.in forever.
            server.destroy();
            RemotingConfigHandler.Info = null;
        }
    }

    /** The server of the test above: set up by the file it is given, it serves until it is ended. */
    public static void main(String[] args) throws Exception
    {
        // args[0] is the path of the configuration file the parent wrote.
        RemotingConfiguration.Configure(args[0]);
        System.out.println("listening");
        // Blocks until stdin gets input or closes, keeping the server alive while the parent runs.
        System.in.read();
    }

    /** A channel of a kind that neither ref nor type names is refused, also a type of an assembly that does not exist. */
    @Test
    public void aChannelOfNoKnownKindIsRefused() throws Exception
    {
        // An unknown ref name and a type from a missing assembly must each make Configure throw;
        // fail(kind) reports which one was accepted.
        for (String kind : new String[] { "ref=\"pigeon\"", "type=\"X, nowhere\"" })
        {
            try
            {
                RemotingConfiguration.Configure(write("<channels><channel " + kind + " port=\"1\"/></channels>"));
                fail(kind);
            }
            catch (RemotingException expected)
            {
            }
        }
    }

    /**
     * Wraps the application section in configuration and system.runtime.remoting elements, writes
     * it as UTF-8 to a temp file deleted on exit, and returns its path.
     */
    private static String write(String application) throws Exception
    {
        File config = File.createTempFile("remoting", ".config");
        config.deleteOnExit();
        Files.write(config.toPath(), ("<configuration><system.runtime.remoting><application>" + application
                + "</application></system.runtime.remoting></configuration>").getBytes("UTF-8"));
        return config.getPath();
    }
}
