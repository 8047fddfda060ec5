/*
 * Attribute wrapping one boolean flag that the no-argument constructor sets to true by delegating,
 * with a getter only; Apply returns true, while IsValidTarget and AfterSaveChanges return false.
 */
package system.EnterpriseServices;

import system.Attribute;
import system.Collections.hashtable;

public class ComponentAccessControlAttribute extends Attribute {
	public static final String AN_iNET = "system.enterpriseservices";

	public boolean _Value;

	public ComponentAccessControlAttribute() {
		this(true);
	}

	public ComponentAccessControlAttribute(boolean val) {
		this._Value = val;
	}

	public boolean get_Value() {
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
}
