/*
 * Declares what a button-like control provides: getting and setting its DialogResult, being told
 * whether it is the default, and performing a click from code.
 */
package system.Windows.Forms;

public interface IButtonControl {
    String AN_iNET = "system.windows.forms";

    public system.Windows.Forms.DialogResult get_DialogResult_IButtonControl();

    public void set_DialogResult_IButtonControl(DialogResult value);
    
    public void NotifyDefault_IButtonControl(boolean value);
    
    public void PerformClick_IButtonControl();
}
