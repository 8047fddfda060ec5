/*
 * Named comparison options, each a static instance wrapping a long value passed to the system.Enum
 * base; None holds 0 and each other option holds a different single-bit power of two.
 */
package system.Data.SqlTypes;

public class SqlCompareOptions extends system.Enum {
    
    public static final String AN_iNET = "system.data";
    
    public static SqlCompareOptions None = new SqlCompareOptions(0);
    public static SqlCompareOptions IgnoreCase = new SqlCompareOptions(1);
    public static SqlCompareOptions IgnoreNonSpace = new SqlCompareOptions(2);
    public static SqlCompareOptions IgnoreKanaType = new SqlCompareOptions(8);
    public static SqlCompareOptions IgnoreWidth = new SqlCompareOptions(16);
    public static SqlCompareOptions BinarySort = new SqlCompareOptions(32768);

    public SqlCompareOptions() {
    }

    public SqlCompareOptions(long value) {
        super(value);
    }
   }
