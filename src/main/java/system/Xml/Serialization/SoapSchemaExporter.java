/*
 * Sets the inherited encoded flag in its constructor so the base exporter works in encoded mode.
 * The two-argument export forwards to the one-argument ExportMembersMapping.
 */
package system.Xml.Serialization;

/** Writes the types of SOAP-encoded mappings into a set of schemas; no element declarations. */
public class SoapSchemaExporter extends XmlSchemaExporter {
	public static final String AN_iNET = "system.xml";

	public SoapSchemaExporter(XmlSchemas schemas) {
		super(schemas);
		encoded = true;
	}

	public void ExportMembersMapping(XmlMembersMapping xmlMembersMapping, boolean exportEnclosingType) {
		ExportMembersMapping(xmlMembersMapping);
	}
}
