package system.Data.SqlTypes;

import system.DateTime;
import system.FormatException;
import system.IComparable;
import system.Int32;
import system.OverflowException;
import system.TimeSpan;

// Represents the System.Data.SqlTypes.SqlDateTime structure that is
// compatible with Microsoft SQL Server datetime data type.
// Milliseconds are rounded to increments of .000, .003, or .007 seconds.
public class SqlDateTime extends system.ValueType implements INullable, IComparable {
    public static final  String AN_iNET = "system.data";

    private static final int DaysPerYear = 365; // The number of days in a non-leap year

    public static int SQLTicksPerSecond = 300;
    /**
     * Each unit is derived from the one above, so these lines must keep this order; a day is 300 *
     * 86400 = 25920000 ticks.
     */
    public static int SQLTicksPerMinute = SQLTicksPerSecond * 60;
    public static int SQLTicksPerHour = SQLTicksPerMinute * 60;
    private static int SQLTicksPerDay = SQLTicksPerHour * 24;

    private static long TicksPerSecond = 10000000;
    private static int DayBase = 693595; // 693595 is the number of days from 1/1/0001 to 1/1/1900

    private static int MaxYear = 9999;
    private static int MinYear = 1753;

    //SqlDateTime.MinValue is Jan 1, 1753. Get its ticks
    private static int MinDay = new Long(4294913606L).intValue();

    private static int MaxDay = 2958463;
    private static int MinTime = 0;
    private static int MaxTime = SQLTicksPerDay - 1;

    /**
     * Static fields initialize in textual order, so MinValue and MaxValue must stay below MinDay,
     * MaxDay and MaxTime or they would be built from zeros.
     */
    public static system.Data.SqlTypes.SqlDateTime MinValue = new system.Data.SqlTypes.SqlDateTime(MinDay, 0);
    public static system.Data.SqlTypes.SqlDateTime MaxValue = new system.Data.SqlTypes.SqlDateTime(MaxDay, MaxTime);

    private static double SQLTicksPerMillisecond = .30;

    private static system.DateTime SQLBaseDate = new system.DateTime(1900, 1, 1);

    //keep the exact boundary values for comparision
    private static system.DateTime MinDateTime = new system.DateTime(1753, 1, 1);
    private static system.DateTime MaxDateTime = system.DateTime.MaxValue;

    private static system.TimeSpan MinTimeSpan = MinDateTime.Subtract(SQLBaseDate);
    private static system.TimeSpan MaxTimeSpan = MaxDateTime.Subtract(SQLBaseDate);

    // Number of days in each month, indexed from 1
    private static system.Int32[] DaysToMonth365 =
    {
        new system.Int32(0), new system.Int32(31), new system.Int32(28), new system.Int32(31), new system.Int32(30),
        new system.Int32(31), new system.Int32(30), new system.Int32(31), new system.Int32(31),
        new system.Int32(30), new system.Int32(31), new system.Int32(30), new system.Int32(31)
    };

    private static system.Int32[] DaysToMonth366 =
    {
        new system.Int32(0), new system.Int32(31), new system.Int32(29), new system.Int32(31), new system.Int32(30),
        new system.Int32(31), new system.Int32(30), new system.Int32(31), new system.Int32(31),
        new system.Int32(30), new system.Int32(31), new system.Int32(30), new system.Int32(31)
    };

    private static String[] x_DateTimeFormats =
    {
        "MMM d yyyy hh:mm:ss:ffftt", "MMM d yyyy hh:mm:ss:fff", "d MMM yyyy hh:mm:ss:ffftt",
        "d MMM yyyy hh:mm:ss:fff", "hh:mm:ss:ffftt", "hh:mm:ss:fff", "yyMMdd", "yyyyMMdd"
    };

    public static system.Data.SqlTypes.SqlDateTime Null = new system.Data.SqlTypes.SqlDateTime(true);

    private boolean m_fNotNull;
    private long m_day;
    private int m_time;

    /**
     * Day ticks stay within MinDay..MaxDay, so narrowing the long to int does not lose value.
     */
    public int get_DayTicks() {
        if (!m_fNotNull)
            throw new SqlNullValueException("Data is Null. This method or property cannot be called on Null values.");
        return (int) m_day;
    }

    public int get_TimeTicks() {
        if (!m_fNotNull)
            throw new SqlNullValueException();
        return m_time;
    }

    public SqlDateTime() {
    }

    public static system.DateTime op_Explicit_DateTime(system.Data.SqlTypes.SqlDateTime x) {
        return system.Data.SqlTypes.SqlDateTime.ToDateTime(x);
    }

