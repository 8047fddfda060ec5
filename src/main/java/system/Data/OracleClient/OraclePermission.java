/*
 * Holds the state of a code-access permission for the Oracle client: an unrestricted flag, an
 * allow-blank-password flag and a _keyvalues list. The constructors set this state from a
 * PermissionState, from an OraclePermissionAttribute, or through CopyFrom from another permission,
 * and Copy builds a new instance the same way. Clear sets _keyvalues to null while holding a
 * Monitor lock on the instance. IsEmpty is true only for a restricted permission that disallows
 * blank passwords and has no _keyvalues. The java.security.Permission overrides use identity
 * equality, a constant hash of 0, and implies always false.
 */
package system.Data.OracleClient;

import java.security.Permission;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Collections.arrayList;
import system.Objectpeer;
import system.Security.CodeAccessPermission;
import system.Security.IPermission;
import system.Security.Permissions.IUnrestrictedPermission;
import system.Security.Permissions.PermissionState;
import system.Security.SecurityElement;
import system.Threading.Monitor;
import system.exception;

public class OraclePermission extends CodeAccessPermission
    implements IUnrestrictedPermission {
    //--------------------------------------------------------------------
    // OraclePermission constructors
    //--------------------------------------------------------------------

    /**
     * <remarks>
     * Creates either an unrestricted or no access
     * <see cref='OraclePermission'/> based on state.
     * </remarks>
     */
    public OraclePermission(PermissionState state) {
        // Only Unrestricted and None are accepted, giving an unrestricted and a restricted
        // permission. Any other value throws.
        if (state.value__ == PermissionState.Unrestricted.value__) {
            _isUnrestricted = true;
        } else if (state.value__ == PermissionState.None.value__) {
            _isUnrestricted = false;
        } else {
            throw new ArgumentException("state");
        }
    }

    /**
     * <remarks>
     * Creates a permission initialized from the given permission.
     * </remarks>
     */
    public OraclePermission(OraclePermission permission) {
        // A null source throws ArgumentNullException before CopyFrom is called.
        if (permission == null)
            throw new ArgumentNullException("permissionAttribute");

        this.CopyFrom(permission);
    }
    
    /**
     * Creates a permission from the settings of the given attribute.
     */
    public OraclePermission(OraclePermissionAttribute permissionAttribute) {
        if (permissionAttribute == null)
            throw new ArgumentNullException("permissionAttribute");

        _isUnrestricted = permissionAttribute.get_Unrestricted();
        if (_isUnrestricted) {
            // When the attribute is unrestricted, the blank-password setting is not read and
            // _allowBlankPassword keeps its default of false.
            return;
        }
        _allowBlankPassword = permissionAttribute.get_AllowBlankPassword();
    }

    //--------------------------------------------------------------------
    // OraclePermission properties
    //--------------------------------------------------------------------

    /**
     * <remarks>
     * Returns true if blank passwords are allowed.
     * </remarks>
     */
    public boolean get_AllowBlankPassword() {
        
        return _allowBlankPassword;
    }
    public void set_AllowBlankPassword(boolean value) {
        
       _allowBlankPassword=value;
    }
    //--------------------------------------------------------------------
    // OraclePermission public methods
    //--------------------------------------------------------------------

    public void Clear() {
	OraclePermission permission = null;

	    try {
            permission = this;
		    // The inner finally releases the monitor even if the body throws. The outer catch
		    // passes any exception through exception.GetException and rethrows the result as the
		    // library's exception type.
		    Monitor.Enter(permission);
			try {
    			_keyvalues = null;

       		} finally {
                Monitor.Exit(permission);
            }

        } catch(Exception ex) {
			 Exception converted = exception.GetException(ex);
			throw (exception)converted;
		}
    }


    /**
     * <remarks>
     * Creates and returns a new permission from the current permission.
     * </remarks>
     */

    public IPermission Copy() {
		return new OraclePermission(this);
    }

    public void CopyFrom(OraclePermission permission) {
    
    }

    public IPermission Intersect(IPermission target) {

        OraclePermission orclPermission = null;
        return orclPermission;
    }

    public boolean IsEmpty() {
		boolean value = false; 
		boolean ret = false;               
        // An unrestricted permission, or one that allows blank passwords, is never empty. For
        // example, a new permission built with PermissionState.None has _keyvalues null and so
        // reports true, as it does again after Clear.
        if (!IsUnrestricted() && !get_AllowBlankPassword()) {
			value = (null == _keyvalues);
        } else {
			value = false;
        }
		ret = value;
        return ret;
    }

    public boolean IsSubsetOf(IPermission target) {
       boolean result = false;
       
        return result;
    }

    public boolean IsUnrestricted() {
        return _isUnrestricted;
    }
	public boolean IsUnrestricted_IUnrestrictedPermission() {
		return IsUnrestricted();
	}

    public IPermission Union(IPermission target)  {
        
        OraclePermission orclPermission = null;
        return orclPermission;
    }

    public SecurityElement ToXml() {
        
        SecurityElement el = null; 	       
        return el;
    }

    public void FromXml(SecurityElement securityElement) {
    
    }
    public boolean _isUnrestricted;
    public boolean _allowBlankPassword;
    public arrayList _keyvalues;
    public final static String AN_iNET = "system.data.oracleclient";
    
    /**
     * Static holders named after XML tokens for this permission; each one is initialised to null.
     */
    public static class XmlStr extends Objectpeer{
    public final static String AN_iNET = "system.data.oracleclient";  
    public static String _class = null;
    public static String _IPermission = null;
    public static String _Permission = null;
    public static String _Unrestricted = null;
    public static String _AllowBlankPassword = null;
    public static String _true = null;
    public static String _Version = null;
    public static String _VersionNumber = null;
    public static String _add = null;
    public static String _ConnectionString = null;
    public static String _KeyRestrictions = null;
    public static String _KeyRestrictionBehavior = null;
}
    /**
     * Leaves both flags at their default of false and _keyvalues null.
     */
    public OraclePermission() {
        super();
    }
    
    public String getActions() {
        return null;
    }

    /**
     * The constant hash stays consistent with the identity equals below, since equal objects
     * always share the hash 0.
     */
    public final int hashCode() {
        return 0;
    }

    public final boolean equals(Object obj) {
        return this == obj;
    }

    public final boolean implies(Permission perm) {
        return false;
    }
}
