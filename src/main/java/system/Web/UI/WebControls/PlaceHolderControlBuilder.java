/*
 * Control builder that drops whitespace-only literal text by returning false from
 * AllowWhitespaceLiterals.
 */
package system.Web.UI.WebControls;

import system.Web.UI.ControlBuilder;

public class PlaceHolderControlBuilder extends ControlBuilder
{
	public PlaceHolderControlBuilder()
	{
	}
	
	public boolean AllowWhitespaceLiterals()
	{
		return false;
	}
	
	public static final String AN_iNET = "system.web";
}
