/*
 * Checks environment variables and their expansion, command-line arguments, OS version, URI
 * parsing and building, exception mapping and messages, and app-domain data. It also covers
 * loading assemblies from raw bytes, an asynchronous cross-domain delegate, and IP address values.
 * Several expected values are read from the live process, such as the user name and PATH, rather
 * than fixed.
 */
package system;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Environment, URIs and IP addresses, exceptions with messages, and a CrossAppDomainDelegate called
 * asynchronously.
 */
public class EnvironmentTest {

    @Test
    public void environmentUrisAndExceptions() {
        // Looking up "username" should give the JVM's user.name property.
        assertEquals(System.getProperty("user.name"), environment.GetEnvironmentVariable("username"));
        Uri u = new Uri("http://a/b?c");
        // The query keeps its leading "?".
        assertEquals("?c", u.get_Query());
        assertEquals(8080, new Uri("http://h:8080/a?q=1").get_Port());
        // A Java NullPointerException maps to NullReferenceException.
        assertTrue(exception.GetException(new NullPointerException()) instanceof NullReferenceException);
        assertTrue(new exception("m").ToString().startsWith("System.Exception: m"));
        AppDomain domain = AppDomain.getAppDomainByName("Env");
        domain.SetData("color", "blue");
        // Data set under APP_CONFIG_FILE also shows up as the setup's configuration file.
        domain.SetData("APP_CONFIG_FILE", "Env.exe.config");
        assertEquals("blue", domain.GetData("color"));
        assertEquals("Env.exe.config", domain.get_SetupInformation().get_ConfigurationFile());
        assertEquals("Env.exe.config", domain.GetData("APP_CONFIG_FILE").toString());
        ArgumentNullException e = new ArgumentNullException("value");
        // The message is a fixed sentence, the platform newline, then the parameter line.
        assertEquals("Value cannot be null." + environment.get_NewLine() + "Parameter name: value", e.get_Message());
    }

    @Test
    public void loadsTheAssemblyThatRawBytesName() {
        // Each byte overload, given the bytes of the name, must return the very Assembly object
        // that loading by name returns.
        assertSame(system.Reflection.Assembly.Load("mscorlib"), AppDomain.get_CurrentDomain().Load_U0("mscorlib".getBytes()));
        assertSame(system.Reflection.Assembly.Load("mscorlib"), system.Reflection.Assembly.Load_U0("mscorlib".getBytes()));
        assertSame(system.Reflection.Assembly.Load("mscorlib"), AppDomain.get_CurrentDomain().Load_U01("mscorlib".getBytes(), null));
    }

    /**
     * Static because the delegate calls a static method with no target object.
     */
    public static int crossDomainRuns;

    public static void CrossDomainWork() {
        crossDomainRuns++;
    }

    @Test(timeout = 10000)
    public void crossAppDomainDelegateRunsOnceAsynchronously() throws Exception {
        // The target is null because CrossDomainWork is static.
        CrossAppDomainDelegate work = new CrossAppDomainDelegate(null, new system.Reflection.MethodInfo(getClass().getMethod("CrossDomainWork")));
        IAsyncResult ar = work.BeginInvoke(null, null, null);
        // Waits for the call to finish before reading the counter; the 10-second timeout fails the
        // test if the handle is never signalled.
        ar.get_AsyncWaitHandle_IAsyncResult().WaitOne();
        assertEquals(1, crossDomainRuns);
        // EndInvoke must not run the method again, so the count stays 1.
        work.EndInvoke(ar);
        assertEquals(1, crossDomainRuns);
    }

    @Test
    public void readsTheProcessEnvironmentAndArguments() {
        // "Path" in any case finds PATH.
        assertEquals(System.getenv("PATH"), environment.GetEnvironmentVariable("Path"));
        // Known variables are expanded, while an unknown one keeps its percent signs.
        assertEquals("[" + System.getenv("PATH") + "] %NO_SUCH_VARIABLE%",
                environment.ExpandEnvironmentVariables("[%PATH%] %NO_SUCH_VARIABLE%"));
        environment.SetCommandLineArgs("Env", new String[] {"a b", "c"});
        // The program name comes first, so index 1 is "a b", still holding its space.
        assertEquals("a b", environment.GetCommandLineArgs()[1]);
        assertTrue(environment.get_OSVersion().get_Version().get_Major() > 0);
    }

    @Test
    public void uriResolvesDotSegmentsAndKeepsTheQueryBeforeTheFragment() {
        // "b/.." is removed, turning /a/b/../c into /a/c, and the query stays in front of the
        // fragment.
        assertEquals("http://h/a/c?x=1#f", new Uri("http://h/a/b/../c?x=1#f").get_AbsoluteUri());
    }

    @Test
    public void uriBuilderKeepsTheQueryAndTheFragmentOfItsExtraText() {
        // Port 80 is written out although it is http's default, and the extra text is split into
        // query and fragment.
        assertEquals("http://h:80/p?a=1#top", new UriBuilder("http", "h", 80, "/p", "?a=1#top").ToString());
    }

    @Test(expected = UriFormatException.class)
    public void malformedUriIsRejected() {
        new Uri("http://");
    }

    /** Each address keeps its own value. */
    @Test
    public void ipAddressesKeepTheirOwnValue() {
        system.Net.IPAddress a = system.Net.IPAddress.Parse("192.168.10.254");
        // The bytes 192, 168, 10 and 254 read with the first byte lowest give 254*2^24 + 10*2^16 +
        // 168*2^8 + 192 = 4262111424.
        assertEquals(4262111424L, a.get_Address());
        assertArrayEquals(new byte[] { (byte) 192, (byte) 168, 10, (byte) 254 }, a.GetAddressBytes());
        assertEquals("0.0.0.0", system.Net.IPAddress.Any.ToString());
    }
}
