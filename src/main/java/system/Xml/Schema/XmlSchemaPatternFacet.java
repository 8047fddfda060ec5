/*
 * Marks a facet as a pattern facet by setting the inherited kind to pattern on construction.
 */
package system.Xml.Schema;

public class XmlSchemaPatternFacet extends XmlSchemaFacet {
	public static final String AN_iNET = "system.xml";
	public XmlSchemaPatternFacet() { kind = "pattern"; }
}
