/*
 * Builds an in-memory tree of XPath nodes from an XmlReader and hands out navigators over it. Load
 * records the reader's name table and base URI, then ReadChildNodes walks the reader recursively
 * and appends elements, text, comments and processing instructions to their containers. Each node
 * gets the next value of `documentIndex`, so the numbers follow document order. When a DTD with
 * ID-typed attributes is seen, GetIDInfo fills the ID tables that ReadAttributes and
 * GetElementFromId use later.
 */
package system.Xml.XPath;

import system.Collections.IDictionaryEnumerator;
import system.Collections.hashtable;
import system.IO.Stream;
import system.IO.TextReader;
import system.Objectpeer;
import system.Xml.EntityHandling;
import system.Xml.NameTable;
import system.Xml.PositionInfo;
import system.Xml.ReadState;
import system.Xml.Schema.SchemaAttDef;
import system.Xml.Schema.SchemaElementDecl;
import system.Xml.Schema.SchemaInfo;
import system.Xml.Schema.ValidationEventArgs;
import system.Xml.Schema.XmlTokenizedType;
import system.Xml.ValidationType;
import system.Xml.XmlNameTable;
import system.Xml.XmlQualifiedName;
import system.Xml.XmlReader;
import system.Xml.XmlSpace;
import system.Xml.XmlTextReader;
import system.Xml.XmlValidatingReader;
import system.string;

public class XPathDocument extends Objectpeer implements IXPathNavigable {
	public static final String AN_iNET = "system.xml";
	public XmlNameTable nt;
	public XPathRoot root;
	public int documentIndex;
	public String xmlnsUri;
	public hashtable htElementIdMap;
	public hashtable htElementIDAttrDecl;
	public hashtable elementBaseUriMap;
	public String baseURI;
	public XmlSpace space;

	/**
	 * `documentIndex` starts at 0 here, so the root takes up index 1 before any content is read.
	 * Every constructor chains here, so the root always carries the predefined `xml` namespace.
	 */
	public XPathDocument() {
		this.space = new XmlSpace();
		this.space = XmlSpace.Default;
		root = new XPathRoot();
		documentIndex++;
		root.topNamespace = new XPathNamespace("xml",
				"http://www.w3.org/XML/1998/namespace", 0);
		nt = new NameTable();
		baseURI = "";
	}

	/**
	 * Reader-based constructors load straight from the caller's reader and do not close it. Text,
	 * stream and URI constructors go through Init instead, which wraps and closes the reader.
	 */
	public XPathDocument(XmlReader reader, XmlSpace space) {
		this();
		this.space = space;
		Load(reader);
	}

	public XPathDocument(XmlReader reader) {
		this();
		Load(reader);
	}

	public XPathDocument(TextReader reader) {
		this();
		Init(new XmlTextReader(reader));
	}

	public XPathDocument(Stream stream) {
		this();
		Init(new XmlTextReader(stream));
	}

	public XPathDocument(String uri) {
		this();
		Init(new XmlTextReader(uri));
	}

	public XPathDocument(String uri, XmlSpace space) {
		this();
		this.space = space;
		Init(new XmlTextReader(uri));
	}

	/**
	 * Both readers are closed in the finally block, even when loading throws.
	 */
	public void Init(XmlReader reader) {
		XmlValidatingReader validatingReader;
		validatingReader = CreateHelperValidatingReader(reader);
		try {
			Load(validatingReader);
		} finally {
			validatingReader.Close();
			reader.Close();
		}
	}

	public static void ValidationCallback(Object sender, ValidationEventArgs arg) {
	}

	public final XPathNavigator CreateNavigator() {
		return new XPathDocumentNavigator(this, root);
	}

	public final XPathNavigator CreateNavigator_IXPathNavigable() {
		return CreateNavigator();
	}

