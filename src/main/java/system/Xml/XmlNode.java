/*
 * Implements tree mutation, traversal and serialization over the child ring that get_LastNode
 * exposes. Subclasses that hold children override get_LastNode, set_LastNode, get_IsContainer and
 * IsValidChildType. parentNode doubles as the owner link: a detached node keeps its document
 * there, and get_ParentNode hides that by checking whether the node is really in the document's
 * ring. InsertBefore, AppendChild and RemoveChild check the change, raise before and after events
 * through the owner document, and relink the ring. AppendChildForLoad relinks without checks.
 * Text, markup and XPath helpers are built on these primitives.
 */
package system.Xml;

import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.ICloneable;
import system.InvalidOperationException;
import system.ArgumentException;
import system.Objectpeer;
import system.IO.StringWriter;
import system.Collections.arrayList;
import system.Xml.XPath.IXPathNavigable;
import system.Xml.XPath.XPathExpression;
import system.Xml.XPath.XPathNavigator;
import system.Xml.XPath.XPathNodeIterator;
import system.Xml.XPath.XPathNodeType;
import utils.ByrefPtr;

/**
 * Base of the DOM. Children form a ring through XmlLinkedNode.next: a container keeps only its
 * last child, and the last child's next is the first child.
 */
public abstract class XmlNode extends Objectpeer implements IEnumerable, ICloneable, IXPathNavigable {
	public static final String AN_iNET = "system.xml";
	/**
	 * Holds either the real parent or, for a node not inserted anywhere, its owner document; use
	 * get_ParentNode to tell the two apart.
	 */
	public XmlNode parentNode;

	public XmlNode() {
	}

	public XmlNode(XmlDocument doc) {
		if (doc == null)
			throw new ArgumentException(Res.GetString("Xdom_Node_Null_Doc"));
		parentNode = doc;
	}

	public abstract String get_Name();
	public abstract String get_LocalName();
	public abstract XmlNodeType get_NodeType();
	public abstract XmlNode CloneNode(boolean deep);
	public abstract void WriteTo(XmlWriter w);
	public abstract void WriteContentTo(XmlWriter w);

	public String get_Value() { return null; }

	public void set_Value(String value) {
		// Nodes without a value refuse assignment, naming their node type in the message.
		throw new InvalidOperationException(Res.GetString("Xdom_Node_SetVal", new Object[]{get_NodeType().ToString()}));
	}

	/** The parent; a node that belongs to a document but is not inserted anywhere has none. */
	public XmlNode get_ParentNode() {
		// Only a document link is in doubt; any other parentNode is a real parent.
		if (parentNode == null || parentNode.get_NodeType().value__ != XmlNodeType.Document.value__)
			return parentNode;
		XmlLinkedNode first = (XmlLinkedNode) parentNode.get_FirstChild();
		if (first != null) {
			XmlLinkedNode node = first;
			// Walks the document's ring once, stopping when it returns to first or meets a null
			// link. Not finding the node means it is detached.
			do {
				if (node == this)
					return parentNode;
				node = node.next;
			} while (node != null && node != first);
		}
		return null;
	}

	public XmlNodeList get_ChildNodes() { return new XmlChildNodes(this); }
	public XmlNode get_PreviousSibling() { return null; }
	public XmlNode get_NextSibling() { return null; }
	public XmlAttributeCollection get_Attributes() { return null; }

	public XmlDocument get_OwnerDocument() {
		if (parentNode == null)
			return null;
		if (parentNode.get_NodeType().value__ == XmlNodeType.Document.value__)
			return (XmlDocument) parentNode;
		// Climbs parent links until one of them is the document.
		return parentNode.get_OwnerDocument();
	}

	public XmlNode get_FirstChild() {
		XmlLinkedNode last = get_LastNode();
		// The last child's next is the first child, so finding the first child needs no extra
		// field.
		return last == null ? null : last.next;
	}

	public XmlNode get_LastChild() { return get_LastNode(); }
	public boolean get_IsContainer() { return false; }
	public XmlLinkedNode get_LastNode() { return null; }
	public void set_LastNode(XmlLinkedNode value) { }
	public boolean get_HasChildNodes() { return get_LastNode() != null; }
	public String get_NamespaceURI() { return ""; }
	public String get_Prefix() { return ""; }

	public void set_Prefix(String value) { }

	public boolean get_Specified() { return true; }

