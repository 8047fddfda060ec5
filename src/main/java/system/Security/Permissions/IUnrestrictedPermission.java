/*
 * Implementers in this document answer by forwarding to their IsUnrestricted method.
 */
package system.Security.Permissions;

public interface IUnrestrictedPermission 
{

	static final String AN_iNET = "mscorlib";

	abstract boolean IsUnrestricted_IUnrestrictedPermission();
}
