/*
 * A choice group; its alternatives are the inherited items.
 */
package system.Xml.Schema;

public class XmlSchemaChoice extends XmlSchemaGroupBase {
	public static final String AN_iNET = "system.xml";

}
