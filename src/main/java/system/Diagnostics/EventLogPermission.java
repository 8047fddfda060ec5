/*
 * Models event log access rights on top of ResourcePermissionBase with the single tag name
 * "Machine", so each grant is keyed by a machine name. Entries reach the base class as
 * ResourcePermissionBaseEntry values built by EventLogPermissionEntry.GetBaseEntry.
 */
package system.Diagnostics;

import system.ArgumentNullException;
import system.Security.Permissions.PermissionState;
import system.Security.Permissions.ResourcePermissionBase;

public class EventLogPermission extends ResourcePermissionBase
{public static final String AN_iNET="system";
public EventLogPermissionEntryCollection innerCollection;

public EventLogPermission() {
SetNames();
}

public EventLogPermission(PermissionState state) {
super(state);
SetNames();
}

public EventLogPermission(EventLogPermissionAccess permissionAccess, String machineName) {
SetNames();
AddPermissionAccess(new EventLogPermissionEntry(permissionAccess, machineName));
}

/**
 * A null array throws ArgumentNullException before anything is set. Otherwise the tag names are
 * set first and the entries are added in array order.
 */
public EventLogPermission(EventLogPermissionEntry[] permissionAccessEntries) {
if (permissionAccessEntries == null) {
throw new ArgumentNullException("permissionAccessEntries");
}
SetNames();
for (int i = 0; i < permissionAccessEntries.length; i++) {
AddPermissionAccess(permissionAccessEntries[i]);
}
}

public EventLogPermissionEntryCollection get_PermissionEntries() {
// Built on first request from the base class's entries, then cached in innerCollection.
if (innerCollection == null) {
innerCollection = new EventLogPermissionEntryCollection(this, super.GetPermissionEntries());
}
return innerCollection;
}

public void AddPermissionAccess(EventLogPermissionEntry entry) {
super.AddPermissionAccess(entry.GetBaseEntry());
}

public void Clear_EventLogPermission() {
super.Clear();
}

public void RemovePermissionAccess(EventLogPermissionEntry entry) {
super.RemovePermissionAccess(entry.GetBaseEntry());
}

public void SetNames() {
String[] names = new String[1];
names[0] = "Machine";
super.set_TagNames(names);
}
}
