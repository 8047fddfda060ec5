package system.Security.Permissions;

import system.Security.IPermission;

/**
 * The UIPermissionAttribute class is used to control access to user interface
 * elements such as message boxes, dialog boxes, and access to the Clipboard.
 *
 */
public final class UIPermissionAttribute extends CodeAccessSecurityAttribute {
    
	public static final String AN_iNET = "mscorlib";
    /**
     * Both stay null until set. The setters store any value without the range check that
     * UIPermission applies.
     */
    private UIPermissionClipboard s_clipboard;
    private UIPermissionWindow s_window;

    public UIPermissionAttribute(final SecurityAction action)
    {
        super(action);
    }//end M:UIPermissionAttribute<CONSTRUCTOR>(SecurityAction)

    /**
     * Would create an {@link IPermission} with the specified type of user
     * interface capabilities; no permission is created.
     *
     * @return Always null.
     */
    @Override
    public IPermission CreatePermission()
    {
    	return null;
    }//end M:CreatePermission

    /**
     * Returns the type of image you can access on the Clipboard.
     *
     * @return One of the UIPermissionClipboard values.
     */
    public UIPermissionClipboard get_Clipboard()
    {
        return this.s_clipboard;
    }//end M:get_Clipboard
    /**
     * Sets the type of image you can access on the Clipboard.
     *
     * @param value One of the UIPermissionClipboard values.
     */
    public void set_Clipboard(final UIPermissionClipboard value)
    {
        // Stored without checks, unlike UIPermission.set_Clipboard, which rejects out-of-range
        // values.
        this.s_clipboard = value;
    }//end M:set_Clipboard

    /**
     * Gets the type of user interface (UI) you can create.
     *
     * @return One of the UIPermissionWindow values.
     */
   public UIPermissionWindow get_Window()
   {
       return this.s_window;
   }//end M:get_Window
   /**
    * Sets the type of user interface (UI) you can create.
    *
    * @param value One of the UIPermissionWindow values.
    */
   public void set_Window(final UIPermissionWindow value)
   {
       // Stored without checks, unlike UIPermission.set_Window, which rejects out-of-range values.
       this.s_window = value;
   }//end M:set_Window

}//end C:UIPermissionAttribute
