/*
 * Parses XML text into a sequence of nodes, one per Read call. Constructors decode the input into
 * an XmlScanner, and Init builds the shared tokens. Read then dispatches on the next characters to
 * the Parse methods, each of which fills a token and, for elements, DOCTYPE and the XML
 * declaration, the attribute list _Fields. Open elements sit on _Stack, and their namespace,
 * xml:space and xml:lang scopes are popped lazily at the start of the following Read. While an
 * entity is expanded, a nested XmlEntityReader takes over and Cur() routes every property to it
 * until it finishes.
 */
package system.Xml;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import system.IO.Stream;
import system.IO.TextReader;
import system.Text.Encoding;
import system.Uri;

/**
 * A non-validating pull parser. The scanner holds the input; each node is reported through a token
 * (element, attribute and value tokens), and entity references are read through an XmlEntityReader
 * over the entity's replacement text.
 */
public class XmlTextReader extends XmlReader implements IXmlLineInfo {
	public static final String AN_iNET = "system.xml";
	/**
	 * Group 1 is the entity name, and group 2 or group 3 holds a double- or single-quoted value.
	 * Both groups are null for a SYSTEM or PUBLIC entity, which ParseSubset then skips. A name
	 * starting with % cannot match, so parameter entities are ignored.
	 */
	static final Pattern ENTITY_DECL = Pattern.compile("<!ENTITY\\s+([^\\s%]+)\\s+(?:\"([^\"]*)\"|'([^']*)'|(?:SYSTEM|PUBLIC)[^>]*)\\s*>");
	/**
	 * Matches one attribute-list declaration: group 1 is the element name, and group 2 is the run
	 * of attribute definitions, each a name, a type or parenthesized list, and a default.
	 */
	static final Pattern ID_DECL = Pattern.compile("<!ATTLIST\\s+(\\S+)((?:\\s+[^\\s>]+\\s+(?:\\([^)]*\\)|\\S+)\\s+(?:#REQUIRED|#IMPLIED|(?:#FIXED\\s+)?(?:\"[^\"]*\"|'[^']*')))*)\\s*>");
	/**
	 * Splits that run into definitions: group 1 is the name, group 2 the type, and group 3 the
	 * #REQUIRED or #IMPLIED keyword or a quoted value with an optional #FIXED.
	 */
	static final Pattern ATT_DEF = Pattern.compile("([^\\s>]+)\\s+(\\([^)]*\\)|\\S+)\\s+(#REQUIRED|#IMPLIED|(?:#FIXED\\s+)?(?:\"[^\"]*\"|'[^']*'))");

	public XmlScanner _Scanner;
	public XmlNameTable _NameTable;
	public XmlNamespaceManager _NsMgr;
	/**
	 * The token all properties report; it switches among the element, attribute, attribute-text
	 * and value tokens as the reader moves.
	 */
	public XmlBasicTokenInfo _CurrentToken;
	public XmlNSAttributeTokenInfo _AttributeTextToken;
	public XmlNameValueTokenInfo _EndEntityToken;
	public ReadState _ReadState = ReadState.Initial;
	public String _BaseURI = "";
	public Encoding _Encoding;
	public boolean _IsExternal;
	public String _XmlLang = "";
	public String _XmlNs;
	public XmlSpace _XmlSpace = XmlSpace.None;

	/**
	 * _NoneToken stands before the first node and after the last. _ElementToken is the last
	 * element, DOCTYPE or declaration token, and MoveToElement returns to it.
	 */
	XmlBasicTokenInfo _NoneToken;
	XmlBasicTokenInfo _ElementToken;
	/**
	 * Attribute tokens of the current node, replaced by a new list for every node; _CurrentAttr
	 * indexes into it and is -1 when on the node itself.
	 */
	ArrayList<XmlNSAttributeTokenInfo> _Fields = new ArrayList<XmlNSAttributeTokenInfo>();
	int _CurrentAttr = -1;
	/**
	 * True while on the text node made by ReadAttributeValue.
	 */
	boolean _ReadingAttrValue;
	/**
	 * Open elements, innermost last; the list size plus _BaseDepth gives the depth of new nodes.
	 */
	ArrayList<XmlNSElementTokenInfo> _Stack = new ArrayList<XmlNSElementTokenInfo>();
	/**
	 * One {XmlSpace, xml:lang} pair per open scope, saved when an element starts and restored by
	 * PopScope.
	 */
	ArrayList<Object[]> _ScopeState = new ArrayList<Object[]>();
	/**
	 * Set after an empty element or an end tag. The scope is then popped at the start of the next
	 * Read, so the current node can still resolve against it.
	 */
	boolean _PopPending;
	int _BaseDepth;
	/**
	 * None means a whole document, which needs exactly one root element and no text or CDATA
	 * outside it; any other value relaxes these checks.
	 */
	XmlNodeType _FragmentType = XmlNodeType.None;
	boolean _RootSeen;
	boolean _Normalization;
	WhitespaceHandling _WhitespaceHandling = WhitespaceHandling.All;
	EntityHandling _EntityHandling = EntityHandling.ExpandCharEntities;
	XmlResolver _XmlResolver = new XmlUrlResolver();
	HashMap<String, String> _Entities = new HashMap<String, String>();
	/** Element name to its ID attribute name, from the DTD's attribute-list declarations. */
	HashMap<String, String> _IdAttributes = new HashMap<String, String>();
	/** Element name to its default attributes (name, value), from the DTD. */
	HashMap<String, ArrayList<String[]>> _DefaultAttributes = new HashMap<String, ArrayList<String[]>>();
	XmlEntityReader _EntityReader;
	/**
	 * True when Read itself started the entity under ExpandEntities; its EndEntity node is then
	 * swallowed instead of reported.
	 */
	boolean _ExpandInline;
	/**
	 * The decoded bytes of the current content and how many of them ReadBase64_U0 has handed out;
	 * each Read clears the bytes.
	 */
	byte[] _Base64;
	int _Base64Pos;

	protected XmlTextReader() {
	}

	public XmlTextReader(TextReader input) {
		this("", input, new NameTable());
	}

	public XmlTextReader(TextReader input, XmlNameTable nt) {
		this("", input, nt);
	}

	public XmlTextReader(String url, TextReader input) {
		this(url, input, new NameTable());
	}

	public XmlTextReader(String url, TextReader input, XmlNameTable nt) {
		Init(new XmlScanner(input, nt), nt, null, XmlNodeType.None, 0);
		_BaseURI = url == null ? "" : url;
	}

	public XmlTextReader(Stream input) {
		this("", input, new NameTable());
	}

