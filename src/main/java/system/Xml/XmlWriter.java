/*
 * Defines the abstract writing primitives that subclasses supply. On top of them it builds
 * convenience overloads that pass a null prefix or namespace, and copy routines that walk an
 * XmlReader and replay its nodes as writer calls. WriteNode relies on WriteAttributes, which moves
 * the reader across the attributes and then back to their element.
 */
package system.Xml;

import system.Objectpeer;

/** Forward-only producer of XML text. */
public abstract class XmlWriter extends Objectpeer {
	public static final String AN_iNET = "system.xml";

	public XmlWriter() {
	}

	public abstract void WriteStartDocument();
	public abstract void WriteStartDocument(boolean standalone);
	public abstract void WriteEndDocument();
	public abstract void WriteDocType(String name, String pubid, String sysid, String subset);
	public abstract void WriteStartElement(String prefix, String localName, String ns);
	public abstract void WriteEndElement();
	public abstract void WriteFullEndElement();
	public abstract void WriteStartAttribute(String prefix, String localName, String ns);
	public abstract void WriteEndAttribute();
	public abstract void WriteCData(String text);
	public abstract void WriteComment(String text);
	public abstract void WriteProcessingInstruction(String name, String text);
	public abstract void WriteEntityRef(String name);
	public abstract void WriteWhitespace(String ws);
	public abstract void WriteString(String text);
	public abstract void WriteRaw(String data);
	public abstract void WriteBase64_U0(byte[] buffer, int index, int count);
	public abstract WriteState get_WriteState();
	public abstract void Close();
	public abstract void Flush();
	public abstract String LookupPrefix(String ns);

	/**
	 * These defaults apply to writers that track no xml:space or xml:lang scope.
	 */
	public XmlSpace get_XmlSpace() { return XmlSpace.None; }
	public String get_XmlLang() { return null; }

	public void WriteStartElement(String localName, String ns) { WriteStartElement(null, localName, ns); }
	public void WriteStartElement(String localName) { WriteStartElement(null, localName, null); }
	public void WriteStartAttribute(String localName, String ns) { WriteStartAttribute(null, localName, ns); }
	public void WriteStartAttribute(String localName) { WriteStartAttribute(null, localName, null); }

	public void WriteAttributeString(String localName, String value) {
		WriteStartAttribute(null, localName, null);
		WriteString(value);
		WriteEndAttribute();
	}

	public void WriteAttributeString(String localName, String ns, String value) {
		WriteStartAttribute(null, localName, ns);
		WriteString(value);
		WriteEndAttribute();
	}

	public void WriteAttributeString(String prefix, String localName, String ns, String value) {
		WriteStartAttribute(prefix, localName, ns);
		WriteString(value);
		WriteEndAttribute();
	}

	public void WriteElementString(String localName, String value) {
		WriteElementString(localName, null, value);
	}

	public void WriteElementString(String localName, String ns, String value) {
		WriteStartElement(null, localName, ns);
		// A null or empty value writes no text, so the element has no content.
		if (value != null && value.length() != 0)
			WriteString(value);
		WriteEndElement();
	}

	/** Copies the attributes of the reader's current element (or the one its attribute belongs to). */
	public void WriteAttributes(XmlReader reader, boolean defattr) {
		long t = reader.get_NodeType().value__;
		// On an element, the reader steps to its first attribute and this method recurses into the
		// attribute branch. MoveToElement then returns the reader to the element, so the caller
		// finds it where it was.
		if (t == XmlNodeType.Element.value__ || t == XmlNodeType.XmlDeclaration.value__) {
			if (reader.MoveToFirstAttribute()) {
				WriteAttributes(reader, defattr);
				reader.MoveToElement();
			}
		} else if (t == XmlNodeType.Attribute.value__) {
			// Started directly on an attribute, this writes that attribute and the ones after it,
			// and leaves the reader on the last one. With defattr false, attributes the reader
			// reports as defaulted are skipped.
			do {
				if (defattr || !reader.get_IsDefault()) {
					WriteStartAttribute(reader.get_Prefix(), reader.get_LocalName(), reader.get_NamespaceURI());
					WriteString(reader.get_Value());
					WriteEndAttribute();
				}
			} while (reader.MoveToNextAttribute());
		}
	}

	/** Copies the reader's current node, with its subtree, and moves the reader past it. */
	public void WriteNode(XmlReader reader, boolean defattr) {
		// Depth -1 for an unstarted reader makes every later node count as deeper, so the whole
		// document is copied.
		int d = reader.get_NodeType().value__ == XmlNodeType.None.value__ ? -1 : reader.get_Depth();
		do {
			switch ((int) reader.get_NodeType().value__) {
			// A start tag is closed immediately only for an empty element; otherwise the closing
			// tag comes later from the end-node branch.
			case 1:
				WriteStartElement(reader.get_Prefix(), reader.get_LocalName(), reader.get_NamespaceURI());
				WriteAttributes(reader, defattr);
				if (reader.get_IsEmptyElement())
					WriteEndElement();
				break;
			case 3:
				WriteString(reader.get_Value());
				break;
			case 13: case 14:
				WriteWhitespace(reader.get_Value());
				break;
			case 4:
				WriteCData(reader.get_Value());
				break;
			case 5:
				WriteEntityRef(reader.get_Name());
				break;
			case 7: case 17:
				WriteProcessingInstruction(reader.get_Name(), reader.get_Value());
				break;
			case 10:
				WriteDocType(reader.get_Name(), reader.GetAttribute("PUBLIC"), reader.GetAttribute("SYSTEM"), reader.get_Value());
				break;
			case 8:
				WriteComment(reader.get_Value());
				break;
			// The full form is used so an element that had content is never collapsed into a
			// self-closing tag.
			case 15:
				WriteFullEndElement();
				break;
			}
		} while (reader.Read() && (d < reader.get_Depth() || (d == reader.get_Depth() && reader.get_NodeType().value__ == XmlNodeType.EndElement.value__)));
	}
}
