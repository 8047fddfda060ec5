/*
 * Comment node. It holds its text as character data under the fixed name #comment, clones through
 * the owner document and writes itself with WriteComment.
 */
package system.Xml;

import system.Xml.XPath.XPathNodeType;

public class XmlComment extends XmlCharacterData {
	public static final String AN_iNET = "system.xml";

	public XmlComment() {
	}

	protected XmlComment(String strData, XmlDocument doc) {
		super(strData, doc);
	}

	public String get_Name() { return "#comment"; }
	public String get_LocalName() { return "#comment"; }
	public XmlNodeType get_NodeType() { return XmlNodeType.Comment; }

	public XmlNode CloneNode(boolean deep) {
		return get_OwnerDocument().CreateComment(get_Data());
	}

	public void WriteTo(XmlWriter w) {
		w.WriteComment(get_Data());
	}

	/**
	 * XPath sees this node as a Comment.
	 */
	public XPathNodeType get_XPNodeType() { return XPathNodeType.Comment; }
}
