/*
 * Attribute form of the isolated storage file permission; it keeps the usage level and quota
 * accessors it inherits.
 */
package system.Security.Permissions;

import system.Security.IPermission;

public class IsolatedStorageFilePermissionAttribute extends IsolatedStoragePermissionAttribute
{
	public static final String AN_iNET = "mscorlib";

	public IsolatedStorageFilePermissionAttribute(SecurityAction action)
        {
	    super(action);
	}

	public IPermission CreatePermission()
	{
		return null;
	}
}
