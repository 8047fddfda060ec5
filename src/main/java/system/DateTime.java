/*
 * Represents a point in time as one count of 100-nanosecond ticks, where tick 0 is the first day
 * of year 1, and derives every calendar field from that count. Building from year, month and day
 * goes through DateToTicks and TimeToTicks; GetDatePart reverses this by splitting the day count
 * into 400-, 100-, 4- and 1-year cycles. Arithmetic methods and operators work on the tick count
 * and return new instances through the range-checked long constructor. Local-time conversions
 * consult the shared static zone, and formatting and parsing go to DateTimeFormat and
 * DateTimeParse with format info resolved from the provider.
 */
package system;

import system.Globalization.CultureInfo;
import system.Globalization.DateTimeStyles;
import system.Globalization.calendar;

/**
 * aNET System 'System.DateTime' type.
 */
@SuppressWarnings("nls")
public final class DateTime extends ValueType implements IComparable, IFormattable, IConvertible
{
    public static final String AN_iNET = "mscorlib";
    /**
     * Shared by every instance and read by getOffset, FromFileTime, ToFileTime, ToLocalTime and
     * ToUniversalTime, so replacing it changes local-time results everywhere.
     */
    static TimeZone zone = TimeZone.get_CurrentTimeZone();

    /**
     * The only instance state; equality, hashing, comparison and every field getter derive from it
     * alone.
     */
    public long ticks;

    /**
     * Cumulative days before each month in a common year: entry m-1 is the day count before month
     * m, and entry m minus entry m-1 is that month's length, so March gets 90 - 59 = 31.
     */
    private static final int[] days_to_month_365 = new int[] { 0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334, 365, 394 };

    /**
     * Same table for leap years; every entry from March on is one higher because February has 29
     * days.
     */
    private static final int[] days_to_month_366 = new int[] { 0, 31, 60, 91, 121, 152, 182, 213, 244, 274, 305, 335, 366, 395 };

    private static final long DoubleDateOffset = 599264352000000000L;

    private static final int DatePartDay = 3;

    private static final int DatePartDayOfYear = 1;

    private static final int DatePartMonth = 2;

    private static final int DatePartYear = 0;

    private static final int DaysPer400Years = 146097;

    private static final int DaysPer100Years = 36524;

    private static final int DaysPer4Years = 1461;

    private static final int DaysPerYear = 365;

    public static final DateTime MaxValue = new DateTime(3155378975999999999L);

    public static final DateTime MinValue = new DateTime(0L);

    private static final int DaysTo1601 = 584388;

    private static final int DaysTo1899 = 693593;

    private static final long FileTimeOffset = 504911232000000000L;

    /**
     * Equals DaysTo10000 * TicksPerDay - 1, i.e. 3652059 * 864000000000 - 1, the last tick before
     * day 3652059.
     */
    private static final long MaxTicks = 3155378975999999999L;

    private static final long MinTicks = 0L;

    public static final long TicksPerHour = 36000000000L;

    public static final long TicksPerDay = 864000000000L;

    public static final long TicksPerMillisecond = 10000L;

    public static final long TicksPerMinute = 600000000L;

    public static final long TicksPerSecond = 10000000L;

    private static final double OADateMaxAsDouble = 2958466.0d;

    private static final double OADateMinAsDouble = -657435.0d;

    private static final long OADateMinAsTicks = 31241376000000000L;

    private static final int MillisPerDay = 86400000;

    private static final int MillisPerHour = 3600000;

    private static final int MillisPerMinute = 60000;

    private static final int MillisPerSecond = 1000;

    private static final int DaysTo10000 = 3652059;

    /**
     * Equals DaysTo10000 * MillisPerDay (3652059 * 86400000), the millisecond counterpart of the
     * tick range.
     */
    private static final long MaxMillis = 315537897600000L;

