/*
 * Enumerates the node kinds that readers and the DOM report, as enum instances with the values 0
 * to 17. Code elsewhere switches on the raw value__, as XmlTextReader.get_HasValue does with cases
 * 2, 3, 4, 7, 8, 10, 13, 14 and 17, so these numbers must stay as they are. Kinds are compared by
 * value__, which also matches instances built through the public constructor.
 */
package system.Xml;

public class XmlNodeType extends system.Enum {
  public static final String AN_iNET = "system.xml";
  public static final XmlNodeType None = new XmlNodeType(0);
  public static final XmlNodeType Element = new XmlNodeType(1);
  public static final XmlNodeType Attribute = new XmlNodeType(2);
  public static final XmlNodeType Text = new XmlNodeType(3);
  public static final XmlNodeType CDATA = new XmlNodeType(4);
  public static final XmlNodeType EntityReference = new XmlNodeType(5);
  public static final XmlNodeType Entity = new XmlNodeType(6);
  public static final XmlNodeType ProcessingInstruction = new XmlNodeType(7);
  public static final XmlNodeType Comment = new XmlNodeType(8);
  public static final XmlNodeType Document = new XmlNodeType(9);
  public static final XmlNodeType DocumentType = new XmlNodeType(10);
  public static final XmlNodeType DocumentFragment = new XmlNodeType(11);
  public static final XmlNodeType Notation = new XmlNodeType(12);
  public static final XmlNodeType Whitespace = new XmlNodeType(13);
  public static final XmlNodeType SignificantWhitespace = new XmlNodeType(14);
  public static final XmlNodeType EndElement = new XmlNodeType(15);
  public static final XmlNodeType EndEntity = new XmlNodeType(16);
  public static final XmlNodeType XmlDeclaration = new XmlNodeType(17);
  public XmlNodeType() {super();}
  public XmlNodeType(long value) {super(value);}
}
