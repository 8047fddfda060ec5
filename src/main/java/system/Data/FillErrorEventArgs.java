package system.Data;

import system.EventArgs;
import system.exception;

public class FillErrorEventArgs extends EventArgs
{
	public static final String AN_iNET = "system.data";

	private boolean _continue;
	private DataTable dataTable;
	private exception errors;
	private Object[] values;

	public FillErrorEventArgs(DataTable dataTable, Object[] values)
	{
		this.dataTable = dataTable;
		this.values = values;
	}

	public boolean get_Continue()
	{
		return _continue;
	}

	public void set_Continue(boolean value)
	{
		_continue = value;
	}

	public DataTable get_DataTable()
	{
		return dataTable;
	}

	public exception get_Errors()
	{
		return errors;
	}

	public void set_Errors(exception value)
	{
		errors = value;
	}

	public Object[] get_Values()
	{
		return values;
	}
}