    /**
     * Converts an OLE Automation date, a day count whose fraction is the time of day, to ticks by
     * way of whole milliseconds.
     */
    protected static long DoubleDateToTicks(double value)
    {
        long millis;

        if ((value >= OADateMaxAsDouble) || (value <= OADateMinAsDouble))
            throw new ArgumentException("Not a legal OleAut date.");

        // Rounds half away from zero to the nearest millisecond, so the sign decides whether 0.5
        // is added or subtracted.
        if (value >= 0)
            millis = (long) (value * MillisPerDay + 0.5);
        else
            millis = (long) (value * MillisPerDay - 0.5);

        // For negative dates the fraction counts forward within the day: -1.25 gives -108000000
        // ms, the remainder -21600000 is subtracted twice, leaving -64800000 ms, i.e. day -1 at
        // 06:00.
        if (millis < 0)
            millis -= (millis % MillisPerDay) * 2;

        // Shifts from the OA day zero to tick zero, in milliseconds, so the range check below
        // works on the absolute millisecond count.
        millis += DoubleDateOffset / TicksPerMillisecond;

        if (millis < 0 || millis >= MaxMillis)
            throw new ArgumentException("Not a legal OleAut date.");

        // 10000 is TicksPerMillisecond.
        return millis * 10000L;
    }

    private static long TicksToLocal(long ticks)
    {
        return 0L;
    }

    /**
     * Inverse of DoubleDateToTicks: ticks become a day count with a fraction for the time of day.
     */
    private static double TicksToOADate(long value)
    {
        if (value == 0L)
            return 0.0d;

        // A value under one day carries only a time of day, so it is placed on OA day zero before
        // converting.
        if (value < TicksPerDay)
            value += DoubleDateOffset;

        if (value < OADateMinAsTicks)
            throw new OverflowException("Not a legal OleAut date.");

        long millis = (value - DoubleDateOffset) / TicksPerMillisecond;

        // Undoes the negative-date folding: millis -64800000 has frac -64800000, and subtracting
        // (86400000 - 64800000) * 2 gives -108000000, i.e. -1.25 days.
        if (millis < 0)
        {
            long frac = millis % MillisPerDay;
            if (frac != 0)
                millis -= (MillisPerDay + frac) * 2;
        }

        return millis / (double) MillisPerDay;
    }

    /**
     * Synchronized on the class, so concurrent callers of this method read the shared zone one at
     * a time; returns the offset in ticks.
     */
    static synchronized private long getOffset(DateTime date)
    {
        return zone.GetUtcOffset(date)._ticks;
    }

    /**
     * Validates the date, then counts days from year 1 using the Gregorian leap rules and
     * multiplies by TicksPerDay.
     */
    private static long DateToTicks(int year, int month, int day)
    {
        String isng = "Year, Month, and Day parameters describe an unrepresentable DateTime.";

        if (year < 1 || year > 9999)
            throw new ArgumentOutOfRangeException(isng, "Specified argument was out of the range of valid values.");

        if (month < 1 || month > 12)
            throw new ArgumentOutOfRangeException(isng, "Specified argument was out of the range of valid values.");

        int[] days;
        if (IsLeapYear(year))
            days = days_to_month_366;
        else
            days = days_to_month_365;
        // The day limit is the month length taken from the leap or common table, so February 29 is
        // accepted only in leap years.
        if (day < 1 || day > days[month] - days[month - 1])
            throw new ArgumentOutOfRangeException(isng, "Specified argument was out of the range of valid values.");
        year--;
        // For 2000-03-01, year becomes 1999: 1999*365 + 499 - 19 + 4 = 730119 days before 2000,
        // plus 60 days before March, plus 0, gives day 730179.
        year = year * 365 + year / 4 - year / 100 + year / 400 + days[month - 1] + day - 1;
        return year * TicksPerDay;
    }

    public DateTime()
    {
        this(MinTicks);
    }

