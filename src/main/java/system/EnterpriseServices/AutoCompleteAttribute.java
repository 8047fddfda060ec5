/*
 * Attribute with one read-only flag that defaults to true and can be given another value only
 * through the constructor.
 */
package system.EnterpriseServices;

import system.Attribute;

public class AutoCompleteAttribute extends Attribute {

	public static final String AN_iNET = "system.enterpriseservices";

	private boolean _Value;

	public AutoCompleteAttribute() {
		this._Value = true;
	}

	public AutoCompleteAttribute(boolean val) {
		this._Value = val;
	}

	public boolean get_Value() {
		return _Value;
	}
}
