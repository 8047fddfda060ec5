package system.Web.Configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.http.HttpResponse;
import java.nio.file.Files;

import org.junit.Test;

import system.Configuration.ConfigurationException;
import system.Web.CustomErrors;
import system.Web.HttpApplication;
import system.Web.WebHost;
import system.Xml.XmlDocument;

/**
 * J66: a web.config with the standard compilation, customErrors and sessionState sections; with
 * customErrors on, a page that throws is sent to its error page, or else to the redirect that
 * customErrors names for the error's status code; an error entry's status code must have three
 * digits.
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

	@Test(expected = ConfigurationException.class)
	public void errorStatusCodeOutOfRangeIsAnError() {
		XmlDocument doc = new XmlDocument();
		doc.LoadXml("<customErrors mode='On'><error statusCode='5000' redirect='x.aspx'/></customErrors>");
		new CustomErrors(doc.get_DocumentElement(), "/", null);
	}
}