    /**
     * Delegates year-to-second conversion to the calendar, then adds milliseconds; the millisecond
     * check runs only after the calendar call, so calendar errors surface first.
     */
    public DateTime(int year, int month, int day, int hour, int minute, int second, int millisecond, calendar cal)
    {
        if (cal == null)
            throw new ArgumentNullException("calendar");

        DateTime dt = cal.ToDateTime(year, month, day, hour, minute, second, 0);
        ticks = dt.ticks;

        if (millisecond < 0 || millisecond > 999)
            throw new ArgumentOutOfRangeException("millisecond", "Valid values are between 0 and 999, inclusive.");

        ticks += millisecond * TicksPerMillisecond;
        // Adding milliseconds can push a value just under MaxTicks past the limit, hence the
        // second range check.
        if (ticks < MinTicks || ticks > MaxTicks)
            throw new ArgumentException();
    }

    /**
     * Unlike the overload with milliseconds, applies no range check of its own and takes the
     * calendar's ticks as they are.
     */
    public DateTime(int year, int month, int day, int hour, int minute, int second, calendar cal)
    {
        if (cal == null)
            throw new ArgumentNullException("calendar");

        DateTime dt = cal.ToDateTime(year, month, day, hour, minute, second, 0);
        ticks = dt.ticks;
    }

    public DateTime(int year, int month, int day, calendar cal)
    {
        this(year, month, day, 0, 0, 0, cal);
    }

    public DateTime(int year, int month, int day)
    {
        ticks = DateToTicks(year, month, day);
    }

    public DateTime(int year, int month, int day, int hour, int minute, int second)
    {
        ticks = DateToTicks(year, month, day) + TimeToTicks(hour, minute, second);
    }

    /**
     * Builds date and time from the two helpers, then adds milliseconds validated to 0..999.
     */
    public DateTime(int year, int month, int day, int hour, int minute, int second, int millisecond)
    {
        ticks = DateToTicks(year, month, day) + TimeToTicks(hour, minute, second);

        if (millisecond < 0 || millisecond > 999)
            throw new ArgumentOutOfRangeException("millisecond", "Valid values are between 0 and 999, inclusive.");

        ticks += millisecond * TicksPerMillisecond;
        if (ticks < MinTicks || ticks > MaxTicks)
            throw new ArgumentException();
    }

    /**
     * The main range gate: Add, AddTicks, Subtract and the operators all construct through here,
     * so their overflow surfaces as ArgumentOutOfRangeException.
     */
    public DateTime(long value)
    {
        if (value < MinTicks || value > MaxTicks)
            throw new ArgumentOutOfRangeException("ticks", "Ticks must be between DateTime.MinValue.Ticks and DateTime.MaxValue.Ticks.");

        this.ticks = value;
    }

    // clamps the value into the valid tick range instead of throwing
    public DateTime(long val, int f)
    {
        // The second argument is not read; only the clamping of val matters.
        ticks = val;
        if (val > MaxTicks)
            ticks = MaxTicks;
        else if (val < 0)
            ticks = 0L;
    }

    /**
     * Two instances are equal exactly when their tick counts match; any non-DateTime, including
     * null, gives false.
     */
    public boolean Equals(Object value)
    {
        if (value instanceof DateTime)
            return ticks == ((DateTime) value).ticks;
        return false;
    }

    public int GetHashCode()
    {
        // Folds the high 32 bits into the low 32 bits so both halves of the tick count affect the
        // hash.
        return (int) ticks ^ (int) (ticks >> 32);
    }

    public String ToString()
    {
        return ToString(null, null);
    }

    public DateTime get_Date()
    {
        // Drops the time-of-day remainder, giving midnight of the same day.
        return new DateTime(ticks - ticks % TicksPerDay);
    }

    public int get_Day()
    {
        return GetDatePart(DatePartDay);
    }

    public DayOfWeek get_DayOfWeek()
    {
        // Day 0 maps to 1, and the value then repeats every 7 days.
        return new DayOfWeek((int) ((ticks / TicksPerDay + 1) % 7));
    }

