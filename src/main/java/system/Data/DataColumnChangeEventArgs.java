/*
 * Carries the column and the proposed new value of a column change. Initialize fills or refills an
 * instance, so the parameterless constructor leaves both null until it is called.
 */
package system.Data;

import system.EventArgs;

public class DataColumnChangeEventArgs extends EventArgs
{
	public static final String AN_iNET = "system.data";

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
		this.column = column;
		this.proposedValue = value;
	}

	public DataColumn get_Column()
	{
		return column;
	}

	public Object get_ProposedValue()
	{
		return proposedValue;
	}
}
