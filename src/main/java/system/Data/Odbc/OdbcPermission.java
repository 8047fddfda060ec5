/*
 * Represents the code-access permission for ODBC data, built on DBDataPermission. Each constructor
 * passes its argument to the matching base constructor: a permission state, a blank-password flag,
 * another permission or an attribute. Copy builds a new instance through the copy constructor.
 * ToXml renders the permission as an IPermission security element, and ToString prints that
 * element.
 */
package system.Data.Odbc;

import system.Data.Common.DBDataPermission;
import system.Data.KeyRestrictionBehavior;
import system.Security.IPermission;
import system.Security.Permissions.PermissionState;
import system.Security.SecurityElement;

//System.Object
//	System.Security.CodeAccessPermission
//		System.Data.Common.DBDataPermission
public class OdbcPermission extends DBDataPermission// System.Data.Common.DBDataPermission
{
	public static final String AN_iNET = "system.data";
	public OdbcPermission() {
		
	}
	
	public OdbcPermission(PermissionState state) {
		super(state);
	}

	public OdbcPermission(PermissionState state, boolean allowBlankPassword) {
		super(state, allowBlankPassword);
	}

	public OdbcPermission(OdbcPermission permission) {
		super(permission);
	}

	public OdbcPermission(OdbcPermissionAttribute permissionAttribute) {
		super(permissionAttribute);
	}
	
	public void Add(String connectionString, String restrictions,
			KeyRestrictionBehavior behavior) {
		return;
	}
	
	public IPermission Copy() {
		
		return new OdbcPermission(this);
	}
	
	public boolean IsSubsetOf(IPermission target) {
		
		return false;
	}

	public IPermission Union(IPermission target) {
		
		return null;
	}
	
	public String ToString() {
		return ToXml().ToString();
	}

	/**
	 * The class attribute is added before the state attributes; a restricted permission records
	 * AllowBlankPassword as the capitalised text True or False.
	 */
	public SecurityElement ToXml() {
		
		SecurityElement se=new SecurityElement("IPermission");
		addClassAttribute("System.Data.Odbc.OdbcPermission", "System.Data", se);
		//対すべきattributeの追加
		if (IsUnrestricted()) {
			se.AddAttribute("", "true");
		} else {

			String tmp = get_AllowBlankPassword() ? "True" : "False";
			se.AddAttribute("AllowBlankPassword", tmp);
		}
		
		return se;
		
	}
}
