/*
 * Holds a Url for a security attribute and builds a UrlIdentityPermission from it; set_Url keeps
 * both the raw string and a parsed URLString.
 */
package system.Security.Permissions;

import system.Security.IPermission;
import system.Security.Util.URLString;

public final class UrlIdentityPermissionAttribute extends CodeAccessSecurityAttribute {

	public static final String AN_iNET = "mscorlib";

	private String innerUrl;

	private URLString s_url;

	public UrlIdentityPermissionAttribute(SecurityAction action) {
		super(action);
	}

	public String get_Url() {
		return s_url.ToString();
	}

	public void set_Url(String value) {
		innerUrl = value;
		s_url = new URLString(value);
	}

	@Override
	public IPermission CreatePermission() {
		UrlIdentityPermission up = new UrlIdentityPermission(
				PermissionState.None);
		// Without a Url, the permission stays in the None state with no Url.
		if (innerUrl != null)
			up.set_Url(innerUrl);
		return up;
	}
}