    // Stores the value in day ticks and time.
    public SqlDateTime(int dayTicks, int timeTicks) {
        if (dayTicks < MinDay || dayTicks > MaxDay || timeTicks < MinTime) {
            m_fNotNull = false;
            throw new OverflowException("SqlMisc_DateTimeOverflowMessage");
        }
        m_day = dayTicks;
        m_time = timeTicks;
        m_fNotNull = true;
    }

    public SqlDateTime(system.DateTime value) {
        // Ensure date is in range.
        int year = value.get_Year();
        int month = value.get_Month();
        int day = value.get_Day();
        int hour = value.get_Hour();
        int minute = value.get_Minute();
        int second = value.get_Second();
        int millisecond = value.get_Millisecond();

        // Range checks happen inside FromDateTime; dates before 1753 throw
        // SqlTypeException.
        system.Data.SqlTypes.SqlDateTime converted = FromDateTime(value);
        m_day = converted.m_day;
        m_time = converted.m_time;
        m_fNotNull = true;
    }

    // Create a SqlDateTime from a string with specified format.
    public static system.Data.SqlTypes.SqlDateTime Parse(String s) {
        system.DateTime temp = new system.DateTime(0L);
        system.Globalization.DateTimeFormatInfo formatInfo = new system.Globalization.DateTimeFormatInfo();
        try {
            temp = system.DateTime.Parse(s, system.Globalization.CultureInfo.get_InvariantCulture());
            return new system.Data.SqlTypes.SqlDateTime(temp);
        } catch (FormatException e) {
        }

        // Reached only when the invariant-culture parse fails; a failure here propagates to the
        // caller.
        temp = system.DateTime.ParseExact(s, x_DateTimeFormats, formatInfo,
                new system.Globalization.DateTimeStyles(7L));
        return new system.Data.SqlTypes.SqlDateTime(temp);
    }

    // Creates a new SqlDateTime with the specified year, month, day, hour, minute
    // and seconds.
    public SqlDateTime(int year, int month, int day, int hour, int minute, int second) {
        m_day = CalculateDate(year, month, day);
        m_time = CalculateTime(hour, minute, second, 0.0);
        m_fNotNull = true;
    }

    // Creates a new SqlDateTime with the specified year, month, day, hour, minute
    // second and millisecond.
    public SqlDateTime(int year, int month, int day, int hour, int minute, int second, double millisecond) {
        m_day = CalculateDate(year, month, day);
        m_time = CalculateTime(hour, minute, second, millisecond);
        m_fNotNull = true;
    }

    // Creates a new SqlDateTime with the specified year, month, day, hour, minute
    // second and thousandths of a millisecond.
    public SqlDateTime(int year, int month, int day, int hour, int minute, int second, int bilisecond) {
        // The argument is in thousandths of a millisecond, so 500000 becomes 500 ms before tick
        // rounding.
        double millisecond = bilisecond / 1000.0;

        m_day = CalculateDate(year, month, day);
        m_time = CalculateTime(hour, minute, second, millisecond);
        m_fNotNull = true;
    }

    // Creates a new SqlDateTime with the specified year, month, and day
    // The time is implictily chosen to be 12:00 AM.
    public SqlDateTime(int year, int month, int day) {
        m_fNotNull = true;
        m_day = CalculateDate(year, month, day);
        m_time = 0;
    }

    // Creates the Null value.
    private SqlDateTime(boolean fNull) {
        m_fNotNull = false;
        m_day = 0L;
        m_time = 0;
    }

    public static SqlBoolean Equals(system.Data.SqlTypes.SqlDateTime x, system.Data.SqlTypes.SqlDateTime y) {
        return op_Equality(x, y, true);
    }

    // If either x or y is NULL, then NULL is returned.
    public static SqlBoolean GreaterThan(system.Data.SqlTypes.SqlDateTime x, system.Data.SqlTypes.SqlDateTime y) {
        boolean isGT = false;

        if (x.get_IsNull() || y.get_IsNull())
            return SqlBoolean.Null;
        // Comparing days first and then time is valid because time always stays within one day.
        if (x.m_day > y.m_day)
            isGT = true;
        else if (x.m_day == y.m_day)
            isGT = x.m_time > y.m_time;
        return new SqlBoolean(isGT);
    }

    // If either x or y is NULL, then NULL is returned.
    public static SqlBoolean LessThan(system.Data.SqlTypes.SqlDateTime x, system.Data.SqlTypes.SqlDateTime y) {
        boolean isLT = false;

        if (x.get_IsNull() || y.get_IsNull())
            return SqlBoolean.Null;
        if (x.m_day < y.m_day)
            isLT = true;
        else if (x.m_day == y.m_day)
            isLT = x.m_time < y.m_time;
        return new SqlBoolean(isLT);
    }

