package system.Xml.Schema;

import system.Xml.XmlQualifiedName;

public class XmlSchemaAll extends XmlSchemaGroupBase {
	public static final String AN_iNET = "system.xml";

}
