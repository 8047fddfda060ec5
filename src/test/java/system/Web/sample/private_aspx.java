/*
 * Greets the current user by the name of the identity held in the page's User principal.
 */
package system.Web.sample;

import system.Web.UI.HtmlTextWriter;
import system.Web.UI.Page;

/**
 * The precompiled form of private.aspx, which the configuration closes to anonymous users.
 */
public class private_aspx extends Page {
	public static final String AN_iNET = "websample";

	public void Render(HtmlTextWriter writer) {
		writer.Write("Welcome " + get_User().get_Identity_IPrincipal().get_Name_IIdentity());
	}
}
