/*
 * Keeps the ordered tables of one DataSet in an arrayList and enforces who may join or leave it.
 * Add rejects null tables, tables owned by another DataSet and exact-name clashes, names unnamed
 * tables through AssignName, and binds the table to the DataSet before appending it. Remove runs
 * the CanRemove check, then takes the table out of the list, notifies the DataSet and unbinds it,
 * in that order. Lookup by name prefers an exact match over a case-insensitive one. While the
 * DataSet's fInitInProgress flag is set, AddRange only stores its array until FinishInitCollection
 * replays it.
 */
package system.Data;

import system.Collections.arrayList;

/**
 * The tables of a DataSet.
 */
public class DataTableCollection extends InternalDataCollectionBase
{
	public static final String AN_iNET = "system.data";

	public DataSet dataSet;
	public arrayList list = new arrayList();
	/**
	 * Holds the array passed to AddRange while initialization is in progress; a second call during
	 * that time replaces the array instead of appending to it.
	 */
	public DataTable[] delayedAddRangeTables;
	/**
	 * Next numeric suffix AssignName tries; it only increases, so AssignName never hands out a
	 * name it produced before, even after that table is removed.
	 */
	private int defaultNameIndex = 1;

	public DataTableCollection(DataSet dataSet)
	{
		this.dataSet = dataSet;
	}

	public arrayList get_List()
	{
		return list;
	}

	public DataTable get_Item(int index)
	{
		if (index < 0 || index >= list.get_Count())
			throw ExceptionBuilder.TableOutOfRange(index);
		return (DataTable) list.get_Item(index);
	}

	/**
	 * An exact name wins; otherwise a name that differs only in case; else null.
	 */
	public DataTable get_Item(String name)
	{
		int i = IndexOf(name);
		return (i < 0) ? null : (DataTable) list.get_Item(i);
	}

	public int IndexOf(String name)
	{
		if (name == null)
			return -1;
		// Remembers the first case-insensitive hit in case no exact match follows; e.g. with
		// tables "ORDERS" and "Orders", "Orders" returns 1 and "orders" returns 0.
		int caseless = -1;
		for (int i = 0; i < list.get_Count(); i++)
		{
			String other = ((DataTable) list.get_Item(i)).get_TableName();
			if (other.equals(name))
				return i;
			if (caseless == -1 && other.equalsIgnoreCase(name))
				caseless = i;
		}
		return caseless;
	}

	public int IndexOf(DataTable table)
	{
		for (int i = 0; i < list.get_Count(); i++)
			if (list.get_Item(i) == table)
				return i;
		return -1;
	}

	public boolean Contains(String name)
	{
		return IndexOf(name) >= 0;
	}

	public void Add(DataTable table)
	{
		if (table == null)
			throw ExceptionBuilder.ArgumentNull("table");
		// Adding the same instance to this DataSet a second time is reported as a duplicate name
		// rather than as a separate error.
		if (table.get_DataSet() == dataSet && IndexOf(table) >= 0)
			throw ExceptionBuilder.DuplicateTableName(table.get_TableName());
		if (table.get_DataSet() != null && table.get_DataSet() != dataSet)
			throw ExceptionBuilder.TableAlreadyInOtherDataSet();
		// An empty name is replaced by a generated one, written straight into the tableName field.
		if (table.get_TableName().length() == 0)
			table.tableName = AssignName();
		else
		{
			int i = IndexOf(table.get_TableName());
			// IndexOf may return a match that differs only in case, so the name is compared again
			// here; "orders" may be added beside "Orders", but a second "Orders" is rejected.
			if (i >= 0 && ((DataTable) list.get_Item(i)).get_TableName().equals(table.get_TableName()))
				throw ExceptionBuilder.DuplicateTableName(table.get_TableName());
		}
		// The table is bound to this DataSet before it appears in the list.
		table.SetDataSet(dataSet);
		list.Add(table);
	}

	public DataTable Add(String name)
	{
		DataTable table = new DataTable(name);
		Add(table);
		return table;
	}

	public DataTable Add()
	{
		DataTable table = new DataTable();
		Add(table);
		return table;
	}

	public void AddRange(DataTable[] tables)
	{
		// During initialization the array is parked unchecked, even when it is null, and nothing
		// is added until FinishInitCollection.
		if (dataSet.fInitInProgress)
		{
			delayedAddRangeTables = tables;
			return;
		}
		if (tables == null)
			return;
		for (int i = 0; i < tables.length; i++)
			if (tables[i] != null)
				Add(tables[i]);
	}

	public void FinishInitCollection()
	{
		if (delayedAddRangeTables != null)
		{
			DataTable[] tables = delayedAddRangeTables;
			// The field is cleared before the replay; if fInitInProgress is still set, AddRange
			// parks the same array again instead of adding it.
			delayedAddRangeTables = null;
			AddRange(tables);
		}
	}

	public String AssignName()
	{
		// Example: with "Table1" and "Table2" present and the index at 1, it tries Table1 and
		// Table2, returns "Table3" and leaves the index at 4. Contains also matches by case only,
		// so an existing "table1" blocks "Table1" too.
		String name = "Table" + defaultNameIndex++;
		while (Contains(name))
			name = "Table" + defaultNameIndex++;
		return name;
	}

	/**
	 * A table that takes part in a relation stays.
	 */
	public boolean CanRemove(DataTable table)
	{
		// Also false for null and for a table owned by another DataSet; Remove throws
		// TableInRelation whenever this returns false.
		return table != null && table.get_DataSet() == dataSet
				&& table.get_ParentRelations().get_Count() == 0 && table.get_ChildRelations().get_Count() == 0;
	}

	public void Remove(DataTable table)
	{
		if (!CanRemove(table))
			throw ExceptionBuilder.TableInRelation();
		list.Remove(table);
		// The DataSet is notified after the table has left the list but while the table still
		// points to it; it is unbound only afterwards.
		dataSet.OnRemoveTable(table);
		table.SetDataSet(null);
	}

	public void Remove(String name)
	{
		// The lookup may match a table whose name differs only in case. A null name finds nothing
		// and ends in TableNotInTheDataSet(null).
		DataTable table = get_Item(name);
		if (table == null)
			throw ExceptionBuilder.TableNotInTheDataSet(name);
		Remove(table);
	}

	public void Clear()
	{
		// Unlike Remove, Clear checks no relations and does not call OnRemoveTable; it only
		// unbinds each table and empties the list.
		for (int i = 0; i < list.get_Count(); i++)
			((DataTable) list.get_Item(i)).SetDataSet(null);
		list.Clear();
	}
}
