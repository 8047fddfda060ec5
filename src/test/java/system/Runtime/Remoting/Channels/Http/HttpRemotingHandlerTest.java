/*
 * Checks that an object published by a hosted web application's own configuration answers remote
 * calls at its .rem URL. The test writes a web.config with a single-call service entry and logs in
 * to get the ticket cookie. It then installs the client's cookie store as the JVM default, so the
 * proxy's HTTP channel sends the cookie, and calls Add through a generated proxy.
 */
package system.Runtime.Remoting.Channels.Http;

import static org.junit.Assert.assertEquals;

import java.net.CookieHandler;
import java.nio.file.Files;

import org.junit.Test;

import system.Type;
import system.activator;
import system.Runtime.Remoting.ICalc;
import system.Web.HttpApplication;
import system.Web.WebHost;

/**
 * A web application publishes an object through the remoting section of its own
 * web.config; a client's generated proxy calls it at the application's *.rem URL. The
 * application's configuration denies anonymous users, so the client logs in first and its
 * HTTP channel sends the ticket cookie.
 */
public class HttpRemotingHandlerTest
{
    @Test
    public void callsTheObjectThatTheWebApplicationPublishes() throws Exception
    {
        WebHost host = new WebHost("remoting", WebHost.BehindGateFilter.class, new HttpApplication());
        try
        {
            // The service entry must be on disk before the proxy call below; SingleCall means each
            // call is served by a fresh Calc.
            Files.write(host.appDir.resolve("web.config"), ("<configuration><system.runtime.remoting><application><service>"
                    + "<wellknown mode=\"SingleCall\" type=\"system.Runtime.Remoting.Calc, remotingtests\" objectUri=\"WebCalc.rem\"/>"
                    + "</service></application></system.runtime.remoting></configuration>").getBytes("UTF-8"));
            host.get("/login.aspx?user=ann&password=secret");
            // CookieHandler.setDefault is process-wide, so the channel's own connections reuse the
            // login cookie; the finally block resets it to null so later tests start without it.
            CookieHandler.setDefault(host.client.cookieHandler().get());
            ICalc calc = (ICalc) activator.GetObject(Type.GetType(ICalc.class), host.base + "/WebCalc.rem");
            assertEquals(42, calc.Add_ICalc(20, 22));
        }
        finally
        {
            CookieHandler.setDefault(null);
            host.server.stop();
        }
    }
}
