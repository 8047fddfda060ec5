/*
 * Attribute carrying an application identifier string that is given at construction and read back
 * by get_Value; the no-argument constructor leaves it null, and all three hook methods return
 * false.
 */
package system.EnterpriseServices;

import system.Attribute;
import system.Collections.hashtable;

public class ApplicationIDAttribute extends Attribute {
	public static final String AN_iNET = "system.enterpriseservices";

	public String _Value;

	public ApplicationIDAttribute(String guid) {
		this._Value = guid;
	}

	public String get_Value() {
		return this._Value;
	}

	public final boolean IsValidTarget(String s) {
		return false;
	}

	public final boolean Apply(hashtable info) {
		return false;
	}

	public final boolean AfterSaveChanges(hashtable info) {
		return false;
	}

	public ApplicationIDAttribute() {
	}
}
