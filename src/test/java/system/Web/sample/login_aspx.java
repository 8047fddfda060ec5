/*
 * When a user query value is given, checks it and the password query value against
 * FormsAuthentication's credentials. If they match, it redirects back from the login page with a
 * non-persistent ticket cookie. It then writes the login prompt.
 */
package system.Web.sample;

import system.Web.Security.FormsAuthentication;
import system.Web.UI.HtmlTextWriter;
import system.Web.UI.Page;

/**
 * The precompiled form of login.aspx: with a user and password that the credentials accept, it
 * sends the ticket cookie and returns to the page that asked for the login.
 */
public class login_aspx extends Page {
	public static final String AN_iNET = "websample";

	public void Render(HtmlTextWriter writer) {
		String user = get_Request().get_QueryString().get_Item("user");
		if (user != null && FormsAuthentication.Authenticate(user, get_Request().get_QueryString().get_Item("password"))) {
			FormsAuthentication.RedirectFromLoginPage(user, false);
		}
		writer.Write("please log in");
	}
}
