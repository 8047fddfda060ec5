/*
 * Four named StringDigitSubstitute constants valued 0 to 3. StringFormat starts with User and
 * changes it only through SetDigitSubstitution.
 */
package system.Drawing;

public class StringDigitSubstitute extends system.Enum { public StringDigitSubstitute() { super();type = 3; }
public StringDigitSubstitute(long value) { super(value); type = 3; }
public static final String AN_iNET = "system.drawing";

public static StringDigitSubstitute User = new StringDigitSubstitute(0L);

public static StringDigitSubstitute None = new StringDigitSubstitute(1L);

public static StringDigitSubstitute National = new StringDigitSubstitute(2L);

public static StringDigitSubstitute Traditional = new StringDigitSubstitute(3L);

}
