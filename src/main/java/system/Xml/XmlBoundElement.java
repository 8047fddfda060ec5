package system.Xml;

/** An element that stands for a data row; the row keeps it. */
public class XmlBoundElement extends XmlElement {
	public static final String AN_iNET = "system.xml";
	Object row;

	public XmlBoundElement(String prefix, String localName, String namespaceURI, XmlDocument doc) {
		super(prefix, localName, namespaceURI, doc);
	}

	public Object get_Row() { return row; }
	public void set_Row(Object value) { row = value; }
}
