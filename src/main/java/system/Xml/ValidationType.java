/*
 * Named constants for the XML validation modes. Each is a shared ValidationType instance whose
 * system.Enum value runs from 0 for None to 4 for Schema, and the constructors allow other values
 * to be built.
 */
package system.Xml;

public class ValidationType extends system.Enum {
  public static final String AN_iNET = "system.xml";
  public static final ValidationType None = new ValidationType(0);
  public static final ValidationType Auto = new ValidationType(1);
  public static final ValidationType DTD = new ValidationType(2);
  public static final ValidationType XDR = new ValidationType(3);
  public static final ValidationType Schema = new ValidationType(4);
  public ValidationType() {super();}
  public ValidationType(long value) {super(value);}
}
