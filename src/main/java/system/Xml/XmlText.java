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

	public XmlText SplitText(int offset) {
		XmlNode parent = get_ParentNode();
		String d = get_Data();
		XmlText newNode = get_OwnerDocument().CreateTextNode(d.substring(offset));
		set_Data(d.substring(0, offset));
		if (parent != null)
			parent.InsertAfter(newNode, this);
		return newNode;
	}
}
