/*
 * Holds two flags, unrestricted and allow-blank-password, and implements copying, intersection,
 * implication, equality and XML reading over them. Constructors take the flags from a
 * PermissionState, from another permission or from a DBDataPermissionAttribute; a null source
 * leaves both flags false. Intersection and implication require a permission of exactly the same
 * runtime class, so different subclasses never mix.
 */
package system.Data.Common;

import java.security.Permission;

import system.Security.CodeAccessPermission;
import system.Security.Permissions.IUnrestrictedPermission;
import system.Security.Permissions.PermissionState;

/**
 * Base of the data providers' code-access permissions: unrestricted, or restricted with or
 * without blank passwords allowed.
 */
public abstract class DBDataPermission extends CodeAccessPermission implements IUnrestrictedPermission
{
	public static final String AN_iNET = "system.data";

	/**
	 * Protected so subclasses can read and set it; it starts false, meaning restricted.
	 */
	protected boolean unrestricted = false;
	private boolean allowBlankPassword = false;

	protected DBDataPermission()
	{
		this(PermissionState.None);
	}

	protected DBDataPermission(PermissionState state)
	{
		this(state, false);
	}

	protected DBDataPermission(PermissionState state, boolean allowBlankPassword)
	{
		// Only the Unrestricted state turns the flag on; a null state counts as restricted.
		unrestricted = (state != null && state.value__ == PermissionState.Unrestricted.value__);
		this.allowBlankPassword = allowBlankPassword;
	}

	protected DBDataPermission(DBDataPermission permission)
	{
		if (permission != null)
		{
			unrestricted = permission.unrestricted;
			allowBlankPassword = permission.allowBlankPassword;
		}
	}

	protected DBDataPermission(DBDataPermissionAttribute permissionAttribute)
	{
		if (permissionAttribute != null)
		{
			unrestricted = permissionAttribute.get_Unrestricted();
			allowBlankPassword = permissionAttribute.get_AllowBlankPassword();
		}
	}

	/**
	 * A permission of the same class with the same state.
	 */
	public system.Security.IPermission Copy()
	{
		try
		{
			// The subclass needs a no-argument constructor that reflection can call; if it cannot,
			// the ReflectiveOperationException is rethrown as InvalidOperationException.
			DBDataPermission copy = getClass().getDeclaredConstructor().newInstance();
			copy.unrestricted = unrestricted;
			copy.allowBlankPassword = allowBlankPassword;
			return copy;
		}
		catch (ReflectiveOperationException e)
		{
			throw new system.InvalidOperationException(e.getMessage());
		}
	}

	/**
	 * Unrestricted, or allowing blank passwords, only where both permissions are; null for no
	 * target.
	 */
	public system.Security.IPermission Intersect(system.Security.IPermission target)
	{
		if (target == null)
			return null;
		// An exact class match is required. For example, an unrestricted permission intersected
		// with a restricted one that allows blank passwords gives a restricted result, which
		// allows blank passwords only if the first one did too.
		if (target.getClass() != getClass())
			throw new system.ArgumentException("target");
		DBDataPermission other = (DBDataPermission) target;
		DBDataPermission result = (DBDataPermission) Copy();
		result.unrestricted = unrestricted && other.unrestricted;
		result.allowBlankPassword = allowBlankPassword && other.allowBlankPassword;
		return result;
	}

	/**
	 * Reads the Unrestricted and AllowBlankPassword attributes of a permission element.
	 */
	public void FromXml(system.Security.SecurityElement securityElement)
	{
		if (securityElement == null)
			throw new system.ArgumentNullException("securityElement");
		String tag = securityElement.get_Tag();
		if (!tag.equalsIgnoreCase("Permission") && !tag.equalsIgnoreCase("IPermission"))
			throw new system.ArgumentException(system.Data.Res.GetString("ADP_NotAPermissionElement"));
		// An unrestricted element leaves allowBlankPassword false whatever its attribute says, and
		// any value other than "true", in any case, reads as false.
		unrestricted = "true".equalsIgnoreCase(securityElement.Attribute("Unrestricted"));
		allowBlankPassword = !unrestricted && "true".equalsIgnoreCase(securityElement.Attribute("AllowBlankPassword"));
	}

	public boolean get_AllowBlankPassword()
	{
		return allowBlankPassword;
	}

	public void set_AllowBlankPassword(boolean value)
	{
		allowBlankPassword = value;
	}

	public boolean IsUnrestricted()
	{
		return unrestricted;
	}

	public boolean IsUnrestricted_IUnrestrictedPermission()
	{
		return IsUnrestricted();
	}

	/**
	 * An unrestricted permission implies any of its kind; a restricted one implies a restricted
	 * one when it allows blank passwords or the other does not.
	 */
	public boolean implies(Permission permission)
	{
		if (permission == null || permission.getClass() != getClass())
			return false;
		DBDataPermission other = (DBDataPermission) permission;
		if (unrestricted)
			return true;
		// For example, a restricted permission that allows blank passwords implies a restricted
		// one that forbids them, but not the reverse; no restricted permission implies an
		// unrestricted one.
		return !other.unrestricted && (allowBlankPassword || !other.allowBlankPassword);
	}

	public boolean equals(Object obj)
	{
		if (obj == null || obj.getClass() != getClass())
			return false;
		DBDataPermission other = (DBDataPermission) obj;
		return unrestricted == other.unrestricted && allowBlankPassword == other.allowBlankPassword;
	}

	public int hashCode()
	{
		// Each of the four flag combinations maps to a distinct value from 0 to 3, consistent with
		// equals.
		return (unrestricted ? 2 : 0) + (allowBlankPassword ? 1 : 0);
	}

	public String getActions()
	{
		return "";
	}
}
