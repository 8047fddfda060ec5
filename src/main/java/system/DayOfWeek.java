/*
 * Seven shared instances, Sunday 0 through Saturday 6, each keep their day number in value__.
 */
package system;

public final class DayOfWeek extends Enum {
    public static final String AN_iNET = "mscorlib";
    public static final DayOfWeek Sunday = new DayOfWeek(0);
    public static final DayOfWeek Monday = new DayOfWeek(1);
    public static final DayOfWeek Tuesday = new DayOfWeek(2);
    public static final DayOfWeek Wednesday = new DayOfWeek(3);
    public static final DayOfWeek Thursday = new DayOfWeek(4);
    public static final DayOfWeek Friday = new DayOfWeek(5);
    public static final DayOfWeek Saturday = new DayOfWeek(6);

    public DayOfWeek() {
    }

    /**
     * Both numeric constructors store the number without a check, so any value is accepted, not
     * only 0 to 6.
     */
    public DayOfWeek(long i) {
        value__ = i;
    }

    public DayOfWeek(int i) {
        value__ = i;
    }
}
