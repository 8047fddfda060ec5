/*
 * Stores an element declaration or reference as Parse reads it: names, type, flags, defaults and
 * identity constraints.
 */
package system.Xml.Schema;

import system.Xml.XmlQualifiedName;

public class XmlSchemaElement extends XmlSchemaParticle {
	public static final String AN_iNET = "system.xml";
	String name;
	/**
	 * Never null: the setters map null to XmlQualifiedName.Empty, which is also what Parse gives
	 * for a missing ref or type.
	 */
	XmlQualifiedName refName = XmlQualifiedName.Empty;
	XmlQualifiedName schemaTypeName = XmlQualifiedName.Empty;
	/**
	 * An inline type; Parse keeps the last one found, even when schemaTypeName is also given.
	 */
	XmlSchemaType schemaType;
	/**
	 * True only when the attribute text was exactly true; "1" leaves it false, and the same holds
	 * for isAbstract.
	 */
	boolean isNillable;
	boolean isAbstract;
	XmlSchemaForm form = XmlSchemaForm.None;
	String defaultValue;
	String fixedValue;
	/**
	 * The unique, key and keyref constraints in document order.
	 */
	XmlSchemaObjectCollection constraints = new XmlSchemaObjectCollection();

	public XmlSchemaObjectCollection get_Constraints() { return constraints; }

	public String get_Name() { return name; }
	public void set_Name(String value) { name = value; }
	public XmlQualifiedName get_RefName() { return refName; }
	public void set_RefName(XmlQualifiedName value) { refName = value == null ? XmlQualifiedName.Empty : value; }
	public XmlQualifiedName get_SchemaTypeName() { return schemaTypeName; }
	public void set_SchemaTypeName(XmlQualifiedName value) { schemaTypeName = value == null ? XmlQualifiedName.Empty : value; }
	public XmlSchemaType get_SchemaType() { return schemaType; }
	public void set_SchemaType(XmlSchemaType value) { schemaType = value; }
	public boolean get_IsNillable() { return isNillable; }
	public void set_IsNillable(boolean value) { isNillable = value; }
	public boolean get_IsAbstract() { return isAbstract; }
	public XmlSchemaForm get_Form() { return form; }
	public void set_Form(XmlSchemaForm value) { form = value; }
	public String get_DefaultValue() { return defaultValue; }
	public void set_DefaultValue(String value) { defaultValue = value; }
	public String get_FixedValue() { return fixedValue; }
}
