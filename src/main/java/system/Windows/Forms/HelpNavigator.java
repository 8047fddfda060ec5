/*
 * Defines enum-style help navigation values, each with a fixed long code passed to the system.Enum
 * constructor. Both constructors set type to 3, and the no-argument one leaves the value to the
 * base class default.
 */
package system.Windows.Forms;

public class HelpNavigator extends system.Enum {
    public final static String AN_iNET = "system.windows.forms";
    public final static HelpNavigator AssociateIndex = new HelpNavigator(-2147483643);
    public final static HelpNavigator Find = new HelpNavigator(-2147483644);
    public final static HelpNavigator Index = new HelpNavigator(-2147483645);
    public final static HelpNavigator KeywordIndex = new HelpNavigator(-2147483642);
    public final static HelpNavigator TableOfContents = new HelpNavigator(-2147483646);
    public final static HelpNavigator Topic = new HelpNavigator(-2147483647);

    public HelpNavigator() {
        // Set in both constructors, as in the other enum types here, so every instance carries the
        // same type code.
        this.type = 3;
    }

    public HelpNavigator(long value) {
        super(value);
        this.type = 3;
    }

}
