package system.Data;

import system.Objectpeer;

/**
 * The default sort, filter and row states that a DataViewManager gives views of one table.
 */
public class DataViewSetting extends Objectpeer
{
	public static final String AN_iNET = "system.data";

	private DataViewManager dataViewManager;
	private DataTable table;
	private String sort = "";
	private String rowFilter = "";
	private DataViewRowState rowStateFilter = DataViewRowState.CurrentRows;
	private boolean applyDefaultSort = false;

	public DataViewSetting()
	{
	}

	public void SetDataViewManager(DataViewManager value)
	{
		dataViewManager = value;
	}

	public void SetDataTable(DataTable value)
	{
		table = value;
	}

	public DataViewManager get_DataViewManager()
	{
		return dataViewManager;
	}

	public DataTable get_Table()
	{
		return table;
	}

	public String get_Sort()
	{
		return sort;
	}

	public void set_Sort(String value)
	{
		sort = (value == null) ? "" : value;
	}

	public String get_RowFilter()
	{
		return rowFilter;
	}

	public void set_RowFilter(String value)
	{
		rowFilter = (value == null) ? "" : value;
	}

	public DataViewRowState get_RowStateFilter()
	{
		return rowStateFilter;
	}

	public void set_RowStateFilter(DataViewRowState value)
	{
		rowStateFilter = value;
	}

	public boolean get_ApplyDefaultSort()
	{
		return applyDefaultSort;
	}

	public void set_ApplyDefaultSort(boolean value)
	{
		applyDefaultSort = value;
	}
}