	public boolean get_IsReadOnly() {
		// Any entity or entity reference ancestor makes the node read-only.
		for (XmlNode n = get_ParentNode(); n != null; n = n.get_ParentNode()) {
			long t = n.get_NodeType().value__;
			if (t == XmlNodeType.EntityReference.value__ || t == XmlNodeType.Entity.value__)
				return true;
		}
		return false;
	}

	public boolean IsValidChildType(XmlNodeType type) { return false; }
	public boolean CanInsertBefore(XmlNode newChild, XmlNode refChild) { return true; }
	public boolean CanInsertAfter(XmlNode newChild, XmlNode refChild) { return true; }

	public XmlNode get_Item(String name) {
		// Returns the first child element with that whole name; deeper descendants are not
		// searched.
		for (XmlNode n = get_FirstChild(); n != null; n = n.get_NextSibling())
			if (n.get_NodeType().value__ == XmlNodeType.Element.value__ && n.get_Name().equals(name))
				return n;
		return null;
	}

	public XmlElement get_Item(String localname, String ns) {
		for (XmlNode n = get_FirstChild(); n != null; n = n.get_NextSibling())
			if (n.get_NodeType().value__ == XmlNodeType.Element.value__ && n.get_LocalName().equals(localname) && n.get_NamespaceURI().equals(ns))
				return (XmlElement) n;
		return null;
	}

	public XmlNode FindChild(XmlNodeType type) {
		for (XmlNode n = get_FirstChild(); n != null; n = n.get_NextSibling())
			if (n.get_NodeType().value__ == type.value__)
				return n;
		return null;
	}

	XmlDocument ownerOrSelf() {
		// A document counts as its own owner.
		return get_NodeType().value__ == XmlNodeType.Document.value__ ? (XmlDocument) this : get_OwnerDocument();
	}

	void checkInsert(XmlNode newChild) {
		if (!get_IsContainer())
			throw new InvalidOperationException(Res.GetString("Xdom_Node_Insert_Contain"));
		// Walks up from this node. Finding newChild means it is this node or one of its ancestors,
		// and inserting it would make a cycle.
		for (XmlNode n = this; n != null; n = n.get_ParentNode())
			if (n == newChild)
				throw new ArgumentException(Res.GetString("Xdom_Node_Insert_Child"));
		XmlDocument doc = ownerOrSelf();
		// Nodes from another document have to be imported first.
		if (newChild.ownerOrSelf() != doc)
			throw new ArgumentException(Res.GetString("Xdom_Node_Insert_Context"));
		if (!IsValidChildType(newChild.get_NodeType()))
			throw new InvalidOperationException(Res.GetString("Xdom_Node_Insert_TypeConflict"));
	}

	/** Moves the children of a fragment one by one; returns the first moved node. */
	XmlNode insertFragment(XmlNode fragment, XmlNode refChild) {
		XmlNode first = fragment.get_FirstChild();
		XmlNode n = first;
		while (n != null) {
			// next is read before RemoveChild clears the node's link.
			XmlNode next = n.get_NextSibling();
			fragment.RemoveChild(n);
			InsertBefore(n, refChild);
			n = next;
		}
		return first;
	}

	public XmlNode InsertBefore(XmlNode newChild, XmlNode refChild) {
		if (refChild == null)
			return AppendChild(newChild);
		// refChild must be a child of this node.
		if (refChild.get_ParentNode() != this)
			throw new ArgumentException(Res.GetString("Xdom_Node_Insert_Path"));
		// Inserting a node before itself changes nothing.
		if (newChild == refChild)
			return newChild;
		// A fragment is emptied into this node: each child is inserted before refChild in order,
		// and the first is returned, or null if the fragment was empty.
		if (newChild.get_NodeType().value__ == XmlNodeType.DocumentFragment.value__)
			return insertFragment(newChild, refChild);
		checkInsert(newChild);
		if (!CanInsertBefore(newChild, refChild))
			throw new InvalidOperationException(Res.GetString("Xdom_Node_Insert_Location"));
		// A node already in a tree is detached first, even when its old parent is this node.
		if (newChild.get_ParentNode() != null)
			newChild.get_ParentNode().RemoveChild(newChild);
		XmlNodeChangedEventArgs args = GetEventArgs(newChild, newChild.get_ParentNode(), this, XmlNodeChangedAction.Insert);
		if (args != null) BeforeEvent(args);
		XmlLinkedNode newNode = (XmlLinkedNode) newChild;
		XmlLinkedNode refNode = (XmlLinkedNode) refChild;
		XmlLinkedNode last = get_LastNode();
		// When refChild is the first child, the new node is linked after last so it becomes the
		// new first; last itself does not change.
		if (refNode == last.next) {
			newNode.next = refNode;
			last.next = newNode;
		} else {
			// Otherwise the ring is spliced between refChild's previous sibling and refChild.
			XmlLinkedNode prev = (XmlLinkedNode) refNode.get_PreviousSibling();
			newNode.next = refNode;
			prev.next = newNode;
		}
		newNode.SetParent(this);
		if (args != null) AfterEvent(args);
		return newNode;
	}

