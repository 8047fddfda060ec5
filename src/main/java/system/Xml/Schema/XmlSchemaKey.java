package system.Xml.Schema;

import system.Xml.XmlQualifiedName;

public class XmlSchemaKey extends XmlSchemaIdentityConstraint {
	public static final String AN_iNET = "system.xml";

}