	public XmlTextReader(Stream input, XmlNameTable nt) {
		this("", input, nt);
	}

	public XmlTextReader(String url, Stream input) {
		this(url, input, new NameTable());
	}

	/**
	 * The whole stream is read and decoded before parsing starts; nothing is read lazily.
	 */
	public XmlTextReader(String url, Stream input, XmlNameTable nt) {
		Init(new XmlScanner(Decode(ReadAll(input)), nt), nt, null, XmlNodeType.None, 0);
		_BaseURI = url == null ? "" : url;
	}

	public XmlTextReader(String url) {
		this(url, new NameTable());
	}

	public XmlTextReader(String url, XmlNameTable nt) {
		Uri uri = new XmlUrlResolver().ResolveUri(null, url);
		Stream s = (Stream) _XmlResolver.GetEntity(uri, null, null);
		try {
			Init(new XmlScanner(Decode(ReadAll(s)), nt), nt, null, XmlNodeType.None, 0);
		} finally {
			s.Close();
		}
		_BaseURI = url.indexOf(':') > 1 ? url : "file://" + new java.io.File(url).getAbsolutePath();
	}

	public XmlTextReader(Stream xmlFragment, XmlNodeType fragType, XmlParserContext context) {
		// The context's name table, when there is one, is shared by the scanner and the reader;
		// otherwise a new table is made.
		XmlNameTable nt = context != null && context.get_NameTable() != null ? context.get_NameTable() : new NameTable();
		Init(new XmlScanner(Decode(ReadAll(xmlFragment)), nt), nt, context == null ? null : context.get_NamespaceManager(), fragType, 0);
		InitContext(context);
	}

	public XmlTextReader(String xmlFragment, XmlNodeType fragType, XmlParserContext context) {
		XmlNameTable nt = context != null && context.get_NameTable() != null ? context.get_NameTable() : new NameTable();
		Init(new XmlScanner(xmlFragment, nt), nt, context == null ? null : context.get_NamespaceManager(), fragType, 0);
		InitContext(context);
	}

	/** Reads the text of an entity: the nodes sit at the given depth and share the namespace manager. */
	public XmlTextReader(XmlScanner scanner, XmlNameTable nt, XmlNamespaceManager nsMgr, XmlNodeType fragType, int depth, Encoding enc, String baseURI, boolean isExternal, boolean standAlone) {
		Init(scanner, nt, nsMgr, fragType, depth);
		_Encoding = enc;
		_BaseURI = baseURI == null ? "" : baseURI;
		_IsExternal = isExternal;
	}

	/**
	 * Must run before any token is read, since every token shares the scanner and namespace
	 * manager set here. An inherited manager is used by reference, so an entity reader pushes and
	 * pops the caller's scopes.
	 */
	void Init(XmlScanner scanner, XmlNameTable nt, XmlNamespaceManager nsMgr, XmlNodeType fragType, int depth) {
		_Scanner = scanner;
		_NameTable = nt;
		_NsMgr = nsMgr != null ? nsMgr : new XmlNamespaceManager(nt);
		_XmlNs = nt.Add("xmlns");
		_FragmentType = fragType == null ? XmlNodeType.None : fragType;
		_BaseDepth = depth;
		_NoneToken = new XmlBasicTokenInfo(scanner, _NsMgr, XmlNodeType.None, 0);
		_CurrentToken = _NoneToken;
		_AttributeTextToken = new XmlNSAttributeTokenInfo(scanner, _NsMgr, XmlNodeType.Text, false, _XmlNs);
		// Decode has already set _Encoding from the input in the stream constructors; UTF-8 is
		// only the fallback.
		if (_Encoding == null)
			_Encoding = Encoding.get_UTF8();
	}

	/**
	 * Null entries in the context leave the reader's defaults in place.
	 */
	void InitContext(XmlParserContext context) {
		if (context == null)
			return;
		if (context.get_BaseURI() != null)
			_BaseURI = context.get_BaseURI();
		if (context.get_XmlLang() != null)
			_XmlLang = context.get_XmlLang();
		if (context.get_XmlSpace() != null)
			_XmlSpace = context.get_XmlSpace();
	}

	static byte[] ReadAll(Stream s) {
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		byte[] b = new byte[8192];
		int n;
		// Reads 8192-byte chunks until Read_U0 returns 0 or less.
		while ((n = s.Read_U0(b, 0, b.length)) > 0)
			out.write(b, 0, n);
		return out.toByteArray();
	}

	/** Decodes bytes by their byte order mark, else by the declaration's encoding, else as UTF-8. */
	String Decode(byte[] b) {
		// Checks in order: a three-byte prefix selects UTF-8, a two-byte prefix selects UTF-16 in
		// either byte order, and a '<' paired with a zero byte selects UTF-16 without a prefix.
		// Only after those is the first 200 bytes, read as ISO-8859-1, searched for an encoding
		// name in the declaration.
		String cs = "UTF-8";
		int skip = 0;
		if (b.length >= 3 && (b[0] & 0xff) == 0xef && (b[1] & 0xff) == 0xbb && (b[2] & 0xff) == 0xbf)
			skip = 3;
		else if (b.length >= 2 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xfe) {
			cs = "UTF-16LE"; skip = 2;
		} else if (b.length >= 2 && (b[0] & 0xff) == 0xfe && (b[1] & 0xff) == 0xff) {
			cs = "UTF-16BE"; skip = 2;
		} else if (b.length >= 2 && b[0] == '<' && b[1] == 0)
			cs = "UTF-16LE";
		else if (b.length >= 2 && b[0] == 0 && b[1] == '<')
			cs = "UTF-16BE";
		else {
			String head = new String(b, 0, Math.min(b.length, 200), java.nio.charset.StandardCharsets.ISO_8859_1);
			Matcher m = Pattern.compile("^<\\?xml[^>]*encoding\\s*=\\s*[\"']([^\"']+)[\"']").matcher(head);
			if (m.find())
				cs = m.group(1);
		}
		// An encoding name either library does not know falls back to UTF-8, separately for the
		// reported encoding and for the decoding.
		try {
			_Encoding = Encoding.GetEncoding(cs);
		} catch (RuntimeException e) {
			_Encoding = Encoding.get_UTF8();
		}
		try {
			return new String(b, skip, b.length - skip, java.nio.charset.Charset.forName(cs));
		} catch (RuntimeException e) {
			return new String(b, skip, b.length - skip, java.nio.charset.StandardCharsets.UTF_8);
		}
	}

