package system.Windows.Forms;

/**
 * Specifies the style of the System.Windows.Forms.ComboBox control.
 */
public class ComboBoxStyle extends system.Enum
{
    public final static String AN_iNET = "system.windows.forms";

    /** The text portion is editable. The user must click the arrow button to display
     * the list portion. 
     */
    public final static ComboBoxStyle DropDown = new ComboBoxStyle(1);

    /**
     * The list is always visible, and the text portion is editable. The selected item
     * in the list is displayed in the text portion.
     */
    public final static ComboBoxStyle Simple = new ComboBoxStyle(0);

    /**
     * The list portion is displayed when the user clicks the arrow button. The text
     * portion is not editable.
     */
    public final static ComboBoxStyle DropDownList = new ComboBoxStyle(2);


    /**
     * Simple is 0 and DropDown is 1, even though DropDown is declared first. Compare these by
     * value, not by declaration order.
     */
    public ComboBoxStyle()
    {
        type = 3;
    }

    public ComboBoxStyle(long value)
    {
        super(value);
        type = 3;
    }
}
