/*
 * Container that reports no parent and reads its owner document from the parentNode field. It
 * keeps its children through lastChild, writes only those children, and appears to XPath as a
 * root.
 */
package system.Xml;

import system.Xml.XPath.XPathNodeType;

/** A detached container; inserting it moves its children. */
public class XmlDocumentFragment extends XmlNode {
	public static final String AN_iNET = "system.xml";
	XmlLinkedNode lastChild;

	public XmlDocumentFragment() {
	}

	protected XmlDocumentFragment(XmlDocument doc) {
		super(doc);
	}

	public String get_Name() { return "#document-fragment"; }
	public String get_LocalName() { return "#document-fragment"; }
	public XmlNodeType get_NodeType() { return XmlNodeType.DocumentFragment; }
	public XmlNode get_ParentNode() { return null; }
	public XmlDocument get_OwnerDocument() { return (XmlDocument) parentNode; }
	public boolean get_IsContainer() { return true; }
	public XmlLinkedNode get_LastNode() { return lastChild; }
	public void set_LastNode(XmlLinkedNode value) { lastChild = value; }
	public XPathNodeType get_XPNodeType() { return XPathNodeType.Root; }

	public boolean IsValidChildType(XmlNodeType type) {
		// Allowed child kinds are listed by numeric node-type value. Value 17 is accepted only
		// while the first child is not already an XML declaration.
		switch ((int) type.value__) {
		case 1: case 3: case 4: case 5: case 7: case 8: case 13: case 14:
			return true;
		case 17:
			XmlNode first = get_FirstChild();
			return first == null || first.get_NodeType().value__ != XmlNodeType.XmlDeclaration.value__;
		}
		return false;
	}

	public XmlNode CloneNode(boolean deep) {
		XmlDocumentFragment clone = get_OwnerDocument().CreateDocumentFragment();
		// A shallow clone is an empty fragment; only a deep clone copies the children.
		if (deep)
			clone.CopyChildren(this, deep);
		return clone;
	}

	public void WriteTo(XmlWriter w) {
		WriteContentTo(w);
	}

	public void WriteContentTo(XmlWriter w) {
		for (XmlNode n = get_FirstChild(); n != null; n = n.get_NextSibling())
			n.WriteTo(w);
	}
}
