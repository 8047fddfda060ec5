/*
 * Holds the usage level and user quota that an isolated storage attribute declares, and passes the
 * security action on to CodeAccessSecurityAttribute.
 */
package system.Security.Permissions;

public abstract class IsolatedStoragePermissionAttribute extends CodeAccessSecurityAttribute 
{
	public static final String AN_iNET = "mscorlib";
	/**
	 * Until a setter runs, the level is null and the quota is 0.
	 */
	private IsolatedStorageContainment s_allow;
	private long s_quota;

	public IsolatedStoragePermissionAttribute(SecurityAction action)
        {
            super(action);
        }

        public IsolatedStorageContainment get_UsageAllowed()
        {
            return s_allow;
        }

        public void set_UsageAllowed(IsolatedStorageContainment value)
        {
            s_allow = value;
        }

        public long get_UserQuota()
        {
            return s_quota;
        }

        public void set_UserQuota(long value)
        {
            s_quota = value;
        }
}
