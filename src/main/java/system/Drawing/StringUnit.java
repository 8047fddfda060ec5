/*
 * Eight named StringUnit constants, with World through Millimeter taking 0 to 6 in order.
 */
package system.Drawing;

public class StringUnit extends system.Enum { public StringUnit() { super();type = 3; }
public StringUnit(long value) { super(value); type = 3; }
public static final String AN_iNET = "system.drawing";

public static StringUnit World = new StringUnit(0L);

public static StringUnit Display = new StringUnit(1L);

public static StringUnit Pixel = new StringUnit(2L);

public static StringUnit Point = new StringUnit(3L);

public static StringUnit Inch = new StringUnit(4L);

public static StringUnit Document = new StringUnit(5L);

public static StringUnit Millimeter = new StringUnit(6L);

/**
 * Em breaks the run of values, taking 32 instead of 7.
 */
public static StringUnit Em = new StringUnit(32L);

}
