/*
 * Event data for a property tab change, adding only a namespace constant.
 */
package system.Windows.Forms;

public class PropertyTabChangedEventArgs extends system.EventArgs {
	public static final String AN_iNET = "system.windows.forms";
}
