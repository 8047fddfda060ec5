/*
 * Describes one column of a DataTable and reads and writes that column's value in each record
 * through a DataStorage. The storage is built lazily for the column's type and sized to the
 * table's record capacity. Setters keep table-level rules in step: renaming checks the other names
 * in the table, Unique adds or removes a UniqueConstraint, and an Expression binds a
 * DataExpression and makes the table recompute. Until SetTable attaches a table, those setters
 * change only fields. Record methods take record indexes, as handed out by the table's record
 * manager, not row positions.
 */
package system.Data;

import system.DBNull;
import system.Type;
import system.ComponentModel.MarshalByValueComponent;
import system.Data.Common.DataStorage;

/**
 * A column of a DataTable: its name, type and rules, and the storage that holds its value for
 * every record of the table. A column with an Expression is computed from the row.
 */
public class DataColumn extends MarshalByValueComponent
{
	public static final String AN_iNET = "system.data";

	/**
	 * Never null: the constructors and set_ColumnName turn null into "", and
	 * DataColumnCollection.Add generates a name when it is empty.
	 */
	public String columnName = "";
	public String caption;
	public Type dataType;
	public DataTable table;
	public DataStorage storage;
	public boolean allowNull = true;
	public boolean autoIncrement = false;
	public long autoIncrementSeed = 0;
	public long autoIncrementStep = 1;
	/**
	 * The next number Init hands out. set_AutoIncrementSeed resets it to the seed, and so does
	 * turning AutoIncrement on.
	 */
	public long autoIncrementCurrent = 0;
	public boolean readOnly = false;
	public boolean unique = false;
	/**
	 * -1 means no limit; set_MaxLength maps every negative value to -1.
	 */
	public int maxLength = -1;
	/**
	 * Kept non-null (the setter stores DBNull.Value for null), so Init always writes an object.
	 */
	public Object defaultValue = DBNull.Value;
	/**
	 * -1 while the column is in no collection. DataColumnCollection sets it to the list position
	 * on Add and back to -1 on Remove.
	 */
	public int ordinal = -1;
	public String expression = "";
	/**
	 * A non-null value makes the column computed, and get_ReadOnly then reports true.
	 */
	public DataExpression dataExpression;
	public MappingType columnMapping = MappingType.Element;
	public String _columnUri;
	public String prefix = "";
	/**
	 * Cache for get_EncodedColumnName; null forces the name to be encoded again.
	 */
	public String encodedColumnName;
	public DbType dbType = DbType.Object;
	public String columnTypeName = "";
	public String columnClassName = "";

	public DataColumn()
	{
		this("", null);
	}

	public DataColumn(String columnName)
	{
		this(columnName, null);
	}

	public DataColumn(String columnName, Type dataType)
	{
		this.columnName = (columnName == null) ? "" : columnName;
		// A column created without a type holds System.String values.
		this.dataType = (dataType == null) ? Type.GetType("System.String", "mscorlib") : dataType;
		set_dbType(this.dataType);
	}

	public DataColumn(String columnName, Type dataType, String expr)
	{
		this(columnName, dataType);
		set_Expression(expr);
	}

	public DataColumn(String columnName, Type dataType, String expr, MappingType type)
	{
		this(columnName, dataType, expr);
		columnMapping = type;
	}

	public String get_ColumnName()
	{
		return columnName;
	}

	/**
	 * A column in a table keeps its name unique there, ignoring case.
	 */
	public void set_ColumnName(String value)
	{
		if (value == null)
			value = "";
		// Only a name that differs beyond case is looked up. Renaming "id" to "ID" skips the
		// check, because IndexOf would just find this same column.
		if (table != null && !value.equalsIgnoreCase(columnName))
		{
			int i = table.get_Columns().IndexOf(value);
			// The case-insensitive fallback of IndexOf can return this very column; only a
			// different column counts as a clash.
			if (i >= 0 && table.get_Columns().get_Item(i) != this)
				throw ExceptionBuilder.DuplicateColumnName(value);
		}
		columnName = value;
		// Clears the cached encoded name so that it follows the new name.
		encodedColumnName = null;
	}

	public String get_Caption()
	{
		return (caption != null) ? caption : columnName;
	}

	public void set_Caption(String value)
	{
		caption = value;
	}

