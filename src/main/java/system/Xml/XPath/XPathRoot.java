/*
 * Root node of an XPath document tree. It passes empty strings and zero to the container
 * constructor and reports the Root node type.
 */
package system.Xml.XPath;

/** The root of an XPathDocument. */
public class XPathRoot extends XPathContainer {
	public static final String AN_iNET = "system.xml";

	public XPathRoot() {
		super("", "", "", 0);
	}

	public XPathNodeType get_NodeType() { return XPathNodeType.Root; }
}
