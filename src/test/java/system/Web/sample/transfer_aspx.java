package system.Web.sample;

import system.EventArgs;
import system.Web.UI.Page;

/**
 * The precompiled form of transfer.aspx, whose Load writes a line and then transfers to the page
 * that the query string's "to" names.
 */
public class transfer_aspx extends Page {
	public static final String AN_iNET = "websample";

	protected void OnLoad(EventArgs e) {
		get_Response().Write("before ");
		get_Server().Transfer(get_Request().get_QueryString().get_Item("to"));
	}
}
