/*
 * Declarative form of OleDbPermission that holds a provider string. CreatePermission builds an
 * OleDbPermission starting from PermissionState.None and passes the provider through set_Provider
 * only when one was set, so it is split into the provider list.
 */
package system.Data.OleDb;

import system.Data.Common.DBDataPermissionAttribute;
import system.Security.IPermission;
import system.Security.Permissions.PermissionState;
import system.Security.Permissions.SecurityAction;

public final class OleDbPermissionAttribute extends DBDataPermissionAttribute  {
	
		
	public final static String AN_iNET = "system.data";
	public String s_provider;
	
	
	public OleDbPermissionAttribute() {
	}

	public OleDbPermissionAttribute(SecurityAction action) {
		super(action);
	}
	
	
	public String get_Provider() {
		return this.s_provider;
	}

	public void set_Provider(String provider) {
		this.s_provider = provider;
	}


	 public IPermission CreatePermission() {
		
		  OleDbPermission oledbperm = new OleDbPermission(PermissionState.None);
		  if(this.s_provider !=null) oledbperm.set_Provider(s_provider);
		  return(IPermission) oledbperm;
	}
}
