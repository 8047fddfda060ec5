/*
 * Defines the HorizontalAlign enum constants NotSet 0, Left 1, Center 2, Right 3 and Justify 4.
 */
package system.Web.UI.WebControls;

public final class HorizontalAlign extends system.Enum {

    public static final String AN_iNET="system.web";
    public static  HorizontalAlign Center = new HorizontalAlign(2L);
    public static HorizontalAlign Justify = new HorizontalAlign(4L);
    public static HorizontalAlign Left  = new HorizontalAlign(1L);
    public static HorizontalAlign NotSet = new HorizontalAlign(0L);
    public static HorizontalAlign Right = new HorizontalAlign(3L);
    public HorizontalAlign() {
    }

    public HorizontalAlign(long val) {
        super(val);
    }

    /**
     * Returns the type name, not the name of the constant.
     */
    public String toString() {
    return "system.Web.UI.WebControls.HorizontalAlign";
    }
}
