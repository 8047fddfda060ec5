/*
 * Maps DateTime ticks to and from an arithmetic lunar calendar in which 11 of every 30 years have
 * 355 days and the rest 354. GetDatePart turns ticks into a 1-based day number, estimates the year
 * from the 10631-day 30-year cycle, and corrects the estimate against DaysUpToHijriYear. It then
 * reads the day of year, month and day from the cumulative HijriMonthDays table. ToDateTime and
 * AddMonths go the other way through GetAbsoluteDateHijri. The Check helpers accept era 0 or 1,
 * years 1 to 9666, and ticks from minDate through DateTime.MaxValue.
 */
package system.Globalization;

import system.ArgumentException;
import system.ArgumentOutOfRangeException;
import system.DateTime;
import system.DayOfWeek;
import system.InvalidOperationException;
import system.string;

public class HijriCalendar extends calendar
{
	public static final String AN_iNET = "mscorlib";
	public static int DaysToMonth354[] = {0,30,59,89,118,148,177,207,236,266,295,325,354}; 
	/**
	 * Cumulative days before each month: odd months have 30 days and even months 29, so the 13th
	 * entry is 354, and a leap year's extra day lands past it as day 355.
	 */
	private static int  HijriMonthDays[] = {0,30,59,89,118,148,177,207,236,266,295,325,354}; 
 	public static int DaysToMonth355[] = {0,30,59,89,118,148,177,207,236,266,295,325,355}; 
	public static int HijriEra = 1;
	public int m_HijriAdvance = Integer.MIN_VALUE;
	private static HijriCalendar m_defaultInstance =null;
    private static DateTime minDate = new DateTime(622, 7, 18);
    private static DateTime maxDate =DateTime.MaxValue;
	
  
	public int[] get_Eras()
	{
		int m_eras[] = new int[1];
		m_eras[0] =1;
		return m_eras;
	}
	public int get_ID()
	{
		return 6;
	}
	public int get_TwoDigitYearMax()
	{
		// -1 marks the base field as unset, so the first read stores the default 1451.
		if (twoDigitYearMax == -1)
		{
            twoDigitYearMax = 1451;
		}
		return twoDigitYearMax;
	}
	public void set_TwoDigitYearMax(int Value)
	{
        if ((Value < 100) || (Value > 9666))
		{
           throw new ArgumentOutOfRangeException("value", "Valid values are between 100 and 9666, inclusive.");
		}
		twoDigitYearMax = Value;	
	}

    public static HijriCalendar GetDefaultInstance()
    {
        if (m_defaultInstance == null)
        {
            m_defaultInstance = new HijriCalendar();
        }
        return (m_defaultInstance);
    }

 
	public  DateTime AddMonths(DateTime time,int months)
	{		
		// Months shift on a zero-based month index i, which splits into whole years and a
		// remainder; for negative i the formulas round toward earlier years. E.g. month 3 with
		// months = -5 gives i = -3, m = 12 + (-2 % 12) = 10 and y + (-14 / 12) = y - 1.
		if (months <= 120000 && months >= -120000)
        {
           int y = GetDatePart(time.get_Ticks(), 0);
           int m = GetDatePart(time.get_Ticks(), 2);
           int d = GetDatePart(time.get_Ticks(), 3);
            int i = m - 1 + months;
            if (i >= 0)
            {
                m = i % 12 + 1;
                y = y + i / 12;
            }
            else
            {
                m = 12 + (i + 1) % 12;
                y = y + (i - 11) / 12;
            }
            // A day past the end of the target month is clamped, so day 30 moved into an even
            // month becomes 29.
            int  days = GetDaysInMonth(y, m);
            if (d > days)
            {
                d = days;
            }
            // Keeps the time of day (ticks modulo the ticks in one day) and adds whole days,
            // taking one off the 1-based absolute day number.
            return (new DateTime((time.get_Ticks() % 864000000000L) + ((GetAbsoluteDateHijri(y, m, d) - 1) * 864000000000L)));
		}
		else
		{
			throw new ArgumentOutOfRangeException("months", "Valid values are between -120000 and 120000, inclusive.");
		}
	}

