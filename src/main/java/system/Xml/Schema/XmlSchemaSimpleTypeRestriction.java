/*
 * Describes a simple type restriction as the base type's qualified name plus a list of facets.
 */
package system.Xml.Schema;

import system.Xml.XmlQualifiedName;

public class XmlSchemaSimpleTypeRestriction extends XmlSchemaSimpleTypeContent {
	public static final String AN_iNET = "system.xml";
	XmlQualifiedName baseTypeName = XmlQualifiedName.Empty;
	XmlSchemaObjectCollection facets = new XmlSchemaObjectCollection();

	public XmlQualifiedName get_BaseTypeName() { return baseTypeName; }
	/**
	 * A null base name becomes XmlQualifiedName.Empty, so get_BaseTypeName never returns null.
	 */
	public void set_BaseTypeName(XmlQualifiedName value) { baseTypeName = value == null ? XmlQualifiedName.Empty : value; }
	public XmlSchemaObjectCollection get_Facets() { return facets; }
}
