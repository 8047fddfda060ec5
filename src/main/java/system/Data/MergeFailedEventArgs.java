/*
 * Event data that stores the conflict description passed in and returns it unchanged.
 */
package system.Data;

import system.EventArgs;

public class MergeFailedEventArgs extends EventArgs
{
	public static final String AN_iNET = "system.data";

	private String conflict;

	public MergeFailedEventArgs(DataTable table, String conflict)
	{
		this.conflict = conflict;
	}

	public String get_Conflict()
	{
		return conflict;
	}
}
