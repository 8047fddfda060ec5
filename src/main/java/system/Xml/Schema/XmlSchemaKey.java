/*
 * A key constraint; all of its content is inherited.
 */
package system.Xml.Schema;

public class XmlSchemaKey extends XmlSchemaIdentityConstraint {
	public static final String AN_iNET = "system.xml";

}
