/*
 * Defines bit-flag constants as an enum subclass; None is 0, and every other constant is a single
 * bit except AllowWhiteSpaces, which combines three.
 */
package system.Globalization;

public final class DateTimeStyles extends system.Enum {

    public static final String AN_iNET = "mscorlib";

    public DateTimeStyles() {
      type = 3;
    }

    public DateTimeStyles(long i) {
        value__ = i;
        type = 3;
    }

    public static final DateTimeStyles None = new DateTimeStyles(0x00000000L);
    public static final DateTimeStyles AllowLeadingWhite = new DateTimeStyles(0x00000001L);
    public static final DateTimeStyles AllowTrailingWhite = new DateTimeStyles(0x00000002L);
    public static final DateTimeStyles AllowInnerWhite = new DateTimeStyles(0x00000004L);
    /**
     * Declared after its three parts so their values exist when it is built; 1 | 2 | 4 gives 7.
     */
    public static final DateTimeStyles AllowWhiteSpaces = new DateTimeStyles(AllowLeadingWhite.value__
                                                            | AllowTrailingWhite.value__ | AllowInnerWhite.value__);
    public static final DateTimeStyles NoCurrentDateDefault = new DateTimeStyles(0x00000008L);
    public static final DateTimeStyles AdjustToUniversal = new DateTimeStyles(0x00000010L);
}
