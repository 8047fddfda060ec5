package system.Security.Permissions;

import java.security.Permission;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Security.CodeAccessPermission;
import system.Security.IPermission;
import system.Security.SecurityElement;
import system.Type;

/**
 * Allows control over user interface elements such as windows, menus, and the clipboard.
 */
public final class UIPermission extends CodeAccessPermission implements IUnrestrictedPermission  {

	public static final String AN_iNET = "mscorlib";
	
	/*#region Data Members & Variables*/
	public UIPermissionClipboard s_clipboard;
	public UIPermissionWindow s_window;
		
	/*#endregion Data Members & Variables*/

	/*#region [Method(s)] Constructor(s) ...*/
	public UIPermission() {
		super("UIPermission");
		
		// Starts with no clipboard and no window access, which is the empty permission.
		this.s_clipboard = UIPermissionClipboard.NoClipboard;
        this.s_window = UIPermissionWindow.NoWindows;
	}//end M:UIPermission<CONSTRUCTOR>()
	
	public UIPermission(final PermissionState state) {
		super("UIPermission");
		
		if (state == null)
			throw new ArgumentNullException("state");

		if (state.value__ == PermissionState.Unrestricted.value__)
			setUnrestricted(true);
		else if (state.value__ == PermissionState.None.value__) {
			// setUnrestricted(false) changes nothing, so it is reset() that puts both fields to
			// their No values.
			this.setUnrestricted(false);
			this.reset();
		}
		else
			throw new ArgumentException("Invalid state.");
	}//end M:UIPermission<CONSTRUCTOR>(PermissionState)
	
	/**
	 * Only the window is given here; the clipboard field starts as NoClipboard until set_Clipboard is called.
	 */
	public UIPermission(final UIPermissionWindow windowFlag) {
		super("UIPermission");
		
		verifyWindowFlag(windowFlag);
        this.s_window = windowFlag;
        this.s_clipboard = UIPermissionClipboard.NoClipboard;
	}//end M:UIPermission<CONSTRUCTOR>(UIPermissionWindow)
	
	/**
	 * Only the clipboard is given here; the window field starts as NoWindows until set_Window is called.
	 */
	public UIPermission(final UIPermissionClipboard clipboardFlag) {
		super("UIPermission");
		
		verifyClipboardFlag(clipboardFlag);
        this.s_clipboard = clipboardFlag;
        this.s_window = UIPermissionWindow.NoWindows;
	}//end M:UIPermission<CONSTRUCTOR>(UIPermissionClipboard)
	
	public UIPermission(final UIPermissionWindow windowFlag, final UIPermissionClipboard clipboardFlag) {
		super("UIPermission");
		
		verifyWindowFlag(windowFlag);
		verifyClipboardFlag(clipboardFlag);
		
        this.s_clipboard = clipboardFlag;
        this.s_window = windowFlag;
	}//end M:UIPermission<CONSTRUCTOR>(UIPermissionWindow, UIPermissionClipboard)
	/*#endregion [Method(s]} Constructor(s)*/

	/*#region [Property(ies)] ...*/
	/**
	 * Gets or sets the type of image you can access on the Clipboard.
	 * <returns>One of the <see cref="UIPermissionClipboard"/> values.</returns>
	 */
	public UIPermissionClipboard get_Clipboard()
	{
		return this.s_clipboard;
	}//end M:get_Clipboard
	/**
	 * Gets or sets the type of image you can access on the Clipboard. 
	 * @param value One of the {@link UIPermissionClipboard} values.
	 */
	public void set_Clipboard(final UIPermissionClipboard value)
	{
		verifyClipboardFlag(value);
		this.s_clipboard = value;
	}//end M:set_Clipboard
	
	
	/**
	 * Gets or sets the type of user interface (UI) that you can create. 
	 * @return One of the {@link UIPermissionWindow} values. 
	 */
	public UIPermissionWindow get_Window()
	{
		return this.s_window;
	}//end M:get_Window
	/**
	 * Gets or sets the type of user interface (UI) that you can create.
	 * @param value One of the {@link UIPermissionWindow} values.
	 */
	public void set_Window(final UIPermissionWindow value)
	{
		verifyWindowFlag(value);
		this.s_window = value;
	}//end M:set_Window
	/*#endregion [Property(ies)]*/
	
	/*#region [Method(s)] ...*/
	/**
	 * Creates and returns an identical copy of the current permission object.  
	 * @return A copy of the current permission object.
	 */
	@Override
	public IPermission Copy()
	{
		// Goes through the two-flag constructor, so both values are range-checked again.
		return new UIPermission(this.s_window, this.s_clipboard);
	}//end M:Copy
	