	/**
	 * The document's name table is replaced by the reader's. The xmlns URI is kept in `xmlnsUri`
	 * so ReadAttributes can tell namespace declarations apart from ordinary attributes.
	 */
	private void Load(XmlReader reader) {
		String xmlns = null;
		PositionInfo pos = null;
		nt = reader.get_NameTable();
		baseURI = reader.get_BaseURI();
		if (nt == null)
			xmlns = "http://www.w3.org/2000/xmlns/";
		else
			xmlns = nt.Add("http://www.w3.org/2000/xmlns/");
		xmlnsUri = xmlns;

		pos = PositionInfo.GetPositionInfo(reader);

		// A fresh reader is moved onto its first node. If even that read fails, the root is left
		// with no children.
		if (((system.Enum) reader.get_ReadState()).value__ == ReadState.Initial.value__)
			if (!reader.Read())
				return;
		ReadChildNodes(root, baseURI, reader, pos);
	}

	/**
	 * Consumes sibling nodes until it reaches an end element, an end entity or None, and returns
	 * while positioned on that node. The caller's `reader.Read()` then steps past it. An element
	 * with no children reaches its EndElement at once, and the recursive call returns without
	 * appending anything.
	 */
	private void ReadChildNodes(XPathContainer parent, String parentBaseUri,
			XmlReader reader, PositionInfo positionInfo) {
		do {
			++documentIndex;
			switch ((int) ((system.Enum) reader.get_NodeType()).value__) {
			case 1: { // Element
				String baseUri = reader.get_BaseURI();
				XPathElement element = null;
				// Empty elements have no end tag, so no recursion happens; reading on would
				// swallow their following siblings.
				if (reader.get_IsEmptyElement()) {
					element = new XPathEmptyElement(reader.get_Prefix(), // prefix
							reader.get_LocalName(), // name
							reader.get_NamespaceURI(), // nsurl
							positionInfo.get_LineNumber(), // lineno
							positionInfo.get_LinePosition(), // colno
							parent.topNamespace, // namespace
							documentIndex); // idx

					ReadAttributes(element, reader);
				} else {
					element = new XPathElement(reader.get_Prefix(), // prefix
							reader.get_LocalName(), // name
							reader.get_NamespaceURI(), // nsurl
							positionInfo.get_LineNumber(), // lineno
							positionInfo.get_LinePosition(), // colno
							parent.topNamespace, // namespace
							documentIndex); // idx

					ReadAttributes(element, reader);

					reader.Read();
					ReadChildNodes(element, baseUri, reader, positionInfo);
				}
				// A base URI is stored only when it differs from the parent's. For example, an
				// element pulled in from another entity gets an entry, while its children that
				// share that URI get none.
				if (!parentBaseUri.equals(baseUri)) {
					if (elementBaseUriMap == null)
						elementBaseUriMap = new hashtable();
					elementBaseUriMap.set_Item(element, baseUri);
				}
				parent.AppendChild(element);
			}
				break;

			case 3: // Text
			case 4: { // CDATA
				parent.AppendText(reader.get_Value(),
						positionInfo.get_LineNumber(),
						positionInfo.get_LinePosition(), documentIndex);
				break;
			}

			// The entity's content is read into the current parent. The nested call stops at the
			// EndEntity node, so no wrapper node is created.
			case 5: { // EntityReference
				reader.ResolveEntity();
				reader.Read();
				ReadChildNodes(parent, parentBaseUri, reader, positionInfo);
				break;
			}

			case 7: // ProcessingInstruction
				parent.AppendChild(new XPathProcessingInstruction(reader
						.get_LocalName(), reader.get_Value(), documentIndex));
				break;

			case 8: // Comment
				parent.AppendChild(new XPathComment(reader.get_Value(),
						documentIndex));
				break;

			// Significant whitespace is kept as such only under the reader's
			// `xml:space="preserve"`. Otherwise it falls through and is kept as plain whitespace
			// only when the document's `space` is Preserve.
			case 14: // SignificantWhitespace
				if (((system.Enum) reader.get_XmlSpace()).value__ == XmlSpace.Preserve.value__) {
					parent.AppendSignificantWhitespace(reader.get_Value(),
							positionInfo.get_LineNumber(),
							positionInfo.get_LinePosition(), documentIndex);
					break;
				}
				// otherwise treated like plain whitespace

			case 13: // Whitespace
				if (((system.Enum) space).value__ != XmlSpace.Preserve.value__)
					break;
				parent.AppendWhitespace(reader.get_Value(),
						positionInfo.get_LineNumber(),
						positionInfo.get_LinePosition(), documentIndex);
				break;

			case 16: // EndEntity
			case 15: // EndElement
			case 0: // None
				return;

			// ID information is available only when the reader is a validating reader, as it is on
			// the Init path.
			case 10: { // DocumentType
				XmlValidatingReader vr = reader instanceof XmlValidatingReader ? (XmlValidatingReader) reader
						: null;
				if (vr != null) {
					SchemaInfo info = vr.GetSchemaInfo();
					if (info != null)
						GetIDInfo(info);
				}
				break;
			}
			default:
				break;
			}
		} while (reader.Read());
	}

