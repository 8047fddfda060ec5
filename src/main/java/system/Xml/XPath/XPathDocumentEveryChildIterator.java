/*
 * Iterates over every child of the navigator's node, of any node type and with no filtering,
 * moving the shared navigator onto each one in turn.
 */
package system.Xml.XPath;

public class XPathDocumentEveryChildIterator extends XPathNodeIterator {
	public static final String AN_iNET = "system.xml";
	public XPathDocumentNavigator nav;
	public boolean first;
	public int position;

	public XPathDocumentEveryChildIterator(XPathDocumentNavigator nav) {
		this.nav = nav;
		this.first = true;
	}

	public XPathDocumentEveryChildIterator(XPathDocumentEveryChildIterator it) {
		this.nav = (XPathDocumentNavigator) it.nav.Clone();
		this.first = it.first;
		this.position = it.position;
	}

	public XPathNodeIterator Clone() {
		return new XPathDocumentEveryChildIterator(this);
	}

	public XPathNavigator get_Current() {
		return nav;
	}

	public int get_CurrentPosition() {
		return position;
	}

	/**
	 * The first call steps to the first child, and each later call moves to the current child's
	 * next sibling. Once past the last child it returns false, and the navigator stays on the last
	 * child.
	 */
	public boolean MoveNext() {
		XPathNode current = null;
		current = nav.node;

		if (first) {
			current = current.firstChild;
			first = false;
		} else
			current = current.next;

		if (current == null) {
			return false;
		}

		position++;
		nav.node = current;
		return true;
	}
}
