/*
 * Enumerates SQL column type codes as system.Enum instances with fixed long codes 0 through 23,
 * and translates a code into a java.sql.Types constant through convert. Each static field is built
 * by the value constructor, and convert switches on the stored value__ narrowed to int. The switch
 * cases must stay in step with these codes: renumbering a field without editing its case changes
 * the JDBC type it reports.
 */
package system.Data;

public class SqlDbType extends system.Enum
{
    public static SqlDbType BigInt = new SqlDbType(0L);
    public static SqlDbType Binary = new SqlDbType(1L);
    public static SqlDbType Bit = new SqlDbType(2L);
    public static SqlDbType Char = new SqlDbType(3L);
    public static SqlDbType DateTime = new SqlDbType(4L);
    public static SqlDbType Decimal = new SqlDbType(5L);
    public static SqlDbType Float = new SqlDbType(6L);
    public static SqlDbType Image = new SqlDbType(7L);
    public static SqlDbType Int = new SqlDbType(8L);
    public static SqlDbType Money = new SqlDbType(9L);
    public static SqlDbType NChar = new SqlDbType(10L);
    public static SqlDbType NText = new SqlDbType(11L);
    public static SqlDbType NVarChar = new SqlDbType(12L);
    public static SqlDbType Real = new SqlDbType(13L);
    public static SqlDbType UniqueIdentifier = new SqlDbType(14L);
    public static SqlDbType SmallDateTime = new SqlDbType(15L);
    public static SqlDbType SmallInt = new SqlDbType(16L);
    public static SqlDbType SmallMoney = new SqlDbType(17L);
    public static SqlDbType Text = new SqlDbType(18L);
    public static SqlDbType Timestamp = new SqlDbType(19L);
    public static SqlDbType TinyInt = new SqlDbType(20L);
    public static SqlDbType VarBinary = new SqlDbType(21L);
    public static SqlDbType VarChar = new SqlDbType(22L);
    public static SqlDbType Variant = new SqlDbType(23L);

    public static final String AN_iNET = "system.data";

    public SqlDbType() {
    }

    public SqlDbType(long value) {
        super(value);
    }
    /**
     * Maps this code to a java.sql.Types constant; -1 for a code without one.
     */
    public int convert() {
        // Every listed code from 0 to 23 passes through the int narrowing unchanged and selects
        // its case directly.
        switch ((int) value__) {
            case 0: return java.sql.Types.BIGINT;
            case 1: return java.sql.Types.BINARY;
            case 2: return java.sql.Types.BIT;
            case 3: return java.sql.Types.CHAR;
            // DateTime (4) and SmallDateTime (15) both report TIMESTAMP, so the result alone
            // cannot tell these two codes apart.
            case 4: case 15: return java.sql.Types.TIMESTAMP;
            // Decimal (5), Money (9) and SmallMoney (17) share DECIMAL; the int result carries no
            // precision or scale.
            case 5: case 9: case 17: return java.sql.Types.DECIMAL;
            case 6: return java.sql.Types.DOUBLE;
            case 7: return java.sql.Types.LONGVARBINARY;
            case 8: return java.sql.Types.INTEGER;
            case 10: return java.sql.Types.NCHAR;
            case 11: return java.sql.Types.LONGNVARCHAR;
            case 12: return java.sql.Types.NVARCHAR;
            case 13: return java.sql.Types.REAL;
            // UniqueIdentifier (14) reports CHAR, the same constant as Char (3).
            case 14: return java.sql.Types.CHAR;
            case 16: return java.sql.Types.SMALLINT;
            case 18: return java.sql.Types.LONGVARCHAR;
            // Timestamp (19) reports BINARY, shared with Binary (1), not the TIMESTAMP used for
            // the date codes.
            case 19: return java.sql.Types.BINARY;
            case 20: return java.sql.Types.TINYINT;
            case 21: return java.sql.Types.VARBINARY;
            case 22: return java.sql.Types.VARCHAR;
            case 23: return java.sql.Types.JAVA_OBJECT;
            default: return -1;
        }
    }
}
