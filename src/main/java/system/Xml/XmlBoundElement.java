/*
 * Element subclass with no behaviour of its own. It is built exactly like XmlElement, from a
 * prefix, local name, namespace and document.
 */
package system.Xml;

/** An element that stands for a data row; the row keeps it. */
public class XmlBoundElement extends XmlElement {
	public static final String AN_iNET = "system.xml";

	public XmlBoundElement(String prefix, String localName, String namespaceURI, XmlDocument doc) {
		super(prefix, localName, namespaceURI, doc);
	}
}
