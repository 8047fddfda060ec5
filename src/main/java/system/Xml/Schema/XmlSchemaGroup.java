/*
 * A named model group wrapping a single sequence, choice or all; Parse keeps the last one it
 * finds.
 */
package system.Xml.Schema;

public class XmlSchemaGroup extends XmlSchemaAnnotated {
	public static final String AN_iNET = "system.xml";
	String name;
	XmlSchemaGroupBase particle;

	public String get_Name() { return name; }
	public void set_Name(String value) { name = value; }
	public XmlSchemaGroupBase get_Particle() { return particle; }
	public void set_Particle(XmlSchemaGroupBase value) { particle = value; }
}
