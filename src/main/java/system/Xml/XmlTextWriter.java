/*
 * Writes XML markup as text, either straight to a TextWriter or, in stream mode, buffered in
 * pending and encoded to a Stream on Flush. Open elements live on a stack of Scope records holding
 * namespace declarations, attributes, xml:space and xml:lang. A start tag stays unwritten
 * (tagOpen) while attributes are added; content, an end call or Close writes it after prefixes are
 * resolved and missing xmlns declarations are added. The state field moves through WriteState
 * values and decides which calls are allowed, and Close sets Closed, after which CheckOpen rejects
 * most calls.
 */
package system.Xml;

import java.util.ArrayList;
import system.IO.FileMode;
import system.IO.FileStream;
import system.IO.Stream;
import system.IO.TextWriter;
import system.InvalidOperationException;
import system.ArgumentException;
import system.Text.Encoding;

/**
 * Writes XML text to a TextWriter, or encoded to a stream. A start tag is held until its content
 * begins, so that namespace declarations that its element and attributes need are written into it.
 */
public class XmlTextWriter extends XmlWriter {
	public static final String AN_iNET = "system.xml";
	/**
	 * Namespace names fixed to the xmlns and xml prefixes; LookupNs returns them when no
	 * declaration on the stack binds those prefixes.
	 */
	static final String XmlnsNs = "http://www.w3.org/2000/xmlns/";
	static final String XmlNs = "http://www.w3.org/XML/1998/namespace";

	/**
	 * When textWriter is null, Out appends to pending instead, and only Flush turns that text into
	 * bytes on stream.
	 */
	TextWriter textWriter;
	Stream stream;
	Encoding encoding;
	StringBuilder pending = new StringBuilder();
	/**
	 * Makes the encoding's preamble go out at most once, on the first Flush in stream mode.
	 */
	boolean preambleDone;
	WriteState state = WriteState.Start;
	Formatting formatting = Formatting.None;
	/**
	 * Characters per nesting level when indenting; set_Indentation rejects negative values.
	 */
	int indentation = 2;
	char indentChar = ' ';
	char quoteChar = '"';
	/**
	 * When false, CloseStartTag and WriteStartAttribute skip prefix resolution and add no
	 * declarations, so names are written exactly as given.
	 */
	boolean namespaces = true;
	/** Something has been written, so markup that follows starts on a new line when indenting. */
	boolean written;

	/** One open element: its name, the namespaces it declares, whether it holds text. */
	static class Scope {
		String prefix, localName, ns, qname;
		/**
		 * Pairs {prefix, uri} declared on this element; LookupNs searches the stack innermost
		 * first, so inner pairs shadow outer ones.
		 */
		ArrayList<String[]> decls = new ArrayList<String[]>();
		/**
		 * Entries are {qname, raw value} from Declare, or {qname, raw, escaped} from
		 * WriteEndAttribute; CloseStartTag writes the third entry when present and escapes the raw
		 * value otherwise.
		 */
		ArrayList<String[]> attrs = new ArrayList<String[]>();
		/**
		 * mixed is set once text-like content is written and stops indentation of later children
		 * and of the closing tag; hasChildren marks any content at all.
		 */
		boolean mixed, hasChildren;
		/**
		 * Null when this element set no xml:space; get_XmlSpace then looks at enclosing elements.
		 */
		XmlSpace space;
		String lang;
	}

	/**
	 * The last entry is the innermost open element.
	 */
	ArrayList<Scope> stack = new ArrayList<Scope>();
	boolean tagOpen;
	/**
	 * {qname, ""} while an attribute is open; its value accumulates in attrValue (raw) and
	 * attrText (escaped).
	 */
	String[] currentAttr;
	StringBuilder attrValue;
	StringBuilder attrText;
	/**
	 * Non-null only while the open attribute is a namespace declaration: "" for a default xmlns,
	 * otherwise the prefix it declares.
	 */
	String attrDeclPrefix;
	/**
	 * Counter for generated attribute prefixes; it never resets, so two generated prefixes never
	 * repeat.
	 */
	int autoPrefix;

