package system.Data;

import system.EventArgs;

public class DataColumnChangeEventArgs extends EventArgs
{
	public static final String AN_iNET = "system.data";

	private DataRow row;
	private DataColumn column;
	private Object proposedValue;

	public DataColumnChangeEventArgs()
	{
	}

	public DataColumnChangeEventArgs(DataRow row, DataColumn column, Object value)
	{
		Initialize(row, column, value);
	}

	public void Initialize(DataRow row, DataColumn column, Object value)
	{
		this.row = row;
		this.column = column;
		this.proposedValue = value;
	}

	public DataColumn get_Column()
	{
		return column;
	}

	public DataRow get_Row()
	{
		return row;
	}

	public Object get_ProposedValue()
	{
		return proposedValue;
	}

	public void set_ProposedValue(Object value)
	{
		proposedValue = value;
	}
}
