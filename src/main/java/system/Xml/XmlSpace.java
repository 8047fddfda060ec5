/*
 * Enumerates xml:space states (None, Default and Preserve) as enum instances with the values 0 to
 * 2.
 */
package system.Xml;

public class XmlSpace extends system.Enum {
  public static final String AN_iNET = "system.xml";
  public static final XmlSpace None = new XmlSpace(0);
  public static final XmlSpace Default = new XmlSpace(1);
  public static final XmlSpace Preserve = new XmlSpace(2);
  public XmlSpace() {super();}
  public XmlSpace(long value) {super(value);}
}
