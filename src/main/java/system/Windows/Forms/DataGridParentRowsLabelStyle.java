/*
 * Enumeration of what the parent-rows label shows, on the Enum base with type set to 3 by both
 * constructors.
 */
package system.Windows.Forms;

public class DataGridParentRowsLabelStyle extends system.Enum {
	public static final String AN_iNET = "system.windows.forms";

	public DataGridParentRowsLabelStyle() {
	  type = 3;
	}

	public DataGridParentRowsLabelStyle(long value) {
	  super(value);
	  type = 3;
	}

	/**
	 * Both is 3, which equals TableName 1 combined bitwise with ColumnName 2, and None is 0.
	 */
	public static final DataGridParentRowsLabelStyle Both = new DataGridParentRowsLabelStyle(3L);
	public static final DataGridParentRowsLabelStyle ColumnName = new DataGridParentRowsLabelStyle(2L);
	public static final DataGridParentRowsLabelStyle None = new DataGridParentRowsLabelStyle(0L);
	public static final DataGridParentRowsLabelStyle TableName = new DataGridParentRowsLabelStyle(1L);

}
