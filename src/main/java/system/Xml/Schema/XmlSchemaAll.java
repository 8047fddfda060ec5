/*
 * An all group; its members are the inherited items.
 */
package system.Xml.Schema;

public class XmlSchemaAll extends XmlSchemaGroupBase {
	public static final String AN_iNET = "system.xml";

}
