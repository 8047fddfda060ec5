/*
 * Carries the settings XmlReflectionImporter reads for one element a member may be written as. A
 * member can carry several of these, and each gives one element accessor.
 */
package system.Xml.Serialization;

import system.Attribute;
import system.Type;
import system.Xml.Schema.XmlSchemaForm;

/** Names the element a member is written as, with its namespace, data type and type. */
public class XmlElementAttribute extends Attribute {
	public static final String AN_iNET = "system.xml";
	private String elementName;
	private String dataType;
	private String ns;
	private boolean isNullable;
	/**
	 * None means not set, and the importer turns it into Qualified.
	 */
	private XmlSchemaForm form = XmlSchemaForm.None;
	private Type type;

	public XmlElementAttribute() {
	}

	public XmlElementAttribute(String elementName) {
		this.elementName = elementName;
	}

	/**
	 * When a type is given, the importer maps this element with it instead of the member's
	 * declared type.
	 */
	public XmlElementAttribute(Type type) {
		this.type = type;
	}

	public XmlElementAttribute(String elementName, Type type) {
		this.elementName = elementName;
		this.type = type;
	}

	/**
	 * Null reads as empty, which the importer takes to mean the member's own name.
	 */
	public String get_ElementName() { return elementName == null ? "" : elementName; }
	public void set_ElementName(String value) { elementName = value; }
	public void set_DataType(String value) { dataType = value; }
	public String get_Namespace() { return ns; }
	public void set_Namespace(String value) { ns = value; }
	public boolean get_IsNullable() { return isNullable; }
	public void set_IsNullable(boolean value) { isNullable = value; }
	public XmlSchemaForm get_Form() { return form; }
	public void set_Form(XmlSchemaForm value) { form = value; }
	public Type get_Type() { return type; }
	public void set_Type(Type value) { type = value; }
}
