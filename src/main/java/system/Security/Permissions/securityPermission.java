package system.Security.Permissions;

import java.security.Permission;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Security.CodeAccessPermission;
import system.Security.IPermission;
import system.Security.SecurityElement;
import system.Type;

/**
 * Mirrors .NET's 'SecurityPermission' class.
 */
public final class securityPermission extends CodeAccessPermission
		implements IUnrestrictedPermission {

	public static final String AN_iNET = "mscorlib";

	/**
	 * Unrestricted has no field of its own: it is just s_flag equal to AllFlags. A flag value of
	 * AllFlags is therefore unrestricted too.
	 */
	public SecurityPermissionFlag s_flag;

	/**
	 * Initializes a new instance of the securityPermission class with no
	 * flags.
	 * 
	 */
	public securityPermission() {
		super("securityPermission");
		// setUnrestricted(false) never changes s_flag, so the no-flag state has to be set
		// explicitly.
		setUnrestricted(false);
		s_flag = SecurityPermissionFlag.NoFlags;
	}

	/**
	 * Initializes a new instance of the securityPermission class with the
	 * specified permission state.
	 * 
	 * @param state
	 */
	public securityPermission(PermissionState state) {
		super("securityPermission");
		if (state.value__ == PermissionState.Unrestricted.value__)
			setUnrestricted(true);
		else if (state.value__ == PermissionState.None.value__) {
			setUnrestricted(false);
			// Needed because setUnrestricted(false) leaves s_flag unassigned.
			reset();
		} else
			throw new ArgumentException("Invalid PermissionState");
	}

	/**
	 * Initializes a new instance of the securityPermission class with the
	 * specified flag.
	 * 
	 * @param flag
	 */
	public securityPermission(SecurityPermissionFlag flag) {
		super("securityPermission");
		verifyAccessFlag(flag);
		setUnrestricted(false);
		s_flag = flag;
	}

	/**
	 * Gets or sets the flag.
	 * 
	 */
	public SecurityPermissionFlag get_Flags() {
		return s_flag;
	}

	/**
	 * Gets or sets the flag.
	 * 
	 * @param value
	 */
	public void set_Flags(SecurityPermissionFlag value) {
		verifyAccessFlag(value);
		s_flag = value;
	}

	/**
	 * Makes a copy of the securityPermission.
	 * 
	 */
	public IPermission Copy() {
		// Unrestricted goes through PermissionState because the flag constructor validates its
		// argument.
		if (IsUnrestricted())
			return new securityPermission(PermissionState.Unrestricted);
		else
			return new securityPermission(s_flag);
	}

	/**
	 * Reconstructs the state of the securityPermission from the given XML
	 * encoding.
	 * 
	 * @param esd
	 */
	public void FromXml(SecurityElement esd) {
		validElement(esd, this);
		// Unrestricted sets AllFlags and skips Flags. Otherwise the state starts from NoFlags, so
		// a missing Flags attribute means no flags.
		if (verifyUnrestricted(esd)) {
			s_flag = SecurityPermissionFlag.AllFlags;
			return;
		} else {
			reset();
			setUnrestricted(false);
		}
		String s = esd.Attribute("Flags");
		// The text is parsed as a SecurityPermissionFlag through the enum type named here.
		if (s != null)
			s_flag = (SecurityPermissionFlag) system.Enum.Parse(
					Type
							.GetType("System.Security.Permissions.SecurityPermissionFlag,mscorlib",
									null), s);
	}

	/**
	 * Creates an IPermission that represents the intersection of the
	 * securityPermission with the specified IPermission.
	 * 
	 * @param target
	 */
	public IPermission Intersect(IPermission target) {
		if ((target) == null)
			return null;
		if (!verifyType(target))
			throw new ArgumentException("Wrong type.");
		long tmpFlag = 0L;
		securityPermission targetPerm = (securityPermission) (target);
		// Unrestricted on one side yields the other side's flags, and otherwise the common bits.
		if (targetPerm.IsUnrestricted())
			if (IsUnrestricted())
				return new securityPermission(PermissionState.Unrestricted);
			else
				tmpFlag = s_flag.value__;
		else
			tmpFlag = IsUnrestricted() ? targetPerm.s_flag.value__
					: s_flag.value__ & targetPerm.s_flag.value__;
		// An empty intersection is returned as null, not as a permission with no flags.
		if (tmpFlag == 0L)
			return null;
		else
			return new securityPermission(new SecurityPermissionFlag(tmpFlag));
	}

	/**
	 * Determines whether the current securityPermission is a subset of the
	 * specified IPermission. Returns true if it is a subset. False otherwise.
	 * 
	 * @param target
	 */
	public boolean IsSubsetOf(IPermission target) {
		if ((target) == null)
			return s_flag.value__ == SecurityPermissionFlag.NoFlags.value__;
		securityPermission targetPerm = (securityPermission) (target);
		if (targetPerm.IsUnrestricted())
			return true;
		if (IsUnrestricted())
			return false;
		else
			return (s_flag.value__ & (targetPerm.s_flag.value__ ^ -1L)) == 0L;
	}

	/**
	 * Checks a securityPermission to determine whether it is unrestricted.
	 * Returns true if it is unrestricted. False otherwise.
	 * 
	 */
	public boolean IsUnrestricted() {
		return s_flag.value__ == SecurityPermissionFlag.AllFlags.value__;
	}

	public boolean IsUnrestricted_IUnrestrictedPermission() {
		return IsUnrestricted();
	}

	/**
	 * Creates an XML encoding of the securityPermission and its current state.
	 * 
	 */
	public SecurityElement ToXml() {
		SecurityElement root = new SecurityElement("IPermission");
		addClassAttribute(
				"System.Security.Permissions.securityPermission",
				AN_iNET, root);
		// Exactly one of Unrestricted or Flags is written, which is the form FromXml reads back.
		if (IsUnrestricted())
			root.AddAttribute("Unrestricted", "true");
		else
			root.AddAttribute("Flags", s_flag.ToString());
		return root;
	}

	/**
	 * Creates an IPermission that represents the union of the
	 * securityPermission with the specified IPermission.
	 * 
	 * @param target
	 */
	public IPermission Union(IPermission target) {
		if ((target) == null)
			return Copy();
		else {
			if (!verifyType(target))
				throw new ArgumentException("Wrong type.");
			securityPermission targetPerm = (securityPermission) (target);
			// If either side is unrestricted, so is the union. Otherwise the flag bits are OR-ed
			// together.
			return !targetPerm.IsUnrestricted() && !IsUnrestricted() ? new securityPermission(
					new SecurityPermissionFlag(s_flag.value__
							| targetPerm.s_flag.value__))
					: new securityPermission(PermissionState.Unrestricted);
		}
	}

	/**
	 * Converts the current securityPermission to a string, its XML encoding.
	 * 
	 */
	public String ToString() {
		return ToXml().ToString();
	}

	private void reset() {
		s_flag = SecurityPermissionFlag.NoFlags;
	}

	private void setUnrestricted(boolean unrestricted) {
		// Only the true case writes s_flag. False leaves the current flags as they are.
		if (unrestricted)
			s_flag = SecurityPermissionFlag.AllFlags;
	}

	private void verifyAccessFlag(SecurityPermissionFlag type) {
		if (type == null)
			throw new ArgumentNullException("type");
		else if ((type instanceof SecurityPermissionFlag)) {
			// Rejects any bit that is set in the value but clear in AllFlags.
			if ((type.value__ & (SecurityPermissionFlag.AllFlags.value__ ^ -1L)) != 0L)
				throw new ArgumentException("Invalid flag.");
		} else
			throw new ArgumentException("Wrong type.");
	}

	/**
	 * Tests this securityPermission against the given object; an unrestricted
	 * permission equals only another unrestricted one, otherwise the flags are
	 * compared.
	 * 
	 * @param obj
	 */
	@Override
	public boolean equals(Object obj){
		if(obj == null)
			return false;
		if(!(obj instanceof securityPermission))
			return false;
		securityPermission secperm = (securityPermission) obj;
		if(this.IsUnrestricted())
			return secperm.IsUnrestricted();
		if(secperm.IsUnrestricted())
			return false;
		SecurityPermissionFlag thisflag = get_Flags();
		SecurityPermissionFlag secflag = secperm.get_Flags();
		return thisflag.value__ == secflag.value__;
	}

	public boolean implies(Permission perm){
		if(perm == null)
			return false;
		if(!(perm instanceof securityPermission))
			return false;
		securityPermission secperm = (securityPermission) perm;
		if(this.IsUnrestricted())
			return true;
		if(secperm.IsUnrestricted())
			return false;
		SecurityPermissionFlag thisflag = get_Flags();
		SecurityPermissionFlag secflag = secperm.get_Flags();
		if(thisflag.value__ == SecurityPermissionFlag.AllFlags.value__)
			return true;
		return (thisflag.value__ & secflag.value__) == secflag.value__;
	}

	public String getActions(){
		return null;
	}

	/*
	 * Fake implementation of hashCode
	 */
	@Override
	public int hashCode(){
		return 0;
	}
}
