/*
 * Holds the XPath text of a selector or a field and returns it unchanged.
 */
package system.Xml.Schema;

/** The selector or a field of an identity constraint. */
public class XmlSchemaXPath extends XmlSchemaAnnotated {
	public static final String AN_iNET = "system.xml";
	String xpath;

	public String get_XPath() { return xpath; }
}
