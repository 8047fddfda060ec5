/*
 * Reads the parts of an XML stream that generated reader subclasses hand off: nil markers,
 * xsi:type names, typed primitive text, unknown nodes and SOAP-encoded multi-reference elements.
 * Init must run first; it stores the XmlReader and event handlers and calls the subclass's
 * InitIDs, while InitCallbacks runs lazily, once, when the first referenced element is read. A
 * referencing element with an href leaves its id for a Fixup. ReadReferencedElements then reads
 * the remaining id'd elements into the targets table and runs every fixup, whose callbacks look
 * values up through GetTarget. Arrays are filled by growing them with EnsureArrayIndex and
 * trimming them with ShrinkArray.
 */
package system.Xml.Serialization;

import system.BOolean;
import system.BYte;
import system.DOuble;
import system.Int16;
import system.Int32;
import system.Int64;
import system.InvalidOperationException;
import system.Objectpeer;
import system.Single;
import system.Type;
import system.array;
import system.exception;
import system.Collections.arrayList;
import system.Collections.hashtable;
import system.Xml.Res;
import system.Xml.XmlConvert;
import system.Xml.XmlDocument;
import system.Xml.XmlNode;
import system.Xml.XmlNodeType;
import system.Xml.XmlQualifiedName;
import system.Xml.XmlReader;
import utils.ByrefPtr;

/**
 * Base of the generated readers: reads the parts of an XML document the generated code does not
 * read itself (nil and xsi:type, primitive values, unknown nodes, SOAP references), and grows the
 * arrays it fills.
 */
public abstract class XmlSerializationReader extends Objectpeer {
	public static final String AN_iNET = "system.xml";
	static final String XsiNs = "http://www.w3.org/2001/XMLSchema-instance";
	static final String XsdNs = "http://www.w3.org/2001/XMLSchema";
	static final String SoapEncNs = "http://schemas.xmlsoap.org/soap/encoding/";
	XmlReader r;
	/**
	 * Created on demand by get_Document and cleared by Init, so each read starts with a fresh
	 * document.
	 */
	XmlDocument d;
	XmlDeserializationEvents events;
	hashtable callbacks;
	/**
	 * Maps SOAP id attribute values to the objects read for them; AddTarget fills it and GetTarget
	 * reads it.
	 */
	hashtable targets;
	/**
	 * Holds each object reached through GetTarget, stored as both key and value.
	 */
	hashtable referencedTargets;
	arrayList fixups;
	arrayList collectionFixups;
	/**
	 * Guards InitCallbacks so that it runs at most once per reader object.
	 */
	boolean callbacksInitialized;

	public XmlSerializationReader() {
	}

	protected abstract void InitIDs();

	protected abstract void InitCallbacks();

	public void Init(XmlReader r, XmlDeserializationEvents events) {
		this.events = events;
		this.r = r;
		this.d = null;
		InitIDs();
	}

	public XmlReader get_Reader() { return r; }

	public XmlDocument get_Document() {
		// The document shares the reader's name table, so the nodes it builds use the same name
		// strings.
		if (d == null)
			d = new XmlDocument(r.get_NameTable());
		return d;
	}

	/**
	 * Describes the node under the reader for error messages: the start tag with its namespace,
	 * the text itself, or a short marker for other node kinds.
	 */
	String CurrentTag() {
		switch ((int) r.get_NodeType().value__) {
		case 1: return "<" + r.get_LocalName() + " xmlns='" + r.get_NamespaceURI() + "'>";
		case 15: return ">";
		case 3: return r.get_Value();
		case 4: return "CDATA";
		case 8: return "<--";
		case 7: return "<?";
		default: return "(unknown)";
		}
	}

	// ---- nil, xsi:type and values

	boolean GetNullAttr() {
		// The 2001 xsi:nil attribute is tried first, then the older 1999 xsi:null. Only "true" or
		// "1" count, so "false", "0" or any other value reads as not nil.
		String isNull = r.GetAttribute("nil", XsiNs);
		if (isNull == null)
			isNull = r.GetAttribute("null", "http://www.w3.org/1999/XMLSchema-instance");
		return isNull != null && (isNull.equals("true") || isNull.equals("1"));
	}

