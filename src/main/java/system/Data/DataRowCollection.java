/*
 * Keeps a table's rows in a list. Adding goes through the table's AddRow, which checks constraints
 * and then calls ArrayAdd; ArrayAdd and ArrayRemove only change the list. Find looks rows up
 * through the primary key's sort index.
 */
package system.Data;

import system.Collections.arrayList;

/**
 * The rows of a DataTable in the order they were added.
 */
public class DataRowCollection extends InternalDataCollectionBase
{
	public static final String AN_iNET = "system.data";

	public DataTable table;
	public arrayList list = new arrayList();
	public int nullInList = 0;

	public DataRowCollection(DataTable table)
	{
		this.table = table;
	}

	public arrayList get_List()
	{
		return list;
	}

	public DataRow get_Item(int index)
	{
		if (index < 0 || index >= list.get_Count())
			throw ExceptionBuilder.RowOutOfRange(index);
		return (DataRow) list.get_Item(index);
	}

	public void Add(DataRow row)
	{
		table.AddRow(row);
	}

	/**
	 * A new row from the values, in column order, added to the table.
	 */
	public DataRow Add(Object[] values)
	{
		DataRow row = table.NewRow();
		row.set_ItemArray(values);
		table.AddRow(row);
		return row;
	}

	public void ArrayAdd(DataRow row, int pos)
	{
		// Any position outside 0 to Count-1 appends. For example, with 3 rows, pos 1 inserts
		// before the second row, while pos 3 or the -1 from AddRow appends.
		if (pos < 0 || pos >= list.get_Count())
			list.Add(row);
		else
			list.Insert(pos, row);
	}

	public void ArrayRemove(DataRow row)
	{
		list.Remove(row);
	}

	public DataRow Find(Object key)
	{
		return Find(new Object[] {key});
	}

	/**
	 * The row whose primary key holds the values, or null.
	 */
	public DataRow Find(Object[] keys)
	{
		// Throws when the table has no primary key, rather than scanning the rows.
		if (table.primaryKey == null)
			throw ExceptionBuilder.TableMissingPrimaryKey();
		Index index = table.primaryKey.get_Key().GetSortIndex();
		Range range = index.FindRecords(keys);
		// The first record of the matching range gives the row; an empty range gives null.
		return range.get_IsNull() ? null : index.GetRow(range.get_Min());
	}
}
