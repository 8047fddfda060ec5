/*
 * Abstract calendar base that turns DateTime tick values into calendar fields and back.
 * Time-of-day getters and the Add helpers work directly on ticks, 10000 per millisecond, while
 * year, month and day questions go to abstract methods that subclasses implement. Overloads
 * without an era pass era 0, the current era, to the era-taking forms. Week-of-year numbering is
 * built only from GetYear, GetDayOfWeek, GetDayOfYear, GetMonthsInYear, GetDaysInMonth and
 * ToDateTime, so any subclass that supplies those gets it.
 */
package system.Globalization;

import system.ArgumentOutOfRangeException;
import system.DateTime;
import system.DayOfWeek;
import system.Objectpeer;
import system.TimeSpan;

public abstract class calendar extends Objectpeer {
    public static final String AN_iNET = "mscorlib";
    /**
     * Cumulative days before each month: entry m is the day count before month m+1, entry 0 is 0
     * and entry 12 is the year length, so the length of month m is entry m minus entry m-1; the
     * 366 table has a 29-day February.
     */
    public static int[] DaysToMonth365;
    public static int[] DaysToMonth366;
    /**
     * Window end used by ToFourDigitYear; -1 means unset, and a subclass may supply a default when
     * it is read.
     */
    public int twoDigitYearMax;
    /**
     * Era 0 is what the era-less overloads pass, meaning the current era.
     */
    public final int CurrentEra = 0;
    public int m_currentEraValue;

    static {
	DaysToMonth365 = new int[]{ 0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334, 365};
	DaysToMonth366 = new int[]{ 0, 31, 60, 91, 121, 152, 182, 213, 244, 274, 305, 335, 366};
    }

    public calendar() {
	super();
	this.twoDigitYearMax = -1;
	this.m_currentEraValue = -1;
    }

    /**
     * Computed once and cached, with -1 meaning not yet computed; an ID of 3 gives era 4, any
     * other ID gives 1.
     */
    protected int get_CurrentEraValue() {
	if (this.m_currentEraValue == -1) {
	    if (this.get_ID() == 3) {
		this.m_currentEraValue = 4;
	    }
	    else {
		this.m_currentEraValue = 1;
	    }
	}
	return this.m_currentEraValue;
    }

    public abstract int[] get_Eras();

    public int get_TwoDigitYearMax() {
	return this.twoDigitYearMax;
    }

    public int get_ID() {
	return -1;
    }

    public void set_TwoDigitYearMax(int value) {
	this.twoDigitYearMax = value;
    }

    protected DateTime Add(DateTime time, double val, int scale) {
	// Rounds val * scale milliseconds to the nearest whole millisecond, halves away from zero: 1.5
	// ms gives 2 and -1.5 gives -2.
	long addticks = (long)((val >= 0) ? (val * scale + 0.5) : (val * scale - 0.5));
	// Offsets of 315537897600000 ms or more in size are rejected before the ms-to-ticks
	// multiplication by 10000, so that product cannot overflow a long.
	if (addticks < 315537897600000L && addticks > -315537897600000L) {
	    return new DateTime(time.get_Ticks() + addticks * 10000);
	}
	String s = "Specified argument was out of the range of valid values.";
	throw new ArgumentOutOfRangeException("Year, Month, and Day parameters describe an unrepresentable DateTime.", s);
    }

    public DateTime AddDays(DateTime time, int days) {
	// Scales are milliseconds per unit: 86400000 per day, 3600000 per hour, 60000 per minute, 1000
	// per second.
	return this.Add(time, days, 86400000);
    }

    public DateTime AddHours(DateTime time, int hours) {
	return this.Add(time, hours, 3600000);
    }

    public DateTime AddMilliseconds(DateTime time, double milliseconds) {
	return this.Add(time, milliseconds, 1);
    }

    public DateTime AddMinutes(DateTime time, int minutes) {
	return this.Add(time, minutes, 60000);
    }

    public abstract DateTime AddMonths(DateTime time, int months);

    public DateTime AddSeconds(DateTime time, int seconds) {
	return this.Add(time, seconds, 1000);
    }

    public DateTime AddWeeks(DateTime time, int weeks) {
	return this.AddDays(time, weeks * 7);
    }

    public abstract DateTime AddYears(DateTime time, int years);

    public abstract int GetDayOfMonth(DateTime time);

    public abstract DayOfWeek GetDayOfWeek(DateTime time);

    public abstract int GetDayOfYear(DateTime time);

    public int GetDaysInMonth(int year, int month) {
	return this.GetDaysInMonth(year, month, 0);
    }

    public abstract int GetDaysInMonth(int year, int month, int era);

    public int GetDaysInYear(int year) {
	return this.GetDaysInYear(year, 0);
    }

    public abstract int GetDaysInYear(int year, int era);

    public abstract int GetEra(DateTime time);

    /**
     * Week rule 0: week 1 is whatever partial week contains January 1, and each later week starts
     * on firstDay.
     */
    protected int GetFirstDayWeekOfYear(DateTime time, int firstDay) {
	int dayofweek = (int)this.GetDayOfWeek(this.ToDateTime(this.GetYear(time), 1, 1, 0, 0, 0, 0)).value__;
	int first = dayofweek - firstDay;
	if (first < 0) {
	    first += 7;
	}
	// Example: January 1 on Wednesday (3) with weeks starting Sunday (0) gives first = 3; January
	// 5, day of year 5, gives (3 + 4) / 7 + 1 = 2.
	return (first + this.GetDayOfYear(time) - 1) / 7 + 1;
    }