	public XmlNode AppendChild(XmlNode newChild) {
		XmlDocument doc = ownerOrSelf();
		// A node with no owner document cannot take children.
		if (doc == null)
			throw new InvalidOperationException(Res.GetString("Xdom_Node_Insert_Context"));
		if (newChild.get_NodeType().value__ == XmlNodeType.DocumentFragment.value__) {
			XmlNode first = newChild.get_FirstChild();
			XmlNode n = first;
			while (n != null) {
				XmlNode next = n.get_NextSibling();
				newChild.RemoveChild(n);
				AppendChild(n);
				n = next;
			}
			return first;
		}
		checkInsert(newChild);
		// The subclass may refuse an append after the current last child.
		if (!CanInsertAfter(newChild, get_LastChild()))
			throw new InvalidOperationException(Res.GetString("Xdom_Node_Insert_Location"));
		if (newChild.get_ParentNode() != null)
			newChild.get_ParentNode().RemoveChild(newChild);
		XmlNodeChangedEventArgs args = GetEventArgs(newChild, newChild.get_ParentNode(), this, XmlNodeChangedAction.Insert);
		if (args != null) BeforeEvent(args);
		XmlLinkedNode newNode = (XmlLinkedNode) newChild;
		XmlLinkedNode last = get_LastNode();
		// A lone child points at itself, closing a one-node ring. Otherwise the node goes between
		// last and first and then becomes last: with children A and B (B.next is A), appending C
		// sets C.next to A and B.next to C, and last becomes C.
		if (last == null)
			newNode.next = newNode;
		else {
			newNode.next = last.next;
			last.next = newNode;
		}
		set_LastNode(newNode);
		newNode.SetParent(this);
		if (args != null) AfterEvent(args);
		return newNode;
	}

	/** Appends while loading: no checks, insert events only. */
	public XmlNode AppendChildForLoad(XmlNode newChild, XmlDocument doc) {
		// Events come from the document's load path, and the parent is stored directly through
		// SetParentForLoad.
		XmlNodeChangedEventArgs args = doc.GetInsertEventArgsForLoad(newChild, this);
		if (args != null) doc.BeforeEvent(args);
		XmlLinkedNode newNode = (XmlLinkedNode) newChild;
		XmlLinkedNode last = get_LastNode();
		if (last == null)
			newNode.next = newNode;
		else {
			newNode.next = last.next;
			last.next = newNode;
		}
		set_LastNode(newNode);
		newNode.SetParentForLoad(this);
		if (args != null) doc.AfterEvent(args);
		return newNode;
	}

	public XmlNode RemoveChild(XmlNode oldChild) {
		if (!get_IsContainer())
			throw new InvalidOperationException(Res.GetString("Xdom_Node_Remove_Contain"));
		if (oldChild.get_ParentNode() != this)
			throw new ArgumentException(Res.GetString("Xdom_Node_Remove_Child"));
		XmlLinkedNode oldNode = (XmlLinkedNode) oldChild;
		XmlNodeChangedEventArgs args = GetEventArgs(oldNode, this, null, XmlNodeChangedAction.Remove);
		if (args != null) BeforeEvent(args);
		XmlLinkedNode last = get_LastNode();
		// Removing the first child: if it is also last, the list empties; otherwise last is
		// relinked to skip it.
		if (oldNode == last.next) {
			if (oldNode == last)
				set_LastNode(null);
			else
				last.next = oldNode.next;
		} else {
			// Otherwise the previous sibling skips over it, and becomes last if the removed node
			// was last.
			XmlLinkedNode prev = (XmlLinkedNode) oldNode.get_PreviousSibling();
			prev.next = oldNode.next;
			if (oldNode == last)
				set_LastNode(prev);
		}
		// Clearing the link and calling SetParent(null) leaves the removed node detached but still
		// pointing at its owner document.
		oldNode.next = null;
		oldNode.SetParent(null);
		if (args != null) AfterEvent(args);
		return oldChild;
	}

