/*
 * Enumeration of the first day of a calendar week, numbered Sunday 0 through Saturday 6 with
 * Default as the separate value 7; each constant wraps its numeric value and toString returns the
 * class name rather than the day.
 */
package system.Web.UI.WebControls;

public final class FirstDayOfWeek extends system.Enum
{
	public static FirstDayOfWeek Default = new FirstDayOfWeek(7L);
	public static FirstDayOfWeek Friday = new FirstDayOfWeek(5L);
	public static FirstDayOfWeek Monday = new FirstDayOfWeek(1L);
	public static FirstDayOfWeek Saturday = new FirstDayOfWeek(6L);
	public static FirstDayOfWeek Sunday = new FirstDayOfWeek(0L);
	public static FirstDayOfWeek Thursday = new FirstDayOfWeek(4L);
	public static FirstDayOfWeek Tuesday = new FirstDayOfWeek(2L);
	public static FirstDayOfWeek Wednesday = new FirstDayOfWeek(3L);
	public static final String AN_iNET="system.web";

	public FirstDayOfWeek()
	{
	}

	public FirstDayOfWeek(long val)
	{
		super(val);
	}

	public String toString()
	{
		return "system.Web.UI.WebControls.FirstDayOfWeek";
	}
} // end of FirstDayOfWeek
