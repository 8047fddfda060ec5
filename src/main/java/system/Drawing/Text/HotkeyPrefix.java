/*
 * Enum-style class with shared instances None, Show and Hide at values 0, 1 and 2; each
 * constructor sets the inherited type to 3.
 */
package system.Drawing.Text;

public class HotkeyPrefix extends system.Enum {
	public static final String AN_iNET = "system.drawing";

	public static HotkeyPrefix Hide = new HotkeyPrefix(2L);
	public static HotkeyPrefix None = new HotkeyPrefix(0L);
	public static HotkeyPrefix Show = new HotkeyPrefix(1L);

	public HotkeyPrefix() {
		this.type = 3;
	}

	public HotkeyPrefix(long value) {
		super(value);
		this.type = 3;
	}
}
