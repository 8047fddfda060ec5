/*
 * Gives an era-based view of the Gregorian calendar. GetGregorianYear maps an era-relative year
 * onto a Gregorian year by a fixed offset per era, and leap rules, month lengths and date
 * arithmetic stay Gregorian, coming from DateTime or the base class tables. GetEra and GetYear
 * pick the era of an instant from fixed tick boundaries and apply the same offsets in reverse.
 * CheckTicksRange rejects instants before the first boundary, and era 0 in year-based calls stands
 * for era 4.
 */
package system.Globalization;

import system.ArgumentOutOfRangeException;
import system.DateTime;
import system.DayOfWeek;
import system.string;

/**			
    The Gregorian calendar defines leap year every four years except 
	for century years that are not multiple of 400; e.g. 1800 and 1900 are not leap years, 
	but 2000 is.
*/
public class JapaneseCalendar extends calendar
{
    public static final String AN_iNET = "mscorlib";
    private  static DateTime minDate = new DateTime(1868, 9, 8); 
    private  static JapaneseCalendar m_defaultInstance = null;

    /**
     * Eras are listed from 4 down to 1.
     */
    public int[] get_Eras()
	{
		 int m_eras[] = new int[4];
		 m_eras[0] =4;
		 m_eras[1] =3;
		 m_eras[2] =2;
		 m_eras[3] =1;
		 return m_eras;
	}
	public int get_ID()
	{
		return 3;
	}

	public int get_TwoDigitYearMax()
	{
		// -1 means unset, so the first read stores the default 99.
		if (twoDigitYearMax == -1)
		{
            twoDigitYearMax = 99;
		}
		return twoDigitYearMax;
	}
	public void set_TwoDigitYearMax(int Value)
	{
         if ((Value < 100) || (Value > 8011))
		{
          throw new ArgumentOutOfRangeException("year", "Valid values are between 100 and 8011, inclusive.");
		}
		twoDigitYearMax = Value;	
	} 
     
	public  DateTime AddYears(DateTime time,int years)
	{
		return (AddMonths(time, years * 12));
	}
	
	/**
	 * After the range checks, month arithmetic is left to DateTime.AddMonths. AddYears arrives
	 * here with years * 12, which limits it to ±10000 years.
	 */
	public DateTime AddMonths(DateTime time,int months)
	{
		 CheckTicksRange(time.get_Ticks());
        if ((months < -120000) || (months > 120000))
        {
            throw new ArgumentOutOfRangeException("months", "Valid values are between -120000 and 120000, inclusive.");
        }
        return (time.AddMonths(months));
	}
	 
 
	private void CheckTicksRange(long ticks)
	{
		 // Only a lower bound is checked, and it is the same tick value at which era 1 begins in
		 // GetEra.
		 if (ticks < 589384512000000000L)
        {

            String msg =string.Format("Specified time is not supported in this calendar. It should be between {0} and {1}, inclusive.", new Object[]{ minDate,  DateTime.MaxValue});
            throw new ArgumentOutOfRangeException("time", msg);
		}
	}
	public int GetEra(DateTime time)
	{
		long tick = time.get_Ticks();
        // Each era covers a half-open tick range from its start up to the next start; ticks
        // outside all four ranges throw.
        if ((tick >= 589384512000000000L) && (tick < 603234432000000000L))
        {
            return 1;
        }
        if ((tick >= 603234432000000000L) && (tick < 607779936000000000L))
        {
            return 2;
        }
        if ((tick >= 607779936000000000L) && (tick < 627358176000000000L))
        {
            return 3;
        }
        if ((tick >= 627358176000000000L) && (tick < 3155378975990000000L))
        {
            return 4;
        }
        throw new ArgumentOutOfRangeException("Time value was out of era range.");
    }
 
	public static JapaneseCalendar GetDefaultInstance()
	{
		if (m_defaultInstance == null)
		{
            m_defaultInstance = new JapaneseCalendar();
		}
        return (m_defaultInstance);
	 
	}
	public int GetDaysInMonth(int year, int month,int era)
	{
        year = GetGregorianYear(year, era);
        if ((month < 1) || (month > 12))
        {
            throw new ArgumentOutOfRangeException("month", "Month must be between one and twelve.");
        }
        // Applies the Gregorian leap rule to the converted year, then takes the difference between
        // consecutive entries of the base class table for that year type.
        boolean leapYear =((year % 4) == 0) && (((year % 100) != 0) || ((year % 400) == 0));
        int[] days = leapYear ? calendar.DaysToMonth366 : calendar.DaysToMonth365;
        return (days[month] - days[month - 1]);
	}
	public int GetDaysInYear(int year,int era)
	{
		year = GetGregorianYear(year, era);
        boolean leapYear = ((year % 4) == 0) && (((year % 100) != 0) || ((year % 400) == 0));
        return (leapYear ? 366 : 365);
	}
 
