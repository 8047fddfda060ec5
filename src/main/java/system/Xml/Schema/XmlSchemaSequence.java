/*
 * Represents a sequence group and adds nothing to XmlSchemaGroupBase beyond its own type.
 */
package system.Xml.Schema;

public class XmlSchemaSequence extends XmlSchemaGroupBase {
	public static final String AN_iNET = "system.xml";

}
