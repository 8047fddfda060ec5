/*
 * Turns a reader's node stream into DOM nodes, appended with AppendChildForLoad, which skips the
 * insertion checks. Load and ReadCurrentNode set the shared doc, reader and preserveWhitespace
 * fields before calling LoadNode. LoadNode tracks open elements through their parentNode links and
 * returns once a top-level node is complete. LoadDocumentType records entity text and the ID
 * attribute table that later element loads consult, so only elements read after the DOCTYPE get ID
 * bindings. ExpandEntity and LoadContent reuse the same fields to parse replacement text with a
 * fresh XmlTextReader.
 */
package system.Xml;

import java.util.Map;
import system.Objectpeer;

/** Builds DOM nodes from a reader, and the children of entities and entity references. */
public class XmlLoader extends Objectpeer {
	public static final String AN_iNET = "system.xml";
	XmlDocument doc;
	XmlReader reader;
	boolean preserveWhitespace;
	/** Element name to ID attribute name, from the document's DTD. */
	Map<String, String> idAttributes;

	public XmlLoader() {
	}

	public void Load(XmlDocument doc, XmlReader reader, boolean preserveWhitespace) {
		this.doc = doc;
		this.reader = reader;
		this.preserveWhitespace = preserveWhitespace;
		// Only a non-null base URI replaces the document's.
		if (reader.get_BaseURI() != null)
			doc.SetBaseURI(reader.get_BaseURI());
		// A reader not yet started is moved onto its first node. If it has none, or is not
		// interactive afterwards, nothing is loaded.
		if (reader.get_ReadState().value__ == ReadState.Initial.value__ && !reader.Read())
			return;
		if (reader.get_ReadState().value__ != ReadState.Interactive.value__)
			return;
		do {
			// LoadNode leaves the reader on the last node it consumed, so the Read in the loop
			// condition moves past it.
			XmlNode node = LoadNode();
			if (node != null)
				doc.AppendChildForLoad(node, doc);
		} while (reader.Read());
	}

	/** Reads the node the reader is on, with its subtree; the reader stays on its last node. */
	public XmlNode ReadCurrentNode(XmlDocument doc, XmlReader reader) {
		this.doc = doc;
		this.reader = reader;
		// Whitespace is always kept here, whatever the document's setting.
		this.preserveWhitespace = true;
		if (reader.get_ReadState().value__ == ReadState.Initial.value__)
			reader.Read();
		if (reader.get_ReadState().value__ != ReadState.Interactive.value__)
			return null;
		// On an attribute, only that attribute is built, and the reader is not advanced.
		if (reader.get_NodeType().value__ == XmlNodeType.Attribute.value__)
			return LoadAttributeNode();
		XmlNode node = LoadNode();
		// One extra Read moves the reader past the consumed subtree.
		reader.Read();
		return node;
	}

	/**
	 * Unwraps validating readers, however deeply nested, down to the text reader beneath. Any
	 * other reader gives null, and then no entities or ID attributes are collected.
	 */
	static XmlTextReader TextReaderOf(XmlReader r) {
		if (r instanceof XmlTextReader)
			return (XmlTextReader) r;
		if (r instanceof XmlValidatingReader)
			return TextReaderOf(((XmlValidatingReader) r).get_Reader());
		return null;
	}

	XmlNode LoadNode() {
		// parent is the innermost open element. Non-empty start tags push onto it, end tags pop
		// it, and nodes read in between are appended to it.
		XmlNode parent = null;
		do {
			XmlNode node = null;
			switch ((int) reader.get_NodeType().value__) {
			case 1: {
				// Captured before attribute navigation moves the reader off the element.
				boolean empty = reader.get_IsEmptyElement();
				XmlElement element = doc.CreateElement(reader.get_Prefix(), reader.get_LocalName(), reader.get_NamespaceURI());
				element.isEmpty = empty;
				// When the DTD named an ID attribute for this element name, the document gets the
				// binding before the element's attributes are added.
				String id = idAttributes == null ? null : idAttributes.get(element.get_Name());
				if (id != null)
					doc.AddIdInfo(element.get_XmlName(), doc.GetXmlName(id, ""));
				while (reader.MoveToNextAttribute())
					element.get_Attributes().Append(LoadAttributeNode());
				// Returns the reader to the element so the next Read continues after it.
				reader.MoveToElement();
				if (!empty) {
					// A non-empty element is attached to its parent at once and becomes the new
					// parent. A top-level one is returned only when its end tag arrives.
					if (parent != null)
						parent.AppendChildForLoad(element, doc);
					parent = element;
					continue;
				}
				node = element;
				break;
			}
			case 15:
				// An end tag with no element open in this call yields null.
				if (parent == null)
					return null;
				node = parent;
				parent = node.parentNode;
				// An element whose parent link is null or the document is the finished top-level
				// node. For "<a><b/></a>", b is appended to a, and the end tag returns a.
				if (parent == null || parent == doc)
					return node;
				continue;
			case 3:
				node = doc.CreateTextNode(reader.get_Value());
				break;
			case 13:
				// Insignificant whitespace is skipped unless preserveWhitespace is set; continue
				// reads on without returning.
				if (!preserveWhitespace)
					continue;
				node = doc.CreateWhitespace(reader.get_Value());
				break;
			case 14:
				node = doc.CreateSignificantWhitespace(reader.get_Value());
				break;
			case 4:
				node = doc.CreateCDataSection(reader.get_Value());
				break;
			case 5:
				node = doc.CreateEntityReference(reader.get_Name());
				break;
			case 7:
				node = doc.CreateProcessingInstruction(reader.get_Name(), reader.get_Value());
				break;
			case 8:
				node = doc.CreateComment(reader.get_Value());
				break;
			case 10:
				node = LoadDocumentType();
				break;
			case 17: {
				String version = reader.GetAttribute("version");
				// A declaration without a version attribute gets "1.0".
				node = doc.CreateXmlDeclaration(version == null ? "1.0" : version, reader.GetAttribute("encoding"), reader.GetAttribute("standalone"));
				break;
			}
			default:
				// Node types not handled above are skipped.
				continue;
			}
			if (parent == null)
				return node;
			parent.AppendChildForLoad(node, doc);
		} while (reader.Read());
		// Null when the reader runs out before a top-level node is complete.
		return null;
	}

