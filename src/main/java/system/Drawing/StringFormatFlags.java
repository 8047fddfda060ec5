/*
 * Nine named StringFormatFlags constants. Each is a distinct power of two and so takes its own
 * bit, and StringFormat's default value of 0 has none of them set.
 */
package system.Drawing;

public class StringFormatFlags extends system.Enum { public StringFormatFlags() { super();type = 3; }
public StringFormatFlags(long value) { super(value); type = 3; }
public static final String AN_iNET = "system.drawing";

/**
 * The values jump from 4 to 32 and from 32 to 1024, and the bits in between have no named constant
 * here.
 */
public static StringFormatFlags DirectionRightToLeft = new StringFormatFlags(1L);

public static StringFormatFlags DirectionVertical = new StringFormatFlags(2L);

public static StringFormatFlags FitBlackBox = new StringFormatFlags(4L);

public static StringFormatFlags DisplayFormatControl = new StringFormatFlags(32L);

public static StringFormatFlags NoFontFallback = new StringFormatFlags(1024L);

public static StringFormatFlags MeasureTrailingSpaces = new StringFormatFlags(2048L);

public static StringFormatFlags NoWrap = new StringFormatFlags(4096L);

public static StringFormatFlags LineLimit = new StringFormatFlags(8192L);

public static StringFormatFlags NoClip = new StringFormatFlags(16384L);

}