    public int get_DayOfYear()
    {
        return GetDatePart(DatePartDayOfYear);
    }

    public int get_Hour()
    {
        // Whole hours since midnight: ticks / TicksPerHour counts all hours, and % 24 keeps those
        // of the current day.
        return (int) (ticks / TicksPerHour % 24);
    }

    public int get_Millisecond()
    {
        return (int) (ticks / TicksPerMillisecond % 1000);
    }

    public int get_Minute()
    {
        return (int) (ticks / TicksPerMinute % 60);
    }

    public int get_Month()
    {
        return GetDatePart(DatePartMonth);
    }

    /**
     * Builds the UTC instant from the Java clock, then adds the local offset straight to the field
     * after construction, so the constructor's range check does not see the shifted value.
     */
    static public DateTime get_Now()
    {
        long millis = System.currentTimeMillis();
        // 621355968000000000 ticks lie between 0001-01-01 and the Unix epoch
        DateTime dt = new DateTime(millis * TicksPerMillisecond + 621355968000000000L + (millis % TicksPerMillisecond));
        dt.ticks += getOffset(dt);
        return dt;
    }

    static public DateTime get_UtcNow()
    {
        long millis = System.currentTimeMillis();
        return new DateTime(millis * TicksPerMillisecond + 621355968000000000L + (millis % TicksPerMillisecond));
    }

    public int get_Second()
    {
        return (int) (ticks / TicksPerSecond % 60);
    }

    public long get_Ticks()
    {
        return ticks;
    }

    /**
     * The tick remainder within the day, i.e. time since midnight.
     */
    public TimeSpan get_TimeOfDay()
    {
        return new TimeSpan(ticks % TicksPerDay);
    }

    /**
     * Local date with the time of day removed.
     */
    static public DateTime get_Today()
    {
        DateTime now = DateTime.get_Now();
        return now.get_Date();
    }

    public int get_Year()
    {
        return GetDatePart(DatePartYear);
    }

    /**
     * Returns a new instance with the same tick count.
     */
    public Object MemberwiseClone()
    {
        return new DateTime(ticks);
    }

    public DateTime Add(TimeSpan value)
    {
        return new DateTime(ticks + value._ticks);
    }

    /**
     * Converts a count of units to milliseconds via scale, rounds half away from zero, bounds the
     * result to the representable span, then adds it as ticks; AddHours(1.5) gives 5400000 ms,
     * i.e. 54000000000 ticks.
     */
    private DateTime Add(double value, int scale)
    {
        double d = value * scale;
        if (value >= 0)
            d += 0.5;
        else
            d -= 0.5;
        if (d <= -315537897600000L || d >= 315537897600000L)
            throw new ArgumentOutOfRangeException("Value to add was out of range.");

        return new DateTime((long) (d) * TicksPerMillisecond + ticks);
    }

    public DateTime AddDays(double days)
    {
        return Add(days, MillisPerDay);
    }

    public DateTime AddHours(double hours)
    {
        return Add(hours, MillisPerHour);
    }

    public DateTime AddMilliseconds(double milis)
    {
        return Add(milis, 1);
    }

    public DateTime AddMinutes(double minutes)
    {
        return Add(minutes, MillisPerMinute);
    }

    /**
     * Steps month and year arithmetically, clamps the day to the target month's length, and keeps
     * the time of day; January 31 plus one month becomes February 28 or 29.
     */
    public DateTime AddMonths(int months)
    {
        String isng = "Year, Month, and Day parameters describe an unrepresentable DateTime.tttttttt";
        if (months < -120000 || months > 120000)
            throw new ArgumentOutOfRangeException(isng, "Specified argument was out of the range of valid values.");

        int y = get_Year();
        int m = get_Month();

        int d = get_Day();
        // Zero-based month index counted from the current year, so it can be negative or exceed
        // 11.
        int newmon = m - 1 + months;
        if (newmon >= 0)
        {
            m = newmon % 12 + 1; // 1 based
            y = newmon / 12 + y;
        }
        else
        {
            // Negative indices map back into 1..12 without a negative remainder: newmon -1 gives
            // month 12 and year - 1; newmon -13 gives month 12 and year - 2.
            m = (newmon + 1) % 12 + 12; // 1 based
            y += (newmon - 11) / 12;
        }
        int days = DaysInMonth(y, m);
        if (d > days)
            d = days;
        // DateToTicks still rejects years outside 1..9999, so moving past either end throws there.
        long t = DateToTicks(y, m, d) + ticks % TicksPerDay;
        return new DateTime(t);
    }

