/*
 * Enumerates how two nodes compare in document order (Before, After, Same or Unknown) as enum
 * instances with the values 0 to 3.
 */
package system.Xml;

public class XmlNodeOrder extends system.Enum {
  public static final String AN_iNET = "system.xml";
  public static final XmlNodeOrder Before = new XmlNodeOrder(0);
  public static final XmlNodeOrder After = new XmlNodeOrder(1);
  public static final XmlNodeOrder Same = new XmlNodeOrder(2);
  public static final XmlNodeOrder Unknown = new XmlNodeOrder(3);
  public XmlNodeOrder() {super();}
  public XmlNodeOrder(long value) {super(value);}
}
