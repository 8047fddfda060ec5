/*
 * Exposes the inherited switch setting as a boolean: any nonzero setting reads as enabled, and
 * writing stores 1 for true or 0 for false.
 */
package system.Diagnostics;

public class BooleanSwitch extends Switch {
	public static final String AN_iNET = "system";

	public BooleanSwitch() {}

	public BooleanSwitch(String displayName, String description) {
		super(displayName,description);
	}

	public boolean get_Enabled () {
		return get_SwitchSetting () != 0;
	}

	public void set_Enabled(boolean value) {
		set_SwitchSetting (value == true ? 1 : 0);
		
	}

	
	
}
