/*
 * Implements the Julian calendar over tick-based DateTime values, with a leap year every fourth
 * year and no century exception. GetDatePart splits a tick count into 1461-day four-year cycles to
 * read the year, day of year, month and day of month. DateToTicks turns a date back into ticks,
 * and AddMonths uses both. Public methods validate era, year, month and day through the private
 * Check helpers before converting.
 */
package system.Globalization;

import system.ArgumentException;
import system.ArgumentOutOfRangeException;
import system.DateTime;
import system.DayOfWeek;
import system.TimeSpan;

public class JulianCalendar extends calendar
	{
	/* ACCESS PER ASSEMBLY INFO JulianCalendar */
	public static final String AN_iNET = "mscorlib";
	public static final int JulianEra = 1;
	private static JulianCalendar m_defaultInstance;

	public JulianCalendar()
		{
		twoDigitYearMax = 2029;
		}

	/* PUBLIC PROPERTY ITEM JulianCalendar Eras */
	public int[] get_Eras()
		{
		// A new array is built on each call, so callers cannot change the era list seen by others.
		int[] m_eras = new int[1];
		m_eras[0] = JulianEra;
		return m_eras;
		}

	/* PUBLIC PROPERTY READONLY ITEM JulianCalendar ID */
	public int get_ID()
		{
		return 13;
		}

	/* PUBLIC PROPERTY ITEM JulianCalendar TwoDigitYearMax */
	public int get_TwoDigitYearMax()
		{
		// -1 marks the inherited field as unset; it is replaced with the default 2029 on first
		// read.
		if (twoDigitYearMax == -1)
			{
			twoDigitYearMax = 2029;
			}
		return twoDigitYearMax;
		}
	public void set_TwoDigitYearMax(int Value)
		{
		if (Value < 100 || Value > 9999)
			{
			throw new ArgumentOutOfRangeException("year", "Valid values are between 100 and 9999, inclusive.");
			}
		twoDigitYearMax = Value;
		}

	/* PUBLIC METHOD JulianCalendar AddMonths */
	public DateTime AddMonths(DateTime time, int months)
		{
		if(months > 120000 || months < -120000)
			{
			throw new ArgumentOutOfRangeException("months", "Valid values are between -120000 and 120000, inclusive.");
			}
		int year = GetDatePart(time.get_Ticks(),0);
		int mon = GetDatePart(time.get_Ticks(),2);
		int dayofmonth = GetDatePart(time.get_Ticks(),3);
		// val is the zero-based month count from January of the current year; for example, March
		// (3) plus 10 months gives 12, which becomes January of the next year.
		int val = mon-1+months;
		if(val>=0)
			{
			mon = val % 12 + 1;
			year += val / 12;
			}
		else
			{
			// Java division and remainder truncate toward zero, so negative counts need their own
			// formulas: val -1 gives month 12 with the year lowered by 1, and val -13 gives month
			// 12 with the year lowered by 2.
			mon = 12+(val+1)%12;
			year += (val-11)/12;
			}

		//Check for leap year
		int[] dayofyear;
		if(year%4 == 0)
			{
			dayofyear = DaysToMonth366;
			}
		else
			{
			dayofyear = DaysToMonth365;
			}
		// The day is clamped to the target month's length, so January 31 plus one month gives
		// February 28, or 29 in a leap year.
		int mday = dayofyear[mon]-dayofyear[mon-1];
		if (dayofmonth > mday)
			{
			dayofmonth = mday;
			}

		// Adding the ticks modulo one day (864000000000 ticks) keeps the original time of day.
		return new DateTime(DateToTicks(year,mon,dayofmonth)+time.get_Ticks()%864000000000L);
		}

	/* PUBLIC METHOD JulianCalendar AddYears */
	public DateTime AddYears(DateTime time, int years)
		{
		return AddMonths(time, years*12);
		}

	/* PUBLIC METHOD JulianCalendar GetDayOfMonth */
	public int GetDayOfMonth(DateTime time)
		{
		return GetDatePart(time.get_Ticks(),3);
		}

	/* PUBLIC METHOD JulianCalendar GetDayOfWeek */
	public DayOfWeek GetDayOfWeek(DateTime time)
		{
		return new DayOfWeek((time.get_Ticks()/864000000000L+1)%7);
		}

	/* PUBLIC METHOD JulianCalendar GetDayOfYear */
	public int GetDayOfYear(DateTime time)
		{
		return GetDatePart(time.get_Ticks(),1);
		}

	/* PUBLIC METHOD JulianCalendar GetDaysInMonth */
	public int GetDaysInMonth(int year, int month, int era)
		{
		CheckYearEraRange(year, era);
		CheckMonthRange(month);
		int[] dd;
		if (year%4 == 0)
			{
			dd = DaysToMonth366;
			}
		else
			{
			dd = DaysToMonth365;
			}
		return dd[month] - dd[month-1];
		}

	/* PUBLIC METHOD JulianCalendar GetDaysInYear */
	public int GetDaysInYear(int year, int era)
		{
		return IsLeapYear(year) ? 366 : 365;
		}

	/**
	 * part selects the result: 0 gives the year, 1 the day of year, 2 the month and 3 the day of
	 * month, each 1-based.
	 */
	private int GetDatePart(long ticks, int part)
		{
		// Shift by two days to line the Julian day count up with the tick origin
		long val0 = ticks + 1728000000000L;
		// Example: tick 0 becomes day 2, which is day of year 3 of year 1.
		int days = (int)(val0 / 864000000000L);
		// 1461 days make one four-year cycle whose last year, index 3, is the leap year, that is,
		// a year number divisible by 4.
		int year4 = days/1461;
		days -= year4 * 1461;
		int year = days/365;
		// Day 1460, the last day of a cycle, divides to 4; it belongs to the leap year, so it is
		// mapped to index 3.
		if (year == 4)
			{
			year = 3;
			}
		if (part == 0)
			{
			return year4*4+year+1;
			}
		days -= year*365;
		if (part == 1)
			{
			return days+1;
			}
		boolean isleap = year == 3;
		int[] dd;
		if (isleap)
			{
			dd = DaysToMonth366;
			}
		else
			{
			dd = DaysToMonth365;
			}
		int daypm;
		// The scan begins at days>>6 (days/64) and advances until days falls below dd[daypm]; that
		// index is the 1-based month, and dd[daypm-1] is its first day of year.
		for (daypm=days>>6; days >= dd[daypm]; daypm++);
		if (part == 2)	//Return month
			{
			return daypm;
			}
		return days-dd[daypm-1] +1;
		}

	/* PUBLIC METHOD JulianCalendar GetDefaultInstance */
	public static JulianCalendar GetDefaultInstance()
		{
		// The instance is created on the first call, and later calls return the same one.
		if (m_defaultInstance == null)
			{
			m_defaultInstance = new JulianCalendar();
			}
		return m_defaultInstance;
		}

	/* PUBLIC METHOD JulianCalendar GetEra */
	public int GetEra(DateTime time)
		{
		return JulianEra;
		}

	/* PUBLIC METHOD JulianCalendar GetMonth */
	public int GetMonth(DateTime time)
		{
		return GetDatePart(time.get_Ticks(),2);
		}

	/* PUBLIC METHOD JulianCalendar GetMonthsInYear */
	public int GetMonthsInYear(int year, int era)
		{
		CheckYearEraRange(year, era);
		return 12;
		}

	/* PUBLIC METHOD JulianCalendar GetYear */
	public int GetYear(DateTime time)
		{
		return GetDatePart(time.get_Ticks(),0);
		}

	/* PUBLIC METHOD JulianCalendar IsLeapDay */
	public boolean IsLeapDay(int year, int month, int day, int era)
		{
		CheckMonthRange(month);
		if (IsLeapYear(year, era))
			{
			CheckDayRange(year, month, day);
			if (month == 2 && day == 29)
				{
				return true;
				}
			return false;
			}
		CheckDayRange(year, month, day);
		return false;
		}

	/* PUBLIC METHOD JulianCalendar IsLeapMonth */
	public boolean IsLeapMonth(int year, int month, int era)
		{
		CheckYearEraRange(year, era);
		CheckMonthRange(month);
		return false;
		}

	/* PUBLIC METHOD JulianCalendar IsLeapYear */
	public boolean IsLeapYear(int year, int era)
		{
		CheckYearEraRange(year, era);
		return (year%4 == 0);
		}

	/* PUBLIC METHOD JulianCalendar ToDateTime */
	public DateTime ToDateTime(int year, int month, int day, int hour, int minute, int second, int millisecond, int era)
		{
		CheckYearEraRange(year, era);
		CheckMonthRange(month);
		CheckDayRange(year, month, day);
		if (millisecond < 0 || millisecond > 999)
			{
			throw new ArgumentOutOfRangeException("millisecond", "Valid values are between 0 and 999, inclusive.");
			}
		if (hour < 0 || hour >= 24 || minute < 0 || minute >= 60 || second < 0 || second >= 60)
			{
			throw new ArgumentOutOfRangeException("Hour, Minute, and Second parameters describe an unrepresentable DateTime.");
			}
		return new DateTime(DateToTicks(year, month, day) + new TimeSpan(0, hour, minute, second, millisecond).get_Ticks());
		}

	/* PUBLIC METHOD JulianCalendar ToFourDigitYear */
	public int ToFourDigitYear(int year)
		{
		if (year > 9999)
			{
			throw new ArgumentOutOfRangeException("year", "Argument must be between 1 and 9999.");
			}
		return super.ToFourDigitYear(year);
		}

	/**
	 * Works as the inverse of GetDatePart. ye*365 + ye/4 counts the days before January 1 of year,
	 * adding one leap day for each earlier multiple of 4. The month offset and the day are then
	 * added, and 2 days are taken off to match the tick origin. No validation is done here.
	 */
	long DateToTicks(int year, int month, int day)
		{
		int[] dd;
		if (year%4 == 0)
			{
			dd = DaysToMonth366;
			}
		else
			{
			dd = DaysToMonth365;
			}
		int ye = year-1;
		int days = (ye*365+ye/4+dd[month-1] + day - 1);
		return (long)(days-2)*864000000000L;
		}

	private void CheckYearEraRange(int year, int era)
		{
		if (era != 0 && era != JulianEra)
			{
			throw new ArgumentException("Era value was not valid.");
			}
		if (year < 1 ||  year > 9999)
			{
			throw new ArgumentOutOfRangeException("year", "Valid values are between 1 and 9999, inclusive.");
			}
		}

	private void CheckMonthRange(int month)
		{
		if (month < 1 || month > 12)
			{
			throw new ArgumentOutOfRangeException("month", "Month must be between one and twelve.");
			}
		}

	private void CheckDayRange(int year, int month, int day)
		{
		// January 1 and 2 of year 1 would fall before tick 0 once DateToTicks subtracts two days,
		// so they are rejected.
		if (year == 1 && month == 1 && day < 3)
			{
			throw new ArgumentOutOfRangeException("Year, Month, and Day parameters describe an unrepresentable DateTime.");
			}
		boolean isleap = year%4 == 0;
		int[] dd;
		if(isleap)
			{
			dd = DaysToMonth366;
			}
		else
			{
			dd = DaysToMonth365;
			}
		int dayp = dd[month]-dd[month-1];
		if (day < 1 || day > dayp)
			{
			throw new ArgumentOutOfRangeException("day", "Valid values are between 1 and "+dayp+", inclusive.");
			}
		}
	}
