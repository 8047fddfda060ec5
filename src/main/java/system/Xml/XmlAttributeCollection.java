/*
 * Attribute list of one element. The overrides of AddNode, InsertNodeAt and RemoveNodeAt update
 * the document's ID index, so every path that adds or removes an attribute also registers or
 * unregisters the element under its ID value.
 */
package system.Xml;

import system.ArgumentException;

/** The attributes of an element. Adding an attribute that is the element's ID attribute registers the element under its value. */
public class XmlAttributeCollection extends XmlNamedNodeMap {
	public static final String AN_iNET = "system.xml";

	public XmlAttributeCollection(XmlNode parent) {
		super(parent);
	}

	public XmlAttribute get_ItemOf(int i) {
		return (XmlAttribute) Item(i);
	}

	public XmlAttribute get_ItemOf(String name) {
		return (XmlAttribute) GetNamedItem(name);
	}

	public XmlAttribute get_ItemOf(String localName, String namespaceURI) {
		return (XmlAttribute) GetNamedItem(localName, namespaceURI);
	}

	public XmlNode SetNamedItem(XmlNode node) {
		if (node != null && !(node instanceof XmlAttribute))
			throw new ArgumentException(Res.GetString("Xdom_AttrCol_Object"));
		if (node != null) {
			XmlElement owner = ((XmlAttribute) node).get_OwnerElement();
			// An attribute still owned by a different element is first removed from that element's
			// collection, so it is moved rather than shared.
			if (owner != null && owner != parent)
				owner.get_Attributes().Remove((XmlAttribute) node);
		}
		return super.SetNamedItem(node);
	}

	public XmlAttribute Append(XmlAttribute node) {
		// Any attribute with the same local name and namespace is removed first, which also
		// unregisters its ID value, before the new one is set.
		int i = FindNodeOffset(node.get_LocalName(), node.get_NamespaceURI());
		if (i != -1)
			RemoveNodeAt(i);
		SetNamedItem(node);
		return node;
	}

	public XmlAttribute Remove(XmlAttribute node) {
		int i = get_Nodes().IndexOf(node);
		return i < 0 ? null : (XmlAttribute) RemoveNodeAt(i);
	}

	public void RemoveAll() {
		// Removing from the end keeps the remaining indexes valid while the count drops to zero.
		while (get_Count() > 0)
			RemoveNodeAt(get_Count() - 1);
	}

	public XmlNode AddNode(XmlNode node) {
		super.AddNode(node);
		BindId((XmlAttribute) node, true);
		return node;
	}

	public XmlNode InsertNodeAt(int i, XmlNode node) {
		super.InsertNodeAt(i, node);
		BindId((XmlAttribute) node, true);
		return node;
	}

	public XmlNode RemoveNodeAt(int i) {
		XmlNode n = super.RemoveNodeAt(i);
		if (n != null)
			BindId((XmlAttribute) n, false);
		return n;
	}

	void BindId(XmlAttribute attr, boolean add) {
		if (!(parent instanceof XmlElement))
			return;
		XmlElement elem = (XmlElement) parent;
		XmlDocument doc = elem.get_OwnerDocument();
		// Only a collection owned by an element takes part. It acts only when the attribute's
		// XmlName is, by reference, the ID name the document records for that element.
		if (doc == null || doc.GetIDInfoByElement(elem.get_XmlName()) != attr.get_XmlName())
			return;
		if (add)
			doc.AddElementWithId(attr.get_Value(), elem);
		else
			doc.RemoveElementWithId(attr.get_Value(), elem);
	}
}
