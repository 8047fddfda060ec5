/*
 * Represents file-dialog access as a two-bit mask, with Open as 1 and Save as 2, together with a
 * separate unrestricted flag. Building a permission from OpenSave (3), either directly or through
 * the Unrestricted state, sets that flag. Intersect and Union combine two masks with & and | and
 * pass the result to the access constructor, so a union that reaches 3 comes out unrestricted.
 * ToXml and FromXml carry the state in "Unrestricted" and "Access" attributes.
 */
package system.Security.Permissions;

import java.security.Permission;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Security.CodeAccessPermission;
import system.Security.IPermission;
import system.Security.SecurityElement;
import system.Type;

public final class FileDialogPermission extends CodeAccessPermission implements IUnrestrictedPermission {
    
    public static final String AN_iNET = "mscorlib";
    
	public boolean s_unrestricted;
	public FileDialogPermissionAccess s_access;

	/**
	 * The unrestricted flag keeps its default of false.
	 */
	public FileDialogPermission() 
	{
		super("FileDialogPermission");
		s_access = FileDialogPermissionAccess.None;
	}
	
	/**
	 * 
	 * <br><b>Input(s):</b><br>
	 * access : the FileDialogPermissionAccess value
	 * 
	 */
	public FileDialogPermission(FileDialogPermissionAccess access) 
	{
		super("FileDialogPermission");
		// Rejects null and any value outside 0..3 before the field is set.
		FileDialogPermission.verifyAccess(access);
		s_access = access;
		if(FileDialogPermissionAccess.OpenSave.value__ == access.value__){
			setUnrestricted(true);
		}		
	}
	
	/**
	 * 
	 * <br><b>Input(s):</b><br>
	 * state : the PermissionState value
	 * 
	 */
	public FileDialogPermission(PermissionState state) 
	{
		super("FileDialogPermission");
		// The Unrestricted state assigns OpenSave access along with the unrestricted flag.
		if(state.value__ == PermissionState.Unrestricted.value__){
			setUnrestricted(true);
			s_access = FileDialogPermissionAccess.OpenSave;
		}
		else if(state.value__ == PermissionState.None.value__){
			setUnrestricted(false);
			reset();
		}
		else
			throw new ArgumentException("Invalid PermissionState");
	}
	
	public FileDialogPermissionAccess get_Access(){
		return s_access;
	}

	/**
	 * Validates the value but does not touch the unrestricted flag, so setting OpenSave here
	 * leaves the permission restricted.
	 */
	public void set_Access(FileDialogPermissionAccess value){
		verifyAccess(value);
		s_access = value;
	}

	public IPermission Copy(){
		// The copy's unrestricted flag is derived from the access value rather than copied from
		// this permission.
		return new FileDialogPermission(s_access);
	}

	public void FromXml(SecurityElement e){
		validElement(e, this);
		// When "Unrestricted" is present, access is forced to OpenSave; otherwise the "Access"
		// text is parsed as a FileDialogPermissionAccess name.
		setUnrestricted(e.Attribute("Unrestricted") != null);
		if(e.Attribute("Unrestricted") != null)
			s_access = FileDialogPermissionAccess.OpenSave;
		else
			s_access = (FileDialogPermissionAccess)FileDialogPermissionAccess.Parse(
				Type.GetType("System.Security.Permissions.FileDialogPermissionAccess," + FileDialogPermission.AN_iNET, null),
				 e.Attribute("Access"));
	}

	public IPermission Intersect(IPermission target){
		if(target == null)
			return null;
		if(!verifyType(target))
			throw new ArgumentException("Wrong type.");
		FileDialogPermission targetPerm = (FileDialogPermission)target;
		// For example, Open (1) & Save (2) = 0 gives null, and OpenSave (3) & Open (1) = 1 gives
		// an Open permission.
		long accessValue = s_access.value__ & targetPerm.s_access.value__;
		if(accessValue == FileDialogPermissionAccess.None.value__)
			return null;
		return new FileDialogPermission(new FileDialogPermissionAccess(accessValue));
	}

