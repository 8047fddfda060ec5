/*
 * Numeric codes for the category of a described type, from Root (0) to Serializable (12). TypeDesc
 * compares kinds by value__, so a freshly built TypeKind(6L) matches Array just as the shared
 * constant does.
 */
package system.Xml.Serialization;

public class TypeKind extends system.Enum {
  public static final String AN_iNET = "system.xml";

  public static TypeKind Root = new TypeKind(0);
  public static TypeKind Primitive = new TypeKind(1);
  public static TypeKind Enum = new TypeKind(2);
  public static TypeKind Struct = new TypeKind(3);
  public static TypeKind Class = new TypeKind(4);
  public static TypeKind Interface = new TypeKind(5);
  public static TypeKind Array = new TypeKind(6);
  public static TypeKind Collection = new TypeKind(7);
  public static TypeKind Enumerable = new TypeKind(8);
  public static TypeKind Void = new TypeKind(9);
  public static TypeKind Node = new TypeKind(10);
  public static TypeKind Attribute = new TypeKind(11);
  public static TypeKind Serializable = new TypeKind(12);

  public TypeKind() {super();}
  public TypeKind(long value) {super(value);}
}
