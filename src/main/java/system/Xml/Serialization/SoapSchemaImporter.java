/*
 * Its constructor stores the schema set and the code identifier table in package-private fields,
 * and it declares no other members.
 */
package system.Xml.Serialization;

import system.Objectpeer;

/** Reads SOAP-encoded types from schemas for code generation; it keeps the schemas and class names it is given. */
public class SoapSchemaImporter extends Objectpeer {
	public static final String AN_iNET = "system.xml";
	XmlSchemas schemas;
	CodeIdentifiers typeIdentifiers;

	public SoapSchemaImporter(XmlSchemas schemas, CodeIdentifiers typeIdentifiers) {
		this.schemas = schemas;
		this.typeIdentifiers = typeIdentifiers;
	}
}
