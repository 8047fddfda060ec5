/*
 * Lists the permission entries of a DirectoryServicesPermission and keeps that owner's path table
 * in step with each change. The public item, add, insert and remove methods all go through the
 * base List. Its hooks OnInsert, OnSet, OnRemove and OnClear forward to the owner's
 * AddPermissionAccess, RemovePermissionAccess and Clear_DirectoryServicesPermission. Those hooks
 * need an owner, which only the protected constructor supplies.
 */
package system.DirectoryServices;

import system.ArgumentNullException;
import system.Collections.CollectionBase;
import system.InvalidOperationException;
import system.Security.Permissions.ResourcePermissionBaseEntry;
import system.array;

public class DirectoryServicesPermissionEntryCollection extends CollectionBase
  {
   
    private DirectoryServicesPermission owner;

 public static final String AN_iNET="system.directoryservices";

    public DirectoryServicesPermissionEntryCollection() 
    {
    	
    }

    /**
     * Entries go into InnerList rather than List, so the insert hook does not write them back into
     * the owner's table they were just read from.
     */
    protected DirectoryServicesPermissionEntryCollection(DirectoryServicesPermission own,ResourcePermissionBaseEntry[] entries)
    {
        owner = own;
        for( int flg = 0; flg < entries.length; flg++ ){
            get_InnerList().Add(new DirectoryServicesPermissionEntry(entries[flg]));
        }
    }
    
      public DirectoryServicesPermissionEntry get_Item(int index)
    {
 	  return (DirectoryServicesPermissionEntry)super.get_List().get_Item_IList(index);
          }
   
       public void set_Item(int index, DirectoryServicesPermissionEntry value)
    {
    	 super.get_List().set_Item_IList(index,value);
    }

     /**
      * A duplicate, as judged by the list's Contains, is refused before anything reaches the
      * owner's table.
      */
     public int Add(DirectoryServicesPermissionEntry value)
    {
     if (Contains(value))
    {
        throw new InvalidOperationException("The item provided already exists.");

    }
   
    return super.get_List().Add_IList(value);
    }

         /**
          * Entries are added one at a time through Add, so a duplicate partway through throws
          * after the earlier entries are already in both the list and the table.
          */
         public void AddRange(DirectoryServicesPermissionEntry[] value)
    {
        if (value == null)
           {
            throw new ArgumentNullException("value");
        }
           for( int index = 0; index < value.length; index++ ){
            Add(value[index]);
        }
        
      }
   
    public void AddRange(DirectoryServicesPermissionEntryCollection value)
    {
        if (value == null)
        {
            throw new ArgumentNullException("value");
        }
        int index = value.get_Count();
        // Each item goes through Add, so the same duplicate check and owner update apply as for a
        // single entry.
        for( int last = 0; last < index; last++ ){
            Add(value.get_Item(last));
        }
    }

  
    public boolean Contains(DirectoryServicesPermissionEntry value)
    {
        return super.get_List().Contains_IList(value);
    }

    public void CopyTo(DirectoryServicesPermissionEntry[] arr, int index)
    { 	
        array entries = new array(arr);
        super.get_List().CopyTo_ICollection(entries, index); 
    }
    
    public int IndexOf(DirectoryServicesPermissionEntry value)
    {
        return super.get_List().IndexOf_IList(value);
    }

    public void Insert(int index, DirectoryServicesPermissionEntry value)
    {
        super.get_List().Insert_IList(index, value);
    }

    protected void OnClear()
    {
        owner.Clear_DirectoryServicesPermission();
    }
         
       
    /**
     * Registers the entry in the owner's table before the list stores it; any failure, including a
     * wrong element type, surfaces as the "already exists" error.
     */
    protected void OnInsert(int index,Object value)
    {
    	try
        {
            DirectoryServicesPermissionEntry entry = (DirectoryServicesPermissionEntry)value;
            owner.AddPermissionAccess(entry);
        }
        catch (Exception e)
        {
            throw new InvalidOperationException("The item provided already exists.");
        }
    }

    /**
     * Drops the entry's path from the owner's table; errors are swallowed so that the list removal
     * still goes ahead.
     */
    protected void OnRemove(int index, Object value)
    {
    	try
        {
            DirectoryServicesPermissionEntry entry = (DirectoryServicesPermissionEntry)value;
            owner.RemovePermissionAccess(entry);
        }
        catch (Exception e)
        {
            // failures while removing are ignored
        }
    }

    
    /**
     * The old path is removed before the new one is added, so replacing an entry with another for
     * the same path does not collide with itself in the table.
     */
    protected void OnSet(int index,Object oldValue,Object newValue)
    {
    	  try
          {
              DirectoryServicesPermissionEntry oldEntry = (DirectoryServicesPermissionEntry)oldValue;
              owner.RemovePermissionAccess(oldEntry);
              DirectoryServicesPermissionEntry newEntry = (DirectoryServicesPermissionEntry)newValue;
              owner.AddPermissionAccess(newEntry);
          }
          catch (Exception e)
          {
              // failures while replacing are ignored
          }
    }
    
    public void Remove(DirectoryServicesPermissionEntry value)
    {
    	super.get_List().Remove_IList(value);
    
    }
       
	
 }
