/*
 * Attribute carrying an application name passed to the constructor, or null when the no-argument
 * constructor is used; Apply returns true, while IsValidTarget and AfterSaveChanges return false.
 */
package system.EnterpriseServices;

import system.Attribute;
import system.Collections.hashtable;

public class ApplicationNameAttribute extends Attribute {
	public static final String AN_iNET = "system.enterpriseservices";

	public String _Value;

	public ApplicationNameAttribute(String name) {
		this._Value = name;
	}

	public String get_Value() {
		return this._Value;
	}

	public final boolean IsValidTarget(String s) {
		return false;
	}

	public final boolean Apply(hashtable info) {
		return true;
	}

	public final boolean AfterSaveChanges(hashtable info) {
		return false;
	}

	public ApplicationNameAttribute() {
	}
}
