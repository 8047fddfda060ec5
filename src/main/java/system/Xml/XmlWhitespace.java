/*
 * A node made up only of whitespace characters. Its data is written back verbatim through
 * WriteWhitespace rather than as escaped text.
 */
package system.Xml;

import system.Xml.XPath.XPathNodeType;

public class XmlWhitespace extends XmlCharacterData {
	public static final String AN_iNET = "system.xml";

	public XmlWhitespace() {
	}

	protected XmlWhitespace(String strData, XmlDocument doc) {
		super(strData, doc);
	}

	public String get_Name() { return "#whitespace"; }
	public String get_LocalName() { return "#whitespace"; }
	public XmlNodeType get_NodeType() { return XmlNodeType.Whitespace; }

	/**
	 * The deep flag is ignored because the node has no children; the copy is created through the
	 * owner document.
	 */
	public XmlNode CloneNode(boolean deep) {
		return get_OwnerDocument().CreateWhitespace(get_Data());
	}

	public void WriteTo(XmlWriter w) {
		w.WriteWhitespace(get_Data());
	}

	public XPathNodeType get_XPNodeType() { return XPathNodeType.Whitespace; }
}