	/**
	 * Reconstructs a permission object with a specified state from an XML encoding.
	 * @param esd The XML encoding to use to reconstruct the permission object.
	 */
	@Override
	public void FromXml(SecurityElement esd)
	{
		validElement(esd, this);
		
		// An Unrestricted attribute wins over any Window or Clipboard attributes in the same
		// element.
		if (verifyUnrestricted(esd))
			setUnrestricted(true);
		else {
			// Both fields are reset first, so an attribute left out means the No value. This
			// matches ToXml, which omits No values.
			this.s_clipboard = UIPermissionClipboard.NoClipboard;
			this.s_window = UIPermissionWindow.NoWindows;
			
			String value = esd.Attribute("Window");
			
			if (value != null)
				this.s_window = (UIPermissionWindow)system.Enum.Parse(Type.GetType("System.Security.Permissions.UIPermissionWindow,"+AN_iNET, null), value);
			
			value = esd.Attribute("Clipboard");
			
			if (value != null)
				this.s_clipboard = (UIPermissionClipboard)system.Enum.Parse(Type.GetType("System.Security.Permissions.UIPermissionClipboard,"+AN_iNET, null), value);
		}
	}//end M:FromXml
	
	/**
	 * Creates and returns a permission that is the intersection of the current
	 * permission and the specified permission.
	 *  
	 * @param target A permission to combine with the current permission. The target
	 * permission must be of the same type as the current permission. 
	 * 
	 * @return A new permission that represents the intersection of the current
	 * permission and the specified permission. This new permission is null if the
	 * intersection is empty.
	 */
	@Override
	public IPermission Intersect(IPermission target)
	{
		IPermission permission;

		if (target == null)
			permission = null;
		else if (!verifyType(target))
			throw new ArgumentException("Wrong type");
		else {
			long clipboard;
			long window;
			
			final UIPermission targetPerm = (UIPermission)target;
				// Takes the lower value of each field, relying on enum values that rise with
				// access. OwnClipboard (1) with AllClipboard (2) gives 1, and SafeTopLevelWindows
				// (2) with SafeSubWindows (1) gives 1.
				clipboard = this.s_clipboard.value__ <= targetPerm.s_clipboard.value__ ? this.s_clipboard.value__ : targetPerm.s_clipboard.value__;
				window = this.s_window.value__ <= targetPerm.s_window.value__ ? this.s_window.value__ : targetPerm.s_window.value__;
				
				// No access on both fields is returned as null, the empty permission.
				if (clipboard == UIPermissionClipboard.NoClipboard.value__ && window == UIPermissionWindow.NoWindows.value__)
					permission = null;
				else
					permission = new UIPermission(new UIPermissionWindow(window), new UIPermissionClipboard(clipboard));
		}
		
		return permission;
	}//end M:Intersect
	
	/**
	 * Determines whether the current permission is a subset of the specified permission.
	 * 
	 * @param target A permission that is to be tested for the subset relationship.
	 * This permission must be of the same type as the current permission.
	 * 
	 * @return true if the current permission is a subset of the specified permission;
	 * otherwise, false.
	 */
	@Override
	public boolean IsSubsetOf(IPermission target)
	{
		boolean isSubset;

		// With no target, only a permission that grants nothing counts as a subset.
		if (target == null)
			isSubset = this.s_clipboard.value__ == UIPermissionClipboard.NoClipboard.value__ && this.s_window.value__ == UIPermissionWindow.NoWindows.value__;
		else if (!verifyType(target))
			throw new ArgumentException("Wrong type");
		else {
			final UIPermission targetPerm = (UIPermission)target;
			// An unrestricted target contains anything. Once that case is excluded, an
			// unrestricted current permission cannot fit inside the target.
			if (targetPerm.IsUnrestricted())
				isSubset = true;
			else if (IsUnrestricted())
				isSubset = false;
			else {
				// Subset means that, field by field, neither value exceeds the target's value.
				isSubset = this.s_window.value__ <= ((UIPermission)target).s_window.value__
						&& this.s_clipboard.value__ <= ((UIPermission)target).s_clipboard.value__;
			}
		}
		
		return isSubset;
	}//end M:IsSubsetOf
	
