/*
 * Shows the rows of a DataTable through an Index built from sort text, a row-state mask and a
 * DataFilter compiled from the filter text. The setters for sort and filter both go through
 * SetIndex, which always rebuilds the index. Positions below the index's record count map to
 * indexed rows, and one extra position at the end holds a row that AddNew has made but not yet
 * added to the table. AddNew, FinishAddNew and Delete keep that row in step with the table, and
 * the IList members all go through get_Item and Delete.
 */
package system.Data;

import java.util.ArrayList;

import system.ArgumentOutOfRangeException;
import system.NotSupportedException;
import system.array;
import system.ComponentModel.MarshalByValueComponent;
import system.Collections.IEnumerator;
import system.Collections.IList;
import system.Collections.arrayList;

/**
 * A sorted and filtered view of the rows of a table. Each visible row is reached through a
 * DataRowView; a row made by AddNew shows at the end until it is added.
 */
public class DataView extends MarshalByValueComponent implements IList
{
	public static final String AN_iNET = "system.data";

	public DataTable table;
	public String sort = "";
	public String rowFilter = "";
	/**
	 * Compiled form of rowFilter; null when the filter text is blank or when no table was present
	 * to compile it against.
	 */
	public DataFilter rowFilterExpression;
	public DataViewRowState recordStates = DataViewRowState.CurrentRows;
	/**
	 * Stays null until the first build and always when there is no table, in which case Count is
	 * 0.
	 */
	public Index index;
	/**
	 * A row created by AddNew that is counted by the view but is not yet in the table's rows.
	 */
	public DataRow addNewRow;
	public boolean allowNew = true;
	public boolean allowDelete = true;

	public DataView()
	{
	}

	public DataView(DataTable table)
	{
		this.table = table;
		// Forces the first build of the index over all current rows.
		UpdateIndex(true);
	}

	public DataView(DataTable table, String rowFilter, String sort, DataViewRowState recordStates)
	{
		this.table = table;
		this.sort = (sort == null) ? "" : sort;
		this.recordStates = recordStates;
		// set_RowFilter ends in SetIndex, so this constructor builds its index once, with the sort
		// and states already stored.
		set_RowFilter(rowFilter);
	}

	public DataTable get_Table()
	{
		return table;
	}

	public void set_Sort(String value)
	{
		// Keeps the current row states and compiled filter; only the sort text changes, and the
		// index is rebuilt.
		SetIndex(value, recordStates, rowFilterExpression);
	}

	public void set_RowFilter(String value)
	{
		if (value == null)
			value = "";
		// Whitespace-only text clears the filter, as does a missing table, but the text itself is
		// still stored in rowFilter.
		DataFilter filter = (value.trim().length() == 0 || table == null) ? null : new DataFilter(value, table);
		rowFilter = value;
		SetIndex(sort, recordStates, filter);
	}

	public DataViewRowState get_RowStateFilter()
	{
		return recordStates;
	}

	public IFilter GetFilter()
	{
		return rowFilterExpression;
	}

	public void SetIndex(String sort, DataViewRowState recordStates, DataFilter rowFilter)
	{
		this.sort = (sort == null) ? "" : sort;
		this.recordStates = recordStates;
		this.rowFilterExpression = rowFilter;
		UpdateIndex(true);
	}

	public void UpdateIndex()
	{
		UpdateIndex(false);
	}

	/**
	 * Builds the index from the sort text, the row states and the filter of this view.
	 */
	public void UpdateIndex(boolean force)
	{
		// Without force an existing index is kept, so UpdateIndex() only builds an index that is
		// missing.
		if (table == null || (index != null && !force))
			return;
		ArrayList<DataColumn> columns = new ArrayList<DataColumn>();
		ArrayList<Boolean> descending = new ArrayList<Boolean>();
		// ParseSortString fills the column and direction lists in parallel; the direction flags
		// are copied into a boolean array for Index.
		table.ParseSortString(sort, columns, descending);
		boolean[] desc = new boolean[descending.size()];
		for (int i = 0; i < desc.length; i++)
			desc[i] = descending.get(i).booleanValue();
		index = new Index(table, columns.toArray(new DataColumn[0]), desc, recordStates, GetFilter());
	}

	public void Reset()
	{
		if (index != null)
			index.Reset();
	}

