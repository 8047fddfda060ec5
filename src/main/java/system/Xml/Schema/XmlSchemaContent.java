/*
 * Base for the restriction and extension that sit inside complex content.
 */
package system.Xml.Schema;

public class XmlSchemaContent extends XmlSchemaAnnotated {
	public static final String AN_iNET = "system.xml";

}
