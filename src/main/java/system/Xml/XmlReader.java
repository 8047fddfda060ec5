package system.Xml;

import system.InvalidOperationException;
import system.Objectpeer;

/** Forward-only cursor over XML nodes. */
public abstract class XmlReader extends Objectpeer {
	public static final String AN_iNET = "system.xml";

	public XmlReader() {
	}

	public abstract XmlNodeType get_NodeType();
	public abstract String get_Name();
	public abstract String get_LocalName();
	public abstract String get_NamespaceURI();
	public abstract String get_Prefix();
	public abstract boolean get_HasValue();
	public abstract String get_Value();
	public abstract int get_Depth();
	public abstract String get_BaseURI();
	public abstract boolean get_IsEmptyElement();
	public abstract boolean get_IsDefault();
	public abstract XmlSpace get_XmlSpace();
	public abstract String get_XmlLang();
	public abstract int get_AttributeCount();
	public abstract String GetAttribute(String name);
	public abstract String GetAttribute(String name, String namespaceURI);
	public abstract String GetAttribute(int i);
	public abstract boolean MoveToAttribute(String name);
	public abstract boolean MoveToAttribute(String name, String ns);
	public abstract void MoveToAttribute(int i);
	public abstract boolean MoveToFirstAttribute();
	public abstract boolean MoveToNextAttribute();
	public abstract boolean MoveToElement();
	public abstract boolean Read();
	public abstract boolean get_EOF();
	public abstract void Close();
	public abstract ReadState get_ReadState();
	public abstract XmlNameTable get_NameTable();
	public abstract String LookupNamespace(String prefix);
	public abstract void ResolveEntity();

	public String get_Item(int i) { return GetAttribute(i); }
	public String get_Item(String name) { return GetAttribute(name); }
	public String get_Item(String name, String namespaceURI) { return GetAttribute(name, namespaceURI); }
	public boolean get_HasAttributes() { return get_AttributeCount() > 0; }

	static boolean IsTextual(long t) {
		return t == XmlNodeType.Text.value__ || t == XmlNodeType.CDATA.value__ || t == XmlNodeType.Whitespace.value__ || t == XmlNodeType.SignificantWhitespace.value__;
	}

	/** Concatenates the text of the current and following text nodes; on an element, of its first text children. */
	public String ReadString() {
		if (get_ReadState().value__ != ReadState.Interactive.value__)
			return "";
		MoveToElement();
		long t = get_NodeType().value__;
		if (t == XmlNodeType.Element.value__) {
			if (get_IsEmptyElement())
				return "";
			if (!Read())
				throw new InvalidOperationException(Res.GetString("Xml_InvalidOperation"));
			if (get_NodeType().value__ == XmlNodeType.EndElement.value__)
				return "";
		}
		StringBuilder sb = new StringBuilder();
		while (IsTextual(get_NodeType().value__)) {
			sb.append(get_Value());
			if (!Read())
				break;
		}
		return sb.toString();
	}

	/** Skips to the next content node (element, text, end tag, entity reference); attributes move back to their element. */
	public XmlNodeType MoveToContent() {
		do {
			switch ((int) get_NodeType().value__) {
			case 2:
				MoveToElement();
				return get_NodeType();
			case 1: case 15: case 3: case 4: case 5: case 16:
				return get_NodeType();
			}
		} while (Read());
		return get_NodeType();
	}

	public void ReadStartElement() {
		if (MoveToContent().value__ != XmlNodeType.Element.value__)
			throw new XmlException("Xml_InvalidNodeType", get_NodeType().ToString(), PositionInfo.GetPositionInfo(this).lineInfo);
		Read();
	}

	public void ReadStartElement(String name) {
		if (MoveToContent().value__ != XmlNodeType.Element.value__)
			throw new XmlException("Xml_InvalidNodeType", get_NodeType().ToString(), PositionInfo.GetPositionInfo(this).lineInfo);
		if (!get_Name().equals(name))
			throw new XmlException("Xml_ElementNotFound", name, PositionInfo.GetPositionInfo(this).lineInfo);
		Read();
	}

