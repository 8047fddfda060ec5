/*
 * Presents a DOM subtree as a forward-only reader by driving an XmlNodeReaderNavigator. Read walks
 * the tree depth first: into the first child of a non-empty element, then on to the next sibling,
 * then back up to the parent. Returning to a parent sets onEnd, so the reader reports that
 * parent's end tag. depth counts the element levels entered below the start node, and level adds
 * one while the reader sits on an attribute. Most properties answer from the navigator only in the
 * Interactive state and otherwise return empty values.
 */
package system.Xml;

import utils.ByrefPtr;

/** Reads a DOM subtree as a stream of nodes, through an XmlNodeReaderNavigator. */
public class XmlNodeReader extends XmlReader {
	public static final String AN_iNET = "system.xml";
	XmlNodeReaderNavigator nav;
	XmlNode root;
	ReadState state = ReadState.Initial;
	int depth;
	int level;
	boolean onEnd;

	public XmlNodeReader(XmlNode node) {
		root = node;
		nav = new XmlNodeReaderNavigator(node);
	}

	public XmlNodeType get_NodeType() {
		if (state.value__ != ReadState.Interactive.value__) return XmlNodeType.None;
		return onEnd ? XmlNodeType.EndElement : nav.get_NodeType();
	}

	public String get_Name() { return state.value__ != ReadState.Interactive.value__ ? "" : nav.get_Name(); }
	public String get_LocalName() { return state.value__ != ReadState.Interactive.value__ ? "" : nav.get_LocalName(); }
	public String get_NamespaceURI() { return state.value__ != ReadState.Interactive.value__ ? "" : nav.get_NamespaceURI(); }
	public String get_Prefix() { return state.value__ != ReadState.Interactive.value__ ? "" : nav.get_Prefix(); }
	public boolean get_HasValue() { return !onEnd && state.value__ == ReadState.Interactive.value__ && nav.get_HasValue(); }
	public String get_Value() { return onEnd || state.value__ != ReadState.Interactive.value__ ? "" : nav.get_Value(); }
	/**
	 * The result is the tree depth plus one while on an attribute, so an attribute of a node at
	 * depth 2 reports 3.
	 */
	public int get_Depth() { return depth + level; }
	public String get_BaseURI() { return nav.get_BaseURI(); }
	public boolean get_IsEmptyElement() { return !onEnd && state.value__ == ReadState.Interactive.value__ && nav.get_IsEmptyElement(); }
	public boolean get_IsDefault() { return nav.get_IsDefault(); }
	public XmlSpace get_XmlSpace() { return nav.get_XmlSpace(); }
	public String get_XmlLang() { return nav.get_XmlLang(); }
	public int get_AttributeCount() { return state.value__ != ReadState.Interactive.value__ || onEnd ? 0 : nav.get_AttributeCount(); }
	public String GetAttribute(String name) { return nav.GetAttribute(name); }
	public String GetAttribute(String name, String ns) { return nav.GetAttribute(name, ns); }
	public String GetAttribute(int i) { return nav.GetAttribute(i); }
	public boolean get_EOF() { return state.value__ == ReadState.EndOfFile.value__; }
	public ReadState get_ReadState() { return state; }
	public XmlNameTable get_NameTable() { return nav.get_NameTable(); }
	public String LookupNamespace(String prefix) { return nav.LookupNamespace(prefix); }
	public void ResolveEntity() { }

	public boolean MoveToAttribute(String name) {
		if (onEnd || !nav.MoveToAttribute(name)) return false;
		level = 1;
		return true;
	}

	public boolean MoveToAttribute(String name, String ns) {
		if (onEnd || !nav.MoveToAttribute(name, ns)) return false;
		level = 1;
		return true;
	}

	public void MoveToAttribute(int i) {
		nav.MoveToAttribute(i);
		level = 1;
	}

	public boolean MoveToFirstAttribute() {
		if (get_AttributeCount() == 0) return false;
		MoveToElement();
		MoveToAttribute(0);
		return true;
	}

	public boolean MoveToNextAttribute() {
		if (onEnd || state.value__ != ReadState.Interactive.value__) return false;
		// The navigator reports the new level through the ByrefPtr; level is updated only when the
		// move succeeded.
		ByrefPtr lptr = new ByrefPtr(level);
		boolean moved = nav.MoveToNextAttribute(level, lptr);
		if (moved) level = (int) lptr.value;
		return moved;
	}

	public boolean MoveToElement() {
		level = 0;
		return nav.MoveToElement();
	}

	public void Close() {
		state = ReadState.Closed;
	}

	public boolean Read() {
		if (state.value__ == ReadState.Initial.value__) {
			state = ReadState.Interactive;
			// A document root is never reported itself: reading starts on its first child, and a
			// document with no children ends at once. Any other root is itself the first node.
			if (root.get_NodeType().value__ == XmlNodeType.Document.value__ && !nav.MoveToFirstChild()) {
				state = ReadState.EndOfFile;
				return false;
			}
			return true;
		}
		if (state.value__ != ReadState.Interactive.value__)
			return false;
		MoveToElement();
		long t = nav.get_NodeType().value__;
		// An element is entered here only if it is not empty and not already reported as ended. If
		// it has no children, its end tag comes next through onEnd.
		if (!onEnd && t == XmlNodeType.Element.value__ && !nav.get_IsEmptyElement()) {
			if (nav.MoveToFirstChild()) {
				depth++;
				return true;
			}
			onEnd = true;
			return true;
		}
		onEnd = false;
		// At the top level, only a document root can have further children to visit; for any other
		// root the walk is over.
		if (depth == 0) {
			if (root.get_NodeType().value__ == XmlNodeType.Document.value__ && nav.MoveToNext())
				return true;
			state = ReadState.EndOfFile;
			return false;
		}
		if (nav.MoveToNext())
			return true;
		// No sibling is left, so the reader climbs to the parent and reports the parent's end tag
		// on this call.
		nav.MoveToParent();
		depth--;
		onEnd = true;
		return true;
	}
}
