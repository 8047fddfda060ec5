package system.Web.sample;

import system.EventArgs;
import system.Web.UI.HtmlControls.HtmlForm;
import system.Web.UI.Page;

/**
 * The precompiled form of transfer.aspx, whose Load writes a line and then transfers to the page
 * that the query string's "to" names, or else executes the page that "run" names and renders a
 * form of its own.
 */
public class transfer_aspx extends Page {
	public static final String AN_iNET = "websample";

	protected void OnLoad(EventArgs e) {
		get_Response().Write("before ");
		String to = get_Request().get_QueryString().get_Item("to");
		if (to != null) {
			get_Server().Transfer(to);
		}
		get_Server().Execute(get_Request().get_QueryString().get_Item("run"));
		get_Controls().Add(new HtmlForm());
	}
}
