/*
 * Models one element node: its name, an attribute collection created on first use, and the tail of
 * its child ring through lastChild. Names are checked at construction. The owner document comes
 * from the name's identity table, not from parentNode. isEmpty records whether the element was
 * built or read as self-closing. The attribute helpers go through GetAttributeNode, which answers
 * null without creating the collection, so read-only queries never allocate one. CloneNode and
 * WriteTo handle attributes first and then children.
 */
package system.Xml;

import system.ArgumentException;
import system.InvalidOperationException;
import system.Xml.XPath.XPathNodeType;

/** An element, with its attributes and children. */
public class XmlElement extends XmlLinkedNode {
	public static final String AN_iNET = "system.xml";
	XmlName name;
	XmlAttributeCollection attributes;
	XmlLinkedNode lastChild;
	boolean isEmpty;

	public XmlElement() {
	}

	public XmlElement(XmlName name, boolean empty, XmlDocument doc) {
		super(doc);
		// A new element is not inserted anywhere, so the document link set by the base constructor
		// is cleared. get_OwnerDocument does not need that link because it reads the document from
		// the name.
		this.parentNode = null;
		XmlDocument.CheckName(name.get_Prefix());
		XmlDocument.CheckName(name.get_LocalName());
		// Only the local name is length-checked here, so an empty prefix is allowed but an empty
		// local name is rejected.
		if (name.get_LocalName().length() == 0)
			throw new ArgumentException(Res.GetString("Xdom_Empty_LocalName"));
		this.name = name;
		this.isEmpty = empty;
	}

	protected XmlElement(String prefix, String localName, String namespaceURI, XmlDocument doc) {
		// Resolves the name through the owner document. The element starts as empty (true), and
		// set_LastNode clears that flag when a child arrives.
		this(doc.GetXmlName(prefix, localName, namespaceURI), true, doc);
	}

	public XmlName get_XmlName() { return name; }
	public void set_XmlName(XmlName value) { name = value; }
	public String get_Name() { return name.get_Name(); }
	public String get_LocalName() { return name.get_LocalName(); }
	public String get_NamespaceURI() { return name.get_NamespaceURI(); }
	public String get_Prefix() { return name.get_Prefix(); }

	public void set_Prefix(String value) {
		// The prefix is not changed in place: a new XmlName is fetched with the same local name
		// and namespace URI.
		name = get_OwnerDocument().GetXmlName(value, get_LocalName(), get_NamespaceURI());
	}

	public XmlNodeType get_NodeType() { return XmlNodeType.Element; }
	public XmlDocument get_OwnerDocument() { return name.get_Identity().get_IdentityTable().get_Document(); }
	public XPathNodeType get_XPNodeType() { return XPathNodeType.Element; }
	public boolean get_IsContainer() { return true; }
	public XmlLinkedNode get_LastNode() { return lastChild; }

	public void set_LastNode(XmlLinkedNode value) {
		// Adding any child clears isEmpty for good. Removing the last child later sets null but
		// does not restore the flag, so the element then writes a full end tag.
		lastChild = value;
		if (value != null)
			isEmpty = false;
	}

	public boolean get_IsEmpty() {
		// True only for an element built or read as self-closing that has never had a child.
		return lastChild == null && isEmpty;
	}

	public boolean IsValidChildType(XmlNodeType type) {
		switch ((int) type.value__) {
		// Only these node type codes may be children; any other type makes checkInsert throw.
		case 1: case 3: case 4: case 5: case 7: case 8: case 13: case 14:
			return true;
		}
		return false;
	}

	public XmlAttributeCollection get_Attributes() {
		// Created on first request, so get_HasAttributes stays false, with nothing allocated, for
		// elements never given attributes.
		if (attributes == null)
			attributes = new XmlAttributeCollection(this);
		return attributes;
	}

	public boolean get_HasAttributes() {
		return attributes != null && attributes.get_Count() > 0;
	}

	public String GetAttribute(String name) {
		XmlAttribute attr = GetAttributeNode(name);
		// A missing attribute reads as an empty string; use HasAttribute to tell an absent
		// attribute from an empty one.
		return attr == null ? "" : attr.get_Value();
	}

	public String GetAttribute(String localName, String namespaceURI) {
		XmlAttribute attr = GetAttributeNode(localName, namespaceURI);
		return attr == null ? "" : attr.get_Value();
	}