	/** True when the element is xsi:nil; the reader then stands after it. */
	public boolean ReadNull() {
		if (!GetNullAttr())
			return false;
		// An empty nil element is skipped whole. Otherwise any content is passed to UnknownNode up
		// to the end tag, which ReadEndElement then consumes.
		if (r.get_IsEmptyElement()) {
			r.Skip();
			return true;
		}
		r.ReadStartElement();
		while (r.get_NodeType().value__ != XmlNodeType.EndElement.value__ && r.get_NodeType().value__ != XmlNodeType.None.value__)
			UnknownNode(null);
		ReadEndElement();
		return true;
	}

	public XmlQualifiedName GetXsiType() {
		String type = r.GetAttribute("type", XsiNs);
		// A missing or empty xsi:type gives null, so callers fall back to the element's own name.
		if (type == null || type.length() == 0)
			return null;
		return ToXmlQualifiedName(type);
	}

	public XmlQualifiedName ToXmlQualifiedName(String value) {
		// Splits at the last colon: "p:Order" gives prefix "p" and local name "Order", while
		// "Order" uses the default prefix "". An unbound prefix throws, and the local name is
		// added to the reader's name table.
		int colon = value.lastIndexOf(':');
		String prefix = colon < 0 ? "" : value.substring(0, colon);
		String local = value.substring(colon + 1);
		String ns = r.LookupNamespace(prefix);
		if (ns == null)
			throw new InvalidOperationException(Res.GetString("XmlUndefinedAlias", new Object[]{prefix}));
		return new XmlQualifiedName(r.get_NameTable().Add(local), ns);
	}

	/** The element's text converted by its XSD type; an unknown type is read as XML nodes. */
	public Object ReadTypedPrimitive(XmlQualifiedName type) {
		// Types outside the XSD and SOAP-encoding namespaces are read as a raw node, with no nil
		// check.
		if (!XsdNs.equals(type.get_Namespace()) && !SoapEncNs.equals(type.get_Namespace())) {
			return ReadXmlNode(false);
		}
		if (ReadNull())
			return null;
		// A QName needs its prefix resolved against the reader's namespace scope, so it is not
		// read as plain text.
		if ("QName".equals(type.get_Name()))
			return ReadElementQualifiedName();
		String text = r.ReadElementString();
		switch (type.get_Name()) {
		case "string": case "anyURI": case "NMTOKEN": case "Name": case "NCName": case "token": case "normalizedString":
			return text;
		case "int": return new Int32(XmlConvert.ToInt32(text));
		case "boolean": return new BOolean(XmlConvert.ToBoolean(text));
		case "short": return new Int16(XmlConvert.ToInt16(text));
		case "long": return new Int64(XmlConvert.ToInt64(text));
		case "float": return new Single(XmlConvert.ToSingle(text));
		case "double": return new DOuble(XmlConvert.ToDouble(text));
		case "decimal": return XmlConvert.ToDecimal(text);
		case "dateTime": case "date": case "time": return XmlConvert.ToDateTime(text);
		case "unsignedByte": return new BYte(XmlConvert.ToByte(text));
		case "base64Binary": return ToByteArrayBase64(text);
		case "hexBinary": return XmlConvert.FromBinHexString(text);
		// Names in either namespace that are not listed here come back as the unconverted text.
		default: return text;
		}
	}

	public String ReadString(String value) {
		String str = r.ReadString();
		// With value "ab" and text "cd" the result is "abcd"; a null or empty value returns the
		// text alone.
		if (value == null || value.length() == 0)
			return str;
		return value + str;
	}

	/** The element's text, or null for an xsi:nil element. */
	public String ReadNullableString() {
		if (ReadNull())
			return null;
		return r.ReadElementString();
	}

	public XmlQualifiedName ReadNullableQualifiedName() {
		if (ReadNull())
			return null;
		return ReadElementQualifiedName();
	}

	public XmlQualifiedName ReadElementQualifiedName() {
		// An empty element resolves the empty string, so the prefix is "" and the local name is
		// empty.
		if (r.get_IsEmptyElement()) {
			r.Skip();
			return ToXmlQualifiedName("");
		}
		// The text is resolved after ReadStartElement and before ReadEndElement, while the
		// element's namespace declarations are still in scope.
		r.ReadStartElement();
		XmlQualifiedName name = ToXmlQualifiedName(r.ReadString());
		r.ReadEndElement();
		return name;
	}

	public static system.DateTime ToDateTime(String value) {
		return XmlConvert.ToDateTime(value);
	}

