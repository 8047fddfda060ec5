/*
 * Common base for simple type contents such as XmlSchemaSimpleTypeRestriction; it adds no members
 * of its own.
 */
package system.Xml.Schema;

public class XmlSchemaSimpleTypeContent extends XmlSchemaAnnotated {
	public static final String AN_iNET = "system.xml";

}
