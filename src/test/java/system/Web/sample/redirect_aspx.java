/*
 * Its Render only redirects to hello.aspx with name=again and writes no body of its own.
 */
package system.Web.sample;

import system.Web.UI.HtmlTextWriter;
import system.Web.UI.Page;

/**
 * The precompiled form of /demo/redirect.aspx: sends the client on to hello.aspx.
 */
public class redirect_aspx extends Page {
	public static final String AN_iNET = "websample";

	public void Render(HtmlTextWriter writer) {
		get_Response().Redirect("hello.aspx?name=again");
	}
}
