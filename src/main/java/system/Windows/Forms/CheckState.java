package system.Windows.Forms;

/**
 * Specifies the state of a control, such as a check box, that can be checked,
 * unchecked, or set to an indeterminate state.
 */
public class CheckState extends system.Enum
{
    public final static String AN_iNET = "system.windows.forms";

    /**
     * The control is checked.
     */
    public final static CheckState Checked = new CheckState(1);

    /**
     * The control is in an indeterminate state.
     */
    public final static CheckState Indeterminate = new CheckState(2);

    /**
     * The control is unchecked.
     */
    public final static CheckState Unchecked = new CheckState(0);

    /**
     * CheckBox depends on the values 0, 1 and 2. It indexes its click cycle with them and switches
     * on them for the accessible state.
     */
    public CheckState()
    {
        type = 3;
    }

    public CheckState(long value)
    {
        super(value);
        type = 3;
    }
}
