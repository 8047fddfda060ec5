/*
 * Wraps a schema-table DataRow and exposes typed properties, each read through the column that the
 * shared DBSchemaTable supplies for it. GetSortedSchemaRows builds the wrappers for a whole table:
 * it first stamps each row with its position, then builds one DBSchemaTable and wraps the rows in
 * sorted order.
 */
package system.Data.Common;

import system.Convert;
import system.DBNull;
import system.Int32;
import system.Objectpeer;
import system.Type;
import system.Data.DataColumn;
import system.Data.DataRow;
import system.Data.DataTable;

/**
 * One row of a reader's schema table, read through the columns of its DBSchemaTable. A value
 * that is missing or null gives the default of its kind.
 */
public class DBSchemaRow extends Objectpeer
{
	public static final String AN_iNET = "system.data";

	private DBSchemaTable schemaTable;
	private DataRow dataRow;

	public DBSchemaRow(DBSchemaTable schemaTable, DataRow dataRow)
	{
		this.schemaTable = schemaTable;
		this.dataRow = dataRow;
	}

	/**
	 * The rows of a schema table in ColumnOrdinal order; each keeps its position in the table as
	 * its UnsortedIndex.
	 */
	public static DBSchemaRow[] GetSortedSchemaRows(DataTable dataTable)
	{
		// This changes the passed table: the index column is added if absent and every row's value
		// is overwritten. It must be written before Select so the sorted rows still carry their
		// original position.
		DataColumn unsorted = dataTable.get_Columns().get_Item(DBSchemaTable.DBCOLUMN_NAME[23]);
		if (unsorted == null)
			unsorted = dataTable.get_Columns().Add(DBSchemaTable.DBCOLUMN_NAME[23], Type.GetType("System.Int32", "mscorlib"));
		int count = dataTable.get_Rows().get_Count();
		for (int i = 0; i < count; i++)
			dataTable.get_Rows().get_Item(i).set_Item(unsorted, new Int32(i));
		DBSchemaTable schemaTable = new DBSchemaTable(dataTable);
		DataRow[] rows = dataTable.Select("", DBSchemaTable.DBCOLUMN_NAME[1]);
		DBSchemaRow[] schemaRows = new DBSchemaRow[rows.length];
		for (int i = 0; i < rows.length; i++)
			schemaRows[i] = new DBSchemaRow(schemaTable, rows[i]);
		return schemaRows;
	}

	public DataRow get_DataRow()
	{
		return dataRow;
	}

	/**
	 * A null column means the schema table lacks that column; both that case and DBNull come back
	 * as null, so callers fall back to their defaults.
	 */
	private Object Value(DataColumn column)
	{
		if (column == null)
			return null;
		Object value = dataRow.get_Item(column);
		return (value == DBNull.Value) ? null : value;
	}

	private boolean Flag(DataColumn column, boolean whenMissing)
	{
		Object value = Value(column);
		return (value == null) ? whenMissing : Convert.ToBoolean(value);
	}

	public boolean get_AllowDBNull()
	{
		// A missing AllowDBNull means nullable, while every other missing flag means false.
		return Flag(schemaTable.get_AllowDBNull(), true);
	}

	public boolean get_IsAutoIncrement()
	{
		return Flag(schemaTable.get_IsAutoIncrement(), false);
	}

	public boolean get_IsHidden()
	{
		return Flag(schemaTable.get_IsHidden(), false);
	}

	public boolean get_IsKey()
	{
		return Flag(schemaTable.get_IsKey(), false);
	}

	public boolean get_IsReadOnly()
	{
		return Flag(schemaTable.get_IsReadOnly(), false);
	}

	public boolean get_IsUnique()
	{
		return Flag(schemaTable.get_IsUnique(), false);
	}

	public Type get_DataType()
	{
		Object value = Value(schemaTable.get_DataType());
		return (value instanceof Type) ? (Type) value : null;
	}

	public int get_Size()
	{
		Object value = Value(schemaTable.get_Size());
		return (value == null) ? 0 : Convert.ToInt32(value);
	}

	public int get_UnsortedIndex()
	{
		Object value = Value(schemaTable.get_UnsortedIndex());
		// -1 marks a row with no recorded position.
		return (value == null) ? -1 : Convert.ToInt32(value);
	}
}
