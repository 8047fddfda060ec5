/*
 * Enumeration-style type with two shared values, Normal (0) and OwnerDrawFixed (1). Both
 * constructors set type 3.
 */
package system.Windows.Forms;

public class TabDrawMode extends system.Enum {
    public static final String AN_iNET = "system.windows.forms";
    public static final TabDrawMode Normal = new TabDrawMode(0L);
    public static final TabDrawMode OwnerDrawFixed = new TabDrawMode(1L);

    public TabDrawMode(){this.type = 3;}
    public TabDrawMode(long value) {
        super(value);
        this.type = 3;
    }
}
