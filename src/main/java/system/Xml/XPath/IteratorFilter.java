/*
 * Wraps another node iterator and skips every node whose local name differs from the given name;
 * namespaces are not compared.
 */
package system.Xml.XPath;

/** The nodes of an iterator whose name matches. */
public class IteratorFilter extends XPathNodeIterator {
	public static final String AN_iNET = "system.xml";
	XPathNodeIterator innerIterator;
	String name;
	int position;

	public IteratorFilter(XPathNodeIterator innerIterator, String name) {
		this.innerIterator = innerIterator;
		this.name = name;
	}

	public XPathNodeIterator Clone() {
		IteratorFilter it = new IteratorFilter(innerIterator.Clone(), name);
		// The clone copies the count so far, so it reports the same position as the original.
		it.position = position;
		return it;
	}

	/**
	 * position counts only matching nodes: with inner nodes a, b, a and the name "a", the second
	 * match has position 2.
	 */
	public boolean MoveNext() {
		while (innerIterator.MoveNext())
			if (innerIterator.get_Current().get_LocalName().equals(name)) {
				position++;
				return true;
			}
		return false;
	}

	public XPathNavigator get_Current() { return innerIterator.get_Current(); }
	public int get_CurrentPosition() { return position; }
}
