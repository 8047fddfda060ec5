package system.Security.Permissions;

/**
 * Specifies access to create user interface (UI) elements such as menus, message
 * boxes, and dialog boxes.
 */
public final class UIPermissionWindow extends system.Enum {

	public static final String AN_iNET = "mscorlib";

	/**
	 * UIPermission takes minimums and maximums of these values, so they must rise with access from
	 * NoWindows 0 to AllWindows 3.
	 */
	public static final UIPermissionWindow AllWindows = new UIPermissionWindow(3L);
	public static final UIPermissionWindow NoWindows = new UIPermissionWindow(0L);
	public static final UIPermissionWindow SafeSubWindows = new UIPermissionWindow(1L);
	public static final UIPermissionWindow SafeTopLevelWindows = new UIPermissionWindow(2L);

	public UIPermissionWindow()
	{}
	
	public UIPermissionWindow(long x)
	{
		super(x);
	}
	
}//end C:UIPermissionWindow
