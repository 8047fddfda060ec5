/*
 * Enum-style ODBC data type constants with a conversion to java.sql.Types codes. Each constant is
 * built through system.Enum's value constructor with a number from 1 to 24 in declaration order.
 * convert() switches on that value__ to pick a JDBC type code and returns -1 for any value without
 * a case.
 */
package system.Data.Odbc;

public class OdbcType extends system.Enum {
	public final static String AN_iNET = "system.data";

	public OdbcType() {
		// Both constructors set type to 3, so every instance carries the same type code whatever
		// its value.
		this.type = 3;
	}

	public OdbcType(long value) {
		super(value);
		this.type = 3;
	}

	/**
	 * convert() reads only value__, so these numbers alone decide which JDBC code a constant
	 * yields.
	 */
	public static OdbcType BigInt = new OdbcType(1);
	public static OdbcType Binary = new OdbcType(2);
	public static OdbcType Bit = new OdbcType(3);
	public static OdbcType Char = new OdbcType(4);
	public static OdbcType DateTime = new OdbcType(5);
	public static OdbcType Decimal = new OdbcType(6);
	public static OdbcType Numeric = new OdbcType(7);
	public static OdbcType Double = new OdbcType(8);
	public static OdbcType Image = new OdbcType(9);
	public static OdbcType Int = new OdbcType(10);
	public static OdbcType NChar = new OdbcType(11);
	public static OdbcType NText = new OdbcType(12);
	public static OdbcType NVarChar = new OdbcType(13);
	public static OdbcType Real = new OdbcType(14);
	public static OdbcType UniqueIdentifier = new OdbcType(15);
	public static OdbcType SmallDateTime = new OdbcType(16);
	public static OdbcType SmallInt = new OdbcType(17);
	public static OdbcType Text = new OdbcType(18);
	public static OdbcType Timestamp = new OdbcType(19);
	public static OdbcType TinyInt = new OdbcType(20);
	public static OdbcType VarBinary = new OdbcType(21);
	public static OdbcType VarChar = new OdbcType(22);
	public static OdbcType Date = new OdbcType(23);	
	public static OdbcType Time = new OdbcType(24);

	public int convert() {
		// Stays -1 when no case matches, for example Time with value 24 or any negative value.
		int jdbctype = -1;
		// value__ is narrowed to int before matching, so a long outside the int range is truncated
		// first.
		switch ((int)this.value__) {
			case 0:
				jdbctype = java.sql.Types.BIGINT;
				break;
			case 1:
				jdbctype = java.sql.Types.BINARY;
				break;
			case 2:
				jdbctype = java.sql.Types.BIT;
				break;
			case 3:
				jdbctype = java.sql.Types.CHAR;
				break;
			case 4:
				jdbctype = java.sql.Types.TIMESTAMP;
				break;
			case 5:
				jdbctype = java.sql.Types.DECIMAL;
				break;
			case 6:
				jdbctype = java.sql.Types.FLOAT;
				break;
			case 7:
				jdbctype = java.sql.Types.LONGVARBINARY;
				break;
			case 8:
				jdbctype = java.sql.Types.INTEGER;
				break;
			case 9:
				jdbctype = java.sql.Types.DECIMAL;
				break;
			case 10:
				jdbctype = java.sql.Types.CHAR;
				break;
			case 11: //NCHAR
				jdbctype = java.sql.Types.LONGVARCHAR;
				break;
			case 12: //NText
				jdbctype = java.sql.Types.VARCHAR;
				break;
			case 13://NVarChar
				jdbctype =  java.sql.Types.REAL;
				break;
			case 14: //Real
				jdbctype = java.sql.Types.CHAR;
				break;
			case 15: //UNIQUE_IDENTIFIER
				jdbctype = java.sql.Types.TIMESTAMP;
				break;
			case 16: //Smalldatetime
				jdbctype = java.sql.Types.SMALLINT;
				break;
			case 17: //smallInt
				jdbctype = java.sql.Types.DOUBLE;
				break;
			case 18:
				jdbctype = java.sql.Types.LONGVARCHAR;
				break;
			case 19://Time stamp
				jdbctype = java.sql.Types.TIMESTAMP;
				break;
			case 20://TINYINT
				jdbctype = java.sql.Types.TINYINT;
				break;
			case 21: //VARBINARY
				jdbctype = java.sql.Types.VARBINARY;
				break;
			case 22: //VARCHAR
				jdbctype = java.sql.Types.VARCHAR;
				break;
			case 23: //DATE
				jdbctype = java.sql.Types.OTHER;	
				break;
		} //end of switch
		return jdbctype;
	}// end of convert

}
