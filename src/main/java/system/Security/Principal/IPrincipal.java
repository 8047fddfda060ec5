/*
 * Principal contract pairing an identity with a role-membership test by name.
 */
package system.Security.Principal;

public interface IPrincipal {
	public static final String AN_iNET = "mscorlib";  
	IIdentity get_Identity_IPrincipal();

	boolean IsInRole_IPrincipal(String role);
}