	public static system.DateTime ToDate(String value) {
		return XmlConvert.ToDateTime(value);
	}

	public static system.DateTime ToTime(String value) {
		return XmlConvert.ToDateTime(value);
	}

	public static char ToChar(String value) {
		// The text is a decimal character code, so "65" becomes 'A'. Surrounding whitespace is
		// ignored, and non-numeric text throws NumberFormatException.
		return (char) Integer.parseInt(value.trim());
	}

	public static String ToXmlName(String value) {
		return XmlConvert.DecodeName(value);
	}

	public static String ToXmlNCName(String value) {
		return XmlConvert.DecodeName(value);
	}

	public static String ToXmlNmToken(String value) {
		return XmlConvert.DecodeName(value);
	}

	public static String ToXmlNmTokens(String value) {
		return XmlConvert.DecodeName(value);
	}

	/**
	 * When isNull is true nothing is read and the reader stays where it is; ToByteArrayHex behaves
	 * the same way.
	 */
	public byte[] ToByteArrayBase64(boolean isNull) {
		if (isNull)
			return null;
		return ToByteArrayBase64(r.ReadElementString());
	}

	public static byte[] ToByteArrayBase64(String value) {
		return value == null ? null : system.Convert.FromBase64String(value);
	}

	public byte[] ToByteArrayHex(boolean isNull) {
		return isNull ? null : XmlConvert.FromBinHexString(r.ReadElementString());
	}

	/** The sum of the values of the space-separated constant names; the generated readers call it statically. */
	public static long ToEnum(String value, hashtable h, String typeName) {
		// Constants combine by bitwise OR: "A B" with A=1 and B=4 gives 5, and "A A" gives 1.
		long result = 0;
		// A blank string splits into one empty part, which is skipped, so blank text gives 0. An
		// unknown name throws with the type name.
		for (String part : value.trim().split("\\s+")) {
			if (part.length() == 0)
				continue;
			Object v = h.get_Item(part);
			if (v == null)
				throw new InvalidOperationException(Res.GetString("XmlUnknownConstant", new Object[]{part, typeName}));
			// Int64 values are unwrapped through their field; any other value must be a
			// java.lang.Number, or the cast throws.
			result |= v instanceof Int64 ? ((Int64) v).value : ((Number) v).longValue();
		}
		return result;
	}

	public XmlNode ReadXmlNode(boolean wrapped) {
		XmlNode node;
		// Wrapped, the current element is a container. Its first non-end child becomes the node,
		// anything after that goes to UnknownNode, and empty content gives null.
		if (wrapped) {
			if (ReadNull())
				return null;
			r.ReadStartElement();
			r.MoveToContent();
			node = r.get_NodeType().value__ != XmlNodeType.EndElement.value__ ? get_Document().ReadNode(r) : null;
			while (r.get_NodeType().value__ != XmlNodeType.EndElement.value__ && r.get_NodeType().value__ != XmlNodeType.None.value__)
				UnknownNode(null);
			r.ReadEndElement();
		} else
			node = get_Document().ReadNode(r);
		return node;
	}

	public IXmlSerializable ReadSerializable(IXmlSerializable serializable) {
		// The object reads its own content from the shared reader and is returned as given.
		serializable.ReadXml_IXmlSerializable(r);
		return serializable;
	}

	public boolean IsXmlnsAttribute(String name) {
		if (!name.startsWith("xmlns"))
			return false;
		// Matches "xmlns" and "xmlns:p" but not names such as "xmlnsx".
		return name.length() == 5 || name.charAt(5) == ':';
	}

	/** Rewrites a wsdl:arrayType value so that its prefix stands resolved to a namespace. */
	public void ParseWsdlArrayType(system.Xml.XmlAttribute attr) {
		if (!attr.get_LocalName().equals("arrayType") || !attr.get_NamespaceURI().equals("http://schemas.xmlsoap.org/wsdl/"))
			return;
		String value = attr.get_Value();
		// With p bound to "urn:x", "p:Item[]" becomes "urn:x:Item[]". A value with no colon, a
		// leading colon or an unbound prefix is left as it is.
		int colon = value.lastIndexOf(':');
		if (colon > 0) {
			String ns = r.LookupNamespace(value.substring(0, colon));
			if (ns != null)
				attr.set_Value(ns + ":" + value.substring(colon + 1));
		}
	}

