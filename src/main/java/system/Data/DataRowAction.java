/*
 * Names what is being done to a row; DataTable passes these to constraint and cascade checks. The
 * values are distinct bits, and Rollback's 4 is the value RollbackRow builds directly.
 */
package system.Data;

public class DataRowAction extends system.Enum
{
    public static DataRowAction Nothing = new DataRowAction(0L);
    public static DataRowAction Delete = new DataRowAction(1L);
    public static DataRowAction Change = new DataRowAction(2L);
    public static DataRowAction Rollback = new DataRowAction(4L);
    public static DataRowAction Commit = new DataRowAction(8L);
    public static DataRowAction Add = new DataRowAction(16L);

    public static final String AN_iNET = "system.data";

    public DataRowAction() {
    }

    public DataRowAction(long value) {
        super(value);
    }
}
