/*
 * Maps Thai Buddhist years to Gregorian years by a fixed 543 offset and delegates day, month and
 * week arithmetic to system.DateTime. Year arguments go through GetGregorianYear for era and range
 * checks. Unlike the Taiwan calendar, methods taking a DateTime read its fields without a range
 * check. ToFourDigitYear expands two-digit years using the TwoDigitYearMax window.
 */
package system.Globalization;

import system.DateTime;

public class ThaiBuddhistCalendar extends system.Globalization.calendar
{
	public static final String AN_iNET = "mscorlib";
	
	//ERA_THAI
	public final int ThaiBuddhistEra = 1;
	
	//ThaiBuddhistCalendar DefaultInstance
	private static ThaiBuddhistCalendar m_defaultInstance;
	
	
	public int[] get_Eras()
	{
		// A new one-entry array is built on each call.
		int[] m_eras = new int[1];
		m_eras[0] = ThaiBuddhistEra;
		return m_eras;
	}

	public int get_ID()
	{
		//CAL_THAI
		return 7;
	}
	
	public int get_TwoDigitYearMax()
	{
		if(twoDigitYearMax == -1)
		{
			// -1 means unset; the first read stores 2572 as the window's upper year.
			twoDigitYearMax = 2572;
		}
		return twoDigitYearMax;
	}
	
	public void set_TwoDigitYearMax(int Value)
	{
		if(Value < 100 || Value > 10542)
		{
			throw new system.ArgumentOutOfRangeException("year", "Valid values are between 100 and 10542, inclusive.");
		}
		twoDigitYearMax = Value;
	}
	
	public static ThaiBuddhistCalendar GetDefaultInstance()
	{
		// Created lazily, then shared by every later caller.
		if(m_defaultInstance == null )
		{
			m_defaultInstance = new ThaiBuddhistCalendar();
		}
		return m_defaultInstance;
	}
	
	public system.DateTime AddMonths(system.DateTime time, int months)
	{
		if(months < -120000 || months > 120000)
		{
			throw new system.ArgumentOutOfRangeException("months", "Valid values are between -120000 and 120000, inclusive.");
		}
		return time.AddMonths(months);
	}
	
	@Override
	public system.DateTime AddYears(system.DateTime time, int years)
	{
		// 3 years becomes 36 months, which AddMonths checks against the ±120000 bound.
		return AddMonths(time, years * 12);
	}
	
	public int GetDayOfMonth(system.DateTime time)
	{
		return time.get_Day();
	}
	
	public system.DayOfWeek GetDayOfWeek(system.DateTime time)
 	{
		return time.get_DayOfWeek();
	}
	
	public int GetDayOfYear(system.DateTime time)
 	{
		return time.get_DayOfYear();
	}

	@Override
	public int GetDaysInMonth(int year, int month, int era)
	{
		year = GetGregorianYear(year, era);

		if(1 <= month && month <= 12)
		{
			int[] days;
			// Same Gregorian leap rule as GetDaysInYear, written differently; the two agree
			// because a multiple of 400 is also a multiple of 4.
			if(year % 4 == 0 && (year % 100 != 0 || year  % 400 == 0))
			{
				days = system.Globalization.calendar.DaysToMonth366;	
			}
			else
			{
				days = system.Globalization.calendar.DaysToMonth365;
			}
			return days[month] - days[month - 1];
		}
		else
		{
			throw new system.ArgumentOutOfRangeException("month", "Month must be between one and twelve.");
		}
	}
	
	public int GetDaysInYear(int year, int era)
	{
		year = GetGregorianYear(year, era);
		return ((year % 4 == 0 && year % 100 != 0) || year  % 400 == 0) ? 366 : 365;
	}
	
	private int GetGregorianYear(int year, int era)
	{
		if(year < 0)
		{
			throw new system.ArgumentOutOfRangeException("year", "Non-negative number required.");
		}
		// Era 0 and era 1 are both accepted.
		if(!(era == 1 || era == 0))
		{
			throw new system.ArgumentOutOfRangeException("Era value was not valid.", "Specified argument was out of the range of valid values.");
		}
		if(year < 544 || year > 10542)
		{
            throw new system.ArgumentOutOfRangeException("year","Valid values are between 544 and 10542, inclusive.");
        }
        // Thai year 544 becomes 1 and 10542 becomes 9999; 2600 becomes 2057.
        return year - 543;
	}

	@Override
	public int GetMonthsInYear(int year, int era)
	{
		// Only validates year and era; every valid year has 12 months.
		year = GetGregorianYear(year, era);
		return 12;
	}
	
	@Override
	public int GetEra(system.DateTime time)
	{
		return 1;
	}
	
	@Override
	public int GetMonth(system.DateTime time)
	{
		return time.get_Month();
	}

	@Override
	public int GetYear(system.DateTime time)
	{
		// Inverse of GetGregorianYear: Gregorian 2057 gives 2600.
		return time.get_Year() + 543;
	}

	@Override
	public boolean IsLeapDay(int year, int month, int day, int era)
	{
		int daysinmonth = GetDaysInMonth(year, month, era);
		if(!(day >= 1 && day <= daysinmonth))
		{
			StringBuffer strBuf = new StringBuffer();
			strBuf.append("Valid values are between 1 and ");
			strBuf.append(daysinmonth);
			strBuf.append(", inclusive.");
			throw new system.ArgumentOutOfRangeException("day", strBuf.toString());
		}
		// Only February 29 of a leap year qualifies, once the day has passed the range check.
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
		return false;
	}

	@Override
	public boolean IsLeapYear(int year, int era)
	{
		year = GetGregorianYear(year, era);
		return ((year % 4 == 0 && year % 100 != 0) || year  % 400 == 0);
	}

	@Override
	public DateTime ToDateTime(int year, int month, int day, int hour, int minute, int second, int millisecond, int era)
	{
		return new DateTime(GetGregorianYear(year,era), month, day, hour, minute, second, millisecond);
	}
	
	public int ToFourDigitYear(int year)
	{
		if(year < 0)
		{
			throw new system.ArgumentOutOfRangeException("year", "Positive number required.");
		}

		// A value under 100 takes the century of TwoDigitYearMax, or one century lower when it
		// exceeds that maximum's last two digits. With 2572, 80 gives 2480 and 50 gives 2550.
		int ye = year % 100;
		if(year < 100)
		{
			int re = get_TwoDigitYearMax() % 100;
			int di = get_TwoDigitYearMax() / 100;
			if(ye > re){di--;}
			return ye + di * 100;
		}
		else if(year >= 544 && year <= 10542)
		{
			return year;
		}
		// Reached for years from 100 to 543 and for years above 10542.
		throw new system.ArgumentOutOfRangeException("year" , "Valid values are between 544 and 10542, inclusive.");
	}

}