	/**
	 * Gets a value indicating whether the current permission is unrestricted.
	 * 
	 * @return <b>true</b> if the current permission is unrestricted; otherwise, <b>false</b>.
	 */
	public boolean IsUnrestricted()
	{
		// Unrestricted is not a separate flag: it means both fields hold their highest values.
		return this.s_clipboard.value__ == UIPermissionClipboard.AllClipboard.value__
				&& this.s_window.value__ == UIPermissionWindow.AllWindows.value__;
	}//end M:IsUnrestricted
	
	/**
	 * Gets a value that indicates whether the current permission is unrestricted.
	 * 
	 *  <returns>
	 *  true if the state of the current permission is unrestricted; otherwise, false.
	 *  </returns>
	 */
	@Override
	public boolean IsUnrestricted_IUnrestrictedPermission()
	{
		return IsUnrestricted();
	}//end M:IsUnrestricted_IUnrestrictedPermission
	
	/**
	 * Creates an XML encoding of the permission object and its current state.
	 * 
	 * @return An XML encoding of the permission object, including any state
	 * information.
	 */
	@Override
	public SecurityElement ToXml()
	{
		SecurityElement root = new SecurityElement("IPermission");
		addClassAttribute("System.Security.Permissions.UIPermission", AN_iNET, root);
		
		// Unrestricted is written as a single attribute. No values are omitted, and FromXml reads
		// their absence back as No.
		if (IsUnrestricted())
			root.AddAttribute("Unrestricted", "true");
		else {
			if (this.s_clipboard != null && this.s_clipboard.value__ != UIPermissionClipboard.NoClipboard.value__)
				root.AddAttribute("Clipboard", this.s_clipboard.ToString());
			
			if (this.s_window != null && this.s_window.value__ != UIPermissionWindow.NoWindows.value__)
				root.AddAttribute("Window", this.s_window.ToString());
		}
		
		return root;
	}//end M:ToXml
	
	/**
	 * Creates a permission that is the union of the current permission and the
	 * specified permission.
	 * 
	 * @param target A permission to combine with the current permission. It must
	 * be of the same type as the current permission.
	 * 
	 * @return A new permission that represents the union of the current permission
	 * and the specified permission.
	 */
	@Override
	public IPermission Union(IPermission target)
	{
		IPermission permission;

		if (target == null)
			permission = Copy();
		else if (!verifyType(target))
			throw new ArgumentException("Wrong type");
		else {
			long clipboard;
			long window;
			
			final UIPermission targetPerm = (UIPermission)target;
			// If either side is unrestricted, the union is unrestricted.
			if (targetPerm.IsUnrestricted() || IsUnrestricted())
				permission = new UIPermission(UIPermissionWindow.AllWindows, UIPermissionClipboard.AllClipboard);
			else {
				// Takes the higher value of each field. OwnClipboard (1) and AllClipboard (2) give
				// 2, and SafeSubWindows (1) and SafeTopLevelWindows (2) give 2.
				clipboard = this.s_clipboard.value__ >= targetPerm.s_clipboard.value__ ? this.s_clipboard.value__ : targetPerm.s_clipboard.value__;
				window = this.s_window.value__ >= targetPerm.s_window.value__ ? this.s_window.value__ : targetPerm.s_window.value__;
				
				// Two empty permissions give null here, while a null target gives a copy instead.
				if (clipboard == UIPermissionClipboard.NoClipboard.value__ && window == UIPermissionWindow.NoWindows.value__)
					permission = null;
				else
					permission = new UIPermission(new UIPermissionWindow(window), new UIPermissionClipboard(clipboard));
			}
		}
		
		return permission;
	}//end M:Union
	
	/**
	 * Returns a {@link String} representation of the current permission.
	 * 
	 * @return A {@link String} representation of the current permission.
	 */
	@Override
	public String ToString()
	{
		return ToXml().ToString();
	}//end M:ToString
	
	/**
	 * Resets the object to its default state.
	 */
	private void reset()
	{
		this.s_clipboard = UIPermissionClipboard.NoClipboard;
		this.s_window = UIPermissionWindow.NoWindows;
	}//end M:reset()
	
	/**
	 * Grants all clipboard and window access when value is true; otherwise
	 * leaves the current state unchanged.
	 * 
	 * @param value true, if the permission is to become unrestricted.
	 */
	private void setUnrestricted(boolean value)
	{
		// Only true has an effect; false keeps the current values. Callers that want the empty
		// state call reset().
		if (value) {
			this.s_clipboard = UIPermissionClipboard.AllClipboard;
			this.s_window = UIPermissionWindow.AllWindows;
		}
	}//end M:setUnrestricted
	
