/*
 * Text leaf of the XPath document tree. It stores the string together with the line and column
 * where it began and its document index, and returns the string unchanged as its value.
 */
package system.Xml.XPath;

/** Text of an XPathDocument, with where it began. */
public class XPathText extends XPathNode {
	public static final String AN_iNET = "system.xml";
	public String text;
	public int lineNumber;
	public int linePosition;

	public XPathText(String text, int lineNumber, int linePosition, int documentIndex) {
		this.text = text;
		this.lineNumber = lineNumber;
		this.linePosition = linePosition;
		this.documentIndex = documentIndex;
	}

	public XPathNodeType get_NodeType() { return XPathNodeType.Text; }
	public String get_Value() { return text; }
	public int get_LineNumber() { return lineNumber; }
	public int get_LinePosition() { return linePosition; }
}
