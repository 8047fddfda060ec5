/*
 * Turns declarative settings into an EventLogPermission. By default it grants Browse on the
 * machine ".", and CreatePermission builds either an unrestricted permission or one entry from the
 * machine name and access level.
 */
package system.Diagnostics;

import system.ArgumentException;
import system.ComponentModel.SyntaxCheck;
import system.Security.IPermission;
import system.Security.Permissions.CodeAccessSecurityAttribute;
import system.Security.Permissions.PermissionState;
import system.Security.Permissions.SecurityAction;

public class EventLogPermissionAttribute extends CodeAccessSecurityAttribute
{public static final String AN_iNET="system";
public String machineName;
public EventLogPermissionAccess permissionAccess;

public EventLogPermissionAttribute(SecurityAction action) {
super(action);
this.permissionAccess = new EventLogPermissionAccess();
this.machineName = ".";
this.permissionAccess = EventLogPermissionAccess.Browse;
}

public String get_MachineName() {
return this.machineName;
}

public void set_MachineName(String value) {
// A name failing SyntaxCheck.CheckMachineName throws ArgumentException and leaves the old name in
// place.
if (!SyntaxCheck.CheckMachineName(value)) {throw new ArgumentException("InvalidProperty");}
this.machineName = value;
}

public EventLogPermissionAccess get_PermissionAccess() {
return this.permissionAccess;
}

public void set_PermissionAccess(EventLogPermissionAccess value) {
this.permissionAccess = value;
}

public IPermission CreatePermission() {
// When Unrestricted is set, the machine name and access level are ignored.
if (!super.get_Unrestricted()) {
return new EventLogPermission(get_PermissionAccess(), get_MachineName());
}
return new EventLogPermission(PermissionState.Unrestricted);
}}
