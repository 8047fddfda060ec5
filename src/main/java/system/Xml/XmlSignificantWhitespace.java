/*
 * A character-data node for whitespace kept as significant, with fixed names and node types.
 * Cloning asks the owner document for a new node with the same data, and writing emits the data as
 * plain string content.
 */
package system.Xml;

import system.Xml.XPath.XPathNodeType;

public class XmlSignificantWhitespace extends XmlCharacterData {
	public static final String AN_iNET = "system.xml";

	public XmlSignificantWhitespace() {
	}

	protected XmlSignificantWhitespace(String strData, XmlDocument doc) {
		super(strData, doc);
	}

	public String get_Name() { return "#significant-whitespace"; }
	public String get_LocalName() { return "#significant-whitespace"; }
	public XmlNodeType get_NodeType() { return XmlNodeType.SignificantWhitespace; }

	public XmlNode CloneNode(boolean deep) {
		return get_OwnerDocument().CreateSignificantWhitespace(get_Data());
	}

	public void WriteTo(XmlWriter w) {
		w.WriteString(get_Data());
	}

	public XPathNodeType get_XPNodeType() { return XPathNodeType.SignificantWhitespace; }
}