	/**
	 * Determines whether the specified permission represents a valid clipboard
	 * option that can be used to construct a {@link UIPermission} object.
	 * 
	 * @param flag The permission to check.
	 */
	private static void verifyClipboardFlag(UIPermissionClipboard flag)
	{
		// Accepts 0 through 2, from NoClipboard to AllClipboard, with OwnClipboard between them.
		if (flag.value__ < UIPermissionClipboard.NoClipboard.value__ || flag.value__ > UIPermissionClipboard.AllClipboard.value__)
			throw new ArgumentException("Enum Illegal");
	}//end M:verifyClipboard
	
	/**
	 * Determines whether the specified permission represents a valid window
	 * option that can be used to construct a {@link UIPermission} object.
	 * 
	 * @param flag The permission to check.
	 */
	private static void verifyWindowFlag(UIPermissionWindow flag)
	{
		// Accepts 0 through 3, from NoWindows to AllWindows.
		if (flag.value__ < UIPermissionWindow.NoWindows.value__ || flag.value__ > UIPermissionWindow.AllWindows.value__)
			throw new ArgumentException("Enum Illegal");
	}//end M:verifyWindowFlag
	
	@Override public boolean equals(Object obj)
	{
		if (obj == null) {
			return false;
		}
		
		if (!(obj instanceof UIPermission))
			return false;
		else {
			final UIPermission uiperm = (UIPermission) obj;
			// An unrestricted argument equals this only if this is unrestricted too.
			if (uiperm.IsUnrestricted())
				return IsUnrestricted();
			else if (IsUnrestricted())
				return false;
			else {
				final UIPermissionClipboard uipermclip = uiperm.get_Clipboard();
				final UIPermissionWindow uipermwin = uiperm.get_Window();
				
				// If the argument has a clipboard value, both the clipboard and window values are compared.
				// The window is compared alone only when the argument's clipboard is null.
				if (uipermclip != null) {
					final UIPermissionClipboard thispermclip = this.get_Clipboard();
					if (thispermclip != null) {
						return thispermclip.value__ == uipermclip.value__ && this.s_window.value__ == uipermwin.value__;
					}
					
					return false;
				}
				else if (uipermwin != null) {
					final UIPermissionWindow thispermwin = this.get_Window();
					if (thispermwin != null) {
						return thispermwin.value__ == uipermwin.value__;
					}
					return false;
				}
				else
					return  false;
			}
		}
	}//end M:equals(Object)
	
	@Override public boolean implies(Permission perm)
	{
		if (perm == null)
			return false;
		
		if (!(perm instanceof UIPermission))
			return false;
		else {
			final UIPermission uiperm = (UIPermission) perm;
			
			// An unrestricted permission implies any UIPermission; otherwise an unrestricted
			// argument is never implied.
			if (IsUnrestricted())
				return true;
			else if (uiperm.IsUnrestricted())
				return false;
			else {
				final UIPermissionClipboard uipermclip = uiperm.get_Clipboard();
				final UIPermissionWindow uipermwin = uiperm.get_Window();
				
				if (uipermclip != null) {
					final UIPermissionClipboard thispermclip = this.get_Clipboard();
					if (thispermclip != null) {
						// AllClipboard implies every clipboard value; otherwise the values must
						// match exactly. The window value must be implied as well; no clipboard or no
						// windows asks for nothing.
						return (thispermclip.value__ == UIPermissionClipboard.AllClipboard.value__ || thispermclip.value__ == uipermclip.value__
								|| uipermclip.value__ == UIPermissionClipboard.NoClipboard.value__)
								&& (this.s_window.value__ == UIPermissionWindow.AllWindows.value__ || this.s_window.value__ == uipermwin.value__
								|| uipermwin.value__ == UIPermissionWindow.NoWindows.value__);
					}
					
					return false;
				}
				else if (uipermwin != null) {
					final UIPermissionWindow thispermwin = this.get_Window();
					if (thispermwin != null) {
						// AllWindows likewise implies every window value.
						if (thispermwin.value__ == UIPermissionWindow.AllWindows.value__)
							return true;
						
						return thispermwin.value__ == uipermwin.value__;
					}
					return false;
				}
				else
					return  false;
			}
		}
	}//end M:implies(Permission)
	
	/**
	 * A constant hash stays consistent with equals.
	 */
	@Override public int hashCode()
	{
		return 0;
	}

	@Override
	public String getActions() {
		return null;
	}

	/*#endregion [Method(s)]*/

}//end C:UIPermission
