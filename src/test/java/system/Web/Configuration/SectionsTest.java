/*
 * Tests configuration reading, both through hosted applications and directly on the section
 * classes. The hosted tests write the home web.config with WebHost.Home before starting the host.
 * They give the application an empty web.config of its own, so every setting comes from home, and
 * they stop the server in finally. The direct tests parse XML and build CustomErrors or
 * AuthenticationConfig objects, with or without a parent.
 */
package system.Web.Configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;

import org.junit.Test;

import system.Configuration.ConfigurationException;
import system.Web.CustomErrors;
import system.Web.HttpApplication;
import system.Web.HttpContext;
import system.Web.WebHost;
import system.Xml.XmlDocument;

/**
 * A web.config with the standard compilation, customErrors and sessionState sections; with
 * customErrors on, a page that throws is sent to its error page, or else to the redirect that
 * customErrors names for the error's status code; an error entry's status code must have three
 * digits. An edited web.config reaches the application's configuration, and a level's forms
 * element keeps the parent's settings it does not name.
 */
public class SectionsTest {
	@Test
	public void standardSectionsAreReadAndCustomErrorsRedirect() throws Exception {
		WebHost.Home("<configuration><system.web><compilation debug=\"true\"/><customErrors mode=\"On\" defaultRedirect=\"trouble.aspx\">"
				+ "<error statusCode=\"500\" redirect=\"failed.aspx\"/></customErrors>"
				+ "<sessionState mode=\"InProc\" timeout=\"20\"/></system.web></configuration>");
		WebHost host = new WebHost("sections", WebHost.BehindGateFilter.class, new HttpApplication());
		try {
			// An empty configuration at the application level leaves the home sections in force.
			Files.write(host.appDir.resolve("web.config"), "<configuration/>".getBytes());
			HttpResponse<String> page = host.get("/hello.aspx?name=Ann");
			assertEquals(200, page.statusCode());
			assertTrue(page.body(), page.body().contains(">Hello Ann</span>"));
			HttpResponse<String> oops = host.get("/oops.aspx");
			// oops.aspx names its own error page, which wins over defaultRedirect; the
			// aspxerrorpath query carries the failing page's path.
			assertEquals(302, oops.statusCode());
			assertEquals("/sections/sorry.aspx?aspxerrorpath=/sections/oops.aspx", oops.headers().firstValue("Location").get());
			HttpResponse<String> broken = host.get("/broken.aspx");
			// broken.aspx names no error page, so the customErrors entry for status 500 picks
			// failed.aspx.
			assertEquals(302, broken.statusCode());
			assertEquals("/sections/failed.aspx?aspxerrorpath=/sections/broken.aspx", broken.headers().firstValue("Location").get());
		} finally {
			host.server.stop();
		}
	}

	@Test(expected = ConfigurationException.class)
	public void errorStatusCodeOutOfRangeIsAnError() {
		XmlDocument doc = new XmlDocument();
		// 5000 has four digits, so the constructor rejects it.
		doc.LoadXml("<customErrors mode='On'><error statusCode='5000' redirect='x.aspx'/></customErrors>");
		new CustomErrors(doc.get_DocumentElement(), "/", null);
	}

	@Test
	public void editedWebConfigReachesApplicationConfig() throws Exception {
		WebHost.Home("<configuration><system.web><authentication mode=\"None\"><forms name=\"first\"/></authentication></system.web></configuration>");
		WebHost host = new WebHost("edited", WebHost.BehindGateFilter.class, new HttpApplication());
		try {
			Files.write(host.appDir.resolve("web.config"), "<configuration/>".getBytes());
			// The first request loads the application configuration, which still shows the
			// original forms name.
			host.get("/hello.aspx?name=Ann");
			assertEquals("first", ((AuthenticationConfig) HttpContext.GetAppConfig("system.web/authentication")).get_CookieName());
			Path webConfig = Path.of(System.getProperty("iNET_HOME"), "config", "web.config");
			Files.write(webConfig, "<configuration><system.web><authentication mode=\"None\"><forms name=\"second\"/></authentication></system.web></configuration>".getBytes());
			// Moving the modification time two seconds ahead makes it differ from the time seen at
			// the first read, so the next lookup picks up the rewritten file.
			Files.setLastModifiedTime(webConfig, FileTime.fromMillis(System.currentTimeMillis() + 2000));
			assertEquals("second", ((AuthenticationConfig) HttpContext.GetAppConfig("system.web/authentication")).get_CookieName());
		} finally {
			host.server.stop();
		}
	}

	@Test
	public void formsSettingsNotNamedAreInherited() {
		XmlDocument doc = new XmlDocument();
		doc.LoadXml("<authentication mode='Forms'><forms path='/shop' requireSSL='false' slidingExpiration='false'/></authentication>");
		AuthenticationConfig parent = new AuthenticationConfig(null, doc.get_DocumentElement());
		doc = new XmlDocument();
		doc.LoadXml("<authentication><forms name='.SHOP'/></authentication>");
		AuthenticationConfig child = new AuthenticationConfig(parent, doc.get_DocumentElement());
		// The child names only the cookie name, so path, requireSSL and slidingExpiration come
		// from the parent.
		assertEquals("/shop", child.get_FormsCookiePath());
		assertFalse(child.get_RequireSSL());
		assertFalse(child.get_SlidingExpiration());
	}
}
