/*
 * Enumerates the kinds of change a node-changed event reports (Insert, Remove and Change) as enum
 * instances with the values 0 to 2.
 */
package system.Xml;

public class XmlNodeChangedAction extends system.Enum {
  public static final String AN_iNET = "system.xml";
  public static final XmlNodeChangedAction Insert = new XmlNodeChangedAction(0);
  public static final XmlNodeChangedAction Remove = new XmlNodeChangedAction(1);
  public static final XmlNodeChangedAction Change = new XmlNodeChangedAction(2);
  public XmlNodeChangedAction() {super();}
  public XmlNodeChangedAction(long value) {super(value);}
}