    public final int CompareTo(Object value) {
        if (value instanceof system.Data.SqlTypes.SqlDateTime) {
            system.Data.SqlTypes.SqlDateTime i = (system.Data.SqlTypes.SqlDateTime) value;

            // Null sorts before every non-null value, and two Nulls compare as 0. Anything that is
            // not a SqlDateTime, including null, throws ArgumentException.
            if (this.get_IsNull()) {
                if (!i.get_IsNull()) {
                    return -1;
                }
            } else // this IsNot null
            {
                if (i.get_IsNull())
                    return 1;
                if (system.Data.SqlTypes.SqlDateTime.LessThan(this, i).get_Value())
                    return -1;
                if (system.Data.SqlTypes.SqlDateTime.GreaterThan(this, i).get_Value())
                    return 1;
                return 0;
            }
            return 0;
        } else
            throw new system.ArgumentException();
    }

    public final int CompareTo_IComparable(Object value) {
        return CompareTo(value);
    }

    // Returns an integer hash code representing the current object.
    public int GetHashCode() {
        if (!this.get_IsNull()) {
            system.DateTime dt = this.get_Value();
            return dt.GetHashCode();
        }
        // All Null values hash to 0. Non-null values hash through DateTime, so equal day and time
        // give equal hashes.
        return 0; //for SQL NULL value, harshcode get from 0
    }

    public boolean get_IsNull() {
        return !m_fNotNull;
    }

    public boolean get_IsNull_INullable() {
        return get_IsNull();
    }

    public system.DateTime get_Value() {
        if (!m_fNotNull)
            throw new SqlNullValueException();
        return system.Data.SqlTypes.SqlDateTime.ToDateTime(this);
    }

    public SqlString ToSqlString() {
        if (!this.get_IsNull())
            return new SqlString(ToString());
        return SqlString.Null;
    }

    // Returns the datetime in canonical format
    public String ToString() {
        if (this.get_IsNull())
            return "Null";

        system.DateTime dt = system.Data.SqlTypes.SqlDateTime.ToDateTime(this);

        return dt.ToString();
    }

    // Returns true if the other object is a non-null SqlDateTime with the same value.
    public boolean Equals(Object value) {
        if (!(value instanceof system.Data.SqlTypes.SqlDateTime))
            return false;

        // The other parameter has to be of type SqlDateTime.
        system.Data.SqlTypes.SqlDateTime otherSql = (system.Data.SqlTypes.SqlDateTime) value;
        // Null is never equal to anything here, not even Null, although CompareTo treats two Nulls
        // as equal.
        if (otherSql.get_IsNull() || this.get_IsNull()) {
            if (otherSql.get_IsNull())
                return false;
            else
                return false;
        }
        SqlBoolean result = system.Data.SqlTypes.SqlDateTime.Equals(this, otherSql);
        return result.get_Value();
    }

    // If either x or y is NULL, then NULL is returned.
    public static SqlBoolean NotEquals(system.Data.SqlTypes.SqlDateTime x, system.Data.SqlTypes.SqlDateTime y) {
        return op_Equality(x, y, false);
    }

    public static system.Data.SqlTypes.SqlDateTime op_Addition_SqlDateTime(system.Data.SqlTypes.SqlDateTime x,
            system.TimeSpan t) {
        // A Null operand gives Null; a result outside the SQL range throws from FromTimeSpan.
        if (!x.get_IsNull())
            return system.Data.SqlTypes.SqlDateTime
                    .FromDateTime(system.DateTime.op_Addition_DateTime(system.Data.SqlTypes.SqlDateTime.ToDateTime(x), t));
        else
            return system.Data.SqlTypes.SqlDateTime.Null;
    }

    public static system.Data.SqlTypes.SqlDateTime op_Subtraction_SqlDateTime(system.Data.SqlTypes.SqlDateTime x,
            system.TimeSpan t) {
        if (!x.get_IsNull())
            return system.Data.SqlTypes.SqlDateTime
                    .FromDateTime(system.DateTime.op_Subtraction_DateTime(system.Data.SqlTypes.SqlDateTime.ToDateTime(x), t));
        else
            return system.Data.SqlTypes.SqlDateTime.Null;
    }

