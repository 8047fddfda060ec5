/*
 * Wraps another reader and passes every node query through to it unchanged. Validation happens
 * only as a side effect of Read: while a schema is present, each node is echoed into an in-memory
 * XML copy. When the inner reader runs out, that copy is checked with javax.xml.validation, and
 * each problem goes to SendValidationEvent. As a result, schema errors surface only after the last
 * node has been read. Entity and resolver settings are pushed down to the underlying text reader,
 * when there is one, because that reader does the actual expansion.
 */
package system.Xml;

import system.Xml.Schema.SchemaAttDef;
import system.Xml.Schema.SchemaElementDecl;
import system.Xml.Schema.SchemaInfo;
import system.Xml.Schema.ValidationEventArgs;
import system.Xml.Schema.ValidationEventHandler;
import system.Xml.Schema.XmlSchemaCollection;
import system.Delegate;

/**
 * A reader over another reader that checks the document against the schemas it is given: with
 * ValidationType None it only hands the nodes on, and entities are expanded as EntityHandling says.
 */
public class XmlValidatingReader extends XmlReader implements IXmlLineInfo {
	public static final String AN_iNET = "system.xml";
	XmlReader reader;
	ValidationType validationType = ValidationType.Auto;
	EntityHandling entityHandling = EntityHandling.ExpandEntities;
	XmlResolver resolver;
	ValidationEventHandler handler;
	XmlSchemaCollection schemas;
	/** The document read so far, when it is to be checked against schemas at its end. */
	system.IO.StringWriter copy;
	XmlTextWriter copyWriter;
	SchemaInfo schemaInfo;

	/**
	 * The default ExpandEntities is pushed down at once, so the inner text reader expands entities
	 * even if the setter is never called.
	 */
	public XmlValidatingReader(XmlReader reader) {
		this.reader = reader;
		XmlTextReader tr = XmlLoader.TextReaderOf(reader);
		if (tr != null)
			tr.set_EntityHandling(entityHandling);
	}

	public XmlReader get_Reader() { return reader; }
	public void set_ValidationType(ValidationType value) { validationType = value; }

	/**
	 * Forwarding keeps the inner text reader in step, since it is the one that expands entities.
	 */
	public void set_EntityHandling(EntityHandling value) {
		entityHandling = value;
		XmlTextReader tr = XmlLoader.TextReaderOf(reader);
		if (tr != null)
			tr.set_EntityHandling(value);
	}

	public void set_XmlResolver(XmlResolver value) {
		resolver = value;
		XmlTextReader tr = XmlLoader.TextReaderOf(reader);
		if (tr != null)
			tr.set_XmlResolver(value);
	}

	/**
	 * Creating the collection alone does not start validation; Validating also needs at least one
	 * schema in it.
	 */
	public XmlSchemaCollection get_Schemas() {
		if (schemas == null)
			schemas = new XmlSchemaCollection();
		return schemas;
	}

	public void add_ValidationEventHandler(ValidationEventHandler value) {
		// Delegate.Combine chains handlers, so every added handler receives each event.
		handler = (ValidationEventHandler) Delegate.Combine(handler, value);
	}

	/** Reports a validation problem to the handlers, or throws it when there are none. */
	public void SendValidationEvent(system.Xml.Schema.XmlSchemaException e) {
		if (handler != null)
			handler.Invoke(this, new ValidationEventArgs(e));
		else
			throw e;
	}

