/*
 * A named attribute group whose attributes collection holds every parsed child in document order.
 */
package system.Xml.Schema;

public class XmlSchemaAttributeGroup extends XmlSchemaAnnotated {
	public static final String AN_iNET = "system.xml";
	String name;
	XmlSchemaObjectCollection attributes = new XmlSchemaObjectCollection();

	public String get_Name() { return name; }
	public void set_Name(String value) { name = value; }
	public XmlSchemaObjectCollection get_Attributes() { return attributes; }
}
