/*
 * Attribute counterpart of SqlClientPermission: its constructors pass straight to
 * DBDataPermissionAttribute, and CreatePermission returns null.
 */
package system.Data.SqlClient;

import system.Data.Common.DBDataPermissionAttribute;
import system.Security.IPermission;
import system.Security.Permissions.SecurityAction;

public final class SqlClientPermissionAttribute extends DBDataPermissionAttribute
{
	public final static String AN_iNET="system.data";

	public SqlClientPermissionAttribute() 
	{
		super();
	}

	public SqlClientPermissionAttribute(SecurityAction action) 
	{
		super(action);
	}

	public IPermission CreatePermission()
	{
		return null;
	}
	
}