	public int get_Count()
	{
		if (index == null)
			return 0;
		// Example: five indexed rows plus a pending AddNew row give a count of 6.
		return index.get_RecordCount() + ((addNewRow != null) ? 1 : 0);
	}

	public int get_Count_ICollection()
	{
		return get_Count();
	}

	public DataRowView get_Item(int recordIndex)
	{
		if (recordIndex < 0 || recordIndex >= get_Count())
			throw new ArgumentOutOfRangeException("recordIndex");
		// Only the last position, equal to the indexed record count, can be the pending row.
		if (addNewRow != null && recordIndex == index.get_RecordCount())
			return new DataRowView(this, addNewRow);
		return new DataRowView(this, index.GetRow(recordIndex));
	}

	public DataRow GetRow(int recordIndex)
	{
		return get_Item(recordIndex).get_Row();
	}

	/**
	 * A new detached row; it joins the table on the next AddNew or when its edit ends.
	 */
	public DataRowView AddNew()
	{
		if (!allowNew)
			throw ExceptionBuilder.AddNewNotAllowNull();
		// Any earlier pending row is added to the table first, so at most one exists; two AddNew
		// calls leave the first row in the table.
		FinishAddNew(true);
		addNewRow = table.NewRow();
		return new DataRowView(this, addNewRow);
	}

	public void FinishAddNew(boolean success)
	{
		if (addNewRow == null)
			return;
		DataRow row = addNewRow;
		// The field is cleared before the table is touched, so even if Rows.Add throws, the view
		// stops counting the row.
		addNewRow = null;
		if (success)
			table.get_Rows().Add(row);
		else
			row.CancelEdit();
	}

	public void Delete(int recordIndex)
	{
		if (!allowDelete)
			throw ExceptionBuilder.CanNotDelete();
		DataRow row = GetRow(recordIndex);
		// The pending row is cancelled instead of deleted because it is not in the table yet.
		if (row == addNewRow)
			FinishAddNew(false);
		else
			row.Delete();
	}

	public IEnumerator GetEnumerator()
	{
		// Every DataRowView is made before enumeration starts, so later changes to the view do not
		// affect an enumerator already handed out.
		arrayList views = new arrayList();
		for (int i = 0; i < get_Count(); i++)
			views.Add(get_Item(i));
		return views.GetEnumerator();
	}

	public IEnumerator GetEnumerator_IEnumerable()
	{
		return GetEnumerator();
	}

	public void CopyTo_ICollection(array ar, int index)
	{
		// Writes the views to ar at positions index through index + Count - 1.
		for (int i = 0; i < get_Count(); i++)
			ar.SetValue(get_Item(i), index + i);
	}

	public boolean get_IsSynchronized_ICollection()
	{
		return false;
	}

	public Object get_SyncRoot_ICollection()
	{
		return this;
	}

	public Object get_Item_IList(int recordIndex)
	{
		return get_Item(recordIndex);
	}

	public void set_Item_IList(int recordIndex, Object value)
	{
		throw new NotSupportedException();
	}

	public boolean get_IsReadOnly_IList()
	{
		return false;
	}

	public boolean get_IsFixedSize_IList()
	{
		return false;
	}

	public int Add_IList(Object value)
	{
		// Only null is accepted; it starts an AddNew and returns the position of the new pending
		// row, which is always the last one.
		if (value != null)
			throw new NotSupportedException();
		AddNew();
		return get_Count() - 1;
	}

	public void Clear_IList()
	{
		throw new NotSupportedException();
	}

	public boolean Contains_IList(Object value)
	{
		return IndexOf_IList(value) >= 0;
	}

	public int IndexOf_IList(Object value)
	{
		if (!(value instanceof DataRowView))
			return -1;
		DataRow row = ((DataRowView) value).get_Row();
		// Rows are compared by identity, one position at a time, so the cost grows with the view's
		// size.
		for (int i = 0; i < get_Count(); i++)
			if (GetRow(i) == row)
				return i;
		return -1;
	}

	public void Insert_IList(int recordIndex, Object value)
	{
		throw new NotSupportedException();
	}

	public void Remove_IList(Object value)
	{
		int i = IndexOf_IList(value);
		// A value that is not shown in this view is ignored.
		if (i >= 0)
			Delete(i);
	}

	public void RemoveAt_IList(int recordIndex)
	{
		Delete(recordIndex);
	}
}
