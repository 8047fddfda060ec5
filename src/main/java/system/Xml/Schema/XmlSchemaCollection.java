/*
 * Keeps schemas keyed by target namespace, compiling each one on Add, and hands their XSD texts to
 * javax.xml.validation.
 */
package system.Xml.Schema;

import system.Objectpeer;

/** Schemas by target namespace, as a validating reader checks documents against them. */
public class XmlSchemaCollection extends Objectpeer {
	public static final String AN_iNET = "system.xml";
	/**
	 * Keeps insertion order; a schema with no target namespace is stored under "".
	 */
	java.util.LinkedHashMap<String, XmlSchema> schemas = new java.util.LinkedHashMap<String, XmlSchema>();

	public XmlSchemaCollection() {
	}

	public int get_Count() { return schemas.size(); }

	/**
	 * Compile(null) throws on a duplicate global name, so such a schema is never added. A second
	 * schema with the same namespace replaces the first in its original position.
	 */
	public XmlSchema Add(XmlSchema schema) {
		if (!schema.get_IsCompiled())
			schema.Compile(null);
		schemas.put(schema.get_TargetNamespace() == null ? "" : schema.get_TargetNamespace(), schema);
		return schema;
	}

	/** The schemas' XSD texts, as javax.xml.validation sources. */
	public javax.xml.transform.Source[] GetSources() {
		java.util.List<javax.xml.transform.Source> list = new java.util.ArrayList<javax.xml.transform.Source>();
		for (XmlSchema s : schemas.values())
			list.add(new javax.xml.transform.stream.StreamSource(new java.io.StringReader(s.ToXsd())));
		return list.toArray(new javax.xml.transform.Source[0]);
	}
}
