/*
 * Six named StringTrimming constants valued 0 to 5, from None through EllipsisPath. StringFormat
 * starts with Character, value 1, until set_Trimming replaces it.
 */
package system.Drawing;

public class StringTrimming extends system.Enum { public StringTrimming() { super();type = 3; }
public StringTrimming(long value) { super(value); type = 3; }
public static final String AN_iNET = "system.drawing";

public static StringTrimming None = new StringTrimming(0L);

public static StringTrimming Character = new StringTrimming(1L);

public static StringTrimming Word = new StringTrimming(2L);

public static StringTrimming EllipsisCharacter = new StringTrimming(3L);

public static StringTrimming EllipsisWord = new StringTrimming(4L);

public static StringTrimming EllipsisPath = new StringTrimming(5L);

}
