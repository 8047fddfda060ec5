/*
 * Writes the request's browser name, its major version and the simple class name of the writer it
 * renders to, separated by spaces. The target query value, read in FrameworkInitialize, is applied
 * as ClientTarget before rendering. With no target, ClientTarget is left as it was.
 */
package system.Web.sample;

import system.Web.HttpBrowserCapabilities;
import system.Web.UI.HtmlTextWriter;
import system.Web.UI.Page;

/**
 * The precompiled form of browser.aspx: shows the client's browser, its major version and the
 * writer the page renders through; the query's target sets the page's ClientTarget.
 */
public class browser_aspx extends Page {
	public static final String AN_iNET = "websample";

	public void FrameworkInitialize() {
		String target = get_Request().get_QueryString().get_Item("target");
		if (target != null) {
			set_ClientTarget(target);
		}
	}

	public void Render(HtmlTextWriter writer) {
		HttpBrowserCapabilities browser = get_Request().get_Browser();
		writer.Write(browser.get_Browser() + " " + browser.get_MajorVersion() + " " + writer.getClass().getSimpleName());
	}
}
