/*
 * Holds the view settings of one table together with its manager and table; both fields start null
 * and are filled only through the two setters.
 */
package system.Data;

import system.Objectpeer;

/**
 * The view settings of one table, bound to its DataViewManager and table.
 */
public class DataViewSetting extends Objectpeer
{
	public static final String AN_iNET = "system.data";

	private DataViewManager dataViewManager;
	private DataTable table;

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
}
