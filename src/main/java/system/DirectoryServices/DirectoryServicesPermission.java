/*
 * Holds directory access rights as a table from path to access level and exposes them as a
 * collection of entries. The constructors register the access enum type and a single tag name,
 * "Path", then fill the table through AddPermissionAccess. get_PermissionEntries turns the table
 * into base entries by walking it with GetChildrenAccess and wraps them in a collection. That
 * collection's insert, remove, set and clear hooks call back into this class, so edits made
 * through it change the table.
 */
package system.DirectoryServices;

import system.ArgumentNullException;
import system.Collections.IDictionaryEnumerator;
import system.Collections.Specialized.CollectionsUtil;
import system.Collections.arrayList;
import system.Collections.hashtable;
import system.Int32;
import system.Security.Permissions.PermissionState;
import system.Security.Permissions.ResourcePermissionBase;
import system.Security.Permissions.ResourcePermissionBaseEntry;
import system.Type;
import system.array;
import system.math;

import utils.sysinfo;

public class DirectoryServicesPermission extends ResourcePermissionBase
{

public static final String AN_iNET="system.directoryservices";
    /**
     * Maps each path to its access value; nested tables would stand for further tag levels, but
     * with the single "Path" tag set in SetNames the table stays one level deep.
     */
    private hashtable rootTable;
      
    private DirectoryServicesPermissionEntryCollection innerCollection;

    
    public DirectoryServicesPermission()
    {
        SetNames();
        this.rootTable = CollectionsUtil.CreateCaseInsensitiveHashtable();
    }

    
     public DirectoryServicesPermission(DirectoryServicesPermissionEntry[] permissionAccessEntries)
    {
        if (permissionAccessEntries == null)
        {
            throw new ArgumentNullException("permissionAccessEntries");
        }
        
        SetNames();
        this.rootTable = CollectionsUtil.CreateCaseInsensitiveHashtable();
        for (int i = 0; i < permissionAccessEntries.length; i++) {
        	 AddPermissionAccess(permissionAccessEntries[i]);
        }
    }

    
    public DirectoryServicesPermission(PermissionState state)
    {
    	super(state);
        SetNames();
        this.rootTable = CollectionsUtil.CreateCaseInsensitiveHashtable();
    }

      public DirectoryServicesPermission(DirectoryServicesPermissionAccess permissionAccess, String path)
    {
        SetNames();
        this.rootTable = CollectionsUtil.CreateCaseInsensitiveHashtable();
        AddPermissionAccess(new DirectoryServicesPermissionEntry(permissionAccess, path));
    }

   
      /**
       * The collection is built from the table's contents on the first call and then reused; later
       * changes made through it reach the table via its hooks rather than by rebuilding the
       * collection.
       */
      public DirectoryServicesPermissionEntryCollection get_PermissionEntries()
    {
        
        if (this.innerCollection == null)
        {
            this.innerCollection = new DirectoryServicesPermissionEntryCollection(this, GetPermissionEntries());
        }
        return this.innerCollection;
    }
      
      
      protected ResourcePermissionBaseEntry[] GetPermissionEntries()
       {
             return GetChildrenAccess(rootTable, 0);
         }
      
      
      private ResourcePermissionBaseEntry[] GetChildrenAccess(Object current, int tagIndex)
    {
        IDictionaryEnumerator enumerator = ((hashtable)current).GetEnumerator();
        arrayList list = new arrayList();
        ResourcePermissionBaseEntry[] entries = null;
        ResourcePermissionBaseEntry permissionentry=null;
        for(; enumerator.MoveNext_IEnumerator(); ){
        	int i=0;
        	if(tagIndex < get_TagNames().length - 1)
        	{
        		entries = GetChildrenAccess(enumerator.get_Value_IDictionaryEnumerator(), tagIndex + 1);
        		
        		 for (i = 0; i < entries.length; i++)
                 {
                     entries[i].get_PermissionAccessPath()[tagIndex] = (String)enumerator.get_Key_IDictionaryEnumerator();
                 }
        		  list.AddRange(new array(entries));
        	}
        	else
        	{
        		permissionentry = new ResourcePermissionBaseEntry(((Int32)sysinfo.unbox("System.Int32",enumerator.get_Value_IDictionaryEnumerator())).value, new String[(int)(math.checkUInt32(get_TagNames().length) & 0xffffffffL)]);
        		permissionentry.get_PermissionAccessPath()[tagIndex] = (String)enumerator.get_Key_IDictionaryEnumerator();
                list.Add(permissionentry);
        	}
        	
        }
        return (ResourcePermissionBaseEntry[])list.ToArray(Type.GetType("System.Security.Permissions.ResourcePermissionBaseEntry,system",null)).value;
      }
    
      /**
       * Must run before the table is read, since GetChildrenAccess takes its recursion depth and
       * path array size from the tag names set here.
       */
      private void SetNames()
    {
    	Type type = Type.GetType("System.DirectoryServices.DirectoryServicesPermissionAccess,system.directoryservices",null);
        set_PermissionAccessTyp(type);
        String[] s = new String[1];
        s[0] = "Path";
        set_TagNames(s);
    }
      
      /**
       * The entry's path is the key, so the table holds one access value per path.
       */
      protected void AddPermissionAccess(DirectoryServicesPermissionEntry entry)
    {
        rootTable.Add(entry.get_Path(), entry.get_PermissionAccess());
    }
          
     protected void RemovePermissionAccess(DirectoryServicesPermissionEntry entry)
    {
        rootTable.Remove(entry.get_Path());
    }
     
    /**
     * Clears both the base class's state and the path table so the two stay consistent.
     */
    protected void Clear_DirectoryServicesPermission()
    {
        super.Clear();
        rootTable.Clear();
    }
    
}