	// ---- unknown content

	/** Hands a node no member takes to the unknown-node events, or skips it. */
	public void UnknownNode(Object o) {
		long t = r.get_NodeType().value__;
		// An empty or whitespace node is stepped over with one Read, so callers that loop until
		// the end tag always move forward.
		if (t == XmlNodeType.None.value__ || t == XmlNodeType.Whitespace.value__) {
			r.Read();
			return;
		}
		// An end tag is left for the caller; this is what ends the content loops in ReadNull,
		// ReadXmlNode and ReadReferencingElement.
		if (t == XmlNodeType.EndElement.value__)
			return;
		boolean handled = events != null && (events.onUnknownNode != null
			|| t == XmlNodeType.Attribute.value__ && events.onUnknownAttribute != null || t == XmlNodeType.Element.value__ && events.onUnknownElement != null);
		// When no handler matches, an element or other node is skipped with its subtree, while an
		// attribute is left in place.
		if (!handled) {
			if (t != XmlNodeType.Attribute.value__)
				r.Skip();
			return;
		}
		// The position is 0,0 when the reader gives no line information, and it is taken before
		// ReadNode moves the reader.
		int line = r instanceof system.Xml.IXmlLineInfo ? ((system.Xml.IXmlLineInfo) r).get_LineNumber_IXmlLineInfo() : 0;
		int pos = r instanceof system.Xml.IXmlLineInfo ? ((system.Xml.IXmlLineInfo) r).get_LinePosition_IXmlLineInfo() : 0;
		XmlNode node = get_Document().ReadNode(r);
		if (node == null)
			return;
		// The general handler runs first, and the attribute or element handler may then also run
		// for the same node.
		if (events.onUnknownNode != null)
			events.onUnknownNode.Invoke(events.sender, new XmlNodeEventArgs(node, line, pos, o));
		if (t == XmlNodeType.Attribute.value__ && events.onUnknownAttribute != null)
			events.onUnknownAttribute.Invoke(events.sender, new XmlAttributeEventArgs((system.Xml.XmlAttribute) node, line, pos, o));
		else if (t == XmlNodeType.Element.value__ && events.onUnknownElement != null)
			events.onUnknownElement.Invoke(events.sender, new XmlElementEventArgs((system.Xml.XmlElement) node, line, pos, o));
	}

	public void ReadEndElement() {
		// Whitespace before the end tag is skipped. At end of input Skip is called instead of
		// expecting an end tag.
		while (r.get_NodeType().value__ == XmlNodeType.Whitespace.value__)
			r.Skip();
		if (r.get_NodeType().value__ == XmlNodeType.None.value__)
			r.Skip();
		else
			r.ReadEndElement();
	}

	// ---- exceptions

	public exception CreateUnknownNodeException() {
		// These methods build exceptions but do not throw them; CurrentTag names the node the
		// reader stands on.
		return new InvalidOperationException(Res.GetString("XmlUnknownNode", new Object[]{CurrentTag()}));
	}

	public exception CreateUnknownTypeException(XmlQualifiedName type) {
		return new InvalidOperationException(Res.GetString("XmlUnknownType", new Object[]{type.get_Name(), type.get_Namespace(), CurrentTag()}));
	}

	public exception CreateUnknownConstantException(String value, Type enumType) {
		return new InvalidOperationException(Res.GetString("XmlUnknownConstant", new Object[]{value, enumType == null ? "" : enumType.get_Name()}));
	}

	public exception CreateAbstractTypeException(String name, String ns) {
		return new InvalidOperationException(Res.GetString("XmlAbstractType", new Object[]{name, ns, CurrentTag()}));
	}

	public exception CreateInvalidCastException(Type type, Object value) {
		return new InvalidOperationException(Res.GetString("XmlInvalidNullCast", new Object[]{type == null ? "" : type.get_FullName(), value == null ? "null" : value.getClass().getName()}));
	}

	public exception CreateReadOnlyCollectionException(String name) {
		return new InvalidOperationException(Res.GetString("XmlReadOnlyCollection", new Object[]{name}));
	}

	// ---- arrays

