/*
 * Base for import and include: the schemaLocation text and the schema it refers to.
 */
package system.Xml.Schema;

public class XmlSchemaExternal extends XmlSchemaObject {
	public static final String AN_iNET = "system.xml";
	String schemaLocation;
	XmlSchema schema;
	String id;

	public String get_SchemaLocation() { return schemaLocation; }
	public XmlSchema get_Schema() { return schema; }
	public String get_Id() { return id; }
	public void set_Id(String value) { id = value; }
}
