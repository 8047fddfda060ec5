/*
 * Output is cached for sixty seconds, with one copy per Accept-Language value and no variation by
 * parameters. Its static runs counter advances only when Render runs, so a repeated number means a
 * cached answer.
 */
package system.Web.sample;

import system.Web.UI.HtmlTextWriter;
import system.Web.UI.OutputCacheLocation;
import system.Web.UI.Page;

/**
 * The precompiled form of language.aspx with &lt;%@ OutputCache Duration="60"
 * VaryByHeader="Accept-Language" VaryByParam="none" %&gt;: shows how many times it has run.
 */
public class language_aspx extends Page {
	public static final String AN_iNET = "websample";
	static int runs;

	public void FrameworkInitialize() {
		InitOutputCache(60, "Accept-Language", null, OutputCacheLocation.Any, null);
	}

	public void Render(HtmlTextWriter writer) {
		writer.Write("run " + ++runs);
	}
}