	public DateTime AddYears(DateTime time, int years)
	{
		return (AddMonths(time, years * 12));
	}
 
	public int GetDayOfMonth(DateTime time)
	{
		return (GetDatePart(time.get_Ticks(), 3));
	} 
	public DayOfWeek GetDayOfWeek(DateTime time)
	{
        // Counts whole days since tick zero; adding one before mod 7 makes day zero yield 1.
        return new DayOfWeek(((time.get_Ticks() / 864000000000L) + 1) % 7);
	}
	public int GetDayOfYear(DateTime time)
	{
		return (GetDatePart(time.get_Ticks(), 1));
	}
 
	public int GetDaysInMonth(int year, int month,int era)
	{
		CheckYearMonthRange(year, month,era);
        // Month 12 gains the leap day; otherwise odd months have 30 days and even months 29,
        // matching HijriMonthDays.
        if (month == 12)
        {
            return (IsLeapYear(year,0)? 30 : 29);
        }
        if ((month % 2) == 1)
        {
            return (30);
        }
        return (29);
	}

	public int GetDaysInYear(int year,int era)
	{
		CheckYearRange(year,era);
        return (IsLeapYear(year,0) ? 355 : 354);
	}

	public int GetEra(DateTime time)
	{
		CheckTicksRange(time.get_Ticks());
		return HijriEra;
	}

	public  int GetMonthsInYear(int year,int era)
	{
		CheckYearRange(year,era);
		return 12;
	}

	public int GetMonth(DateTime time)
	{	 
		return GetDatePart(time.get_Ticks(),2); 
	}

	public int GetYear(DateTime time)
	{
		return GetDatePart(time.get_Ticks(),0);
	}
  
	public boolean IsLeapDay(int year, int month, int day, int era)
	{
		int daysInMonth = GetDaysInMonth(year, month,era);
        if ((day < 1) || (day > daysInMonth))
        {
            throw new ArgumentOutOfRangeException("day", "Day must be between 1 and " + daysInMonth + " for month " + month + ".");
        }
        return (IsLeapYear(year,era) && ((month == 12) && (day == 30)));
    }

    public boolean IsLeapMonth(int year, int month, int era)
    {
		CheckYearMonthRange(year, month,era);
	    return false;
	}
		 
	public boolean IsLeapYear(int year,int era)
	{
		CheckYearRange(year,era);
		// A year is leap when (11*year + 14) mod 30 is below 11. E.g. year 2 gives 36 mod 30 = 6
		// (leap), while year 1 gives 25 (common). The pattern repeats every 30 years.
		return (((year * 11) + 14) % 30) < 11;
	}
	public int ToFourDigitYear(int year)
	{		 
        if (year < 100)
		{ 
            return (super.ToFourDigitYear(year));
		}
        if (year > 9666)
        {
            throw new ArgumentOutOfRangeException("year", "Valid values are between 1 and 9666, inclusive.");
        }
        return (year);
	}

	/**
	 * Returns the absolute day number of the day before HijriYear starts. Each full 30-year cycle
	 * adds 10631 days (30*354 + 11) to the offset 227013, and each earlier year in the current
	 * cycle adds 354 or 355. E.g. year 1 gives 227013, so its first day is 227014.
	 */
	private long DaysUpToHijriYear(int HijriYear)
	{
		int cYr = ((HijriYear- 1) /30)*30;
		long Days = cYr * 10631 / 30 + 227013;
		for(int cc = HijriYear - cYr - 1; cc>0; cc--)
		{
			Days += 354;
			if( IsLeapYear(cc,0)) Days++;
		}
		return Days;
	}

