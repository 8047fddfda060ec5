package system.Windows.Forms;

/**
 * Provides functionality for controls that function as a container for other
 * controls.
 */
public interface IContainerControl {
    /**
     * Same value as AN_iNET in every other type of this package.
     */
    public final static String AN_iNET = "system.windows.forms";

    /**
     * Gets the control on the form that is currently active.
     */
    public Control get_ActiveControl_IContainerControl();

    /**
     * Sets the control on the form that is currently active.
     */
    public void set_ActiveControl_IContainerControl(Control value);

    /**
     * Activates the specified control.
     */
    public boolean ActivateControl_IContainerControl(Control control);
}