	/** The ID attributes and attribute defaults the document's DTD declared. */
	public SchemaInfo GetSchemaInfo() {
		XmlTextReader tr = XmlLoader.TextReaderOf(reader);
		// After the first build the same object is returned; without a text reader the answer is
		// always null.
		if (tr == null || schemaInfo != null)
			return schemaInfo;
		// The null answer is not cached, so each later call checks the maps again.
		if (tr.GetIdAttributes().isEmpty() && tr._DefaultAttributes.isEmpty())
			return null;
		schemaInfo = new SchemaInfo();
		schemaInfo.set_SchemaType(system.Xml.Schema.SchemaType.DTD);
		// The element names are the union of both maps, so an element with only an ID, or only
		// defaults, still gets one declaration. For example, IDs {book: isbn} and defaults {book:
		// [[lang, en]]} give one book declaration with two attribute definitions.
		java.util.Set<String> names = new java.util.HashSet<String>(tr.GetIdAttributes().keySet());
		names.addAll(tr._DefaultAttributes.keySet());
		for (String element : names) {
			SchemaElementDecl ed = new SchemaElementDecl(QName(element), "");
			String id = tr.GetIdAttributes().get(element);
			if (id != null) {
				SchemaAttDef def = new SchemaAttDef(QName(id), "");
				def.set_Datatype(new system.Xml.Schema.XmlSchemaDatatype(system.Xml.Schema.XmlTokenizedType.ID));
				def.set_Presence(system.Xml.Schema.SchemaDeclBase.Use.Implied);
				ed.AddAttDef(def);
			}
			java.util.List<String[]> defaults = tr._DefaultAttributes.get(element);
			if (defaults != null)
				for (String[] d : defaults) {
					SchemaAttDef def = new SchemaAttDef(QName(d[0]), "");
					def.set_Datatype(new system.Xml.Schema.XmlSchemaDatatype(system.Xml.Schema.XmlTokenizedType.CDATA));
					def.set_Presence(system.Xml.Schema.SchemaDeclBase.Use.Default);
					// Each default entry is a pair: d[0] is the attribute name and d[1] its
					// default value.
					def.set_DefaultValueRaw(d[1]);
					ed.AddAttDef(def);
				}
			schemaInfo.get_ElementDecls().set_Item(ed.get_Name(), ed);
		}
		return schemaInfo;
	}

	/** A DTD name: the local part, with the prefix in the namespace field. */
	static XmlQualifiedName QName(String name) {
		// For example, x:id gives local name id with x in the namespace field, while id alone
		// gives an empty one.
		int colon = name.indexOf(':');
		return colon < 0 ? new XmlQualifiedName(name, "") : new XmlQualifiedName(name.substring(colon + 1), name.substring(0, colon));
	}

	boolean Validating() {
		long v = validationType.value__;
		// With ValidationType Auto but an empty collection this is false, and nodes pass through
		// without being copied.
		return (v == ValidationType.Auto.value__ || v == ValidationType.Schema.value__) && schemas != null && schemas.get_Count() > 0;
	}

	public boolean Read() {
		if (!reader.Read()) {
			// The copy is validated exactly once; clearing copyWriter keeps further Read calls at
			// the end from validating it again.
			if (copyWriter != null) {
				copyWriter.Close();
				Validate(copy.ToString());
				copyWriter = null;
			}
			return false;
		}
		if (Validating()) {
			// The copy starts with the first node read while validation is on.
			if (copyWriter == null) {
				copy = new system.IO.StringWriter();
				copyWriter = new XmlTextWriter(copy);
			}
			CopyNode();
		}
		return true;
	}

	/** Writes the current node, without its subtree, to the copy. */
	void CopyNode() {
		// Only start tags, end tags and text-like values are copied; all other node types are
		// skipped. Attributes are written with defaults included, and an empty element is closed
		// at once because the reader yields no end node for it.
		switch ((int) reader.get_NodeType().value__) {
		case 1:
			copyWriter.WriteStartElement(reader.get_Prefix(), reader.get_LocalName(), reader.get_NamespaceURI());
			copyWriter.WriteAttributes(reader, true);
			if (reader.get_IsEmptyElement())
				copyWriter.WriteEndElement();
			break;
		case 15:
			copyWriter.WriteFullEndElement();
			break;
		case 3: case 4: case 13: case 14:
			copyWriter.WriteString(reader.get_Value());
			break;
		}
	}

