/*
 * Its OnLoad override always throws InvalidOperationException, so every request reaches error
 * handling with no ErrorPage set.
 */
package system.Web.sample;

import system.EventArgs;
import system.InvalidOperationException;
import system.Web.UI.Page;

/**
 * The precompiled form of broken.aspx, whose Load throws and which names no error page.
 */
public class broken_aspx extends Page {
	public static final String AN_iNET = "websample";

	protected void OnLoad(EventArgs e) {
		throw new InvalidOperationException("broken");
	}
}
