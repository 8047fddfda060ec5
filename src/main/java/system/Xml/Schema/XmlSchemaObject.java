/*
 * Gives every schema object a parent link, a source URI and a namespace prefix table that is
 * created on first use.
 */
package system.Xml.Schema;

/** Base of the schema object model. */
public class XmlSchemaObject extends system.Objectpeer {
	public static final String AN_iNET = "system.xml";
	/**
	 * Read sets this only on top-level objects.
	 */
	XmlSchemaObject parent;
	String sourceUri;
	system.Xml.Serialization.XmlSerializerNamespaces namespaces;

	public XmlSchemaObject get_Parent() { return parent; }
	public void set_Parent(XmlSchemaObject value) { parent = value; }
	public String get_SourceUri() { return sourceUri; }
	public void set_SourceUri(String value) { sourceUri = value; }

	/**
	 * Creates the table on first call, so it never returns null; after set_Namespaces(null), the
	 * next call makes a fresh empty table.
	 */
	public system.Xml.Serialization.XmlSerializerNamespaces get_Namespaces() {
		if (namespaces == null)
			namespaces = new system.Xml.Serialization.XmlSerializerNamespaces();
		return namespaces;
	}

	public void set_Namespaces(system.Xml.Serialization.XmlSerializerNamespaces value) { namespaces = value; }
}
