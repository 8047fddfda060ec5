/*
 * Maps Taiwan-era years to Gregorian years by a fixed 1911 offset and otherwise delegates to
 * system.DateTime. Year arguments pass through GetGregorianYear, which checks era and range before
 * converting. Methods taking a DateTime first call CheckTicksRange to reject times before minDate.
 * Leap years, month lengths and day fields are the Gregorian ones of the converted year.
 */
package system.Globalization;

import system.ArgumentOutOfRangeException;
import system.DateTime;

public class TaiwanCalendar extends system.Globalization.calendar
{
	public static final String AN_iNET = "mscorlib";
	
	//ERA_TAIWAN
	public final int TaiwanEra = 1;
	
	/**
	 * The lower bound reported in CheckTicksRange's error message.
	 */
	private static DateTime minDate = new system.DateTime(1912, 1, 1);
	//TaiwanCalendar DefaultInstance
	private static TaiwanCalendar m_defaultInstance;
	
	@Override
	public int[] get_Eras()
	{
		// A new array is built on each call, so a caller can change it without affecting the
		// calendar.
		int[] m_eras = new int[1];
		m_eras[0] = TaiwanEra;
		return m_eras;
	}

	@Override
	public int get_ID()
	{
		//CAL_TAIWAN
		return 4;
	}
	
	public static TaiwanCalendar GetDefaultInstance()
	{
		// Created lazily on the first call; later calls return the same shared instance.
		if(m_defaultInstance == null)
		{
			m_defaultInstance = new TaiwanCalendar();
		}
		return m_defaultInstance;
	}

	@Override
	public int get_TwoDigitYearMax()
	{
		// -1 in the inherited field means unset; the first read stores the default 99.
		if(twoDigitYearMax == -1)
		{
			twoDigitYearMax = 99;
		}
		return twoDigitYearMax;
	}
	
	public void set_TwoDigitYearMax(int Value)
	{
		if(Value < 100 || Value > 8088)
		{
			throw new system.ArgumentOutOfRangeException("year", "Valid values are between 100 and 8088, inclusive.");
		}
		twoDigitYearMax = Value;
	}
	
	@Override
	public system.DateTime AddMonths(system.DateTime time, int months)
	{
		CheckTicksRange(time.get_Ticks());
		if(months < -120000 || months > 120000)
		{
			throw new system.ArgumentOutOfRangeException("months", "Valid values are between -120000 and 120000, inclusive.");
		}
		return time.AddMonths(months);
	}
	
	@Override
	public system.DateTime AddYears(system.DateTime time, int years)
	{
		// The year count becomes months, so 3 years is 36 months and must meet the same ±120000
		// bound.
		return AddMonths(time, years * 12);
	}
	
	private void CheckTicksRange(long ticks)
	{
		// ticks of minDate
		if(ticks < 603052128000000000L)
		{
			String msg = system.string.Format("Specified time is not supported in this calendar. It should be between {0} and {1}, inclusive.", minDate, system.DateTime.MaxValue);
			throw new system.ArgumentOutOfRangeException("time", msg);
		}
	}

	@Override
	public int GetDayOfMonth(system.DateTime time)
	{
		CheckTicksRange(time.get_Ticks());
		return time.get_Day();
	}

	@Override
	public int GetDayOfYear(system.DateTime time)
 	{
		CheckTicksRange(time.get_Ticks());
		return time.get_DayOfYear();
	}

	@Override
	public system.DayOfWeek GetDayOfWeek(system.DateTime time)
 	{
		CheckTicksRange(time.get_Ticks());
		return time.get_DayOfWeek();
	}
	
	@Override
	public int GetDaysInMonth(int year, int month, int era)
	{
		year = GetGregorianYear(year, era);
		if(1 <= month && month <= 12)
		{
			int[] days;
			if((year % 4 == 0 && year % 100 != 0) || year  % 400 == 0)
			{
				days = system.Globalization.calendar.DaysToMonth366;	
			}
			else
			{
				days = system.Globalization.calendar.DaysToMonth365;
			}
			// The month's length is the table entry for month minus the entry for month-1, taken
			// from the leap or common table chosen above.
			return days[month] - days[month - 1];
		}
		else
		{
			throw new system.ArgumentOutOfRangeException("month", "Month must be between one and twelve.");
		}
	}
	
