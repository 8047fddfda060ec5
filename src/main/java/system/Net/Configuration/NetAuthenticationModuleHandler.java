/*
 * Collects the authentication module types named in configuration into a list. Create(Object) must
 * run first to start an empty list or one built from the parent array; Add then resolves a type
 * name and appends it, and Remove resolves one and drops it.
 */
package system.Net.Configuration;

import system.Collections.arrayList;
import system.Configuration.ConfigurationException;
import system.InvalidCastException;
import system.Type;
import system.array;

public class NetAuthenticationModuleHandler extends CollectionSectionHandler {

	public static final String AN_iNET = "system";

	public NetAuthenticationModuleHandler() {
	}

	public String get_KeyAttributeName() {

		return "type";
	}

	public String get_ValueAttributeName() {

		return "weight";
	}

	/**
	 * A name that cannot be resolved, or a type not assignable to
	 * System.Net.IAuthenticationModule, is rethrown as ConfigurationException before anything is
	 * added.
	 */
	protected void Add(String key, String value) {

		Type t = null;

		try {
			t = Type.GetType(key, true, true, "system");

			/* Verify that the type is a valid authentication module */

			Type tp = Type.GetType(
					"System.Net.IAuthenticationModule,system", null);

			boolean bl = tp.IsAssignableFrom(t);
			if (!(bl)) {
				throw new InvalidCastException("IAuthenticationModule");

			}

		}

		catch (Exception e) {
			throw new ConfigurationException("NetAuthenticationModuleHandler");

		}

		this._res.Add(t);
	}

	protected void Clear() {
		_res.Clear();
	}

	public void Create(Object obj) {
		if (obj == null) {

			_res = new arrayList();

		} else {
			_res = new arrayList((array) obj);
		}
	}

	public Object Get() {
		return null;
	}

	public void Remove(String key) {
		// Resolved without throwing, so an unknown name leaves the list unchanged.
		Type t = Type.GetType(key, false, true, "system");

		if (t != null) {
			_res.Remove(t);

		}
	}

	private arrayList _res;
}
