package system.Web.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.URLEncoder;
import java.net.http.HttpResponse;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import system.Web.HttpApplication;
import system.Web.WebHost;

/**
 * J42: a precompiled page served through HttpApplication, the runtime's request path and
 * HandlerFactory; its controls render as HTML and a post back fires the Button's Click. The
 * application's name is only the page class's first package, a page that throws answers 500, a
 * missing one 404, and a page reads the request's non-standard headers.
 */
public class PageTest {
	@Test
	public void getRendersControlsAndPostBackFiresClick() throws Exception {
		WebHost host = WebHost.Demo();
		HttpResponse<String> first = host.get("/hello.aspx?name=Ann");
		assertEquals(200, first.statusCode());
		String html = first.body();
		assertTrue(html, html.contains(">Hello Ann</span>"));
		assertTrue(html, html.matches("(?s).*<input[^>]*name=\"name\".*"));
		assertTrue(html, html.matches("(?s).*<input[^>]*type=\"submit\"[^>]*value=\"Send\".*"));
		assertTrue(html, html.matches("(?s).*<table.*first row.*second row.*</table>.*"));

		Matcher viewState = Pattern.compile("name=\"__VIEWSTATE\" value=\"([^\"]*)\"").matcher(html);
		assertTrue(html, viewState.find());
		String form = "__VIEWSTATE=" + URLEncoder.encode(viewState.group(1), "UTF-8") + "&name=Bob&send=Send";
		HttpResponse<String> back = host.post("/hello.aspx", "application/x-www-form-urlencoded", form);
		assertEquals(200, back.statusCode());
		assertTrue(back.body(), back.body().contains(">Hello Bob</span>"));
	}

	@Test
	public void applicationNameWithinPageNameFindsThePage() throws Exception {
		WebHost host = new WebHost("hel", WebHost.BehindGateFilter.class, new HttpApplication());
		try {
			HttpResponse<String> res = host.get("/hello.aspx?name=Ann");
			assertTrue(res.body(), res.body().contains(">Hello Ann</span>"));
		} finally {
			host.server.stop();
		}
	}

	@Test
	public void errorPagesAnswerTheirStatus() throws Exception {
		HttpResponse<String> res = WebHost.Demo().get("/broken.aspx");
		assertEquals(500, res.statusCode());
		assertTrue(res.body(), res.body().contains("Server Error"));
		res = WebHost.Demo().get("/missing.aspx");
		assertEquals(404, res.statusCode());
		assertTrue(res.body(), res.body().contains("The resource cannot be found."));
	}

	@Test
	public void pageReadsNonStandardRequestHeader() throws Exception {
		HttpResponse<String> res = WebHost.Demo().post("/headers.aspx", "text/plain", "", "X-Custom", "v42");
		assertEquals("X-Custom=v42", res.body());
	}
}
