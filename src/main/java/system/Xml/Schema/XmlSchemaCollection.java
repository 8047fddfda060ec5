package system.Xml.Schema;

import system.Objectpeer;
import system.Xml.XmlNameTable;
import system.Xml.XmlReader;

/** Schemas by target namespace, as a validating reader checks documents against them. */
public class XmlSchemaCollection extends Objectpeer {
	public static final String AN_iNET = "system.xml";
	XmlNameTable nameTable;
	java.util.LinkedHashMap<String, XmlSchema> schemas = new java.util.LinkedHashMap<String, XmlSchema>();
	ValidationEventHandler handler;

	public XmlSchemaCollection() {
	}

	public XmlSchemaCollection(XmlNameTable nameTable) {
		this.nameTable = nameTable;
	}

	public int get_Count() { return schemas.size(); }
	public XmlNameTable get_NameTable() { return nameTable; }
	public XmlSchema get_Item(String ns) { return schemas.get(ns == null ? "" : ns); }
	public boolean Contains(String ns) { return schemas.containsKey(ns == null ? "" : ns); }
	public boolean Contains(XmlSchema schema) { return schemas.containsValue(schema); }

	public void add_ValidationEventHandler(ValidationEventHandler value) {
		handler = (ValidationEventHandler) system.Delegate.Combine(handler, value);
	}

	public XmlSchema Add(XmlSchema schema) {
		if (!schema.get_IsCompiled())
			schema.Compile(handler);
		schemas.put(schema.get_TargetNamespace() == null ? "" : schema.get_TargetNamespace(), schema);
		return schema;
	}

	public XmlSchema Add(String ns, XmlReader reader) {
		XmlSchema schema = XmlSchema.Read(reader, handler);
		if (ns != null && schema.get_TargetNamespace() == null)
			schema.set_TargetNamespace(ns.length() == 0 ? null : ns);
		return Add(schema);
	}

	public XmlSchema Add(String ns, String uri) {
		return Add(ns, new system.Xml.XmlTextReader(uri));
	}

	public void Add(XmlSchemaCollection other) {
		for (XmlSchema s : other.schemas.values())
			Add(s);
	}

	/** The schemas' XSD texts, as javax.xml.validation sources. */
	public javax.xml.transform.Source[] GetSources() {
		java.util.List<javax.xml.transform.Source> list = new java.util.ArrayList<javax.xml.transform.Source>();
		for (XmlSchema s : schemas.values())
			list.add(new javax.xml.transform.stream.StreamSource(new java.io.StringReader(s.ToXsd())));
		return list.toArray(new javax.xml.transform.Source[0]);
	}
}
