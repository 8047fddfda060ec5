/*
 * Attribute holding an application's access-control settings: an enabled flag plus access-check
 * level, authentication and impersonation options. Each one has a getter and setter that read and
 * write its public field directly. The three hook methods return fixed values and do not read
 * their arguments.
 */
package system.EnterpriseServices;

import system.Attribute;
import system.Collections.hashtable;

public class ApplicationAccessControlAttribute extends Attribute {
	public static final String AN_iNET = "system.enterpriseservices";

	public boolean _Value;

	/**
	 * The defaults are ApplicationComponent checks, authentication None and impersonation Default;
	 * they are applied whichever constructor runs.
	 */
	public AccessChecksLevelOption _AccessChecksLevel = AccessChecksLevelOption.ApplicationComponent;

	public AuthenticationOption _Authentication = AuthenticationOption.None;

	public ImpersonationLevelOption _ImpersonationLevel = ImpersonationLevelOption.Default;

	/**
	 * The no-argument form delegates to the boolean constructor with true, so a bare attribute
	 * starts enabled.
	 */
	public ApplicationAccessControlAttribute() {
		this(true);
	}

	public ApplicationAccessControlAttribute(boolean val) {
		this._Value = val;
	}

	public boolean get_Value() {
		return this._Value;
	}

	public void set_Value(boolean value) {
		this._Value = value;
	}

	public AccessChecksLevelOption get_AccessChecksLevel() {
		return this._AccessChecksLevel;
	}

	public void set_AccessChecksLevel(AccessChecksLevelOption value) {
		this._AccessChecksLevel = value;
	}

	public AuthenticationOption get_Authentication() {
		return this._Authentication;
	}

	public void set_Authentication(AuthenticationOption value) {
		this._Authentication = value;
	}

	public ImpersonationLevelOption get_ImpersonationLevel() {
		return this._ImpersonationLevel;
	}

	public void set_ImpersonationLevel(ImpersonationLevelOption value) {
		this._ImpersonationLevel = value;
	}

	/**
	 * IsValidTarget, Apply and AfterSaveChanges all return false regardless of input.
	 */
	public final boolean IsValidTarget(String s) {
		return false;
	}

	public final boolean Apply(hashtable cache) {
		return false;
	}

	public final boolean AfterSaveChanges(hashtable info) {
		return false;
	}
}
