/*
 * Stores an attribute declaration or reference as Parse reads it, keeping the raw use text, the
 * defaults and an optional inline simple type.
 */
package system.Xml.Schema;

import system.Xml.XmlQualifiedName;

public class XmlSchemaAttribute extends XmlSchemaAnnotated {
	public static final String AN_iNET = "system.xml";
	String name;
	/**
	 * This and schemaTypeName are never null, because the setters map null to
	 * XmlQualifiedName.Empty; callers test against Empty instead.
	 */
	XmlQualifiedName refName = XmlQualifiedName.Empty;
	XmlQualifiedName schemaTypeName = XmlQualifiedName.Empty;
	XmlSchemaSimpleType schemaType;
	/**
	 * The raw use text, such as required; null when the attribute was absent.
	 */
	String use;
	String defaultValue;
	String fixedValue;
	/**
	 * None means the declaration gave no form, or gave a value that is neither qualified nor
	 * unqualified.
	 */
	XmlSchemaForm form = XmlSchemaForm.None;

	public String get_Name() { return name; }
	public void set_Name(String value) { name = value; }
	public XmlQualifiedName get_RefName() { return refName; }
	public void set_RefName(XmlQualifiedName value) { refName = value == null ? XmlQualifiedName.Empty : value; }
	public XmlQualifiedName get_SchemaTypeName() { return schemaTypeName; }
	public void set_SchemaTypeName(XmlQualifiedName value) { schemaTypeName = value == null ? XmlQualifiedName.Empty : value; }
	public XmlSchemaSimpleType get_SchemaType() { return schemaType; }
	public void set_SchemaType(XmlSchemaSimpleType value) { schemaType = value; }
	public String get_Use() { return use; }
	public String get_DefaultValue() { return defaultValue; }
	public void set_DefaultValue(String value) { defaultValue = value; }
	public String get_FixedValue() { return fixedValue; }
	public XmlSchemaForm get_Form() { return form; }
	public void set_Form(XmlSchemaForm value) { form = value; }
}
