package system.Web.UI.WebControls;

import system.Web.UI.ControlBuilder;

public class LinkButtonControlBuilder extends ControlBuilder {
    /**
     * AN_iNET - to identify Assembly
     */
    public static final String AN_iNET = "system.web";

       @Override
    public boolean AllowWhitespaceLiterals() {
        // Whitespace-only literals are dropped, so they never reach AddParsedSubObject.
        return false;
    }

}
