/*
 * Declarative security attribute that carries a path and an access level and turns them into a
 * DirectoryServicesPermission when CreatePermission is called.
 */
package system.DirectoryServices;

import system.ArgumentNullException;
import system.Security.IPermission;
import system.Security.Permissions.CodeAccessSecurityAttribute;
import system.Security.Permissions.PermissionState;
import system.Security.Permissions.SecurityAction;

public class DirectoryServicesPermissionAttribute extends CodeAccessSecurityAttribute{
    
public static final String AN_iNET="system.directoryservices";

  private DirectoryServicesPermissionAccess permissionAccess;
    
   private String path;

    
    public DirectoryServicesPermissionAttribute()
    {
    	
    }

    /**
     * With an action, the attribute defaults to every path ("*") at Browse level; the no-argument
     * constructor leaves both fields null instead.
     */
    public DirectoryServicesPermissionAttribute(SecurityAction action)
        {
        super(action);
        
        this.path = "*";
        this.permissionAccess = DirectoryServicesPermissionAccess.Browse;
    }

       public String get_Path()
    {
        return this.path;
    }

      public void set_Path(String value)
    {
          if (value == null)
        {
            throw new ArgumentNullException("value");
        }
      this.path = value;
    }
        
    public DirectoryServicesPermissionAccess get_PermissionAccess()
    {
        return this.permissionAccess;
    }

    
    public void set_PermissionAccess(DirectoryServicesPermissionAccess value)
    {
        this.permissionAccess = value;
    }

     /**
      * An unrestricted attribute yields an unrestricted permission and ignores path and access;
      * otherwise the permission holds exactly one entry for the current path and access.
      */
     public IPermission CreatePermission()
    {
        if (get_Unrestricted())
        {
            return new DirectoryServicesPermission(PermissionState.Unrestricted);
        }
        return new DirectoryServicesPermission(get_PermissionAccess(), get_Path());
    }
}
