/*
 * Pairs an identity with a list of role names and answers role membership by a case-insensitive
 * string match.
 */
package system.Security.Principal;

import system.ArgumentNullException;
import system.Objectpeer;

public class GenericPrincipal extends Objectpeer implements IPrincipal {
	public static final String AN_iNET = "mscorlib";
	
	public IIdentity _identity = null;
	public String[] _roles = null;
	
	public GenericPrincipal(){
		super();
	}
	
	public GenericPrincipal(IIdentity identity, String[] roles){
		super();
		if (identity == null)
			throw new ArgumentNullException("identity");
		_identity = identity;
		// The roles array is kept by reference, so later changes to the caller's array affect
		// IsInRole; a null array means no roles.
		_roles = roles;	
	}
	
	public IIdentity get_Identity() {
		return _identity;
	}

	public IIdentity get_Identity_IPrincipal() {
		return get_Identity();
	}

	public boolean IsInRole(String role) {
		if(_roles == null)
			return false;
		
		int len = _roles.length;
		for(int i=0; i<len; i++){
			if(_roles[i] == null)
				continue;
			// Both sides are upper-cased before comparing, so a stored "Admin" matches "ADMIN" and
			// "admin". Null entries are skipped.
			if(_roles[i].toUpperCase().equals(role.toUpperCase()))
				return true;
		}
		return false;
	}

	public boolean IsInRole_IPrincipal(String role) {
		return IsInRole(role);
	}

}
