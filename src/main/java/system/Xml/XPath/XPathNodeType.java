/*
 * Numbers the XPath node kinds. QueryBuilder treats Text through Comment (4 to 8) as nodes without
 * children, and the parser uses All (9) for node() and for the abbreviated steps. These values are
 * compared through value__, so their order matters.
 */
package system.Xml.XPath;

public class XPathNodeType extends system.Enum {
  public static final String AN_iNET = "system.xml";
  public static final XPathNodeType Root = new XPathNodeType(0);
  public static final XPathNodeType Element = new XPathNodeType(1);
  public static final XPathNodeType Attribute = new XPathNodeType(2);
  public static final XPathNodeType Namespace = new XPathNodeType(3);
  public static final XPathNodeType Text = new XPathNodeType(4);
  public static final XPathNodeType SignificantWhitespace = new XPathNodeType(5);
  public static final XPathNodeType Whitespace = new XPathNodeType(6);
  public static final XPathNodeType ProcessingInstruction = new XPathNodeType(7);
  public static final XPathNodeType Comment = new XPathNodeType(8);
  public static final XPathNodeType All = new XPathNodeType(9);
  public XPathNodeType() {super();}
  public XPathNodeType(long value) {super(value);}
}
