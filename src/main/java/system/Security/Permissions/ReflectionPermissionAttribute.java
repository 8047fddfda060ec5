/*
 * Holds the settings of a declarative reflection-permission attribute: a flag mask and three
 * separate booleans. Each is read and written through an unchecked get_/set_ pair, and the
 * security action is handed to the base class.
 */
package system.Security.Permissions;

import system.Security.IPermission;

public class ReflectionPermissionAttribute extends CodeAccessSecurityAttribute
{
  	public static final String AN_iNET = "mscorlib";
    private boolean s_access;
    private boolean s_emit;
    private boolean s_typeInfo;
    /**
     * Stored independently of the three booleans, so setting one leaves the others unchanged. No
     * check against AllFlags is made here.
     */
    private ReflectionPermissionFlag s_flags;

    public ReflectionPermissionAttribute(SecurityAction action) 
    {
        super(action);
    }

    public IPermission CreatePermission()
    { 
        return null;
    }

    public ReflectionPermissionFlag get_Flags()
    { 
        return s_flags; 
    }

    public void set_Flags(ReflectionPermissionFlag value) 
    { 
        s_flags = value; 
    }

    public boolean get_MemberAccess() 
    {
        return s_access; 
    }

    public void set_MemberAccess(boolean value)
    {
        s_access = value;
    }

    public boolean get_ReflectionEmit() 
    { 
        return s_emit; 
    }

    public void set_ReflectionEmit(boolean value) 
    { 
        s_emit = value; 
    }

    public boolean get_TypeInformation() 
    { 
        return s_typeInfo; 
    }

    public void set_TypeInformation(boolean value) 
    { 
        s_typeInfo = value; 
    }
}
