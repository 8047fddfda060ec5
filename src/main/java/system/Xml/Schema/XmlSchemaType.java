package system.Xml.Schema;

import system.Xml.XmlQualifiedName;
/** A named simple or complex type. */
public class XmlSchemaType extends XmlSchemaAnnotated {
	public static final String AN_iNET = "system.xml";
	String name;
	XmlQualifiedName qualifiedName = XmlQualifiedName.Empty;
	Object baseSchemaType;
	XmlSchemaDatatype datatype;

	public String get_Name() { return name; }
	public void set_Name(String value) { name = value; }
	public XmlQualifiedName get_QualifiedName() { return qualifiedName; }
	public void SetQualifiedName(XmlQualifiedName value) { qualifiedName = value; }
	public Object get_BaseSchemaType() { return baseSchemaType; }
	public XmlSchemaDatatype get_Datatype() { return datatype; }
	public void SetDatatype(XmlSchemaDatatype value) { datatype = value; }
}
