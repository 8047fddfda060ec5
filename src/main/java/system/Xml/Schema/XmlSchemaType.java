/*
 * Gives schema types a name field that stays null until set_Name is called.
 */
package system.Xml.Schema;

/** A named simple or complex type. */
public class XmlSchemaType extends XmlSchemaAnnotated {
	public static final String AN_iNET = "system.xml";
	String name;

	public String get_Name() { return name; }
	public void set_Name(String value) { name = value; }
}
