/*
 * Defines the OleDbType enum values and converts between them and java.sql.Types codes.
 * ConvertTypesToOleDbType maps a JDBC code to a constant, starting from WChar. convert maps this
 * instance's value__ back to a JDBC code, starting from VARCHAR. The two switches are not
 * inverses. WChar (130) goes to CHAR in convert, and CHAR comes back as Char (129). Single goes to
 * FLOAT, which comes back as Double.
 */
package system.Data.OleDb;

public class OleDbType extends system.Enum {
	public static final String AN_iNET = "system.data";

	/**
	 * convert has no case for Empty (0), Error (10), Variant (12), IUnknown (13) or PropVariant
	 * (138), so each of these yields java.sql.Types.VARCHAR.
	 */
	public static final OleDbType Empty = new OleDbType(0);
	public static final OleDbType SmallInt = new OleDbType(2);
    public static final OleDbType Integer = new OleDbType(3);
    public static final OleDbType Single = new OleDbType(4);
    public static final OleDbType Double = new OleDbType(5);
    public static final OleDbType Currency = new OleDbType(6);
    public static final OleDbType Date = new OleDbType(7);
    public static final OleDbType BSTR = new OleDbType(8);
    public static final OleDbType IDispatch = new OleDbType(9);
    public static final OleDbType Error = new OleDbType(10);
    public static final OleDbType Boolean = new OleDbType(11);
    public static final OleDbType Variant = new OleDbType(12);
    public static final OleDbType IUnknown = new OleDbType(13);
    public static final OleDbType Decimal = new OleDbType(14);
    public static final OleDbType TinyInt = new OleDbType(16);
    public static final OleDbType UnsignedTinyInt = new OleDbType(17);
    public static final OleDbType UnsignedSmallInt = new OleDbType(18);
    public static final OleDbType UnsignedInt = new OleDbType(19);
    public static final OleDbType BigInt = new OleDbType(20);
    public static final OleDbType UnsignedBigInt = new OleDbType(21);
    public static final OleDbType Filetime = new OleDbType(64);
    public static final OleDbType Guid = new OleDbType(72);
    public static final OleDbType Binary = new OleDbType(128);
    public static final OleDbType Char = new OleDbType(129);
    public static final OleDbType WChar = new OleDbType(130);
    public static final OleDbType Numeric = new OleDbType(131);
    public static final OleDbType DBDate = new OleDbType(133);
    public static final OleDbType DBTime = new OleDbType(134);
    public static final OleDbType DBTimeStamp = new OleDbType(135);
    public static final OleDbType PropVariant = new OleDbType(138);
    public static final OleDbType VarNumeric = new OleDbType(139);
    public static final OleDbType VarChar = new OleDbType(200);
    public static final OleDbType LongVarChar = new OleDbType(201);
    public static final OleDbType VarWChar = new OleDbType(202);
    public static final OleDbType LongVarWChar = new OleDbType(203);
    public static final OleDbType VarBinary = new OleDbType(204);
    public static final OleDbType LongVarBinary = new OleDbType(205);



	public OleDbType() {

	}

	public OleDbType(long val) {
		super(val);
	}

	/**
	 * Maps a java.sql.Types code to an OleDbType. A code with no case returns WChar. So do ARRAY,
	 * JAVA_OBJECT, LONGVARCHAR, NULL, OTHER, STRUCT and VARCHAR, whose cases break without assigning.
	 */
	static OleDbType ConvertTypesToOleDbType(int jdbcTypes) {
		OleDbType ret = WChar;
		switch (jdbcTypes) {
			case java.sql.Types.ARRAY :
				break;
			case java.sql.Types.BIGINT :
				ret = BigInt;
				break;
			case java.sql.Types.BIT :
				ret = Boolean;
				break;
			case java.sql.Types.BOOLEAN :
				ret = Boolean;
				break;
			case java.sql.Types.BLOB :
				ret = LongVarBinary;
				break;
			case java.sql.Types.CHAR :
				ret = Char;
				break;
			case java.sql.Types.CLOB :
				ret = LongVarChar;
				break;
			case java.sql.Types.DATE :
				ret = DBDate;
				break;
			case java.sql.Types.DECIMAL :
				ret = Decimal;
				break;
			// DATALINK and DISTINCT fall through to the DOUBLE and FLOAT case and come back as
			// Double.
			case java.sql.Types.DATALINK :
			case java.sql.Types.DISTINCT :
			case java.sql.Types.DOUBLE :
			case java.sql.Types.FLOAT :
				ret = Double;
				break;
			case java.sql.Types.INTEGER :
				ret = Integer;
				break;
			case java.sql.Types.JAVA_OBJECT :
				break;
			case java.sql.Types.LONGVARBINARY :
				ret = LongVarBinary;
				break;
			case java.sql.Types.LONGVARCHAR :
				break;
			case java.sql.Types.NULL :
				break;
			case java.sql.Types.NUMERIC :
				ret = Numeric;
				break;
			case java.sql.Types.OTHER :
				break;
			case java.sql.Types.REAL :
				ret = Single;
				break;
			case java.sql.Types.SMALLINT :
			// REF falls through with SMALLINT and yields SmallInt.
			case java.sql.Types.REF :
				ret = SmallInt;
				break;
			case java.sql.Types.BINARY :
				ret = Binary;
				break;
			case java.sql.Types.TINYINT :
				// TINYINT yields the unsigned constant. So TinyInt (16) goes out through convert
				// as TINYINT and returns as UnsignedTinyInt (17).
				ret = UnsignedTinyInt;
				break;
			case java.sql.Types.TIME :
				ret = DBTime;
				break;
			case java.sql.Types.TIMESTAMP :
				ret = DBTimeStamp;
				break;
			case java.sql.Types.STRUCT :
				break;
			case java.sql.Types.VARBINARY :
				ret = VarBinary;
				break;
			case java.sql.Types.VARCHAR :
				break;
		}
		return ret;
	}



