/*
 * A wildcard particle that keeps its namespace attribute text as written.
 */
package system.Xml.Schema;

public class XmlSchemaAny extends XmlSchemaParticle {
	public static final String AN_iNET = "system.xml";
	String ns;

	public String get_Namespace() { return ns; }
	public void set_Namespace(String value) { ns = value; }
}
