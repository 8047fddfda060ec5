/*
 * A three-valued form setting; None stands for an absent or unrecognised qualified/unqualified
 * attribute.
 */
package system.Xml.Schema;

public class XmlSchemaForm extends system.Enum {
  public static final String AN_iNET = "system.xml";
  public static final XmlSchemaForm None = new XmlSchemaForm(0);
  public static final XmlSchemaForm Qualified = new XmlSchemaForm(1);
  public static final XmlSchemaForm Unqualified = new XmlSchemaForm(2);
  public XmlSchemaForm() {super();}
  public XmlSchemaForm(long value) {super(value);}
}
