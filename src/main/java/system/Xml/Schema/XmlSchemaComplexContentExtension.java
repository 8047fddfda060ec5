/*
 * A complex-content extension: a base type name, an optional particle and attributes in document
 * order, all filled by Parse.
 */
package system.Xml.Schema;

import system.Xml.XmlQualifiedName;

public class XmlSchemaComplexContentExtension extends XmlSchemaContent {
	public static final String AN_iNET = "system.xml";
	XmlQualifiedName baseTypeName = XmlQualifiedName.Empty;
	XmlSchemaParticle particle;
	XmlSchemaObjectCollection attributes = new XmlSchemaObjectCollection();

	public XmlQualifiedName get_BaseTypeName() { return baseTypeName; }
	/**
	 * Null becomes XmlQualifiedName.Empty, so the base name is never null.
	 */
	public void set_BaseTypeName(XmlQualifiedName value) { baseTypeName = value == null ? XmlQualifiedName.Empty : value; }
	public XmlSchemaParticle get_Particle() { return particle; }
	public void set_Particle(XmlSchemaParticle value) { particle = value; }
	public XmlSchemaObjectCollection get_Attributes() { return attributes; }
}
