/*
 * Extends XmlSchemaType with one content slot, such as a restriction, which is read and replaced
 * through a plain getter and setter.
 */
package system.Xml.Schema;

public class XmlSchemaSimpleType extends XmlSchemaType {
	public static final String AN_iNET = "system.xml";
	XmlSchemaSimpleTypeContent content;

	public XmlSchemaSimpleTypeContent get_Content() { return content; }
	public void set_Content(XmlSchemaSimpleTypeContent value) { content = value; }
}
