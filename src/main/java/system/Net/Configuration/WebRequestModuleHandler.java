/*
 * Holds a list of request module entries described by prefix and type attributes. Create(Object)
 * must run before Clear or Get: it starts an empty list or one built from the parent array, and
 * Get returns that list.
 */
package system.Net.Configuration;

import system.Collections.arrayList;
import system.Int32;
import system.array;

public class WebRequestModuleHandler extends CollectionSectionHandler {
	public static final String AN_iNET = "system";

	public WebRequestModuleHandler() {
	}

	public String get_KeyAttributeName() {
		return "prefix";
	}

	public String get_ValueAttributeName() {
		return "type";
	}

	protected void Add(String prefix, String type) {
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

	protected int FindPrefix(String prefix, boolean match) {
		return 0;
	}

	public Object Get() {
		return _res;
	}

	public void Remove(String prefix) {
		boolean bl = false;
		int pre = FindPrefix(prefix, bl);
		if (bl) {
			Int32 inpre = new Int32(pre);
			_res.Remove(inpre);
		}
	}

	private arrayList _res;
}