    // Greater than, less than, etc.
    // If either x or y is NULL, then NULL is returned.
    public static SqlBoolean LessThanOrEqual(system.Data.SqlTypes.SqlDateTime x, system.Data.SqlTypes.SqlDateTime y) {
        // Starts true and is cleared only by a later day, or the same day with a later time.
        boolean isLE = true;

        if (x.get_IsNull() || y.get_IsNull())
            return SqlBoolean.Null;
        if (x.m_day > y.m_day)
            isLE = false;
        if (x.m_day == y.m_day && x.m_time > y.m_time)
            isLE = false;
        return new SqlBoolean(isLE);
    }

    // If either x or y is NULL, then NULL is returned.
    public static SqlBoolean GreaterThanOrEqual(system.Data.SqlTypes.SqlDateTime x, system.Data.SqlTypes.SqlDateTime y) {
        boolean isGE = true;

        if (x.get_IsNull() || y.get_IsNull())
            return SqlBoolean.Null;
        if (x.m_day < y.m_day)
            isGE = false;
        if (x.m_day == y.m_day && x.m_time < y.m_time)
            isGE = false;
        return new SqlBoolean(isGE);
    }

    // Returns true if 2 objects are equal (or unequal when flagVal is false).
    // If either x or y is NULL, then NULL is returned.
    private static SqlBoolean op_Equality(system.Data.SqlTypes.SqlDateTime x, system.Data.SqlTypes.SqlDateTime y,
            boolean flagVal) {
        boolean isEQ = false;

        if (x.get_IsNull() || y.get_IsNull())
            return SqlBoolean.Null;
        if (x.m_day == y.m_day && x.m_time == y.m_time)
            isEQ = true;
        // flagVal false turns this into not-equal; the Null result on either side is the same for
        // both.
        if (flagVal)
            return new SqlBoolean(isEQ);
        else
            return new SqlBoolean(!isEQ);
    }

    // Calculate a day-tick value relative to the base date.
    private static long CalculateDate(int year, int month, int day) {

        int i = 0;
        long iTotalDays = 0;
        system.Int32[] DaysToMonth;
        system.Int32 thisYear = new Int32();
        boolean isLeap = false;

        // Validate the range of the input parameters.
        if (year < MinYear || year > MaxYear || month < 1 || month > 12) {
            throw new SqlTypeException("SqlMisc_InvalidDateTimeMessage");
        }
        // Gregorian rule: 2000 is leap, 1900 is not.
        isLeap = year % 400 == 0 || (year % 4 == 0 && year % 100 != 0);
        if (isLeap)
            DaysToMonth = DaysToMonth366;
        else
            DaysToMonth = DaysToMonth365;

        // Day is checked against the month length for this year's leap status, so Feb 29 is
        // accepted only in leap years.
        if (day < 1 || day > DaysToMonth[month].value)
            throw new SqlTypeException("Invalid SqlDateTime.");

        thisYear.value = year;

        for (i = 1; i < month; i++) {
            iTotalDays += DaysToMonth[i].value;
        }

        if (iTotalDays < MinDay || iTotalDays > MaxDay) {
            throw new SqlTypeException("SqlMisc_InvalidDateTimeMessage");
        }

        // The division terms count leap days up to and including this year. For 1900 the sum is
        // 693500 + 475 - 19 + 4 = 693960, which the next step subtracts so the base date is day 0.
        iTotalDays = thisYear.value * DaysPerYear + thisYear.value / 4 - thisYear.value / 100
                + thisYear.value / 400 + iTotalDays + day - 1;

        // 693960 is the value of the sum above for 1900/01/01, the SQL base date
        iTotalDays = iTotalDays - 693960;

        // In a leap year the division terms already include this year's own Feb 29, which is not
        // reached by Jan 1, so it is taken back out. Example: 2000-01-01 gives 730485 - 693960 - 1
        // = 36524.
        if (isLeap) {//jump day
            iTotalDays -= 1;
        }
        return iTotalDays;
    }

    // Calculate a time-tick value relative to the base date.
    public static int CalculateTime(int hour, int minute, int second, double millisecond) {
        // One SQL tick is 1/300 second, so milliseconds scale by 0.3 and then round half away from
        // zero. The cast below truncates toward zero, which is why negatives subtract .5. Example:
        // 2 ms gives 1.1, so 1 tick; 1 ms gives 0.8, so 0 ticks.
        double d = millisecond * SQLTicksPerMillisecond;

        if (d >= 0)
            d += .5;
        else
            d = d - .5;

        int totalTimes = hour * SQLTicksPerHour + minute * SQLTicksPerMinute + second * SQLTicksPerSecond + (int) d;

        // Rounding can carry into the next day: 23:59:59 plus 999 ms is 25919700 + 300 = 25920000,
        // above MaxTime 25919999, so it throws.
        if (totalTimes < MinTime || totalTimes > MaxTime) {
            throw new SqlTypeException("SqlMisc_InvalidDateTimeMessage");
        }

        return totalTimes;
    }

