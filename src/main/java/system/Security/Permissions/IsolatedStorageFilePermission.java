/*
 * Isolated storage file permission whose state, quotas and XML form come from
 * IsolatedStoragePermission. ToXml, equals and implies defer to the parent, and ToString renders
 * the XML element.
 */
package system.Security.Permissions;

import java.security.Permission;

import system.Security.IPermission;
import system.Security.SecurityElement;

public final class IsolatedStorageFilePermission extends IsolatedStoragePermission
{
	public static final String AN_iNET = "mscorlib";

	/**
	 * An Unrestricted state sets the level to 240 and every quota to Long.MAX_VALUE, None sets the
	 * level to 0, and any other state throws ArgumentException.
	 */
	public IsolatedStorageFilePermission(PermissionState state)
        {
		super(state);
        }

	public IPermission Copy()
	{
	    return null;
	}

	public IPermission Intersect(IPermission target)
	{
	    return null;
	}

	public boolean IsSubsetOf(IPermission target)
	{
	    return false;
	}

	public IPermission Union(IPermission target)
	{
	    return null;
	}

        public String ToString()
	{
	    return ToXml().toString();
        }

        public SecurityElement ToXml()
        {
	  return super.ToXml();
        }

	public boolean equals(Object obj)
        {
	    return super.equals(obj);
        }

        public boolean implies(Permission perm)
        {
	    return super.implies(perm);
        }

	public String getActions()
	{
	    return null;
	}

	/**
	 * A constant hash keeps hashCode consistent with equals, because two equal objects always
	 * share it.
	 */
	public int hashCode()
        {
	    return 0;
        }
}
