package system.Xml;

/**
 * Writer layout modes as system.Enum values: None is 0 and Indented is 1.
 */
public class Formatting extends system.Enum {
  public static final String AN_iNET = "system.xml";
  public static final Formatting None = new Formatting(0);
  public static final Formatting Indented = new Formatting(1);
  public Formatting() {super();}
  public Formatting(long value) {super(value);}
}
