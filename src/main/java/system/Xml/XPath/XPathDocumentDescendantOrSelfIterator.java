/*
 * Like the descendant iterator, but also yields the start node first when it matches itself.
 */
package system.Xml.XPath;

public class XPathDocumentDescendantOrSelfIterator extends
		XPathDocumentDescendantIterator {
	public static final String AN_iNET = "system.xml";

	public XPathDocumentDescendantOrSelfIterator(XPathDocumentNavigator nav,
			String name, String namespaceURI) {
		super(nav, name, namespaceURI);
	}

	public XPathDocumentDescendantOrSelfIterator(
			XPathDocumentDescendantIterator it) {
		super(it);
	}

	public /* override */ XPathNodeIterator Clone() {
		return new XPathDocumentDescendantOrSelfIterator(this);
	}

	/**
	 * Only while `position` is 0 is the start node checked; setting it to 1 prevents a repeat. The
	 * navigator stays on the start node, and `level` is still 0, so the inherited walk then begins
	 * below it.
	 */
	public /* override */ boolean MoveNext() {
		if (position == 0 && super.Match(nav.node, name, uri)) {
			position = 1;
			return true;
		}

		return super.MoveNext();
	}
}
