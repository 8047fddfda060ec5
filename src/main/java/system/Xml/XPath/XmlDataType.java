/*
 * Sort data-type option, text or number, as system.Enum constants with values 1 and 2.
 */
package system.Xml.XPath;

public class XmlDataType extends system.Enum {
  public static final String AN_iNET = "system.xml";
  public static final XmlDataType Text = new XmlDataType(1);
  public static final XmlDataType Number = new XmlDataType(2);
  public XmlDataType() {super();}
  public XmlDataType(long value) {super(value);}
}
