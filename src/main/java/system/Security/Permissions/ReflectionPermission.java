/*
 * Represents reflection rights as a bit mask in s_flag, where AllFlags means unrestricted and
 * NoFlags means empty. There is no separate unrestricted field, so SetUnrestricted and Reset just
 * assign one of these two values. Intersect, Union and IsSubsetOf work with AND, OR and AND-NOT on
 * the masks. ToXml writes either Unrestricted="true" or the flag text, and FromXml reads them
 * back. The java.security equals and implies overrides compare the same masks.
 */
package system.Security.Permissions;

import java.security.Permission;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Security.CodeAccessPermission;
import system.Security.IPermission;
import system.Security.SecurityElement;
import system.Type;

public final class ReflectionPermission extends CodeAccessPermission 
       implements IUnrestrictedPermission 
{
    public static final String AN_iNET = "mscorlib";	
    /**
     * Null after the no-argument constructor. IsUnrestricted and the methods built on it read
     * s_flag.value__, so another constructor, set_Flags or FromXml must run first.
     */
    public  ReflectionPermissionFlag s_flag = null;

    public ReflectionPermission()
    { 
    	super("ReflectionPermission");
    }

    public ReflectionPermission(PermissionState state)
    {
    	super("ReflectionPermission");
        if (state.value__ == PermissionState.Unrestricted.value__)
        {
            SetUnrestricted(true);
        }
        else 
        {
            // Any value other than 0 or 1 is rejected. None leaves the mask at NoFlags.
            if (state.value__ != PermissionState.None.value__)
            {
                throw new ArgumentException("Invalid PermissionState");
            }
            SetUnrestricted(false);
            Reset();
        }
    }

    /**
     * The flag must be one that verifyAccessFlag accepts.
     */
    public ReflectionPermission(ReflectionPermissionFlag flag) 
    {
    	super("ReflectionPermission");
        // Validation runs before anything is assigned. The NoFlags value that
        // SetUnrestricted(false) writes is then replaced by flag.
        verifyAccessFlag(flag);
        SetUnrestricted(false);
        s_flag = flag;
    }
   
    public ReflectionPermissionFlag get_Flags() 
    {
        return s_flag;
    }

    public void set_Flags(ReflectionPermissionFlag value)
    { 
        verifyAccessFlag(value);
        s_flag = value;
    }
 
    public IPermission Copy()
    {
        if (this.IsUnrestricted())
        {
            return new ReflectionPermission(PermissionState.Unrestricted);
        }
        return new ReflectionPermission(s_flag);
    }

    public void FromXml(SecurityElement esd) 
    {
        validElement(esd, this);
        // Unrestricted="true" gives AllFlags; otherwise the mask starts at NoFlags.
        if (verifyUnrestricted(esd))
        {
            s_flag = ReflectionPermissionFlag.AllFlags;
        }
        else 
        {
            Reset();
            SetUnrestricted(false);
        }
        String flags = esd.Attribute("Flags");
        // A Flags attribute, if present, replaces the mask from the previous step. It is parsed by
        // name through system.Enum.Parse and does not pass through verifyAccessFlag.
        if (flags != null)
        {
        	s_flag = (ReflectionPermissionFlag)system.Enum.Parse(Type.GetType("System.Security.Permissions.ReflectionPermissionFlag,mscorlib",null), flags);
        }
    }

    public IPermission Intersect(IPermission target) 
    {
        if (target == null)
        {
            return null;
        }
        if (!verifyType(target)) 
        {
            throw new ArgumentException("Wrong type.");
        }
        ReflectionPermission targetPerm = (ReflectionPermission) target;
        // unionFlag holds the AND of both masks, e.g. 0b0110 & 0b0011 = 0b0010. A zero result
        // gives null rather than an empty permission.
        long unionFlag = s_flag.value__ & targetPerm.s_flag.value__;
        if (unionFlag == ReflectionPermissionFlag.NoFlags.value__)
        {
            return null;
        }
        return new ReflectionPermission(new ReflectionPermissionFlag(unionFlag));
    }

    public boolean IsSubsetOf(IPermission target)
    {
        if (target == null) 
        {
            // With no target, only the empty mask counts as a subset.
            return (s_flag.value__ == ReflectionPermissionFlag.NoFlags.value__);
        }
        if (!verifyType(target))
        {
            throw new ArgumentException("");
        }
        ReflectionPermission targetPerm = (ReflectionPermission) target;
        if (targetPerm.IsUnrestricted()) 
        {
            return true;
        }
        if (IsUnrestricted()) 
        {
            return false;
        }
        // x ^ -1 flips every bit, so this checks that no bit of this mask lies outside the target.
        // For example, 0b0010 against 0b0110 gives 0b0010 & ...1001 = 0, which is true.
        return ((s_flag.value__ & (targetPerm.s_flag.value__ ^ -1)) == 0);
    }

    public boolean IsUnrestricted() 
    {
        // Unrestricted means exactly the full mask; a mask holding only some of its bits is not
        // unrestricted.
        return (s_flag.value__ == ReflectionPermissionFlag.AllFlags.value__);
    }

    public boolean IsUnrestricted_IUnrestrictedPermission() 
    {
        return IsUnrestricted();
    }

    public SecurityElement ToXml()
    {
    	SecurityElement root = new SecurityElement("IPermission");
    	addClassAttribute("System.Security.Permissions.ReflectionPermission", "mscorlib", root);
        if (IsUnrestricted())
        {
            root.AddAttribute("Unrestricted", "true");
        }
        else
        {
            // The flag text comes from the enum's ToString, which FromXml parses back.
            root.AddAttribute("Flags", s_flag.ToString());
        }
        return root;
    }

    public IPermission Union(IPermission other)
    {
        if (other == null)
        {
            return Copy();
        }
        if (!verifyType(other))
        {
            throw new ArgumentException("Wrong type.");
        }
        ReflectionPermission otherPerm = (ReflectionPermission) other;
        // If either side is unrestricted, the result is a fresh unrestricted permission.
        if (otherPerm.IsUnrestricted() || IsUnrestricted())
        {
            return new ReflectionPermission(PermissionState.Unrestricted);
        }
        // Takes the OR of both masks, e.g. 0b0010 | 0b0100 = 0b0110. The value is narrowed to int
        // before it is wrapped.
        return new ReflectionPermission(new ReflectionPermissionFlag((int)(s_flag.value__ | otherPerm.s_flag.value__)));
    }

    public String ToString()
    {
        return ToXml().ToString();
    }

    private void Reset()
    {
        s_flag = ReflectionPermissionFlag.NoFlags;
    }

    private void SetUnrestricted(boolean unrestricted) 
    {
        if (unrestricted)
        {
            s_flag = ReflectionPermissionFlag.AllFlags;
        }
        else 
        {
            Reset();
        }
    }

    /**
     * Accepts any combination of the bits in AllFlags, such as MemberAccess, NoFlags,
     * ReflectionEmit and TypeInformation.
     */
    private void verifyAccessFlag(ReflectionPermissionFlag type) 
    {
        if (type == null)
        {
            throw new ArgumentNullException("type");
        }
        // ANDing with the complement of AllFlags leaves only the bits outside it, and any nonzero
        // remainder throws.
        if ((type.value__ & ~ReflectionPermissionFlag.AllFlags.value__) != 0)
        {
            throw new ArgumentException("Invalid flag type.");
        }
    }

    @Override
	public boolean equals(Object obj)
	{
    if(obj==null)
		{
	     return false;
		}
	    
		if(!(obj instanceof ReflectionPermission ))
		{
		return false ;
		}
			
		ReflectionPermission refperm= (ReflectionPermission)obj;
		
		// Two permissions are equal only when both are unrestricted or their mask values match
		// exactly.
		if(this.IsUnrestricted()){
	
			return refperm.IsUnrestricted();
		}
		if(refperm.IsUnrestricted() ){
			
			return false;
		}
		
		
		return this.get_Flags().value__==refperm.get_Flags().value__;
	}	
    
	
	  
	/**
	 * An unrestricted this implies everything. Otherwise it is true when every bit of perm is also
	 * set in this: 0b0110 against 0b0010 is true.
	 */
	@Override
	public boolean implies(Permission perm)
	{
		if(perm == null  )
		{
			return false;
		}
		
		if(!(perm instanceof ReflectionPermission ))
		{
		return false ;
		}
		
	    ReflectionPermission refperm = (ReflectionPermission)perm;
		
		if(this. IsUnrestricted())
		{
			return true;
		}
		
		if( refperm.IsUnrestricted()   )
		{
			return false;
		}
		
		ReflectionPermissionFlag thisflag = this.get_Flags();
		ReflectionPermissionFlag   refflag = refperm.get_Flags();
		
		if((thisflag.value__ & refflag.value__) == refflag.value__)
		{
			return true;
		}		
		
		return false;
	}
	
	
	 @Override
	public int hashCode() 
	 {
		   return 0;
	}
	

	@Override
	public String getActions()
	{
		return null;
	}
}
