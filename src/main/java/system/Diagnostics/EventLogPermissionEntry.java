/*
 * Pairs an access level with a machine name and converts to and from ResourcePermissionBaseEntry.
 * The base entry holds the access as an int and the machine as the single element of its path
 * array, so Audit on "." becomes access 10 with path { "." }.
 */
package system.Diagnostics;

import system.ArgumentException;
import system.ComponentModel.SyntaxCheck;
import system.Objectpeer;
import system.Security.Permissions.ResourcePermissionBaseEntry;

public class EventLogPermissionEntry extends Objectpeer
{
	public static final String AN_iNET = "system";
	public String machineName;
	public EventLogPermissionAccess permissionAccess;

	public EventLogPermissionEntry() {
		this.permissionAccess = new EventLogPermissionAccess();
	}

	/**
	 * An invalid machine name throws ArgumentException before any field is set.
	 */
	public EventLogPermissionEntry(EventLogPermissionAccess permissionAccess, String machineName) {
		if (!SyntaxCheck.CheckMachineName(machineName)) {
			throw new ArgumentException("InvalidParameter");
		}
		this.permissionAccess = permissionAccess;
		this.machineName = machineName;
	}

	public EventLogPermissionEntry(ResourcePermissionBaseEntry baseEntry) {
		// Reads only the first path element, matching the single Machine tag set by
		// EventLogPermission.
		this.permissionAccess = new EventLogPermissionAccess(baseEntry.get_PermissionAccess());
		this.machineName = baseEntry.get_PermissionAccessPath()[0];
	}

	public String get_MachineName() {
		return this.machineName;
	}

	public EventLogPermissionAccess get_PermissionAccess() {
		return this.permissionAccess;
	}

	public ResourcePermissionBaseEntry GetBaseEntry() {
		final String paths[] = { get_MachineName() };

		ResourcePermissionBaseEntry ee = null;

		ee = new ResourcePermissionBaseEntry((int) get_PermissionAccess().value__, paths);
		return ee;
	}
}
