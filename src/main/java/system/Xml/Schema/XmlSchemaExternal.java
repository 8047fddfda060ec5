package system.Xml.Schema;

import system.Xml.XmlQualifiedName;

public class XmlSchemaExternal extends XmlSchemaObject {
	public static final String AN_iNET = "system.xml";
	String schemaLocation;
	XmlSchema schema;
	String id;

	public String get_SchemaLocation() { return schemaLocation; }
	public void set_SchemaLocation(String value) { schemaLocation = value; }
	public XmlSchema get_Schema() { return schema; }
	public void set_Schema(XmlSchema value) { schema = value; }
	public String get_Id() { return id; }
	public void set_Id(String value) { id = value; }
}
