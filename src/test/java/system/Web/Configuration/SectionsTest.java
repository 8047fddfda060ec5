package system.Web.Configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.http.HttpResponse;
import java.nio.file.Files;

import org.junit.Test;

import system.Web.HttpApplication;
import system.Web.WebHost;

/**
 * J66: a web.config with the standard compilation, customErrors and sessionState sections; with
 * customErrors on, a page that throws is sent to its error page, or else to the redirect that
 * customErrors names for the error's status code.
 */
public class SectionsTest {
	@Test
	public void standardSectionsAreReadAndCustomErrorsRedirect() throws Exception {
		WebHost.Home("<configuration><system.web><compilation debug=\"true\"/><customErrors mode=\"On\" defaultRedirect=\"trouble.aspx\">"
				+ "<error statusCode=\"500\" redirect=\"failed.aspx\"/></customErrors>"
				+ "<sessionState mode=\"InProc\" timeout=\"20\"/></system.web></configuration>");
		WebHost host = new WebHost("sections", WebHost.BehindGateFilter.class, new HttpApplication());
		try {
			Files.write(host.appDir.resolve("web.config"), "<configuration/>".getBytes());
			HttpResponse<String> page = host.get("/hello.aspx?name=Ann");
			assertEquals(200, page.statusCode());
			assertTrue(page.body(), page.body().contains(">Hello Ann</span>"));
			HttpResponse<String> oops = host.get("/oops.aspx");
			assertEquals(302, oops.statusCode());
			assertEquals("/sections/sorry.aspx?aspxerrorpath=/sections/oops.aspx", oops.headers().firstValue("Location").get());
			HttpResponse<String> broken = host.get("/broken.aspx");
			assertEquals(302, broken.statusCode());
			assertEquals("/sections/failed.aspx?aspxerrorpath=/sections/broken.aspx", broken.headers().firstValue("Location").get());
		} finally {
			host.server.stop();
		}
	}
}
