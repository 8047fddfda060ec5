/*
 * Output is cached for one second and varies by the id query value. The static runs counter grows
 * only when Render actually runs, so a repeated number means a cached response.
 */
package system.Web.sample;

import system.Web.UI.HtmlTextWriter;
import system.Web.UI.OutputCacheLocation;
import system.Web.UI.Page;

/**
 * The precompiled form of counter.aspx with &lt;%@ OutputCache Duration="1" VaryByParam="id" %&gt;:
 * shows how many times it has run.
 */
public class counter_aspx extends Page {
	public static final String AN_iNET = "websample";
	static int runs;

	public void FrameworkInitialize() {
		InitOutputCache(1, null, null, OutputCacheLocation.Any, "id");
	}

	public void Render(HtmlTextWriter writer) {
		writer.Write("run " + ++runs);
	}
}
