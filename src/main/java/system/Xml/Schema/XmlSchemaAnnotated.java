/*
 * Holds the id and the foreign-namespace attributes that Parse copies onto every annotated schema
 * object.
 */
package system.Xml.Schema;


public class XmlSchemaAnnotated extends XmlSchemaObject {
	public static final String AN_iNET = "system.xml";
	String id;
	/**
	 * Parse stores null here when the element had no foreign-namespace attributes.
	 */
	system.Xml.XmlAttribute[] unhandledAttributes;

	public String get_Id() { return id; }
	public void set_Id(String value) { id = value; }
	public system.Xml.XmlAttribute[] get_UnhandledAttributes() { return unhandledAttributes; }
	public void set_UnhandledAttributes(system.Xml.XmlAttribute[] value) { unhandledAttributes = value; }
}
