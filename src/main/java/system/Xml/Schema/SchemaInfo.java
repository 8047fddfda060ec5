/*
 * Hands out its element declaration table itself, for callers to fill and query. It also records
 * which kind of schema produced the table, None until set.
 */
package system.Xml.Schema;

import system.Collections.hashtable;
import system.Objectpeer;

/** The declarations a DTD or schema made, by element name. */
public class SchemaInfo extends Objectpeer {
	public static final String AN_iNET = "system.xml";
	hashtable elementDecls = new hashtable();
	SchemaType schemaType = SchemaType.None;

	public SchemaInfo() {
	}

	public hashtable get_ElementDecls() { return elementDecls; }
	public SchemaType get_SchemaType() { return schemaType; }
	public void set_SchemaType(SchemaType value) { schemaType = value; }
}
