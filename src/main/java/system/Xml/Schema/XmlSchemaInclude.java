/*
 * An include, recorded with its location only.
 */
package system.Xml.Schema;

public class XmlSchemaInclude extends XmlSchemaExternal {
	public static final String AN_iNET = "system.xml";

}