	public XmlNode ReplaceChild(XmlNode newChild, XmlNode oldChild) {
		// oldChild's next sibling is read before removal so newChild lands where oldChild was; a
		// null next makes InsertBefore append.
		XmlNode next = oldChild.get_NextSibling();
		RemoveChild(oldChild);
		InsertBefore(newChild, next);
		return oldChild;
	}

	public void RemoveAll() {
		XmlNode child = get_FirstChild();
		while (child != null) {
			// The sibling is read before removal because RemoveChild clears the link.
			XmlNode sibling = child.get_NextSibling();
			RemoveChild(child);
			child = sibling;
		}
	}

	public void SetParent(XmlNode node) {
		// A null parent falls back to the owner document, so a detached node keeps its document.
		parentNode = node == null ? get_OwnerDocument() : node;
	}

	public void SetParentForLoad(XmlNode node) {
		parentNode = node;
	}

	public XmlNodeChangedEventArgs GetEventArgs(XmlNode node, XmlNode oldParent, XmlNode newParent, XmlNodeChangedAction action) {
		XmlDocument doc = get_OwnerDocument();
		// Without an owner document no events are raised.
		return doc == null ? null : doc.GetEventArgs(node, oldParent, newParent, action);
	}

	public void BeforeEvent(XmlNodeChangedEventArgs args) {
		if (args != null) get_OwnerDocument().BeforeEvent(args);
	}

	public void AfterEvent(XmlNodeChangedEventArgs args) {
		if (args != null) get_OwnerDocument().AfterEvent(args);
	}

	public String get_InnerText() {
		XmlNode first = get_FirstChild();
		if (first == null)
			return "";
		// A single text-like child gives its value directly, without the builder.
		if (first.get_NextSibling() == null) {
			long t = first.get_NodeType().value__;
			if (t == XmlNodeType.Text.value__ || t == XmlNodeType.CDATA.value__ || t == XmlNodeType.Whitespace.value__ || t == XmlNodeType.SignificantWhitespace.value__)
				return first.get_Value();
		}
		StringBuilder sb = new StringBuilder();
		AppendChildText(sb);
		return sb.toString();
	}

	void AppendChildText(StringBuilder sb) {
		for (XmlNode n = get_FirstChild(); n != null; n = n.get_NextSibling()) {
			// Leaves add their inner text only if they are text, CDATA or whitespace, so comments
			// and processing instructions add nothing. Nodes with children are walked recursively.
			if (n.get_FirstChild() == null) {
				long t = n.get_NodeType().value__;
				if (t == XmlNodeType.Text.value__ || t == XmlNodeType.CDATA.value__ || t == XmlNodeType.Whitespace.value__ || t == XmlNodeType.SignificantWhitespace.value__)
					sb.append(n.get_InnerText());
			} else
				n.AppendChildText(sb);
		}
	}

	public void set_InnerText(String value) {
		XmlNode first = get_FirstChild();
		// A single text child is updated in place; anything else is replaced by one new text node.
		if (first != null && first.get_NextSibling() == null && first.get_NodeType().value__ == XmlNodeType.Text.value__)
			first.set_Value(value);
		else {
			RemoveAll();
			AppendChild(ownerOrSelf().CreateTextNode(value));
		}
	}

	public String get_OuterXml() {
		StringWriter sw = new StringWriter();
		XmlDOMTextWriter xw = new XmlDOMTextWriter(sw);
		try {
			WriteTo(xw);
		} finally {
			// The writer is closed even if writing throws, and the text is read from the buffer
			// afterwards.
			xw.Close();
		}
		return sw.ToString();
	}

	public String get_InnerXml() {
		StringWriter sw = new StringWriter();
		XmlDOMTextWriter xw = new XmlDOMTextWriter(sw);
		try {
			WriteContentTo(xw);
		} finally {
			xw.Close();
		}
		return sw.ToString();
	}