	public void ReadStartElement(String localname, String ns) {
		if (MoveToContent().value__ != XmlNodeType.Element.value__)
			throw new XmlException("Xml_InvalidNodeType", get_NodeType().ToString(), PositionInfo.GetPositionInfo(this).lineInfo);
		if (!get_LocalName().equals(localname) || !get_NamespaceURI().equals(ns))
			throw new XmlException("Xml_ElementNotFoundNs", new String[]{localname, ns}, PositionInfo.GetPositionInfo(this).lineInfo);
		Read();
	}

	public String ReadElementString() {
		String result = "";
		if (MoveToContent().value__ != XmlNodeType.Element.value__)
			throw new XmlException("Xml_InvalidNodeType", get_NodeType().ToString(), PositionInfo.GetPositionInfo(this).lineInfo);
		if (!get_IsEmptyElement()) {
			Read();
			result = ReadString();
			if (get_NodeType().value__ != XmlNodeType.EndElement.value__)
				throw new XmlException("Xml_UnexpectedNodeInSimpleContent", new String[]{get_NodeType().ToString(), "ReadElementString"}, PositionInfo.GetPositionInfo(this).lineInfo);
			Read();
		} else
			Read();
		return result;
	}

	public String ReadElementString(String name) {
		if (MoveToContent().value__ != XmlNodeType.Element.value__ || !get_Name().equals(name))
			throw new XmlException("Xml_ElementNotFound", name, PositionInfo.GetPositionInfo(this).lineInfo);
		return ReadElementString();
	}

	public String ReadElementString(String localname, String ns) {
		if (MoveToContent().value__ != XmlNodeType.Element.value__ || !get_LocalName().equals(localname) || !get_NamespaceURI().equals(ns))
			throw new XmlException("Xml_ElementNotFoundNs", new String[]{localname, ns}, PositionInfo.GetPositionInfo(this).lineInfo);
		return ReadElementString();
	}

	public void ReadEndElement() {
		if (MoveToContent().value__ != XmlNodeType.EndElement.value__)
			throw new XmlException("Xml_InvalidNodeType", get_NodeType().ToString(), PositionInfo.GetPositionInfo(this).lineInfo);
		Read();
	}

	public boolean IsStartElement() {
		return MoveToContent().value__ == XmlNodeType.Element.value__;
	}

	public boolean IsStartElement(String name) {
		return MoveToContent().value__ == XmlNodeType.Element.value__ && get_Name().equals(name);
	}

	public boolean IsStartElement(String localname, String ns) {
		return MoveToContent().value__ == XmlNodeType.Element.value__ && get_LocalName().equals(localname) && get_NamespaceURI().equals(ns);
	}

	/** Skips the current node with its children. */
	public void Skip() {
		if (get_ReadState().value__ != ReadState.Interactive.value__)
			return;
		MoveToElement();
		if (get_NodeType().value__ == XmlNodeType.Element.value__ && !get_IsEmptyElement()) {
			int depth = get_Depth();
			while (Read() && depth < get_Depth()) {
			}
			if (get_NodeType().value__ == XmlNodeType.EndElement.value__)
				Read();
		} else
			Read();
	}

	public String ReadOuterXml() {
		if (get_ReadState().value__ != ReadState.Interactive.value__)
			return "";
		system.IO.StringWriter sw = new system.IO.StringWriter();
		XmlTextWriter xw = new XmlTextWriter(sw);
		if (get_NodeType().value__ == XmlNodeType.Attribute.value__) {
			xw.WriteStartAttribute(get_Prefix(), get_LocalName(), get_NamespaceURI());
			xw.WriteString(get_Value());
			xw.WriteEndAttribute();
			Read();
		} else
			xw.WriteNode(this, false);
		xw.Flush();
		return sw.ToString();
	}
}
