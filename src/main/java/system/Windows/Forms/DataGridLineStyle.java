/*
 * Two-value enumeration of grid line styles on the Enum base, None 0 and Solid 1, where each
 * constructor sets type to 3.
 */
package system.Windows.Forms;

public class DataGridLineStyle extends system.Enum {
	public static final String AN_iNET = "system.windows.forms";

	public DataGridLineStyle() {
	  type = 3;
	}

	public DataGridLineStyle(long value) {
	  super(value);
	  type = 3;
	}

	public static final DataGridLineStyle None = new DataGridLineStyle(0L);
	public static final DataGridLineStyle Solid = new DataGridLineStyle(1L);

}
