/*
 * Wraps one row for a DataView. Values are read in the version get_RowVersion picks, and the error
 * text comes from the row. Edits go to the row, unless this is the view's pending new row, in
 * which case they end through the view's FinishAddNew. Two views are equal only when they hold the
 * same row through the same view.
 */
package system.Data;

import system.Objectpeer;
import system.ComponentModel.IDataErrorInfo;
import system.ComponentModel.IEditableObject;

/**
 * One row as a view shows it: values are read in the view's version of the row.
 */
public class DataRowView extends Objectpeer implements IDataErrorInfo, IEditableObject
{
	public static final String AN_iNET = "system.data";

	private DataView dataView;
	private DataRow row;

	public DataRowView(DataView dataView, DataRow row)
	{
		this.dataView = dataView;
		this.row = row;
	}

	public DataRow get_Row()
	{
		return row;
	}

	/**
	 * A view of deleted or original rows shows the original values.
	 */
	public DataRowVersion get_RowVersion()
	{
		// Original when the row has no current record, as after a delete, or when the view's state
		// filter shares no bits with CurrentRows; otherwise Default.
		if (row.newRecord == -1 || (dataView.get_RowStateFilter().value__ & DataViewRowState.CurrentRows.value__) == 0)
			return DataRowVersion.Original;
		return DataRowVersion.Default;
	}

	public Object get_Item(int ndx)
	{
		return row.get_Item(ndx, get_RowVersion());
	}

	public Object get_Item(String property)
	{
		return row.get_Item(property, get_RowVersion());
	}

	public Object GetColumnValue(DataColumn column)
	{
		return row.get_Item(column, get_RowVersion());
	}

	public boolean get_IsNew()
	{
		// Compared by reference with the view's row from AddNew; only that row ends its edits
		// through FinishAddNew.
		return row == dataView.addNewRow;
	}

	/**
	 * A view of the child rows of this row through the relation.
	 */
	public DataView CreateChildView(DataRelation relation)
	{
		// Key values are read in this view's version, so the child view of a deleted parent uses
		// the parent's original key.
		Object[] values = row.GetKeyValues(relation.get_ParentKey(), get_RowVersion());
		return new RelatedView(relation.get_ChildColumns(), values);
	}

	public void BeginEdit()
	{
		row.BeginEdit();
	}

	public void CancelEdit()
	{
		if (get_IsNew())
			dataView.FinishAddNew(false);
		else
			row.CancelEdit();
	}

	public void EndEdit()
	{
		if (get_IsNew())
			dataView.FinishAddNew(true);
		else
			row.EndEdit();
	}

	public void BeginEdit_IEditableObject()
	{
		BeginEdit();
	}

	public void CancelEdit_IEditableObject()
	{
		CancelEdit();
	}

	public void EndEdit_IEditableObject()
	{
		EndEdit();
	}

	public String get_Error_IDataErrorInfo()
	{
		return row.get_RowError();
	}

	public String get_Item_IDataErrorInfo(String columnName)
	{
		return row.GetColumnError(columnName);
	}

	public boolean Equals(Object other)
	{
		return (other instanceof DataRowView) && ((DataRowView) other).row == row && ((DataRowView) other).dataView == dataView;
	}

	public int GetHashCode()
	{
		// Hashes only the row, which agrees with Equals because equal views share the row.
		return row.hashCode();
	}
}
