/*
 * A notation declaration: its name and its public and system identifiers, read from the name,
 * public and system attributes.
 */
package system.Xml.Schema;

public class XmlSchemaNotation extends XmlSchemaAnnotated {
	public static final String AN_iNET = "system.xml";
	String name;
	String publicId;
	String systemId;

	public String get_Name() { return name; }
	public void set_Name(String value) { name = value; }
	public String get_Public() { return publicId; }
	public String get_System() { return systemId; }
}
