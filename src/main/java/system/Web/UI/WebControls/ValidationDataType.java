package system.Web.UI.WebControls;

/**
 * Specifies the data type of the values being compared.
 */
public final class ValidationDataType extends system.Enum {
    /**
     * Specifies a <see cref='System.String'/> type.
     */
    public static ValidationDataType String = new ValidationDataType(0);

    /**
     * Specifies an int type.
     */
    public static ValidationDataType Integer = new ValidationDataType(1);

    /**
     * Specifies a double type.
     */
    public static ValidationDataType Double = new ValidationDataType(2);

    /**
     * Specifies a date type.
     */
    public static ValidationDataType Date = new ValidationDataType(3);

    /**
     * Specifies a currency type.
     */
    public static ValidationDataType Currency = new ValidationDataType(4);

    /**
     * Codes 0 to 4. The fields named String and Double do not hide the java.lang types, because
     * Java keeps field and type names apart.
     */
    public static final String AN_iNET = "system.web";

    /**
     * Constructor
     */
    public ValidationDataType() {
    }

    /**
     * The value__ code is what comparisons read, so new instances with the same code are
     * equivalent.
     */
    public ValidationDataType(long value__) {
        super(value__);
    }
}
