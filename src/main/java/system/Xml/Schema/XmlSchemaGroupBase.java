/*
 * Base for sequence, choice and all, with their members in document order in items.
 */
package system.Xml.Schema;

public class XmlSchemaGroupBase extends XmlSchemaParticle {
	public static final String AN_iNET = "system.xml";
	XmlSchemaObjectCollection items = new XmlSchemaObjectCollection();

	public XmlSchemaObjectCollection get_Items() { return items; }
}
