/*
 * An attribute declaration, kept by SchemaElementDecl under its qualified name; it adds only its
 * own type to SchemaDeclBase.
 */
package system.Xml.Schema;

import system.Xml.XmlQualifiedName;

/** An attribute declaration. */
public class SchemaAttDef extends SchemaDeclBase {
	public static final String AN_iNET = "system.xml";

	public SchemaAttDef(XmlQualifiedName name, String prefix) {
		super(name, prefix);
	}
}
