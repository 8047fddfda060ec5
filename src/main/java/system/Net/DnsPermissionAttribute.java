/*
 * Attribute form of the DNS permission. Its CreatePermission returns a new restricted
 * DnsPermission on each call, whatever action was given to the constructor.
 */
package system.Net;

import system.Security.IPermission;
import system.Security.Permissions.CodeAccessSecurityAttribute;
import system.Security.Permissions.PermissionState;
import system.Security.Permissions.SecurityAction;

public class DnsPermissionAttribute extends
        CodeAccessSecurityAttribute
{
    public static final String AN_iNET = "system";
    public DnsPermissionAttribute(){};
    public DnsPermissionAttribute(SecurityAction action){};
    @Override
    public IPermission CreatePermission()
    {
        return new DnsPermission(PermissionState.None);
    }
}
