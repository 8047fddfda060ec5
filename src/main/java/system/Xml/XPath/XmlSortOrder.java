/*
 * Sort-direction option, ascending or descending, as system.Enum constants 1 and 2. No member has
 * the value zero.
 */
package system.Xml.XPath;

public class XmlSortOrder extends system.Enum {
  public static final String AN_iNET = "system.xml";
  public static final XmlSortOrder Ascending = new XmlSortOrder(1);
  public static final XmlSortOrder Descending = new XmlSortOrder(2);
  public XmlSortOrder() {super();}
  public XmlSortOrder(long value) {super(value);}
}
