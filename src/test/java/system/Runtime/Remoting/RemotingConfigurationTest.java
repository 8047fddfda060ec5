package system.Runtime.Remoting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;

import org.junit.Test;

import system.Type;
import system.activator;
import system.Runtime.Remoting.Channels.ChannelServices;

/** J64: a server and a client that are set up only by their configuration files. */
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
        RemotingConfiguration.Configure(write("<service><wellknown mode=\"Singleton\" type=\"system.Runtime.Remoting.Calc, remotingtests\""
                + " objectUri=\"FromFile.rem\"/></service><channels><channel ref=\"tcp\" name=\"from file\" port=\"" + port + "\"/></channels>"));
        String url = "tcp://localhost:" + port + "/FromFile.rem";
        RemotingConfiguration.Configure(write("<client><wellknown type=\"system.Runtime.Remoting.ICalc, remotingtests\" url=\"" + url + "\"/></client>"));
        try
        {
            WellKnownClientTypeEntry[] entries = RemotingConfiguration.GetRegisteredWellKnownClientTypes();
            ICalc calc = (ICalc) activator.GetObject(Type.GetType(ICalc.class), entries[entries.length - 1].get_ObjectUrl());
            assertEquals(42, calc.Add_ICalc(20, 22));
        }
        finally
        {
            ChannelServices.UnregisterChannel(ChannelServices.GetChannel("from file"));
        }
    }

    /** activator.CreateInstance of a type the file names as a well-known client type gives a proxy to the server's object; another type is made here. */
    @Test
    public void aWellKnownClientTypeOfItsFileIsCreatedAsAProxyToTheServer() throws Exception
    {
        int port;
        try (ServerSocket s = new ServerSocket(0))
        {
            port = s.getLocalPort();
        }
        RemotingConfiguration.Configure(write("<channels><channel ref=\"tcp\" name=\"shop\" port=\"" + port + "\"/></channels>"));
        Calc served = new Calc();
        RemotingServices.Marshal(served, "Shop.rem");
        RemotingConfiguration.Configure(write("<client><wellknown type=\"system.Runtime.Remoting.Calc, remotingtests\" url=\"tcp://localhost:" + port + "/Shop.rem\"/></client>"));
        try
        {
            Object calc = activator.CreateInstance(Type.GetType("system.Runtime.Remoting.Calc", "remotingtests"));
            assertTrue(RemotingServices.IsTransparentProxy(calc));
            assertEquals(42, ((ICalc) calc).Add_ICalc(20, 22));
            assertEquals(1, served.added);
            assertFalse(RemotingServices.IsTransparentProxy(activator.CreateInstance(Type.GetType(InProcessRemotingTest.ShortLived.class))));
        }
        finally
        {
            ChannelServices.UnregisterChannel(ChannelServices.GetChannel("shop"));
            // Else the other tests' servers of Calc would be sent to this one.
            RemotingConfigHandler.Info = null;
        }
    }

    /** A channel of a kind that neither ref nor type names is refused, also a type of an assembly that does not exist. */
    @Test
    public void aChannelOfNoKnownKindIsRefused() throws Exception
    {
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

    private static String write(String application) throws Exception
    {
        File config = File.createTempFile("remoting", ".config");
        config.deleteOnExit();
        Files.write(config.toPath(), ("<configuration><system.runtime.remoting><application>" + application
                + "</application></system.runtime.remoting></configuration>").getBytes("UTF-8"));
        return config.getPath();
    }
}