	public int GetDayOfMonth(DateTime time)
	{
		// These getters check the lower tick bound, then read Gregorian parts directly from the
		// DateTime.
		CheckTicksRange(time.get_Ticks());
		return time.get_Day() ;
	} 
	public DayOfWeek GetDayOfWeek(DateTime time)
	{
		CheckTicksRange(time.get_Ticks());
		return time.get_DayOfWeek();
	}
	public int GetDayOfYear(DateTime time)
	{
		CheckTicksRange(time.get_Ticks());
		return time.get_DayOfYear();
	}
	 
	private int GetGregorianYear(int year, int era)
	{
    	// Negative years fail first, era 0 becomes 4, and then each era checks its own range and
    	// adds its offset. E.g. era 1 year 1 gives 1868, era 3 year 64 gives 64 + 0x785 = 1989,
    	// and era 4 year 8011 gives 8011 + 0x7c4 = 9999. Year 0 fails every era's lower bound.
    	if (year <0)
    	 {
    		throw new ArgumentOutOfRangeException("year", "Non-negative number required.");
    	 }
    	 if (era  ==0)
    	 {
    		era  = 4;
    	 }
    	 if (era == 1)
    	 {
    		if ((year < 1) || (year > 45))
    		{
    			throw new ArgumentOutOfRangeException("year", "Valid values are between 1 and 45, inclusive.");
    		}
    		return year+1867;
    	 }
    	 if (era == 2)
		 {
    		if ((year < 1) || (year > 15))
    		{
				throw new ArgumentOutOfRangeException("year", "Valid values are between 1 and 15, inclusive.");
			}
			return year + 0x777;
		 }
	     if (era == 3)
		 {
			if ((year < 1) || (year > 0x40))
			{
				throw new ArgumentOutOfRangeException("year", "Valid values are between 1 and 64, inclusive.");
			}
	        return year + 0x785;
		}
	    if (era == 4)
		{
			if ((year < 1) || (year > 0x1f4b))
			{
				throw new ArgumentOutOfRangeException("year", "Valid values are between 1 and 8011, inclusive.");
			}
	        return year + 0x7c4;
		}
	    // Any era outside 0 to 4 ends here.
	    throw new ArgumentOutOfRangeException("Era value was not valid.");
	}

	public int GetMonth(DateTime time)
	{
		CheckTicksRange(time.get_Ticks());
		return time.get_Month();
	}
	public int GetMonthsInYear(int year,int era)
	{
		// Called only to validate era and year; every year has 12 months.
		year = GetGregorianYear(year, era);
		return 12;
	}
	public int GetYear(DateTime time)
	{
		CheckTicksRange(time.get_Ticks());
		// Subtracts the same per-era offsets that GetGregorianYear adds (0x74b is 1867), so the
		// result is the year within the era found by the tick ranges.
		int year = time.get_Year();
		long tick = time.get_Ticks();
        if ((tick >= 589384512000000000L) && (tick < 603234432000000000L))
        {
            return (year - 0x74b);
        }
        if ((tick >= 603234432000000000L) && (tick < 607779936000000000L))
        {
            return (year - 0x777);
        }
        if ((tick >= 607779936000000000L) && (tick < 627358176000000000L))
        {
            return (year - 0x785);
        }
        if ((tick >= 627358176000000000L) && (tick < 3155378975990000000L))
        {
            return (year - 0x7c4);
        }   
        throw new ArgumentOutOfRangeException("Time value was out of era range.");
	}

	public boolean IsLeapDay(int year, int month, int day, int era)
	{
		// GetDaysInMonth validates era, year and month before the day is compared.
		if ((day < 1) || (day > GetDaysInMonth(year, month, era)))
		{
            throw new ArgumentOutOfRangeException("day", "Valid values are between 1 and " + GetDaysInMonth(year, month, era) + ", inclusive.");
		}
        // Only 29 February of a leap year is a leap day.
        return (IsLeapYear(year, era) && ((month == 2) && (day ==29)));
    }

    public boolean IsLeapMonth(int year, int month,int era)
    {
		year = GetGregorianYear(year, era);
        if ((month < 1) || (month > 12))
        {
            throw new ArgumentOutOfRangeException("month", "Valid values are between 1 and 12, inclusive.");
        }
        return false;
	}

	public boolean IsLeapYear(int year,int era)
	{

		year = GetGregorianYear(year, era);
        return (((year % 4) == 0) && (((year % 100) != 0) || ((year % 400) == 0)));
	}
	public int ToFourDigitYear(int year)
	{
        // Years 1 to 8011 are returned unchanged; no two-digit expansion happens.
        if (year <= 0)
        {
            throw new ArgumentOutOfRangeException("year", "Positive number required.");
        }
        if (year > 0x1f4b)
        {
            throw new ArgumentOutOfRangeException("year", "Valid values are between 1 and 8011, inclusive.");
        }
        return year;
	}
	/**
	 * Month, day and time parts are left for the DateTime constructor to validate.
	 */
	public  DateTime ToDateTime(int year, int month, int day, int hour, int minute, int second, int millisecond, int era)
	{
		 return new DateTime(GetGregorianYear(year, era), month, day, hour, minute, second, millisecond);
	}


	 
}