	/** The array with room for index, grown by doubling; an array object without elements counts as none. */
	public array EnsureArrayIndex(array a, int index, Type elementType) {
		// A missing array, or an array object without elements, starts at 32 slots.
		if (a == null || a.value == null)
			return array.CreateInstance(elementType, 32);
		if (index < a.get_Length())
			return a;
		// Past the end the array doubles: 32 slots and index 32 give 64 slots with the first 32
		// copied, so index must not exceed the current length.
		array b = array.CreateInstance(elementType, a.get_Length() * 2);
		array.Copy(a.value, 0, b.value, 0, index);
		return b;
	}

	/** The array cut to its used length; no array gives null when nullable, else an empty one. */
	public array ShrinkArray(array a, int length, Type elementType, boolean isNullable) {
		if (a == null || a.value == null) {
			if (isNullable)
				return null;
			return array.CreateInstance(elementType, 0);
		}
		// An array already of the exact length is returned as is. Otherwise, for example, 32 slots
		// with 5 used become a new 5-slot array.
		if (a.get_Length() == length)
			return a;
		array b = array.CreateInstance(elementType, length);
		array.Copy(a.value, 0, b.value, 0, length);
		return b;
	}

	// ---- SOAP encoded references

	public void AddReadCallback(String name, String ns, Type type, XmlSerializationReadCallback read) {
		if (callbacks == null)
			callbacks = new hashtable();
		// Keys are qualified names built from name-table strings, matched later in
		// ReadReferencedElement against the xsi:type or the element name.
		callbacks.set_Item(new XmlQualifiedName(r.get_NameTable().Add(name), r.get_NameTable().Add(ns)), read);
	}

	void InitCallbacksOnce() {
		if (!callbacksInitialized) {
			callbacksInitialized = true;
			InitCallbacks();
		}
	}

	public void AddTarget(String id, Object o) {
		// An element without an id attribute registers nothing, and a repeated id replaces the
		// earlier object.
		if (id == null)
			return;
		if (targets == null)
			targets = new hashtable();
		targets.set_Item(id, o);
	}

	public Object GetTarget(String id) {
		Object o = targets == null ? null : targets.get_Item(id);
		// An unknown id, or one whose object was read as null, throws. A found object is recorded
		// through Referenced.
		if (o == null)
			throw new InvalidOperationException(Res.GetString("XmlInvalidHref", new Object[]{id}));
		Referenced(o);
		return o;
	}

	public void Referenced(Object o) {
		if (o == null)
			return;
		if (referencedTargets == null)
			referencedTargets = new hashtable();
		referencedTargets.set_Item(o, o);
	}

	public void AddFixup(Fixup fixup) {
		if (fixups == null)
			fixups = new arrayList();
		fixups.Add(fixup);
	}

	public void AddFixup(CollectionFixup fixup) {
		if (collectionFixups == null)
			collectionFixups = new arrayList();
		collectionFixups.Add(fixup);
	}

	/** The id an href attribute points to, without its '#'; null when there is none. */
	String ReadHref() {
		String href = r.GetAttribute("href");
		if (href == null)
			return null;
		// "#id1" gives "id1", and an href without '#' is returned unchanged.
		return href.startsWith("#") ? href.substring(1) : href;
	}

	public Object ReadReferencingElement() {
		// A throwaway ByrefPtr receives any href id, so this overload drops it.
		return ReadReferencingElement(null, null, false, null, new ByrefPtr((Object) null));
	}

	public Object ReadReferencingElement(String fixupReference, ByrefPtr fixupRef) {
		return ReadReferencingElement(null, null, false, fixupReference, fixupRef);
	}

	public Object ReadReferencingElement(String name, String ns, String fixupReference, ByrefPtr fixupRef) {
		return ReadReferencingElement(name, ns, false, fixupReference, fixupRef);
	}

	/** An href leaves the id in fixupRef for a later fixup; otherwise the element is read in place. */
	public Object ReadReferencingElement(String name, String ns, boolean elementCanBeType, String fixupReference, ByrefPtr fixupRef) {
		String id = ReadHref();
		if (id != null) {
			// The id goes back to the caller through fixupRef and null is returned; the element's
			// own content is discarded through UnknownNode.
			fixupRef.obj = id;
			if (!r.get_IsEmptyElement()) {
				r.ReadStartElement();
				while (r.get_NodeType().value__ != XmlNodeType.EndElement.value__ && r.get_NodeType().value__ != XmlNodeType.None.value__)
					UnknownNode(null);
				ReadEndElement();
			} else
				r.Skip();
			return null;
		}
		// Cleared so that the caller can tell an element read in place from a reference.
		fixupRef.obj = null;
		return ReadReferencedElement(name, ns);
	}