	/**
	 * Follows the chain of entity readers to the innermost one that has started. A nested reader
	 * still in Initial does not count, so the outer reader keeps reporting the entity reference
	 * node.
	 */
	XmlTextReader Cur() {
		return _EntityReader != null && _EntityReader._ReadState.value__ != ReadState.Initial.value__ ? _EntityReader.Cur() : this;
	}

	// ---- properties of the current node

	public XmlNodeType get_NodeType() {
		// Every property first asks Cur(); only when this reader is the innermost active one does
		// it answer from its own token.
		XmlTextReader r = Cur();
		return r != this ? r.get_NodeType() : _CurrentToken.get_NodeType();
	}

	/**
	 * Maps null token fields to empty strings for the public properties.
	 */
	static String Str(String s) { return s == null ? "" : s; }

	public String get_Name() { XmlTextReader r = Cur(); return r != this ? r.get_Name() : Str(_CurrentToken.get_NameWPrefix()); }
	public String get_LocalName() { XmlTextReader r = Cur(); return r != this ? r.get_LocalName() : Str(_CurrentToken.get_Name()); }
	public String get_NamespaceURI() { XmlTextReader r = Cur(); return r != this ? r.get_NamespaceURI() : Str(_CurrentToken.get_Namespaces()); }
	public String get_Prefix() { XmlTextReader r = Cur(); return r != this ? r.get_Prefix() : Str(_CurrentToken.get_Prefix()); }
	public String get_Value() { XmlTextReader r = Cur(); return r != this ? r.get_Value() : Str(_CurrentToken.get_Value()); }
	public int get_Depth() { XmlTextReader r = Cur(); return r != this ? r.get_Depth() : _CurrentToken.get_Depth(); }
	public String get_BaseURI() { XmlTextReader r = Cur(); return r != this ? r.get_BaseURI() : _BaseURI; }
	public boolean get_IsDefault() { return false; }
	public XmlSpace get_XmlSpace() { XmlTextReader r = Cur(); return r != this ? r.get_XmlSpace() : _XmlSpace; }
	public String get_XmlLang() { XmlTextReader r = Cur(); return r != this ? r.get_XmlLang() : _XmlLang; }
	public ReadState get_ReadState() { return _ReadState; }
	public boolean get_EOF() { return _ReadState.value__ == ReadState.EndOfFile.value__; }
	public XmlNameTable get_NameTable() { return _NameTable; }
	public Encoding get_Encoding() { return _Encoding; }

	public boolean get_IsEmptyElement() {
		XmlTextReader r = Cur();
		return r != this ? r.get_IsEmptyElement() : _CurrentToken.get_NodeType().value__ == XmlNodeType.Element.value__ && _CurrentToken.get_IsEmpty();
	}

	public boolean get_HasValue() {
		// The cases are the XmlNodeType values of Attribute, Text, CDATA, ProcessingInstruction,
		// Comment, DocumentType, Whitespace, SignificantWhitespace and XmlDeclaration.
		switch ((int) get_NodeType().value__) {
		case 2: case 3: case 4: case 7: case 8: case 10: case 13: case 14: case 17:
			return true;
		}
		return false;
	}

	public boolean get_Normalization() { return _Normalization; }
	public void set_Normalization(boolean value) { _Normalization = value; }
	public void set_WhitespaceHandling(WhitespaceHandling value) { _WhitespaceHandling = value; }
	public void set_EntityHandling(EntityHandling value) { _EntityHandling = value; }
	public void set_XmlResolver(XmlResolver value) { _XmlResolver = value; }
	public XmlNodeType get_PartialContentNodeType() { return _FragmentType; }
	public boolean get_IsReadingAttributeValue() { return _ReadingAttrValue; }

	public int get_LineNumber() { XmlTextReader r = Cur(); return r != this ? r.get_LineNumber() : _CurrentToken.get_LineNum(); }
	public int get_LinePosition() { XmlTextReader r = Cur(); return r != this ? r.get_LinePosition() : _CurrentToken.get_LinePos(); }
	public boolean HasLineInfo_IXmlLineInfo() { return true; }
	public int get_LineNumber_IXmlLineInfo() { return get_LineNumber(); }
	public int get_LinePosition_IXmlLineInfo() { return get_LinePosition(); }

	/**
	 * An unresolved prefix throws, except the empty prefix, for which null is returned.
	 */
	public String LookupNamespace(String prefix) {
		String ns = _NsMgr.LookupNamespace(prefix);
		if (ns == null && !(prefix.length() == 0))
			throw new XmlException("Xml_UnknownNs", prefix, this);
		return ns;
	}

	/** The DTD's ID attribute for each element name. */
	public HashMap<String, String> GetIdAttributes() { return _IdAttributes; }

	/** The internal entities the DTD declared, name to replacement text. */
	public HashMap<String, String> GetEntities() { return _Entities; }

	// ---- attributes

	public int get_AttributeCount() {
		XmlTextReader r = Cur();
		if (r != this) return r.get_AttributeCount();
		// Attributes count only while the reader is on the node that owns them, on one of its
		// attributes, or on an attribute's text, and only for element, DOCTYPE and declaration
		// tokens; in every other case the count is 0.
		long t = _ElementToken == null ? 0L : _ElementToken.get_NodeType().value__;
		return (_CurrentToken == _ElementToken || _CurrentAttr >= 0 || _ReadingAttrValue) && (t == XmlNodeType.Element.value__ || t == XmlNodeType.DocumentType.value__ || t == XmlNodeType.XmlDeclaration.value__) ? _Fields.size() : 0;
	}

	/**
	 * Matches the qualified name as written, such as "x:a".
	 */
	int FindAttribute(String name) {
		for (int i = 0; i < _Fields.size(); i++)
			if (name.equals(_Fields.get(i).get_NameWPrefix()))
				return i;
		return -1;
	}

	int FindAttribute(String localName, String ns) {
		// A null namespace matches attributes with no namespace URI.
		if (ns == null) ns = "";
		for (int i = 0; i < _Fields.size(); i++)
			if (localName.equals(_Fields.get(i).get_Name()) && ns.equals(Str(_Fields.get(i).get_Namespaces())))
				return i;
		return -1;
	}

	public String GetAttribute(String name) {
		XmlTextReader r = Cur();
		if (r != this) return r.GetAttribute(name);
		int i = get_AttributeCount() == 0 ? -1 : FindAttribute(name);
		return i < 0 ? null : _Fields.get(i).get_Value();
	}

	public String GetAttribute(String localName, String ns) {
		XmlTextReader r = Cur();
		if (r != this) return r.GetAttribute(localName, ns);
		int i = get_AttributeCount() == 0 ? -1 : FindAttribute(localName, ns);
		return i < 0 ? null : _Fields.get(i).get_Value();
	}