    public DateTime AddSeconds(double seconds)
    {
        return Add(seconds, MillisPerSecond);
    }

    public DateTime AddTicks(long ticks)
    {
        return new DateTime(this.ticks + ticks);
    }

    public DateTime AddYears(int years)
    {
        // A year is twelve months, so February 29 plus one year clamps to February 28 through
        // AddMonths.
        return AddMonths(years * 12);
    }

    static public int Compare(DateTime t1, DateTime t2)
    {
        if (t1.ticks > t2.ticks)
            return 1;
        else
            return t1.ticks == t2.ticks ? 0 : -1;
    }

    /**
     * null sorts before every DateTime; any other non-DateTime argument throws instead of
     * returning an order.
     */
    public int CompareTo(Object val)
    {
        if (val == null)
            return 1;
        if (val instanceof DateTime)
        {
            DateTime t = (DateTime) val;
            if (this.ticks > t.ticks)
                return 1;
            else
                return this.ticks == t.ticks ? 0 : -1;
        }
        throw new ArgumentException("Object must be of type DateTime.");
    }

    public int CompareTo_IComparable(Object val)
    {
        return CompareTo(val);
    }

    /**
     * The year is not validated here; it only selects the leap or common table.
     */
    public static int DaysInMonth(int year, int month)
    {
        String isng = "Month must be between one and twelve.";
        if (month < 1 || month > 12)
            throw new ArgumentOutOfRangeException(isng, "Specified argument was out of the range of valid values.");
        if (IsLeapYear(year))
            return days_to_month_366[month] - (days_to_month_366[month - 1]);
        else
            return days_to_month_365[month] - (days_to_month_365[month - 1]);
    }

    public static boolean IsLeapYear(int year)
    {
        // Divisible by 4 but not by 100, or divisible by 400: 2000 is a leap year, 1900 is not.
        return ((year % 400) == 0) || ((year % 4) == 0 && ((year % 100) != 0));
    }

    public static boolean Equals(DateTime t1, DateTime t2)
    {
        return t1.ticks == t2.ticks;
    }

    public String Format(String format, IFormatProvider provider)
    {
        return DateTimeFormat.Format(this, format, DateTimeFormat.GetFormatInfo(provider));
    }

    /**
     * Treats fileTime as UTC ticks after the file-time origin, then adds the local offset; the
     * cast requires zone to be a CurrentSystemTimeZone.
     */
    public static DateTime FromFileTime(long fileTime)
    {
        if (fileTime < 0)
            throw new ArgumentOutOfRangeException("Not a valid Win32 FileTime.");

        long utcTicks = fileTime + DateTime.FileTimeOffset;
        DateTime utcTime = new DateTime(utcTicks);

        CurrentSystemTimeZone lz = (CurrentSystemTimeZone)zone;

        utcTicks += lz.GetUtcOffsetFromUniversalTime(utcTime);
        // Uses the clamping constructor, so a shifted result beyond either bound is pinned rather
        // than rejected.
        return new DateTime(utcTicks, 0);
    }

    public static DateTime FromOADate(double date)
    {
        return new DateTime(DoubleDateToTicks(date));
    }

    public String[] GetDateTimeFormats()
    {
        return GetDateTimeFormats(CultureInfo.get_CurrentCulture());
    }

    public String[] GetDateTimeFormats(char format)
    {
        return GetDateTimeFormats(format, CultureInfo.get_CurrentCulture());
    }