	/** Parses the markup as the content of this node; namespaces in scope here are declared on a wrapper. */
	public void set_InnerXml(String value) {
		XmlDocument doc = ownerOrSelf();
		// Wraps the markup in a dummy element w that repeats every namespace declaration on this
		// element and its element ancestors. The nearest declaration of each name wins, because
		// later duplicates are skipped, so prefixes in the markup resolve as they would here.
		StringBuilder sb = new StringBuilder("<w");
		for (XmlNode n = this; n != null && n.get_NodeType().value__ == XmlNodeType.Element.value__; n = n.get_ParentNode()) {
			XmlAttributeCollection attrs = n.get_Attributes();
			for (int i = 0; i < attrs.get_Count(); i++) {
				XmlAttribute a = attrs.get_ItemOf(i);
				// Only the ampersand and the double quote are escaped, since the value is written
				// inside double quotes.
				if (a.get_NamespaceURI().equals("http://www.w3.org/2000/xmlns/") && sb.indexOf(" " + a.get_Name() + "=") < 0)
					sb.append(' ').append(a.get_Name()).append("=\"").append(a.get_Value().replace("&", "&amp;").replace("\"", "&quot;")).append('"');
			}
		}
		sb.append('>').append(value).append("</w>");
		// Parsed into a separate document that shares the name table, with whitespace kept, so a
		// parse failure throws before any existing children are removed.
		XmlDocument tmp = new XmlDocument(doc.get_NameTable());
		tmp.set_PreserveWhitespace(true);
		tmp.LoadXml(sb.toString());
		RemoveAll();
		// Each child of the wrapper is imported deeply into this node's document and appended.
		for (XmlNode n = tmp.get_DocumentElement().get_FirstChild(); n != null; n = n.get_NextSibling())
			AppendChild(doc.ImportNode(n, true));
	}

	public String get_BaseURI() {
		XmlNode parent = get_ParentNode();
		// Taken from the nearest parent; a node with no parent has an empty base URI.
		return parent == null ? "" : parent.get_BaseURI();
	}

	public XmlSpace get_XmlSpace() {
		for (XmlNode n = this; n != null; n = n.get_ParentNode()) {
			if (n.get_NodeType().value__ == XmlNodeType.Element.value__) {
				// The nearest xml:space with a known value decides; any other value is ignored and
				// the search goes on upward.
				String v = ((XmlElement) n).GetAttribute("xml:space");
				if (v.equals("default")) return XmlSpace.Default;
				if (v.equals("preserve")) return XmlSpace.Preserve;
			}
		}
		return XmlSpace.None;
	}

	public String get_XmlLang() {
		for (XmlNode n = this; n != null; n = n.get_ParentNode()) {
			// HasAttribute is used so that an explicitly empty xml:lang stops the search and
			// returns "".
			if (n.get_NodeType().value__ == XmlNodeType.Element.value__ && ((XmlElement) n).HasAttribute("xml:lang"))
				return ((XmlElement) n).GetAttribute("xml:lang");
		}
		return "";
	}

	public String GetNamespaceOfPrefix(String prefix) {
		for (XmlNode n = this; n != null; n = n.get_ParentNode()) {
			if (n.get_NodeType().value__ != XmlNodeType.Element.value__) continue;
			XmlAttributeCollection attrs = n.get_Attributes();
			for (int i = 0; i < attrs.get_Count(); i++) {
				XmlAttribute a = attrs.get_ItemOf(i);
				// For the empty prefix the default declaration xmlns is sought; otherwise it is
				// xmlns:prefix.
				if (prefix.length() == 0 ? a.get_Prefix().length() == 0 && a.get_LocalName().equals("xmlns")
						: a.get_Prefix().equals("xmlns") && a.get_LocalName().equals(prefix))
					return a.get_Value();
			}
			// An element's own prefix also answers, with that element's namespace URI.
			if (n.get_Prefix().equals(prefix))
				return n.get_NamespaceURI();
		}
		// The reserved prefixes xml and xmlns resolve even when undeclared; any other unknown
		// prefix gives an empty string.
		if (prefix.equals("xml")) return "http://www.w3.org/XML/1998/namespace";
		if (prefix.equals("xmlns")) return "http://www.w3.org/2000/xmlns/";
		return "";
	}

	public XPathNodeType get_XPNodeType() {
		return new XPathNodeType(-1L);
	}

	public XPathNavigator CreateNavigator() {
		XmlDocument doc = ownerOrSelf();
		return doc.CreateNavigator(this);
	}

	public XPathNavigator CreateNavigator_IXPathNavigable() {
		return CreateNavigator();
	}

	public XmlNodeList SelectNodes(String xpath) {
		return SelectNodes(xpath, null);
	}

	public XmlNodeList SelectNodes(String xpath, XmlNamespaceManager nsmgr) {
		XPathNavigator nav = CreateNavigator();
		XmlNodeArrayList list = new XmlNodeArrayList();
		// Without a navigator the result is an empty list, not null.
		if (nav == null)
			return list;
		XPathExpression expr = nav.Compile(xpath);
		if (nsmgr != null)
			expr.SetContext(nsmgr);
		XPathNodeIterator it = nav.Select(expr);
		while (it.MoveNext()) {
			// Each result is unwrapped back to its DOM node. The list is filled eagerly and does
			// not follow later changes.
			XmlNode n = ((DocumentXPathNavigator) it.get_Current()).get_CurrentNode();
			list.list.Add(n);
		}
		return list;
	}