    // Convert a Sql.DateTime instance to a System.DateTime instance
    private static system.DateTime ToDateTime(system.Data.SqlTypes.SqlDateTime value) {
        system.DateTime baseDate = system.Data.SqlTypes.SqlDateTime.SQLBaseDate;
        return baseDate.Add(system.Data.SqlTypes.SqlDateTime.ToTimeSpan(value));
    }

    public static system.TimeSpan ToTimeSpan(system.Data.SqlTypes.SqlDateTime value) {
        long tick = 0;

        // Dividing by 0.3 and rounding maps ticks 0, 1, 2 to 0, 3, 7 ms. This gives the
        // .000/.003/.007 steps.
        tick = (long) (value.m_time / SQLTicksPerMillisecond + .5);

        // 864000000000 ticks per day, 10000 ticks per millisecond
        return new system.TimeSpan(value.m_day * 864000000000L + tick * 10000L);

    }

    // Convert a system.DateTime instance to a system.Data.SqlTypes.SqlDateTime instance
    private static system.Data.SqlTypes.SqlDateTime FromDateTime(system.DateTime value) {
        // DateTime.MaxValue is mapped directly because its last fraction of a day would round up
        // to 25920000 ticks, past the last tick of the day.
        if (system.DateTime.op_Equality_Boolean(value, system.DateTime.MaxValue))
            return system.Data.SqlTypes.SqlDateTime.MaxValue;
        else
            return system.Data.SqlTypes.SqlDateTime
                    .FromTimeSpan(value.Subtract(system.Data.SqlTypes.SqlDateTime.SQLBaseDate));
    }

    // Convert a TimeSpan from the base date to a system.Data.SqlTypes.SqlDateTime instance
    private static system.Data.SqlTypes.SqlDateTime FromTimeSpan(system.TimeSpan value) {
        int day = 0;
        int tick = 0;
        long remain = 0;

        if (system.TimeSpan.op_LessThan_Boolean(value, system.Data.SqlTypes.SqlDateTime.MinTimeSpan)
                || system.TimeSpan.op_GreaterThan_Boolean(value, system.Data.SqlTypes.SqlDateTime.MaxTimeSpan))
            throw new SqlTypeException(SQLResource.DateTimeOverflowMessage);

        // Days truncates toward zero, so a negative span leaves a negative remainder. Borrowing
        // one day keeps the time part in 0..one day. Example: -6 hours gives day -1 and an 18-hour
        // remainder.
        day = value.get_Days();
        remain = value.get_Ticks() - day * 864000000000L;

        if (remain < 0) {
            day--;
            remain += 864000000000L;
        }

        // Remainder is in 100 ns ticks; /10000.0 gives milliseconds, which are then scaled to SQL
        // ticks with the same half-up rounding as CalculateTime.
        tick = (int) (remain / 10000.0 * SQLTicksPerMillisecond + .5);
        if (tick > MaxTime) {
            tick = 0;
            day++;
        }

        return new system.Data.SqlTypes.SqlDateTime(day, tick);
    }

    public static SqlBoolean op_GreaterThan_SqlBoolean(SqlDateTime x, SqlDateTime y) {
        return GreaterThan(x, y);
    }

    public static SqlBoolean op_GreaterThanOrEqual_SqlBoolean(SqlDateTime x, SqlDateTime y) {
        return GreaterThanOrEqual(x, y);
    }

    public static SqlBoolean op_LessThanOrEqual_SqlBoolean(SqlDateTime x, SqlDateTime y) {
        return LessThanOrEqual(x, y);
    }

    public static SqlBoolean op_Inequality_SqlBoolean(SqlDateTime x, SqlDateTime y) {
        return NotEquals(x, y);
    }

    public static SqlBoolean op_Equality_SqlBoolean(SqlDateTime x, SqlDateTime y) {
        return Equals(x, y);
    }

    public static SqlBoolean op_LessThan_SqlBoolean(SqlDateTime x, SqlDateTime y) {
        return LessThan(x, y);
    }

    public static SqlDateTime op_Implicit_SqlDateTime(DateTime value) {
        return new SqlDateTime(value);
    }

    // Converts from a SqlString object to a SqlDateTime object.
    public static SqlDateTime op_Explicit_SqlDateTime(SqlString x) {
        if (!x.get_IsNull())
            return SqlDateTime.Parse(x.get_Value());
        else
            return SqlDateTime.Null;
    }

}
