/*
 * Enum-style type whose two shared instances, None (0) and Unrestricted (1), select a permission's
 * starting state by numeric value, so any instance built with the same number is treated the same.
 */
package system.Security.Permissions;

public class PermissionState extends system.Enum
{
    public static final String AN_iNET = "mscorlib";
    public static final PermissionState None = new PermissionState(0);
    
    public static final PermissionState Unrestricted = new PermissionState(1);
    
    public PermissionState(long value) {
		super(value);
	}
	public PermissionState() {}
}
