package system.Xml.Schema;

import system.Xml.XmlQualifiedName;
/** A restriction facet. */
public class XmlSchemaFacet extends XmlSchemaAnnotated {
	public static final String AN_iNET = "system.xml";
	String value;
	boolean isFixed;
	String kind = "facet";

	public String get_Value() { return value; }
	public void set_Value(String value) { this.value = value; }
	public boolean get_IsFixed() { return isFixed; }
	public void set_IsFixed(boolean value) { isFixed = value; }
	/** The element name the facet is written as, such as pattern or maxLength. */
	public String get_Kind() { return kind; }
	public void set_Kind(String value) { kind = value; }
}
