/*
 * Pairs one path with one access level and converts to and from ResourcePermissionBaseEntry, whose
 * path array holds the path at index 0 to match the single "Path" tag of
 * DirectoryServicesPermission.
 */
package system.DirectoryServices;

import system.ArgumentNullException;
import system.Objectpeer;
import system.Security.Permissions.ResourcePermissionBaseEntry;

public class DirectoryServicesPermissionEntry extends Objectpeer
{

public static final String AN_iNET="system.directoryservices";

    
    private String path;
    
    private DirectoryServicesPermissionAccess permissionAccess; 

   
     public DirectoryServicesPermissionEntry()
    {
    	super();
    }
    
         /**
          * Rebuilds the typed access from the base entry's integer value; only the first path
          * element is read.
          */
         protected DirectoryServicesPermissionEntry(ResourcePermissionBaseEntry baseEntry)
    {
        this.permissionAccess = new DirectoryServicesPermissionAccess((long)baseEntry.get_PermissionAccess());
        this.path = baseEntry.get_PermissionAccessPath()[0];
    }
     
      /**
       * A null path is rejected, while a null access is stored as given.
       */
      public DirectoryServicesPermissionEntry(DirectoryServicesPermissionAccess permission, String mpath)
    {
    if (mpath == null)
    {
            throw new ArgumentNullException("path", "Value cannot be null.");
    }
    this.permissionAccess = permission;
    this.path = mpath;
    }

    

     public String get_Path()
    {
        return this.path;
    }
     
     
    public DirectoryServicesPermissionAccess get_PermissionAccess()
    {
        return this.permissionAccess;
    }
    
    /**
     * The access object's numeric value becomes the base entry's int access, and the path goes
     * into a one-element array.
     */
    public ResourcePermissionBaseEntry GetBaseEntry()
    {
        String[] str = new String[1];
        str[0] = get_Path();
        return new ResourcePermissionBaseEntry((int)get_PermissionAccess().value__, str);
    }

  

 
}
