package system.Xml.Schema;

import system.Xml.XmlQualifiedName;

public class XmlSchemaNotation extends XmlSchemaAnnotated {
	public static final String AN_iNET = "system.xml";
	String name;
	String publicId;
	String systemId;

	public String get_Name() { return name; }
	public void set_Name(String value) { name = value; }
	public String get_Public() { return publicId; }
	public void set_Public(String value) { publicId = value; }
	public String get_System() { return systemId; }
	public void set_System(String value) { systemId = value; }
}
