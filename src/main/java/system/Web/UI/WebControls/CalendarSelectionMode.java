/*
 * Defines the calendar selection modes as shared instances: None is 0, Day is 1, DayWeek is 2 and
 * DayWeekMonth is 3. Compare modes by their numeric value.
 */
package system.Web.UI.WebControls;

public final class CalendarSelectionMode extends system.Enum {
    public static final CalendarSelectionMode Day = new CalendarSelectionMode(1L);
    public static final CalendarSelectionMode DayWeek = new CalendarSelectionMode(2L);
    public static final CalendarSelectionMode DayWeekMonth = new CalendarSelectionMode(3L);
    public static final CalendarSelectionMode None = new CalendarSelectionMode(0L);
	public static final String AN_iNET="system.web";
    public CalendarSelectionMode() {
    }
    public CalendarSelectionMode(long i) {
    	super(i);
    }
}
