/*
 * Named constants for how whitespace is handled. Each is a shared WhitespaceHandling instance
 * whose system.Enum value is 0 for All, 1 for Significant and 2 for None.
 */
package system.Xml;

public class WhitespaceHandling extends system.Enum {
  public static final String AN_iNET = "system.xml";
  public static final WhitespaceHandling All = new WhitespaceHandling(0);
  public static final WhitespaceHandling Significant = new WhitespaceHandling(1);
  public static final WhitespaceHandling None = new WhitespaceHandling(2);
  public WhitespaceHandling() {super();}
  public WhitespaceHandling(long value) {super(value);}
}
