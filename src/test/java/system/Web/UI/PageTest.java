package system.Web.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.URLEncoder;
import java.net.http.HttpResponse;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import system.Web.WebHost;

/**
 * J42: a precompiled page served through HttpApplication, the runtime's request path and
 * HandlerFactory; its controls render as HTML and a post back fires the Button's Click.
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
}