	public XmlTextWriter() {
	}

	public XmlTextWriter(TextWriter w) {
		textWriter = w;
	}

	public XmlTextWriter(Stream w, Encoding encoding) {
		stream = w;
		this.encoding = encoding;
	}

	/**
	 * The writer owns the FileStream it opens here; Close closes it.
	 */
	public XmlTextWriter(String filename, Encoding encoding) {
		this(new FileStream(filename, FileMode.Create), encoding);
	}

	public void set_Formatting(Formatting value) { formatting = value; }
	public void set_Indentation(int value) { if (value < 0) throw new ArgumentException(Res.GetString("Xml_InvalidIndentation")); indentation = value; }
	public boolean get_Namespaces() { return namespaces; }
	public void set_Namespaces(boolean value) { namespaces = value; }
	public Stream get_BaseStream() { return stream; }
	public WriteState get_WriteState() { return state; }

	/**
	 * The first explicit xml:space from the innermost element outward wins; with none on the stack
	 * the result is None.
	 */
	public XmlSpace get_XmlSpace() {
		for (int i = stack.size() - 1; i >= 0; i--)
			if (stack.get(i).space != null) return stack.get(i).space;
		return XmlSpace.None;
	}

	public String get_XmlLang() {
		for (int i = stack.size() - 1; i >= 0; i--)
			if (stack.get(i).lang != null) return stack.get(i).lang;
		return null;
	}

	/**
	 * Marks that output exists so NewLineAndIndent adds line breaks only after something has been
	 * written.
	 */
	void Out(String s) {
		written = true;
		if (textWriter != null)
			textWriter.Write(s);
		else
			pending.append(s);
	}

	void CheckOpen() {
		if (state.value__ == WriteState.Closed.value__)
			throw new InvalidOperationException(Res.GetString("Xml_Closed"));
	}

	boolean Indent() {
		return formatting.value__ == Formatting.Indented.value__ && get_XmlSpace().value__ != XmlSpace.Preserve.value__;
	}

	/**
	 * Writes a line break then level * indentation fill characters, e.g. level 2 with indentation
	 * 2 gives four spaces; before any output it does nothing, so the document never starts with a
	 * blank line.
	 */
	void NewLineAndIndent(int level) {
		if (!written)
			return;
		StringBuilder sb = new StringBuilder(System.lineSeparator());
		for (int i = 0; i < level * indentation; i++)
			sb.append(indentChar);
		Out(sb.toString());
	}

	/** Before any node inside the current element: closes a pending start tag. */
	void BeforeContent(boolean text) {
		CheckOpen();
		if (state.value__ == WriteState.Attribute.value__)
			throw new InvalidOperationException(Res.GetString("Xml_WrongToken"));
		if (tagOpen)
			CloseStartTag();
		if (!stack.isEmpty()) {
			Scope top = stack.get(stack.size() - 1);
			if (text) top.mixed = true;
			top.hasChildren = true;
			state = WriteState.Content;
		} else if (state.value__ == WriteState.Start.value__)
			state = WriteState.Prolog;
	}

	void IndentForMarkup() {
		// Called before pushing a new element, so stack.size() is the new node's depth.
		if (Indent() && (stack.isEmpty() || !stack.get(stack.size() - 1).mixed))
			NewLineAndIndent(stack.size());
	}

	public void WriteStartDocument() {
		WriteStartDocumentImpl(null);
	}

	public void WriteStartDocument(boolean standalone) {
		WriteStartDocumentImpl(standalone ? "yes" : "no");
	}

