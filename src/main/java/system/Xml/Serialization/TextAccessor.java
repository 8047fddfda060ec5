/*
 * An Accessor subclass that adds nothing beyond the AN_iNET constant.
 */
package system.Xml.Serialization;

public class TextAccessor extends Accessor {
    public static final String AN_iNET = "system.xml";
}
