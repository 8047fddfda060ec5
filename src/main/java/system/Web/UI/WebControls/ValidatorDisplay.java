package system.Web.UI.WebControls;

/**
 * Determines the display behavior of the client-side validation error message that a validation control displays.
 */
public class ValidatorDisplay extends system.Enum {
    /**
     * Never displays the error message, even if the validation fails.
     */
    public static ValidatorDisplay None = new ValidatorDisplay(0);

    /**
     * Always reserves space to display the error message as part of the page layout.
     */
    public static ValidatorDisplay Static = new ValidatorDisplay(1);

    /**
     * Reserves no layout space. If the validation fails, the error message is displayed. The layout of the form dynamically changes to accommodate the error message.
     */
    public static ValidatorDisplay Dynamic = new ValidatorDisplay(2);

    /**
     * Codes 0 to 2. Code 0 suppresses the message entirely, and code 1 keeps layout space even
     * when the message is hidden.
     */
    public static final String AN_iNET = "system.web";

    /**
     * Constructor
     */
    public ValidatorDisplay() {
    }

    /**
     * The value__ code is what comparisons read, so new instances with the same code are
     * equivalent.
     */
    public ValidatorDisplay(long value__) {
        super(value__);
    }

    public String toString() {
        return "system.Web.UI.WebControls.ValidatorDisplays";
    }
}
