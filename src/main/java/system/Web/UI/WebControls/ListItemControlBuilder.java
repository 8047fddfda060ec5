/*
 * Control builder settings for list item markup: whitespace-only literal text is dropped, and
 * literal text is HTML-decoded.
 */
package system.Web.UI.WebControls;

import system.Web.UI.ControlBuilder;

public class ListItemControlBuilder extends ControlBuilder
{
	public ListItemControlBuilder()
	{
	}
	
	public boolean AllowWhitespaceLiterals()
	{
		return false;
	}
	
	public boolean HtmlDecodeLiterals()
	{
		return true;
	}
	
	public static final String AN_iNET = "system.web";
}
