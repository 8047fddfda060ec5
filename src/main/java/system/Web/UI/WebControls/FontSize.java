/*
 * Enumerates font size kinds as numbered enum constants: NotSet 0, AsUnit 1 for a size given as a
 * Unit, Smaller 2, Larger 3, and the named sizes from XXSmall 4 up to XXLarge 10 in ascending
 * order.
 */
package system.Web.UI.WebControls;

public final class FontSize extends system.Enum {

    public static final String AN_iNET = "system.web";

    public static FontSize AsUnit = new FontSize(1L);
    public static FontSize Large = new FontSize(8L);
    public static FontSize Larger = new FontSize(3L);
    public static FontSize Medium = new FontSize(7L);
    public static FontSize NotSet = new FontSize(0L);
    public static FontSize Small = new FontSize(6L);
    public static FontSize Smaller = new FontSize(2L);
    public static FontSize XLarge = new FontSize(9L);
    public static FontSize XSmall = new FontSize(5L);
    public static FontSize XXLarge = new FontSize(10L);
    public static FontSize XXSmall = new FontSize(4L);

    public FontSize() {
    }

    public FontSize(long val) {
        super(val);
    }

    /**
     * Returns the type name, not the name of the constant.
     */
    public String toString() {
    return "system.Web.UI.WebControls.FontSize";
    }
}
