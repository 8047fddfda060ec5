/*
 * Access levels for file dialogs, held as bit flags: Open (1) and Save (2) combine into OpenSave
 * (3), and None is 0. FileDialogPermission combines these values with & and |.
 */
package system.Security.Permissions;

public class FileDialogPermissionAccess extends system.Enum {
    public static final String AN_iNET = "mscorlib";
    
	public FileDialogPermissionAccess(long value) {
		super(value);
	}
	
	public FileDialogPermissionAccess() {
		super();
	}

	public static final FileDialogPermissionAccess None = new FileDialogPermissionAccess(0x0);
	public static final FileDialogPermissionAccess Open = new FileDialogPermissionAccess(0x1);
	public static final FileDialogPermissionAccess OpenSave = new FileDialogPermissionAccess(0x3);
	public static final FileDialogPermissionAccess Save = new FileDialogPermissionAccess(0x2);
}
