package system.Xml.Schema;

import system.Xml.XmlQualifiedName;

public class XmlSchemaAny extends XmlSchemaParticle {
	public static final String AN_iNET = "system.xml";
	String ns;

	public String get_Namespace() { return ns; }
	public void set_Namespace(String value) { ns = value; }
}
