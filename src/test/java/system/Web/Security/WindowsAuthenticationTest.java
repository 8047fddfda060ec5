/*
 * Tests that in Windows mode the page's user comes from the container through getRemoteUser. A
 * filter placed in front of the gate filter plays the container's authenticator.
 */
package system.Web.Security;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.util.Base64;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

import org.junit.Test;

import system.Web.HttpApplication;
import system.Web.WebHost;

/**
 * With authentication mode Windows, User is the user that the container authenticated; a
 * LOGON_USER header sent by the client names nobody.
 */
public class WindowsAuthenticationTest {
	/** The container's authenticator: Basic credentials of "ann" make her the request's user. */
	public static class Authenticator extends WebHost.BehindGateFilter {
		/**
		 * Only an Authorization header equal to Basic with the fixed credentials swaps in a
		 * wrapper that reports that user and Basic auth; any other request passes on unchanged.
		 */
		public void doFilter(ServletRequest req, ServletResponse res, FilterChain chain) throws IOException, ServletException {
			String basic = "Basic " + Base64.getEncoder().encodeToString("ann:secret".getBytes());
			if (basic.equals(((HttpServletRequest) req).getHeader("Authorization"))) {
				req = new HttpServletRequestWrapper((HttpServletRequest) req) {
					public String getRemoteUser() {
						return "ann";
					}

					public String getAuthType() {
						return HttpServletRequest.BASIC_AUTH;
					}
				};
			}
			super.doFilter(req, res, chain);
		}
	}

	@Test
	public void userIsTheContainersAuthenticatedUser() throws Exception {
		// The home config sets the mode, and the empty application web.config written below leaves
		// it in force.
		WebHost.Home("<configuration><system.web><authentication mode=\"Windows\"/></system.web></configuration>");
		WebHost host = new WebHost("windows", Authenticator.class, new HttpApplication());
		try {
			Files.write(host.appDir.resolve("web.config"), "<configuration/>".getBytes());
			String basic = "Basic " + Base64.getEncoder().encodeToString("ann:secret".getBytes());
			// The private page greets the current user, so the container's user appears in the
			// body.
			assertEquals("Welcome ann", host.post("/private.aspx", "text/plain", "", "Authorization", basic).body());
			// A LOGON_USER request header is ignored, and the user name stays empty.
			assertEquals("Welcome ", host.post("/private.aspx", "text/plain", "", "LOGON_USER", "root").body());
		} finally {
			host.server.stop();
		}
	}
}
