/*
 * An element declaration that also holds its attribute declarations. AddAttDef stores each one in
 * attdefs under the attribute's qualified name, and get_AttDefs hands out that table itself.
 */
package system.Xml.Schema;

import system.Collections.hashtable;
import system.Xml.XmlQualifiedName;

/** An element declaration with its attribute declarations, keyed by qualified name. */
public class SchemaElementDecl extends SchemaDeclBase {
	public static final String AN_iNET = "system.xml";
	hashtable attdefs = new hashtable();

	public SchemaElementDecl(XmlQualifiedName name, String prefix) {
		super(name, prefix);
	}

	public hashtable get_AttDefs() { return attdefs; }

	public void AddAttDef(SchemaAttDef attdef) {
		attdefs.set_Item(attdef.get_Name(), attdef);
	}
}
