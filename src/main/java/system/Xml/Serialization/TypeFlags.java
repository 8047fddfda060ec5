/*
 * Named bit values for TypeDesc.flags. Each one is a distinct power of two, so several can be
 * OR-ed into one value__ and tested separately with a mask.
 */
package system.Xml.Serialization;

public class TypeFlags extends system.Enum {
  public static final String AN_iNET = "system.xml";

  public static TypeFlags Abstract = new TypeFlags(0x1);
  /**
   * This is the only bit that get_IsValueType and get_IsNullable read.
   */
  public static TypeFlags Reference = new TypeFlags(0x2);
  public static TypeFlags Special = new TypeFlags(0x4);
  public static TypeFlags CanBeAttributeValue = new TypeFlags(0x8);
  public static TypeFlags CanBeTextValue = new TypeFlags(0x10);
  public static TypeFlags CanBeElementValue = new TypeFlags(0x20);
  public static TypeFlags HasCustomFormatter = new TypeFlags(0x40);
  public static TypeFlags AmbiguousDataType = new TypeFlags(0x80);
  /**
   * TypeDesc reads this bit inversely: get_HasDefaultSupport is true when it is clear.
   */
  public static TypeFlags IgnoreDefault = new TypeFlags(0x200);
  public static TypeFlags HasIsEmpty = new TypeFlags(0x400);
  public static TypeFlags HasDefaultConstructor = new TypeFlags(0x800);
  public static TypeFlags XmlEncodingNotRequired = new TypeFlags(0x1000);

  public TypeFlags() {super();}
  public TypeFlags(long value) {super(value);}
}
