/*
 * Accessor subclass that adds only the AN_iNET constant.
 */
package system.Xml.Serialization;

public class XmlnsAccessor extends Accessor
{
  public static final String AN_iNET = "system.xml";
}