    public int GetHour(DateTime time) {
	// Ticks per hour is 36000000000 (10000 × 1000 × 3600); dividing and then taking the modulo
	// gives the field within its next larger unit, as the minute, second and millisecond getters
	// also do.
	return (int)(time.get_Ticks() / 36000000000L % 24);
    }

    public double GetMilliseconds(DateTime time) {
	// Integer division drops sub-millisecond ticks before widening to double, so the result is
	// always whole.
	return time.get_Ticks() / 10000 % 1000;
    }

    public int GetMinute(DateTime time) {
	return (int)(time.get_Ticks() / 600000000 % 60);
    }

    public abstract int GetMonth(DateTime time);

    public int GetMonthsInYear(int year) {
	return this.GetMonthsInYear(year, 0);
    }

    public abstract int GetMonthsInYear(int year, int era);

    public int GetSecond(DateTime time) {
	return (int)(time.get_Ticks() / 10000000 % 60);
    }

    public int GetWeekOfYear(DateTime time, CalendarWeekRule rule, DayOfWeek firstDayOfWeek) {
	int firstdw = (int)firstDayOfWeek.value__;
	if (firstdw < 0 || firstdw > 6) {
	    throw new ArgumentOutOfRangeException("firstDayOfWeek", "Valid values are between Sunday and Saturday, inclusive.");
	}
	// Rule values 0, 1 and 2 select the partial-first-week, full-week and four-day-week
	// numberings; any other value throws.
	int weekrule = (int)rule.value__;
	if (weekrule == 0) {
	    return this.GetFirstDayWeekOfYear(time, firstdw);
	}
	if (weekrule == 1) {
	    return this.GetWeekOfYearFullDays(time, rule, firstdw, 7);
	}
	if (weekrule == 2) {
	    return this.GetWeekOfYearFullDays(time, rule, firstdw, 4);
	}
	throw new ArgumentOutOfRangeException("rule", "Valid values are between FirstDay and FirstFourDayWeek, inclusive.");
    }

    /**
     * Week 1 is the first week that begins on firstday, unless the days before it number fulldays
     * or more, in which case that leading partial week is week 1.
     */
    private int GetWeekOfYearFullDays(DateTime time, CalendarWeekRule rule, int firstday, int fulldays) {
	int year = this.GetYear(time);
	int dayofweek = (int)this.GetDayOfWeek(this.ToDateTime(year, 1, 1, 0, 0, 0, 0)).value__;
	// value is the day count from January 1 to the year's first firstday; at fulldays or more it
	// turns negative, moving week 1's start into the previous year. Example: January 1 on Thursday
	// (4), Monday (1), fulldays 4: -3 becomes 4, then -3, so January 1 is day 4, week 1.
	int value = firstday - dayofweek;
	if (value != 0) {
	    if (value < 0) {
		value += 7;
	    }
	    if (value >= fulldays) {
		value -= 7;
	    }
	}
	int day = this.GetDayOfYear(time) - value;
	if (day > 0) {
	    return (day - 1) / 7 + 1;
	}
	// Days before week 1 belong to the last week of the previous year, found by recursing on that
	// year's last day, whose day number is always positive, so the recursion stops there.
	--year;
	int month = this.GetMonthsInYear(year);
	day = this.GetDaysInMonth(year, month);
	return this.GetWeekOfYearFullDays(this.ToDateTime(year, month, day, 0, 0, 0, 0), rule, firstday, fulldays);
    }

    public abstract int GetYear(DateTime time);

    public boolean IsLeapDay(int year, int month, int day) {
	return this.IsLeapDay(year, month, day, 0);
    }

    public abstract boolean IsLeapDay(int year, int month, int day, int era);

    public boolean IsLeapMonth(int year, int month) {
	return this.IsLeapMonth(year, month, 0);
    }

    public abstract boolean IsLeapMonth(int year, int month, int era);

    public boolean IsLeapYear(int year) {
	return this.IsLeapYear(year, 0);
    }

    public abstract boolean IsLeapYear(int year, int era);

    protected static long TimeToTicks(int hour, int minute, int second, int millsecond) {
	// Hour must be 0 to 23 and minute and second 0 to 59; each millisecond then adds 10000 ticks.
	if (hour < 0 || hour >= 24 || minute < 0 || minute >= 60 || second < 0 || second >= 60) {
	    String error = "Specified argument was out of the range of valid values.";
	    throw new ArgumentOutOfRangeException("Hour, Minute, and Second parameters describe an unrepresentable DateTime.", error);
	}
	if (millsecond < 0 || millsecond > 999) {
	    throw new ArgumentOutOfRangeException("millisecond", "Valid values are between 0 and 999, inclusive.");
	}
	return TimeSpan.TimeToTicks(hour, minute, second) + millsecond * 10000L;
    }

    public DateTime ToDateTime(int year, int month, int day, int hour, int minute, int second, int millisecond) {
	return this.ToDateTime(year, month, day, hour, minute, second, millisecond, 0);
    }

    public abstract DateTime ToDateTime(int year, int month, int day, int hour, int minute, int second, int millisecond, int era);

    public int ToFourDigitYear(int year) {
	if (year < 0) {
	    throw new ArgumentOutOfRangeException("year", "Non-negative number required.");
	}
	// Smaller years map into the hundred-year window ending at TwoDigitYearMax: with 2029, 29
	// gives 2029 and 30 gives (20 - 1) * 100 + 30 = 1930.
	if (year < 100) {
	    int ye = year % 100;
	    if (ye > this.get_TwoDigitYearMax() % 100) {
		return (this.get_TwoDigitYearMax() / 100 - 1) * 100 + ye;
	    }
	    return this.get_TwoDigitYearMax() / 100 * 100 + ye;
	}
	else {
	    return year;
	}
    }

}
