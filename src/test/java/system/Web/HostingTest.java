/*
 * Tests that the licence gate stays in the request path when HttpRuntime itself is the host's
 * filter, rather than WebHost.BehindGateFilter.
 */
package system.Web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.net.http.HttpResponse;

import org.junit.Test;

/**
 * The licence gate of HttpRuntime.doFilter stays in force: with no licence present a request is
 * refused before any page runs.
 */
public class HostingTest {
	@Test
	public void licenceGateRefusesRequestsWithoutLicence() throws Exception {
		WebHost host = new WebHost("gate", HttpRuntime.class, new HttpApplication());
		try {
			HttpResponse<String> res = host.get("/hello.aspx?name=Ann");
			// The refusal still answers 200, so only the missing page output shows that the gate
			// acted.
			assertEquals(200, res.statusCode());
			assertFalse(res.body(), res.body().contains("Hello Ann"));
		} finally {
			host.server.stop();
		}
	}
}