    public String[] GetDateTimeFormats(char format, IFormatProvider provider)
    {
        return DateTimeFormat.GetAllDateTimes(this, format, DateTimeFormat.GetFormatInfo(provider));
    }

    public String[] GetDateTimeFormats(IFormatProvider provider)
    {
        return DateTimeFormat.GetAllDateTimes(this, DateTimeFormat.GetFormatInfo(provider));
    }

    /**
     * Turns the day count into year, day of year, month or day; part selects which one and the
     * method returns as soon as it has it.
     */
    private int GetDatePart(int part)
    {
        int n = 0, y400, y100, y4, y1, m, d;
        n = (int) (ticks / TicksPerDay);
        y400 = n / DaysPer400Years;
        n -= y400 * DaysPer400Years;
        y100 = n / DaysPer100Years;
        // The last day of a 400-year cycle divides to 4 centuries; clamping to 3 keeps it as day
        // 36524 of the fourth century.
        if (y100 == 4)
            y100 = 3;
        n -= y100 * DaysPer100Years;
        y4 = n / DaysPer4Years;
        n -= y4 * DaysPer4Years;
        y1 = n / DaysPerYear;
        // Likewise the leap day ending a 4-year block would divide to 4 and is kept as day 365 of
        // the fourth year.
        if (y1 == 4)
            y1 = 3;

        // Day 365 gives y1 = 1 and all other cycles 0, so the year is 2.
        if (part == 0)
            return y400 * 400 + y100 * 100 + y4 * 4 + y1 + 1;
        n -= y1 * DaysPerYear;
        if (part == DatePartDayOfYear)
            return n + 1;

        // The fourth year of a block is leap unless it ends a century (y4 = 24), and a century end
        // counts only in the fourth century, the year divisible by 400.
        boolean isleap = y1 == 3 && (y4 != 24 || y100 == 3);
        int[] dd = isleap ? days_to_month_366 : days_to_month_365;

        // Each month has at most 31 days, so n / 64 never overshoots the month index, and the loop
        // walks up to the first month whose cumulative start exceeds n.
        m = n >> 6;
        while (n >= dd[m])
            m++;

        if (part == DatePartMonth)
            return m;

        // n is zero-based within the year; subtracting the days before month m gives the
        // zero-based day of month.
        d = n - dd[m - 1];

        // day of month
        return d + 1;
    }

    public boolean ToBoolean_IConvertible(IFormatProvider provider)
    {
        throw new InvalidCastException(string.Format("Invalid cast from {0} to {1}.", "DateTime", "Boolean"));
    }

    public byte ToByte_IConvertible(IFormatProvider provider)
    {
        throw new InvalidCastException(string.Format("Invalid cast from {0} to {1}.", "DateTime", "Byte"));
    }

    public char ToChar_IConvertible(IFormatProvider provider)
    {
        throw new InvalidCastException(string.Format("Invalid cast from {0} to {1}.", "DateTime", "Char"));
    }

    /**
     * Only DateTime itself converts without throwing; every other primitive target raises
     * InvalidCastException.
     */
    public DateTime ToDateTime_IConvertible(IFormatProvider provider)
    {
        return this;
    }

    public Decimal ToDecimal_IConvertible(IFormatProvider provider)
    {
        throw new InvalidCastException("Invalid cast from DateTime to Decimal.");
    }

    public double ToDouble_IConvertible(IFormatProvider provider)
    {
        throw new InvalidCastException(string.Format("Invalid cast from {0} to {1}.", "DateTime", "Double"));
    }

    public short ToInt16_IConvertible(IFormatProvider provider)
    {
        throw new InvalidCastException(string.Format("Invalid cast from {0} to {1}.", "DateTime", "Int16"));
    }

    public int ToInt32_IConvertible(IFormatProvider provider)
    {
        throw new InvalidCastException(string.Format("Invalid cast from {0} to {1}.", "DateTime", "Int32"));
    }

