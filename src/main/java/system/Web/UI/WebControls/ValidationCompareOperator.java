package system.Web.UI.WebControls;

/**
 * Specifies the comparison operation to use when comparing two values with the <see cref='System.Web.UI.WebControls.BaseCompareValidator'/> control.
 */
public final class ValidationCompareOperator extends system.Enum {
    /**
     * Denotes a comparison for equality.
     */
    public static ValidationCompareOperator Equal = new ValidationCompareOperator(0);

    /**
     * Denotes a comparison for inequality.
     */
    public static ValidationCompareOperator NotEqual = new ValidationCompareOperator(1);

    /**
     * Denotes a comparison for greater-than.
     */
    public static ValidationCompareOperator GreaterThan = new ValidationCompareOperator(2);

    /**
     * Denotes a comparison for greater-than-or-equal.
     */
    public static ValidationCompareOperator GreaterThanEqual = new ValidationCompareOperator(3);

    /**
     * Denotes a comparison for less-than.
     */
    public static ValidationCompareOperator LessThan = new ValidationCompareOperator(4);

    /**
     * Denotes a comparison for less-than-or-equal.
     */
    public static ValidationCompareOperator LessThanEqual = new ValidationCompareOperator(5);

    /**
     * Denotes a comparison to validate that the entered data is the same type as the specified type.
     */
    public static ValidationCompareOperator DataTypeCheck = new ValidationCompareOperator(6);

    /**
     * Codes 0 to 6 are fixed. Code 6 checks only the data type and does no value comparison.
     */
    public static final String AN_iNET = "system.web";

    /**
     * Constructor
     */
    public ValidationCompareOperator() {
    }

    /**
     * The value__ code is what comparisons read, so new instances with the same code are
     * equivalent.
     */
    public ValidationCompareOperator(long value__) {
        super(value__);
    }

    public String toString() {
        // Returns the type's full name, never the member name.
        return "system.Web.UI.WebControls.ValidationCompareOperator";
    }
}