	public String GetAttribute(int i) {
		XmlTextReader r = Cur();
		if (r != this) return r.GetAttribute(i);
		if (i < 0 || i >= get_AttributeCount())
			throw new system.ArgumentOutOfRangeException("i");
		return _Fields.get(i).get_Value();
	}

	/**
	 * Makes the attribute's token current, so Name and Value describe the attribute until
	 * MoveToElement or Read.
	 */
	void SetAttr(int i) {
		_CurrentAttr = i;
		_ReadingAttrValue = false;
		_CurrentToken = _Fields.get(i);
	}

	public boolean MoveToAttribute(String name) {
		XmlTextReader r = Cur();
		if (r != this) return r.MoveToAttribute(name);
		int i = get_AttributeCount() == 0 ? -1 : FindAttribute(name);
		if (i < 0) return false;
		SetAttr(i);
		return true;
	}

	public boolean MoveToAttribute(String localName, String ns) {
		XmlTextReader r = Cur();
		if (r != this) return r.MoveToAttribute(localName, ns);
		int i = get_AttributeCount() == 0 ? -1 : FindAttribute(localName, ns);
		if (i < 0) return false;
		SetAttr(i);
		return true;
	}

	public void MoveToAttribute(int i) {
		XmlTextReader r = Cur();
		if (r != this) { r.MoveToAttribute(i); return; }
		if (i < 0 || i >= get_AttributeCount())
			throw new system.ArgumentOutOfRangeException("i");
		SetAttr(i);
	}

	public boolean MoveToFirstAttribute() {
		XmlTextReader r = Cur();
		if (r != this) return r.MoveToFirstAttribute();
		if (get_AttributeCount() == 0) return false;
		SetAttr(0);
		return true;
	}

	public boolean MoveToNextAttribute() {
		XmlTextReader r = Cur();
		if (r != this) return r.MoveToNextAttribute();
		// From the element, _CurrentAttr is -1, so this moves to attribute 0.
		if (get_AttributeCount() == 0 || _CurrentAttr + 1 >= _Fields.size()) return false;
		SetAttr(_CurrentAttr + 1);
		return true;
	}

	public boolean MoveToElement() {
		XmlTextReader r = Cur();
		if (r != this) return r.MoveToElement();
		// Returns false when already on the node itself; otherwise it restores _ElementToken as
		// current.
		if (_CurrentAttr < 0 && !_ReadingAttrValue) return false;
		_CurrentAttr = -1;
		_ReadingAttrValue = false;
		_CurrentToken = _ElementToken;
		return true;
	}

	/** On an attribute, reports its value once as a text node one level below it. */
	public boolean ReadAttributeValue(EntityHandling ehMode) {
		XmlTextReader r = Cur();
		if (r != this) return r.ReadAttributeValue(ehMode);
		// Works once per attribute: a second call, or a call made from the element, returns false.
		if (_CurrentAttr < 0 || _ReadingAttrValue)
			return false;
		XmlNSAttributeTokenInfo attr = _Fields.get(_CurrentAttr);
		// The shared text token takes the attribute's already expanded value and the position of
		// the value's first character.
		_AttributeTextToken.set_Value(attr.get_Value());
		_AttributeTextToken.set_Depth(attr.get_Depth() + 1);
		_AttributeTextToken.set_LineNum(attr.get_ValueLineNum());
		_AttributeTextToken.set_LinePos(attr.get_ValueLinePos());
		_CurrentToken = _AttributeTextToken;
		_ReadingAttrValue = true;
		return true;
	}

	// ---- reading

	public void ResetToCloseState() {
		// Drops the attributes and any entity reader, so no property routes into a finished nested
		// reader.
		_CurrentToken = _NoneToken;
		_Fields = new ArrayList<XmlNSAttributeTokenInfo>();
		_CurrentAttr = -1;
		_ReadingAttrValue = false;
		_EntityReader = null;
	}

	public void Close() {
		ResetToCloseState();
		_ReadState = ReadState.Closed;
	}

	/** Reads the replacement text of the entity reference the reader is on; EndEntity follows it. */
	public void ResolveEntity() {
		XmlTextReader r = Cur();
		if (r != this) { r.ResolveEntity(); return; }
		if (_CurrentToken.get_NodeType().value__ != XmlNodeType.EntityReference.value__)
			throw new system.InvalidOperationException(Res.GetString("Xml_InvalidOperation"));
		// The replacement nodes sit one level below the reference, and passing inline as false
		// keeps EndEntity visible to the caller.
		StartEntity(_CurrentToken.get_Name(), _CurrentToken.get_Depth() + 1, false);
	}

	void StartEntity(String name, int depth, boolean inline) {
		// The entity reader shares the name table, namespace manager and entity table and copies
		// the current settings, so nested references resolve against the same declarations.
		String text = _Entities.get(name);
		XmlEntityReader er = new XmlEntityReader(new XmlScanner(text, _NameTable), _NameTable, _NsMgr, XmlNodeType.Element, name, depth, _Encoding, _BaseURI, false, false, false, _BaseURI);
		er._Entities = _Entities;
		er._EntityHandling = _EntityHandling;
		er._WhitespaceHandling = _WhitespaceHandling;
		er._Normalization = _Normalization;
		er._XmlSpace = _XmlSpace;
		er._XmlLang = _XmlLang;
		_EntityReader = er;
		_ExpandInline = inline;
	}

