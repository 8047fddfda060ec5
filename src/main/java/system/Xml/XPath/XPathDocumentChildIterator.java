/*
 * Iterates over the child elements of the navigator's node that match a name and namespace URI. It
 * moves the shared navigator in place, so `get_Current` always returns that same navigator.
 */
package system.Xml.XPath;

public class XPathDocumentChildIterator extends XPathNodeIterator {
	public static final String AN_iNET = "system.xml";
	public XPathDocumentNavigator nav;
	public String name;
	public String uri;
	public boolean first;
	public int position;

	public XPathDocumentChildIterator(XPathDocumentNavigator nav, String name,
			String namespaceURI) {
		this.nav = nav;
		this.first = true;
		this.name = nav.get_NameTable().Add(name);
		this.uri = nav.get_NameTable().Add(namespaceURI);
	}

	/**
	 * Clones the navigator, so the copy and the original advance independently.
	 */
	public XPathDocumentChildIterator(XPathDocumentChildIterator it) {
		this.nav = (XPathDocumentNavigator) it.nav.Clone();
		this.name = it.name;
		this.uri = it.uri;
		this.first = it.first;
		this.position = it.position;
	}

	public XPathNodeIterator Clone() {
		return new XPathDocumentChildIterator(this);
	}

	public XPathNavigator get_Current() {
		return nav;
	}

	public int get_CurrentPosition() {
		return position;
	}

	/**
	 * The first call steps down to the first child, and each later call continues from the last
	 * hit through `next` siblings, skipping nodes that are not matching elements. `position`
	 * counts only hits.
	 */
	public boolean MoveNext() {
		XPathNode candidate = null;
		candidate = nav.node;

		while (true) {
			if (first) {
				candidate = candidate.firstChild;
				first = false;
			} else {
				candidate = candidate.next;
			}

			if (candidate == null)
				return false;

			if (candidate.IsElement(name, uri)) {
				position++;
				nav.node = candidate;
				return true;
			}
		}
	}
}
