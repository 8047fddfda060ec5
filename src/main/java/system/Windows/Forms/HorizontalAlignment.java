/*
 * Enum-style horizontal alignment with Left as 0, Right as 1 and Center as 2. Both constructors
 * set type to 3, as the other enums here do.
 */
package system.Windows.Forms;

import java.io.Serializable;

public final class HorizontalAlignment extends system.Enum implements Serializable {
    public final static String AN_iNET = "system.windows.forms";

    public static HorizontalAlignment Left   = new HorizontalAlignment(0L);
    public static HorizontalAlignment Right  = new HorizontalAlignment(1L);
    public static HorizontalAlignment Center = new HorizontalAlignment(2L);


    public HorizontalAlignment(long val) {
        super(val);
        this.type = 3;
    }

    public HorizontalAlignment() {
        this.type = 3;
    }


}
