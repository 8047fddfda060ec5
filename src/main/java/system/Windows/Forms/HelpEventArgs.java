/*
 * Carries the position of a help request and a handled flag that handlers can set. The fields are
 * public and are also exposed through get_/set_ accessors.
 */
package system.Windows.Forms;

import system.Drawing.point;
import system.EventArgs;

public class HelpEventArgs extends EventArgs {
    public final static String AN_iNET = "system.windows.forms";

    public point mousePos;
    public boolean handled = false;


    public HelpEventArgs(point mousePos) {
        this.mousePos = mousePos;
    }

    public point get_MousePos() {
        return mousePos;
    }


    public boolean get_Handled() {
        return handled;
    }


    public void set_Handled(boolean value) {
        handled = value;
    }
}
