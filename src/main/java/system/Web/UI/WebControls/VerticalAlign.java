package system.Web.UI.WebControls;

/**
 * Provides members for specifying vertical alignment.
 */
public class VerticalAlign extends system.Enum {
    /**
     * Not set.
     */
    public static VerticalAlign NotSet = new VerticalAlign(0);

    /**
     * The top of the object.
     */
    public static VerticalAlign Top = new VerticalAlign(1);

    /**
     * The middle of the object.
     */
    public static VerticalAlign Middle = new VerticalAlign(2);

    /**
     * The bottom of the object.
     */
    public static VerticalAlign Bottom = new VerticalAlign(3);

    /**
     * Code 0 means no alignment was chosen. Codes 1 to 3 name actual positions.
     */
    public static final String AN_iNET = "system.web";

    /**
     * Constructor
     */
    public VerticalAlign() {
    }

    /**
     * The value__ code is what comparisons read, so new instances with the same code are
     * equivalent.
     */
    public VerticalAlign(long value__) {
        super(value__);
    }

    public String toString() {
        return "system.Web.UI.WebControls.VerticalAlign";
    }
}
