/*
 * DOM attribute node. Its name is an XmlName obtained from the owning document, and its value
 * lives in child nodes reached through lastChild. The owning element is kept in parentNode, yet
 * get_ParentNode always returns null. The owner document is reached through the name's identity
 * table. Setting the value rewrites the children and keeps the document's ID index in step.
 */
package system.Xml;

import system.Xml.XPath.XPathNodeType;

/** An attribute. Its value is held as child text nodes. */
public class XmlAttribute extends XmlNode {
	public static final String AN_iNET = "system.xml";
	XmlName name;
	XmlLinkedNode lastChild;

	public XmlAttribute() {
	}

	public XmlAttribute(XmlName name, XmlDocument doc) {
		super(doc);
		this.parentNode = null;
		// Both parts of the name are checked, then an empty local name is rejected, so a prefix
		// alone never forms a valid attribute name.
		XmlDocument.CheckName(name.get_Prefix());
		XmlDocument.CheckName(name.get_LocalName());
		if (name.get_LocalName().length() == 0)
			throw new system.ArgumentException(Res.GetString("Xdom_Attr_Name"));
		this.name = name;
	}

	protected XmlAttribute(String prefix, String localName, String namespaceURI, XmlDocument doc) {
		this(doc.GetAttrXmlName(prefix, localName, namespaceURI), doc);
	}

	public XmlName get_XmlName() { return name; }
	public void set_XmlName(XmlName value) { name = value; }
	public String get_Name() { return name.get_Name(); }
	public String get_LocalName() { return name.get_LocalName(); }
	public String get_NamespaceURI() { return name.get_NamespaceURI(); }
	public String get_Prefix() { return name.get_Prefix(); }

	public void set_Prefix(String value) {
		// The prefix changes by asking the document for a new XmlName with the same local name and
		// namespace, not by editing the current name object.
		name = get_OwnerDocument().GetAttrXmlName(value, get_LocalName(), get_NamespaceURI());
	}

	public XmlNodeType get_NodeType() { return XmlNodeType.Attribute; }
	public XmlNode get_ParentNode() { return null; }
	public XmlDocument get_OwnerDocument() { return name.get_Identity().get_IdentityTable().get_Document(); }

	public XmlElement get_OwnerElement() {
		return parentNode instanceof XmlElement ? (XmlElement) parentNode : null;
	}

	public boolean get_IsContainer() { return true; }
	public XmlLinkedNode get_LastNode() { return lastChild; }
	public void set_LastNode(XmlLinkedNode value) { lastChild = value; }

	public void SetParent(XmlNode node) {
		parentNode = node;
	}

	public boolean IsValidChildType(XmlNodeType type) {
		return type.value__ == XmlNodeType.Text.value__ || type.value__ == XmlNodeType.EntityReference.value__;
	}

	public boolean get_Specified() { return true; }
	public String get_Value() { return get_InnerText(); }

	public void set_Value(String value) {
		XmlElement owner = get_OwnerElement();
		XmlDocument doc = get_OwnerDocument();
		// This attribute counts as an ID attribute when its XmlName is, by reference, the one the
		// document records for the owner element's name. The old value is unregistered before the
		// change and the new value registered after it.
		XmlName idName = owner == null ? null : doc.GetIDInfoByElement(owner.get_XmlName());
		boolean isId = idName != null && idName == name;
		if (isId)
			doc.RemoveElementWithId(get_Value(), owner);
		XmlNode first = get_FirstChild();
		// A single text child is updated in place. Any other shape (no child, several children, or
		// an entity reference) is cleared and replaced by one new text node.
		if (first != null && first.get_NextSibling() == null && first.get_NodeType().value__ == XmlNodeType.Text.value__)
			first.set_Value(value);
		else {
			RemoveAll();
			AppendChild(doc.CreateTextNode(value));
		}
		if (isId)
			doc.AddElementWithId(value, owner);
	}

	public void set_InnerText(String value) { set_Value(value); }
	public void set_InnerXml(String value) { set_Value(value); }

	public String get_BaseURI() {
		XmlElement owner = get_OwnerElement();
		return owner == null ? "" : owner.get_BaseURI();
	}

	public XPathNodeType get_XPNodeType() {
		// Attributes in the xmlns namespace URI appear to XPath as namespace nodes; all others
		// appear as attributes.
		return get_NamespaceURI().equals("http://www.w3.org/2000/xmlns/") ? XPathNodeType.Namespace : XPathNodeType.Attribute;
	}

	public XmlNode CloneNode(boolean deep) {
		XmlDocument doc = get_OwnerDocument();
		// The deep argument is ignored: the copy always receives copies of all children.
		XmlAttribute attr = doc.CreateAttribute(get_Prefix(), get_LocalName(), get_NamespaceURI());
		attr.CopyChildren(this, true);
		return attr;
	}

	public void WriteTo(XmlWriter w) {
		w.WriteStartAttribute(get_Prefix(), get_LocalName(), get_NamespaceURI());
		WriteContentTo(w);
		w.WriteEndAttribute();
	}

	public void WriteContentTo(XmlWriter w) {
		for (XmlNode n = get_FirstChild(); n != null; n = n.get_NextSibling())
			n.WriteTo(w);
	}
}
