/*
 * Models a SQL client code-access permission with two flags inherited from DBDataPermission:
 * unrestricted and AllowBlankPassword. The set operations require another SqlClientPermission and
 * throw on null or any other type. Intersect ANDs both flags and Union ORs them into a new
 * instance. ToXml and FromXml write and read the same two attributes, and ToString returns that
 * XML text.
 */
package system.Data.SqlClient;

import java.security.Permission;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Data.Common.DBDataPermission;
import system.Security.IPermission;
import system.Security.Permissions.PermissionState;
import system.Security.SecurityElement;

public final class SqlClientPermission extends DBDataPermission
{
	public final static String AN_iNET="system.data";

	public SqlClientPermission() 
	{
		super();
	}

	public SqlClientPermission(PermissionState state) 
	{
		super(state);
	}

	public SqlClientPermission(PermissionState state, boolean allowBlankPassword) 
	{
		super(state,allowBlankPassword);
	}

	/**
	 * Accepts the tag Permission or IPermission in any case. A missing AllowBlankPassword
	 * attribute, or any value other than "true", clears that flag, since parseBoolean returns
	 * false for null. Unrestricted can only be switched on here, so an instance that is already
	 * unrestricted stays unrestricted.
	 */
	public void FromXml(SecurityElement elem)
	{
		if (elem == null)
		{
			throw new ArgumentNullException("elem");
		}
		String tag = elem.get_Tag();
		if (!tag.equalsIgnoreCase("Permission") && !tag.equalsIgnoreCase("IPermission"))
		{
			throw new ArgumentException("'elem' was not a permission element.");
		}
		String s_blankpwd = elem.Attribute("AllowBlankPassword");
		set_AllowBlankPassword(Boolean.parseBoolean(s_blankpwd));
		String s_unrestricted = elem.Attribute("Unrestricted");
		if (s_unrestricted != null && s_unrestricted.equalsIgnoreCase("true"))
		{
			unrestricted = true;
		}
	}
  
	/**
	 * Example: an unrestricted permission that allows blank passwords, intersected with a
	 * restricted one that also allows them, gives a restricted result that still allows blank
	 * passwords.
	 */
	public IPermission Intersect(IPermission target)
	{
		if (target == null)
		{
			throw new ArgumentNullException("target");
		}
		if (!(target instanceof SqlClientPermission))
		{
			throw new ArgumentException("target");
		}
		SqlClientPermission scp = (SqlClientPermission) target;
		boolean b1 = scp.IsUnrestricted() && this.IsUnrestricted();
		boolean b2 = scp.get_AllowBlankPassword() && this.get_AllowBlankPassword();
		SqlClientPermission result;
		if (b1)
		{
			result = new SqlClientPermission(PermissionState.Unrestricted);
		}
		else
		{
			result = new SqlClientPermission(PermissionState.None);
		}
		result.set_AllowBlankPassword(b2);
		return result;
	}
  
	/**
	 * An unrestricted permission is a subset only of another unrestricted one, and an unrestricted
	 * target contains anything. Otherwise, allowing blank passwords requires the target to allow
	 * them too, and a permission without that flag is a subset of any target.
	 */
	public boolean IsSubsetOf(IPermission target)
	{
		if (target == null)
		{
			throw new ArgumentNullException("target");
		}
		if (!(target instanceof SqlClientPermission))
		{
			throw new ArgumentException("target");
		}
		SqlClientPermission scp = (SqlClientPermission) target;
		if (IsUnrestricted())
		{
			return scp.IsUnrestricted();
		}
		if (scp.IsUnrestricted())
		{
			return true;
		}
		if (get_AllowBlankPassword())
		{
			return scp.get_AllowBlankPassword();
		}
		return true;
	}
  
	public String ToString() 
	{
		return ToXml().ToString();
	}
  
	/**
	 * AllowBlankPassword is always written as "true" or "false", but Unrestricted is added only
	 * when set, which matches what FromXml reads back.
	 */
	public SecurityElement ToXml()
	{
		SecurityElement se = new SecurityElement("IPermission");
		addClassAttribute("system.Data.SqlClient.SqlClientPermission", "System.Data", se);
		se.AddAttribute("AllowBlankPassword", String.valueOf(get_AllowBlankPassword()));
		if (IsUnrestricted())
		{
			se.AddAttribute("Unrestricted", "true");
		}
		return se;
	}
  
	public IPermission Union(IPermission target)
	{
		if (target == null)
		{
			throw new ArgumentNullException("target");
		}
		if (!(target instanceof SqlClientPermission))
		{
			throw new ArgumentException("target");
		}
		SqlClientPermission scp = (SqlClientPermission) target;
		boolean b1 = scp.IsUnrestricted() || this.IsUnrestricted();
		boolean b2 = scp.get_AllowBlankPassword() || this.get_AllowBlankPassword();
		SqlClientPermission result;
		if (b1)
		{
			result = new SqlClientPermission(PermissionState.Unrestricted);
		}
		else
		{
			result = new SqlClientPermission(PermissionState.None);
		}
		result.set_AllowBlankPassword(b2);
		return result;
	}
  
	public String getActions()
	{
		return null;
	}
	/**
	 * A constant hash keeps equal instances hashing equally, though every instance falls into the
	 * same bucket.
	 */
	public int hashCode()
	{
		return 0;
	}
	/**
	 * Two unrestricted instances are equal whatever their blank-password flags; otherwise both
	 * must be restricted and have the same flag.
	 */
	public boolean equals (Object obj)
	{
		if (obj == null)
		{
			return false;
		}
		if (!(obj instanceof SqlClientPermission))
		{
			return false;
		}
		SqlClientPermission scp = (SqlClientPermission) obj;
		if (IsUnrestricted())
		{
			return scp.IsUnrestricted();
		}
		if (scp.IsUnrestricted())
		{
			return false;
		}
          return this.get_AllowBlankPassword() == scp.get_AllowBlankPassword();
	}
	/**
	 * Gives the same answer as scp.IsSubsetOf(this), checked case by case, but returns false
	 * instead of throwing for null or a foreign type.
	 */
	public boolean implies(Permission ps)
	{
		if(ps == null) return false;
		if(!(ps instanceof SqlClientPermission)) return false;
		SqlClientPermission scp = (SqlClientPermission)ps;
		if(IsUnrestricted())return true;
		if(scp.IsUnrestricted())return false;
		if(this.get_AllowBlankPassword())return true;
		if(scp.get_AllowBlankPassword())return false;
		return true;
	}
	
}
