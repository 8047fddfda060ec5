/*
 * Tests state kept across requests to the demo host, whose client sends the session cookie back on
 * the second request.
 */
package system.Web.SessionState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.http.HttpResponse;

import org.junit.Test;

import system.Web.WebHost;

/**
 * The session counter rises across two requests with the same cookie, application state
 * and the cache keep their values, and Response.Redirect answers 302.
 */
public class StateTest {
	@Test
	public void sessionApplicationAndCacheKeepValues() throws Exception {
		WebHost host = WebHost.Demo();
		String first = host.get("/state.aspx").body();
		String second = host.get("/state.aspx").body();
		assertTrue(first, first.startsWith("session=1 "));
		assertTrue(second, second.startsWith("session=2 "));
		// The application counter is read from the first answer rather than assumed to start at 1.
		int hits = Integer.parseInt(first.replaceAll(".*application=(\\d+).*", "$1"));
		// The second request shows the counter one higher, and the cache entry stored by the first
		// request, which holds the first count.
		assertTrue(second, second.contains("application=" + (hits + 1) + " cache=request " + hits));
	}

	@Test
	public void redirectAnswers302() throws Exception {
		HttpResponse<String> res = WebHost.Demo().get("/redirect.aspx");
		assertEquals(302, res.statusCode());
		// orElse("") makes a missing Location fail the assertion instead of throwing.
		assertTrue(res.headers().firstValue("Location").orElse(""), res.headers().firstValue("Location").orElse("").contains("hello.aspx?name=again"));
	}
}
