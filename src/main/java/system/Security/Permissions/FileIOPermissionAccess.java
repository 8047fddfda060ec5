/*
 * Defines the file access flags as system.Enum values. Each single flag is its own bit: Read 1,
 * Write 2, Append 4 and PathDiscovery 8. AllAccess is 15, the OR of all four, and NoAccess is 0.
 */
package system.Security.Permissions;

public class FileIOPermissionAccess extends system.Enum 
{
public static final String AN_iNET = "mscorlib";	
public static final FileIOPermissionAccess AllAccess;
public static final FileIOPermissionAccess Append;
public static final FileIOPermissionAccess NoAccess;
public static final FileIOPermissionAccess PathDiscovery;
public static final FileIOPermissionAccess Read;
public static final FileIOPermissionAccess Write;


	static
	{
		// FileIOPermission masks access values against AllAccess and rejects any bit outside 15,
		// so AllAccess must stay the union of the four single flags.
		AllAccess = new FileIOPermissionAccess(15);
		Append = new FileIOPermissionAccess(4);
		NoAccess = new FileIOPermissionAccess(0);
		PathDiscovery = new FileIOPermissionAccess(8);
		Read = new FileIOPermissionAccess(1);
		Write = new FileIOPermissionAccess(2);
	}
	
	public FileIOPermissionAccess(long value)
	{
		super(value);
	}

	public FileIOPermissionAccess()
	{
	}
}