    public long ToInt64_IConvertible(IFormatProvider provider)
    {
        throw new InvalidCastException(string.Format("Invalid cast from {0} to {1}.", "DateTime", "Int64"));
    }

    public byte ToSByte_IConvertible(IFormatProvider provider)
    {
        throw new InvalidCastException(string.Format("Invalid cast from {0} to {1}.", "DateTime", "SByte"));
    }

    public float ToSingle_IConvertible(IFormatProvider provider)
    {
        throw new InvalidCastException("Invalid cast from DateTime to Single.");
    }

    /**
     * Defers conversion to an arbitrary type to Convert.DefaultToType.
     */
    public Object ToType_IConvertible(Type type, IFormatProvider provider)
    {
        return Convert.DefaultToType(this, type, provider);
    }

    public short ToUInt16_IConvertible(IFormatProvider provider)
    {
        throw new InvalidCastException(string.Format("Invalid cast from {0} to {1}.", "DateTime", "UInt16"));
    }

    public int ToUInt32_IConvertible(IFormatProvider provider)
    {
        throw new InvalidCastException(string.Format("Invalid cast from {0} to {1}.", "DateTime", "UInt32"));
    }

    public long ToUInt64_IConvertible(IFormatProvider provider)
    {
        throw new InvalidCastException(string.Format("Invalid cast from {0} to {1}.", "DateTime", "UInt64"));
    }

    public TypeCode GetTypeCode()
    {
        return TypeCode.DateTime;
    }

    public TypeCode GetTypeCode_IConvertible()
    {
        return GetTypeCode();
    }

    private static long TimeToTicks(int hour, int minute, int second)
    {
        if ((hour < 0 || hour >= 24) || (minute < 0 || minute >= 60) || (second < 0 || second >= 60))
            throw new ArgumentOutOfRangeException("Hour, Minute, and Second parameters describe an unrepresentable DateTime.", "Specified argument was out of the range of valid values.");

        // For 1:02:03 this is 3723 seconds, which becomes 37230000000 ticks.
        long totalSeconds = hour * 3600L + minute * 60L + second;
        if (totalSeconds > 922337203685L || totalSeconds < -922337203685L)
            throw new ArgumentOutOfRangeException("Overflow_TimeSpanTooLong");

        return totalSeconds * TicksPerSecond;
    }

    public static DateTime Parse(String s)
    {
        return DateTime.Parse(s, null);
    }

    public static DateTime Parse(String s, IFormatProvider provider)
    {
        return DateTime.Parse(s, provider, DateTimeStyles.None);
    }

    public static DateTime Parse(String s, IFormatProvider provider, DateTimeStyles styles)
    {
        return DateTimeParse.Parse(s, DateTimeFormat.GetFormatInfo(provider), styles);
    }

    public static DateTime ParseExact(String s, String format, IFormatProvider provider)
    {
        return DateTimeParse.ParseExact(s, format, DateTimeFormat.GetFormatInfo(provider), DateTimeStyles.None);
    }

    public static DateTime ParseExact(String s, String format, IFormatProvider provider, DateTimeStyles style)
    {
        return DateTimeParse.ParseExact(s, format, DateTimeFormat.GetFormatInfo(provider), style);
    }

    /**
     * ParseExactMultiple signals no matching format by returning null, which becomes a
     * FormatException here.
     */
    public static DateTime ParseExact(String s, String[] formats, IFormatProvider provider, DateTimeStyles style)
    {
        DateTime dt;
        if ((dt = DateTimeParse.ParseExactMultiple(s, formats, DateTimeFormat.GetFormatInfo(provider), style)) != null)
            return dt;
        else
            throw new FormatException("String was not recognized as a valid DateTime.");
    }

    /**
     * The difference may be negative when dt is later; TimeSpan receives the raw tick difference.
     */
    public TimeSpan Subtract(DateTime dt)
    {
        return new TimeSpan(ticks - dt.ticks);
    }

