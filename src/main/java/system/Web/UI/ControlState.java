/*
 * Defines the control lifecycle stages as shared enum-style instances with ascending numeric
 * values, from Constructed at 0 through PreRendered at 4.
 */
package system.Web.UI;

public class ControlState extends system.Enum {

	public static ControlState Constructed;
	public static ControlState Initialized;
	public static ControlState ViewStateLoaded;
	public static ControlState Loaded;
	public static ControlState PreRendered;
	public static final String AN_iNET = "system.web";

	public ControlState() {
	}

	public ControlState(long value) {
		super(value);
	}

	static {
		// Each stage gets a distinct value, one higher than the stage listed before it.
		Constructed = new ControlState(0x00000000);
		Initialized = new ControlState(0x00000001);
		ViewStateLoaded = new ControlState(0x00000002);
		Loaded = new ControlState(0x00000003);
		PreRendered = new ControlState(0x00000004);
	}

	public String toString() {
		return "system.Web.UI.ControlState";
	}
}
