/*
 * Adds an AllowBlankPassword flag, false by default, to the code-access security attribute;
 * DBDataPermission reads it together with Unrestricted when built from an attribute.
 */
package system.Data.Common;

import system.Security.Permissions.CodeAccessSecurityAttribute;
import system.Security.Permissions.SecurityAction;

/**
 * Base of the data providers' permission attributes; carries AllowBlankPassword.
 */
public abstract class DBDataPermissionAttribute extends CodeAccessSecurityAttribute
{
	public static final String AN_iNET = "system.data";

	private boolean allowBlankPassword = false;

	protected DBDataPermissionAttribute()
	{
		super();
	}

	protected DBDataPermissionAttribute(SecurityAction action)
	{
		super(action);
	}

	public boolean get_AllowBlankPassword()
	{
		return allowBlankPassword;
	}

	public void set_AllowBlankPassword(boolean value)
	{
		allowBlankPassword = value;
	}
}
