/*
 * Event data for server-side validation: carries the value being checked and a validity flag that
 * a handler can change through set_IsValid.
 */
package system.Web.UI.WebControls;

import system.EventArgs;

public class ServerValidateEventArgs extends EventArgs {

	public String validValue;

	public boolean valid;

	public static final String AN_iNET = "system.web";

	public ServerValidateEventArgs() {

	}

	public ServerValidateEventArgs(String value, boolean isValid) {
		validValue = value;
		valid = isValid;
	}

	public String get_Value() {
		return validValue;
	}

	public boolean get_IsValid() {
		return valid;
	}

	public void set_IsValid(boolean value) {
		valid = value;
	}
}
