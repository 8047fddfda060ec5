/*
 * Keeps the columns of one DataTable in a list whose positions equal each column's ordinal, and
 * attaches or detaches columns while keeping records, constraints and computed values consistent.
 * Adding a column names it if needed, sizes its storage and fills existing records with its
 * default. It also registers a unique constraint and binds any expression. Removal is refused
 * while a constraint, relation or computed column uses the column. Name lookups prefer an exact
 * match and fall back to a case-insensitive one, and AddRange during table initialization is held
 * back until FinishInitCollection.
 */
package system.Data;

import system.Type;
import system.Collections.arrayList;

/**
 * The columns of a DataTable in ordinal order.
 */
public class DataColumnCollection extends InternalDataCollectionBase
{
	public static final String AN_iNET = "system.data";

	public DataTable table;
	public arrayList list = new arrayList();
	/**
	 * Replaced as a whole by ResetColumnQueue after any change to the columns or expressions.
	 */
	public ColumnQueue columnQueue;
	/**
	 * Columns held back by AddRange while the table is initializing; a later call replaces the
	 * earlier array.
	 */
	public DataColumn[] delayedAddRangeColumns;
	/**
	 * Counter for generated Column names; it only grows, across all calls.
	 */
	private int defaultNameIndex = 1;

	public DataColumnCollection(DataTable table)
	{
		this.table = table;
		columnQueue = new ColumnQueue();
		columnQueue.owner = table;
	}

	public arrayList get_List()
	{
		return list;
	}

	public DataColumn get_Item(int index)
	{
		// An index out of range throws ColumnOutOfRange rather than returning null.
		if (index < 0 || index >= list.get_Count())
			throw ExceptionBuilder.ColumnOutOfRange(index);
		return (DataColumn) list.get_Item(index);
	}

	/**
	 * An exact name wins; otherwise a name that differs only in case; else null.
	 */
	public DataColumn get_Item(String name)
	{
		int i = IndexOf(name);
		return (i < 0) ? null : (DataColumn) list.get_Item(i);
	}

	public int IndexOf(String name)
	{
		if (name == null)
			return -1;
		// The first caseless hit is remembered while the loop looks on for an exact one. With
		// columns "name" and "Name", IndexOf("Name") returns 1.
		int caseless = -1;
		for (int i = 0; i < list.get_Count(); i++)
		{
			String other = ((DataColumn) list.get_Item(i)).get_ColumnName();
			if (other.equals(name))
				return i;
			if (caseless == -1 && other.equalsIgnoreCase(name))
				caseless = i;
		}
		return caseless;
	}

	public int IndexOf(DataColumn column)
	{
		// Compares by reference, not by name.
		for (int i = 0; i < list.get_Count(); i++)
			if (list.get_Item(i) == column)
				return i;
		return -1;
	}

	public boolean Contains(String name)
	{
		return IndexOf(name) >= 0;
	}

	public boolean Contains(DataColumn column)
	{
		return IndexOf(column) >= 0;
	}

	/**
	 * The column joins the table at the end: it gets a default name when it has none, its storage
	 * is sized for the table's records, and each existing record gets its default value.
	 */
	public void Add(DataColumn column)
	{
		if (column == null)
			throw ExceptionBuilder.ArgumentNull("column");
		// A column already in this collection is refused as a duplicate.
		if (column.get_Table() == table && Contains(column))
			throw ExceptionBuilder.DuplicateColumnName(column.get_ColumnName());
		// A column owned by another table must leave it first.
		if (column.get_Table() != null && column.get_Table() != table)
			throw ExceptionBuilder.ColumnAlreadyInTable(column.get_ColumnName());
		// An empty name gets a generated one. A name matching an existing column, even only by
		// case, is refused.
		if (column.get_ColumnName().length() == 0)
			column.columnName = AssignName();
		else if (IndexOf(column.get_ColumnName()) >= 0)
			throw ExceptionBuilder.DuplicateColumnName(column.get_ColumnName());
		column.SetTable(table);
		// The ordinal is the count before the append, so it equals the column's list position.
		column.SetOrdinal(list.get_Count());
		list.Add(column);
		// Sizing comes before filling so that every record index below lastFreeRecord can be
		// written.
		column.SetCapacity(table.recordManager.get_RecordCapacity());
		// Existing records get DefaultValue, not auto-increment numbers; Init is not called here.
		for (int record = 0; record < table.recordManager.lastFreeRecord; record++)
			column.get_Storage().Set(record, column.get_DefaultValue());
		if (column.get_Unique())
		{
			// The flag is cleared so that set_Unique sees a change and adds the UniqueConstraint
			// instead of returning early.
			column.unique = false;
			column.set_Unique(true);
		}
		if (column.get_Computed())
		{
			// The expression is bound now that the table is known, then evaluated for the rows
			// already present.
			column.get_DataExpression().Bind(table);
			ResetColumnQueue();
			table.EvaluateExpressions();
		}
		table.recordVersion++;
	}