	public boolean Read() {
		// An active entity reader serves Read first. When it finishes, or reaches the EndEntity of
		// an inline expansion, it is dropped and parsing resumes in this reader's scanner.
		if (_EntityReader != null) {
			XmlEntityReader er = _EntityReader;
			if (er.Read()) {
				if (!(_ExpandInline && er.get_NodeType().value__ == XmlNodeType.EndEntity.value__))
					return true;
			}
			_EntityReader = null;
		}
		// Leaving any attribute and discarding decoded base64 must happen before the next token is
		// parsed.
		_CurrentAttr = -1;
		_ReadingAttrValue = false;
		_Base64 = null;
		if (_ReadState.value__ == ReadState.Initial.value__)
			_ReadState = ReadState.Interactive;
		else if (_ReadState.value__ != ReadState.Interactive.value__)
			return false;
		// Pops the scope of the element that ended, or was empty, on the previous call.
		if (_PopPending) {
			PopScope();
			_PopPending = false;
		}
		XmlScanner s = _Scanner;
		while (true) {
			// At the end of input, open elements or a missing document root are errors; otherwise
			// the reader moves to EndOfFile with no attributes.
			if (s.AtEnd()) {
				if (!_Stack.isEmpty())
					throw s.Error("Xml_UnexpectedEOF", _Stack.get(_Stack.size() - 1).get_NameWPrefix());
				if (_FragmentType.value__ == XmlNodeType.None.value__ && !_RootSeen)
					throw s.Error("Xml_MissingRoot", null);
				_ReadState = ReadState.EndOfFile;
				_Fields = new ArrayList<XmlNSAttributeTokenInfo>();
				if (_EndEntityToken == null)
					_CurrentToken = _NoneToken;
				return false;
			}
			int start = s.pos;
			// A new list for every node: Parse methods that make attributes replace it, and the
			// others leave it empty.
			_Fields = new ArrayList<XmlNSAttributeTokenInfo>();
			XmlBasicTokenInfo tok;
			if (s.Peek() == '<') {
				if (s.StartsWith("</"))
					tok = ParseEndElement();
				else if (s.StartsWith("<?"))
					tok = ParsePI(start);
				else if (s.StartsWith("<!--")) {
					// Comment text runs to the first "-->" and is reported raw, without reference
					// processing.
					s.pos += 4;
					String text = s.ReadUntil("-->", "Comment");
					tok = ValueToken(XmlNodeType.Comment, "", text);
				} else if (s.StartsWith("<![CDATA[")) {
					// CDATA outside any element is allowed only when reading a fragment.
					if (_Stack.isEmpty() && _FragmentType.value__ == XmlNodeType.None.value__)
						throw s.Error("Xml_InvalidRootData", null);
					s.pos += 9;
					String text = s.ReadUntil("]]>", "CDATA");
					tok = ValueToken(XmlNodeType.CDATA, "", text);
				} else if (s.StartsWith("<!DOCTYPE"))
					tok = ParseDocType();
				else
					tok = ParseElement();
			} else if (s.Peek() == '&' && IsGeneralEntityRef()) {
				// Under ExpandEntities the reference is expanded in place. A positioned token for
				// it is made, the entity reader starts at the current depth, and the entity's
				// first node is returned. An entity with no nodes yields nothing, and the loop
				// parses on.
				String name = ScanEntityRef();
				if (_EntityHandling.value__ == EntityHandling.ExpandEntities.value__) {
					SetPosition(ValueToken(XmlNodeType.EntityReference, name, ""), start);
					StartEntity(name, Depth(), true);
					if (Read0())
						return true;
					continue;
				}
				// Otherwise the reference itself is the node, and ResolveEntity can expand it
				// later.
				tok = ValueToken(XmlNodeType.EntityReference, name, "");
			} else {
				tok = ParseText(start);
				// Whitespace dropped by the settings gives null, and the loop then parses the next
				// node.
				if (tok == null)
					continue;
			}
			SetPosition(tok, start);
			_CurrentToken = tok;
			// These three kinds own attributes, so MoveToElement must be able to return to them.
			if (tok.get_NodeType().value__ == XmlNodeType.Element.value__ || tok.get_NodeType().value__ == XmlNodeType.DocumentType.value__ || tok.get_NodeType().value__ == XmlNodeType.XmlDeclaration.value__)
				_ElementToken = tok;
			return true;
		}
	}

	/** Reads the first node of an inline entity; false when it was empty. */
	boolean Read0() {
		XmlEntityReader er = _EntityReader;
		// An EndEntity as the first node means the entity had no content, so the inline expansion
		// is abandoned.
		if (er.Read() && er.get_NodeType().value__ != XmlNodeType.EndEntity.value__)
			return true;
		_EntityReader = null;
		return false;
	}

	int Depth() {
		// Children of the outermost element are one level deeper than it; each open ancestor adds
		// one to _BaseDepth.
		return _BaseDepth + _Stack.size();
	}

	void SetPosition(XmlBasicTokenInfo tok, int offset) {
		tok.set_LineNum(_Scanner.LineOf(offset));
		// ColOf is 1-based and one more is added here. A token whose first character starts a line
		// therefore reports column 2, which for an element is the first character of its name.
		tok.set_LinePos(_Scanner.ColOf(offset) + 1);
	}

	XmlNameValueTokenInfo ValueToken(XmlNodeType type, String name, String value) {
		// The value is stored with the normalization flag, and the name goes through the name
		// table.
		XmlNameValueTokenInfo tok = new XmlNameValueTokenInfo(_Scanner, _NsMgr, type, Depth(), value, _Normalization);
		tok.set_Name(_NameTable.Add(name));
		return tok;
	}

	/**
	 * Undoes one element's scope: the namespace scope, plus the xml:space and xml:lang saved
	 * before the element started.
	 */
	void PopScope() {
		_NsMgr.PopScope();
		Object[] state = _ScopeState.remove(_ScopeState.size() - 1);
		_XmlSpace = (XmlSpace) state[0];
		_XmlLang = (String) state[1];
	}

