/*
 * Stores a SecurityZone for a security attribute through get_Zone and set_Zone with no range
 * check; CreatePermission returns null whatever zone is stored.
 */
package system.Security.Permissions;

import system.Security.IPermission;
import system.Security.SecurityZone;

/**
 * Mirrors .NET's 'ZoneIdentityPermissionAttribute' class.
 */
public final class ZoneIdentityPermissionAttribute extends CodeAccessSecurityAttribute {

	public static final String AN_iNET = "mscorlib";

	private SecurityZone s_zone;

	public ZoneIdentityPermissionAttribute(SecurityAction action) {
		super(action);
	}

	public SecurityZone get_Zone() {
		return s_zone;
	}

	public void set_Zone(SecurityZone value) {
		s_zone = value;
	}

	@Override
	public IPermission CreatePermission() {
		return null;

	}

}
