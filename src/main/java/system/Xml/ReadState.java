package system.Xml;

/**
 * Reader lifecycle states as system.Enum values: Initial 0, Interactive 1, Error 2, EndOfFile 3
 * and Closed 4.
 */
public class ReadState extends system.Enum {
  public static final String AN_iNET = "system.xml";
  public static final ReadState Initial = new ReadState(0);
  public static final ReadState Interactive = new ReadState(1);
  public static final ReadState Error = new ReadState(2);
  public static final ReadState EndOfFile = new ReadState(3);
  public static final ReadState Closed = new ReadState(4);
  public ReadState() {super();}
  public ReadState(long value) {super(value);}
}
