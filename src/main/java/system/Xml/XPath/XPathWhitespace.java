/*
 * Whitespace text node of the XPath tree. It is identical to XPathText apart from reporting the
 * Whitespace node type.
 */
package system.Xml.XPath;

public class XPathWhitespace extends XPathText {
	public static final String AN_iNET = "system.xml";

	public XPathWhitespace(String text, int lineNumber, int linePosition, int documentIndex) {
		super(text, lineNumber, linePosition, documentIndex);
	}

	public XPathNodeType get_NodeType() { return XPathNodeType.Whitespace; }
}
