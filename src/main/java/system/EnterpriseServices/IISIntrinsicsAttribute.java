/*
 * Attribute wrapping one boolean flag, set to true by the no-argument constructor through
 * delegation; Apply returns true, while IsValidTarget and AfterSaveChanges return false.
 */
package system.EnterpriseServices;

import system.Attribute;
import system.Collections.hashtable;

public class IISIntrinsicsAttribute extends Attribute {
	public static final String AN_iNET = "system.enterpriseservices";

	public boolean _Value;

	public IISIntrinsicsAttribute() {
		this(true);
	}

	public IISIntrinsicsAttribute(boolean val) {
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
