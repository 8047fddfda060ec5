/*
 * Enumeration of the three text box modes: SingleLine as 0, MultiLine as 1 and Password as 2.
 * TextBox treats a missing mode as 0, and its setter rejects values outside 0 to 2.
 */
package system.Web.UI.WebControls;

public class TextBoxMode extends system.Enum {

    public static TextBoxMode SingleLine = new TextBoxMode(0L);
    public static TextBoxMode MultiLine = new TextBoxMode(1L);
    public static TextBoxMode Password = new TextBoxMode(2L);

    public static final String AN_iNET = "system.web";

    public TextBoxMode() {
    }

    public TextBoxMode(long value) {
        super(value);
    }

    public String toString() {
        return "system.Web.UI.WebControls.TextBoxMode";
    }
}
