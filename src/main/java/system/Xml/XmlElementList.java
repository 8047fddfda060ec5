/*
 * Nothing is cached: every Item call, count and enumerator step walks the subtree again from
 * rootNode with NextNode, testing each node with Match. The list therefore reflects changes made
 * after it was created. Names are looked up in the document's name table so the asterisk can be
 * tested by reference. A name that comes back null from Get makes IsEmpty true, and then every
 * query finds nothing.
 */
package system.Xml;

import system.Collections.IEnumerator;
import system.InvalidOperationException;
import system.Objectpeer;

/** The live list of the elements below a node that match a name ("*" matches all), in document order. */
public class XmlElementList extends XmlNodeList {
	public static final String AN_iNET = "system.xml";
	XmlNode rootNode;
	String asterisk;
	String name;
	String localName;
	String namespaceURI;
	boolean matchLocal;

	public XmlElementList(XmlNode parent, String name) {
		rootNode = parent;
		XmlNameTable nt = parent.ownerOrSelf().get_NameTable();
		// The asterisk is added rather than looked up, so it is always the table's own instance
		// and can be compared with == in Match.
		asterisk = nt.Add("*");
		this.name = nt.Get(name);
	}

	public XmlElementList(XmlNode parent, String localName, String namespaceURI) {
		rootNode = parent;
		XmlNameTable nt = parent.ownerOrSelf().get_NameTable();
		asterisk = nt.Add("*");
		this.localName = nt.Get(localName);
		this.namespaceURI = nt.Get(namespaceURI);
		matchLocal = true;
	}

	/** The node after curNode in document order, staying below the root. */
	XmlNode NextNode(XmlNode curNode) {
		// Depth first: go down to the first child, else to the next sibling, else climb to an
		// ancestor's next sibling. The walk never climbs past rootNode, so it ends with null
		// there.
		XmlNode next = curNode.get_FirstChild();
		if (next != null)
			return next;
		while (curNode != null && curNode != rootNode) {
			next = curNode.get_NextSibling();
			if (next != null)
				return next;
			curNode = curNode.get_ParentNode();
		}
		return null;
	}

	boolean Match(XmlNode n) {
		if (n.get_NodeType().value__ != XmlNodeType.Element.value__)
			return false;
		if (!matchLocal)
			return name == asterisk || n.get_Name().equals(name);
		return (localName == asterisk || n.get_LocalName().equals(localName))
			&& (namespaceURI == asterisk || n.get_NamespaceURI().equals(namespaceURI));
	}

	boolean IsEmpty() {
		// A list with any name missing from the table can match nothing, so queries stop before
		// walking.
		return matchLocal ? localName == null || namespaceURI == null : name == null;
	}

	public XmlNode GetNextNode(XmlNode n) {
		if (IsEmpty())
			return null;
		// Starting from null begins at rootNode itself, which is never returned, because NextNode
		// always moves forward.
		XmlNode node = NextNode(n == null ? rootNode : n);
		while (node != null && !Match(node))
			node = NextNode(node);
		return node;
	}

	public XmlNode Item(int index) {
		if (index < 0)
			return null;
		XmlNode n = GetNextNode(null);
		// Item walks from the start each time: index 2 takes the first match and then two more
		// steps, so indexing in a loop costs quadratic time.
		while (n != null && index-- > 0)
			n = GetNextNode(n);
		return n;
	}

	public int get_Count() {
		int count = 0;
		for (XmlNode n = GetNextNode(null); n != null; n = GetNextNode(n))
			count++;
		return count;
	}

	public IEnumerator GetEnumerator() {
		if (IsEmpty())
			return new XmlEmptyElementListEnumerator(this);
		return new XmlElementListEnumerator(this);
	}

	static class XmlElementListEnumerator extends Objectpeer implements IEnumerator {
		XmlElementList list;
		XmlNode cur;
		boolean started;

		XmlElementListEnumerator(XmlElementList list) {
			this.list = list;
		}

		public boolean MoveNext_IEnumerator() {
			// The first MoveNext fetches the first match. After the end, cur stays null and later
			// calls keep returning false.
			if (!started) {
				cur = list.GetNextNode(null);
				started = true;
			} else if (cur != null)
				cur = list.GetNextNode(cur);
			return cur != null;
		}

		public void Reset_IEnumerator() {
			started = false;
			cur = null;
		}

		public Object get_Current_IEnumerator() {
			if (cur == null)
				throw new InvalidOperationException(Res.GetString("Xml_InvalidOperation"));
			return cur;
		}
	}
}