	/**
	 * Allowed only in Start state; a null standalone leaves that attribute out, and the encoding
	 * attribute appears only when EncodingName finds a name.
	 */
	void WriteStartDocumentImpl(String standalone) {
		CheckOpen();
		if (state.value__ != WriteState.Start.value__)
			throw new InvalidOperationException(Res.GetString("Xml_NotTheFirst"));
		StringBuilder sb = new StringBuilder("version=" + quoteChar + "1.0" + quoteChar);
		String enc = EncodingName();
		if (enc != null)
			sb.append(" encoding=").append(quoteChar).append(enc).append(quoteChar);
		if (standalone != null)
			sb.append(" standalone=").append(quoteChar).append(standalone).append(quoteChar);
		Out("<?xml " + sb + "?>");
		state = WriteState.Prolog;
	}

	String EncodingName() {
		// Any RuntimeException while reading the encoding just drops the encoding attribute.
		try {
			Encoding e = textWriter != null ? textWriter.get_Encoding() : encoding;
			return e == null ? null : e.get_WebName();
		} catch (RuntimeException ex) {
			return null;
		}
	}

	public void WriteEndDocument() {
		while (!stack.isEmpty())
			WriteEndElement();
		// Resetting to Start allows another WriteStartDocument on the same writer.
		state = WriteState.Start;
	}

	public void WriteDocType(String name, String pubid, String sysid, String subset) {
		BeforeContent(false);
		IndentForMarkup();
		StringBuilder sb = new StringBuilder("<!DOCTYPE ").append(name);
		// A public id with a null system id writes an empty system literal; these literals use
		// double quotes rather than quoteChar.
		if (pubid != null)
			sb.append(" PUBLIC \"").append(pubid).append("\" \"").append(sysid == null ? "" : sysid).append('"');
		else if (sysid != null)
			sb.append(" SYSTEM \"").append(sysid).append('"');
		if (subset != null && subset.length() > 0)
			sb.append('[').append(subset).append(']');
		Out(sb.append('>').toString());
	}

	public void WriteStartElement(String prefix, String localName, String ns) {
		if (localName == null || localName.length() == 0)
			throw new ArgumentException(Res.GetString("Xml_EmptyLocalName"));
		BeforeContent(false);
		IndentForMarkup();
		// Nothing is written yet; a null prefix lets CloseStartTag pick one from the namespace.
		Scope s = new Scope();
		s.prefix = prefix;
		s.localName = localName;
		s.ns = ns;
		stack.add(s);
		tagOpen = true;
		state = WriteState.Element;
	}

	/**
	 * The prefix must be non-null; an unbound empty prefix maps to "" (no namespace), any other
	 * unbound prefix to null.
	 */
	String LookupNs(String prefix) {
		for (int i = stack.size() - 1; i >= 0; i--)
			for (String[] d : stack.get(i).decls)
				if (d[0].equals(prefix))
					return d[1];
		if (prefix.equals("xml")) return XmlNs;
		if (prefix.equals("xmlns")) return XmlnsNs;
		return prefix.length() == 0 ? "" : null;
	}

	public String LookupPrefix(String ns) {
		if (ns == null)
			throw new ArgumentException(Res.GetString("Xml_EmptyNamespace"));
		// A declaration counts only if its prefix is not rebound closer in, e.g. outer a→urn:x
		// with inner a→urn:y: the outer entry is skipped because LookupNs("a") gives urn:y.
		for (int i = stack.size() - 1; i >= 0; i--)
			for (int j = stack.get(i).decls.size() - 1; j >= 0; j--) {
				String[] d = stack.get(i).decls.get(j);
				if (d[1].equals(ns) && ns.equals(LookupNs(d[0])))
					return d[0];
			}
		if (ns.equals(XmlNs)) return "xml";
		return ns.length() == 0 && "".equals(LookupNs("")) ? "" : null;
	}

	/**
	 * Redeclaring a prefix on the same element with the same uri does nothing, with a different
	 * uri throws; a new pair also queues its xmlns attribute for the tag.
	 */
	void Declare(Scope s, String prefix, String ns) {
		for (String[] d : s.decls)
			if (d[0].equals(prefix)) {
				if (!d[1].equals(ns))
					throw new XmlException("Xml_DupPrefix", prefix);
				return;
			}
		s.decls.add(new String[]{prefix, ns});
		s.attrs.add(new String[]{prefix.length() == 0 ? "xmlns" : "xmlns:" + prefix, ns});
	}