	/**
	 * Namespace declarations are chained in reverse order, so the last one declared heads the
	 * list, and a default declaration gets an empty local name. Ordinary attributes are appended
	 * in reading order. When an attribute is the element's declared ID attribute, its value maps
	 * to the element, and the first element with a given value wins: with two elements both
	 * `id="a"`, the earlier one is kept.
	 */
	private void ReadAttributes(XPathElement parent, XmlReader reader) {
		String localName = null;
		XPathNamespace last = null;
		while (reader.MoveToNextAttribute()) {
			++documentIndex;
			if (reader.get_NamespaceURI().equals(xmlnsUri)) {
				if (!string.op_Equality_Boolean(reader.get_Prefix(), ""))
					localName = reader.get_LocalName();
				else
					localName = "";
				XPathNamespace tmp = new XPathNamespace(localName,
						reader.get_Value(), documentIndex);
				tmp.next = last;
				last = tmp;
			} else {
				parent.AppendAttribute(new XPathAttribute(
						reader.get_Prefix(), // prefix
						reader.get_LocalName(), // lname
						reader.get_NamespaceURI(), // nsurl
						reader.get_Value(), // value
						documentIndex));
				if (htElementIdMap == null)
					continue;
				Object attrname = htElementIdMap
						.get_Item(new XmlQualifiedName(parent.get_Name(),
								parent.get_Prefix()));
				if (attrname != null
						&& new XmlQualifiedName(reader.get_Name(),
								reader.get_Prefix()).Equals(attrname)
						&& htElementIDAttrDecl.get_Item(reader.get_Value()) == null)
					htElementIDAttrDecl.Add(reader.get_Value(), parent);
			}
		}

		if (last == null)
			return;
		parent.AppendNamespaces(last);
	}

	/**
	 * Returns null when no ID tables were built or when no element holds that ID value.
	 */
	public XPathNode GetElementFromId(String id) {
		if (htElementIDAttrDecl == null)
			return null;
		return ((XPathNode) htElementIDAttrDecl.get_Item(id));
	}

	/**
	 * For each declared element, only the first ID-typed attribute is recorded. The two tables are
	 * created together, so `htElementIDAttrDecl` is non-null whenever `htElementIdMap` is.
	 */
	private void GetIDInfo(SchemaInfo schInfo) {
		IDictionaryEnumerator e = schInfo.get_ElementDecls().GetEnumerator();
		if (e == null)
			return;
		e.Reset_IEnumerator();
		while (e.MoveNext_IEnumerator()) {
			SchemaElementDecl ed = (SchemaElementDecl) e.get_Value_IDictionaryEnumerator();
			if (ed.get_AttDefs() == null)
				continue;
			IDictionaryEnumerator attrEnum = ed.get_AttDefs().GetEnumerator();
			while (attrEnum.MoveNext_IEnumerator()) {
				SchemaAttDef attrDef = (SchemaAttDef) attrEnum.get_Value_IDictionaryEnumerator();
				if (((system.Enum) attrDef.get_Datatype().get_TokenizedType()).value__ != XmlTokenizedType.ID.value__)
					continue;
				if (htElementIdMap == null) {
					htElementIdMap = new hashtable();
					htElementIDAttrDecl = new hashtable();
				}
				htElementIdMap.Add(ed.get_Name(), attrDef.get_Name());
				break;
			}
		}
	}

	/**
	 * Validation is turned off and entities are expanded, so the wrapper only supplies schema
	 * information and entity resolution.
	 */
	public static XmlValidatingReader CreateHelperValidatingReader(
			XmlReader reader) {
		XmlValidatingReader vr = new XmlValidatingReader(reader);
		vr.set_ValidationType(ValidationType.None);
		vr.set_EntityHandling(EntityHandling.ExpandEntities);
		return vr;
	}
}
