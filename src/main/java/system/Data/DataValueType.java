/*
 * Sequential value kinds 0 to 7 on system.Enum. Unlike DataViewRowState these are not bit flags,
 * so OR-ing them collides with other members; for example Bool (1) | Numeric (2) equals Str (3).
 */
package system.Data;

public class DataValueType extends system.Enum
{
    public static DataValueType Null = new DataValueType(0L);
    public static DataValueType Bool = new DataValueType(1L);
    public static DataValueType Numeric = new DataValueType(2L);
    public static DataValueType Str = new DataValueType(3L);
    public static DataValueType Float = new DataValueType(4L);
    public static DataValueType Decimal = new DataValueType(5L);
    public static DataValueType Object = new DataValueType(6L);
    public static DataValueType Date = new DataValueType(7L);

    public static final String AN_iNET = "system.data";

    public DataValueType() {
    }

    public DataValueType(long value) {
        super(value);
    }
}
