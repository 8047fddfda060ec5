/*
 * Attribute holding queuing settings for an application: whether queuing is on, whether a queue
 * listener runs, and a listener thread limit, each read and written through plain accessors.
 */
package system.EnterpriseServices;

import system.Attribute;
import system.Collections.hashtable;

public class ApplicationQueuingAttribute extends Attribute {
	public static final String AN_iNET = "system.enterpriseservices";

	/**
	 * Queuing starts enabled and the listener starts disabled.
	 */
	public boolean _Enabled = true;

	public boolean _QueueListenerEnabled = false;

	/**
	 * The limit is zero unless set, and the setter accepts any int, negatives included.
	 */
	public int _MaxListenerThreads = 0;

	public boolean get_Enabled() {
		return this._Enabled;
	}

	public void set_Enabled(boolean value) {
		this._Enabled = value;
	}

	public boolean get_QueueListenerEnabled() {
		return this._QueueListenerEnabled;
	}

	public void set_QueueListenerEnabled(boolean value) {
		this._QueueListenerEnabled = value;
	}

	public int get_MaxListenerThreads() {
		return this._MaxListenerThreads;
	}

	public void set_MaxListenerThreads(int value) {
		this._MaxListenerThreads = value;
	}

	public final boolean IsValidTarget(String s) {
		return false;
	}

	/**
	 * Apply returns true; the other two hooks return false.
	 */
	public final boolean Apply(hashtable info) {
		return true;
	}

	public final boolean AfterSaveChanges(hashtable info) {
		return false;
	}
}
