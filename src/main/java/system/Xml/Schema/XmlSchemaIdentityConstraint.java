/*
 * Holds a constraint name, one selector XPath and the field XPaths in order, all read directly
 * from selector and field children.
 */
package system.Xml.Schema;

/** A unique, key or keyref constraint of an element. */
public class XmlSchemaIdentityConstraint extends XmlSchemaAnnotated {
	public static final String AN_iNET = "system.xml";
	String name;
	/**
	 * Null when no selector child was present.
	 */
	XmlSchemaXPath selector;
	XmlSchemaObjectCollection fields = new XmlSchemaObjectCollection();

	public String get_Name() { return name; }
	public void set_Name(String value) { name = value; }
	public XmlSchemaXPath get_Selector() { return selector; }
	public XmlSchemaObjectCollection get_Fields() { return fields; }
}