	public XmlAttribute GetAttributeNode(String name) {
		return get_HasAttributes() ? attributes.get_ItemOf(name) : null;
	}

	public XmlAttribute GetAttributeNode(String localName, String namespaceURI) {
		return get_HasAttributes() ? attributes.get_ItemOf(localName, namespaceURI) : null;
	}

	public void SetAttribute(String name, String value) {
		XmlAttribute attr = GetAttributeNode(name);
		if (attr == null) {
			// A new attribute is created by its qualified name and appended. An existing one keeps
			// its node, and only its value changes.
			attr = get_OwnerDocument().CreateAttribute(name);
			attr.set_Value(value);
			get_Attributes().Append(attr);
		} else
			attr.set_Value(value);
	}

	public String SetAttribute(String localName, String namespaceURI, String value) {
		XmlAttribute attr = GetAttributeNode(localName, namespaceURI);
		if (attr == null) {
			// Created with an empty prefix, so a newly added namespaced attribute carries no
			// prefix of its own.
			attr = get_OwnerDocument().CreateAttribute("", localName, namespaceURI);
			attr.set_Value(value);
			get_Attributes().Append(attr);
		} else
			attr.set_Value(value);
		// Returns the value passed in, not anything read back from the attribute.
		return value;
	}

	public XmlAttribute SetAttributeNode(XmlAttribute newAttr) {
		// An attribute owned by another element is refused. One already on this element, or owned
		// by none, is passed on to SetNamedItem.
		if (newAttr.get_OwnerElement() != null && newAttr.get_OwnerElement() != this)
			throw new InvalidOperationException(Res.GetString("Xdom_Attr_InUse"));
		return (XmlAttribute) get_Attributes().SetNamedItem(newAttr);
	}

	public XmlAttribute SetAttributeNode(String localName, String namespaceURI) {
		XmlAttribute attr = GetAttributeNode(localName, namespaceURI);
		if (attr == null) {
			attr = get_OwnerDocument().CreateAttribute("", localName, namespaceURI);
			get_Attributes().Append(attr);
		}
		return attr;
	}

	public void RemoveAllAttributes() {
		if (get_HasAttributes())
			attributes.RemoveAll();
	}

	public boolean HasAttribute(String name) {
		return GetAttributeNode(name) != null;
	}

	public boolean HasAttribute(String localName, String namespaceURI) {
		return GetAttributeNode(localName, namespaceURI) != null;
	}

	public XmlNodeList GetElementsByTagName(String name) {
		return new XmlElementList(this, name);
	}

	public XmlNodeList GetElementsByTagName(String localName, String namespaceURI) {
		return new XmlElementList(this, localName, namespaceURI);
	}

	public void RemoveAll() {
		// Children are removed first, then attributes.
		super.RemoveAll();
		RemoveAllAttributes();
	}

	public XmlNode CloneNode(boolean deep) {
		XmlDocument doc = get_OwnerDocument();
		// Loading mode is switched on only while the copy is created, and the previous flag is
		// restored in finally even if creation throws.
		boolean loading = doc.get_IsLoading();
		doc.set_IsLoading(true);
		XmlElement element;
		try {
			element = doc.CreateElement(get_Prefix(), get_LocalName(), get_NamespaceURI());
		} finally {
			doc.set_IsLoading(loading);
		}
		// The self-closing flag and every attribute are copied whatever deep is; only the children
		// depend on it.
		element.isEmpty = isEmpty;
		if (get_HasAttributes())
			for (int i = 0; i < attributes.get_Count(); i++)
				element.get_Attributes().Append((XmlAttribute) attributes.get_ItemOf(i).CloneNode(true));
		if (deep)
			element.CopyChildren(this, deep);
		return element;
	}

	public void WriteTo(XmlWriter w) {
		w.WriteStartElement(get_Prefix(), get_LocalName(), get_NamespaceURI());
		if (get_HasAttributes())
			for (int i = 0; i < attributes.get_Count(); i++)
				attributes.get_ItemOf(i).WriteTo(w);
		// A childless element built or read as self-closing gets a short end tag. Every other
		// element gets a full end tag, even when it has no content.
		if (get_IsEmpty())
			w.WriteEndElement();
		else {
			WriteContentTo(w);
			w.WriteFullEndElement();
		}
	}

	public void WriteContentTo(XmlWriter w) {
		for (XmlNode n = get_FirstChild(); n != null; n = n.get_NextSibling())
			n.WriteTo(w);
	}
}
