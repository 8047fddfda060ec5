/*
 * Declarative form of AspNetHostingPermission. It stores a level, which defaults to None when
 * built with an action and is validated in set_Level, and CreatePermission turns it into a
 * permission object.
 */
package system.Web;

import system.Security.IPermission;
import system.Security.Permissions.CodeAccessSecurityAttribute;
import system.Security.Permissions.PermissionState;
import system.Security.Permissions.SecurityAction;

public class AspNetHostingPermissionAttribute extends CodeAccessSecurityAttribute
{
    public AspNetHostingPermissionAttribute(SecurityAction action)
    {
	super(action);
	_level=AspNetHostingPermissionLevel.None;
    }
    public IPermission CreatePermission()
    {
	// The inherited Unrestricted flag wins over the stored level. When it is set, the permission
	// is built from state 1, which gives Unrestricted.
	if(!super.get_Unrestricted()) 
	{
	    return new AspNetHostingPermission(_level);
	}
	return new AspNetHostingPermission(new PermissionState(1L));
    }

    public AspNetHostingPermissionLevel get_Level()
    {
        return _level;
    }
    public void set_Level(AspNetHostingPermissionLevel level)
    {
        AspNetHostingPermission.VerifyAspNetHostingPermissionLevel(level,"Level");
        _level=level;
    }

    public AspNetHostingPermissionLevel _level=new AspNetHostingPermissionLevel();
    public static final String AN_iNET="system";
    public AspNetHostingPermissionAttribute(){}
}
