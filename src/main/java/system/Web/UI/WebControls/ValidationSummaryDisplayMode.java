package system.Web.UI.WebControls;

/**
 * Specifies the format in which to display validation errors in a <see cref='System.Web.UI.WebControls.ValidationSummary'/> control.
 */
public class ValidationSummaryDisplayMode extends system.Enum {
    /**
     * Specifies that errors are displayed in list format.
     */
    public static ValidationSummaryDisplayMode List = new ValidationSummaryDisplayMode(0);

    /**
     * Specifies that errors are displayed in a bulleted list.
     */
    public static ValidationSummaryDisplayMode BulletList = new ValidationSummaryDisplayMode(1);

    /**
     * Specifies that errors are displayed in a single-paragraph format.
     */
    public static ValidationSummaryDisplayMode SingleParagraph = new ValidationSummaryDisplayMode(2);

    /**
     * Codes 0 to 2 are the only ones set_DisplayMode accepts. Render switches on these codes, so
     * renumbering changes the HTML produced.
     */
    public static final String AN_iNET = "system.web";

    /**
     * Constructor
     */
    public ValidationSummaryDisplayMode() {
    }

    /**
     * The value__ code is what comparisons read, so new instances with the same code are
     * equivalent.
     */
    public ValidationSummaryDisplayMode(long value__) {
        super(value__);
    }

    public String toString() {
        return "system.Web.UI.WebControls.ValidationSummaryDisplayMode";
    }

}