	/** Works out the element's and attributes' prefixes, adds missing declarations, writes the tag. */
	void CloseStartTag() {
		CloseStartTag(">");
	}

	void CloseStartTag(String closer) {
		Scope s = stack.get(stack.size() - 1);
		String prefix = s.prefix;
		if (namespaces && s.ns != null) {
			// Example: WriteStartElement(null, "a", "urn:x") at the root finds no prefix, and
			// LookupNs("") is "", so xmlns="urn:x" is declared and the tag is <a xmlns="urn:x">.
			if (prefix == null) {
				String p = LookupPrefix(s.ns);
				if (p == null) {
					prefix = "";
					if (!s.ns.equals(LookupNs("")))
						Declare(s, "", s.ns);
				} else
					prefix = p;
			} else if (!s.ns.equals(LookupNs(prefix)))
				Declare(s, prefix, s.ns);
		}
		if (prefix == null) prefix = "";
		s.prefix = prefix;
		s.qname = prefix.length() == 0 ? s.localName : prefix + ":" + s.localName;
		StringBuilder sb = new StringBuilder("<").append(s.qname);
		for (String[] a : s.attrs)
			sb.append(' ').append(a[0]).append('=').append(quoteChar).append(a.length > 2 ? a[2] : Escape(a[1], true)).append(quoteChar);
		// The closer is ">" for a tag with content to follow or " />" for an empty element.
		Out(sb.append(closer).toString());
		tagOpen = false;
	}

	public void WriteEndElement() {
		EndElement(false);
	}

	public void WriteFullEndElement() {
		EndElement(true);
	}

	void EndElement(boolean full) {
		CheckOpen();
		// An open attribute is ended first so its value reaches the tag.
		if (state.value__ == WriteState.Attribute.value__)
			WriteEndAttribute();
		if (stack.isEmpty())
			throw new InvalidOperationException(Res.GetString("Xml_NoStartTag"));
		Scope s = stack.get(stack.size() - 1);
		// An element with no content becomes self-closing unless full is requested, which writes
		// <a></a> instead.
		if (tagOpen && !full) {
			CloseStartTag(" />");
			stack.remove(stack.size() - 1);
			AfterEnd();
			return;
		}
		if (tagOpen)
			CloseStartTag();
		else if (Indent() && s.hasChildren && !s.mixed)
			NewLineAndIndent(stack.size() - 1);
		Out("</" + s.qname + ">");
		stack.remove(stack.size() - 1);
		AfterEnd();
	}

	void AfterEnd() {
		state = stack.isEmpty() ? WriteState.Prolog : WriteState.Content;
	}

	public void WriteStartAttribute(String prefix, String localName, String ns) {
		CheckOpen();
		if (state.value__ == WriteState.Attribute.value__)
			WriteEndAttribute();
		// Attributes are accepted only while the start tag is still open.
		if (!tagOpen)
			throw new InvalidOperationException(Res.GetString("Xml_WrongToken"));
		Scope s = stack.get(stack.size() - 1);
		attrDeclPrefix = null;
		if (namespaces) {
			// A namespace declaration is recognised by the xmlns prefix, a bare xmlns name or the
			// xmlns namespace.
			if (XmlnsNs.equals(ns) || "xmlns".equals(prefix) || ((prefix == null || prefix.length() == 0) && "xmlns".equals(localName))) {
				attrDeclPrefix = "xmlns".equals(prefix) ? localName : "";
				if ("xmlns".equals(localName) && (prefix == null || prefix.length() == 0))
					attrDeclPrefix = "";
			} else if (ns != null && ns.length() > 0) {
				// Unprefixed attributes are in no namespace, so a namespaced one needs a real
				// prefix: a given unbound prefix is kept and declared, an in-scope prefix for ns
				// is reused, otherwise one is generated, e.g. depth 1 and first use gives d1p1.
				if (prefix == null || prefix.length() == 0 || !ns.equals(LookupNs(prefix))) {
					String p = prefix != null && prefix.length() > 0 && LookupNs(prefix) == null ? prefix : LookupPrefix(ns);
					if (p == null || p.length() == 0) {
						p = prefix != null && prefix.length() > 0 ? prefix : "d" + stack.size() + "p" + (++autoPrefix);
						Declare(s, p, ns);
					} else if (LookupNs(p) == null || !ns.equals(LookupNs(p)))
						Declare(s, p, ns);
					prefix = p;
				}
			} else if (prefix != null && prefix.length() > 0 && !prefix.equals("xml") && ns != null && ns.length() == 0)
				prefix = "";
		}
		String qname = prefix == null || prefix.length() == 0 ? localName : prefix + ":" + localName;
		currentAttr = new String[]{qname, ""};
		attrValue = new StringBuilder();
		attrText = new StringBuilder();
		state = WriteState.Attribute;
	}

