/*
 * Row-state filter values used as bit flags. Each single state is a distinct power of two, and the
 * two composites are sums of them: OriginalRows 42 = Unchanged 2 + Deleted 8 + ModifiedOriginal
 * 32, and CurrentRows 22 = Unchanged 2 + Added 4 + ModifiedCurrent 16, which DataView uses by
 * default.
 */
package system.Data;

public class DataViewRowState extends system.Enum
{
    public static DataViewRowState None = new DataViewRowState(0L);
    public static DataViewRowState Unchanged = new DataViewRowState(2L);
    public static DataViewRowState Added = new DataViewRowState(4L);
    public static DataViewRowState Deleted = new DataViewRowState(8L);
    public static DataViewRowState ModifiedCurrent = new DataViewRowState(16L);
    public static DataViewRowState ModifiedOriginal = new DataViewRowState(32L);
    public static DataViewRowState OriginalRows = new DataViewRowState(42L);
    public static DataViewRowState CurrentRows = new DataViewRowState(22L);

    public static final String AN_iNET = "system.data";

    public DataViewRowState() {
    }

    public DataViewRowState(long value) {
        super(value);
    }
}
