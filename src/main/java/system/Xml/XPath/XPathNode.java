/*
 * Base of the stored tree's nodes. The link fields are set by whatever builds the tree, and each
 * getter here returns the default for node kinds that lack that part: empty names and values, no
 * attributes and no namespaces. Subclasses override the getters that apply to them.
 */
package system.Xml.XPath;

import system.Objectpeer;

/** A node of an XPathDocument's tree; siblings link both ways and a parent keeps its first child. */
public abstract class XPathNode extends Objectpeer {
	public static final String AN_iNET = "system.xml";
	public XPathContainer parent;
	public XPathNode next;
	public XPathNode previous;
	public XPathNode firstChild;
	public int documentIndex;

	public abstract XPathNodeType get_NodeType();

	public String get_Prefix() { return ""; }
	public String get_LocalName() { return ""; }
	public String get_Name() { return ""; }
	public String get_NamespaceURI() { return ""; }
	public String get_Value() { return ""; }
	public String get_InnerText() { return get_Value(); }
	public int get_DocumentIndex() { return documentIndex; }
	public int get_LineNumber() { return 0; }
	public int get_LinePosition() { return 0; }
	public boolean get_HasAttributes() { return false; }
	public XPathNode get_ParentNode() { return parent; }
	public XPathNode get_NextSiblingNode() { return next; }
	public XPathNode get_PreviousSiblingNode() { return previous; }
	public XPathNode get_FirstChildNode() { return firstChild; }
	public XPathNode get_FirstAttributeNode() { return null; }
	public XPathNode get_NextAttributeNode() { return null; }
	public XPathNode get_FirstNamespaceNode() { return null; }
	public XPathNode get_NextNamespaceNode() { return null; }
	public XPathAttribute GetAttribute(String localName, String namespaceURI) { return null; }
	public XPathNamespace GetNamespace(String name) { return null; }
	public boolean IsElement(String localName, String namespaceURI) { return false; }

	public XPathNode get_FirstSiblingNode() {
		// A node without a parent, such as the root, is its own first and last sibling; otherwise
		// the parent's first and last child bound the sibling list.
		return parent == null ? this : parent.firstChild;
	}

	public XPathNode get_LastSiblingNode() {
		return parent == null ? this : parent.lastChild;
	}
}
