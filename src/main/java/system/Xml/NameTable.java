/*
 * Add stores each new name as both key and value of the map and returns the stored instance
 * whenever equal text comes again. Get looks a name up without storing it.
 */
package system.Xml;

import java.util.HashMap;

/** Keeps one String instance per distinct name, so names can be compared by reference. */
public class NameTable extends XmlNameTable {
	public static final String AN_iNET = "system.xml";
	HashMap<String, String> entries = new HashMap<String, String>();

	public NameTable() {
	}

	public String Add(String key) {
		if (key == null)
			throw new system.ArgumentNullException("key");
		String s = entries.get(key);
		if (s == null) {
			// An empty key is stored as the literal "", so all empty names share that one
			// instance.
			s = key.length() == 0 ? "" : key;
			entries.put(s, s);
		}
		return s;
	}

	public String Add(char[] key, int start, int len) {
		return Add(new String(key, start, len));
	}

	public String Get(String value) {
		if (value == null)
			throw new system.ArgumentNullException("value");
		// Gives null for names never added.
		return entries.get(value);
	}

	public String Get(char[] key, int start, int len) {
		return entries.get(new String(key, start, len));
	}
}