	XmlAttribute LoadAttributeNode() {
		XmlAttribute attr = doc.CreateAttribute(reader.get_Prefix(), reader.get_LocalName(), reader.get_NamespaceURI());
		// The attribute value becomes a single text child holding the reader's value.
		attr.AppendChildForLoad(doc.CreateTextNode(reader.get_Value()), doc);
		return attr;
	}

	/** The DOCTYPE node, with the entities and ID attributes its internal subset declares. */
	XmlNode LoadDocumentType() {
		XmlDocumentType dtd = doc.CreateDocumentType(reader.get_Name(), reader.GetAttribute("PUBLIC"), reader.GetAttribute("SYSTEM"), reader.get_Value());
		if (reader instanceof XmlValidatingReader)
			doc.set_SchemaInformation(((XmlValidatingReader) reader).GetSchemaInfo());
		XmlTextReader tr = TextReaderOf(reader);
		if (tr != null) {
			for (Map.Entry<String, String> e : tr.GetEntities().entrySet())
				dtd.get_Entities().get_Nodes().Add(new XmlEntity(e.getKey(), e.getValue(), null, null, null, doc));
			// Replaces any earlier table; only element loads after this point use it.
			idAttributes = tr.GetIdAttributes();
		}
		return dtd;
	}

	/** Parses the entity's replacement text into its children. */
	public void ExpandEntity(XmlEntity ent) {
		XmlDocument d = ent.get_OwnerDocument();
		String text = ent._unparsedReplacementStr;
		// Without replacement text or an owner document, the entity gets no children.
		if (text == null || d == null)
			return;
		LoadContent(d, ent, text);
	}

	/** Gives the reference a copy of its entity's children, or one empty text node if the entity is unknown. */
	public void ExpandEntityReference(XmlEntityReference eref) {
		XmlDocument d = eref.get_OwnerDocument();
		XmlEntity ent = d.GetEntityNode(eref.get_Name());
		if (ent == null) {
			// An unknown name still gets one child: an empty text node.
			eref.AppendChildForLoad(d.CreateTextNode(""), d);
			return;
		}
		// Children are cloned deeply, so the reference and the entity never share child nodes.
		for (XmlNode n = ent.get_FirstChild(); n != null; n = n.get_NextSibling())
			eref.AppendChildForLoad(n.CloneNode(true), d);
	}

	void LoadContent(XmlDocument d, XmlNode container, String text) {
		boolean loading = d.get_IsLoading();
		// Loading mode stays on for the whole parse and is restored in finally.
		d.set_IsLoading(true);
		try {
			// The text is read as element content, so it may hold several top-level nodes.
			XmlTextReader r = new XmlTextReader(text, XmlNodeType.Element, new XmlParserContext(d.get_NameTable(), null, null, XmlSpace.None));
			XmlDocumentType dtd = d.get_DocumentType();
			if (dtd != null)
				for (int i = 0; i < dtd.get_Entities().get_Count(); i++) {
					XmlEntity e = (XmlEntity) dtd.get_Entities().Item(i);
					if (e._unparsedReplacementStr != null)
						r._Entities.put(e.get_Name(), e._unparsedReplacementStr);
				}
			// These fields are shared with Load and ReadCurrentNode, and they stay set to the text
			// reader after this returns.
			this.doc = d;
			this.reader = r;
			this.preserveWhitespace = true;
			while (r.Read()) {
				XmlNode node = LoadNode();
				if (node != null)
					container.AppendChildForLoad(node, d);
			}
		} finally {
			d.set_IsLoading(loading);
		}
	}
}
