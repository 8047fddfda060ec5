/*
 * Adds two flags to Accessor; isSpecial is derived from the namespace by CheckSpecial.
 */
package system.Xml.Serialization;

/** A member written as an XML attribute. */
public class AttributeAccessor extends Accessor {
	public static final String AN_iNET = "system.xml";
	public boolean isSpecial;
	public boolean isList;

	public AttributeAccessor() {
	}

	public boolean get_IsSpecialXmlNamespace() { return isSpecial; }
	public boolean get_IsList() { return isList; }

	/**
	 * Must run after the namespace is set, because it reads ns once; isSpecial is true only for
	 * the reserved XML namespace.
	 */
	public void CheckSpecial() {
		isSpecial = "http://www.w3.org/XML/1998/namespace".equals(ns);
	}
}
