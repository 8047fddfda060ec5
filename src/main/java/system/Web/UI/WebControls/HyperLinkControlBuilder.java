/*
 * A ControlBuilder whose AllowWhitespaceLiterals always returns false, rejecting whitespace-only
 * literals.
 */
package system.Web.UI.WebControls;

import system.Web.UI.ControlBuilder;

public class HyperLinkControlBuilder
	extends ControlBuilder
{
	public final static String AN_iNET = "system.web";
	
	public boolean AllowWhitespaceLiterals()
	{
		return false;
	}
}
