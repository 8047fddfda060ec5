/*
 * Case-ordering option for sorting text: no preference, uppercase first or lowercase first. The
 * options are system.Enum constants with values 0 to 2.
 */
package system.Xml.XPath;

public class XmlCaseOrder extends system.Enum {
  public static final String AN_iNET = "system.xml";
  public static final XmlCaseOrder None = new XmlCaseOrder(0);
  public static final XmlCaseOrder UpperFirst = new XmlCaseOrder(1);
  public static final XmlCaseOrder LowerFirst = new XmlCaseOrder(2);
  public XmlCaseOrder() {super();}
  public XmlCaseOrder(long value) {super(value);}
}