	private int  GetDatePart(long ticks, int part)
	{
		CheckTicksRange(ticks);
		CheckTicksRange(ticks);
		long y;
		long n = (ticks / 864000000000L) + 1;
        n = n + GetAdvanceHijriDate();
        // n is the 1-based day number, and the year estimate from the average cycle length can be
        // off by one.
        int financialYear = (int) (((n - 227013) * 30) / 10631) + 1;
        y = DaysUpToHijriYear(financialYear);
        long len = GetDaysInYear(financialYear,0);
        // y is the day before the estimated year, so n == y is the last day of the previous year,
        // and n above y + len lies in the next year.
        if (n < y)
        {
            y -= len;
            financialYear--;
        }
        else if (n == y)
        {
            financialYear--;
            y -= GetDaysInYear(financialYear,0);
        }
        else if (n > (y + len))
        {
            y += len;
            financialYear++;
        }
        if (part == 0)
        {
            return financialYear;
        }

        // n becomes the 1-based day of the year.
        n -= y;
        if (part == 1)
        {
            return (int) n;
        } 
        // Scans until the first entry not below n, then steps back. E.g. n = 31 stops at month 3
        // and yields month 2, day 1; n = 355 runs past all 12 entries and yields month 12, day 30.
        int month = 1;
        while ((month <= 12) && (n > HijriMonthDays[month - 1]))
        {
           month++;
        }
		month--;
		if (part == 2)
        {
			return month;
        }
        if (part == 3)
        {
            return (int) (n - HijriMonthDays[month - 1]);
        }  	 
 	 
        // part must be 0 (year), 1 (day of year), 2 (month) or 3 (day); any other value ends here.
        throw new InvalidOperationException("InvalidOperation_DateTimeParsing");
    }

	 

	public DateTime ToDateTime(int year, int month, int day, int hour, int minute, int second, int millsecond, int era)
	{
		int daysInMonth = GetDaysInMonth(year, month,era);
        if ((day < 1) || (day > daysInMonth))
        {
            throw new ArgumentOutOfRangeException("day", "Day must be between 1 and " + daysInMonth + " for month " + month + ".");
        }
       // E.g. year 1, month 1, day 1 gives 227014 - 1 = 227013 whole days since tick zero.
       long d = GetAbsoluteDateHijri(year, month, day)-1 - GetAdvanceHijriDate();
        if (d < 0)
        {
            throw new ArgumentOutOfRangeException("Year, Month, and Day parameters describe an unrepresentable DateTime.");
        }
        return (new DateTime((d * 864000000000L) + calendar.TimeToTicks(hour, minute, second, millsecond)));
    }

    /**
     * Day shift added in GetDatePart and subtracted in ToDateTime; it is 0, so no shift takes
     * place.
     */
    private  int GetAdvanceHijriDate()
    {
      return 0;
    }
    private  long  GetAbsoluteDateHijri(int y, int m,int d)
    {
        return (DaysUpToHijriYear(y) + HijriMonthDays[m - 1] + d);
    }
	private void CheckEraRange(int era)
	{
		if(era == 0 || era == HijriEra)
		{
			return;
		}
        throw new ArgumentException("Era value was not valid.", "era");
	}

	private void CheckYearRange(int year, int era)
	{
        CheckEraRange(era);
        if ((year < 1) || (year > 9666))
        {
            throw new ArgumentOutOfRangeException("year", "Valid values are between 1 and 9666, inclusive.");
        }
    }

    private void CheckYearMonthRange(int year, int month, int era)
	{
		CheckYearRange(year, era);
        // Year 9666 is capped at month 4, and this runs before the general check, so month 13 of
        // 9666 gets the 1-to-4 message.
        if ((year == 9666) && (month > 4))
        {
            throw new ArgumentOutOfRangeException("month", "Valid values are between 1 and 4, inclusive.");
        }
        if ((month < 1) || (month > 12))
        {
            throw new ArgumentOutOfRangeException("month", "Month must be between one and twelve.");
        }	
	}
	private void CheckTicksRange(long ticks)
	{
        if ((ticks < minDate.get_Ticks()) || (ticks > maxDate.get_Ticks()))
        {
             String msg =string.Format("Specified time is not supported in this calendar. It should be between {0} and {1}, inclusive.", new Object[]{ minDate,  maxDate});
            throw new ArgumentOutOfRangeException("time", msg);	
	   }	
    }
}
