/*
 * Models a permission as a list of role entries, each holding a user name, a role name and an
 * authenticated flag, where a null name or role means any. Demand checks the current thread's
 * principal against the entries and passes if any one entry matches. IsSubsetOf, Union and
 * IsUnrestricted compare or merge these lists, and ToXml and FromXml turn them into and out of a
 * SecurityElement with one child per entry. The methods with interface suffixes, such as
 * Demand_IPermission, only forward to the plain-named ones.
 */
package system.Security.Permissions;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Collections.IEnumerator;
import system.Collections.arrayList;
import system.Objectpeer;
import system.Security.IPermission;
import system.Security.ISecurityEncodable;
import system.Security.Principal.IIdentity;
import system.Security.Principal.IPrincipal;
import system.Security.SecurityElement;
import system.Security.Util.INetConfig;
import system.Security.securityException;
import system.Threading.thread;
import system.Type;

public final  class PrincipalPermission extends Objectpeer 
         implements IPermission, ISecurityEncodable,
                    IUnrestrictedPermission
{
	public static final String AN_iNET = "mscorlib";
    /**
     * Entries are alternatives: any one satisfied entry is enough. The array stays null after the
     * no-argument constructor until FromXml fills it.
     */
    public  RoleMetaData[] roles;

    public PrincipalPermission() {}

    /**
     * Builds a single-entry list. A null name or role leaves that part unchecked by Demand.
     */
    public PrincipalPermission(String name, String role, boolean isAuthenticated)
    {
    	roles = new RoleMetaData[1];
    	roles[0] = new RoleMetaData();
        roles[0]._isAuthenticated = isAuthenticated;
        roles[0]._userName = name;
        roles[0]._roleName = role;
    }
    
    public PrincipalPermission(String name, String role)
    {
    	// The two-argument form always requires an authenticated identity.
    	this(name, role, true);
    }

    public PrincipalPermission(PermissionState state) 
    {
    	// None yields one unauthenticated entry with an empty name and role, which is the only
    	// shape that IsSubsetOf(null) accepts.
    	if (state.value__ == PermissionState.None.value__) 
        {
            roles = new RoleMetaData[1];
            roles[0] = new RoleMetaData();
            roles[0]._isAuthenticated = false;
            roles[0]._roleName = "";
            roles[0]._userName = "";
        }
        else if (state.value__ == PermissionState.Unrestricted.value__) 
        {
            // Unrestricted is one authenticated entry with a null name and role, the exact shape
            // IsUnrestricted looks for.
            roles = new RoleMetaData[1];
            roles[0] = new RoleMetaData();
            roles[0]._isAuthenticated = true;
            roles[0]._roleName = null;
            roles[0]._userName = null;
        }
        else 
        {
            throw new ArgumentException("Invalid PermissionState value.");
        }
    }

    /**
     * Keeps the given array itself rather than a copy of it.
     */
    private PrincipalPermission(RoleMetaData[] value)
    { 
    	roles = value;
    }

    public IPermission Copy()
    {
        // The new object shares this object's roles array and entries, so a change to an entry
        // through one is seen by the other.
        return new PrincipalPermission(roles);
    }

    public IPermission Copy_IPermission()
    {
        return Copy();
    }

    public void Demand()
    {
    	IPrincipal principal = thread.get_CurrentPrincipal();
        // A missing principal fails before the entries are looked at, even when roles is null.
        if (principal == null)
        {
             throw new SecurityException("PrincipalPermission");
        }
        // No entries, as after the no-argument constructor without FromXml, means nothing is
        // required.
        if (this.roles == null) 
        {
             return;
        }

        int count = this.roles.length;
        boolean matched = false;
        
        for (int i = 0; i < count; i++)
        {
            // An entry that does not need authentication is met by any principal, so the search
            // stops here.
            if (!this.roles[i]._isAuthenticated) 
            {
                matched = true;
                break;
            }
            // The identity is fetched for each entry. An unauthenticated identity can only satisfy
            // unauthenticated entries, and those were already handled above.
            IIdentity identity = principal.get_Identity_IPrincipal();
            if (!identity.get_IsAuthenticated_IIdentity()) 
            {
                continue;
            }
            // A null role or name acts as a wildcard. For example, entry (null, "Admin", true)
            // passes for any authenticated user in role Admin.
            if ((this.roles[i]._roleName != null) && !principal.IsInRole_IPrincipal(this.roles[i]._roleName))
            {
                continue;
            }
            if ((this.roles[i]._userName != null) && !this.roles[i]._userName.equals(identity.get_Name_IIdentity()))
            {
                continue;
            }
            matched = true;
            break;
        }
        // Matched is still false only when every entry was skipped, which includes an empty roles
        // array.
        if (!matched)
        {
            throw new securityException("Request for principal permission failed.");
        }
    }

    public void Demand_IPermission()
    {
        Demand();
    }

    public void FromXml(SecurityElement elem)
    {
        if (elem == null)
        {
            throw new ArgumentNullException("elem");
        }
        int cursor = 0;
        arrayList arrLst = elem.get_Children();
        IEnumerator ienum = arrLst.GetEnumerator();
        // Replaces any previous entries. The array is sized from the child count and filled in
        // child order, one RoleMetaData per child.
        this.roles = new RoleMetaData[arrLst.get_Count()];
        while (ienum.MoveNext_IEnumerator())
        {
            RoleMetaData tmp = new RoleMetaData();
            tmp.FromXml((SecurityElement)(ienum.get_Current_IEnumerator()));
            this.roles[cursor++] = tmp;
        }
    }

    public void FromXml_ISecurityEncodable(SecurityElement elem) 
    {
        FromXml(elem);
    }

    public IPermission Intersect(IPermission target)
    {
        return null;
    }

    public IPermission Intersect_IPermission(IPermission target)
    {
        return Intersect(target);
    }

    public boolean IsSubsetOf(IPermission target) 
    {
        // With no target, the permission is a subset only if every entry has the None shape.
        if (target == null)
        {
            int size = roles.length;
            for (int i = 0; i < size; i++) 
            {
                // The test is false only for an entry with name "", role "" and isAuthenticated
                // false. Any other entry, including one with a null name, makes the result false.
                if (((this.roles[i]._userName == null) || 
                     (!"".equals(roles[i]._userName) || 
                      ((this.roles[i]._roleName == null) || 
                       !"".equals(this.roles[i]._roleName)))) || 
                        this.roles[i]._isAuthenticated)
                {
                    return false;
                }
            }
            return true;
        }
        PrincipalPermission targetPerm = (PrincipalPermission) target;
        // An unrestricted target contains everything. An unrestricted this can then only fit
        // inside an unrestricted target, and that case was already handled.
        if (targetPerm.IsUnrestricted())
        {
            return true;
        }
        if (IsUnrestricted()) 
        {
            return false;
        }
        int thisSize = roles.length;
        int targSize = targetPerm.roles.length;
        boolean matched = false;
        
        // Each of this permission's entries must be covered by at least one target entry.
        for (int i = 0; i < thisSize; i++)
        {
            matched = false;
            for (int j = 0; j < targSize; j++)
            {
                RoleMetaData[] tmp = targetPerm.roles;
                // An entry is covered when the target entry has the same authenticated flag and
                // its name and role are each null or equal to this entry's. For example, ("ann",
                // "Admin", true) is covered by (null, "Admin", true) but not by ("ann", null,
                // false).
                if ((tmp[j]._isAuthenticated == roles[i]._isAuthenticated) && ((tmp[j]._userName == null) || ((roles[i]._userName != null) && (roles[i]._userName.equals(tmp[j]._userName)))) && ((tmp[j]._roleName == null) || ((roles[i]._roleName != null) && roles[i]._roleName.equals(tmp[j]._roleName)))) 
                {
                    matched = true;
                    break;
                }
            }
            if (!matched)
            {
                return false;
            }
        }
        return true;
    }

    public boolean IsSubsetOf_IPermission(IPermission target)
    {
        return IsSubsetOf(target);
    }

    /**
     * Unrestricted only if every entry is authenticated with a null name and role.
     * PermissionState.None and a (name, role, true) entry therefore give false.
     */
    public boolean IsUnrestricted() 
    {
        int size = roles.length;
        for (int i = 0; i < size; i++) 
        {
            if (!this.roles[i]._isAuthenticated || (roles[i]._roleName != null) || (roles[i]._userName != null))
            {
                return false;
            }
        }
        return true;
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
        SecurityElement parent = new SecurityElement("Permission");
        // The class attribute text is assembled from the version, culture and public key token
        // that INetConfig supplies.
        String classInfo = String.valueOf(new StringBuffer("System.Security.Permissions.PrincipalPermission,mscorlib,Version=").append(INetConfig.getVerisonFromPolicy()).append(",Culture=").append(INetConfig.getCulture()).append(",PublicKeyToken=").append(INetConfig.getPublicKeyToken()));
        parent.AddAttribute("class", classInfo);
        parent.AddAttribute("version", "1");
        int size = roles.length;
        // Adds one child per entry, in array order, which FromXml reads back in the same order.
        for (int i = 0; i < size; i++)
        {
            parent.AddChild(roles[i].ToXml());
        }
        return parent;
    }

    public SecurityElement ToXml_ISecurityEncodable()
    {
        return ToXml();
    }

    public IPermission Union(IPermission other) 
    {
        if (other == null)
        {
            return Copy();
        }
        if (!verifyType(other))
        {
            throw new ArgumentException("Wrong type IPermission.");
        }
        PrincipalPermission prinPerm = (PrincipalPermission) other;
        // If either side is unrestricted, the result is a fresh unrestricted permission instead of
        // a concatenated list.
        if (IsUnrestricted() || prinPerm.IsUnrestricted()) 
        {
            return new PrincipalPermission(PermissionState.Unrestricted);
        }
        int a = roles.length;
        int b = prinPerm.roles.length;
        // Concatenates both lists without removing duplicates, so 1 + 2 entries give 3. The entry
        // objects themselves are shared with both inputs.
        RoleMetaData[] unionRole = new RoleMetaData[a + b];
        for (int i = 0; i < a; i++) 
        {
            unionRole[i] = roles[i];
        }
        for (int j = 0; j < b; j++) 
        {
            unionRole[a + j] = prinPerm.roles[j];
        }
        return new PrincipalPermission(unionRole);
    }

    public IPermission Union_IPermission(IPermission other)
    {
        return Union(other);
    }

    private boolean verifyType(IPermission perm)
    {
        // Requires the exact runtime class; since the class is final, no subclass exists to
        // consider.
        if (perm != null && Type.GetType(perm.getClass())==GetType())
        {
            return true;
        }
        return false;
    }
}
