/*
 * Maps a type, optionally narrowed to a member name, to the XmlAttributes that replace those
 * declared in code. The map is two-level: type to an inner table, then member name to
 * XmlAttributes. The type-only overloads use the empty string as the member key.
 */
package system.Xml.Serialization;

import system.Collections.hashtable;

public class XmlAttributeOverrides extends system.Objectpeer {

	private hashtable types = new hashtable();

	public XmlAttributeOverrides() {
	}

	public XmlAttributes get_Item(system.Type type) {
		return get_Item(type, "");
	}

	public XmlAttributes get_Item(system.Type type, String member) {
		hashtable hash = null;
		hash = (hashtable) types.get_Item(type);
		// A type never registered yields null, and so does a registered type without this member.
		if (hash != null)
			return (XmlAttributes) hash.get_Item(member);
		else
			return null;
	}

	public void Add(system.Type type, XmlAttributes attributes) {
		Add(type, "", attributes);
	}

	public void Add(system.Type type, String member, XmlAttributes attributes) {
		hashtable hash = null;
		hash = (hashtable) types.get_Item(type);
		// The first Add for a type creates its inner table, so no duplicate check is needed on
		// that path.
		if (hash == null) {
			hash = new hashtable();
			types.Add(type, hash);
		} else if (hash.get_Item(member) != null)
			throw new system.InvalidOperationException("member name has error!");
		hash.Add(member, attributes);
	}
	public final static String AN_iNET = "system.xml";

}
