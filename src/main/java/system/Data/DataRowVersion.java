/*
 * Chooses which version of a row's values to read; Default's value is the sum of the Current and
 * Proposed bits.
 */
package system.Data;

public class DataRowVersion extends system.Enum
{
    public static DataRowVersion Original = new DataRowVersion(256L);
    public static DataRowVersion Current = new DataRowVersion(512L);
    public static DataRowVersion Proposed = new DataRowVersion(1024L);
    public static DataRowVersion Default = new DataRowVersion(1536L);

    public static final String AN_iNET = "system.data";

    public DataRowVersion() {
    }

    public DataRowVersion(long value) {
        super(value);
    }
}