	XmlBasicTokenInfo ParseElement() {
		XmlScanner s = _Scanner;
		int[] colon = new int[1];
		// Skips the '<'; the name must follow immediately.
		s.pos++;
		int nameStart = s.pos;
		int len = s.ScanName(colon);
		int depth = Depth();
		// The name parts are taken from the scanner's buffer; namespaces are resolved later by
		// FixNames, once this element's xmlns attributes are known.
		XmlNSElementTokenInfo tok = new XmlNSElementTokenInfo(s, _NsMgr, XmlNodeType.Element, null, nameStart, len, colon[0], depth, false);
		tok.SetName(s, nameStart, len, colon[0], depth);
		ArrayList<XmlNSAttributeTokenInfo> attrs = new ArrayList<XmlNSAttributeTokenInfo>();
		boolean empty;
		while (true) {
			// Each attribute must follow whitespace, so "<a b='1'c='2'>" fails at c. The loop ends
			// at "/>" or ">".
			boolean ws = s.SkipWhitespace();
			if (s.StartsWith("/>")) {
				s.pos += 2;
				empty = true;
				break;
			}
			if (s.Peek() == '>') {
				s.pos++;
				empty = false;
				break;
			}
			if (s.AtEnd())
				throw s.Error("Xml_UnexpectedEOF", tok.get_NameWPrefix());
			if (!ws)
				throw s.Error("Xml_ExpectingWhiteSpace", String.valueOf(s.Peek()));
			attrs.add(ParseAttribute(depth + 1));
		}
		// In a document, only one element may open while the stack is empty.
		if (_FragmentType.value__ == XmlNodeType.None.value__ && _Stack.isEmpty()) {
			if (_RootSeen)
				throw new XmlException("Xml_MultipleRoots", (String[]) null, s.LineOf(nameStart), s.ColOf(nameStart));
			_RootSeen = true;
		}
		// The scope is pushed before any names are fixed, so this element's own declarations apply
		// to its name and its attributes.
		_NsMgr.PushScope();
		_ScopeState.add(new Object[]{_XmlSpace, _XmlLang});
		// DTD defaults are added before namespace processing, so a defaulted xmlns attribute
		// declares a namespace too.
		AddDefaultAttributes(tok.get_NameWPrefix(), attrs, depth + 1);
		// Namespace declarations are marked and fixed in a first pass; the element name and the
		// other attributes are resolved only after that.
		for (XmlNSAttributeTokenInfo a : attrs) {
			String n = a.get_NameWPrefix();
			if (n.equals("xmlns") || n.startsWith("xmlns:")) {
				a._NsAttribute = true;
				a.FixNSNames();
			}
		}
		tok.FixNames();
		for (XmlNSAttributeTokenInfo a : attrs) {
			if (!a._NsAttribute)
				a.FixNames();
			String n = a.get_NameWPrefix();
			// xml:space accepts only "preserve" or "default", and the new values hold until
			// PopScope restores the saved pair.
			if (n.equals("xml:space")) {
				String v = a.get_Value();
				if (v.equals("preserve")) _XmlSpace = XmlSpace.Preserve;
				else if (v.equals("default")) _XmlSpace = XmlSpace.Default;
				else throw new XmlException("Xml_InvalidXmlSpace", v, a.get_LineNum(), a.get_LinePos());
			} else if (n.equals("xml:lang"))
				_XmlLang = a.get_Value();
		}
		// Duplicates are detected by local name and namespace URI rather than by prefix, comparing
		// every pair of attributes.
		for (int i = 0; i < attrs.size(); i++)
			for (int j = 0; j < i; j++)
				if (attrs.get(i).get_Name().equals(attrs.get(j).get_Name()) && Str(attrs.get(i).get_Namespaces()).equals(Str(attrs.get(j).get_Namespaces())))
					throw new XmlException("Xml_DupAttributeName", attrs.get(i).get_NameWPrefix(), attrs.get(i).get_LineNum(), attrs.get(i).get_LinePos());
		tok.set_IsEmpty(empty);
		// An empty element is never pushed; its scope is popped on the next Read instead.
		if (empty)
			_PopPending = true;
		else
			_Stack.add(tok);
		// The element's attributes, including defaults, become the current list.
		_Fields = attrs;
		return tok;
	}

	/** Attributes the DTD gives a default value that the element does not write. */
	void AddDefaultAttributes(String element, ArrayList<XmlNSAttributeTokenInfo> attrs, int depth) {
		// Defaults are keyed by the qualified element name as written in the DTD. A default is
		// skipped when the element already has an attribute with the same qualified name.
		ArrayList<String[]> defaults = _DefaultAttributes.get(element);
		if (defaults == null)
			return;
		for (String[] d : defaults) {
			boolean present = false;
			for (XmlNSAttributeTokenInfo a : attrs)
				present |= a.get_NameWPrefix().equals(d[0]);
			if (present)
				continue;
			XmlNSAttributeTokenInfo a = new XmlNSAttributeTokenInfo(_Scanner, _NsMgr, XmlNodeType.Attribute, _Normalization, _XmlNs);
			a.SetName(_Scanner, _NameTable.Add(d[0]), d[0].indexOf(':'), depth, true);
			a.SetValue(_Scanner, d[1], -1, -1);
			attrs.add(a);
		}
	}

	XmlNSAttributeTokenInfo ParseAttribute(int depth) {
		XmlScanner s = _Scanner;
		int[] colon = new int[1];
		int start = s.pos;
		int len = s.ScanName(colon);
		String name = s.GetTextAtom(start, len);
		s.SkipWhitespace();
		// Whitespace may surround '=', and the value must be quoted with ' or ".
		s.Expect("=");
		s.SkipWhitespace();
		char quote = s.Peek();
		if (quote != '"' && quote != '\'')
			throw s.Error("Xml_UnclosedQuote", String.valueOf(quote));
		s.pos++;
		int valueStart = s.pos;
		StringBuilder sb = new StringBuilder();
		while (true) {
			if (s.AtEnd())
				throw s.Error("Xml_UnclosedQuote", name);
			char c = s.Peek();
			if (c == quote) {
				s.pos++;
				break;
			}
			if (c == '<')
				throw s.Error("Xml_BadAttributeChar", "<");
			// References are expanded while the value is read: general entities through
			// ExpandEntityText, character and predefined ones through ScanCharRef. For example,
			// "a&amp;b" becomes "a&b".
			if (c == '&') {
				if (IsGeneralEntityRef()) {
					String ent = ScanEntityRef();
					sb.append(ExpandEntityText(ent, 0));
				} else
					sb.append(ScanCharRef());
			} else {
				sb.append(c);
				s.pos++;
			}
		}
		XmlNSAttributeTokenInfo a = new XmlNSAttributeTokenInfo(s, _NsMgr, XmlNodeType.Attribute, _Normalization, _XmlNs);
		a.SetName(s, name, colon[0], depth, false);
		// The value is stored fully expanded. The token's position is that of the name, and the
		// value's position is its first character after the quote.
		a.SetValue(s, sb.toString(), -1, -1);
		SetPosition(a, start);
		a.set_ValueLineNum(s.LineOf(valueStart));
		a.set_ValueLinePos(s.ColOf(valueStart) + 1);
		return a;
	}

	/** The replacement text of an entity with the entities inside it expanded, as in an attribute value. */
	String ExpandEntityText(String name, int level) {
		String text = _Entities.get(name);
		if (text == null)
			throw _Scanner.Error("Xml_UndeclaredEntity", name);
		// Nesting deeper than 64 levels, as with an entity that refers to itself, is reported as
		// recursion.
		if (level > 64)
			throw _Scanner.Error("Xml_RecursiveGenEntity", name);
		StringBuilder sb = new StringBuilder();
		// The pattern excludes '#', so character references such as "&#60;" stay as text;
		// predefined names are replaced directly, and any other name is expanded recursively.
		Matcher m = Pattern.compile("&([^;#\\s]+);").matcher(text);
		int last = 0;
		while (m.find()) {
			sb.append(text, last, m.start());
			String n = m.group(1);
			String pre = Predefined(n);
			sb.append(pre != null ? pre : ExpandEntityText(n, level + 1));
			last = m.end();
		}
		sb.append(text.substring(last));
		return sb.toString();
	}