	@Override
	public int GetDaysInYear(int year, int era)
	{
		year = GetGregorianYear(year, era);
		return ((year % 4 == 0 && year % 100 != 0) || year  % 400 == 0) ? 366 : 365;
	}
	
	@Override
	public int GetEra(DateTime time)
	{
		// Same bound as CheckTicksRange but with its own message; era 1 is the only era returned.
		if(time.get_Ticks() < 603052128000000000L)
		{
			throw new system.ArgumentOutOfRangeException("Time value was out of era range.");
		}
		return 1;
	}
	
	private int GetGregorianYear(int year, int era)
	{
		if (year < 0)
		{
            throw new ArgumentOutOfRangeException("year", "Non-negative number required.");
        }
        // Era 0 is accepted the same as era 1.
        if ((era != 1))
        {
            if (era != 0)
            {
                throw new ArgumentOutOfRangeException("Era value was not valid.", "Specified argument was out of the range of valid values.");
            }
        }
        if ((year < 1) || (year > 8088))
        {
            throw new ArgumentOutOfRangeException("year", "Valid values are between 1 and 8088, inclusive.");
        }
       // Taiwan year 1 becomes 1912 and 8088 becomes 9999; year 100 becomes 2011.
       return year + 1911;
	}

	@Override
	public int GetMonth(system.DateTime time)
	{
		CheckTicksRange(time.get_Ticks());
		return time.get_Month();
	}

	@Override
	public int GetMonthsInYear(int year, int era)
	{
		// Called only to validate year and era; the result is unused and every valid year has 12
		// months.
		year = GetGregorianYear(year, era);
		return 12;
	}

	@Override
	public int GetYear(system.DateTime time)
	{
		CheckTicksRange(time.get_Ticks());
		// Inverse of GetGregorianYear: Gregorian 2011 gives 100.
		return time.get_Year() - 1911;
	}

	@Override
	public boolean IsLeapDay(int year, int month, int day, int era)
	{
		// GetDaysInMonth validates year, era and month first, and its result is the upper limit
		// for the day check below.
		int daysinmonth = GetDaysInMonth(year, month, era);
		if(!(day >= 1 && day <= daysinmonth))
		{
			StringBuffer strBuf = new StringBuffer();
			strBuf.append("Valid values are between 1 and ");
			strBuf.append(daysinmonth);
			strBuf.append(", inclusive.");
			throw new system.ArgumentOutOfRangeException("day", strBuf.toString());
		}
		// Only February 29 of a leap year counts.
		return IsLeapYear(year, era) && month == 2 && day == 29;
	}

	@Override
	public boolean IsLeapMonth(int year, int month, int era)
	{
		year = GetGregorianYear(year, era);
		if(!(month >= 1 && month <= 12))
		{
			throw new system.ArgumentOutOfRangeException("month", "Valid values are between 1 and 12, inclusive.");
		}
		// There are no leap months; the checks above only raise errors for bad input.
		return false;
	}

	@Override
	public boolean IsLeapYear(int year, int era)
	{
		year = GetGregorianYear(year, era);
		return ((year % 4 == 0 && year % 100 != 0) || year  % 400 == 0);
	}

	@Override
	public system.DateTime ToDateTime(int year, int month, int day, int hour, int minute, int second, int millisecond, int era)
	{
		// Only the year is converted here; month, day and time are passed to the DateTime
		// constructor as given.
		return new DateTime(GetGregorianYear(year,era), month, day, hour, minute, second, millisecond);
	}

	@Override
	public int ToFourDigitYear(int year)
	{
		if(year <= 0)
		{
			throw new system.ArgumentOutOfRangeException("year", "Positive number required.");
		}
		if(year > 8088)
		{
			throw new system.ArgumentOutOfRangeException("year" , "Valid values are between 1 and 8088, inclusive.");
		}
		// A year from 1 to 8088 is returned unchanged.
		return year;
	}

}
