/*
 * A facet's value, its fixed flag and the element name it is written as.
 */
package system.Xml.Schema;

/** A restriction facet. */
public class XmlSchemaFacet extends XmlSchemaAnnotated {
	public static final String AN_iNET = "system.xml";
	String value;
	boolean isFixed;
	/**
	 * Stays "facet" unless a subclass constructor or Parse sets the element name.
	 */
	String kind = "facet";

	public String get_Value() { return value; }
	public void set_Value(String value) { this.value = value; }
	public boolean get_IsFixed() { return isFixed; }
	/** The element name the facet is written as, such as pattern or maxLength. */
	public String get_Kind() { return kind; }
}
