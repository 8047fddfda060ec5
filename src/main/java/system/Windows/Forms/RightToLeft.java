package system.Windows.Forms;

/**
 * Specifies whether a control should display text from right to left.
 */

public class RightToLeft extends system.Enum{
	public static final String AN_iNET = "system.windows.forms";
	/**
	 * Inherit is 2, separate from No (0) and Yes (1).
	 */
	public static final RightToLeft Inherit = new RightToLeft(2);
	public static final RightToLeft No = new RightToLeft(0);
	public static final RightToLeft Yes = new RightToLeft(1);
	public RightToLeft() {
		super();
		this.type = 3;
	}
	public RightToLeft(long v) {
		super(v);
		this.type = 3;
	}

}
