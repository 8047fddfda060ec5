/*
 * Two tables work together. htElementIDAttrDecl maps an element's XmlName to the XmlName of its ID
 * attribute, set once per element type. htElementIdMap maps an ID value to the list of elements
 * registered under it. Lookups by ID pass over elements that are not attached under doc, so stale
 * registrations never surface.
 */
package system.Xml;

import system.Collections.arrayList;
import system.Collections.hashtable;
import system.Objectpeer;

/** Which attribute is the ID of each element type, and the elements registered under each ID value. */
public class XmlElementIdMap extends Objectpeer {
	public static final String AN_iNET = "system.xml";
	XmlDocument doc;
	hashtable htElementIdMap = new hashtable();
	hashtable htElementIDAttrDecl = new hashtable();

	public XmlElementIdMap(XmlDocument doc) {
		this.doc = doc;
	}

	public boolean BindIDAttributeWithElementType(XmlName eleName, XmlName attrName) {
		// The first binding for an element type wins; later ones return false and change nothing.
		if (htElementIDAttrDecl.get_Item(eleName) != null)
			return false;
		htElementIDAttrDecl.set_Item(eleName, attrName);
		return true;
	}

	public XmlName GetIDAttributeByElement(XmlName eleName) {
		return (XmlName) htElementIDAttrDecl.get_Item(eleName);
	}

	public void AddElementWithId(String id, XmlElement elem) {
		arrayList list = (arrayList) htElementIdMap.get_Item(id);
		if (list == null) {
			list = new arrayList();
			htElementIdMap.set_Item(id, list);
		}
		// An element is listed only once per ID, even if it is added twice.
		if (!list.Contains(elem))
			list.Add(elem);
	}

	public void RemoveElementWithId(String id, XmlElement elem) {
		arrayList list = (arrayList) htElementIdMap.get_Item(id);
		if (list == null)
			return;
		list.Remove(elem);
		// An ID with no elements left is dropped from the table.
		if (list.get_Count() == 0)
			htElementIdMap.Remove(id);
	}

	/** The first registered element with this ID that is still in the document. */
	public XmlElement GetElementById(String id) {
		arrayList list = (arrayList) htElementIdMap.get_Item(id);
		if (list == null)
			return null;
		for (int i = 0; i < list.get_Count(); i++) {
			XmlElement elem = (XmlElement) list.get_Item(i);
			XmlNode n = elem;
			// Climbs to the root. Only an element whose root is doc counts, so removed or
			// never-inserted elements are passed over, because get_ParentNode reports null for
			// them.
			while (n.get_ParentNode() != null)
				n = n.get_ParentNode();
			if (n == doc)
				return elem;
		}
		return null;
	}
}
