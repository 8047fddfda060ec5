/*
 * Marker with no state; XmlReflectionImporter skips class members whose attributes report it.
 */
package system.Xml.Serialization;

import system.Attribute;

/** Marks a member the serializer leaves out. */
public class XmlIgnoreAttribute extends Attribute {
	public static final String AN_iNET = "system.xml";

	public XmlIgnoreAttribute() {
	}
}
