/*
 * Tests browser detection: browser.aspx answers with the browser name, major version and writer
 * type, separated by spaces, for the User-Agent sent.
 */
package system.Web.Configuration;

import static org.junit.Assert.assertEquals;

import java.net.URI;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse.BodyHandlers;

import org.junit.Test;

import system.Web.WebHost;

/**
 * machine.config's browserCaps rules give Request.Browser the browser and major version of
 * the User-Agent and the uplevel writer for a current browser; an unknown agent gets the
 * downlevel defaults, and a page's ClientTarget alias stands for the agent of clientTarget.
 */
public class BrowserCapsTest {
	/**
	 * Sends the request on the host's own client with the chosen User-Agent and returns only the
	 * body.
	 */
	static String Get(WebHost host, String query, String userAgent) throws Exception {
		return host.client.send(HttpRequest.newBuilder(URI.create(host.base + "/browser.aspx" + query)).header("User-Agent", userAgent).build(),
				BodyHandlers.ofString()).body();
	}

	@Test
	public void userAgentGivesBrowserAndWriter() throws Exception {
		WebHost host = WebHost.Demo();
		String firefox = "Mozilla/5.0 (X11; Linux x86_64; rv:121.0) Gecko/20100101 Firefox/121.0";
		assertEquals("Chrome 120 HtmlTextWriter", Get(host, "",
				"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36"));
		assertEquals("Firefox 121 HtmlTextWriter", Get(host, "", firefox));
		assertEquals("Unknown 0 Html32TextWriter", Get(host, "", "curl/8.0"));
		// The target query selects a client target alias that overrides the agent actually sent:
		// uplevel gives the current writer to a plain command-line agent, and downlevel gives the
		// defaults to a current browser.
		assertEquals("IE 6 HtmlTextWriter", Get(host, "?target=uplevel", "curl/8.0"));
		assertEquals("Unknown 0 Html32TextWriter", Get(host, "?target=downlevel", firefox));
	}
}
