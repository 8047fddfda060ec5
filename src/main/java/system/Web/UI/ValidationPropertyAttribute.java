package system.Web.UI;

import system.Attribute;

/*
 * Summary:
 *     Specifies which property of a component to validate.
 */
public class ValidationPropertyAttribute extends Attribute {
    private String myName;
    public static final String AN_iNET = "system.web";

    /*
     * Summary:
     *     Initializes a new instance of the System.Web.UI.ValidationPropertyAttribute
     *     class.
     */
    public ValidationPropertyAttribute() {
    }
    /*
     * Summary:
     *     Initializes a new instance of the System.Web.UI.ValidationPropertyAttribute
     *     class with the property to validate.
     *
     * Parameters:
     *   name:
     *     The property to validate.
     */
    public ValidationPropertyAttribute(String name) {
        // A null name is stored as given.
        myName = name;
    }

    /*
     * Summary:
     *     The name of the property to validate.
     *
     * Returns:
     *     The name of the property to validate.
     */
    public String get_Name() {
        // Null when the no-argument constructor was used.
        return myName;
    }

    public String toString() {
        return "system.Web.UI.ValidationPropertyAttribute";
    }

}
