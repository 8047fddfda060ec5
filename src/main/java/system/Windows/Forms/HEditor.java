/*
 * Single-line text field with a line border, used as a cell editor; getValue returns its current
 * text.
 */
package system.Windows.Forms;

import javax.swing.JTextField;
import javax.swing.border.LineBorder;

public class HEditor extends JTextField {
    public static final String AN_iNET = "system.windows.forms";

    public HEditor() {
        super();
        this.setBorder(new LineBorder(null));
    }

    public String getValue() {
        return this.getText();
    }
}
