/*
 * Custom error modes read by CustomErrors.CustomErrorsEnabled: On (1) enables custom errors, Off
 * (2) disables them, RemoteOnly (3) limits them to non-local requests.
 */
package system.Web;

public class CustomErrorsMode extends system.Enum {
	// Fields
	public static CustomErrorsMode On = new CustomErrorsMode(1L);
	public static CustomErrorsMode Off = new CustomErrorsMode(2L);
	public static CustomErrorsMode RemoteOnly = new CustomErrorsMode(3L);
	// Methods
	public CustomErrorsMode() {
	}
	public CustomErrorsMode(long value) {
		super(value);
	}
	public static final String AN_iNET = "system.web";
}
