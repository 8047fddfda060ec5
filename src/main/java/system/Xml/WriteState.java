/*
 * Named constants for the states a writer can be in. They are shared WriteState instances numbered
 * 0 for Start through 5 for Closed, in the order they are declared.
 */
package system.Xml;

public class WriteState extends system.Enum {
  public static final String AN_iNET = "system.xml";
  public static final WriteState Start = new WriteState(0);
  public static final WriteState Prolog = new WriteState(1);
  public static final WriteState Element = new WriteState(2);
  public static final WriteState Attribute = new WriteState(3);
  public static final WriteState Content = new WriteState(4);
  public static final WriteState Closed = new WriteState(5);
  public WriteState() {super();}
  public WriteState(long value) {super(value);}
}