	public XmlNode SelectSingleNode(String xpath) {
		return SelectSingleNode(xpath, null);
	}

	public XmlNode SelectSingleNode(String xpath, XmlNamespaceManager nsmgr) {
		XmlNodeList list = SelectNodes(xpath, nsmgr);
		// Runs the full selection and takes the first result; null when nothing matches.
		return list.get_Count() == 0 ? null : list.Item(0);
	}

	public IEnumerator GetEnumerator() {
		return new XmlChildEnumerator(this);
	}

	public IEnumerator GetEnumerator_IEnumerable() {
		return GetEnumerator();
	}

	public XmlNode Clone() {
		return CloneNode(true);
	}

	public Object Clone_ICloneable() {
		return CloneNode(true);
	}

	public void CopyChildren(XmlNode container, boolean deep) {
		XmlDocument doc = ownerOrSelf();
		// Children from another document are imported; children from this document are cloned.
		for (XmlNode n = container.get_FirstChild(); n != null; n = n.get_NextSibling())
			AppendChild(n.get_OwnerDocument() == doc ? n.CloneNode(deep) : doc.ImportNode(n, deep));
	}

	/** Splits "p:l" into prefix p and local name l; a name without a colon has prefix "". */
	public static void SplitName(String name, String prefix, ByrefPtr prefixRef, String localName, ByrefPtr localNameRef) {
		int colon = name.indexOf(':');
		// With no colon, or one at the start or end, the whole name is the local name: ":a" gives
		// prefix "" and local name ":a", while "p:a" gives "p" and "a". Only the first colon
		// splits, so "p:a:b" gives "p" and "a:b".
		if (colon == -1 || colon == 0 || colon == name.length() - 1) {
			prefixRef.obj = "";
			localNameRef.obj = name;
		} else {
			prefixRef.obj = name.substring(0, colon);
			localNameRef.obj = name.substring(colon + 1);
		}
	}

	/** Enumerates the children of a node in order. */
	static class XmlChildEnumerator extends Objectpeer implements IEnumerator {
		/**
		 * isFirst tells not-started from finished, since child is null in both states.
		 */
		XmlNode container;
		XmlNode child;
		boolean isFirst = true;

		XmlChildEnumerator(XmlNode container) {
			this.container = container;
		}

		public boolean MoveNext_IEnumerator() {
			// The first move reads the first child live, so changes made before it are seen.
			if (isFirst) {
				child = container.get_FirstChild();
				isFirst = false;
			} else if (child != null)
				child = child.get_NextSibling();
			return child != null;
		}

		public void Reset_IEnumerator() {
			isFirst = true;
			child = null;
		}

		/**
		 * Current is invalid before the first MoveNext and after the end.
		 */
		public Object get_Current_IEnumerator() {
			if (isFirst || child == null)
				throw new InvalidOperationException(Res.GetString("Xml_InvalidOperation"));
			return child;
		}
	}

	/** The live list of a node's children. */
	static class XmlChildNodes extends XmlNodeList {
		XmlNode container;

		XmlChildNodes(XmlNode container) {
			this.container = container;
		}

		public XmlNode Item(int i) {
			if (i < 0) return null;
			// Counts i down while walking; an index past the end gives null.
			for (XmlNode n = container.get_FirstChild(); n != null; n = n.get_NextSibling(), i--)
				if (i == 0) return n;
			return null;
		}

		public int get_Count() {
			int c = 0;
			for (XmlNode n = container.get_FirstChild(); n != null; n = n.get_NextSibling())
				c++;
			return c;
		}

		public IEnumerator GetEnumerator() {
			return new XmlChildEnumerator(container);
		}
	}

	/** A fixed list of nodes, as a selection returns. */
	static class XmlNodeArrayList extends XmlNodeList {
		arrayList list = new arrayList();

		public XmlNode Item(int i) {
			// An out-of-range index gives null rather than throwing.
			return i >= 0 && i < list.get_Count() ? (XmlNode) list.get_Item(i) : null;
		}

		public int get_Count() {
			return list.get_Count();
		}

		public IEnumerator GetEnumerator() {
			return new XmlNodeEnumerator(list);
		}
	}
}
