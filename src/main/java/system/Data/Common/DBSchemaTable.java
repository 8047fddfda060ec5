/*
 * Gives named access to the columns of a wrapped DataTable whose columns follow a fixed list of 24
 * schema column names, and creates and appends rows through DBSchemaRow. The DataTable constructor
 * stores the table and its column collection. Each getter passes a ColumnEnum constant to
 * CachedDataColumn, and that constant's numeric value indexes both DBCOLUMN_NAME and columnCache.
 * NewRow wraps a fresh DataRow of the table, and AddRow appends that row and accepts its changes.
 */
package system.Data.Common;

import system.Data.DataColumn;
import system.Data.DataColumnCollection;
import system.Data.DataTable;
import system.Objectpeer;
import system.math;

public class DBSchemaTable extends Objectpeer
{

	/**
	 * Typed indices 0 to 23 into DBCOLUMN_NAME and columnCache. Each constant's value must equal
	 * the position of its name in DBCOLUMN_NAME, so reordering either side makes the getters look
	 * up the wrong column.
	 */
	private static class ColumnEnum extends system.Enum
	{
		private static final long ColumnName_FIELD = 0L;
		private static final long ColumnOrdinal_FIELD = 1L;
		private static final long ColumnSize_FIELD = 2L;
		private static final long NumericPrecision_FIELD = 3L;
		private static final long NumericScale_FIELD = 4L;
		private static final long BaseServerName_FIELD = 5L;
		private static final long BaseCatalogName_FIELD = 6L;
		private static final long BaseColumnName_FIELD = 7L;
		private static final long BaseSchemaName_FIELD = 8L;
		private static final long BaseTableName_FIELD = 9L;
		private static final long IsAutoIncrement_FIELD = 10L;
		private static final long IsUnique_FIELD = 11L;
		private static final long IsKey_FIELD = 12L;
		private static final long IsRowVersion_FIELD = 13L;
		private static final long DataType_FIELD = 14L;
		private static final long AllowDBNull_FIELD = 15L;
		private static final long ProviderType_FIELD = 16L;
		private static final long IsAliased_FIELD = 17L;
		private static final long IsExpression_FIELD = 18L;
		private static final long IsIdentity_FIELD = 19L;
		private static final long IsHidden_FIELD = 20L;
		private static final long IsLong_FIELD = 21L;
		private static final long IsReadOnly_FIELD = 22L;
		private static final long SchemaMappingUnsortedIndex_FIELD = 23L;
		public ColumnEnum() {
			super();
		}	
		public ColumnEnum(long value) {
			super(value);
		}
		public static ColumnEnum ColumnName = new ColumnEnum(ColumnName_FIELD);
		public static ColumnEnum ColumnOrdinal = new ColumnEnum(ColumnOrdinal_FIELD);
		public static ColumnEnum ColumnSize = new ColumnEnum(ColumnSize_FIELD);
		public static ColumnEnum NumericPrecision = new ColumnEnum(NumericPrecision_FIELD);
		public static ColumnEnum NumericScale = new ColumnEnum(NumericScale_FIELD);
		public static ColumnEnum BaseServerName = new ColumnEnum(BaseServerName_FIELD);
		public static ColumnEnum BaseCatalogName = new ColumnEnum(BaseCatalogName_FIELD);
		public static ColumnEnum BaseColumnName = new ColumnEnum(BaseColumnName_FIELD);
		public static ColumnEnum BaseSchemaName = new ColumnEnum(BaseSchemaName_FIELD);
		public static ColumnEnum BaseTableName = new ColumnEnum(BaseTableName_FIELD);
		public static ColumnEnum IsAutoIncrement = new ColumnEnum(IsAutoIncrement_FIELD);
		public static ColumnEnum IsUnique = new ColumnEnum(IsUnique_FIELD);
		public static ColumnEnum IsKey = new ColumnEnum(IsKey_FIELD);
		public static ColumnEnum IsRowVersion = new ColumnEnum(IsRowVersion_FIELD);
		public static ColumnEnum DataType = new ColumnEnum(DataType_FIELD);
		public static ColumnEnum AllowDBNull = new ColumnEnum(AllowDBNull_FIELD);
		public static ColumnEnum ProviderType = new ColumnEnum(ProviderType_FIELD);
		public static ColumnEnum IsAliased = new ColumnEnum(IsAliased_FIELD);
		public static ColumnEnum IsExpression = new ColumnEnum(IsExpression_FIELD);
		public static ColumnEnum IsIdentity = new ColumnEnum(IsIdentity_FIELD);
		public static ColumnEnum IsHidden = new ColumnEnum(IsHidden_FIELD);
		public static ColumnEnum IsLong = new ColumnEnum(IsLong_FIELD);
		public static ColumnEnum IsReadOnly = new ColumnEnum(IsReadOnly_FIELD);
		public static ColumnEnum SchemaMappingUnsortedIndex = new ColumnEnum(SchemaMappingUnsortedIndex_FIELD);	
	}	
	/**
	 * The table whose columns and rows this object reads and extends; NewRow and AddRow both act
	 * on it.
	 */
	public DataTable dataTable;
	public DataColumnCollection columns;
	/**
	 * One slot per entry of DBCOLUMN_NAME. A slot stays null until CachedDataColumn finds the
	 * matching column, and misses are never stored.
	 */
	public DataColumn[] columnCache;
	/**
	 * Column names in ColumnEnum order. The entry at position 23 is spelled with spaces, unlike
	 * its enum constant, and lookups use that exact text.
	 */
	public static String[] DBCOLUMN_NAME = new String[] { "ColumnName", "ColumnOrdinal", "ColumnSize", "NumericPrecision", "NumericScale", "BaseServerName", "BaseCatalogName", "BaseColumnName", "BaseSchemaName", "BaseTableName", "IsAutoIncrement", "IsUnique", "IsKey", "IsRowVersion", "DataType", "AllowDBNull", "ProviderType", "IsAliased", "IsExpression", "IsIdentity", "IsHidden", "IsLong", "IsReadOnly", "SchemaMapping Unsorted Index" };

