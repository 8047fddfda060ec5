/*
 * Access levels for environment permissions, held as bit values: Read (1) and Write (2) together
 * make AllAccess (3), and NoAccess is 0. EnvironmentPermission accepts only these four values.
 */
package system.Security.Permissions;

public final class EnvironmentPermissionAccess extends system.Enum {
    public static final String AN_iNET = "mscorlib";
    
	public final static EnvironmentPermissionAccess AllAccess = new EnvironmentPermissionAccess(0x3);
	
	public final static EnvironmentPermissionAccess NoAccess = new EnvironmentPermissionAccess(0x0);
	
	public final static EnvironmentPermissionAccess Read = new EnvironmentPermissionAccess(0x1);
	
	public final static EnvironmentPermissionAccess Write = new EnvironmentPermissionAccess(0x2);
	
	public EnvironmentPermissionAccess() {
		super();
	}
	
	public EnvironmentPermissionAccess(long initializer) {
		super(initializer);
	}
}
