/*
 * Holds an optional name; when it is null, XmlReflectionImporter writes the enum constant under
 * its own name.
 */
package system.Xml.Serialization;

import system.Attribute;

/** The text an enumeration constant is written as. */
public class XmlEnumAttribute extends Attribute {
	public static final String AN_iNET = "system.xml";
	private String name;

	public XmlEnumAttribute() {
	}

	public XmlEnumAttribute(String name) {
		this.name = name;
	}

	public String get_Name() { return name; }
	public void set_Name(String value) { name = value; }
}
