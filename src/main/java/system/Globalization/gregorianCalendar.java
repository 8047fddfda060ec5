/*
 * Gregorian calendar with a single era, 1, built on the base calendar and leaving most field
 * lookups and month arithmetic to DateTime. Every era-taking method accepts only era 0 or 1, and
 * most then check their year, month or day arguments. Leap years are those divisible by 4, except
 * centuries not divisible by 400. The calendar type value also serves as the ID the base class
 * reads when picking its current era value.
 */
package system.Globalization;

import system.ArgumentException;
import system.ArgumentOutOfRangeException;
import system.DateTime;
import system.DayOfWeek;

public class gregorianCalendar extends calendar {
    public static final String AN_iNET = "mscorlib";
    public static final int ADEra = 1;
    /**
     * Calendar type; its value is also returned as this calendar's ID.
     */
    public GregorianCalendarTypes m_type;
    /**
     * Shared instance, created on the first GetDefaultInstance call.
     */
    private static gregorianCalendar m_defaultInstance;
    private static final String TwoDigitYearMaxSubKey = "Control Panel\\International\\Calendars\\TwoDigitYearMax";
    private static int DEFAULT_TWO_DIGIT_YEAR_MAX;

    static {
        DEFAULT_TWO_DIGIT_YEAR_MAX = 2029;
    }

    public gregorianCalendar() {
        this(GregorianCalendarTypes.Localized);
    }

    public gregorianCalendar(GregorianCalendarTypes type) {
        super();
        this.m_type = type;
    }

    public GregorianCalendarTypes get_CalendarType() {
        return this.m_type;
    }

    public void set_CalendarType(GregorianCalendarTypes value) {
        this.m_type = value;
    }

    public int[] get_Eras() {
        // A new array each call, holding the only era, 1.
        int[] eras = new int[1];
        eras[0] = 1;
        return eras;
    }

    public int get_ID() {
        // The base get_CurrentEraValue reads this ID, where 3 selects era value 4.
        return (int)this.m_type.value__;
    }

    public int get_TwoDigitYearMax() {
        // An unset value (-1) reads as 2029 and is stored, so two-digit years map to 1930 through
        // 2029 by default.
        if (this.twoDigitYearMax == -1) {
            this.twoDigitYearMax = 2029;
        }
        return this.twoDigitYearMax;
    }

    public void set_TwoDigitYearMax(int year) {
        // This bound keeps the derived window within years 1 to 9999: a maximum of 100 gives 1 to
        // 100 and 9999 gives 9900 to 9999.
        if (year < 100 || year > 9999) {
            throw new ArgumentOutOfRangeException("year", "Valid values are between 100 and 9999, inclusive.");
        }
        this.twoDigitYearMax = year;
    }

    public static gregorianCalendar GetDefaultInstance() {
        // Builds a Localized instance on the first call and returns that same object on every
        // later call.
        if (gregorianCalendar.m_defaultInstance == null) {
            gregorianCalendar.m_defaultInstance = new gregorianCalendar();
        }
        return gregorianCalendar.m_defaultInstance;
    }

    public DateTime AddMonths(DateTime time, int months) {
        // ±120000 months is ±10000 years; the month arithmetic itself is done by
        // DateTime.AddMonths.
        if (months > 120000 || months < -120000) {
            throw new ArgumentOutOfRangeException("months", "Valid values are between -120000 and 120000, inclusive.");
        }
        return time.AddMonths(months);
    }

    public DateTime AddWeeks(DateTime time, int weeks) {
        return this.AddDays(time, weeks * 7);
    }

    public DateTime AddYears(DateTime time, int years) {
        // Years become months first, so the AddMonths limit allows ±10000 years.
        return this.AddMonths(time, years * 12);
    }

    /**
     * Day count from January 1 of year 1 to the given date, so that date itself gives 0.
     */
    static long GetAbsoluteDate(int year, int month, int day) {
        if (year < 1 || year > 9999 || month < 1 || month > 12) {
            throw new ArgumentOutOfRangeException("Year, Month, and Day parameters describe an unrepresentable DateTime.");
        }
        int[] dayPerMonth;
        if (year % 4 == 0 && (year % 100 != 0 || year % 400 == 0)) {
            dayPerMonth = calendar.DaysToMonth366;
        }
        else {
            dayPerMonth = calendar.DaysToMonth365;
        }
        // The day is checked against the month length taken from the table, for example a leap
        // February gives 60 - 31 = 29.
        if (day >= 1 && day <= dayPerMonth[month] - dayPerMonth[month - 1]) {
            int y = year - 1;
            // y * 365 plus the leap days in the y whole years before: y/4 - y/100 + y/400.
            // Example: March 1 of year 5 gives 4 * 365 + 1 + 59 + 0 = 1520, since years 1 to 4
            // hold 1461 days and year 5 is common.
            return y * 365 + y / 4 - y / 100 + y / 400 + dayPerMonth[month - 1] + day - 1;
        }
        throw new ArgumentOutOfRangeException("Year, Month, and Day parameters describe an unrepresentable DateTime.");
    }

