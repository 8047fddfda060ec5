package system.Xml.Schema;

public class XmlSeverityType extends system.Enum {
  public static final String AN_iNET = "system.xml";
  public static final XmlSeverityType Error = new XmlSeverityType(0);
  public static final XmlSeverityType Warning = new XmlSeverityType(1);
  public XmlSeverityType() {super();}
  public XmlSeverityType(long value) {super(value);}
}
