/*
 * Sets the page's transaction mode in FrameworkInitialize, before the page runs, and renders only
 * the word "rendered".
 */
package system.Web.sample;

import system.Web.UI.HtmlTextWriter;
import system.Web.UI.Page;

/**
 * The precompiled form of transacted.aspx with &lt;%@ Page Transaction="Required" %&gt;.
 */
public class transacted_aspx extends Page {
	public static final String AN_iNET = "websample";

	public void FrameworkInitialize() {
		set_TransactionMode(3);
	}

	public void Render(HtmlTextWriter writer) {
		writer.Write("rendered");
	}
}