    public DateTime Subtract(TimeSpan ts)
    {
        return new DateTime(ticks - ts._ticks);
    }

    public String ToString(String format)
    {
        return ToString(format, null);
    }

    public String ToString(IFormatProvider provider)
    {
        return ToString(null, provider);
    }

    public String ToString_IConvertible(IFormatProvider provider)
    {
        return ToString(provider);
    }

    /**
     * A null format and null provider are passed on to DateTimeFormat, which resolves the
     * defaults.
     */
    public String ToString(String format, IFormatProvider provider)
    {
        return DateTimeFormat.Format(this, format, DateTimeFormat.GetFormatInfo(provider));
    }

    public String ToString_IFormattable(String format, IFormatProvider provider)
    {
        return ToString(format, provider);
    }

    /**
     * Treats this instance as local, removes the zone offset to reach UTC, and counts ticks from
     * the file-time origin.
     */
    public long ToFileTime()
    {
        long val = ticks - DateTime.FileTimeOffset;
        TimeSpan offset = zone.GetUtcOffset(this);
        val -= offset._ticks;

        // Results before the file-time origin cannot be represented and throw.
        if (val < 0)
            throw new ArgumentOutOfRangeException("Not a valid Win32 FileTime.");

        return val;
    }

    public DateTime ToLocalTime()
    {
        return zone.ToLocalTime(this);
    }

    public String ToLongDateString()
    {
        return Format("D", null);
    }

    public String ToLongTimeString()
    {
        return Format("T", null);
    }

    public double ToOADate()
    {
        return TicksToOADate(ticks);
    }

    public String ToShortDateString()
    {
        return Format("d", null);
    }

    public String ToShortTimeString()
    {
        return Format("t", null);
    }

    /**
     * Asks the zone first; if it throws, recomputes with the raw offset and pins results beyond
     * either bound, rethrowing the original exception when the value was in range.
     */
    public DateTime ToUniversalTime()
    {
        try
        {
            return zone.ToUniversalTime(this);
        }
        catch (exception ex)
        {
            TimeSpan offset = zone.GetUtcOffset(this);
            long ticks = this.ticks - offset._ticks;
            if (ticks > DateTime.MaxTicks)
                return new DateTime(DateTime.MaxTicks);
            if (ticks < 0)
                return new DateTime(0L);
            throw ex;
        }
    }

    /**
     * Operators mirror Add, Subtract and Compare on the tick count and share the range check of
     * the long constructor.
     */
    public static DateTime op_Addition_DateTime(DateTime dt, TimeSpan ts)
    {
        return new DateTime(dt.ticks + ts._ticks);
    }

    public static boolean op_Equality_Boolean(DateTime dt1, DateTime dt2)
    {
        return dt1.ticks == dt2.ticks;
    }

    public static boolean op_GreaterThan_Boolean(DateTime dt1, DateTime dt2)
    {
        return dt1.ticks > dt2.ticks;
    }

    public static boolean op_GreaterThanOrEqual_Boolean(DateTime dt1, DateTime dt2)
    {
        return dt1.ticks >= dt2.ticks;
    }

    public static boolean op_Inequality_Boolean(DateTime dt1, DateTime dt2)
    {
        return dt1.ticks != dt2.ticks;
    }

    public static boolean op_LessThan_Boolean(DateTime dt1, DateTime dt2)
    {
        return dt1.ticks < dt2.ticks;
    }

    public static boolean op_LessThanOrEqual_Boolean(DateTime dt1, DateTime dt2)
    {
        return dt1.ticks <= dt2.ticks;
    }

    public static DateTime op_Subtraction_DateTime(DateTime dt, TimeSpan ts)
    {
        return new DateTime(dt.ticks - ts._ticks);
    }

    public static TimeSpan op_Subtraction_TimeSpan(DateTime dt1, DateTime dt2)
    {
        return new TimeSpan(dt1.ticks - dt2.ticks);
    }
}
