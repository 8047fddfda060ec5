/*
 * Models a code-access permission for name resolution that has only two states, restricted or
 * unrestricted, held in the unrestricted flag. Constructors set the flag from a PermissionState,
 * FromXml can raise it from an XML element, and ToXml writes it back as an Unrestricted attribute.
 * Copy, Intersect and Union build fresh instances from the operands' flags rather than sharing
 * state, while IsSubsetOf, implies and equals compare the flags directly.
 */
package system.Net;

import java.security.Permission;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Security.CodeAccessPermission;
import system.Security.IPermission;
import system.Security.Permissions.IUnrestrictedPermission;
import system.Security.Permissions.PermissionState;
import system.Security.SecurityElement;

public class DnsPermission extends CodeAccessPermission
implements IUnrestrictedPermission
{
    /**
     * This flag alone drives every comparison and set operation below; pstate is only recorded by
     * the state constructor.
     */
    public boolean unrestricted;
    public PermissionState pstate;
    public static final String AN_iNET = "system";

    public DnsPermission()
    {
        super("DnsPermission");
    }
    public DnsPermission(PermissionState state)
    {
        this();
        // A state other than None or Unrestricted leaves the flag at its default of false.
        if (state.value__ == PermissionState.None.value__)
            unrestricted = false;
        else if (state.value__ == PermissionState.Unrestricted.value__)
            unrestricted = true;
        pstate = state;
    }
    public IPermission Copy()
    {
        // pstate is unset after the default constructor and not updated by FromXml
        return new DnsPermission(unrestricted ? PermissionState.Unrestricted : PermissionState.None);
    }
    public void FromXml(SecurityElement elem)
    {
        if(elem == null)
            throw new ArgumentNullException("elem");
        String tag = elem.get_Tag();
        if(!tag.equalsIgnoreCase("IPermission") && !tag.equalsIgnoreCase("Permission"))
            throw new ArgumentException("invalid argument.");
        String unrestrictedValue = elem.Attribute("Unrestricted");
        // The flag is only ever raised here, so an element without Unrestricted="true" leaves an
        // already unrestricted instance unrestricted.
        if (unrestrictedValue != null && unrestrictedValue.equalsIgnoreCase("true"))
            unrestricted = true;
    }
    public IPermission Intersect(IPermission target)
    {
        if (target == null)
            throw new ArgumentNullException("target");
        else if (!(target instanceof DnsPermission) && target != null)
            throw new ArgumentException("invalid type.");
        boolean b = false;
        DnsPermission dnp = (DnsPermission)target;
        b = (unrestricted && dnp.unrestricted) ? true : false;
        IPermission ip = new DnsPermission(PermissionState.None);
        // Only two unrestricted operands give an unrestricted result; any other combination
        // returns null rather than a restricted instance.
        if (b)
        {
            ip = new DnsPermission(PermissionState.Unrestricted);
            return ip;
        }
        else return null;
    }
    public boolean IsSubsetOf(IPermission target)
    {
        if (!(target instanceof DnsPermission) && target != null)
            throw new ArgumentException("invalid type.");
        DnsPermission dnp = (DnsPermission)target;
        // The nested else pairs with the inner if. A null target therefore counts as empty: a
        // restricted instance is a subset of it and an unrestricted one is not.
        if (unrestricted)
            if (target != null && dnp.unrestricted)
                return true;
        else return false;
        else return true;
    }
    public boolean IsUnrestricted()
    {
        return unrestricted;
    }
    public SecurityElement ToXml()
    {
        SecurityElement se = new SecurityElement("IPermission");
        addClassAttribute("System.Net.DnsPermission", "System", se);
        // The attribute is written only when the flag is set, which matches what FromXml reads
        // back.
        if (unrestricted)
            se.AddAttribute("Unrestricted","true");
        return se;
    }
    public IPermission Union(IPermission target)
    {
        if (target == null)
            throw new ArgumentNullException("target");
        else if (!(target instanceof DnsPermission))
            throw new ArgumentException("invalid type.");
        IPermission ip = new DnsPermission(PermissionState.None);
        DnsPermission dnp = (DnsPermission)target;
        // If either operand is unrestricted, the union is unrestricted; otherwise the restricted
        // instance built above is returned.
        boolean b = (unrestricted || dnp.unrestricted) ? true : false;
        if (b)
            ip = new DnsPermission(PermissionState.Unrestricted);
        return ip;
    }
    public String ToString()
    {
        return ToXml().ToString();
    }
    public boolean IsUnrestricted_IUnrestrictedPermission()
    {
        return IsUnrestricted();
    }
    public int hashCode()
    {
        // A constant hash stays consistent with equals, which in the end compares only the flag.
        return 0;
    }
    public boolean equals(Object obj)
    {
        if (obj == null)
            return false;
        if (! (obj instanceof DnsPermission))
            return false;
		DnsPermission dnp = (DnsPermission)obj;
		if(dnp.GetType().toString() != this.GetType().toString())
      		return false;
        return unrestricted == dnp.unrestricted;
    }
    public boolean implies(Permission perm)
    {
        if (perm == null)
            throw new ArgumentNullException("perm");
        if (!(perm instanceof DnsPermission))
            throw new ArgumentException("wrong permission type.");
        DnsPermission dnsp = (DnsPermission)perm;
        // An unrestricted permission implies everything; a restricted one implies only another
        // restricted one.
        if(unrestricted)
            return true;
        else if(dnsp.unrestricted)
            return false;
        else return true;
    }
    @Override public String getActions() {
        return null;
    }
}
