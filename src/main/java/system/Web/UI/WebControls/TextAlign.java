/*
 * Enumeration of two text alignments, Left as 1 and Right as 2. Its toString gives the type name
 * rather than the member name.
 */
package system.Web.UI.WebControls;

public class TextAlign extends system.Enum {

    public static TextAlign Left = new TextAlign(1L);
    public static TextAlign  Right = new TextAlign(2L);

	public static final String AN_iNET = "system.web";

    public TextAlign() {
    }

    public TextAlign(long value) {
        super(value);
    }
    
    public String toString() {
        return "system.Web.UI.WebControls.TextAlign";
    }    
}
