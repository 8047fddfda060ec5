/*
 * Lets a form receive the icon it should display.
 */
package system.Windows.Forms;

import system.Drawing.icon;

public interface HalcForm {
	public  void setIcon(icon value);	
}