	/** Checks the copied document against the schemas and reports each error. */
	void Validate(String document) {
		try {
			// The schema is rebuilt from the collection's sources on each call.
			javax.xml.validation.Schema schema = javax.xml.validation.SchemaFactory.newInstance(system.Xml.Schema.XmlSchema.Namespace).newSchema(schemas.GetSources());
			javax.xml.validation.Validator v = schema.newValidator();
			// Only error is overridden: DefaultHandler ignores warnings and throws on fatal
			// errors, which the catch below reports with position 0,0. Reported line numbers refer
			// to the copied text, which XmlTextWriter lays out itself.
			v.setErrorHandler(new org.xml.sax.helpers.DefaultHandler() {
				public void error(org.xml.sax.SAXParseException e) {
					SendValidationEvent(new system.Xml.Schema.XmlSchemaException(e.getMessage(), null, get_BaseURI(), e.getLineNumber(), e.getColumnNumber()));
				}
			});
			v.validate(new javax.xml.transform.stream.StreamSource(new java.io.StringReader(document)));
		} catch (org.xml.sax.SAXException e) {
			SendValidationEvent(new system.Xml.Schema.XmlSchemaException(e.getMessage(), null, get_BaseURI(), 0, 0));
		} catch (java.io.IOException e) {
			// An I/O failure while reading the in-memory copy becomes an XmlException.
			throw new XmlException("Xml_InternalError", e.getMessage());
		}
	}

	public void Close() { reader.Close(); }

	/** Closes this reader; the underlying input stays open when closeInput is false. */
	public void Close(boolean closeInput) {
		if (closeInput)
			reader.Close();
	}

	public XmlNodeType get_NodeType() { return reader.get_NodeType(); }
	public String get_Name() { return reader.get_Name(); }
	public String get_LocalName() { return reader.get_LocalName(); }
	public String get_NamespaceURI() { return reader.get_NamespaceURI(); }
	public String get_Prefix() { return reader.get_Prefix(); }
	public boolean get_HasValue() { return reader.get_HasValue(); }
	public String get_Value() { return reader.get_Value(); }
	public int get_Depth() { return reader.get_Depth(); }
	public String get_BaseURI() { return reader.get_BaseURI(); }
	public boolean get_IsEmptyElement() { return reader.get_IsEmptyElement(); }
	public boolean get_IsDefault() { return reader.get_IsDefault(); }
	public XmlSpace get_XmlSpace() { return reader.get_XmlSpace(); }
	public String get_XmlLang() { return reader.get_XmlLang(); }
	public int get_AttributeCount() { return reader.get_AttributeCount(); }
	public String GetAttribute(String name) { return reader.GetAttribute(name); }
	public String GetAttribute(String name, String ns) { return reader.GetAttribute(name, ns); }
	public String GetAttribute(int i) { return reader.GetAttribute(i); }
	public boolean MoveToAttribute(String name) { return reader.MoveToAttribute(name); }
	public boolean MoveToAttribute(String name, String ns) { return reader.MoveToAttribute(name, ns); }
	public void MoveToAttribute(int i) { reader.MoveToAttribute(i); }
	public boolean MoveToFirstAttribute() { return reader.MoveToFirstAttribute(); }
	public boolean MoveToNextAttribute() { return reader.MoveToNextAttribute(); }
	public boolean MoveToElement() { return reader.MoveToElement(); }
	public boolean get_EOF() { return reader.get_EOF(); }
	public ReadState get_ReadState() { return reader.get_ReadState(); }
	public XmlNameTable get_NameTable() { return reader.get_NameTable(); }
	public String LookupNamespace(String prefix) { return reader.LookupNamespace(prefix); }
	public void ResolveEntity() { reader.ResolveEntity(); }
	/**
	 * Line information comes from the inner reader when it supplies any; otherwise both positions
	 * are 0.
	 */
	public boolean HasLineInfo_IXmlLineInfo() { return reader instanceof IXmlLineInfo; }
	public int get_LineNumber_IXmlLineInfo() { return reader instanceof IXmlLineInfo ? ((IXmlLineInfo) reader).get_LineNumber_IXmlLineInfo() : 0; }
	public int get_LinePosition_IXmlLineInfo() { return reader instanceof IXmlLineInfo ? ((IXmlLineInfo) reader).get_LinePosition_IXmlLineInfo() : 0; }
}
