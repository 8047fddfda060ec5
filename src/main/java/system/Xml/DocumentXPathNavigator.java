/*
 * Moves over a DOM tree the way XPath sees it, keeping the current node in source. On a namespace
 * node it also keeps an index into a list of {prefix, uri} pairs built for the element in source,
 * and while that index is set most moves refuse to run until MoveToParent clears it. Attribute
 * moves skip xmlns declarations. Sibling moves skip nodes with a negative XPath node type and
 * treat a run of adjacent text nodes as one node placed at its first member. Clone and MoveTo
 * share the list reference, which nothing changes after it is built.
 */
package system.Xml;

import system.Xml.XPath.XPathNamespaceScope;
import system.Xml.XPath.XPathNavigator;
import system.Xml.XPath.XPathNodeType;

/**
 * An XPathNavigator over the DOM. Namespace declarations are namespace nodes, not attributes;
 * adjacent text nodes count as one.
 */
public class DocumentXPathNavigator extends XPathNavigator {
	public static final String AN_iNET = "system.xml";
	static final String XmlnsNs = "http://www.w3.org/2000/xmlns/";
	/**
	 * The current node. On a namespace node it stays the element whose namespaces are listed,
	 * which is what MoveToParent returns to.
	 */
	XmlNode source;
	/** On a namespace node: its index in the namespaces in scope on the element. */
	int nsIndex = -1;
	/**
	 * Set and cleared together with nsIndex by the namespace moves. Each entry is {prefix, uri},
	 * with "" as the prefix of the default namespace.
	 */
	java.util.List<String[]> nsList;

	public DocumentXPathNavigator(XmlNode node) {
		source = node;
	}

	DocumentXPathNavigator(DocumentXPathNavigator other) {
		source = other.source;
		nsIndex = other.nsIndex;
		nsList = other.nsList;
	}

	public XmlNode get_CurrentNode() { return source; }
	public XPathNavigator Clone() { return new DocumentXPathNavigator(this); }
	boolean OnNs() { return nsIndex >= 0; }

	public XPathNodeType get_NodeType() {
		if (OnNs()) return XPathNodeType.Namespace;
		return source.get_XPNodeType();
	}

	public String get_LocalName() {
		if (OnNs()) return nsList.get(nsIndex)[0];
		long t = source.get_NodeType().value__;
		// Only elements, attributes and processing instructions have a name for XPath; every other
		// node reports "".
		return t == XmlNodeType.Element.value__ || t == XmlNodeType.Attribute.value__ || t == XmlNodeType.ProcessingInstruction.value__ ? source.get_LocalName() : "";
	}

	public String get_Name() {
		if (OnNs()) return nsList.get(nsIndex)[0];
		long t = source.get_NodeType().value__;
		return t == XmlNodeType.Element.value__ || t == XmlNodeType.Attribute.value__ || t == XmlNodeType.ProcessingInstruction.value__ ? source.get_Name() : "";
	}

	public String get_NamespaceURI() { return OnNs() ? "" : source.get_NamespaceURI(); }
	public String get_Prefix() { return OnNs() ? "" : source.get_Prefix(); }

	public String get_Value() {
		if (OnNs()) return nsList.get(nsIndex)[1];
		// The first case group returns the node's whole inner text. The second joins this node
		// with the following siblings while IsTextNode holds, so the value covers the same text
		// run that MoveToNext steps over as one node.
		switch ((int) source.get_NodeType().value__) {
		case 1: case 9: case 11:
			return source.get_InnerText();
		case 3: case 4: case 13: case 14: {
			StringBuilder sb = new StringBuilder();
			for (XmlNode n = source; n != null && XmlDocument.IsTextNode(n.get_NodeType()); n = n.get_NextSibling())
				sb.append(n.get_Value());
			return sb.toString();
		}
		default:
			return source.get_Value();
		}
	}

	public String get_BaseURI() { return source.get_BaseURI(); }
	public String get_XmlLang() { return source.get_XmlLang(); }
	public boolean get_IsEmptyElement() { return source instanceof XmlElement && ((XmlElement) source).get_IsEmpty(); }
	public XmlNameTable get_NameTable() { return Doc().get_NameTable(); }

	XmlDocument Doc() {
		return source.get_NodeType().value__ == XmlNodeType.Document.value__ ? (XmlDocument) source : source.get_OwnerDocument();
	}

	static boolean IsNsAttr(XmlAttribute a) {
		return XmlnsNs.equals(a.get_NamespaceURI());
	}