	static String Predefined(String name) {
		switch (name) {
		case "lt": return "<";
		case "gt": return ">";
		case "amp": return "&";
		case "quot": return "\"";
		case "apos": return "'";
		}
		return null;
	}

	/** True at "&name;" where name is not a predefined entity. */
	boolean IsGeneralEntityRef() {
		XmlScanner s = _Scanner;
		// A '#' after '&' means a character reference. The search for ';' looks at most 256
		// characters ahead; without a ';' it is not a general reference, and ScanCharRef handles
		// it.
		if (s.pos + 1 >= s.end || s.buf[s.pos + 1] == '#')
			return false;
		int semi = s.pos + 1;
		while (semi < s.end && s.buf[semi] != ';' && semi - s.pos < 256)
			semi++;
		if (semi >= s.end || s.buf[semi] != ';')
			return false;
		return Predefined(new String(s.buf, s.pos + 1, semi - s.pos - 1)) == null;
	}

	String ScanEntityRef() {
		XmlScanner s = _Scanner;
		s.pos++;
		int[] colon = new int[1];
		int start = s.pos;
		int len = s.ScanName(colon);
		// Only declared entities are accepted; an undeclared "&foo;" throws here.
		s.Expect(";");
		String name = s.GetTextAtom(start, len);
		if (!_Entities.containsKey(name))
			throw new XmlException("Xml_UndeclaredEntity", name, s.LineOf(start), s.ColOf(start));
		return name;
	}

	/** A character reference or predefined entity at the read position. */
	String ScanCharRef() {
		XmlScanner s = _Scanner;
		int start = s.pos;
		int semi = start + 1;
		// Looks at most 32 characters ahead for ';'.
		while (semi < s.end && s.buf[semi] != ';' && semi - start < 32)
			semi++;
		if (semi >= s.end || s.buf[semi] != ';')
			throw s.Error("Xml_ErrorParsingEntityName", null);
		String body = new String(s.buf, start + 1, semi - start - 1);
		s.pos = semi + 1;
		if (body.startsWith("#")) {
			try {
				// "#x41" parses as hexadecimal and "#65" as decimal, both giving "A". Bad digits
				// or a code point outside Unicode throw.
				int cp = body.startsWith("#x") ? Integer.parseInt(body.substring(2), 16) : Integer.parseInt(body.substring(1));
				return new String(Character.toChars(cp));
			} catch (RuntimeException e) {
				throw new XmlException("Xml_InvalidCharacter", body, s.LineOf(start), s.ColOf(start));
			}
		}
		String pre = Predefined(body);
		if (pre == null)
			throw new XmlException("Xml_UndeclaredEntity", body, s.LineOf(start), s.ColOf(start));
		return pre;
	}

	/** Text up to the next markup or general entity reference; null when it is whitespace the settings drop. */
	XmlBasicTokenInfo ParseText(int start) {
		XmlScanner s = _Scanner;
		StringBuilder sb = new StringBuilder();
		// white stays true only while every character read is whitespace; any character reference
		// makes the text non-white.
		boolean white = true;
		while (!s.AtEnd() && s.Peek() != '<') {
			char c = s.Peek();
			if (c == '&') {
				if (IsGeneralEntityRef())
					break;
				String t = ScanCharRef();
				sb.append(t);
				white = false;
			} else {
				if (!XmlCharType.IsWhiteSpace(c))
					white = false;
				sb.append(c);
				s.pos++;
			}
		}
		if (white) {
			// Whitespace is significant only inside an element under xml:space preserve.
			// WhitespaceHandling None drops all whitespace, Significant drops the rest, and All
			// keeps both kinds.
			boolean significant = _XmlSpace.value__ == XmlSpace.Preserve.value__ && !_Stack.isEmpty();
			if (_WhitespaceHandling.value__ == WhitespaceHandling.None.value__ || (!significant && _WhitespaceHandling.value__ == WhitespaceHandling.Significant.value__))
				return null;
			return ValueToken(significant ? XmlNodeType.SignificantWhitespace : XmlNodeType.Whitespace, "", sb.toString());
		}
		// Non-white text outside any element is allowed only in a fragment.
		if (_Stack.isEmpty() && _FragmentType.value__ == XmlNodeType.None.value__)
			throw new XmlException("Xml_InvalidRootData", (String[]) null, s.LineOf(start), s.ColOf(start));
		return ValueToken(XmlNodeType.Text, "", sb.toString());
	}

	XmlBasicTokenInfo ParseEndElement() {
		XmlScanner s = _Scanner;
		int start = s.pos;
		s.pos += 2;
		int[] colon = new int[1];
		int nameStart = s.pos;
		int len = s.ScanName(colon);
		String name = s.GetTextAtom(nameStart, len);
		s.SkipWhitespace();
		s.Expect(">");
		// An end tag with nothing open, or one naming something other than the innermost open
		// element, throws.
		if (_Stack.isEmpty())
			throw new XmlException("Xml_UnexpectedEndTag", (String[]) null, s.LineOf(start), s.ColOf(start));
		XmlNSElementTokenInfo top = _Stack.remove(_Stack.size() - 1);
		if (!name.equals(top.get_NameWPrefix()))
			throw new XmlException("Xml_TagMismatch", new String[]{top.get_NameWPrefix(), name}, s.LineOf(start), s.ColOf(start));
		XmlNSElementTokenInfo end = new XmlNSElementTokenInfo(s, _NsMgr, XmlNodeType.EndElement, null, 0, 0, 0, Depth(), false);
		// The end token copies the start tag's resolved names. Depth() is already one lower
		// because the element has been popped.
		end.SetName(top._NameWPrefix, top._Name, top._Prefix, top._NamespaceURI, Depth(), s);
		// The scope stays until the next Read, so this end tag still resolves its prefix.
		_PopPending = true;
		return end;
	}

