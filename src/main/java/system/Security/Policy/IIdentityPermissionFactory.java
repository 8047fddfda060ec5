/*
 * A contract for objects that build an IPermission from an Evidence object; implementations may
 * return null instead of a permission.
 */
package system.Security.Policy;

import system.Security.IPermission;

/**
 * Creates an {@link IPermission} based on the specified {@link Evidence} object.
 */
public interface IIdentityPermissionFactory {
    public final static String AN_iNET = "mscorlib";
     
    /**
     * 
     * @param evidence An evidence of an assembly seeking permission.
     * @return an {@code IPermission} created based on the specified
     * {@code Evidence} object or a null reference.
     */
    IPermission CreateIdentityPermission_IIdentityPermissionFactory(Evidence evidence);
}