	public boolean get_HasAttributes() {
		// Only attributes that are not xmlns declarations count, so an element carrying nothing
		// but declarations reports false.
		if (OnNs() || !(source instanceof XmlElement)) return false;
		XmlAttributeCollection attrs = source.get_Attributes();
		for (int i = 0; i < attrs.get_Count(); i++)
			if (!IsNsAttr(attrs.get_ItemOf(i))) return true;
		return false;
	}

	public String GetAttribute(String localName, String namespaceURI) {
		if (OnNs() || !(source instanceof XmlElement)) return "";
		return ((XmlElement) source).GetAttribute(localName, namespaceURI);
	}

	public boolean MoveToAttribute(String localName, String namespaceURI) {
		if (OnNs() || !(source instanceof XmlElement)) return false;
		XmlAttribute a = ((XmlElement) source).GetAttributeNode(localName, namespaceURI);
		if (a == null || IsNsAttr(a)) return false;
		source = a;
		return true;
	}

	/**
	 * Moves to the first attribute at or after index from that is not a declaration; both
	 * MoveToFirstAttribute and MoveToNextAttribute go through here.
	 */
	boolean MoveToAttr(XmlElement e, int from) {
		XmlAttributeCollection attrs = e.get_Attributes();
		for (int i = from; i < attrs.get_Count(); i++)
			if (!IsNsAttr(attrs.get_ItemOf(i))) {
				source = attrs.get_ItemOf(i);
				return true;
			}
		return false;
	}

	public boolean MoveToFirstAttribute() {
		return !OnNs() && source instanceof XmlElement && MoveToAttr((XmlElement) source, 0);
	}

	public boolean MoveToNextAttribute() {
		if (OnNs() || !(source instanceof XmlAttribute)) return false;
		XmlElement e = ((XmlAttribute) source).get_OwnerElement();
		if (e == null) return false;
		// The scan starts after the current attribute's index. With attributes [a, xmlns:p, b] and
		// the navigator on a, it begins at 1, skips xmlns:p and lands on b.
		return MoveToAttr(e, e.get_Attributes().get_Nodes().IndexOf(source) + 1);
	}

	/** The namespaces in scope on the element, innermost first, each prefix once. */
	java.util.List<String[]> Namespaces(XmlElement e, XPathNamespaceScope scope) {
		java.util.List<String[]> list = new java.util.ArrayList<String[]>();
		java.util.Set<String> seen = new java.util.HashSet<String>();
		// Climbs from the element through its ancestor elements and stops at the first parent that
		// is not an element. Each element's attributes are read last to first, and seen makes the
		// innermost declaration of each prefix win.
		for (XmlNode n = e; n instanceof XmlElement; n = n.get_ParentNode()) {
			XmlAttributeCollection attrs = n.get_Attributes();
			for (int i = attrs.get_Count() - 1; i >= 0; i--) {
				XmlAttribute a = attrs.get_ItemOf(i);
				if (!IsNsAttr(a)) continue;
				String prefix = a.get_Prefix().length() == 0 ? "" : a.get_LocalName();
				// An empty value still marks its prefix as seen but adds no pair, so an empty
				// declaration hides the outer declarations of that prefix without listing one.
				if (seen.add(prefix) && a.get_Value().length() > 0)
					list.add(new String[]{prefix, a.get_Value()});
			}
			// Local scope stops after the element itself, while other scopes keep climbing. Only
			// All adds the built-in xml prefix below, and only if no declaration already used it.
			if (scope.value__ == XPathNamespaceScope.Local.value__) break;
		}
		if (scope.value__ == XPathNamespaceScope.All.value__ && seen.add("xml"))
			list.add(new String[]{"xml", "http://www.w3.org/XML/1998/namespace"});
		return list;
	}

	public String GetNamespace(String name) {
		if (!(source instanceof XmlElement)) return "";
		for (String[] ns : Namespaces((XmlElement) source, XPathNamespaceScope.All))
			if (ns[0].equals(name)) return ns[1];
		return "";
	}

	public boolean MoveToNamespace(String name) {
		if (OnNs() || !(source instanceof XmlElement)) return false;
		java.util.List<String[]> list = Namespaces((XmlElement) source, XPathNamespaceScope.All);
		for (int i = 0; i < list.size(); i++)
			if (list.get(i)[0].equals(name)) {
				// The list is kept so that MoveToNextNamespace and the getters index the same
				// entries the match was found in.
				nsList = list;
				nsIndex = i;
				return true;
			}
		return false;
	}

	public boolean MoveToFirstNamespace(XPathNamespaceScope namespaceScope) {
		if (OnNs() || !(source instanceof XmlElement)) return false;
		java.util.List<String[]> list = Namespaces((XmlElement) source, namespaceScope);
		if (list.isEmpty()) return false;
		nsList = list;
		nsIndex = 0;
		return true;
	}

