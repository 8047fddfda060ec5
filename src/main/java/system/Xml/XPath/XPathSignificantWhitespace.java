/*
 * Whitespace text node kept as significant. It stores text, line, column and index exactly like
 * XPathText and differs only in reporting the SignificantWhitespace node type.
 */
package system.Xml.XPath;

public class XPathSignificantWhitespace extends XPathText {
	public static final String AN_iNET = "system.xml";

	public XPathSignificantWhitespace(String text, int lineNumber, int linePosition, int documentIndex) {
		super(text, lineNumber, linePosition, documentIndex);
	}

	public XPathNodeType get_NodeType() { return XPathNodeType.SignificantWhitespace; }
}
