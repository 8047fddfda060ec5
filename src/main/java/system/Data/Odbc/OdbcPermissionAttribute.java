/*
 * Declarative attribute form of the ODBC permission. CreatePermission passes the attribute itself
 * to OdbcPermission's attribute constructor, which hands it on to the DBDataPermission base.
 */
package system.Data.Odbc;

import system.Data.Common.DBDataPermissionAttribute;
import system.Security.IPermission;
import system.Security.Permissions.SecurityAction;

//System.Object
//	System.Attribute
//		System.Security.Permissions.CodeAccessSecurityAttribute
//			System.Data.Common.DBDataPermissionAttribute
public class OdbcPermissionAttribute extends DBDataPermissionAttribute// System.Data.Common.DBDataPermissionAttribute
{
	
	public static final String AN_iNET = "system.data";

	public OdbcPermissionAttribute() {
		super();
	}

	public OdbcPermissionAttribute(SecurityAction action) {
		super(action);
	}

	
	//対すべきために public OdbcPermission(OdbcPermissionAttribute attribute)を有
	public IPermission CreatePermission() {	
		return new OdbcPermission(this);
	}
}
