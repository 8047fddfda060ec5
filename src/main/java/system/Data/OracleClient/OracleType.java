/*
 * Defines a fixed set of Oracle column-type codes as shared instances of system.Enum and
 * translates each code into an int, most of them constants of java.sql.Types. A caller picks one
 * of the static instances, such as VarChar, and calls convert(). convert() switches on the numeric
 * code that the constructor passed to the superclass and returns the matching JDBC type number.
 */
package system.Data.OracleClient;

public class OracleType extends system.Enum {
    public OracleType() {
        super();
    }

    /**
     * Stores the given code through the superclass; convert() later reads it back as the inherited
     * value__.
     */
    public OracleType(long value) {
        super(value);
    }


    /**
     * Each constant carries a distinct code from 1 to 30. No constant uses 17 or 21, so an
     * instance built with either code falls through convert() to its default.
     */
    public static OracleType BFile = new OracleType(1);
    public static OracleType Blob = new OracleType(2);
    public static OracleType Char = new OracleType(3);
    public static OracleType Clob = new OracleType(4);
    public static OracleType Cursor = new OracleType(5);
    public static OracleType DateTime = new OracleType(6);
    public static OracleType IntervalDayToSecond = new OracleType(7);
    public static OracleType IntervalYearToMonth = new OracleType(8);
    public static OracleType LongRaw = new OracleType(9);
    public static OracleType LongVarChar = new OracleType(10);
    public static OracleType NChar = new OracleType(11);
    public static OracleType NClob = new OracleType(12);
    public static OracleType Number = new OracleType(13);
    public static OracleType NVarChar = new OracleType(14);
    public static OracleType Raw = new OracleType(15);
    public static OracleType RowId = new OracleType(16);
    public static OracleType Timestamp = new OracleType(18);
    public static OracleType TimestampLocal = new OracleType(19);
    public static OracleType TimestampWithTZ = new OracleType(20);
    public static OracleType VarChar = new OracleType(22);
    public static OracleType Byte = new OracleType(23);
    public static OracleType UInt16 = new OracleType(24);
    public static OracleType UInt32 = new OracleType(25);
    public static OracleType SByte = new OracleType(26);
    public static OracleType Int16 = new OracleType(27);
    public static OracleType Int32 = new OracleType(28);
    public static OracleType Float = new OracleType(29);
    public static OracleType Double = new OracleType(30);


    public static final String AN_iNET = "system.data.oracleclient";

    /**
     * For example, VarChar was built with 22 and returns 12, java.sql.Types.VARCHAR. NVarChar,
     * built with 14, returns the same 12, so the result cannot be mapped back to a single
     * constant.
     */
    public int convert() {
        // Any code without a case keeps this -1. NChar (code 11) also returns -1, so -1 alone does
        // not show that a code went unmatched.
        int jdbctype = -1;

        switch ((int) value__) {

            case 1:
                jdbctype = -13;
                //BFile
                break;
            case 2:
                jdbctype = 2004;
                //Blob
                break;
            case 3:
                jdbctype = 1;
                //Char
                break;
            case 4:
                jdbctype = 2005;
                //Clob
                break;
            case 5:
                jdbctype = -10;
                //Cursor
                break;
            // Codes 6, 7 and 8 all yield 91, java.sql.Types.DATE.
            case 6:
                jdbctype = 91;
                //DateTime
                break;
            case 7:
                jdbctype = 91;
                //IntervalDayToSecond
                break;
            case 8:
                jdbctype = 91;
                //IntervalYearToMonth
                break;
            case 9:
                jdbctype = -4;
                //LongRaw
                break;
            case 10:
                jdbctype = 1;
                //LongVarChar
                break;
            case 11:
                jdbctype = -1;
                //NChar
                break;
            case 12:
                jdbctype = 2005;
                //NClob
                break;
            case 13:
                jdbctype = 2;
                //Number
                break;
            case 14:
                jdbctype = 12;
                //NVarChar
                break;
            case 15:
                jdbctype = -3;
                //Raw
                break;
            case 16:
                jdbctype = -8;
                //RowId
                break;
            // Codes 18, 19 and 20 all yield 93, java.sql.Types.TIMESTAMP.
            case 18:
                jdbctype = 93;
                //Timestamp
                break;
            case 19:
                jdbctype = 93;
                //TimestampLocal
                break;
            case 20:
                jdbctype = 93;
                //TimestampWithTZ
                break;
            case 22:
                jdbctype = 12;
                //VarChar
                break;
            case 23:
                jdbctype = 1;
                //Byte
                break;
            // UInt16 fits in INTEGER (4), since its maximum of 65535 is well inside the int range.
            case 24:
                jdbctype = 4;
                //UInt16
                break;
            // UInt32 maps to BIGINT (-5) because its maximum, 4294967295, exceeds the largest
            // INTEGER value.
            case 25:
                jdbctype = -5;
                //UInt32
                break;
            case 26:
                jdbctype = 1;
                //SByte
                break;
            case 27:
                jdbctype = 4;
                //Int16
                break;
            case 28:
                jdbctype = 4;
                //Int32
                break;
            // Float and Double map to java.sql.Types.FLOAT (6) and DOUBLE (8) respectively.
            case 29:
                jdbctype = 6;
                //Float
                break;
            case 30:
                jdbctype = 8;
                //Double
                break;

        }

        // Returns the code chosen by the switch, or -1 when no case matched.
        return jdbctype;
    }


}
