package system.Security.Permissions;

import java.security.Permission;

import system.ArgumentException;
import system.Security.CodeAccessPermission;
import system.Security.SecurityElement;

public abstract class IsolatedStoragePermission extends CodeAccessPermission implements IUnrestrictedPermission 
{
	public static final String AN_iNET = "mscorlib";
	public IsolatedStorageContainment s_containment;
	public long s_quota;
	public long s_userQuota;
	public long s_machineQuota;
	public long s_permanentData;
	public long s_expirationDays;

	/**
	 * Unrestricted sets containment to UnrestrictedIsolatedStorage and every limit to
	 * Long.MAX_VALUE. None leaves all limits at 0. Any other state throws.
	 */
	public IsolatedStoragePermission(PermissionState state)
        {
		super("IsolatedStoragePermission");

		if (state.value__ == PermissionState.Unrestricted.value__) {
		    s_quota = Long.MAX_VALUE;
		    s_containment = IsolatedStorageContainment.UnrestrictedIsolatedStorage;
		    s_userQuota = Long.MAX_VALUE;
		    s_expirationDays = Long.MAX_VALUE;
		    s_permanentData = Long.MAX_VALUE;
		    s_machineQuota = Long.MAX_VALUE;
		}
		else if (state.value__ == PermissionState.None.value__) {
		    s_containment = IsolatedStorageContainment.None;
		}
		else {
		    throw new ArgumentException ("Invalid PermissionState.");
		}
        }

        public IsolatedStorageContainment get_UsageAllowed()
        {
		return s_containment;
        }

        public void set_UsageAllowed(IsolatedStorageContainment value)
        {
		s_containment = value;
        }

        /**
         * Backed by s_quota, the field that equals and implies compare. s_userQuota is a separate
         * field, read and written by FromXml and ToXml.
         */
        public long get_UserQuota()
        {
		return s_quota;
        }

        public void set_UserQuota(long value)
        {
		s_quota = value;
        }

	public void FromXml(SecurityElement esd)
	{
		// An Unrestricted attribute with any text makes the permission unrestricted and leaves
		// s_userQuota unchanged. Otherwise a missing numeric attribute becomes 0, and non-numeric
		// text throws NumberFormatException from Long.parseLong. The Allowed attribute is not
		// read, so containment keeps its current value.
		validElement(esd, this);
		// First retrieve Unrestricted information
		String unrestricuted = esd.Attribute("Unrestricted");
		if (unrestricuted != null) {
		    this.s_containment = IsolatedStorageContainment.UnrestrictedIsolatedStorage;
		    this.s_expirationDays = Long.MAX_VALUE;
		    this.s_machineQuota = Long.MAX_VALUE;
		    this.s_permanentData = Long.MAX_VALUE;
		    this.s_quota = Long.MAX_VALUE;
		}
		else {
		    // Retrieve and set user quota info
		    String userQuota = esd.Attribute("UserQuota");
		    this.s_userQuota = (userQuota != null) ? Long.parseLong(userQuota) : (long)0;

		    // Retrieve and set machine quota info
		    String machineQuota = esd.Attribute("MachineQuota");
		    this.s_machineQuota = (machineQuota != null) ? Long.parseLong(machineQuota) : (long)0;

		    // Retrieve and set expiry info
		    String expiry = esd.Attribute("Expiry");
		    this.s_expirationDays = (expiry != null) ? Long.parseLong(expiry) : (long)0;

		    // Retrieve and set permanent info
		    String permanent = esd.Attribute("Permanent");
		    this.s_permanentData = (permanent != null) ? Long.parseLong(permanent) : (long)0;
		}
	}

        public boolean IsUnrestricted()
	{
	    return s_containment.value__ == IsolatedStorageContainment.UnrestrictedIsolatedStorage.value__;
	}

	public boolean IsUnrestricted_IUnrestrictedPermission()
	{
	    return IsUnrestricted();
	}

        public String ToString()
	{
	    return ToXml().ToString();
        }

        public SecurityElement ToXml()
        {
	    SecurityElement root = new SecurityElement("IPermission");
	    CodeAccessPermission.addClassAttribute(GetType().get_FullName(), "mscorlib", root);
		
		if (this.IsUnrestricted()) {
		    root.AddAttribute("Unrestricted", "true");
	    }
	    else {
		root.AddAttribute("Allowed", this.s_containment.ToString());
		// Optional strings
		if (s_userQuota > 0) {
		    root.AddAttribute("UserQuota", String.valueOf(s_userQuota));
		}
		if (s_machineQuota > 0) {
		    root.AddAttribute("MachineQuota", String.valueOf(s_machineQuota));
		}
		if (s_expirationDays > 0) {
		    root.AddAttribute("Expiry", String.valueOf(s_expirationDays));
	        }
		if (s_permanentData > 0) {
		    root.AddAttribute("Permanent", String.valueOf(s_permanentData));
	        }
	    }
	    return root;
    }

	/**
     * Checks two IsolatedStoragePermission objects for equality.
     *
     * @param obj	  the object to test for equality with this object.
     * @return true if obj is a IsolatedStoragePermission, and has the same permissions as this IsolatedStoragePermission.
     *	      false otherwise.
     */
    public boolean equals(Object obj)
    {
		// An unrestricted argument equals only an unrestricted this. Otherwise both the
		// containment value and s_quota must match.
		if( obj == null ) return false;

		if (!(obj instanceof IsolatedStoragePermission )) return false;

		IsolatedStoragePermission isoperm = (IsolatedStoragePermission)obj;
		if (isoperm.IsUnrestricted()) {
		   return this.IsUnrestricted();
		}
		else {
		    return (isoperm.get_UsageAllowed().value__ == this.get_UsageAllowed().value__) && 
				    (isoperm.get_UserQuota() == this.get_UserQuota());
		}
    }

	/**
     * Checks if this IsolatedStoragePermission object "implies" the specified permission.
     * 
     * @param perm the Permission object to compare.
     * @return true if this IsolatedStoragePermission is unrestricted or the 
	 CodeAccessPermission represents a subset of permissions as this.
     */
    public boolean implies(Permission perm)
    {
		if( perm == null ) return false;
		
		if( !( perm instanceof IsolatedStoragePermission )) return false;
		
		IsolatedStoragePermission isoperm = (IsolatedStoragePermission)perm;
		// Apart from the unrestricted cases, implies requires the same containment value and the
		// same s_quota, so a larger quota does not imply a smaller one.
		if (this.IsUnrestricted()) return true;
		else if (isoperm.IsUnrestricted()) return false;

		IsolatedStorageContainment thiscontain = this.get_UsageAllowed();
		IsolatedStorageContainment isocontain = isoperm.get_UsageAllowed();		

		if( thiscontain.value__ == IsolatedStorageContainment.UnrestrictedIsolatedStorage.value__
		    ) return true;
		if (thiscontain.value__ == isocontain.value__) {
		    return (this.get_UserQuota() == isoperm.get_UserQuota());
	    }
	    else return false;
	}
	
	/**
     * Returns the hash code for this object.
     * This method always returns 0
     *
     * @return the hash code
     */
    public int hashCode()
    {
      // A constant hash stays consistent with equals.
      return 0;
    }

	/**
     * Returns the "canonical string representation" of the actions.
     *
     * @return the actions mask.
     */
    public String getActions()
    {
     return null;
    }
}