	/**
	 * Leaves dataTable, columns and columnCache null, so any getter, NewRow or AddRow on such an
	 * instance throws NullPointerException.
	 */
	public DBSchemaTable() {
		super();
	}	
	public DBSchemaTable(DataTable dataTable) {
		super();
		// Sizes the cache from the name array (24 slots) so every ColumnEnum value is a valid
		// index. The mask keeps the low 32 bits of the checked length before the int cast.
		this.columnCache = new DataColumn[(int)(math.checkUInt32(DBCOLUMN_NAME.length) & 4294967295L)];
		this.dataTable = dataTable;
		// Keeps the collection object itself, so a column added to the table after construction
		// can still be found by a later lookup.
		this.columns = dataTable.get_Columns();
	}		
	public DataColumn get_ColumnName() {
		return CachedDataColumn(system.Data.Common.DBSchemaTable.ColumnEnum.ColumnName);
	}	
	/**
	 * Several getters are named differently from their columns: get_Ordinal reads ColumnOrdinal,
	 * get_Size reads ColumnSize, get_Precision reads NumericPrecision, get_Scale reads
	 * NumericScale, and get_UnsortedIndex reads the spaced SchemaMapping name. Each getter returns
	 * null when the table has no such column.
	 */
	public DataColumn get_Ordinal() {
		return CachedDataColumn(system.Data.Common.DBSchemaTable.ColumnEnum.ColumnOrdinal);
	}		
	public DataColumn get_Size() {
		return CachedDataColumn(system.Data.Common.DBSchemaTable.ColumnEnum.ColumnSize);
	}	
	public DataColumn get_Precision() {
		return CachedDataColumn(system.Data.Common.DBSchemaTable.ColumnEnum.NumericPrecision);
	}	
	public DataColumn get_Scale() {
		return CachedDataColumn(system.Data.Common.DBSchemaTable.ColumnEnum.NumericScale);
	}	
	public DataColumn get_BaseServerName() {
		return CachedDataColumn(system.Data.Common.DBSchemaTable.ColumnEnum.BaseServerName);
	}	
	public DataColumn get_BaseColumnName() {
		return CachedDataColumn(system.Data.Common.DBSchemaTable.ColumnEnum.BaseColumnName);
	}	
	public DataColumn get_BaseTableName() {
		return CachedDataColumn(system.Data.Common.DBSchemaTable.ColumnEnum.BaseTableName);
	}	
	public DataColumn get_BaseCatalogName() {
		return CachedDataColumn(system.Data.Common.DBSchemaTable.ColumnEnum.BaseCatalogName);
	}	
	public DataColumn get_BaseSchemaName() {
		return CachedDataColumn(system.Data.Common.DBSchemaTable.ColumnEnum.BaseSchemaName);
	}	
	public DataColumn get_IsAutoIncrement() {
		return CachedDataColumn(system.Data.Common.DBSchemaTable.ColumnEnum.IsAutoIncrement);
	}	
	public DataColumn get_IsUnique() {
		return CachedDataColumn(system.Data.Common.DBSchemaTable.ColumnEnum.IsUnique);
	}	
	public DataColumn get_IsKey() {
		return CachedDataColumn(system.Data.Common.DBSchemaTable.ColumnEnum.IsKey);
	}	
	public DataColumn get_IsRowVersion() {
		return CachedDataColumn(system.Data.Common.DBSchemaTable.ColumnEnum.IsRowVersion);
	}	
	public DataColumn get_DataType() {
		return CachedDataColumn(system.Data.Common.DBSchemaTable.ColumnEnum.DataType);
	}	
	public DataColumn get_AllowDBNull() {
		return CachedDataColumn(system.Data.Common.DBSchemaTable.ColumnEnum.AllowDBNull);
	}	
	public DataColumn get_ProviderType() {
		return CachedDataColumn(system.Data.Common.DBSchemaTable.ColumnEnum.ProviderType);
	}	
	public DataColumn get_IsAliased() {
		return CachedDataColumn(system.Data.Common.DBSchemaTable.ColumnEnum.IsAliased);
	}	
	public DataColumn get_IsExpression() {
		return CachedDataColumn(system.Data.Common.DBSchemaTable.ColumnEnum.IsExpression);
	}	
	public DataColumn get_IsIdentity() {
		return CachedDataColumn(system.Data.Common.DBSchemaTable.ColumnEnum.IsIdentity);
	}	
	public DataColumn get_IsHidden() {
		return CachedDataColumn(system.Data.Common.DBSchemaTable.ColumnEnum.IsHidden);
	}	
	public DataColumn get_IsLong() {
		return CachedDataColumn(system.Data.Common.DBSchemaTable.ColumnEnum.IsLong);
	}	
	public DataColumn get_IsReadOnly() {
		return CachedDataColumn(system.Data.Common.DBSchemaTable.ColumnEnum.IsReadOnly);
	}	
	public DataColumn get_UnsortedIndex() {
		return CachedDataColumn(system.Data.Common.DBSchemaTable.ColumnEnum.SchemaMappingUnsortedIndex);
	}	
	/**
	 * Appends the wrapped DataRow to the table and only then calls AcceptChanges on it. The row is
	 * normally made by NewRow, which builds its DataRow from this same table.
	 */
	public void AddRow(DBSchemaRow dataRow) {
		dataTable.get_Rows().Add(dataRow.get_DataRow());
		dataRow.get_DataRow().AcceptChanges();
	}	
	/**
	 * Returns the cached column on a hit; otherwise it searches the collection by name. Example:
	 * IsKey has value 12, so DBCOLUMN_NAME[12], "IsKey", is looked up; if IndexOf gives 5, column
	 * item 5 is stored in slot 12 and is returned on this call and on later ones. When IndexOf
	 * gives -1, the slot is still null, so null is returned and the next call searches again.
	 */
	public DataColumn CachedDataColumn(ColumnEnum column) {
		if (columnCache[(int)(column.value__)] != null) {
			return columnCache[(int)(column.value__)];
		}
		int index = columns.IndexOf(DBCOLUMN_NAME[(int)(column.value__)]);
		if (index == -1) {
			return columnCache[(int)(column.value__)];
		}
		columnCache[(int)(column.value__)] = columns.get_Item(index);
		return columnCache[(int)(column.value__)];
	}	
	/**
	 * The new row is not yet part of the table; pass it to AddRow to append it.
	 */
	public DBSchemaRow NewRow() {
		return new DBSchemaRow(this, dataTable.NewRow());
	}	
}
