/*
 * An enumeration facet whose kind is preset to enumeration.
 */
package system.Xml.Schema;

public class XmlSchemaEnumerationFacet extends XmlSchemaFacet {
	public static final String AN_iNET = "system.xml";
	public XmlSchemaEnumerationFacet() { kind = "enumeration"; }
}