	public String get_EncodedColumnName()
	{
		if (encodedColumnName == null)
			encodedColumnName = system.Xml.XmlConvert.EncodeLocalName(get_ColumnName());
		return encodedColumnName;
	}

	public Type get_DataType()
	{
		return dataType;
	}

	/**
	 * The type can change only while the column holds no values.
	 */
	public void set_DataType(Type value)
	{
		if (value == null)
			throw ExceptionBuilder.ArgumentNull("DataType");
		// Setting the same type is a no-op and succeeds even when rows exist.
		if (dataType != null && dataType.Equals(value))
			return;
		if (table != null && table.get_Rows().get_Count() > 0)
			throw ExceptionBuilder.CantChangeDataType();
		dataType = value;
		// Dropping the storage makes the next get_Storage build one for the new type; any stored
		// values go with it.
		storage = null;
		set_dbType(value);
	}

	public DataStorage get_Storage()
	{
		if (storage == null)
		{
			// Capacity is matched to the table so that every record index the table already uses
			// is valid here.
			storage = DataStorage.CreateStorage(dataType);
			storage.set_Table(table);
			if (table != null)
				storage.SetCapacity(table.recordManager.get_RecordCapacity());
		}
		return storage;
	}

	public boolean get_AllowDBNull()
	{
		return allowNull;
	}

	public void set_AllowDBNull(boolean value)
	{
		allowNull = value;
	}

	public boolean get_AutoIncrement()
	{
		return autoIncrement;
	}

	public void set_AutoIncrement(boolean value)
	{
		autoIncrement = value;
		// Turning the flag on restarts numbering at the seed; turning it off leaves the counter as
		// it is.
		if (value)
			autoIncrementCurrent = autoIncrementSeed;
	}

	public long get_AutoIncrementSeed()
	{
		return autoIncrementSeed;
	}

	public void set_AutoIncrementSeed(long value)
	{
		autoIncrementSeed = value;
		// With a seed of 100, the next Init writes 100 again, even if higher numbers were already
		// handed out.
		autoIncrementCurrent = value;
	}

	public long get_AutoIncrementStep()
	{
		return autoIncrementStep;
	}

	public void set_AutoIncrementStep(long value)
	{
		autoIncrementStep = value;
	}

	public boolean get_ReadOnly()
	{
		// A computed column reads as read-only whatever the readOnly flag says.
		return readOnly || get_Computed();
	}

	public void set_ReadOnly(boolean value)
	{
		readOnly = value;
	}

	public boolean get_Unique()
	{
		return unique;
	}

	/**
	 * Adds or removes a one-column UniqueConstraint in the table.
	 */
	public void set_Unique(boolean value)
	{
		// Returns early when nothing changes. This is why DataColumnCollection.Add clears the
		// field before setting Unique again.
		if (value == unique)
			return;
		if (table != null)
		{
			if (value)
				table.get_Constraints().Add(new UniqueConstraint(this));
			else
			{
				// Only the key constraint found for this column is removed; if none is found, only
				// the flag changes.
				UniqueConstraint key = table.get_Constraints().FindKeyConstraint(this);
				if (key != null)
					table.get_Constraints().Remove(key);
			}
		}
		unique = value;
	}

	public void set_InternalUnique(boolean value)
	{
		// Changes only the flag and leaves the table's constraints untouched.
		unique = value;
	}

	public int get_MaxLength()
	{
		return maxLength;
	}

	public void set_MaxLength(int value)
	{
		// Normalizes negatives: -5 is stored as -1. setMyMaxLength below stores the value exactly
		// as given.
		maxLength = (value < 0) ? -1 : value;
	}

	public void setMyMaxLength(int value)
	{
		maxLength = value;
	}

	public Object get_DefaultValue()
	{
		return defaultValue;
	}

	public void set_DefaultValue(Object value)
	{
		defaultValue = (value == null) ? DBNull.Value : value;
	}

	public int get_Ordinal()
	{
		return ordinal;
	}

	/**
	 * Changes only the number; the column's position in the collection's list stays the same.
	 */
	public void SetOrdinal(int value)
	{
		ordinal = value;
	}

	public DataTable get_Table()
	{
		return table;
	}

	/**
	 * Attaches the column to a table; its storage is sized for the table's records.
	 */
	public void SetTable(DataTable value)
	{
		table = value;
		// An existing storage is pointed at the new table and resized. Without one, get_Storage
		// does the sizing later.
		if (storage != null)
		{
			storage.set_Table(value);
			// Detaching with null keeps the storage's current capacity.
			if (value != null)
				storage.SetCapacity(value.recordManager.get_RecordCapacity());
		}
	}

