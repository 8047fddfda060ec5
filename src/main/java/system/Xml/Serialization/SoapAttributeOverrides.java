/*
 * Registry of SoapAttributes overrides keyed first by Type and then by member name, where the
 * empty string stands for the type itself. The outer table holds one inner hashtable per type,
 * created on the first Add for that type, and lookups return null when nothing was registered for
 * the type.
 */
package system.Xml.Serialization;

import system.Collections.hashtable;
import system.InvalidOperationException;
import system.Objectpeer;
import system.Type;
import system.Xml.Res;

// System.Xml.Serialization.SoapAttributeOverrides
public class SoapAttributeOverrides extends Objectpeer {

	public static final String AN_iNET = "system.xml"; // iNET Assembly Name
        
	// System.Xml.Serialization.SoapAttributeOverrides..ctor()
	public SoapAttributeOverrides() {
		types = new hashtable();
	}

	public SoapAttributes get_Item(Type type) {
		return get_Item(type, "");
	}

	public SoapAttributes get_Item(Type type, String member) {
		// An unknown type gives null; a known type without the member gives whatever the inner
		// table returns for a missing key.
		hashtable hash = (hashtable) types.get_Item(type);
		if (hash != null)
			return (SoapAttributes) hash.get_Item(member);
		else
			return null;
	}

	public void Add(Type type, SoapAttributes attributes) {
		Add(type, "", attributes);
	}

	public void Add(Type type, String member, SoapAttributes attributes) {
		hashtable hash = (hashtable) types.get_Item(type);
		if (hash == null) {
			hash = new hashtable();
			types.Add(type, hash);
		} else if (hash.get_Item(member) != null) {
			Object args[] = new Object[2];
			args[0] = type.get_FullName();
			args[1] = member;

			throw new InvalidOperationException(Res.GetString(
                                                                      "XmlMultipleAttributeOverrides",
                                                                      args));
		}
		hash.Add(member, attributes);
	}

	private hashtable types;
};
