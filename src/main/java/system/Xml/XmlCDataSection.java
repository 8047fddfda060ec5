/*
 * CDATA section node: character data under the fixed name #cdata-section, written out as a CDATA
 * block.
 */
package system.Xml;

import system.Xml.XPath.XPathNodeType;

public class XmlCDataSection extends XmlCharacterData {
	public static final String AN_iNET = "system.xml";

	public XmlCDataSection() {
	}

	protected XmlCDataSection(String strData, XmlDocument doc) {
		super(strData, doc);
	}

	public String get_Name() { return "#cdata-section"; }
	public String get_LocalName() { return "#cdata-section"; }
	public XmlNodeType get_NodeType() { return XmlNodeType.CDATA; }

	/**
	 * Copies only the data, through the owner document, whatever deep is.
	 */
	public XmlNode CloneNode(boolean deep) {
		return get_OwnerDocument().CreateCDataSection(get_Data());
	}

	public void WriteTo(XmlWriter w) {
		w.WriteCData(get_Data());
	}

	/**
	 * XPath sees a CDATA section as a plain Text node.
	 */
	public XPathNodeType get_XPNodeType() { return XPathNodeType.Text; }
}
