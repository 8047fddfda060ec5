/*
 * A text node holding character data. Cloning goes through the owner document's CreateTextNode
 * with the same data, and writing passes the data to WriteString.
 */
package system.Xml;

import system.Xml.XPath.XPathNodeType;

public class XmlText extends XmlCharacterData {
	public static final String AN_iNET = "system.xml";

	public XmlText() {
	}

	public XmlText(String strData, XmlDocument doc) {
		super(strData, doc);
	}

	public String get_Name() { return "#text"; }
	public String get_LocalName() { return "#text"; }
	public XmlNodeType get_NodeType() { return XmlNodeType.Text; }

	public XmlNode CloneNode(boolean deep) {
		return get_OwnerDocument().CreateTextNode(get_Data());
	}

	public void WriteTo(XmlWriter w) {
		w.WriteString(get_Data());
	}

	public XPathNodeType get_XPNodeType() { return XPathNodeType.Text; }
}
