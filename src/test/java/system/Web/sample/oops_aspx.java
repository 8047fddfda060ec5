/*
 * Names sorry.aspx as the error page in FrameworkInitialize, then throws from OnLoad, so every
 * request fails after the error page is set.
 */
package system.Web.sample;

import system.EventArgs;
import system.InvalidOperationException;
import system.Web.UI.Page;

/**
 * The precompiled form of oops.aspx (ErrorPage="sorry.aspx"), whose Load throws.
 */
public class oops_aspx extends Page {
	public static final String AN_iNET = "websample";

	public void FrameworkInitialize() {
		set_ErrorPage("sorry.aspx");
	}

	protected void OnLoad(EventArgs e) {
		throw new InvalidOperationException("oops");
	}
}