	public void set_table(DataTable value)
	{
		SetTable(value);
	}

	public String get_Expression()
	{
		return expression;
	}

	/**
	 * A computed column gets its values from the expression; they are filled in for the rows
	 * the table already holds.
	 */
	public void set_Expression(String value)
	{
		if (value == null)
			value = "";
		// An empty expression makes the column stop being computed; values already stored stay in
		// the records.
		if (value.length() == 0)
		{
			dataExpression = null;
			expression = "";
			return;
		}
		// The DataExpression constructor already binds when a table is given. A detached column
		// keeps the unbound expression, and DataColumnCollection.Add binds it on attach.
		DataExpression newExpression = new DataExpression(value, table, dataType);
		dataExpression = newExpression;
		expression = value;
		if (table != null)
		{
			newExpression.Bind(table);
			// The evaluation order is rebuilt before EvaluateExpressions so that the new
			// expression takes part in it.
			table.get_Columns().ResetColumnQueue();
			table.EvaluateExpressions();
		}
	}

	public DataExpression get_DataExpression()
	{
		return dataExpression;
	}

	public boolean get_Computed()
	{
		return dataExpression != null;
	}

	public MappingType get_ColumnMapping()
	{
		return columnMapping;
	}

	public void set_ColumnMapping(MappingType value)
	{
		columnMapping = value;
	}

	public String get_Namespace()
	{
		// Without its own namespace, the column takes the table's, or "" when detached.
		if (_columnUri == null)
			return (table != null) ? table.get_Namespace() : "";
		return _columnUri;
	}

	public String get_Prefix()
	{
		return prefix;
	}

	public DbType get_dbType()
	{
		return dbType;
	}

	public void set_dbType(DbType value)
	{
		dbType = value;
	}

	/**
	 * The DbType that matches a column type, e.g. System.Int32 gives Int32 and byte[] gives Binary.
	 */
	public void set_dbType(Type type)
	{
		// The type code indexes this table. Codes outside it fall back to 13, and an array type
		// whose code maps to 13 gets 1 instead.
		long[] byTypeCode = {13, 13, 13, 3, 16, 14, 2, 10, 18, 11, 19, 12, 20, 15, 8, 7, 6, 13, 16};
		int code = (int) Type.GetTypeCode(type).value__;
		long value = (code >= 0 && code < byTypeCode.length) ? byTypeCode[code] : 13;
		if (value == 13 && type != null && type.get_IsArray())
			value = 1;
		dbType = new DbType(value);
	}

	public String get_ColumnTypeName()
	{
		return columnTypeName;
	}

	public void set_ColumnTypeName(String value)
	{
		columnTypeName = value;
	}

	public String get_ColumnClassName()
	{
		return columnClassName;
	}

	public void set_ColumnClassName(String value)
	{
		columnClassName = value;
	}

	// record access

	public Object get_Item(int record)
	{
		return get_Storage().Get(record);
	}

	/**
	 * The stored value; a computed column's is read like any other.
	 */
	public Object get_Item(int record, boolean check)
	{
		return get_Item(record);
	}

	public void set_Item(int record, Object value)
	{
		set_Item(record, true, value);
	}

	/**
	 * Stores the value in the record. With checks on, a null value in a column that allows none
	 * and a string longer than MaxLength are refused.
	 */
	public void set_Item(int record, boolean check, Object value)
	{
		// Null is turned into DBNull.Value before the checks, so both are treated alike.
		if (value == null)
			value = DBNull.Value;
		if (check)
		{
			// The null rule applies only to a non-computed, attached column whose table has
			// EnforceConstraints on; otherwise DBNull is stored.
			if (!allowNull && value == DBNull.Value && !get_Computed() && table != null && table.get_EnforceConstraints())
				throw ExceptionBuilder.NullValues(columnName);
			// Only a positive MaxLength and String values are checked. With MaxLength 3, "abcd" is
			// refused, but an Integer 1234 is stored.
			if (maxLength > 0 && value instanceof String && ((String) value).length() > maxLength)
				throw ExceptionBuilder.LongerThanMaxLength(columnName);
		}
		// With check false, both tests are skipped and the value is always written.
		get_Storage().Set(record, value);
	}

