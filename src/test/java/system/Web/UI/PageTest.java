package system.Web.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.URLEncoder;
import java.net.http.HttpResponse;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import system.EventArgs;
import system.Reflection.MethodInfo;
import system.Web.HttpApplication;
import system.Web.HttpException;
import system.Web.WebHost;
import system.Web.UI.WebControls.HorizontalAlign;
import system.Web.UI.WebControls.HorizontalAlignConverter;
import system.eventHandler;

/**
 * A precompiled page served through HttpApplication, the runtime's request path and
 * HandlerFactory; its controls render as HTML and a post back fires the Button's Click. The
 * application's name is only the page class's first package, a page that throws answers 500, as
 * does a page that transfers to it, a missing one 404, a page's form still posts to it after it
 * executes another, a page reads the request's non-standard
 * headers and a multipart post's files and fields, and an application event handler that throws
 * answers the error page. A list's items load the full list they saved. HTML controls
 * resolve application-relative URLs, and a post back raises ServerChange only for the controls it
 * changes. A transacted page runs; WebControls raise PreRender, keep a disabled CheckBox's state
 * and raise SelectedIndexChanged only on a change; the DataGrid pages as its numeric pager says.
 * Validators check the whole input against the initial value and the pattern, a password
 * stays out of the view state and an unchanged radio button raises no CheckedChanged. Web controls
 * resolve application-relative URLs in an application at the site root. A view state that the
 * client edited is refused. An image input raises ServerClick on a post back that a GET form
 * sends; text and hidden inputs with no ServerChange handler stay out of the view state.
 * DataBinder indexes arrays, a control builder sets data-bound attributes apart from plain ones,
 * a web control named by its tag renders that tag, and the HorizontalAlign converter reads and
 * writes each name.
 */
public class PageTest {
	/** The page's __VIEWSTATE value, which a post back sends again. */
	private static String viewState(String html) {
		Matcher viewState = Pattern.compile("name=\"__VIEWSTATE\" value=\"([^\"]*)\"").matcher(html);
		assertTrue(html, viewState.find());
		return viewState.group(1);
	}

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