    public int GetDayOfMonth(DateTime time) {
        return time.get_Day();
    }

    public DayOfWeek GetDayOfWeek(DateTime time) {
        return time.get_DayOfWeek();
    }

    public int GetDayOfYear(DateTime time) {
        return time.get_DayOfYear();
    }

    public int GetDaysInMonth(int year, int month, int era) {
        if (era != 0 && era != 1) {
            throw new ArgumentException("Era value was not valid.");
        }
        if (month < 1 || month > 12) {
            throw new ArgumentOutOfRangeException("month", "Month must be between one and twelve.");
        }
        // Example: 1900 is divisible by 100 but not 400, so its February has 59 - 31 = 28 days,
        // while 2000 gets 29; the year is not range-checked here.
        int[] days = (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) ? calendar.DaysToMonth366 : calendar.DaysToMonth365;
        return days[month] - days[month - 1];
    }

    public int GetDaysInYear(int year, int era) {
        if (era != 0 && era != 1) {
            throw new ArgumentException("Era value was not valid.");
        }
        if (year < 0 || year > 9999) {
            throw new ArgumentOutOfRangeException("year", "Valid values are between 1 and 9999, inclusive.");
        }
        // The leap test and its year check of 1 to 9999 come from IsLeapYear.
        return this.IsLeapYear(year, era) ? 366 : 365;
    }

    public int GetEra(DateTime time) {
        // Every date is in the only era, 1.
        return 1;
    }

    public int GetMonth(DateTime time) {
        return time.get_Month();
    }

    public int GetMonthsInYear(int year, int era) {
        if (era != 0 && era != 1) {
            throw new ArgumentException("Era value was not valid.");
        }
        if (year < 1 || year > 9999) {
            throw new ArgumentOutOfRangeException("year", "Valid values are between 1 and 9999, inclusive.");
        }
        // Only the arguments are checked; every Gregorian year has 12 months.
        return 12;
    }

    public int GetYear(DateTime time) {
        return time.get_Year();
    }

    public boolean IsLeapDay(int year, int month, int day, int era) {
        if (era != 0 && era != 1) {
            throw new ArgumentException("Era value was not valid.");
        }
        if (year < 1 || year > 9999) {
            throw new ArgumentOutOfRangeException("year", "Valid values are between 1 and 9999, inclusive.");
        }
        if (month < 1 || month > 12) {
            throw new ArgumentOutOfRangeException("month", "Valid values are between 1 and 12, inclusive.");
        }
        // The upper bound comes from the two-argument GetDaysInMonth, which passes era 0.
        if (day < 1 || day > this.GetDaysInMonth(year, month)) {
            throw new ArgumentOutOfRangeException("day", new StringBuffer("Valid values are between 1 and ").append(this.GetDaysInMonth(year, month)).append(", inclusive.").toString());
        }
        // Only February 29 of a leap year is a leap day.
        return this.IsLeapYear(year) && month == 2 && day == 29;
    }

    public boolean IsLeapMonth(int year, int month, int era) {
        if (era != 0 && era != 1) {
            throw new ArgumentException("Era value was not valid.");
        }
        if (year < 1 || year > 9999) {
            throw new ArgumentOutOfRangeException("year", "Valid values are between 1 and 9999, inclusive.");
        }
        if (month < 1 || month > 12) {
            throw new ArgumentOutOfRangeException("month", "Valid values are between 1 and 12, inclusive.");
        }
        // There are no leap months, so after validation the answer is false.
        return false;
    }

    public boolean IsLeapYear(int year, int era) {
        if (era != 0 && era != 1) {
            throw new ArgumentException("Era value was not valid.");
        }
        if (year < 1 || year > 9999) {
            throw new ArgumentOutOfRangeException("year", "Valid values are between 1 and 9999, inclusive.");
        }
        return year % 4 == 0 && year % 100 != 0 || year % 400 == 0;
    }

    public DateTime ToDateTime(int year, int month, int day, int hour, int minute, int second, int millisecond, int era) {
        if (era != 0 && era != 1) {
            throw new ArgumentException("Era value was not valid.");
        }
        // Only the era is checked here; the fields go unchanged to the DateTime constructor.
        return new DateTime(year, month, day, hour, minute, second, millisecond);
    }

    public int ToFourDigitYear(int year) {
        // Only the upper bound is checked here; the base method rejects negatives and expands
        // years below 100 using get_TwoDigitYearMax, which this class defaults to 2029.
        if (year > 9999) {
            throw new ArgumentOutOfRangeException("year", "Valid values are between 1 and 9999, inclusive.");
        }
        return super.ToFourDigitYear(year);
    }

}