	public void WriteEndAttribute() {
		if (state.value__ != WriteState.Attribute.value__)
			throw new InvalidOperationException(Res.GetString("Xml_WrongToken"));
		Scope s = stack.get(stack.size() - 1);
		String value = attrValue.toString();
		// A second declaration of the same prefix on this element, including one Declare already
		// added, is dropped without error.
		if (attrDeclPrefix != null) {
			boolean dup = false;
			for (String[] d : s.decls)
				dup |= d[0].equals(attrDeclPrefix);
			if (!dup) {
				s.decls.add(new String[]{attrDeclPrefix, value});
				s.attrs.add(new String[]{currentAttr[0], value, attrText.toString()});
			}
		} else {
			// "preserve" gives Preserve; any other value gives Default.
			if (currentAttr[0].equals("xml:space"))
				s.space = value.equals("preserve") ? XmlSpace.Preserve : XmlSpace.Default;
			else if (currentAttr[0].equals("xml:lang"))
				s.lang = value;
			s.attrs.add(new String[]{currentAttr[0], value, attrText.toString()});
		}
		currentAttr = null;
		state = WriteState.Element;
	}

	/**
	 * Attribute mode also turns quotes, line breaks and tabs into references so they survive
	 * attribute-value normalisation, e.g. "a<b\n" becomes "a&lt;b&#xA;".
	 */
	static String Escape(String text, boolean attr) {
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append(attr ? "&quot;" : "\""); break;
			case '\n': sb.append(attr ? "&#xA;" : "\n"); break;
			case '\r': sb.append(attr ? "&#xD;" : "\r"); break;
			case '\t': sb.append(attr ? "&#x9;" : "\t"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

	public void WriteString(String text) {
		if (text == null)
			text = "";
		if (state.value__ == WriteState.Attribute.value__) {
			attrValue.append(text);
			attrText.append(Escape(text, true));
			return;
		}
		// Empty text still closes an open start tag, so WriteString("") turns a later <a /> into
		// <a></a>.
		if (text.length() == 0 && !tagOpen)
			return;
		BeforeContent(true);
		Out(Escape(text, false));
	}

	public void WriteCData(String text) {
		if (text != null && text.indexOf("]]>") >= 0)
			throw new ArgumentException(Res.GetString("Xml_InvalidCDataChars"));
		// CDATA counts as markup rather than text, so it does not mark the parent mixed and is
		// indented.
		BeforeContent(false);
		IndentForMarkup();
		Out("<![CDATA[" + (text == null ? "" : text) + "]]>");
	}

	public void WriteComment(String text) {
		if (text != null && (text.indexOf("--") >= 0 || text.endsWith("-")))
			throw new ArgumentException(Res.GetString("Xml_InvalidCommentChars"));
		BeforeContent(false);
		IndentForMarkup();
		Out("<!--" + (text == null ? "" : text) + "-->");
	}

	public void WriteProcessingInstruction(String name, String text) {
		if (text != null && text.indexOf("?>") >= 0)
			throw new ArgumentException(Res.GetString("Xml_InvalidPiChars"));
		// An xml-named instruction, in any case, is a declaration, allowed only in Start state,
		// and skips BeforeContent; name must be non-null.
		if (name.equalsIgnoreCase("xml")) {
			if (state.value__ != WriteState.Start.value__)
				throw new ArgumentException(Res.GetString("Xml_DupXmlDecl"));
			Out("<?xml " + (text == null ? "" : text) + "?>");
			state = WriteState.Prolog;
			return;
		}
		BeforeContent(false);
		IndentForMarkup();
		Out("<?" + name + (text == null || text.length() == 0 ? "" : " " + text) + "?>");
	}

	public void WriteEntityRef(String name) {
		if (state.value__ == WriteState.Attribute.value__) {
			// The name is written unchecked and counts as text for indentation.
			attrValue.append('&').append(name).append(';');
			attrText.append('&').append(name).append(';');
			return;
		}
		BeforeContent(true);
		Out("&" + name + ";");
	}

	public void WriteWhitespace(String ws) {
		if (ws == null) ws = "";
		for (int i = 0; i < ws.length(); i++)
			if (!XmlCharType.IsWhiteSpace(ws.charAt(i)))
				throw new ArgumentException(Res.GetString("Xml_NonWhitespace"));
		if (state.value__ == WriteState.Attribute.value__) {
			attrValue.append(ws);
			attrText.append(Escape(ws, true));
			return;
		}
		// Under preserve, whitespace marks the parent mixed like text.
		BeforeContent(get_XmlSpace().value__ == XmlSpace.Preserve.value__);
		// When indenting inside an element without text, the whitespace is dropped because
		// indentation supplies its own.
		if (!Indent() || (!stack.isEmpty() && stack.get(stack.size() - 1).mixed))
			Out(ws);
	}

	public void WriteRaw(String data) {
		if (state.value__ == WriteState.Attribute.value__) {
			// Inside an attribute the data is still escaped; only element content is written
			// unchanged.
			attrValue.append(data);
			attrText.append(Escape(data, true));
			return;
		}
		BeforeContent(true);
		Out(data);
	}

	public void WriteBase64_U0(byte[] buffer, int index, int count) {
		// Encodes count bytes starting at index, then writes them through WriteString, so this
		// also works inside an attribute.
		String s = java.util.Base64.getEncoder().encodeToString(java.util.Arrays.copyOfRange(buffer, index, index + count));
		WriteString(s);
	}

	public void Flush() {
		if (textWriter != null)
			textWriter.Flush();
		else if (stream != null) {
			byte[] bytes;
			// The preamble precedes the first bytes; preambleDone is set even without an encoding.
			if (!preambleDone && encoding != null) {
				byte[] pre = encoding.GetPreamble();
				if (pre != null && pre.length > 0)
					stream.Write_U0(pre, 0, pre.length);
			}
			preambleDone = true;
			// Without an encoding the text is written as UTF-8; clearing pending means each Flush
			// writes only text added since the last one.
			bytes = encoding == null ? pending.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8) : encoding.GetBytes(pending.toString());
			pending.setLength(0);
			if (bytes.length > 0)
				stream.Write_U0(bytes, 0, bytes.length);
			stream.Flush();
		}
	}

	/** Ends the open elements, flushes and closes the output. */
	public void Close() {
		// A second Close does nothing; the first ends any open attribute and elements before
		// flushing and closing the output.
		if (state.value__ == WriteState.Closed.value__)
			return;
		if (state.value__ == WriteState.Attribute.value__)
			WriteEndAttribute();
		while (!stack.isEmpty())
			WriteEndElement();
		Flush();
		if (textWriter != null)
			textWriter.Close();
		else if (stream != null)
			stream.Close();
		state = WriteState.Closed;
	}
}
