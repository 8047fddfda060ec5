/*
 * Holds one ODBC command parameter: its name, value, direction, sizes, source column and row
 * version, plus a DbType kept in step with the ODBC type. Every constructor except the proxy one
 * chains back to the no-argument constructor, which sets the defaults. set_OdbcType derives dbtype
 * from the ODBC type. Methods with an interface name in them forward to the plain accessors, and
 * the setters for DbType, direction and source version reject invalid values. A parameter records
 * its owning OdbcParameterCollection in _parent, which the collection sets and clears, and
 * OnSchemaChanging forwards through that link.
 */
package system.Data.Odbc;

import system.ArgumentException;
import system.ArgumentOutOfRangeException;
import system.Convert;
import system.Data.DataRowVersion;
import system.Data.DbType;
import system.Data.IDataParameter;
import system.Data.IDbDataParameter;
import system.Data.ParameterDirection;
import system.Decimal;
import system.ICloneable;
import system.MarshalByRefObject;
import system.Runtime.Remoting.Proxies.TransparentProxy;

//System.Object
public class OdbcParameter extends MarshalByRefObject// System.MarshalByRefObject
	implements
		IDbDataParameter,// System.Data.IDbDataParameter
		IDataParameter,// System.Data.IDataParameter
		ICloneable// System.ICloneable
{
	public static final String AN_iNET = "system.data";
	/**
	 * Owning collection, or null when the parameter belongs to none. OdbcParameterCollection sets
	 * it on add, insert and replace, and clears it on remove, clear and replace. Its Validate
	 * reads this to refuse a parameter owned by another collection.
	 */
	private OdbcParameterCollection _parent;

	/**
	 * set_OdbcType keeps this in step with odbc_type, but set_DbType can change it on its own.
	 */
	private DbType dbtype;
	private ParameterDirection Direction;
	private boolean IsNullable;
	private String parameterName;
	private byte Precision;
	private byte Scale;
	private int Size;
	private String sourcecolumn;
	private DataRowVersion SourceVersion;
	private int Offset;
	private OdbcType odbc_type;
	private Object Value;
	private int javaorder;

	/**
	 * Defaults are input direction, empty name and source column, String/NVarChar types, current
	 * row version and a null value; dbtype is set directly here rather than through set_OdbcType.
	 */
	public OdbcParameter() {
		this.dbtype = DbType.String;
		this.Direction = ParameterDirection.Input;
		this.IsNullable = false;
		this.parameterName = new String("");
		this.Precision = 0;
		this.Scale = 0;
		this.Size = 0;
		this.sourcecolumn = new String("");
		this.SourceVersion = DataRowVersion.Current;
		this.Offset = 0;
		this.odbc_type = OdbcType.NVarChar;
		this.Value = new Object();
		this.Value = null;
	}

	/**
	 * Takes its types from the defaults without looking at the value's own type, and stores the
	 * name without the null-to-empty mapping of set_ParameterName.
	 */
	public OdbcParameter(String name, Object value) {
		this();
		this.parameterName = name;
		this.Value = value;
	}

	/**
	 * Goes through set_OdbcType so that dbtype follows the given ODBC type.
	 */
	public OdbcParameter(String name, OdbcType type) {
		this();
		this.parameterName = name;
		set_OdbcType(type);
	}

	public OdbcParameter(String name, OdbcType type, int size) {
		this(name, type);
		this.Size = size;
	}

	public OdbcParameter(String name, OdbcType type, int size, String srcColumn) {
		this(name, type, size);
		this.sourcecolumn = srcColumn;
	}

	/**
	 * Direction and source version are assigned directly, so the checks in set_Direction and
	 * set_SourceVersion are not applied here; dbtype still comes from odbcType through the chained
	 * constructor.
	 */
	public OdbcParameter(String parameterName, OdbcType odbcType, int size,
			ParameterDirection parameterDirection, boolean isNullable,
			byte precision, byte scale, String srcColumn,
			DataRowVersion srcVersion, Object value) {

		this(parameterName, odbcType, size, srcColumn);
		this.Direction = parameterDirection;
		this.IsNullable = isNullable;
		this.Precision = precision;
		this.Scale = scale;
		this.SourceVersion = srcVersion;
		this.Value = value;
	}

	/**
	 * Skips this(), so every field keeps its Java default (null, 0 or false) instead of the
	 * defaults set above.
	 */
	public OdbcParameter(TransparentProxy rp) {
		super(rp);
	}

	public DbType get_DbType() {
		return this.dbtype;
	}

	public DbType get_DbType_IDataParameter() {// explicit
		return get_DbType();
	}

	/**
	 * Only null is rejected; any non-null DbType is stored without touching odbc_type.
	 */
	public void set_DbType(DbType value) {
		if (value == null)
			throw new ArgumentOutOfRangeException(
					"The property was not set to  a valid DbType.");
		this.dbtype = value;
	}

	public void set_DbType_IDataParameter(DbType value) {// explicit
		set_DbType(value);
	};

	public ParameterDirection get_Direction() {
		return this.Direction;
	}

	public ParameterDirection get_Direction_IDataParameter() {// explicit
		return get_Direction();
	}

	/**
	 * Accepts only directions whose underlying value is 1, 2, 3 or 6. Any other value throws
	 * ArgumentException and keeps the old direction. A null argument fails with
	 * NullPointerException on the value__ read, before the check runs.
	 */
	public void set_Direction(ParameterDirection direction) {
		if (((int) direction.value__ != 1)
				&& ((int) direction.value__ != 2)
				&& ((int) direction.value__ != 3)
				&& ((int) direction.value__ != 6))
			throw new ArgumentException(
					"The property was not set to one of the valid  ParameterDirection values.");
		this.Direction = direction;
	}

	public void set_Direction_IDataParameter(ParameterDirection direction) {// explicit
		set_Direction(direction);
	};

	public boolean get_IsNullable() {
		return this.IsNullable;
	}

	public boolean get_IsNullable_IDataParameter() {// explicit
		return get_IsNullable();
	}

	public void set_IsNullable(boolean value) {
		this.IsNullable = value;
	}

	public OdbcType get_OdbcType() {
		return this.odbc_type;
	}

	/**
	 * Stores the ODBC type first, then maps its underlying value to a DbType; for example, a value
	 * of 10 sets dbtype to DbType.Int32. A value with no case leaves dbtype unchanged, so the
	 * earlier DbType stays paired with the new ODBC type. A null argument is stored and then
	 * throws NullPointerException at the switch.
	 */
	public void set_OdbcType(OdbcType odbcTp) {
		this.odbc_type = odbcTp;
		switch ((int) this.odbc_type.value__) {
			case 17 : {
				this.dbtype = DbType.Int16;
				break;
			}
			case 10 : {
				this.dbtype = DbType.Int32;
				break;
			}
			case 1 : {
				this.dbtype = DbType.Int64;
				break;
			}
			case 5 : {
				this.dbtype = DbType.DateTime;
				break;
			}
			case 12 : {
				this.dbtype = DbType.String;
				break;
			}
			case 22 : {
				this.dbtype = DbType.AnsiString;
				break;
			}
			case 6 : {
				this.dbtype = DbType.Decimal;
				break;
			}
			case 23 : {
				this.dbtype = DbType.Object;
				break;
			}
			case 14 : {
				this.dbtype = DbType.Single;
				break;
			}
			case 8 : {
				this.dbtype = DbType.Double;
				break;
			}
			case 9 : {
				this.dbtype = DbType.Currency;
				break;
			}
			case 3 : {
				this.dbtype = DbType.Boolean;
				break;
			}
			case 20 : {
				this.dbtype = DbType.Byte;
				break;
			}
			case 15 : {
				this.dbtype = DbType.Guid;
				break;
			}
		}
		return;
	}

	public String get_ParameterName() {
		return this.parameterName;
	}

	public String get_ParameterName_IDataParameter() {// explicit
		return get_ParameterName();
	}

	/**
	 * Null becomes an empty name; OdbcParameterCollection.Validate later replaces an empty name
	 * with a generated ParameterN.
	 */
	public void set_ParameterName(String value) {
		if (value == null) {
			this.parameterName = "";
		} else
			this.parameterName = value;
		return;
	}

	public void set_ParameterName_IDataParameter(String value) {// explicit
		set_ParameterName(value);
	};

	public OdbcParameterCollection get_Parent() {
		return this._parent;
	}

	public void set_Parent(OdbcParameterCollection value) {
		this._parent = value;
	}

	/**
	 * Java byte is signed, so a stored precision above 127 comes back negative (200 returns -56);
	 * apply & 255 to the result to get 0..255.
	 */
	public byte get_Precision() {
		return (byte) (this.Precision & 255);
	}

	public byte get_Precision_IDbDataParameter() {// explicit
		return (byte) (get_Precision() & 255);
	}

	public void set_Precision_U0(byte s) {
		this.Precision = (byte) (s & 255);
		return;
	}

	public void set_Precision_IDbDataParameter_U0(byte s) {// explicit
		set_Precision_U0(s);
	}

	/**
	 * Follows the same signed-byte rule as get_Precision: 200 is returned as -56.
	 */
	public byte get_Scale() {
		return (byte) (this.Scale & 255);
	}

	public byte get_Scale_IDbDataParameter() {// explicit
		return (byte) (get_Scale() & 255);
	}

	public void set_Scale_U0(byte s) {
		this.Scale = (byte) (s & 255);
		return;
	}

	public void set_Scale_IDbDataParameter_U0(byte s) {// explicit
		set_Scale_U0(s);
	}

	public int get_Size() {
		return this.Size;
	}

	public int get_Size_IDbDataParameter() {// explicit
		return get_Size();
	}

	public void set_Size(int value) {
		this.Size = value;
	}

	public void set_Size_IDbDataParameter(int value) {// explicit
		set_Size(value);
	};

	public String get_SourceColumn() {
		return this.sourcecolumn;
	}

	public String get_SourceColumn_IDataParameter() {// explicit
		return get_SourceColumn();
	}

	public void set_SourceColumn(String value) {
		this.sourcecolumn = value;
	}

	public void set_SourceColumn_IDataParameter(String value) {// explicit
		set_SourceColumn(value);
	};

	public DataRowVersion get_SourceVersion() {
		return this.SourceVersion;
	}

	public DataRowVersion get_SourceVersion_IDataParameter() {// explicit
		return get_SourceVersion();
	}

	/**
	 * Accepts only row versions whose underlying value is 256, 512, 1024 or 1536; any other value
	 * throws ArgumentException.
	 */
	public void set_SourceVersion(DataRowVersion rowVersion) {
		if ((((int) rowVersion.value__ != 256)
				&& ((int) rowVersion.value__ != 512)
				&& ((int) rowVersion.value__ != 1024) && ((int) rowVersion.value__ != 1536)))
			throw new ArgumentException(
					"The property was not set one of the  DataRowVersion values.");
		this.SourceVersion = rowVersion;
	}

	public void set_SourceVersion_IDataParameter(DataRowVersion rowVersion) {// explicit
		set_SourceVersion(rowVersion);
	};

	public Object get_Value() {
		return this.Value;
	}

	public Object get_Value_IDataParameter() {// explicit
		return get_Value();
	}

	/**
	 * A null value prints a notice to standard output and is still stored; it never throws.
	 */
	public void set_Value(Object value) {
		if (value == null) {
			System.out.println("Argument is a null value.");
			this.Value = null;
		} else
			this.Value = value;
		return;
	}

	public void set_Value_IDataParameter(Object value) {// explicit
		set_Value(value);
	};

	public String ToString() {
		return get_ParameterName();
	}

	/**
	 * The result is chosen in this order. A Decimal value always gives 28. Otherwise a nonzero
	 * stored Precision is returned. Otherwise a non-null, non-DBNull value gives 0, and a null or
	 * DBNull value gives 28. For example, Precision 10 with an Integer gives 10, Precision 0 with
	 * an Integer gives 0, and Precision 0 with null gives 28.
	 */
	public byte GetParameterPrecision(Object value) {
		if (((value instanceof Decimal) ? ((Decimal) value) : null) != null)
			return 28;
		if (this.Precision != 0)
			return this.Precision;
		if ((value != null)
				&& ((((value instanceof Decimal) ? ((Decimal) value) : null)) == null)
				&& (Convert.IsDBNull(value) == false))
			return 0;
		return 28;
	}

	/**
	 * If clone() throws CloneNotSupportedException, it is caught and null is returned, so callers
	 * must allow for a null result.
	 */
	public Object Clone_ICloneable() {// explicit
		Object clnObject = null;
		try {
			clnObject = clone();
		} catch (CloneNotSupportedException cnse) {

		}

		return clnObject;
	}

	/**
	 * Does nothing when the parameter is in no collection; otherwise the owning collection's
	 * OnSchemaChanging runs.
	 */
	public void OnSchemaChanging() {
		if (this._parent == null)
			return;

		this._parent.OnSchemaChanging();
		return;
	}

}
