/*
 * Converts between Gregorian DateTime values and Hebrew year, month and day numbers using a lookup
 * table keyed by Gregorian year. For each Gregorian year in the table, m_HebrewTable gives the
 * Hebrew date that January 1 falls on and a year type, and the year type selects a row of
 * m_lunarMonthLen holding that year's month lengths. Gregorian-to-Hebrew queries go through
 * GetDatePart, which walks forward from January 1 month by month. Hebrew-to-Gregorian conversion
 * goes through ToDateTime and HebrewToGregorian, which count the days between the requested date
 * and January 1's Hebrew date. The Check helpers guard the public entry points so that table
 * indices stay inside the covered years.
 */
package system.Globalization;

import system.ArgumentException;
import system.ArgumentOutOfRangeException;
import system.DateTime;
import system.DayOfWeek;
import system.InvalidOperationException;
import system.exception;

/**
 * Holds no per-instance calendar state beyond the inherited twoDigitYearMax, so the shared
 * instance from GetDefaultInstance and new instances behave alike.
 */
public class HebrewCalendar extends calendar
	{

	public static final String AN_iNET="mscorlib";

	// date part selectors for GetDatePart
	static final int DatePartYear=0;
	/**
	 * GetResult handles only the year, month and day selectors; passing DatePartDayOfYear or
	 * DatePartDayOfWeek to GetDatePart ends in InvalidOperationException.
	 */
	static final int DatePartDayOfYear=1;
	static final int DatePartDayOfWeek=4;
	static final int DatePartMonth=2;
	static final int DatePartDay=3;
	// Gregorian years covered by m_HebrewTable
	private static int FirstGregorianTableYear=1583;
	/**
	 * Added to a Gregorian year to get the Hebrew year in GetDatePart and subtracted in
	 * HebrewToGregorian, so 2000 maps to 5760.
	 */
	private static int HebrewYearOf1AD=3760;
	private static int LastGregorianTableYear=2240;
	/**
	 * Largest zero-based Gregorian year offset that GetLunarMonthDay accepts, so offsets 0 through
	 * 657 are allowed.
	 */
	private static int TABLESIZE=657;
	/**
	 * Together with m_minHebrewYear this bounds every year passed through CheckHebrewYearValue;
	 * 5343 and 6000 are the table's first and last Gregorian years plus 3760.
	 */
	private static int m_maxHebrewYear = 6000;
	private static int m_minHebrewYear = 5343;
	private static int HebrewEpoch = -1373429;
	public static int HebrewEra = 1;
	private static HebrewCalendar m_defaultInstance = null;
	private static int DEFAULT_TWO_DIGIT_YEAR_MAX=5790;
	
	public final int HerewEra = 1;
	// per Gregorian year from 1583: lunar day code of Jan 1, then the Hebrew year type
	public final int[] m_HebrewTable={7, 3, 17, 3, 0, 4, 11, 2, 21, 6, 1, 3, 
			13, 2, 25, 4, 5, 3, 16, 2, 27, 6, 9, 1, 20, 2, 0, 6, 11, 3, 
			23, 4, 4, 2, 14, 3, 27, 4, 8, 2, 18, 3, 28, 6, 11, 1, 22, 5, 2, 3, 
			12, 3, 25, 4, 6, 2, 16, 3, 26, 6, 8, 2, 20, 1, 0, 6, 11, 2, 24, 4, 
			4, 3, 15, 2, 25, 6, 8, 1, 19, 2, 29, 6, 9, 3, 22, 4, 3, 2, 13, 3, 
			25, 4, 6, 3, 17, 2, 27, 6, 7, 3, 19, 2, 31, 4, 11, 3, 23, 4, 5, 2, 
			15, 3, 25, 6, 6, 2, 19, 1, 29, 6, 10, 2, 22, 4, 3, 3, 14, 2, 24, 6, 
			6, 1, 17, 3, 28, 5, 8, 3, 20, 1, 32, 5, 12, 3, 22, 6, 4, 1, 16, 2, 
			26, 6, 6, 3, 17, 2, 0, 4, 10, 3, 22, 4, 3, 2, 14, 3, 24, 6, 5, 2, 
			17, 1, 28, 6, 9, 2, 19, 3, 31, 4, 13, 2, 23, 6, 3, 3, 15, 1, 27, 5, 
			7, 3, 17, 3, 29, 4, 11, 2, 21, 6, 3, 1, 14, 2, 25, 6, 5, 3, 16, 2, 
			28, 4, 9, 3, 20, 2, 0, 6, 12, 1, 23, 6, 4, 2, 14, 3, 26, 4, 8, 2, 
			18, 3, 0, 4, 10, 3, 21, 5, 1, 3, 13, 1, 24, 5, 5, 3, 15, 3, 27, 4, 
			8, 2, 19, 3, 29, 6, 10, 2, 22, 4, 3, 3, 14, 2, 26, 4, 6, 3, 18, 2, 
			28, 6, 10, 1, 20, 6, 2, 2, 12, 3, 24, 4, 5, 2, 16, 3, 28, 4, 8, 3, 
			19, 2, 0, 6, 12, 1, 23, 5, 3, 3, 14, 3, 26, 4, 7, 2, 17, 3, 28, 6, 
			9, 2, 21, 4, 1, 3, 13, 2, 25, 4, 5, 3, 16, 2, 27, 6, 9, 1, 19, 3, 
			0, 5, 11, 3, 23, 4, 4, 2, 14, 3, 25, 6, 7, 1, 18, 2, 28, 6, 9, 3, 
			21, 4, 2, 2, 12, 3, 25, 4, 6, 2, 16, 3, 26, 6, 8, 2, 20, 1, 0, 6, 
			11, 2, 22, 6, 4, 1, 15, 2, 25, 6, 6, 3, 18, 1, 29, 5, 9, 3, 22, 4, 
			2, 3, 13, 2, 23, 6, 4, 3, 15, 2, 27, 4, 7, 3, 19, 2, 31, 4, 11, 3, 
			21, 6, 3, 2, 15, 1, 25, 6, 6, 2, 17, 3, 29, 4, 10, 2, 20, 6, 3, 1, 
			13, 3, 24, 5, 4, 3, 16, 1, 27, 5, 7, 3, 17, 3, 0, 4, 11, 2, 21, 6, 
			1, 3, 13, 2, 25, 4, 5, 3, 16, 2, 29, 4, 9, 3, 19, 6, 30, 2, 13, 1, 
			23, 6, 4, 2, 14, 3, 27, 4, 8, 2, 18, 3, 0, 4, 11, 3, 22, 5, 2, 3, 
			14, 1, 26, 5, 6, 3, 16, 3, 28, 4, 10, 2, 20, 6, 30, 3, 11, 2, 24, 4, 
			4, 3, 15, 2, 25, 6, 8, 1, 19, 2, 29, 6, 9, 3, 22, 4, 3, 2, 13, 3, 
			25, 4, 7, 2, 17, 3, 27, 6, 9, 1, 21, 5, 1, 3, 11, 3, 23, 4, 5, 2, 
			15, 3, 25, 6, 6, 2, 19, 1, 29, 6, 10, 2, 22, 4, 3, 3, 14, 2, 24, 6, 
			6, 1, 18, 2, 28, 6, 8, 3, 20, 4, 2, 2, 12, 3, 24, 4, 4, 3, 16, 2, 
			26, 6, 6, 3, 17, 2, 0, 4, 10, 3, 22, 4, 3, 2, 14, 3, 24, 6, 5, 2, 
			17, 1, 28, 6, 9, 2, 21, 4, 1, 3, 13, 2, 23, 6, 5, 1, 15, 3, 27, 5, 
			7, 3, 19, 1, 0, 5, 10, 3, 22, 4, 2, 3, 13, 2, 24, 6, 4, 3, 15, 2, 
			27, 4, 8, 3, 20, 4, 1, 2, 11, 3, 22, 6, 3, 2, 15, 1, 25, 6, 7, 2, 
			17, 3, 29, 4, 10, 2, 21, 6, 1, 3, 13, 1, 24, 5, 5, 3, 15, 3, 27, 4, 
			8, 2, 19, 6, 1, 1, 12, 2, 22, 6, 3, 3, 14, 2, 26, 4, 6, 3, 18, 2, 
			28, 6, 10, 1, 20, 6, 2, 2, 12, 3, 24, 4, 5, 2, 16, 3, 28, 4, 9, 2, 
			19, 6, 30, 3, 12, 1, 23, 5, 3, 3, 14, 3, 26, 4, 7, 2, 17, 3, 28, 6, 
			9, 2, 21, 4, 1, 3, 13, 2, 25, 4, 5, 3, 16, 2, 27, 6, 9, 1, 19, 6, 
			30, 2, 11, 3, 23, 4, 4, 2, 14, 3, 27, 4, 7, 3, 18, 2, 28, 6, 11, 1, 
			22, 5, 2, 3, 12, 3, 25, 4, 6, 2, 16, 3, 26, 6, 8, 2, 20, 4, 30, 3, 
			11, 2, 24, 4, 4, 3, 15, 2, 25, 6, 8, 1, 18, 3, 29, 5, 9, 3, 22, 4, 
			3, 2, 13, 3, 23, 6, 6, 1, 17, 2, 27, 6, 7, 3, 20, 4, 1, 2, 11, 3, 
			23, 4, 5, 2, 15, 3, 25, 6, 6, 2, 19, 1, 29, 6, 10, 2, 20, 6, 3, 1, 
			14, 2, 24, 6, 4, 3, 17, 1, 28, 5, 8, 3, 20, 4, 1, 3, 12, 2, 22, 6, 
			2, 3, 14, 2, 26, 4, 6, 3, 17, 2, 0, 4, 10, 3, 20, 6, 1, 2, 14, 1, 
			24, 6, 5, 2, 15, 3, 28, 4, 9, 2, 19, 6, 1, 1, 12, 3, 23, 5, 3, 3, 
			15, 1, 27, 5, 7, 3, 17, 3, 29, 4, 11, 2, 21, 6, 1, 3, 12, 2, 25, 4, 
			5, 3, 16, 2, 28, 4, 9, 3, 19, 6, 30, 2, 12, 1, 23, 6, 4, 2, 14, 3, 
			26, 4, 8, 2, 18, 3, 0, 4, 10, 3, 22, 5, 2, 3, 14, 1, 25, 5, 6, 3, 
			16, 3, 28, 4, 9, 2, 20, 6, 30, 3, 11, 2, 23, 4, 4, 3, 15, 2, 27, 4, 
			7, 3, 19, 2, 29, 6, 11, 1, 21, 6, 3, 2, 13, 3, 25, 4, 6, 2, 17, 3, 
			27, 6, 9, 1, 20, 5, 30, 3, 10, 3, 22, 4, 3, 2, 14, 3, 24, 6, 5, 2, 
			17, 1, 28, 6, 9, 2, 21, 4, 1, 3, 13, 2, 23, 6, 5, 1, 16, 2, 27, 6, 
			7, 3, 19, 4, 30, 2, 11, 3, 23, 4, 3, 3, 14, 2, 25, 6, 5, 3, 16, 2, 
			28, 4, 9, 3, 21, 4, 2, 2, 12, 3, 23, 6, 4, 2, 16, 1, 26, 6, 8, 2, 
			20, 4, 30, 3, 11, 2, 22, 6, 4, 1, 14, 3, 25, 5, 6, 3, 18, 1, 29, 5, 
			9, 3, 22, 4, 2, 3, 13, 2, 23, 6, 4, 3, 15, 2, 27, 4, 7, 3, 20, 4, 
			1, 2, 11, 3, 21, 6, 3, 2, 15, 1, 25, 6, 6, 2, 17, 3, 29, 4, 10, 2, 
			20, 6, 3, 1, 13, 3, 24, 5, 4, 3, 17, 1, 28, 5, 8, 3, 18, 6, 1, 1, 
			12, 2, 22, 6, 2, 3, 14, 2, 26, 4, 6, 3, 17, 2, 28, 6, 10, 1, 20, 6, 
			1, 2, 12, 3, 24, 4, 5, 2, 15, 3, 28, 4, 9, 2, 19, 6, 33, 3, 12, 1, 
			23, 5, 3, 3, 13, 3, 25, 4, 6, 2, 16, 3, 26, 6, 8, 2, 20, 4, 30, 3, 
			11, 2, 24, 4, 4, 3, 15, 2, 25, 6, 8, 1, 18, 6, 33, 2, 9, 3, 22, 4, 
			3, 2, 13, 3, 25, 4, 6, 3, 17, 2, 27, 6, 9, 1, 21, 5, 1, 3, 11, 3, 
			23, 4, 5, 2, 15, 3, 25, 6, 6, 2, 19, 4, 33, 3, 10, 2, 22, 4, 3, 3, 
			14, 2, 24, 6, 6, 1};		
	// month lengths indexed by Hebrew year type and month
	public final int[][] m_lunarMonthLen={{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 
		0, 0}, {0, 30, 29, 29, 29, 30, 29, 30, 29, 
			30, 29, 30, 29, 0}, {0, 30, 29, 30, 29, 30, 29, 30, 29, 30, 29, 30, 
				29, 0}, {0, 30, 30, 30, 29, 30, 29, 30, 29, 30, 29, 30, 29, 0}, {
				0, 30, 29, 29, 29, 30, 30, 29, 30, 29, 30, 29, 30, 29}, {0, 30, 
				29, 30, 29, 30, 30, 29, 30, 29, 30, 29, 30, 29}, {0, 30, 30, 30, 
				29, 30, 30, 29, 30, 29, 30, 29, 30, 29}};

	public int get_TwoDigitYearMax(){
		// A value of -1 means no value has been set yet, so the default is stored on first read
		// and returned from then on.
		if (twoDigitYearMax == -1){
			twoDigitYearMax = DEFAULT_TWO_DIGIT_YEAR_MAX;
		}
		return (twoDigitYearMax);
	}


	public void set_TwoDigitYearMax(int Value){
		// Rejects years outside 5343..6000 before storing, so only Hebrew years are kept, never
		// two-digit ones.
		CheckHebrewYearValue(Value, HebrewEra, "value");
		twoDigitYearMax = Value;
	}

	 
	public int []  get_Eras(){
		int []  eras = new int[]{HebrewEra};
		return eras;
	}

	 
	public int get_ID(){
		return(8);
	}

	public  DateTime AddMonths(DateTime dt, int months){
		 
		try{

			// Each part is a separate GetDatePart call, so the Gregorian-to-Hebrew walk runs three
			// times for one date.
			int year = GetDatePart(dt.get_Ticks(), DatePartYear);
			int month = GetDatePart(dt.get_Ticks(), DatePartMonth);
			int day = GetDatePart(dt.get_Ticks(), DatePartDay);				
			int hmonth;
			
 			// Moving forward, whole years are peeled off until the month fits. For example, month
 			// 12 plus 3 in a 13-month year gives 15, which becomes month 2 of the next year.
 			if (months >=0){
				hmonth=month+months;
				int moniy;
				while(hmonth > (moniy=GetMonthsInYear(year,DatePartYear))){
					year++;
					hmonth-=moniy;
				}
			}
			else{
				// Only an underflow below month 1 needs a year change. Example: month 2 minus 5
				// gives -3, so months becomes 5 - 2 = 3, the year drops by one, and a 12-month
				// year yields month 12 - 3 = 9. Minus 2 from month 2 leaves months at 0 and lands
				// on the last month of the previous year.
				if ((hmonth = month+months)<=0){
					months=-months;
					months-=month;
					year--;
					int moniy;
					while(months>(moniy=GetMonthsInYear(year,DatePartYear))){
						year--;
						months-=moniy;
					}
					moniy=GetMonthsInYear(year,DatePartYear);
					hmonth=moniy-months;
				}
			}
			// The day is clamped, so day 30 moved into a 29-day month becomes day 29.
			int dayiy = GetDaysInMonth(year, hmonth, DatePartYear);
			if(day > dayiy){
				day=dayiy;
			}

			DateTime addt = ToDateTime(year, hmonth, day, 0, 0, 0, 0);
			// The target date is built at midnight, and the original ticks modulo 864000000000L
			// are added back to carry over the time of day.
			return (new DateTime(addt.get_Ticks() + dt.get_Ticks() % 864000000000L));
		}catch(exception e){
			throw(new ArgumentOutOfRangeException("months","Value to add was out of range."));
		}
	}

	 
	public  DateTime AddYears(DateTime dt, int years){
		int year = GetDatePart(dt.get_Ticks(), DatePartYear);
		int month = GetDatePart(dt.get_Ticks(), DatePartMonth);
		int day = GetDatePart(dt.get_Ticks(), DatePartDay);
		int	hyear = years+year;
		// Validated before any table lookup, since GetMonthsInYear and GetDaysInMonth index the
		// table by this year.
		CheckHebrewYearValue(hyear, DatePartYear, "years");
		
		// Clamps a month that does not exist in the target year. For example, month 13 of a leap
		// year moved into a 12-month year becomes month 12.
		int moniy = GetMonthsInYear(hyear, DatePartYear);
		if (month > moniy)
			month = moniy;
		
		int dayiy = GetDaysInMonth(hyear, month);
		if(day > dayiy)
			day=dayiy;
		
		DateTime addt = ToDateTime(hyear, month, day, 0, 0, 0, 0);
		return (new DateTime(addt.get_Ticks() + dt.get_Ticks() % 864000000000L));
	}

	private void CheckHebrewYearValue(int y, int era, String varName){
		// Era 0 (the same value as DatePartYear) is accepted as well as HebrewEra, which is why
		// internal callers pass DatePartYear as the era.
		if ((era != DatePartYear) && (era != HebrewEra)){
			throw(new ArgumentException("Era value was not valid.","era"));
		}
		if (y>m_maxHebrewYear || y < m_minHebrewYear){
			throw(new ArgumentOutOfRangeException(varName, "Valid values are between "+
					m_minHebrewYear+" and "+m_maxHebrewYear+", inclusive."));
		}
	}

	private void CheckHebrewDayValue(int year, int month, int day, int era){
		// GetDaysInMonth also validates the year and month, so an invalid month throws for month
		// before the day is checked.
		int days = GetDaysInMonth(year, month, era);
		if (day<1 || day > days){
			throw(new ArgumentOutOfRangeException("day", "Valid values are between 1 and "+days+", inclusive."));
		}
	}

	private void CheckHebrewMonthValue(int year, int month, int era){
		int months = GetMonthsInYear(year, era);
		if (month<1 || month>months){
			throw(new ArgumentOutOfRangeException("month", "Valid values are between 1 and "+months+", inclusive."));
		}
	}

	public static HebrewCalendar GetDefaultInstance()
	{
		// Created on first call and returned on every later call.
		if (m_defaultInstance == null)
			m_defaultInstance = new HebrewCalendar();

		return m_defaultInstance;
	}
	
	int GetDatePart(long ticks, int part) {
		DateTime dt = new DateTime(ticks);
		int year = dt.get_Year();
		int month = dt.get_Month();
		int day = dt.get_Day();

		// Rejects Gregorian years outside 1583..2239 before the table is indexed.
		if (!IsValidGregorianDateForHebrew(year, month, day))
			throw new ArgumentException("Specified time is not supported in this calendar. It should be between 1583 and 2240, inclusive.");

		__DateBuffer buf = new __DateBuffer();
		buf.year = year + 3760;
		// Fills buf with January 1's Hebrew month and day and returns the year type, which is the
		// row of m_lunarMonthLen used below.
		int days = GetLunarMonthDay(year, buf);

		if (month == 1 && day == 1)
			return GetResult(buf, part);

		// tick is the zero-based day offset from January 1 of the same Gregorian year.
		long date = gregorianCalendar.GetAbsoluteDate(year, month, day);
		long tick = date - gregorianCalendar.GetAbsoluteDate(year, 1, 1);

		// Stays in January 1's Hebrew month when the offset fits. For example, if January 1 is
		// month 4 day 7 and month 4 has 29 days, January 10 gives 9 + 7 = 16, which is day 16.
		if ((tick + buf.day) <= m_lunarMonthLen[days][buf.month]) {
			buf.day += (int)tick;
			return GetResult(buf, part);
		}

		__DateBuffer buf2 = new __DateBuffer();
		buf2.year = buf.year;
		buf2.month = buf.month + 1;
		buf2.day = 1;

		// Removes the days left in the starting month, so tick becomes 1 for the first day of the
		// next month. In the example above, January 24 gives 23 - 22 = 1, which is month 5 day 1.
		tick -= (m_lunarMonthLen[days][buf.month] - buf.day);

		// With tick equal to 1 the result is already day 1; otherwise full months are skipped and
		// the remainder sets the day, so January 30 gives 7 and then day 7.
		if (tick > 1) {
			while (tick > m_lunarMonthLen[days][buf2.month]) {
				tick -= m_lunarMonthLen[days][buf2.month++];
				// A month past 13, or a zero-length cell in the row, means the Hebrew year ended,
				// so counting restarts at month 1 of the next year using the next Gregorian table
				// entry's year type.
				if ((buf2.month > 13) || (m_lunarMonthLen[days][buf2.month] == 0)) {
					buf2.year++;
					days = m_HebrewTable[((year + 1 - FirstGregorianTableYear) * 2) + 1];
					buf2.month = 1;
				}
			}
			buf2.day += (int)(tick - 1);
		}

		return GetResult(buf2, part);
	}
	
     int GetLunarMonthDay(int gregorianYear, __DateBuffer lunarDate) {
		// Each Gregorian year occupies two consecutive entries, so the offset is doubled to reach
		// its pair.
		int year = gregorianYear - FirstGregorianTableYear;
		if ((year < 0) || (year > TABLESIZE)) {
			throw new ArgumentOutOfRangeException("gregorianYear");
		}
		year *= 2;
		lunarDate.day = m_HebrewTable[year];
		int days = m_HebrewTable[year + 1];
		// The first entry of the pair is a code, not always a day. 0, 31 and 32 mean month 5 days
		// 1 to 3; 30 means month 3 with the day left at 30; 33 means month 3 day 29; any other
		// value is a day of month 4.
		switch (lunarDate.day) {
		case 0:
			lunarDate.month = 5;
			lunarDate.day = 1;
			break;

		case 31:
			lunarDate.month = 5;
			lunarDate.day = 2;
			break;

		case 32:
			lunarDate.month = 5;
			lunarDate.day = 3;
			break;

		case 30:
			lunarDate.month = 3;
			break;

		case 33:
			lunarDate.month = 3;
			lunarDate.day = 29;
			break;

		default:
			lunarDate.month = 4;
			break;
		}
		return days;
	}

	
	int GetResult(__DateBuffer result, int part) {
		switch (part) {
		case DatePartDay:
			return result.day;
		case DatePartMonth:
			return result.month;
		case DatePartYear:
			return result.year;
		default:
			throw new InvalidOperationException("InvalidOperation_DateTimeParsing");
		}
	}
	
	public int GetEra(DateTime time) {
		return HebrewCalendar.HebrewEra;
	}

	public int GetMonth(DateTime time) {
		return GetDatePart(time.get_Ticks(), DatePartMonth);
	}

	public int GetYear(DateTime time) {
		return GetDatePart(time.get_Ticks(), DatePartYear);
	}
	
	/**
	 * Returns the signed day count from (month2, day2) to (month1, day1) within one year-type row;
	 * the result is positive when the first date is later. Example with row 2: (6,5) and (4,10)
	 * swap to (4,10) and (6,5), which gives 29 - 10 = 19, plus 30 for month 5, plus 5, for a total
	 * of 54.
	 */
	private  int GetDayDifference(int lunarYearType, int month1, int day1, int month2, int day2){
		if (month1 == month2){
			return(day1-day2);
		}
		boolean isbig;
	    int days;
		
		int dd;
		int mm;
		isbig=(month1>month2);
		if(isbig){
			//swap
			mm = month1;
			dd = day1;
			month1 = month2;
			day1 = day2;
			month2 = mm;
			day2=dd;
		}
		days=(m_lunarMonthLen[lunarYearType][month1]-day1);
		month1++;
		while (month1 < month2){
			days += m_lunarMonthLen[lunarYearType][month1++];
		}
		days += day2; 
		return isbig?days:-days;
		
	}

	 
	public int GetDayOfMonth(DateTime dt){
		return GetDatePart(dt.get_Ticks(), DatePartDay);
	}

	 
	public  DayOfWeek GetDayOfWeek(DateTime dt){
		// Counts whole 864000000000L units from tick zero, shifts by one and takes the remainder
		// mod 7, giving 0..6 for non-negative ticks.
		return new DayOfWeek((dt.get_Ticks() / 864000000000L + 1) % 7);
	}

	 
	public int GetDayOfYear(DateTime dt){
		int year = GetYear(dt);
		// Measures from day 1 of month 1 of the same Hebrew year, so the first day of the year
		// returns 1.
		DateTime  time = ToDateTime(year, 1, 1, 0, 0, 0, 0);
		return (int)((dt.get_Ticks() - time.get_Ticks()) / 864000000000L + 1);
	}

	 
	public int GetDaysInYear(int year, int era){
		if ((era != DatePartYear) && (era != 1)) {
			throw(new ArgumentException("Era value was not valid."));
		}
		int ytype = GetHebrewYearType(year, era);
		if (ytype < 4) {
			// The day count follows from the year type. Types 1 to 3 give 353 to 355, and types 4
			// to 6 give 383 to 385; for example, type 5 gives 382 + 5 - 3 = 384, which matches the
			// sum of row 5 of m_lunarMonthLen.
			return (352 + ytype);
		} else {
			return (382 + ytype - 3);
		}
	}
	
	 int GetHebrewYearType(int year, int era) {
		CheckHebrewYearValue(year, era, "year");
		if ((era != DatePartYear) && (era != 1)) {
			throw new ArgumentException("Era value was not valid.");
		}
		// Reads the second entry of the Gregorian year's pair. Year 5343 maps to Gregorian 1583,
		// offset 0 and index 1; year 6000 maps to index 1315.
		return m_HebrewTable[(((year - 3760) - 1583) * 2) + 1];
	}

	 
	public int GetDaysInMonth(int year, int month, int era){
		if ((era != DatePartYear) && (era != 1)) {
			throw(new ArgumentException("Era value was not valid."));
		}
		int ytype = GetHebrewYearType(year, era);		
		CheckHebrewMonthValue(year, month, era);
		// A zero cell also rejects the month, as a second check after the month-count test.
		int data = m_lunarMonthLen[ytype][month];
		if(data ==0){
			throw(new ArgumentOutOfRangeException("month","ArgumentOutOfRange_Month"));
		}
		return data;
	}

	 
	public int GetMonthsInYear(int year, int era){
		// Both results come from the same leap rule, and IsLeapYear also validates the year and
		// era.
		return IsLeapYear(year, era) ? 13 : 12;
	}

	
	private  DateTime HebrewToGregorian(int hebrewYear, int hebrewMonth, int hebrewDay, int hour, int minute, int second, int millisecond){
		int md ;
		// Converts through the Gregorian year that contains the Hebrew year's January 1 mapping,
		// using that year's table entry for the month lengths.
		int gregorianY=hebrewYear-HebrewYearOf1AD;
		DateTime dt;
		int dif;
		__DateBuffer buf = new __DateBuffer();
		md =GetLunarMonthDay(gregorianY, buf);
		
		if (hebrewMonth == buf.month && hebrewDay == buf.day){
			return (new DateTime(gregorianY,1,1,hour,minute,second,millisecond));
		}		
		// A requested date before January 1's Hebrew date gives a negative difference, so the
		// result falls back into the previous Gregorian year.
		dif = GetDayDifference(md, hebrewMonth, hebrewDay, buf.month, buf.day);		
		dt=new DateTime(gregorianY,1,1);
		// The L suffix makes the day-to-tick multiplication run in long arithmetic, so large day
		// differences do not overflow int.
		return (new DateTime(dt.get_Ticks()+dif*864000000000L+calendar.TimeToTicks(hour, minute, second, millisecond)));
	}

	 
	private  boolean IsValidGregorianDateForHebrew(int Year,  int Month,
            int Day){
		// Only Gregorian years 1583 through 2239 pass, which stops one year short of the table's end.
		if ((Year >= FirstGregorianTableYear) && (Year <= 2239)) {
				if (!( (Month < 1) || (Month > 12))){
					return((Day>=1)&&(Day<=gregorianCalendar.GetDefaultInstance().GetDaysInYear(Year,0)));				
				}
		} 
		return(false);
	}

	 
	public boolean IsLeapYear(int year, int era){	
		CheckHebrewYearValue(year, era, "year");
		// Uses a 19-year cycle remainder. For 5784, 7 * 5784 + 1 = 40489, and 40489 % 19 = 0, so
		// the year is leap; for 5785 the remainder is 7, so it is not.
		return(((1 + (7 * (year))) % 19) < 7);
	}

	public boolean IsLeapMonth(int year, int month, int era){
		boolean isly = IsLeapYear(year, era);
		CheckHebrewMonthValue(year, month, era);
	    // Only month 7 of a leap year counts as the leap month, after the month has been validated
	    // against that year.
	    return(isly && (month == 7));		
	}

	 
	public  boolean  IsLeapDay(int year,  int month,  int day,  int era){
	    // Every valid day of the leap month is a leap day, and so is day 30 of month 6 in a leap
	    // year; all other valid days return false.
	    if (IsLeapMonth(year, month, era)) {
	        CheckHebrewDayValue(year, month, day, era);
	        return(true);
	    } else if (IsLeapYear(year, era) && (month == 6) && (day == 30)){
	        return(true);
	    }
	    CheckHebrewDayValue(year, month, day, era);
	    return(false);
	}

	public static String NumberToHebrewLetter(int num) {
		StringBuffer buffer = new StringBuffer();
		int div;
		char ch;
		char ch2;

		// Values above 5000 drop the thousands, so 5784 is written as 784.
		if (num > 5000) {
			num -= 5000;
		}
		div = num / 100;
		if (div > 0) {
			num -= 100 * div;
			for (int i = 0; i < (div / 4); i++)
				buffer.append('\u05ea');

			int mod = div % 4;
			// hundreds 100..300 map to the letters just before '\u05ea'
			if (mod > 0)
				buffer.append((char) (1510 + mod));

		}
		int div10 = num / 10;
		
		num %= 10;
		
		switch (div10) {
		case 0:
			ch = '\0';
			break;
		case 1:
			ch = '\u05d9';
			break;
		
		case 2:
			ch = '\u05db';
			break;
		
		case 3:
			ch = '\u05dc';
			break;
		
		case 4:
			ch = '\u05de';
			break;
		
		case 5:
			ch = '\u05e0';
			break;
		
		case 6:
			ch = '\u05e1';
			break;
		
		case 7:
			ch = '\u05e2';
			break;
		
		case 8:
			ch = '\u05e4';
			break;
		
		case 9:
			ch = '\u05e6';
			break;
		
		default:
			ch = '\0';
			break;
		}
		ch2 = (num <= 0) ? '\0' : ((char)(1488 + num - 1));
		// 15 and 16 are written as 9+6 and 9+7
		if ((ch2 == '\u05d4') && (ch == '\u05d9')) {
			ch2 = '\u05d5';
			ch = '\u05d8';
		}
		// Runs after the 15 check, which has already replaced ch, so a 15 is not rewritten a
		// second time.
		if ((ch2 == '\u05d5') && (ch == '\u05d9')) {
			ch2 = '\u05d6';
			ch = '\u05d8';
		}
		if (ch != '\0')
			buffer.append(ch);
		if (ch2 != '\0')
			buffer.append(ch2);
		// Two or more letters get '"' before the last letter; a single letter, or an empty buffer
		// for input 0, gets a trailing apostrophe instead.
		if (buffer.length() > 1)
			buffer.insert(buffer.length() - 1, '"');
		else
			buffer.append('\'');
		return buffer.toString();
	}
	
	public  int ToFourDigitYear(int year){
		if (year < 100){
			// Only two-digit input is expanded by the base class; larger values must already be a
			// valid Hebrew year.
			return(super.ToFourDigitYear(year));
		}else{
			CheckHebrewYearValue(year,DatePartYear,"year");
			return year;
		}
	}

	
	 
	public  DateTime ToDateTime(int year, int month, int day,
             int hour, int minute,
             int second, int millisecond,
             int era){
		// Year, month and day are validated in that order, because each check depends on the
		// values before it being in range.
		CheckHebrewYearValue(year, era, "year");
		CheckHebrewMonthValue(year, month, era);
		CheckHebrewDayValue(year, month, day, era);
		return HebrewToGregorian(year, month, day, hour, minute, second, millisecond);
	}

}
