/*
 * Holds the settings of a declarative principal-permission attribute: an authenticated flag, a
 * name and a role. Each is read and written through an unchecked get_/set_ pair, and the security
 * action is handed to the base class.
 */
package system.Security.Permissions;

import system.Security.IPermission;

public final  class PrincipalPermissionAttribute extends CodeAccessSecurityAttribute
{
  	public static final String AN_iNET = "mscorlib";
    /**
     * Defaults to false, while the two-argument PrincipalPermission constructor requires
     * authentication.
     */
    private boolean _authenticated;
    private String _role;
    private String _name;

    public PrincipalPermissionAttribute(SecurityAction action) 
    {
        super(action);
    }

    public IPermission CreatePermission()
    {
        return null;
     }

    public boolean get_Authenticated() 
    { 
        return _authenticated; 
    }

    public void set_Authenticated(boolean value) 
    { 
        _authenticated = value; 
    }

    public String get_Name()
    {
        return _name; 
    }

    public void set_Name(String value) 
    { 
        _name = value; 
    }

    public String get_Role() 
    { 
        return _role; 
    }

    public void set_Role(String value) 
    { 
        _role = value; 
    }
}