	public boolean MoveToNextNamespace(XPathNamespaceScope namespaceScope) {
		// Steps through the list that MoveToFirstNamespace built, with the scope chosen there; the
		// argument here does not change it.
		if (!OnNs() || nsIndex + 1 >= nsList.size()) return false;
		nsIndex++;
		return true;
	}

	public boolean get_HasChildren() {
		return !OnNs() && source.get_NodeType().value__ != XmlNodeType.Attribute.value__ && FirstContent(source.get_FirstChild()) != null;
	}

	/** Skips nodes that XPath does not see (declarations, doctypes, entity references are entered). */
	static XmlNode FirstContent(XmlNode n) {
		while (n != null && n.get_XPNodeType().value__ < 0L)
			n = n.get_NextSibling();
		return n;
	}

	public boolean MoveToNext() {
		if (OnNs() || source.get_NodeType().value__ == XmlNodeType.Attribute.value__) return false;
		XmlNode n = source.get_NextSibling();
		// From a text node, first skips the rest of its run, so the move lands past the whole run
		// rather than inside it.
		if (XmlDocument.IsTextNode(source.get_NodeType()))
			while (n != null && XmlDocument.IsTextNode(n.get_NodeType()))
				n = n.get_NextSibling();
		n = FirstContent(n);
		if (n == null) return false;
		source = n;
		return true;
	}

	public boolean MoveToPrevious() {
		if (OnNs() || source.get_NodeType().value__ == XmlNodeType.Attribute.value__) return false;
		XmlNode n = source.get_PreviousSibling();
		while (n != null && n.get_XPNodeType().value__ < 0L)
			n = n.get_PreviousSibling();
		// On landing in a text run, walks back to the run's first node, which is where MoveToNext
		// and get_Value treat the run as starting.
		if (n != null && XmlDocument.IsTextNode(n.get_NodeType()))
			while (n.get_PreviousSibling() != null && XmlDocument.IsTextNode(n.get_PreviousSibling().get_NodeType()))
				n = n.get_PreviousSibling();
		if (n == null) return false;
		source = n;
		return true;
	}

	public boolean MoveToFirst() {
		if (OnNs() || source.get_NodeType().value__ == XmlNodeType.Attribute.value__ || source.get_ParentNode() == null) return false;
		XmlNode n = FirstContent(source.get_ParentNode().get_FirstChild());
		if (n == null) return false;
		source = n;
		return true;
	}

	public boolean MoveToFirstChild() {
		if (OnNs() || source.get_NodeType().value__ == XmlNodeType.Attribute.value__) return false;
		XmlNode n = FirstContent(source.get_FirstChild());
		if (n == null) return false;
		source = n;
		return true;
	}

	public boolean MoveToParent() {
		if (OnNs()) {
			// The parent of a namespace node is the element still in source, so clearing the
			// namespace state is the whole move.
			nsIndex = -1;
			nsList = null;
			return true;
		}
		XmlNode p = source.get_NodeType().value__ == XmlNodeType.Attribute.value__ ? ((XmlAttribute) source).get_OwnerElement() : source.get_ParentNode();
		if (p == null) return false;
		source = p;
		return true;
	}

	public void MoveToRoot() {
		nsIndex = -1;
		nsList = null;
		// Climbs from an attribute's owner element. An attribute with no owner stays put, though
		// any namespace position has already been cleared.
		XmlNode n = source.get_NodeType().value__ == XmlNodeType.Attribute.value__ ? ((XmlAttribute) source).get_OwnerElement() : source;
		if (n == null) return;
		while (n.get_ParentNode() != null)
			n = n.get_ParentNode();
		source = n;
	}

	public boolean MoveTo(XPathNavigator other) {
		if (!(other instanceof DocumentXPathNavigator)) return false;
		DocumentXPathNavigator o = (DocumentXPathNavigator) other;
		if (o.Doc() != Doc()) return false;
		source = o.source;
		nsIndex = o.nsIndex;
		nsList = o.nsList;
		return true;
	}

	public boolean MoveToId(String id) {
		XmlElement e = Doc().GetElementById(id);
		if (e == null) return false;
		source = e;
		nsIndex = -1;
		return true;
	}

	public boolean IsSamePosition(XPathNavigator other) {
		if (!(other instanceof DocumentXPathNavigator)) return false;
		DocumentXPathNavigator o = (DocumentXPathNavigator) other;
		// Besides node and index, the prefix at that index is compared, because the two navigators
		// may hold lists built with different scopes.
		return o.source == source && o.nsIndex == nsIndex && (nsIndex < 0 || o.nsList.get(nsIndex)[0].equals(nsList.get(nsIndex)[0]));
	}
}
