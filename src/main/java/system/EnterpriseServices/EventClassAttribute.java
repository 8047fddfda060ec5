/*
 * Attribute describing event-class settings: whether events fire in parallel, whether in-process
 * subscribers are allowed, and a publisher filter name. Each is exposed through a getter and
 * setter on a public field. Apply returns true, while IsValidTarget and AfterSaveChanges return
 * false.
 */
package system.EnterpriseServices;

import system.Attribute;
import system.Collections.hashtable;

public class EventClassAttribute extends Attribute {
	public static final String AN_iNET = "system.enterpriseservices";

	/**
	 * Events fire serially and in-process subscribers are allowed unless changed.
	 */
	public boolean _FireInParallel = false;

	public boolean _AllowInprocSubscribers = true;

	/**
	 * Stays null until set_PublisherFilter is called.
	 */
	public String _PublisherFilter = null;

	public boolean get_FireInParallel() {
		return this._FireInParallel;
	}

	public void set_FireInParallel(boolean value) {
		this._FireInParallel = value;
	}

	public boolean get_AllowInprocSubscribers() {
		return this._AllowInprocSubscribers;
	}

	public void set_AllowInprocSubscribers(boolean value) {
		this._AllowInprocSubscribers = value;
	}

	public String get_PublisherFilter() {
		return this._PublisherFilter;
	}

	public void set_PublisherFilter(String value) {
		this._PublisherFilter = value;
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
