package system.Xml.Schema;

import system.Xml.XmlQualifiedName;

public class XmlSchemaInclude extends XmlSchemaExternal {
	public static final String AN_iNET = "system.xml";

}
