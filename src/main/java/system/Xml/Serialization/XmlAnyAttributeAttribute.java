/*
 * Attribute type with no members beyond its constant, so it carries no settings.
 */
package system.Xml.Serialization;

import system.Attribute;

public class XmlAnyAttributeAttribute extends Attribute {
  public static final String AN_iNET = "system.xml";
}
