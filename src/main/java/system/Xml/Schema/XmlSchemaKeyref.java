/*
 * A keyref, which adds the qualified name of the key it refers to.
 */
package system.Xml.Schema;

import system.Xml.XmlQualifiedName;

public class XmlSchemaKeyref extends XmlSchemaIdentityConstraint {
	public static final String AN_iNET = "system.xml";
	/**
	 * Never null, because the setter maps null to Empty; Parse also gives Empty for a missing
	 * refer.
	 */
	XmlQualifiedName refer = XmlQualifiedName.Empty;

	public XmlQualifiedName get_Refer() { return refer; }
	public void set_Refer(XmlQualifiedName value) { refer = value == null ? XmlQualifiedName.Empty : value; }
}