	public DataColumn Add(String columnName, Type type, String expression)
	{
		DataColumn column = new DataColumn(columnName, type, expression);
		Add(column);
		return column;
	}

	public DataColumn Add(String columnName, Type type)
	{
		DataColumn column = new DataColumn(columnName, type);
		Add(column);
		return column;
	}

	public DataColumn Add(String columnName)
	{
		DataColumn column = new DataColumn(columnName);
		Add(column);
		return column;
	}

	public DataColumn Add()
	{
		DataColumn column = new DataColumn();
		Add(column);
		return column;
	}

	/**
	 * Adds a column built by a data reader; one whose name is already present is skipped.
	 */
	public void AddNewDataColumn(DataColumn column)
	{
		// A name already present, even only by case, makes the call do nothing.
		if (Contains(column.get_ColumnName()))
			return;
		// Clearing the table reference lets Add's other-table check pass.
		column.SetTable(null);
		Add(column);
	}

	public void AddRange(DataColumn[] columns)
	{
		if (table.fInitInProgress)
		{
			delayedAddRangeColumns = columns;
			return;
		}
		// A null array is ignored, and null entries are skipped.
		if (columns == null)
			return;
		for (int i = 0; i < columns.length; i++)
			if (columns[i] != null)
				Add(columns[i]);
	}

	public void FinishInitCollection()
	{
		if (delayedAddRangeColumns != null)
		{
			DataColumn[] columns = delayedAddRangeColumns;
			// The field is cleared before the replay, so a second FinishInitCollection adds
			// nothing twice. It must run after fInitInProgress is false; otherwise AddRange defers
			// the columns again.
			delayedAddRangeColumns = null;
			AddRange(columns);
		}
	}

	public String AssignName()
	{
		// If Column1 is taken and the counter is at 1, Column1 is tried, then Column2 is returned,
		// and the counter is left at 3.
		String name = "Column" + defaultNameIndex++;
		while (Contains(name))
			name = "Column" + defaultNameIndex++;
		return name;
	}

	/**
	 * A column that a constraint, relation or another column's expression uses stays.
	 */
	public boolean CanRemove(DataColumn column)
	{
		// Null, or a column of another table, cannot be removed from here.
		if (column == null || column.get_Table() != table)
			return false;
		for (int i = 0; i < table.get_Constraints().get_Count(); i++)
			if (table.get_Constraints().get_Item(i).ContainsColumn(column))
				return false;
		// A parent relation uses this table through its child key, and a child relation through
		// its parent key.
		for (int i = 0; i < table.get_ParentRelations().get_Count(); i++)
			if (table.get_ParentRelations().get_Item(i).get_ChildKey().ContainsColumn(column))
				return false;
		for (int i = 0; i < table.get_ChildRelations().get_Count(); i++)
			if (table.get_ChildRelations().get_Item(i).get_ParentKey().ContainsColumn(column))
				return false;
		for (int i = 0; i < list.get_Count(); i++)
		{
			DataColumn other = (DataColumn) list.get_Item(i);
			if (other != column && other.get_Computed() && other.get_DataExpression().DependsOn(column))
				return false;
		}
		return true;
	}

	public void Remove(DataColumn column)
	{
		if (!CanRemove(column))
			throw ExceptionBuilder.CannotRemoveColumn(column == null ? "" : column.get_ColumnName());
		list.Remove(column);
		column.SetTable(null);
		column.SetOrdinal(-1);
		// Renumbering closes the gap, so ordinals keep matching list positions.
		for (int i = 0; i < list.get_Count(); i++)
			((DataColumn) list.get_Item(i)).SetOrdinal(i);
		// The evaluation order is rebuilt without the removed column.
		ResetColumnQueue();
		table.recordVersion++;
	}

	public void Remove(String name)
	{
		// Looked up with the caseless fallback; a missing name throws ColumnNotInTheTable.
		DataColumn column = get_Item(name);
		if (column == null)
			throw ExceptionBuilder.ColumnNotInTheTable(name, table.get_TableName());
		Remove(column);
	}

	/**
	 * Rebuilds the evaluation order of the computed columns.
	 */
	public void ResetColumnQueue()
	{
		columnQueue = new ColumnQueue(table, columnQueue);
	}
}
