/*
 * Stands for a unique identity constraint; all its state comes from XmlSchemaIdentityConstraint.
 */
package system.Xml.Schema;

public class XmlSchemaUnique extends XmlSchemaIdentityConstraint {
	public static final String AN_iNET = "system.xml";

}
