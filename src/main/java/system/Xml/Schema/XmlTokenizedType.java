/*
 * Lists the tokenized value kinds of schema types as shared static instances of an Enum subclass,
 * each built with its own long value, from 0 for CDATA through 12 for None. The public
 * constructors let other code create more instances. Those are separate objects even when their
 * value matches one of these constants.
 */
package system.Xml.Schema;

public class XmlTokenizedType extends system.Enum {
  public static final String AN_iNET = "system.xml";
  public static final XmlTokenizedType CDATA = new XmlTokenizedType(0);
  public static final XmlTokenizedType ID = new XmlTokenizedType(1);
  public static final XmlTokenizedType IDREF = new XmlTokenizedType(2);
  public static final XmlTokenizedType IDREFS = new XmlTokenizedType(3);
  public static final XmlTokenizedType ENTITY = new XmlTokenizedType(4);
  public static final XmlTokenizedType ENTITIES = new XmlTokenizedType(5);
  public static final XmlTokenizedType NMTOKEN = new XmlTokenizedType(6);
  public static final XmlTokenizedType NMTOKENS = new XmlTokenizedType(7);
  public static final XmlTokenizedType NOTATION = new XmlTokenizedType(8);
  public static final XmlTokenizedType ENUMERATION = new XmlTokenizedType(9);
  public static final XmlTokenizedType QName = new XmlTokenizedType(10);
  public static final XmlTokenizedType NCName = new XmlTokenizedType(11);
  public static final XmlTokenizedType None = new XmlTokenizedType(12);
  public XmlTokenizedType() {super();}
  public XmlTokenizedType(long value) {super(value);}
}
