/*
 * Attribute holding whether construction is enabled and a default construction string, both
 * readable and writable. Enabled is true unless the boolean constructor is given false. Apply
 * returns true, and the other two hooks return false.
 */
package system.EnterpriseServices;

import system.Attribute;
import system.Collections.hashtable;

public class ConstructionEnabledAttribute extends Attribute {
	public static final String AN_iNET = "system.enterpriseservices";

	/**
	 * Starts as a single space, not an empty string, until set_Default replaces it.
	 */
	public String _Default = " ";

	public boolean _Enabled = true;

	public ConstructionEnabledAttribute() {
	}


	public ConstructionEnabledAttribute(boolean val) {
		this._Enabled = val;
	}


	public String get_Default() {
		return this._Default;
	}

	public void set_Default(String value) {
		this._Default = value;
	}

	public boolean get_Enabled() {
		return this._Enabled;
	}

	public void set_Enabled(boolean value) {
		this._Enabled = value;
	}

	public final boolean IsValidTarget(String s) {
		return false;
	}

	public final boolean Apply(hashtable cache) {
		return true;
	}

	public final boolean AfterSaveChanges(hashtable info) {
		return false;
	}
}
