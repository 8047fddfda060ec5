package system.Xml.Schema;

import system.Xml.XmlQualifiedName;

public class XmlSchemaSimpleType extends XmlSchemaType {
	public static final String AN_iNET = "system.xml";
	XmlSchemaSimpleTypeContent content;

	public XmlSchemaSimpleTypeContent get_Content() { return content; }
	public void set_Content(XmlSchemaSimpleTypeContent value) { content = value; }
}
