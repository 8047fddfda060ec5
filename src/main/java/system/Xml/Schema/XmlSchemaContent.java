package system.Xml.Schema;

import system.Xml.XmlQualifiedName;

public class XmlSchemaContent extends XmlSchemaAnnotated {
	public static final String AN_iNET = "system.xml";

}
