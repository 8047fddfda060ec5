/*
 * Attribute recording how an application is activated, as an ActivationOption, plus optional SOAP
 * virtual-root and mailbox strings that stay null until set.
 */
package system.EnterpriseServices;

import system.Attribute;
import system.Collections.hashtable;

public class ApplicationActivationAttribute extends Attribute {
	public static final String AN_iNET = "system.enterpriseservices";

	public ActivationOption _Value;
	public String _SoapVRoot;
	public String _SoapMailbox;

	/**
	 * The option can only be set here because it has no setter; the no-argument constructor leaves
	 * it null.
	 */
	public ApplicationActivationAttribute(ActivationOption opt) {
		this._Value = opt;
	}

	public ActivationOption get_Value() {
		return this._Value;
	}

	public String get_SoapVRoot() {
		return this._SoapVRoot;
	}

	public void set_SoapVRoot(String value) {
		this._SoapVRoot = value;
	}

	public String get_SoapMailbox() {
		return this._SoapMailbox;
	}

	public void set_SoapMailbox(String value) {
		this._SoapMailbox = value;
	}

	public final boolean IsValidTarget(String s) {
		return false;
	}

	/**
	 * Apply returns true, while IsValidTarget and AfterSaveChanges return false.
	 */
	public final boolean Apply(hashtable info) {
		return true;
	}

	public final boolean AfterSaveChanges(hashtable info) {
		return false;
	}

	public ApplicationActivationAttribute() {
	}
}
