package system.Web.UI.WebControls;

/**
 * Represents the unit of measurement for a control.
 */
public class UnitType extends system.Enum {
    /**
     * Specifies that the control is measured in pixels.
     */
    public static UnitType Pixel = new UnitType(1);

    /**
     * Specifies that the control is measured in points. A point is a typographical measurement and is 1/72 of an inch.
     */
    public static UnitType Point = new UnitType(2);

    /**
     * Specifies that the control is measured in picas. A pica is a typographical measurement and is 12 points.
     */
    public static UnitType Pica = new UnitType(3);

    /**
     * Specifies that the control is measured in inches.
     */
    public static UnitType Inch = new UnitType(4);

    /**
     * Specifies that the control is measured in millimeters.
     */
    public static UnitType Mm = new UnitType(5);

    /**
     * Specifies that the control is measured in centimeters.
     */
    public static UnitType Cm = new UnitType(6);

    /**
     * Specifies that the control is measured as a percentage of the parent element's size.
     */
    public static UnitType Percentage = new UnitType(7);

    /**
     * Specifies that the unit is relative to the height of the font of the parent control.
     */
    public static UnitType Em = new UnitType(8);

    /**
     * Specifies that the unit is relative to the height of the letter 'x' of the font of the parent control.
     */
    public static UnitType Ex = new UnitType(9);

    /**
     * Codes 1 to 9 name the units, and code 0 is reserved by Unit as its empty marker. Unit
     * compares value__ codes, not instances, so new UnitType(1) behaves exactly like Pixel.
     */
    public static final String AN_iNET = "system.web";

    /**
     * Constructor
     */
    public UnitType() {
    }

    public UnitType(long value__) {
        super(value__);
    }

    public String toString() {
        // Returns the type's full name, never the member name.
        return "system.Web.UI.WebControls.UnitType";
    }
}
