/*
 * Control builder whose AllowWhitespaceLiterals override always returns false.
 */
package system.Web.UI.WebControls;

import system.Web.UI.ControlBuilder;

	public class TableCellControlBuilder extends ControlBuilder{
		public static final String AN_iNET = "system.web";

		public boolean AllowWhitespaceLiterals()
		{
			return false;
		}
	
}
