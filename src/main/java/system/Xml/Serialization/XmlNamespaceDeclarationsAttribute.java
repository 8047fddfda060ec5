/*
 * Marker attribute with no members beyond those it inherits from Attribute.
 */
package system.Xml.Serialization;

import system.Attribute;

public class XmlNamespaceDeclarationsAttribute extends Attribute
{
    public static final String AN_iNET = "system.xml";
}