	public boolean IsSubsetOf(IPermission target){
		if(target == null)
			return s_access.value__ == FileDialogPermissionAccess.None.value__;
		if(!verifyType(target))
			throw new ArgumentException("Wrong type.");
		
		FileDialogPermission targetPerm = (FileDialogPermission)target;
		
		if(targetPerm.IsUnrestricted())
			return true;
		
		if(IsUnrestricted())
			return false;
		
		// Each bit is isolated separately, so the comparison below requires every bit set here to
		// be set in the target as well. For example, Open (1) against Save (2) fails on the 1 bit.
		long thisSave = s_access.value__ & FileDialogPermissionAccess.Open.value__;
		long thisOpen = s_access.value__ & FileDialogPermissionAccess.Save.value__;
		
		long targSave = targetPerm.s_access.value__ & FileDialogPermissionAccess.Open.value__;
		long targOpen = targetPerm.s_access.value__ & FileDialogPermissionAccess.Save.value__;
		
		return (thisSave <= targSave) && (thisOpen <= targOpen);
	}
	
	/* (non-Javadoc)
	 * @see system.Security.Permissions.IUnrestrictedPermission#IsUnrestricted()
	 */
	public boolean IsUnrestricted() {
		return s_unrestricted;
	}	
	public boolean IsUnrestricted_IUnrestrictedPermission() {
		return IsUnrestricted();
	}

	public String ToString(){
		return ToXml().ToString();
	}

	public SecurityElement ToXml(){
		SecurityElement se = new SecurityElement("IPermission");
		addClassAttribute("System.Security.Permissions.FileDialogPermission", AN_iNET, se);
		if(IsUnrestricted())
			se.AddAttribute("Unrestricted", "true");
		// No Access attribute is written for None, and FromXml would then parse a missing
		// attribute.
		if(s_access != null && s_access.value__ != FileDialogPermissionAccess.None.value__)
			se.AddAttribute("Access", s_access.ToString());
		return se;
	}

	public IPermission Union(IPermission target){
		if(target == null)
			return Copy();
		if(!verifyType(target))
			throw new ArgumentException("Wrong type.");
		FileDialogPermission targetPerm = (FileDialogPermission)target;
		// Treats a null access as None, so the result is exactly the target's bits.
		long thisAccess = s_access != null ? s_access.value__ : FileDialogPermissionAccess.None.value__;
		// Open | Save = 3, so the union of the two single rights is an unrestricted permission.
		return new FileDialogPermission(new FileDialogPermissionAccess(thisAccess | targetPerm.s_access.value__));
	}
	
	private void reset() {
		s_access = FileDialogPermissionAccess.None;
	}
	
	private void setUnrestricted(boolean value) {
		s_unrestricted = value;
	}

	private static void verifyAccess(final FileDialogPermissionAccess Access){
		if(Access == null)
			throw new ArgumentNullException("Access");
		
		// Range check on the numeric value: any value from 0 to 3 passes, including ones that are
		// not named constants.
		if((Access.value__ < FileDialogPermissionAccess.None.value__) ||
		(Access.value__ > FileDialogPermissionAccess.OpenSave.value__))
			throw new ArgumentException("Invalid FileDialogPermissionAccess.");
	}
	
	public String getActions() {
		//ignoring actions
		return null;
	}
	
	public final boolean equals(Object obj) {
		if(obj == null) {
			return false;
		}
		
		if(obj instanceof FileDialogPermission) {
			if (obj == this) {
				return true;
			} else {
				FileDialogPermission fdp = (FileDialogPermission) obj;
				// An unrestricted permission equals only another unrestricted one; restricted
				// permissions compare their raw access values.
				if(IsUnrestricted()) {
					return fdp.IsUnrestricted();
				} else if(fdp.IsUnrestricted()) {
					return false;
				} else {
					return (s_access.value__ == fdp.s_access.value__);
				}
			}
		}
		return false;
	}
	
	public final boolean implies(Permission perm) {
		if(perm == null)
			return false;
		if(perm instanceof FileDialogPermission){
			if(perm == this) {
				return true;
			} else {
				FileDialogPermission fdp = (FileDialogPermission)perm;
				if(fdp.IsUnrestricted()) {
					// When both are unrestricted, this returns true only if this permission's bits
					// are within the argument's bits; if that test fails, control falls through to
					// the final false.
					if (IsUnrestricted()) {
						if ((s_access.value__ & fdp.s_access.value__) == s_access.value__)
							return true;
					} else
						return false;
				} else if (IsUnrestricted())
					return true;
				else
					return (s_access.value__ & fdp.s_access.value__) == fdp.s_access.value__;
			}
		}
		return false;
	}
	
	public final int hashCode() {
		// A constant hash keeps objects that are equal hashing to the same value.
		return 0;
	}

}
