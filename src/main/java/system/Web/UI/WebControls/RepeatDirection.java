/*
 * Enum-style type with two instances, Horizontal as 0 and Vertical as 1; RadioButtonList defaults
 * to Vertical and accepts only these two.
 */
package system.Web.UI.WebControls;

// Specifies whether items repeat horizontally or vertically.

public class RepeatDirection extends system.Enum {
  public static final String AN_iNET = "system.web";

  public static RepeatDirection Horizontal  = new RepeatDirection(0);
  public static RepeatDirection Vertical    = new RepeatDirection(1);

  public RepeatDirection () {}

  public RepeatDirection (long value) {
    super(value);
  }

  public String toString() {
    return "system.Web.UI.WebControls.RepeatDirection";
  }
}