		String form = "__VIEWSTATE=" + URLEncoder.encode(viewState(html), "UTF-8") + "&name=Bob&send=Send";
		HttpResponse<String> back = host.post("/hello.aspx", "application/x-www-form-urlencoded", form);
		assertEquals(200, back.statusCode());
		assertTrue(back.body(), back.body().contains(">Hello Bob</span>"));
	}

	/**
	 * A view state that the client edited, here a binary-serialized section and a converter token
	 * naming a type in place of the rows' texts, is refused before any of it is read.
	 */
	@Test
	public void clientEditedViewStateIsRefused() throws Exception {
		WebHost host = WebHost.Demo();
		String state = new String(java.util.Base64.getMimeDecoder().decode(viewState(host.get("/hello.aspx?name=Ann").body())), "ISO-8859-1");
		system.IO.MemoryStream binary = new system.IO.MemoryStream();
		new system.Runtime.Serialization.Formatters.Binary.BinaryFormatter().Serialize(binary, "row from b");
		state = state.replace("first row", "b<" + java.util.Base64.getEncoder().encodeToString(binary.ToArray()) + ">")
				.replace("second row", "System.String<row from converter>");
		String form = "__VIEWSTATE=" + URLEncoder.encode(java.util.Base64.getEncoder().encodeToString(state.getBytes("ISO-8859-1")), "UTF-8") + "&name=Bob&send=Send";
		HttpResponse<String> back = host.post("/hello.aspx", "application/x-www-form-urlencoded", form);
		assertEquals(500, back.statusCode());
		assertFalse(back.body(), back.body().contains("row from"));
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
		assertEquals(500, WebHost.Demo().get("/transfer.aspx?to=broken.aspx").statusCode());
		res = WebHost.Demo().get("/transfer.aspx?run=headers.aspx");
		assertTrue(res.body(), res.body().matches("(?s)before X-Custom=null.*<form [^>]*action=\"transfer.aspx\\?run=headers.aspx\".*"));
		res = WebHost.Demo().get("/missing.aspx");
		assertEquals(404, res.statusCode());
		assertTrue(res.body(), res.body().contains("The resource cannot be found."));
	}

	@Test
	public void listItemsLoadTheFullListTheySaved() {
		system.Web.UI.WebControls.ListItemCollection items = new system.Web.UI.WebControls.ListItemCollection();
		items.TrackViewState();
		items.Add("Red");
		items.Add("Blue");
		system.Web.UI.WebControls.ListItemCollection loaded = new system.Web.UI.WebControls.ListItemCollection();
		loaded.LoadViewState(items.SaveViewState());
		assertEquals(2, loaded.get_Count());
		assertEquals("Blue", loaded.get_Item(1).get_Value());
	}

	@Test
	public void pageReadsNonStandardRequestHeader() throws Exception {
		HttpResponse<String> res = WebHost.Demo().post("/headers.aspx", "text/plain", "", "X-Custom", "v42");
		assertEquals("X-Custom=v42", res.body());
	}

	@Test
	public void uploadCarriesEveryFileAndField() throws Exception {
		String part = "--B1\r\nContent-Disposition: form-data; name=";
		String body = part + "\"note\"\r\n\r\n-first\r\nsecond\r\n"
				+ part + "\"f1\"; filename=\"a.txt\"\r\nContent-Type: text/plain\r\n\r\nhello\r\n"
				+ part + "\"f2\"; filename=\"b.txt\"\r\nContent-Type: text/plain\r\n\r\nworld\r\n--B1--\r\n";
		HttpResponse<String> res = WebHost.Demo().post("/upload.aspx", "multipart/form-data; boundary=B1", body);
		assertEquals("note=[-first\r\nsecond] a.txt=[hello] b.txt=[world]", res.body());
	}

	public static class FailingApplication extends HttpApplication {
		public void Application_OnStart(Object sender, EventArgs e) {
			add_BeginRequest(new eventHandler(this, MethodInfo.GetMethodInfo(this, "Fail", new Class[] { Object.class, EventArgs.class })));
		}

		public void Fail(Object sender, EventArgs e) {
			throw new HttpException("begin request failed");
		}
	}

	@Test
	public void failingEventHandlerAnswersErrorPage() throws Exception {
		WebHost host = new WebHost("fail", WebHost.BehindGateFilter.class, new FailingApplication());
		try {
			HttpResponse<String> res = host.get("/hello.aspx?name=Ann");
			assertEquals(500, res.statusCode());
			assertTrue(res.body(), res.body().contains("begin request failed"));
		} finally {
			host.server.stop();
		}
	}

	@Test
	public void htmlControlsResolveApplicationUrls() throws Exception {
		String html = WebHost.Demo().get("/controls.aspx").body();
		assertTrue(html, html.contains("<a href=\"/demo/hello.aspx\" id=\"home\">home</a>"));
		assertTrue(html, html.contains("<img src=\"/demo/logo.png\" id=\"logo\" /><img src=\"\" id=\"blank\" />"));
	}

	@Test
	public void postBackRaisesServerChangeOfChangedControlsOnly() throws Exception {
		WebHost host = WebHost.Demo();
		String form = "__VIEWSTATE=" + URLEncoder.encode(viewState(host.get("/controls.aspx").body()), "UTF-8") + "&note=a+%26+b";
		String same = host.post("/controls.aspx", "application/x-www-form-urlencoded", form + "&agree=on&size=small&colors=red").body();
		assertTrue(same, same.contains(">changed:</span>"));
		String changed = host.post("/controls.aspx", "application/x-www-form-urlencoded", form + "&size=large").body();
		assertTrue(changed, changed.contains(">changed: large agree colors</span>"));
		assertTrue(changed, changed.matches("(?s).*id=\"small\" type=\"radio\" />.*id=\"large\" type=\"radio\" checked=\"checked\".*"));
	}

	/**
	 * A post back sent as a GET form sends the image input's point under its name only with ".x"
	 * and ".y"; the image input registered for post back raises ServerClick all the same.
	 */
	@Test
	public void imageInputRaisesServerClick() throws Exception {
		WebHost host = WebHost.Demo();
		String state = viewState(host.get("/controls.aspx").body());
		String back = host.get("/controls.aspx?__VIEWSTATE=" + URLEncoder.encode(state, "UTF-8") + "&go.x=3&go.y=4").body();
		assertTrue(back, back.contains(" go 3,4</span>"));
	}

	@Test
	public void inputsWithoutServerChangeHandlerStayOutOfViewState() throws Exception {
		String state = new String(java.util.Base64.getMimeDecoder().decode(viewState(WebHost.Demo().get("/controls.aspx").body())), "UTF-8");
		assertFalse(state, state.contains("typed text"));
		assertFalse(state, state.contains("stashed text"));
	}

	@Test
	public void dataBinderIndexesArrays() {
		assertEquals("b", DataBinder.Eval(new system.array(new String[] { "a", "b" }), "[1]"));
		assertEquals("b", DataBinder.Eval(new String[] { "a", "b" }, "[1]"));
	}

	@Test
	public void controlBuilderSetsDataBoundAttributesApart() {
		system.Collections.hashtable attribs = new system.Collections.hashtable();
		attribs.set_Item("Text", " <%# Container.DataItem %> ");
		attribs.set_Item("ToolTip", "plain");
		ControlBuilder builder = ControlBuilder.CreateBuilderFromType(new TemplateParser() {}, null,
				system.Type.GetType("System.Web.UI.WebControls.Label,system.web", null), "asp:Label", null, attribs, 1, "x.aspx");
		assertTrue(builder.get_BoundAttributeSetter() != null && builder.get_SimpleAttributeSetter() != null);
	}

	@Test
	public void webControlRendersTheTagItIsNamed() {
		system.IO.StringWriter text = new system.IO.StringWriter();
		new system.Web.UI.WebControls.WebControl("marquee").RenderControl(new HtmlTextWriter(text));
		assertEquals("<marquee></marquee>", text.ToString());
	}

	@Test
	public void horizontalAlignConverterConvertsNames() {
		HorizontalAlignConverter converter = new HorizontalAlignConverter();
		String[] names = { "NotSet", "Left", "Center", "Right", "Justify" };
		for (int i = 0; i < names.length; i++) {
			assertEquals(names[i], i, ((HorizontalAlign) converter.ConvertFrom(null, null, " " + names[i] + " ")).value__);
			assertEquals(names[i], converter.ConvertTo(null, null, new HorizontalAlign(i), system.Type.GetType("System.String,mscorlib", null)).toString());
		}
	}

	@Test
	public void transactedPageRuns() throws Exception {
		assertEquals("rendered", WebHost.Demo().get("/transacted.aspx").body());
	}

	@Test
	public void webControlsRaisePreRenderAndKeepStateOnPostBack() throws Exception {
		WebHost host = WebHost.Demo();
		String html = host.get("/webcontrols.aspx").body();
		assertTrue(html, html.contains("> ad box list</span>"));
		String form = "__VIEWSTATE=" + URLEncoder.encode(viewState(html), "UTF-8") + "&list%3A0=on";
		String same = host.post("/webcontrols.aspx", "application/x-www-form-urlencoded", form).body();
		assertTrue(same, same.contains("<input id=\"box\" type=\"checkbox\" name=\"box\" checked=\"checked\""));
		assertTrue(same, same.contains(" ad box list ad box list</span>"));
		String changed = host.post("/webcontrols.aspx", "application/x-www-form-urlencoded", form + "&list%3A1=on").body();
		assertTrue(changed, changed.contains(" ad box list changed ad box list</span>"));
	}

	@Test
	public void numericPagerShowsTheCurrentPagesWindow() throws Exception {
		String pager = WebHost.Demo().get("/webcontrols.aspx?p=19").body().replaceAll("<[^>]*>", "").replace("&nbsp;", " ");
		assertTrue(pager, pager.contains("... 11 12 13 14 15 16 17 18 19 20 ..."));
		pager = WebHost.Demo().get("/webcontrols.aspx?p=21").body().replaceAll("<[^>]*>", "").replace("&nbsp;", " ");
		assertTrue(pager, pager.contains("... 16 17 18 19 20 21 22 23 24 25"));
		assertEquals(500, WebHost.Demo().get("/webcontrols.aspx?p=25").statusCode());
	}

	@Test
	public void postBackValidatesWholeInputAndKeepsPasswordOutOfViewState() throws Exception {
		WebHost host = WebHost.Demo();
		String form = "__VIEWSTATE=" + URLEncoder.encode(viewState(host.get("/validate.aspx").body()), "UTF-8") + "&field=Pick&code=12abc&pw=secret&radio=radio";
		String back = host.post("/validate.aspx", "application/x-www-form-urlencoded", form).body();
		assertTrue(back, back.contains(">required=false digits=false pw</span>"));
		assertFalse(back, back.contains("Page_ValidationSummaries"));
		assertFalse(new String(java.util.Base64.getMimeDecoder().decode(viewState(back)), "UTF-8").contains("secret"));
	}

	@Test
	public void webControlsResolveApplicationUrlsAtSiteRoot() throws Exception {
		WebHost host = new WebHost("", WebHost.BehindGateFilter.class, new HttpApplication());
		try {
			String html = host.get("webcontrols.aspx").body();
			assertTrue(html, html.contains("<a id=\"link\" href=\"/hello.aspx\">"));
			html = host.get("validate.aspx").body();
			assertTrue(html, html.contains("<img id=\"logo\" src=\"/logo.png\""));
			assertTrue(html, html.contains("background=\"/back.png\""));
		} finally {
			host.server.stop();
		}
	}
}
