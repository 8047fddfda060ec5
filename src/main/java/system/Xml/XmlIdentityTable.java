/*
 * Interns XmlIdentity objects so that each pair of local name and namespace URI maps to one shared
 * instance. It uses a two-level hashtable keyed first by namespace URI and then by local name.
 * GetName resolves that identity and asks it for the XmlName tied to a prefix. Before that, it
 * turns a null prefix or a null namespace URI into the empty string.
 */
package system.Xml;

import system.Collections.hashtable;
import system.Objectpeer;

public class XmlIdentityTable extends Objectpeer {
	public static final String AN_iNET = "system.xml";
	public XmlDocument document;
	public hashtable namespaces;

	public XmlIdentityTable(XmlDocument document) {
		this.document = document;
		this.namespaces = new hashtable();
	}
	
	public XmlDocument get_Document() {
		return this.document;
	}
	
	public XmlNameTable get_NameTable() {
		return this.document.get_NameTable();
	}
	
	public XmlIdentity GetIdentity(String localName, String namespaceURI) {
		hashtable localTable = null;
		XmlIdentity created = null;
		XmlIdentity existing = null;
		localTable = (hashtable) namespaces.get_Item(namespaceURI);
		// This is the first name seen in this namespace, so the inner table is built around the
		// new identity; later calls for the same pair get this instance back.
		if (localTable == null) {
			created = new XmlIdentity(this, localName, namespaceURI);
			localTable = new hashtable();
			localTable.set_Item(localName, created);
			namespaces.set_Item(namespaceURI, localTable);
			return created;
		}
		// A miss here means the namespace is known but not this local name, so a new identity is
		// added to the existing inner table.
		existing = (XmlIdentity) localTable.get_Item(localName);
		if (existing != null) {
			return existing;
		}
		existing = new XmlIdentity(this, localName, namespaceURI);
		localTable.set_Item(localName, existing);
		return existing;
	}

	public XmlName GetName(String prefix, String localName, String namespaceURI) {
	    if (prefix == null) {
	        prefix = "";
	    }
	    if (namespaceURI != null) {
	    	return this.GetIdentity(localName, namespaceURI).GetNameForPrefix(prefix);
	    }
	    namespaceURI = "";
	    return this.GetIdentity(localName, namespaceURI).GetNameForPrefix(prefix);
	}
}
