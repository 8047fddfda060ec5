/*
 * Holds an ordered, non-empty set of distinct columns that form a key, and gives access to the
 * table they share and to a sort index over them. Equality compares the same columns by reference
 * in the same order, so the same columns in another order make a different key.
 */
package system.Data;

import system.ValueType;

/**
 * The columns of one table that make up a key, in order.
 */
public class DataKey extends ValueType
{
	public static final String AN_iNET = "system.data";

	public DataColumn[] columns;

	public DataKey()
	{
	}

	public DataKey(DataColumn[] columns)
	{
		// A null array, an empty array, a null entry or the same column twice is refused.
		if (columns == null)
			throw ExceptionBuilder.ArgumentNull("columns");
		if (columns.length == 0)
			throw ExceptionBuilder.KeyNoColumns();
		for (int i = 0; i < columns.length; i++)
		{
			if (columns[i] == null)
				throw ExceptionBuilder.ArgumentNull("column");
			for (int j = 0; j < i; j++)
				if (columns[i] == columns[j])
					throw ExceptionBuilder.KeyDuplicateColumns(columns[i].get_ColumnName());
		}
		// The array is copied, so later changes to the caller's array do not alter the key.
		this.columns = columns.clone();
	}

	public DataColumn[] get_Columns()
	{
		return columns;
	}

	public DataTable get_Table()
	{
		// The table comes from the first column; CheckState confirms the others agree.
		return columns[0].get_Table();
	}

	/**
	 * All columns must belong to the same, non-null table.
	 */
	public void CheckState()
	{
		DataTable table = columns[0].get_Table();
		if (table == null)
			throw ExceptionBuilder.ColumnNotInAnyTable();
		for (int i = 1; i < columns.length; i++)
		{
			if (columns[i].get_Table() == null)
				throw ExceptionBuilder.ColumnNotInAnyTable();
			if (columns[i].get_Table() != table)
				throw ExceptionBuilder.KeyTableMismatch();
		}
	}

	public boolean ColumnsEqual(DataKey key)
	{
		if (key == null || key.columns == null || columns == null || key.columns.length != columns.length)
			return false;
		for (int i = 0; i < columns.length; i++)
			if (columns[i] != key.columns[i])
				return false;
		return true;
	}

	public boolean ContainsColumn(DataColumn column)
	{
		for (int i = 0; i < columns.length; i++)
			if (columns[i] == column)
				return true;
		return false;
	}

	public boolean Equals(Object value)
	{
		return (value instanceof DataKey) && ColumnsEqual((DataKey) value);
	}

	public int GetHashCode()
	{
		// Hashes only the first column. Equal keys share that column, so this agrees with Equals.
		return columns.length == 0 ? 0 : columns[0].hashCode();
	}

	public Index GetSortIndex()
	{
		return GetSortIndex(DataViewRowState.CurrentRows);
	}

	public Index GetSortIndex(DataViewRowState recordStates)
	{
		// The index comes from the table's GetIndex over these columns, for the given row states.
		return get_Table().GetIndex(columns, null, recordStates);
	}
}
