package system.Data;

import system.EventArgs;

public class MergeFailedEventArgs extends EventArgs
{
	public static final String AN_iNET = "system.data";

	private DataTable table;
	private String conflict;

	public MergeFailedEventArgs(DataTable table, String conflict)
	{
		this.table = table;
		this.conflict = conflict;
	}

	public DataTable get_Table()
	{
		return table;
	}

	public String get_Conflict()
	{
		return conflict;
	}
}
