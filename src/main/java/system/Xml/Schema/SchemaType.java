package system.Xml.Schema;

/**
 * Schema kinds as system.Enum values: None 0, DTD 1, XDR 2 and XSD 3.
 */
public class SchemaType extends system.Enum {
  public static final String AN_iNET = "system.xml";
  public static final SchemaType None = new SchemaType(0);
  public static final SchemaType DTD = new SchemaType(1);
  public static final SchemaType XDR = new SchemaType(2);
  public static final SchemaType XSD = new SchemaType(3);
  public SchemaType() {super();}
  public SchemaType(long value) {super(value);}
}
