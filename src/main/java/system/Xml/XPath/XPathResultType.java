/*
 * Lists the kinds of result an XPath expression can yield. Each kind is a system.Enum constant
 * with a numeric value. The no-argument constructor sits beside the value constructor, like the
 * other enums in this package.
 */
package system.Xml.XPath;

public class XPathResultType extends system.Enum {
  public static final String AN_iNET = "system.xml";
  public static final XPathResultType Number = new XPathResultType(0);
  public static final XPathResultType String = new XPathResultType(1);
  public static final XPathResultType Boolean = new XPathResultType(2);
  public static final XPathResultType NodeSet = new XPathResultType(3);
  public static final XPathResultType Navigator = new XPathResultType(1);
  public static final XPathResultType Any = new XPathResultType(5);
  public static final XPathResultType Error = new XPathResultType(6);
  public XPathResultType() {super();}
  public XPathResultType(long value) {super(value);}
}
