/*
 * Enum-style filter kinds held as shared serializable instances Allow 0, Custom 1, Prevent 2 and
 * Require 3; ToolboxItemFilterAttribute compares them by value__ and defaults to Allow.
 */
package system.ComponentModel;

import java.io.Serializable;

public final class ToolboxItemFilterType extends system.Enum implements Serializable {
	
	 static public final String AN_iNET = "system";
	 
    public static ToolboxItemFilterType Allow = new ToolboxItemFilterType(0);
    public static ToolboxItemFilterType Custom = new ToolboxItemFilterType(1);
    public static ToolboxItemFilterType Prevent = new ToolboxItemFilterType(2);
    public static ToolboxItemFilterType Require = new ToolboxItemFilterType(3);
    
    public ToolboxItemFilterType() {
    }
    
    public ToolboxItemFilterType(long value) {
    	super(value);
    }

}
