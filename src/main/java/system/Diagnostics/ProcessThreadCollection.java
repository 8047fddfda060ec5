/*
 * Read-only typed collection of ProcessThread built on ReadOnlyCollectionBase. It also declares
 * public Add, Insert and Remove members typed to ProcessThread, alongside an indexer, IndexOf,
 * Contains and CopyTo.
 */
package system.Diagnostics;

import system.Collections.ReadOnlyCollectionBase;

public class ProcessThreadCollection extends ReadOnlyCollectionBase
{
	public static final String AN_iNET = "system";
	public ProcessThreadCollection(ProcessThread[] processThreads)
	{
	}
	public ProcessThreadCollection()
	{
		
	}

	public ProcessThread get_Item(int index)
	{
		return null;
	}
	public int Add(ProcessThread thread)
	{
		return 0;
	}
	public void Insert(int index, ProcessThread thread)
	{
	}
	public int IndexOf(ProcessThread thread)
	{
		return 0;
	}
	public boolean Contains(ProcessThread thread)
	{
		return true;
	}
	public void Remove(ProcessThread thread)
	{
	}

	public void CopyTo(ProcessThread[] array, int index)
	{
	}

}
