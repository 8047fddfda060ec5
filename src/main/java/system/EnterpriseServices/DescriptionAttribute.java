/*
 * Attribute storing a description string with no getter; unlike the other attributes here,
 * IsValidTarget returns true, as does Apply, while AfterSaveChanges returns false.
 */
package system.EnterpriseServices;

import system.Attribute;
import system.Collections.hashtable;

public class DescriptionAttribute extends Attribute {
	public static final String AN_iNET = "system.enterpriseservices";

	public String _Value;

	public DescriptionAttribute(String desc) {
		this._Value = desc;
	}

	public final boolean IsValidTarget(String s) {
		return true;
	}

	public final boolean Apply(hashtable info) {
		return true;
	}

	public final boolean AfterSaveChanges(hashtable info) {
		return false;
	}

	public DescriptionAttribute() {
	}
}
