/*
 * Enum-style clipboard access values, each wrapping a long: NoClipboard 0, OwnClipboard 1,
 * AllClipboard 2. UIPermission range-checks these numbers and takes their minimum or maximum to
 * intersect or join permissions.
 */
package system.Security.Permissions;

/**
 * Specifies access to the clipboard.
 */
public final class UIPermissionClipboard extends system.Enum {

	public static final String AN_iNET = "mscorlib";

	public static final UIPermissionClipboard AllClipboard = new UIPermissionClipboard(2L);
	public static final UIPermissionClipboard NoClipboard = new UIPermissionClipboard(0L);
	public static final UIPermissionClipboard OwnClipboard = new UIPermissionClipboard(1L);
	
	public UIPermissionClipboard()
	{}
	
	public UIPermissionClipboard(long x)
	{
		super(x);
	}
	
	
}//end E:UIPermissionClipboard