	XmlBasicTokenInfo ParsePI(int start) {
		XmlScanner s = _Scanner;
		s.pos += 2;
		int[] colon = new int[1];
		int nameStart = s.pos;
		int len = s.ScanName(colon);
		String target = s.GetTextAtom(nameStart, len);
		s.SkipWhitespace();
		String data = s.ReadUntil("?>", target);
		// Every case variant of "xml" is treated as a declaration target. Only the lower-case form
		// at offset 0, or right after a leading U+FEFF, is accepted, and only for a document or a
		// declaration fragment.
		if (target.equalsIgnoreCase("xml")) {
			boolean atStart = start == 0 || (start == 1 && s.buf[0] == '\ufeff');
			if (!target.equals("xml") || !atStart || _FragmentType.value__ != XmlNodeType.None.value__ && _FragmentType.value__ != XmlNodeType.XmlDeclaration.value__)
				throw new XmlException("Xml_XmlDeclNotFirst", (String[]) null, s.LineOf(start), s.ColOf(start));
			XmlNameValueTokenInfo tok = ValueToken(XmlNodeType.XmlDeclaration, target, data.trim());
			ArrayList<XmlNSAttributeTokenInfo> attrs = new ArrayList<XmlNSAttributeTokenInfo>();
			// Pseudo-attributes such as version and encoding are pulled from the data by pattern
			// and exposed as attributes of the declaration.
			Matcher m = Pattern.compile("([\\w:.-]+)\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)')").matcher(data);
			while (m.find()) {
				XmlNSAttributeTokenInfo a = new XmlNSAttributeTokenInfo(s, _NsMgr, XmlNodeType.Attribute, false, _XmlNs);
				a.SetName(s, _NameTable.Add(m.group(1)), -1, Depth() + 1, false);
				a.SetValue(s, m.group(2) != null ? m.group(2) : m.group(3), -1, -1);
				a.FixNames();
				attrs.add(a);
			}
			_Fields = attrs;
			return tok;
		}
		return ValueToken(XmlNodeType.ProcessingInstruction, target, data);
	}

	XmlBasicTokenInfo ParseDocType() {
		XmlScanner s = _Scanner;
		s.pos += 9;
		// DOCTYPE must be followed by whitespace before the name.
		if (!s.SkipWhitespace())
			throw s.Error("Xml_ExpectingWhiteSpace", null);
		int[] colon = new int[1];
		int nameStart = s.pos;
		int len = s.ScanName(colon);
		String name = s.GetTextAtom(nameStart, len);
		s.SkipWhitespace();
		String pub = null, sys = null;
		// PUBLIC takes a public and a system literal, SYSTEM takes only the system literal, and
		// both become pseudo-attributes of the node.
		if (s.StartsWith("PUBLIC")) {
			s.pos += 6;
			s.SkipWhitespace();
			pub = Quoted();
			s.SkipWhitespace();
			sys = Quoted();
		} else if (s.StartsWith("SYSTEM")) {
			s.pos += 6;
			s.SkipWhitespace();
			sys = Quoted();
		}
		s.SkipWhitespace();
		String subset = "";
		if (s.Peek() == '[') {
			s.pos++;
			int begin = s.pos;
			char quote = 0;
			// The internal subset runs to the first ']' outside quotes, so a ']' inside a quoted
			// value does not end it.
			while (!s.AtEnd() && (quote != 0 || s.Peek() != ']')) {
				char c = s.Peek();
				if (quote != 0) {
					if (c == quote) quote = 0;
				} else if (c == '"' || c == '\'')
					quote = c;
				s.pos++;
			}
			subset = s.GetText(begin, s.pos - begin);
			s.Expect("]");
			s.SkipWhitespace();
		}
		s.Expect(">");
		// Declarations take effect as soon as the DOCTYPE is read, before any later element uses
		// them.
		ParseSubset(subset);
		XmlNameValueTokenInfo tok = ValueToken(XmlNodeType.DocumentType, name, subset);
		ArrayList<XmlNSAttributeTokenInfo> attrs = new ArrayList<XmlNSAttributeTokenInfo>();
		if (pub != null)
			attrs.add(PseudoAttribute("PUBLIC", pub));
		if (sys != null)
			attrs.add(PseudoAttribute("SYSTEM", sys));
		_Fields = attrs;
		return tok;
	}

	XmlNSAttributeTokenInfo PseudoAttribute(String name, String value) {
		XmlNSAttributeTokenInfo a = new XmlNSAttributeTokenInfo(_Scanner, _NsMgr, XmlNodeType.Attribute, false, _XmlNs);
		a.SetName(_Scanner, _NameTable.Add(name), -1, Depth() + 1, false);
		a.SetValue(_Scanner, value, -1, -1);
		a.FixNames();
		return a;
	}

	String Quoted() {
		XmlScanner s = _Scanner;
		char q = s.Peek();
		if (q != '"' && q != '\'')
			throw s.Error("Xml_UnclosedQuote", String.valueOf(q));
		s.pos++;
		// The closing quote must match the opening one.
		return s.ReadUntil(String.valueOf(q), "DOCTYPE");
	}

	/** Takes the internal entities and the ID and default attributes from the internal subset. */
	void ParseSubset(String subset) {
		Matcher m = ENTITY_DECL.matcher(subset);
		// External entities match with empty value groups and are not recorded.
		while (m.find())
			if (m.group(2) != null || m.group(3) != null)
				_Entities.put(_NameTable.Add(m.group(1)), m.group(2) != null ? m.group(2) : m.group(3));
		m = ID_DECL.matcher(subset);
		while (m.find()) {
			String element = m.group(1);
			Matcher d = ATT_DEF.matcher(m.group(2));
			while (d.find()) {
				// One ID attribute is recorded per element; a later declaration replaces an
				// earlier one.
				if (d.group(2).equals("ID"))
					_IdAttributes.put(element, d.group(1));
				String def = d.group(3);
				// #REQUIRED and #IMPLIED give no default, while a quoted or #FIXED value does. The
				// value is cut from after the first double quote (or single quote if there is
				// none) to before the last character, so '#FIXED "1.0"' yields 1.0.
				if (!def.startsWith("#R") && !def.startsWith("#I")) {
					String v = def.substring(def.indexOf(def.contains("\"") ? '"' : '\'') + 1, def.length() - 1);
					ArrayList<String[]> list = _DefaultAttributes.get(element);
					if (list == null)
						_DefaultAttributes.put(element, list = new ArrayList<String[]>());
					list.add(new String[]{d.group(1), v});
				}
			}
		}
	}

	/** Decodes the base64 content of the current element, a piece per call; 0 at its end. */
	public int ReadBase64_U0(byte[] array, int offset, int len) {
		// The first call decodes everything at once, from the element's text through ReadString or
		// otherwise from the current value; the MIME decoder tolerates line breaks.
		if (_Base64 == null) {
			String text = get_NodeType().value__ == XmlNodeType.Element.value__ ? ReadString() : get_Value();
			_Base64 = java.util.Base64.getMimeDecoder().decode(text.trim());
			_Base64Pos = 0;
		}
		// Copies at most len bytes per call; with 10 decoded bytes and len 4, the calls return 4,
		// 4, 2 and then 0.
		int n = Math.min(len, _Base64.length - _Base64Pos);
		System.arraycopy(_Base64, _Base64Pos, array, offset, n);
		_Base64Pos += n;
		return n;
	}
}
