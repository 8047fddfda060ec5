/*
 * Keeps a typed list of EventLogPermissionEntry objects and mirrors each change into the owning
 * EventLogPermission. The OnInsert, OnSet, OnRemove and OnClear hooks pass inserts, replacements,
 * removals and clears to the owner's AddPermissionAccess, RemovePermissionAccess and
 * Clear_EventLogPermission.
 */
package system.Diagnostics;

import system.ArgumentNullException;
import system.Collections.CollectionBase;
import system.Security.Permissions.ResourcePermissionBaseEntry;
import system.array;

public class EventLogPermissionEntryCollection extends CollectionBase
{

	public static final String AN_iNET = "system";
	public EventLogPermission owner;
	/**
	 * Each entry is wrapped in a new EventLogPermissionEntry and put straight into the inner list
	 * rather than through Add. A null entries array throws NullPointerException.
	 */
	public EventLogPermissionEntryCollection(EventLogPermission owner,ResourcePermissionBaseEntry[] entries) 
	{
		this.owner = owner;
		int i;
		for (i = 0; i < entries.length; i++)
			this.get_InnerList().Add(new EventLogPermissionEntry(entries[i]));


	}

	/**
	 * Leaves owner null, so owner must be set before any change reaches the On* hooks, because
	 * they dereference it.
	 */
	public  EventLogPermissionEntryCollection()
	{
	}

	public EventLogPermissionEntry get_Item(int index)
	{
		return (EventLogPermissionEntry)super.get_Item_IList(index);
	}

	public void set_Item(int index,EventLogPermissionEntry value)
	{
		super.set_Item_IList(index,value);
	}

	public int Add(EventLogPermissionEntry value)
	{
		return super.Add_IList(value);
	}

	public void AddRange(EventLogPermissionEntry[] value)
	{
		if (value == null)
		{
			throw new ArgumentNullException("value");
		}
		for (int i = 0; i < value.length; i++)
		{
			this.Add(value[i]);
		}
	}

	public void AddRange(EventLogPermissionEntryCollection value)
	{
		if (value == null)
		{
			throw new ArgumentNullException("value");
		}
		// The count is read once before the loop, so adding a collection to itself copies its
		// entries once: two entries become four.
		int cou = value.get_Count();
		for(int i = 0; i < cou;i++)
		{
			this.Add(value.get_Item(i));
		}
	}

	public  boolean Contains(EventLogPermissionEntry value)
	{
		return super.Contains_IList(value);
	}

	public  void CopyTo(EventLogPermissionEntry[] items,int index)
	{
		super.CopyTo_ICollection(new array(items),index);
	}

	public  int IndexOf(EventLogPermissionEntry value)
	{
		return super.IndexOf_IList(value);
	}

	public  void Insert(int index,EventLogPermissionEntry value)
	{
		super.Insert_IList(index,value);
	}

	public  void Remove(EventLogPermissionEntry value)
	{
		super.Remove_IList(value);
	}

	public  void OnClear()
	{
		this.owner.Clear_EventLogPermission();
	}

	public void OnInsert(int index,Object value)
	{
		this.owner.AddPermissionAccess((EventLogPermissionEntry)value);
	}

	public  void OnRemove(int index,Object value)
	{ 
		this.owner.RemovePermissionAccess((EventLogPermissionEntry)value); 
	}

	public  void OnSet(int index,Object oldValue,Object newValue)
	{
		// The old entry is withdrawn from the owner before the new one is added.
		this.owner.RemovePermissionAccess((EventLogPermissionEntry)oldValue);
		this.owner.AddPermissionAccess((EventLogPermissionEntry)newValue);
	}

}
