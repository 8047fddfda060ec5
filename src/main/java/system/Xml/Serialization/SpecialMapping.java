/*
 * A TypeMapping subclass that adds only the AN_iNET string constant.
 */
package system.Xml.Serialization;

public class SpecialMapping extends TypeMapping {
    public static final String AN_iNET = "system.xml";
}
