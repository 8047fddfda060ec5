/*
 * Defines scroll-bar choices as system.Enum constants from None 0 to Both 3, where Both equals
 * Horizontal 1 plus Vertical 2. Both constructors set the inherited type field to 3.
 */
package system.Windows.Forms;

import java.io.Serializable;

public final class ScrollBars extends system.Enum implements Serializable {

	public static final String AN_iNET = "system.windows.forms";
	public static ScrollBars None = new ScrollBars(0);
	public static ScrollBars Horizontal = new ScrollBars(1);
	public static ScrollBars Vertical = new ScrollBars(2);
	public static ScrollBars Both = new ScrollBars(3);

	public ScrollBars(long val) {
		super(val);
		this.type = 3;
	}
	public ScrollBars() {
		this.type = 3;
	}
}
