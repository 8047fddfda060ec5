/*
 * Read-only typed collection of ProcessModule built on ReadOnlyCollectionBase, with an indexer and
 * protected IndexOf, Contains and CopyTo members typed to ProcessModule.
 */
package system.Diagnostics;

import system.Collections.ReadOnlyCollectionBase;

public class ProcessModuleCollection extends ReadOnlyCollectionBase
{
	public static final String AN_iNET = "system";

	public ProcessModuleCollection()
	{
		super();
	}


	public ProcessModuleCollection(ProcessModule[] processModules)
	{
	}

	public ProcessModule get_Item(int index)
	{
		return null;
	}
	protected int IndexOf(ProcessModule module)
	{
		return 0;
	}
	protected boolean Contains(ProcessModule module)
	{
		return true;
	}
	protected void CopyTo(ProcessModule[] array, int index)
	{
	}

}
