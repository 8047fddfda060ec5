/*
 * Holds no state: both constructors have empty bodies, and the Type argument is not kept.
 */
package system.Drawing.Design;

import system.Objectpeer;
import system.Type;

public class ToolboxItem extends Objectpeer {
    public static final String AN_iNET = "system.drawing";

    public ToolboxItem() {
    }

    public ToolboxItem(Type t) {
    }

}
