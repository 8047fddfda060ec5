package system.Xml;

import system.Xml.Schema.SchemaInfo;
import system.Xml.Schema.ValidationEventArgs;
import system.Xml.Schema.ValidationEventHandler;
import system.Xml.Schema.XmlSchemaCollection;
import system.Xml.Schema.XmlSeverityType;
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
	system.Xml.Schema.SchemaValidator validator;

	public XmlValidatingReader(XmlReader reader) {
		this.reader = reader;
		XmlTextReader tr = XmlLoader.TextReaderOf(reader);
		if (tr != null)
			tr.set_EntityHandling(entityHandling);
	}

	public XmlReader get_Reader() { return reader; }
	public ValidationType get_ValidationType() { return validationType; }
	public void set_ValidationType(ValidationType value) { validationType = value; }
	public EntityHandling get_EntityHandling() { return entityHandling; }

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

	public XmlSchemaCollection get_Schemas() {
		if (schemas == null)
			schemas = new XmlSchemaCollection(get_NameTable());
		return schemas;
	}

	public void add_ValidationEventHandler(ValidationEventHandler value) {
		handler = (ValidationEventHandler) Delegate.Combine(handler, value);
	}

	public void remove_ValidationEventHandler(ValidationEventHandler value) {
		handler = (ValidationEventHandler) Delegate.Remove(handler, value);
	}

	/** Reports a validation problem to the handlers, or throws it when there are none. */
	public void SendValidationEvent(system.Xml.Schema.XmlSchemaException e) {
		if (handler != null)
			handler.Invoke(this, new ValidationEventArgs(e, XmlSeverityType.Error));
		else
			throw e;
	}

	public SchemaInfo GetSchemaInfo() {
		return validator == null ? null : validator.get_SchemaInfo();
	}

	public Object get_SchemaType() {
		return validator == null ? null : validator.get_CurrentType();
	}

	public boolean Read() {
		if (!reader.Read())
			return false;
		if (validationType.value__ != 0L && (schemas != null && schemas.get_Count() > 0 || validator != null)) {
			if (validator == null)
				validator = new system.Xml.Schema.SchemaValidator(this, schemas);
			validator.Validate();
		}
		return true;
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
	public char get_QuoteChar() { return reader.get_QuoteChar(); }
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
	public boolean ReadAttributeValue() { return reader.ReadAttributeValue(); }
	public boolean get_EOF() { return reader.get_EOF(); }
	public ReadState get_ReadState() { return reader.get_ReadState(); }
	public XmlNameTable get_NameTable() { return reader.get_NameTable(); }
	public String LookupNamespace(String prefix) { return reader.LookupNamespace(prefix); }
	public void ResolveEntity() { reader.ResolveEntity(); }
	public boolean get_CanResolveEntity() { return true; }
	public boolean HasLineInfo_IXmlLineInfo() { return reader instanceof IXmlLineInfo; }
	public int get_LineNumber_IXmlLineInfo() { return reader instanceof IXmlLineInfo ? ((IXmlLineInfo) reader).get_LineNumber_IXmlLineInfo() : 0; }
	public int get_LinePosition_IXmlLineInfo() { return reader instanceof IXmlLineInfo ? ((IXmlLineInfo) reader).get_LinePosition_IXmlLineInfo() : 0; }
}
