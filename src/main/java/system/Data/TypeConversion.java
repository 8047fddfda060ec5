/*
 * Converts between Java/JDBC values and type codes and the iNet data types. javaToiNET wraps a
 * Java value in an iNet numeric type chosen by a table column's dbType. GetDataTypeName and
 * TypeConvertByClassName turn type names into DBTYPE names or iNet type names. The
 * convertJDBCToiNet methods turn java.sql codes into ParameterDirection, SqlDbType or integer
 * OleDb codes. The public methods are static, share no state and need no call order.
 */
package system.Data;

import system.Decimal;
import system.Int16;
import system.Int32;
import system.Int64;
import system.Objectpeer;
import system.string;

public class TypeConversion {
	public static final String AN_iNET = "system.data";

	/**
	 * Reads the column at index and switches on the integer value of its dbType. Each listed code
	 * casts value to one boxed Java type, so a value of another type throws ClassCastException.
	 * Codes not listed return the value unchanged.
	 */
	public static Object javaToiNET(int index, DataTable table, Object value) {
		DataColumn dCol = null;
		dCol = table.get_Columns().get_Item(index);  //get column metadata
		switch((int)dCol.get_dbType().value__) {
        	case 7:
        		return new Decimal(((Double)value).doubleValue());
        	case 10:
        		return new Int16(((Short)value).shortValue());
        	case 11: {
        		 // This case parses the text that Objectpeer.ToString gives for the value, so text
        		 // such as "42" becomes Int32(42), and text that is not a decimal int throws
        		 // NumberFormatException.
        		 int intval = Integer.valueOf(Objectpeer.ToString(value));
        		 return new Int32(intval);
        	}
        	case 12:
        		return new Int64(((Long)value).longValue());
        	case 16:
        		return value;
        	default:
        		return value;
        }
	}

	/**
	 * Compares the whole name without regard to case, so "NVarChar" gives "DBTYPE_WVARCHAR". Any
	 * name other than these five gives null, and a null rsetType throws NullPointerException.
	 */
	public static String GetDataTypeName(final String rsetType) {
        if (rsetType.equalsIgnoreCase("int"))
            return "DBTYPE_I4";
        if (rsetType.equalsIgnoreCase("nchar"))
            return "DBTYPE_WCHAR";
        if (rsetType.equalsIgnoreCase("datetime"))
            return "DBTYPE_DBTIMESTAMP";
        if (rsetType.equalsIgnoreCase("money"))
            return "DBTYPE_CY";
        if (rsetType.equalsIgnoreCase("nvarchar"))
            return "DBTYPE_WVARCHAR";
        return null;
    }

	/**
	 * Both arguments are lowercased first, so null for either throws NullPointerException. Tests
	 * run in a fixed order. A timestamp class gives DateTime, then a type name containing "date"
	 * gives DateTime. Lob classes, blob type names and the String class give String, then names
	 * containing "text" or "char" give String. Only then are the integer rules tried. If no test
	 * matches, the result is "": for ("java.math.BigDecimal", "decimal") every test fails.
	 */
	public static String TypeConvertByClassName(String className, String typeName) {
		String convertedValue = "";
		typeName = typeName.toLowerCase();
		className = className.toLowerCase();
		//convert java date type to based on the class name
		if (className.equalsIgnoreCase("java.sql.timestamp"))
			convertedValue = "system.DateTime";
		else if ((typeName.indexOf("datetime") == -1) && (typeName.indexOf("date") == -1)) {
			//convert memo type based on the type name
			if ((className.indexOf("clob") >= 0) || (className.indexOf("blob") >= 0) ||
			    (typeName.indexOf("blob") >= 0) || (className.equalsIgnoreCase("java.lang.String")))
				convertedValue = "System.String";
			else {
				// Only type names without "text" or "char" reach the numeric rules; all other
				// names fall to the else below and give System.String.
				if (typeName.indexOf("text")  == -1 && typeName.indexOf("char") == -1 &&
					(typeName.toLowerCase()).indexOf("varchar") == -1) {
					// The Integer and Long classes and the bigint type name are tested before a
					// type name containing "int", so ("java.lang.Long", "bigint") and ("",
					// "bigint") give system.Int64.
					if (className.equalsIgnoreCase("java.lang.Integer"))
						convertedValue = "system.Int32";
					else if (className.equalsIgnoreCase("java.lang.Long") || (typeName.indexOf("long") != -1) || (typeName.indexOf("bigint") != -1) )
						convertedValue =  "system.Int64";
					else if (typeName.indexOf("int") != -1)
						convertedValue =  "system.Int32";
					else if (className.equalsIgnoreCase("java.lang.Short")) {
						// The Short class is tested only after the "int" substring test, so
						// ("java.lang.Short", "tinyint") gives system.Int32. Here only smallint
						// and bit set a value.
						if (typeName.equalsIgnoreCase("smallint"))
							convertedValue = "system.Int16";
						else if (typeName.equalsIgnoreCase("bit"))
							convertedValue =  "system.BOolean";
					}
					else if (typeName.equalsIgnoreCase("smallint") || typeName.equalsIgnoreCase("short"))
						convertedValue =  "system.Int16";
					else if (typeName.equalsIgnoreCase("bit") || typeName.equalsIgnoreCase("tiny"))
						convertedValue =  "system.BOolean";
				 }
				else
					convertedValue =  "System.String";
		   }
		}
		else
			convertedValue =  "system.DateTime";
		// Stays "" when none of the branches above matched.
		return convertedValue;
	}

