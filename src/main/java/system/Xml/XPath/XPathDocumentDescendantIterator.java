/*
 * Walks the subtree below the navigator's node in pre-order and yields elements that match a name
 * and namespace URI. It moves the navigator to each hit, and `level` tracks how deep the walk is
 * below the start node.
 */
package system.Xml.XPath;

public class XPathDocumentDescendantIterator extends XPathNodeIterator {
	public XPathDocumentNavigator nav;
	public String name;
	public String uri;
	public int level;
	public int position;
	public static final String AN_iNET = "system.xml";

	public XPathDocumentDescendantIterator(XPathDocumentNavigator nav,
			String name, String namespaceURI) {
		this.nav = nav;
		this.name = nav.get_NameTable().Add(name);
		this.uri = nav.get_NameTable().Add(namespaceURI);
	}

	public XPathDocumentDescendantIterator(
			XPathDocumentDescendantIterator it) {
		this.nav = (XPathDocumentNavigator) it.nav.Clone();
		this.name = it.name;
		this.uri = it.uri;
		this.level = it.level;
		this.position = it.position;
	}

	public XPathNodeIterator Clone() {
		return new XPathDocumentDescendantIterator(this);
	}

	public XPathNavigator get_Current() {
		return nav;
	}

	public int get_CurrentPosition() {
		return position;
	}

	/**
	 * Descending into a child adds one to `level`, and each climb back to a parent subtracts one;
	 * reaching 0 means the walk is back at the start node, so it stops. Example: start has child
	 * A, and A has child B. Calls return A (level 1), then B (level 2), then climb B to A to
	 * start, where level reaches 0, and return false.
	 */
	public boolean MoveNext() {
		XPathNode current = null;
		XPathNode child = null;

		current = nav.node;
		for (;;) {
			child = current.firstChild;
			if (child == null) {
				if (level == 0)
					return false;
				child = current.next;
			} else {
				level++;
			}

			for (; child == null; child = current.next) {
				level--;
				if (level == 0)
					return false;
				current = current.parent;
			}

			if (Match(child, name, uri)) {
				nav.node = child;
				position++;
				return true;
			}
			current = child;
		}
	}

	public boolean Match(XPathNode node, String name, String nsUri) {
		return node.IsElement(name, nsUri);
	}
}