	public boolean IsNull(int record)
	{
		return get_Storage().IsNull(record);
	}

	public void SetCapacity(int capacity)
	{
		get_Storage().SetCapacity(capacity);
	}

	public void Copy(int srcRecord, int dstRecord)
	{
		get_Storage().Copy(srcRecord, dstRecord);
	}

	/**
	 * Gives a new record its first value: the next auto-increment number or the default value.
	 */
	public void Init(int record)
	{
		if (autoIncrement)
		{
			// The number is stored as a Long whatever the column type. With seed 10 and step 5,
			// successive records get 10, 15 and 20.
			get_Storage().Set(record, Long.valueOf(autoIncrementCurrent));
			autoIncrementCurrent += autoIncrementStep;
		}
		else
			get_Storage().Set(record, defaultValue);
	}

	public int Compare(int record1, int record2)
	{
		return get_Storage().Compare(record1, record2);
	}

	/**
	 * The value is first converted to the column's type, so a key given as 2 finds the Int32 2.
	 */
	public int CompareValueTo(int record, Object value)
	{
		// Only a non-null value going to an ObjectStorage is converted first; null and DBNull are
		// compared as given.
		if (value != null && value != DBNull.Value && get_Storage() instanceof system.Data.Common.ObjectStorage)
			value = ((system.Data.Common.ObjectStorage) get_Storage()).ToStored(value);
		return get_Storage().CompareToValue(record, value);
	}

	public Object GetAggregateValue(int[] records, AggregateType kind)
	{
		return get_Storage().Aggregate(records, kind);
	}

	public String GetColumnValueAsString(DataRow row, DataRowVersion version)
	{
		// Reads the record for the requested version of the row; DBNull gives null rather than
		// text.
		Object value = get_Item(row.GetRecordFromVersion(version));
		if (value == DBNull.Value)
			return null;
		return get_Storage().ConvertObjectToXml(value);
	}

	public boolean IsMaxLengthViolated()
	{
		// With no limit or no table, returns false without scanning any row.
		if (maxLength < 0 || table == null)
			return false;
		boolean violated = false;
		DataRowCollection rows = table.get_Rows();
		for (int i = 0; i < rows.get_Count(); i++)
		{
			DataRow row = rows.get_Item(i);
			// Rows without a current record are skipped.
			if (row.newRecord == -1)
				continue;
			Object value = get_Item(row.newRecord);
			if (value instanceof String && ((String) value).length() > maxLength)
			{
				// The scan goes on after the first hit, so every offending row gets a column
				// error.
				row.SetColumnError(this, "Column '" + columnName + "' exceeds the MaxLength limit.");
				violated = true;
			}
		}
		return violated;
	}

	public boolean IsNotAllowDBNullViolated()
	{
		if (allowNull || table == null)
			return false;
		boolean violated = false;
		DataRowCollection rows = table.get_Rows();
		for (int i = 0; i < rows.get_Count(); i++)
		{
			DataRow row = rows.get_Item(i);
			// Same pass as IsMaxLengthViolated: rows without a current record are skipped, and
			// every null one is marked.
			if (row.newRecord != -1 && IsNull(row.newRecord))
			{
				row.SetColumnError(this, "Column '" + columnName + "' does not allow DBNull.Value.");
				violated = true;
			}
		}
		return violated;
	}

	public DataColumn Clone()
	{
		// The clone has no table, an ordinal of -1 and no storage, so no record values are carried
		// over.
		DataColumn clone = new DataColumn(columnName, dataType);
		clone.caption = caption;
		clone.allowNull = allowNull;
		clone.autoIncrement = autoIncrement;
		clone.autoIncrementSeed = autoIncrementSeed;
		clone.autoIncrementStep = autoIncrementStep;
		clone.autoIncrementCurrent = autoIncrementCurrent;
		clone.readOnly = readOnly;
		clone.maxLength = maxLength;
		clone.defaultValue = defaultValue;
		clone.expression = expression;
		clone.columnMapping = columnMapping;
		clone._columnUri = _columnUri;
		clone.prefix = prefix;
		clone.dbType = dbType;
		clone.columnTypeName = columnTypeName;
		clone.columnClassName = columnClassName;
		return clone;
	}

	public String ToString()
	{
		return columnName;
	}
}
