/*
 * An attribute with no state or methods beyond one string constant.
 */
package system.Xml.Serialization;

import system.Attribute;

public class SoapIgnoreAttribute extends Attribute
{ 
    public static final String AN_iNET = "system.xml";
}
