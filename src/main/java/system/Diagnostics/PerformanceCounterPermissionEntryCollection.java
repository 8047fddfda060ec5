/*
 * Typed list of PerformanceCounterPermissionEntry built on CollectionBase that stays linked to an
 * owning PerformanceCounterPermission. Each typed method forwards to the matching IList or
 * ICollection member of the base class. The OnClear, OnInsert, OnRemove and OnSet hooks pass every
 * change on to the owner as clear, add or remove calls, so the owner's access list follows the
 * collection.
 */
package system.Diagnostics;

import system.ArgumentNullException;
import system.Collections.CollectionBase;
import system.Security.Permissions.ResourcePermissionBaseEntry;
import system.array;

public class PerformanceCounterPermissionEntryCollection extends CollectionBase 
{
	public static final String AN_iNET = "system";

	 /**
	  * The On* hooks dereference this field, so it must be non-null before any hook runs.
	  */
	 public PerformanceCounterPermission owner;

	    public PerformanceCounterPermissionEntryCollection(PerformanceCounterPermission owner, ResourcePermissionBaseEntry[] entries) 
	    {
	        this.owner = owner;
	        // Entries are put straight into the inner list rather than through this class's Add. A
	        // null entries array throws NullPointerException at the length check.
	        for (int i=0; i < entries.length; i++) 
	        {
	            this.get_InnerList().Add(new PerformanceCounterPermissionEntry(entries[i]));
	        }
	    }
	    /**
	     * Leaves owner null, so any hook that runs afterwards would throw NullPointerException.
	     */
	    public PerformanceCounterPermissionEntryCollection()
	    {
	    	
	    }

	    public PerformanceCounterPermissionEntry get_Item(int index) 
	    {
	        return (PerformanceCounterPermissionEntry)this.get_Item_IList(index);
	    }

	    public void set_Item(int index, PerformanceCounterPermissionEntry value) 
	    {
	        super.set_Item_IList(index, value);
	    }

	    public int Add(PerformanceCounterPermissionEntry value) 
	    {
	        return super.Add_IList(value);
	    }

	    /**
	     * Each element goes through Add one at a time. If one add throws, the elements before it
	     * stay in the collection.
	     */
	    public void AddRange(PerformanceCounterPermissionEntry[] value) 
	    {
	        if (value == null) 
	        {
	            throw new ArgumentNullException("value");
	        }
	        for (int i=0; i<value.length; i++) 
	        {
	            this.Add(value[i]);
	        }
	    }

	    public void AddRange(PerformanceCounterPermissionEntryCollection value) 
	    {
	        if (value == null) 
	        {
	            throw new ArgumentNullException("value");
	        }
	        // The count is read once before the loop. Passing this collection to itself therefore
	        // copies each original entry once: for 3 entries, the loop runs 3 times and leaves 6.
	        int cou = value.get_Count();
	        for (int i=0; i<cou; i++) 
	        {
	            this.Add(value.get_Item(i));
	        }
	    }

	    public boolean Contains(PerformanceCounterPermissionEntry value) 
	    {
	        return super.Contains_IList(value);
	    }

	    public void CopyTo(PerformanceCounterPermissionEntry[] array1, int index) 
	    {
	        // The Java array is wrapped in system.array because the base CopyTo_ICollection
	        // expects that type.
	        super.CopyTo_ICollection(new array(array1), index);
	    }

	    public int IndexOf(PerformanceCounterPermissionEntry value) 
	    {
	        return super.IndexOf_IList(value);
	    }

	    public void Insert(int index, PerformanceCounterPermissionEntry value) 
	    {
	         super.Insert_IList(index, value);
	    }

	    public void Remove(PerformanceCounterPermissionEntry value) 
	    {
	         super.Remove_IList(value);
	    }

	    @Override
		public void OnClear() 
	    {
	        this.owner.Clear_PerformanceCounterPermission();
	    }

	    @Override
		public void OnInsert(int index, Object value) 
	    {
	        this.owner.AddPermissionAccess((PerformanceCounterPermissionEntry) value);
	    }

	    @Override
		public void OnRemove(int index, Object value) 
	    {
	        this.owner.RemovePermissionAccess((PerformanceCounterPermissionEntry) value);
	    }

	    @Override
		public void OnSet(int index, Object oldValue, Object newValue) 
	    {
	        // The old entry is removed from the owner before the new one is added, so replacing an
	        // entry with an equal one still leaves it granted.
	        this.owner.RemovePermissionAccess((PerformanceCounterPermissionEntry)oldValue);
	        this.owner.AddPermissionAccess((PerformanceCounterPermissionEntry)newValue);
	    }

}