	/**
	 * Maps the three ParameterMetaData modes one to one and 5 to ReturnValue. Every other code,
	 * including parameterModeUnknown, falls to Input.
	 */
	public static ParameterDirection convertJDBCToiNetProcedureDirection(final int value) {
		switch(value) {
			case java.sql.ParameterMetaData.parameterModeIn:
				return ParameterDirection.Input;
			case java.sql.ParameterMetaData.parameterModeInOut:
				return ParameterDirection.InputOutput;
			case java.sql.ParameterMetaData.parameterModeOut:
				return ParameterDirection.Output;
			case 5:
				return ParameterDirection.ReturnValue;
			default:
				return ParameterDirection.Input;
		}
	}

	/**
	 * Tests run top to bottom and the first match wins, so NVARCHAR shares VarChar with VARCHAR
	 * and DOUBLE gives Money. A code not listed returns null.
	 */
	public static SqlDbType convertJDBCToiNetSqlType(final int value) {
		// values based on java.sql.Types
		if (value == java.sql.Types.INTEGER)
			return SqlDbType.Int;
		if (value == java.sql.Types.VARCHAR || value == java.sql.Types.NVARCHAR)
			return SqlDbType.VarChar;
		else if (value == java.sql.Types.CHAR)
			return SqlDbType.Char;
		else if(value == java.sql.Types.FLOAT)
			return SqlDbType.Float;
		else if(value == java.sql.Types.DATE)
			return SqlDbType.DateTime;
		else if(value == java.sql.Types.DOUBLE)
			return SqlDbType.Money;
		else if(value == java.sql.Types.INTEGER)
			return SqlDbType.SmallMoney;
		else if(value == java.sql.Types.REAL)
			return SqlDbType.Real;
		else if(value == java.sql.Types.SMALLINT)
			return SqlDbType.SmallInt;
		else if(value == java.sql.Types.TIMESTAMP)
			return SqlDbType.Timestamp;
		else if(value == java.sql.Types.VARBINARY)
			return SqlDbType.VarBinary;
		else if(value == java.sql.Types.DECIMAL)
			return SqlDbType.SmallMoney;
		else if(value == java.sql.Types.TINYINT)
			return SqlDbType.TinyInt;
		else if(value == java.sql.Types.BINARY)
			return SqlDbType.Timestamp;
		else
			return null;
	}

	/**
	 * Starts at -1 and keeps it when no branch matches. Otherwise the first matching test in the
	 * chain sets the code, e.g. LONGVARCHAR gives 201.
	 */
	public static int convertJDBCToiNetOleDbType(final int jdbcType)
    {
		int value = -1;
        if (jdbcType == java.sql.Types.INTEGER) {
            value = 3; //Int32
        } else if (jdbcType == java.sql.Types.BIGINT) {
            value = 20; //Int64
        } else if (jdbcType == java.sql.Types.CHAR || jdbcType == java.sql.Types.VARCHAR) {
            value =  129; //String
        } else if (jdbcType == java.sql.Types.DOUBLE || jdbcType == java.sql.Types.FLOAT) {
            value = 5;
        } else if (jdbcType == java.sql.Types.BINARY) {
            value =  128;
        } else if (jdbcType == java.sql.Types.DATE) {
            value = 7; //DateTime
        } else if (jdbcType == java.sql.Types.DECIMAL) {
            value =  14;
        } else if (jdbcType == java.sql.Types.LONGVARBINARY) {
            value =  205;
        } else if (jdbcType == java.sql.Types.LONGVARCHAR) {
            value =  201; //String
        }
		else if (jdbcType == java.sql.Types.DECIMAL) {
            value =  131;
		}
		else if (jdbcType == java.sql.Types.SMALLINT) {
			value =  2; // adSmallInt
		}
		else if (jdbcType == java.sql.Types.DATE) {
			value = 135;
		}
		else if (jdbcType == java.sql.Types.TIME) {
			value = 134;
		}
		else if (jdbcType == java.sql.Types.BIT) {
			value = 11;
		}
		else if (jdbcType == java.sql.Types.VARBINARY) {
			value = 204;
		}
        return value;
    }


	//Converts java return object to iNet based on the DataColumn definition
	public static Objectpeer returnRowValue(Object value, DataColumn dColumn) {
		// DbType is compared by reference. For a String column the value must be a Java String,
		// which is wrapped in an iNet string. For any other column it must already be an
		// Objectpeer, or the cast throws.
		if (dColumn.get_dbType() == DbType.String) {
			return new string((String)value);
		}
		else
			return (Objectpeer)value;
	}

	/**
	 * Trims and wraps Java Strings; anything else must already be an Objectpeer. A null value
	 * throws NullPointerException on getClass.
	 */
	private Objectpeer changeFilterValueType(Object value) {
		 if (value.getClass().getName().equalsIgnoreCase("java.lang.String")) {
		 	String tempStr = (String)value;
		 	return new string(tempStr.trim());
		 }
		 else
			 return (Objectpeer)value;
	}
}