	protected int convert() {
		// Starts at VARCHAR, which is also what the BSTR, VarWChar, Guid and VarChar cases set.
		// Those four cases therefore return the same code as an unmatched value.
		int dbType = java.sql.Types.VARCHAR;
		// The long value__ is cast to int before matching. Every case label lies between 2 and
		// 205.
		switch ((int) value__) {
			case 8 : // BSTR
				dbType = java.sql.Types.VARCHAR;
				break;
			case 201 : // LongVarChar
				dbType = java.sql.Types.LONGVARCHAR;
				break;
			case 202 : // VarWChar
				dbType = java.sql.Types.VARCHAR;
				break;
			case 203 : // LongVarWChar
				dbType = java.sql.Types.LONGVARCHAR;
				break;
			case 204 : // VarBinary
				dbType = java.sql.Types.VARBINARY;
				break;
			case 205 : // LongVarBinary
				dbType = java.sql.Types.LONGVARBINARY;
				break;
			case 11 : // Boolean
				dbType = java.sql.Types.BIT;
				break;
			case 2 : // SmallInt
			// Unsigned constants map to the signed JDBC code with the matching name. For example,
			// UnsignedSmallInt (18) gives SMALLINT, which ConvertTypesToOleDbType returns as
			// SmallInt (2).
			case 18 : // UnsignedSmallInt
				dbType = java.sql.Types.SMALLINT;
				break;
			case 3 : // Integer
			case 19 : // UnsignedInt
				dbType = java.sql.Types.INTEGER;
				break;
			case 20 : // BigInt
			case 21 : // UnsignedBigInt
				dbType = java.sql.Types.BIGINT;
				break;
			case 16 : // TinyInt
			case 17 : // UnsignedTinyInt
				dbType = java.sql.Types.TINYINT;
				break;
			case 4 : // Single
				// Single yields FLOAT, and ConvertTypesToOleDbType turns FLOAT into Double, so a
				// Single does not survive the round trip.
				dbType = java.sql.Types.FLOAT;
				break;
			case 5 : // Double
				dbType = java.sql.Types.DOUBLE;
				break;
			case 131 : // Numeric
				dbType = java.sql.Types.NUMERIC;
				break;
			case 7 : // Date
			case 133 : // DBDate
				dbType = java.sql.Types.DATE;
				break;
			case 64 : // Filetime
			// Filetime shares TIME with DBTime, so it comes back through ConvertTypesToOleDbType
			// as DBTime (134).
			case 134 : // DBTime
				dbType = java.sql.Types.TIME;
				break;
			case 135 : // DBTimeStamp
				dbType = java.sql.Types.TIMESTAMP;
				break;
			case 6 : // Currency
			// Currency, IDispatch and Decimal all yield DECIMAL, which ConvertTypesToOleDbType
			// turns into Decimal (14). VarNumeric below yields DECIMAL too.
			case 9 : // IDispatch
			case 14 : // Decimal
				dbType = java.sql.Types.DECIMAL;
				break;
			case 128 : // Binary
				dbType = java.sql.Types.BINARY;
				break;
			case 129 : // Char
			case 130 : // WChar
				dbType = java.sql.Types.CHAR;
				break;
			case 72 : // Guid
			case 200 : // VarChar
				dbType = java.sql.Types.VARCHAR;
				break;
			case 139 : // VarNumeric
				dbType = java.sql.Types.DECIMAL;
				break;
		}
		return dbType;
	}
}
