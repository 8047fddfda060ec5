/*
 * Processing-instruction node of the XPath document tree. It reports its target as both its name
 * and local name, and its text as its value.
 */
package system.Xml.XPath;

public class XPathProcessingInstruction extends XPathNode {
	public static final String AN_iNET = "system.xml";
	public String target;
	public String value;

	public XPathProcessingInstruction(String target, String value, int documentIndex) {
		this.target = target;
		this.value = value;
		this.documentIndex = documentIndex;
	}

	public XPathNodeType get_NodeType() { return XPathNodeType.ProcessingInstruction; }
	public String get_LocalName() { return target; }
	public String get_Name() { return target; }
	public String get_Value() { return value; }
}