	public Object ReadReferencedElement() {
		return ReadReferencedElement(null, null);
	}

	/** Reads the element through the callback for its xsi:type (or its name) and registers its id. */
	public Object ReadReferencedElement(String name, String ns) {
		// InitCallbacks runs here on first use, after Init has set the reader, because
		// AddReadCallback needs the reader's name table.
		InitCallbacksOnce();
		String id = r.GetAttribute("id");
		XmlQualifiedName type = GetXsiType();
		// Without xsi:type, the given name and namespace, or else the current element's own,
		// select the callback.
		if (type == null)
			type = new XmlQualifiedName(name == null ? r.get_LocalName() : name, ns == null ? r.get_NamespaceURI() : ns);
		Object o;
		XmlSerializationReadCallback callback = callbacks == null ? null : (XmlSerializationReadCallback) callbacks.get_Item(type);
		// Registered types use their callback, XSD and SOAP-encoding types are read as primitives,
		// and anything else becomes a raw node.
		if (callback != null)
			o = callback.Invoke();
		else if (XsdNs.equals(type.get_Namespace()) || SoapEncNs.equals(type.get_Namespace()))
			o = ReadTypedPrimitive(type);
		else {
			o = ReadXmlNode(false);
		}
		// The id is registered only after the value has been read, so GetTarget for that id
		// succeeds only from then on.
		AddTarget(id, o);
		return o;
	}

	/** Reads the remaining id'd elements, then resolves every fixup. */
	public void ReadReferencedElements() {
		r.MoveToContent();
		// Each remaining sibling, up to the end tag or end of input, is read as a referenced
		// element.
		while (r.get_NodeType().value__ != XmlNodeType.EndElement.value__ && r.get_NodeType().value__ != XmlNodeType.None.value__) {
			ReadReferencedElement();
			r.MoveToContent();
		}
		// Fixups run only after all elements are read, so every id they look up is already
		// registered. Plain fixups run in the order they were added, and all of them run before
		// any collection fixup.
		if (fixups != null)
			for (int i = 0; i < fixups.get_Count(); i++) {
				Fixup fixup = (Fixup) fixups.get_Item(i);
				fixup.get_Callback().Invoke(fixup);
			}
		if (collectionFixups != null)
			for (int i = 0; i < collectionFixups.get_Count(); i++) {
				CollectionFixup fixup = (CollectionFixup) collectionFixups.get_Item(i);
				fixup.get_Callback().Invoke(fixup.get_Collection(), fixup.get_CollectionItems());
			}
	}

	/** A member whose value is known only once the element with the given id has been read. */
	public static class Fixup extends Objectpeer {
		public static final String AN_iNET = "system.xml";
		XmlSerializationFixupCallback callback;
		Object source;
		/**
		 * Ids of the referenced elements, read by the callback together with the source object
		 * once the targets are known.
		 */
		String[] ids;

		/**
		 * The ids array starts with count null entries for the caller to fill.
		 */
		public Fixup(Object o, XmlSerializationFixupCallback callback, int count) {
			this(o, callback, new String[count]);
		}

		public Fixup(Object o, XmlSerializationFixupCallback callback, String[] ids) {
			this.callback = callback;
			this.source = o;
			this.ids = ids;
		}

		public XmlSerializationFixupCallback get_Callback() { return callback; }
		public Object get_Source() { return source; }
		public String[] get_Ids() { return ids; }
	}

	/** A collection whose items are added once all referenced elements are read. */
	public static class CollectionFixup extends Objectpeer {
		public static final String AN_iNET = "system.xml";
		XmlSerializationCollectionFixupCallback callback;
		Object collection;
		/**
		 * The items gathered while reading, passed to the callback together with the collection
		 * once the references are resolved.
		 */
		Object collectionItems;

		public CollectionFixup(Object collection, XmlSerializationCollectionFixupCallback callback, Object collectionItems) {
			this.callback = callback;
			this.collection = collection;
			this.collectionItems = collectionItems;
		}

		public XmlSerializationCollectionFixupCallback get_Callback() { return callback; }
		public Object get_Collection() { return collection; }
		public Object get_CollectionItems() { return collectionItems; }
	}
}
