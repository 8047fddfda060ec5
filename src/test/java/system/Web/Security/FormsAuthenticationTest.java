/*
 * Tests the forms login cycle over HTTP. The host's client keeps cookies between requests, so the
 * ticket issued at login is sent again on the next host.get without the test adding it.
 */
package system.Web.Security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.URI;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.net.http.HttpResponse.BodyHandlers;
import java.nio.file.Files;

import org.junit.Test;

import system.Web.HttpApplication;
import system.Web.WebHost;

/**
 * An application whose configuration sets forms authentication and denies anonymous users
 * (home/config/web.config stands in for the application's web.config). An anonymous request is
 * sent to the login page; after login the ticket cookie lets it through, and a forged ticket
 * does not.
 */
public class FormsAuthenticationTest {
	@Test
	public void loginTicketOpensProtectedPage() throws Exception {
		WebHost host = new WebHost("secure", WebHost.BehindGateFilter.class, new HttpApplication());
		try {
			Files.write(host.appDir.resolve("web.config"), "<configuration/>".getBytes());
			HttpResponse<String> anonymous = host.get("/private.aspx");
			assertEquals(302, anonymous.statusCode());
			String login = anonymous.headers().firstValue("Location").get();
			// The match ignores case; it checks only the login page's path and the encoded return
			// URL.
			assertTrue(login, login.matches("(?i).*login\\.aspx\\?ReturnUrl=%2fsecure%2fprivate\\.aspx"));

			// A wrong password answers the login form again instead of a ticket.
			assertTrue(host.get("/login.aspx?user=ann&password=wrong").body().contains("please log in"));
			HttpResponse<String> loggedIn = host.get("/login.aspx?user=ann&password=secret&ReturnUrl=%2fsecure%2fprivate.aspx");
			assertEquals(302, loggedIn.statusCode());
			String cookie = loggedIn.headers().allValues("Set-Cookie").stream().filter(c -> c.startsWith(".ASPXAUTH=")).findFirst().get();

			HttpResponse<String> page = host.get("/private.aspx");
			assertEquals(200, page.statusCode());
			assertEquals("Welcome ann", page.body());

			// The ticket value runs from after the cookie name to the first semicolon, or to the
			// end when the cookie has no attributes.
			String ticket = cookie.substring(".ASPXAUTH=".length(), cookie.indexOf(';') < 0 ? cookie.length() : cookie.indexOf(';'));
			// Changing only the first character, A to B or anything else to A, always gives a
			// different ticket.
			String forged = (ticket.charAt(0) == 'A' ? 'B' : 'A') + ticket.substring(1);
			// A fresh client carries no cookies, so only the forged ticket is sent.
			HttpResponse<String> refused = java.net.http.HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(host.base + "/private.aspx"))
					.header("Cookie", ".ASPXAUTH=" + forged).build(), BodyHandlers.ofString());
			assertEquals(302, refused.statusCode());
		} finally {
			host.server.stop();
		}
	}
}
