/*
 * Implements the Korean calendar as the Gregorian calendar with years counted 2333 higher, so
 * Korean years 2334 to 12332 map to Gregorian years 1 to 9999. Reading date parts and adding
 * months are delegated to DateTime. GetGregorianYear validates year and era and converts the year
 * for the methods that take one. Leap years follow the Gregorian rule on the converted year.
 */
package system.Globalization;

import system.ArgumentOutOfRangeException;
import system.DateTime;
import system.DayOfWeek;

public class KoreanCalendar extends calendar
	{
	/* ACCESS PER ASSEMBLY INFO KoreanCalendar */
	public static final String AN_iNET = "mscorlib";
	public static int KoreanEra = 1;
	private static KoreanCalendar m_defaultInstance;

	/* PUBLIC PROPERTY ITEM KoreanCalendar Eras */
	public int[] get_Eras()
		{
		// A new array is built on each call, so callers cannot change the shared era list.
		int[] m_eras = new int[1];
		m_eras[0] = 1;
		return m_eras;
		}

	/* PUBLIC PROPERTY READONLY ITEM KoreanCalendar ID */
	public int get_ID()
		{
		return 5;
		}

	/* PUBLIC PROPERTY ITEM KoreanCalendar TwoDigitYearMax */
	public int get_TwoDigitYearMax()
		{
		if (twoDigitYearMax == -1)
			{
			// 4362 is Gregorian 2029 under the 2333-year offset.
			twoDigitYearMax = 4362;
			}
		return twoDigitYearMax;
		}
	public void set_TwoDigitYearMax(int Value)
		{
		if (Value < 100 || Value > 12332)
			{
			throw new ArgumentOutOfRangeException("year", "Valid values are between 100 and 12332, inclusive.");
			}
		twoDigitYearMax = Value;
		}

	/* PUBLIC METHOD KoreanCalendar AddMonths */
	public DateTime AddMonths(DateTime time, int months)
		{
		if (months < -120000 || months > 120000)
			{
			throw new ArgumentOutOfRangeException("months", "Valid values are between -120000 and 120000, inclusive.");
			}
		// Month arithmetic is left to DateTime.AddMonths, since the months match the Gregorian
		// ones.
		return time.AddMonths(months);
		}

	/* PUBLIC METHOD KoreanCalendar AddYears */
	public DateTime AddYears(DateTime time, int years)
		{
		return AddMonths(time, years*12);
		}

	/* PUBLIC METHOD KoreanCalendar GetDaysInMonth */
	public int GetDaysInMonth(int year, int month, int era)
		{
		year = GetGregorianYear(year, era);
		if (month < 1 || month > 12)
			{
			throw new ArgumentOutOfRangeException("month", "Month must be between one and twelve.");
			}
		int[] days;
		// Gregorian rule: a year divisible by 4 is leap, except centuries not divisible by 400;
		// for example, Gregorian 1900 is common and 2000 is leap.
		if (year%4 == 0 && (year%100 != 0 || year%400 == 0))
			{
			days = DaysToMonth366;
			}
		else
			{
			days = DaysToMonth365;
			}
		return days[month] - days[month-1];
		}

	/* PUBLIC METHOD KoreanCalendar GetDaysInYear */
	public int GetDaysInYear(int year, int era)
		{
		year = GetGregorianYear(year, era);
		return  (year%4 == 0 && (year%100 != 0 || year%400 == 0)) ? 366 : 365;
		}

	/* PUBLIC METHOD KoreanCalendar GetDayOfMonth */
	public int GetDayOfMonth(DateTime time)
		{
		return time.get_Day();
		}

	/* PUBLIC METHOD KoreanCalendar GetDayOfWeek */
	public DayOfWeek GetDayOfWeek(DateTime time)
		{
		return time.get_DayOfWeek();
		}

	/* PUBLIC METHOD KoreanCalendar GetDayOfYear */
	public int GetDayOfYear(DateTime time)
		{
		return time.get_DayOfYear();
		}

	/* PUBLIC METHOD KoreanCalendar GetDefaultInstance */
	public static KoreanCalendar GetDefaultInstance()
		{
		if (m_defaultInstance == null)
			{
			m_defaultInstance = new KoreanCalendar();
			}
		return m_defaultInstance;
		}

	/* PUBLIC METHOD KoreanCalendar GetEra */
	public int GetEra(DateTime time)
		{
		return KoreanEra;
		}

	/* PUBLIC METHOD KoreanCalendar GetMonth */
	public int GetMonth(DateTime time)
		{
		return time.get_Month();
		}

	/* PUBLIC METHOD KoreanCalendar GetMonthsInYear */
	public int GetMonthsInYear(int year, int era)
		{
		// Called only for its validation; the converted year is not used.
		year = GetGregorianYear(year, era);
		return 12;
		}

	private int GetGregorianYear(int year, int era)
		{
		// Checks run in order: negative year, then era (0 or 1), then range, each with its own
		// message.
		if (year < 0)
			{
			throw new ArgumentOutOfRangeException("year", "Non-negative number required.");
			}
		if (era != 1 && era != 0)
			{
			throw new ArgumentOutOfRangeException("Era value was not valid.", "Specified argument was out of the range of valid values.");
			}
		if (year < 2334 || year > 12332)
			{
			throw new ArgumentOutOfRangeException("year", "Valid values are between 2334 and 12332, inclusive.");
			}
		// Example: Korean 4362 minus 2333 gives Gregorian 2029.
		return year-2333;
		}

	/* PUBLIC METHOD KoreanCalendar GetYear */
	public int GetYear(DateTime time)
		{
		// Adds the same 2333 offset that GetGregorianYear subtracts.
		return time.get_Year()+2333;
		}

	/* PUBLIC METHOD KoreanCalendar IsLeapDay */
	public boolean IsLeapDay(int year, int month, int day, int era)
		{
		// GetDaysInMonth validates year, era and month first, and its result is the upper bound
		// for the day.
		int daysinmonth = GetDaysInMonth(year, month, era);
		if (day < 1 || day > daysinmonth)
			{
			throw new ArgumentOutOfRangeException("day",
				"Valid values are between 1 and "+
				daysinmonth+", inclusive.");
			}
		return (IsLeapYear(year, era) && month == 2 && day == 29);
		}

	/* PUBLIC METHOD KoreanCalendar IsLeapMonth */
	public boolean IsLeapMonth(int year, int month, int era)
		{
		year = GetGregorianYear(year, era);
		if (month < 1 || month > 12)
			{
			throw new ArgumentOutOfRangeException("month", "Valid values are between 1 and 12, inclusive.");
			}
		return false;
		}

	/* PUBLIC METHOD KoreanCalendar IsLeapYear */
	public boolean IsLeapYear(int year, int era)
		{
		year = GetGregorianYear(year, era);
		return (year%4 == 0 && (year%100 != 0 || year%400 == 0));
		}

	/* PUBLIC METHOD KoreanCalendar ToDateTime */
	public DateTime ToDateTime(int year, int month, int day, int hour, int minute, int second, int millisecond, int era)
		{
		// Only the year is checked here; month, day and time are passed to the DateTime
		// constructor.
		return new DateTime(GetGregorianYear(year, era), month, day, hour, minute, second, millisecond);
		}

	/* PUBLIC METHOD KoreanCalendar ToFourDigitYear */
	public int ToFourDigitYear(int year)
		{
		if (year < 0)
			{
			throw new ArgumentOutOfRangeException("year", "Positive number required.");
			}
		// Two-digit years are placed in the hundred years ending at TwoDigitYearMax: with 4362, 50
		// gives 4350, and 70, being above 62, gives 4270.
		if (year < 100)
			{
			int ye = year % 100;
			int re = get_TwoDigitYearMax() % 100;
			int di = get_TwoDigitYearMax() / 100;
			if (ye > re)
				{
				di--;
				}
			return ye + di * 100;
			}
		// Years of 100 and above are returned unchanged once they are in range.
		if (year < 2334 || year > 12332)
			{
			throw new ArgumentOutOfRangeException("year", "Valid values are between 2334 and 12332, inclusive.");
			}
		return year;
		}
	}
