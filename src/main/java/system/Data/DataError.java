/*
 * Holds the error text of a row and a list of column errors, one entry per column, matched by
 * reference. Setting an empty or null column error removes its entry, so the list only holds
 * columns with real text. HasErrors is true when the row text or the list is non-empty.
 */
package system.Data;

import java.util.ArrayList;

import system.Objectpeer;

/**
 * The row error text of a DataRow and the error text of each of its columns that has one.
 */
public class DataError extends Objectpeer
{
	public static final String AN_iNET = "system.data";

	private String rowError = "";
	private ArrayList<ColumnError> errorList = new ArrayList<ColumnError>();

	public DataError()
	{
	}

	public DataError(String rowError)
	{
		set_Text(rowError);
	}

	public String get_Text()
	{
		return rowError;
	}

	public void set_Text(String value)
	{
		// Null is stored as "", so get_Text never returns null.
		rowError = (value == null) ? "" : value;
	}

	public boolean get_HasErrors()
	{
		return rowError.length() != 0 || errorList.size() != 0;
	}

	private int IndexOf(DataColumn column)
	{
		for (int i = 0; i < errorList.size(); i++)
			if (errorList.get(i).column == column)
				return i;
		return -1;
	}

	/**
	 * An empty or null text removes the column's error.
	 */
	public void SetColumnError(DataColumn column, String error)
	{
		int i = IndexOf(column);
		if (error == null || error.length() == 0)
		{
			if (i >= 0)
				errorList.remove(i);
			return;
		}
		if (i >= 0)
			errorList.get(i).error = error;
		else
			errorList.add(new ColumnError(column, error));
	}

	public String GetColumnError(DataColumn column)
	{
		int i = IndexOf(column);
		// A column with no error gives "".
		return (i < 0) ? "" : errorList.get(i).error;
	}

	public void Clear(DataColumn column)
	{
		SetColumnError(column, null);
	}

	public void Clear()
	{
		errorList.clear();
		rowError = "";
	}

	public DataColumn[] GetColumnsInError()
	{
		// Columns come back in the order their errors were first set.
		DataColumn[] columns = new DataColumn[errorList.size()];
		for (int i = 0; i < columns.length; i++)
			columns[i] = errorList.get(i).column;
		return columns;
	}
}
