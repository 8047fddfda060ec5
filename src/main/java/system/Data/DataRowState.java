/*
 * Row states as distinct bits from Detached at 1 to Modified at 16, so several states can be
 * tested together with a mask.
 */
package system.Data;

public class DataRowState extends system.Enum
{
    public static DataRowState Detached = new DataRowState(1L);
    public static DataRowState Unchanged = new DataRowState(2L);
    public static DataRowState Added = new DataRowState(4L);
    public static DataRowState Deleted = new DataRowState(8L);
    public static DataRowState Modified = new DataRowState(16L);

    public static final String AN_iNET = "system.data";

    public DataRowState() {
    }

    public DataRowState(long value) {
        super(value);
    }
}
