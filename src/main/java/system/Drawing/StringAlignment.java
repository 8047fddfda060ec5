/*
 * Three named StringAlignment constants valued 0, 1 and 2; StringFormat starts both its alignment
 * and its line alignment at Near.
 */
package system.Drawing;

public class StringAlignment extends system.Enum { public StringAlignment() { super();type = 3; }
public StringAlignment(long value) { super(value); type = 3; }
public static final String AN_iNET = "system.drawing";

public static StringAlignment Near = new StringAlignment(0L);

public static StringAlignment Center = new StringAlignment(1L);

public static StringAlignment Far = new StringAlignment(2L);

}
