/*
 * Writes "X-Custom=" followed by the request's X-Custom header value, looked up by name in the
 * header collection.
 */
package system.Web.sample;

import system.Web.UI.HtmlTextWriter;
import system.Web.UI.Page;

/**
 * The precompiled form of headers.aspx: shows the request's X-Custom header.
 */
public class headers_aspx extends Page {
	public static final String AN_iNET = "websample";

	public void Render(HtmlTextWriter writer) {
		writer.Write("X-Custom=" + get_Request().get_Headers().get_Item("X-Custom"));
	}
}
