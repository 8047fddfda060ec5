/*
 * Control with no behaviour beyond what the Control base class provides.
 */
package system.Web.UI.WebControls;

import system.Web.UI.Control;

public class PlaceHolder extends Control
{
	public PlaceHolder()
	{
	}
	
	public static final String AN_iNET = "system.web";
}
