/*
 * Represents a signed duration as one count of ticks, 10,000,000 per second, and derives every
 * component, total and string form from it. The unit-based constructors and FromDays through
 * FromSeconds range-check against limits taken from the long range. Add, Subtract, Negate and
 * Duration guard against two's-complement wraparound. The nested StringParser turns text like
 * [-][d.]h:m[:s[.f]] into ticks and is created fresh for each parse because it keeps its cursor in
 * fields. ToString writes the matching [-][d.]hh:mm:ss[.fffffff] layout.
 */
package system;

public final class TimeSpan extends ValueType implements IComparable {
    public final static String AN_iNET="mscorlib";
    
    public final static TimeSpan Empty=new TimeSpan(0L);
    public final static TimeSpan MaxValue=new TimeSpan(Long.MAX_VALUE);
    public final static TimeSpan MinValue=new TimeSpan(Long.MIN_VALUE);
    
    /**
     * One day is 864,000,000,000 ticks and one millisecond is 10,000.
     */
    public final static long TicksPerDay=10000000L * 60L * 60L * 24L;
    public final static long TicksPerHour=10000000L * 60L * 60L;
    public final static long TicksPerMillisecond=10000L;
    public final static long TicksPerMinute=10000000L * 60L;
    public final static long TicksPerSecond=10000000L;
    public final static TimeSpan Zero=new TimeSpan(0L);
    
    private final static int MillisPerDay=(1000 * 60 * 60 * 24);
    private final static int MillisPerHour=(1000 * 60 * 60);
    private final static int MillisPerMinute=(1000 * 60);
    private final static int MillisPerSecond=(1000);
    
    // Limits that keep the tick count within the range of a long
    private final static long MinSeconds=Long.MIN_VALUE/TicksPerSecond;
    private final static long MaxSeconds=Long.MAX_VALUE/TicksPerSecond;
    private final static long MinMilliSeconds=Long.MIN_VALUE/TicksPerMillisecond;
    /**
     * Division truncates, so MaxMilliSeconds is 922,337,203,685,477, and multiplying it by
     * TicksPerMillisecond stays just under Long.MAX_VALUE.
     */
    private final static long MaxMilliSeconds=Long.MAX_VALUE/TicksPerMillisecond;
       
    public long _ticks;
    
    public TimeSpan() {}
    
    // full spec of timespan + hours.seconds.ms
    public TimeSpan(int days, int hours, int minutes, int seconds,int milliseconds) {
        // Each unit is widened to long before multiplying. For example, 1 day and 2 hours give
        // 86,400,000 + 7,200,000 = 93,600,000 ms, which is 936,000,000,000 ticks.
        long timeMilliSeconds= ((long)hours * MillisPerHour + ((long)minutes) * MillisPerMinute + (long)seconds * MillisPerSecond + milliseconds);
        long dayMilliSeconds= (long) days * MillisPerDay;
        long totalMilliSeconds= timeMilliSeconds + dayMilliSeconds;
        // Sign-bit test: if both addends share a sign but the sum has the other sign, the long
        // addition wrapped.
        long overflow= (timeMilliSeconds>>63);
        if ((overflow==(dayMilliSeconds>>63)) && (overflow != (totalMilliSeconds>>63))) {
            throw new ArgumentOutOfRangeException("Overflow_TimeSpanTooLong");
        }
        // The range is checked in milliseconds first, so the final multiplication into ticks
        // cannot overflow.
        if (totalMilliSeconds > MaxMilliSeconds || totalMilliSeconds < MinMilliSeconds) {
            throw new ArgumentOutOfRangeException("Overflow_TimeSpanTooLong");
        }
        _ticks = totalMilliSeconds * TicksPerMillisecond;
    }
    
    // generalized (non hours based) days, hours.minutes.seconds
    public TimeSpan(int days, int hours, int minutes, int seconds) {
        this(days,hours,minutes,seconds,0);
    }
    
    // standard TimeSpan hh:mm:ss
    public TimeSpan(int hours, int minutes, int seconds) {
        // This form is checked in whole seconds through TimeToTicks; (1, 30, 0) is 5,400 s, or
        // 54,000,000,000 ticks.
        _ticks = TimeSpan.TimeToTicks(hours, minutes, seconds);
    }

    public TimeSpan(long ticks) { this._ticks = ticks; }
    
    /**
     * Components truncate toward zero and keep the span's sign because Java's / and % do. For
     * example, -90 minutes gives Hours -1 and Minutes -30.
     */
    public int get_Days() { return (int)(_ticks / TicksPerDay); }
    
    public int get_Hours() { return (int)((_ticks / TicksPerHour) % 24); }
    
    public int get_Milliseconds() { return (int)((_ticks / TicksPerMillisecond) % 1000); }
    
    public int get_Minutes() { return (int)((_ticks / TicksPerMinute) % 60); }
    
    public int get_Seconds() { return (int)((_ticks / TicksPerSecond) % 60); }
    
    public long get_Ticks() { return _ticks; }
    
    public double get_TotalDays() { return ((double)_ticks)/TicksPerDay; }
    
    public double get_TotalHours() { return ((double)_ticks)/TicksPerHour; }
    
    /**
     * Only this total is clamped: Long.MAX_VALUE ticks divide to about 922,337,203,685,477.58 ms,
     * which is cut back to MaxMilliSeconds.
     */
    public double get_TotalMilliseconds() {
        double millis = ((double)_ticks) / TicksPerMillisecond;
        if (millis > (double)MaxMilliSeconds) {
            return (double)MaxMilliSeconds;
        } else if (millis < (double)MinMilliSeconds) {
            return (double)MinMilliSeconds;
        } else {
            return millis;
        }
    }
    
    public double get_TotalMinutes() { return ((double)_ticks)/TicksPerMinute; }
    
    public double get_TotalSeconds() { return ((double)_ticks)/TicksPerSecond; }
    
    public TimeSpan Add(TimeSpan ts) {
        // Two operands of the same sign whose sum has the other sign have wrapped, as MaxValue
        // plus one tick would.
        long t = _ticks + ts._ticks;
        long overflow= (_ticks>>63);
        if ((overflow== (ts._ticks>>63)) && (overflow != (t>>63))) {
            throw new OverflowException("Overflow_TimeSpanTooLong");
        } 
        return new TimeSpan(t);
    }
    
    public static int Compare(TimeSpan t1, TimeSpan t2)
    { return (t1._ticks== t2._ticks ? 0 : (t1._ticks>t2._ticks ? 1 : -1 )); }
    
    public int CompareTo(Object value) {
        // Null sorts below every TimeSpan; any other non-TimeSpan argument throws
        // ArgumentException.
        if (value==null) {
            return 1;
        }
        if (value instanceof TimeSpan) {
            return Compare(this, (TimeSpan)value);
        }
        throw new ArgumentException("Arg_MustBeTimeSpan");
    }
    
    public int CompareTo_IComparable(Object o) {return CompareTo(o);}

    public TimeSpan Duration() {
        // Long.MIN_VALUE has no positive counterpart in a long, so its absolute value cannot be
        // represented.
        if (_ticks==Long.MIN_VALUE) {
            throw new OverflowException();
        }
        return new TimeSpan(_ticks>=0?_ticks:-_ticks);
    }
    
    public static boolean Equals(TimeSpan t1, TimeSpan t2)
    { return t1._ticks==t2._ticks; }
    
    public boolean Equals(Object value) {
        if (value instanceof TimeSpan) {
            return _ticks==((TimeSpan)value)._ticks;
        }
        return false;
    }
    
    /**
     * Each scale is the number of milliseconds per unit, so results are rounded to whole
     * milliseconds inside Interval.
     */
    public static TimeSpan FromDays(double value) {
        return TimeSpan.Interval(value, MillisPerDay);
    }
    
    public static TimeSpan FromHours(double value) {
        return TimeSpan.Interval(value, MillisPerHour);
    }
    
    public static TimeSpan FromMilliseconds(double value) {
        return TimeSpan.Interval(value, 1);
    }
    
    public static TimeSpan FromMinutes(double value) {
        return TimeSpan.Interval(value, MillisPerMinute);
    }
    
    public static TimeSpan FromSeconds(double value) {
        return TimeSpan.Interval(value, MillisPerSecond);
    }
    
    public static TimeSpan FromString(String value) {
        StringParser sp = new StringParser();
        return new TimeSpan(sp.Parse(value,true));
    }
    
    public static TimeSpan FromTicks(long value) {
        return new TimeSpan(value);
    }
    
    public int GetHashCode() {
        // XOR folds the upper 32 bits of the tick count into the lower 32 before truncating to
        // int.
        return (int)(_ticks^(_ticks >>32));
    }
    
    private static TimeSpan Interval(double value, int scale) {
        // NaN is rejected up front because every comparison below is false for NaN and (long)NaN
        // is 0, which would otherwise yield a zero span.
        if (Double.isNaN(value)) {
            throw new ArgumentException("Arg_CannotBeNaN");
        }
        double millis=(value* scale);
        // Rounds half away from zero: FromMilliseconds(2.5) gives 3.0, so 3 ms, -2.5 gives -3, and
        // 2.4 gives 2.9, truncated to 2.
        long value1=(long)(millis + (value< 0? -0.5 : 0.5));
        // Infinite input converts to Long.MAX_VALUE or Long.MIN_VALUE and fails the range test.
        // The sign tests reject a product whose sign differs from the input's.
        if ((value1> MaxMilliSeconds) || (value1< MinMilliSeconds) || (millis < 0 && value > 0) || (millis > 0 && value < 0)) {
            throw new OverflowException("Overflow_TimeSpanTooLong");
        } 
        return new TimeSpan(value1*TicksPerMillisecond);
    }
    
    /**
     * ToString uses this for its fixed-width fields: two digits for hours, minutes and seconds,
     * and seven for the fraction.
     */
    private String IntToString(int n, int digits) {
        return ParseNumbers.IntToString(n,10,digits,'0',0);
    }
    
    public TimeSpan Negate() {
        // Negating Long.MIN_VALUE would wrap back to itself.
        if (_ticks==Long.MIN_VALUE) {
        throw new OverflowException("Overflow_NegateTwosCompNum");
        }
        return new TimeSpan(-_ticks);
    }
    
    public static TimeSpan Parse(String s) {
        StringParser sp = new StringParser();
        return new TimeSpan(sp.Parse(s, true));
    }

    /**
     * Single-use cursor: each Parse call resets str, len, pos and ch. ch mirrors str.charAt(pos),
     * or '\0' once pos reaches len, so one instance must not be parsed from two threads at once.
     */
    public static class StringParser extends Objectpeer
    {
        public final static String AN_iNET="mscorlib";

        private String str;
        private char ch;
        private int pos;
        private int len;
    
        protected void Error() {
            throw new FormatException("The input string was not in a correct format.");
        }
        
        /**
         * pos never passes len, so calls at the end keep yielding '\0' instead of throwing.
         */
        protected void NextChar() {
            if (pos<len) {
                pos++;
            }
            ch=((pos<len) ? str.charAt(pos) : '\0');
        }
        
        /**
         * Looks ahead without moving the cursor; a ':' as the first non-digit means the text
         * starts with hours rather than days.
         */
        protected char NextNonDigit() {
            for (int pointer=pos; pointer<len; pointer++) {
                char current=str.charAt(pointer);
                if (current<'0'||current>'9') {
                    return current;
                }
            }
            return '\0';
        }
        
        protected void OverflowError() {
            throw new OverflowException("TimeSpan overflowed too long.");
        }
        
        protected long Parse(String s, boolean allowSpaces) {
            
            if (s==null) {
                throw new ArgumentNullException("string can not be null.");
            }
            str = s;
            len = s.length();
            // Starting at -1 lets the first NextChar load index 0. For an empty string ch becomes
            // '\0', and ParseInt then reports a format error.
            pos = -1;
            NextChar();
            if (allowSpaces) {
                SkipBlanks();
            }
            
            boolean negative = false;
            if (ch=='-') {
                negative = true;
                NextChar();
            }
            
            long result;
            // "1.02:03" sees '.' first and takes the day path, while "02:03" sees ':' and reads
            // hours directly.
            if (NextNonDigit()==':') {
                result = ParseTime();
            } else {
                // The day limit is 10,675,199. Near it, adding the time part can still push past
                // Long.MAX_VALUE, for example with 23:00 added, and that wrap shows up as a
                // negative result below.
                result = ParseInt((int)(Long.MAX_VALUE/TicksPerDay))*TicksPerDay;
                if (ch=='.') {
                    NextChar();
                    result += ParseTime();
                }
            }
            
            // The value is built as a positive number, so a wrap shows as a negative result, or as
            // a positive one after negation; both raise OverflowException.
            if (negative) {
                result = - result;
                if (result>0) {
                    OverflowError();
                }
            } else {
                if (result<0) {
                    OverflowError();
                }
            }
            
            if (allowSpaces) {
                SkipBlanks();
            }
            // Leftover text after the value and optional blanks is a format error, such as the x
            // in "1:2x" or an eighth fraction digit.
            if (pos < len) {
                Error();
            }
            return result;
        }
        
        /**
         * At least one digit is required, and values above max raise OverflowException rather than
         * FormatException; an hour of 24 fails against max 23.
         */
        protected int ParseInt(int max) {
            int val = 0;
            int p = pos;
            while (ch<='9' && ch>='0') {
                // Values of 2^28 or more stop here. Below that, val*10+9 stays under 2^32, so any
                // wrap lands negative and the next check catches it.
                if ((val&0xF0000000)!=0) {
                    OverflowError();
                }
                val = val*10 + ch - '0';
                if (val<0) {
                    OverflowError();
                }
                NextChar();
            }
            if (p == pos) {
                Error();
            }
            if (val > max) {
                OverflowError();
            }
            return val;
        }
        
        /**
         * Hours (0–23) and minutes (0–59) are required, joined by ':'. Seconds follow an optional
         * second ':', and a fraction follows an optional '.'.
         */
        protected long ParseTime() {
            long result = ParseInt(23)*TicksPerHour;
            if (ch!=':') {
                Error();
            }
            NextChar();
            result+=ParseInt(59)*TicksPerMinute;
            if (ch!=':'){
                return result;
            }
            NextChar();
            result+=ParseInt(59)*TicksPerSecond;
            if (ch!='.') {
                return result;
            }
            NextChar();
            // Fraction digits fill tick places from the left: ".25" adds 2,000,000 + 500,000
            // ticks, and at most seven digits are read before mul reaches 1.
            int mul=(int)TicksPerSecond;
            while (mul>1 && ch>='0' && ch<='9') {
                mul /= 10;
                result+=(ch-'0')*mul;
                NextChar();
            }
            return result;
        }
        
        protected void SkipBlanks() {
            while (ch==' ' || ch=='\t') {
                NextChar();
            }
        }
    }
    
    
    public TimeSpan Subtract(TimeSpan ts) {
        long t = _ticks - ts._ticks;
        // Subtraction wraps only when the operands differ in sign and the result's sign differs
        // from the first operand's, as MinValue minus one tick does.
        long overflow= (_ticks >>63);
        if ((overflow != (ts._ticks >> 63)) && (overflow!=(t>>63))) {
            throw new OverflowException("Overflow_TimeSpanTooLong");
        }
        return new TimeSpan(t);
    }
    
    public static long TimeToTicks(int hour, int minute, int second) {
        
        long h = hour;
        long m = minute;
        long s = second;
        // Computed in long so large int arguments cannot overflow before the range check; (2, 0,
        // 30) gives 7,230 s.
        long totalSeconds = h * 60 * 60 + m * 60 + s;
        if (totalSeconds > MaxSeconds || totalSeconds < MinSeconds) {
            throw new ArgumentOutOfRangeException("Overflow_TimeSpanTooLong");
        }
        return totalSeconds*TicksPerSecond;
    }
    
    public String ToString() {
        StringBuffer buf = new StringBuffer(255);
        int day = (int)(_ticks/TicksPerDay);
        long time = (_ticks%TicksPerDay);
        // For negative spans the day and remainder are negated after '-' is written, so the fields
        // print positive. 1 day 12:34:56.5 prints "1.12:34:56.5000000".
        if (_ticks<0) {
            buf.append('-');
            day = -day;
            time = -time;
        }
        // The day part and its '.' appear only when nonzero; the fraction appears only when
        // leftover ticks remain.
        if (day!=0) {
            buf.append(day);
            buf.append('.');
        }
        buf.append(IntToString((int)((time/TicksPerHour)%24),2));
        buf.append(':');
        buf.append(IntToString((int)((time/TicksPerMinute)%60),2));
        buf.append(':');
        buf.append(IntToString((int)((time/TicksPerSecond)%60),2));
        int f = (int)(time%TicksPerSecond);
        if (f!=0) {
            buf.append('.');
            buf.append(IntToString(f,7));
        }
        return buf.toString();
    }
    
    public static String ToString(TimeSpan time) {
        return time.ToString();
    }

    public static TimeSpan op_Addition_TimeSpan(TimeSpan ts1, TimeSpan ts2) {return ts1.Add(ts2);}

    /**
     * These operators compare raw ticks, as Compare and Equals do.
     */
    public static boolean op_Equality_Boolean(TimeSpan ts1, TimeSpan ts2) {return ts1._ticks==ts2._ticks;}
    
    public static boolean op_GreaterThan_Boolean(TimeSpan ts1, TimeSpan ts2) {return ts1._ticks>ts2._ticks;}
    
    public static boolean op_GreaterThanOrEqual_Boolean(TimeSpan ts1, TimeSpan ts2) {return ts1._ticks>=ts2._ticks;}

    public static boolean op_Inequality_Boolean(TimeSpan ts1, TimeSpan ts2) {return ts1._ticks!=ts2._ticks;}
    
    public static boolean op_LessThan_Boolean(TimeSpan ts1, TimeSpan ts2) {return ts1._ticks<ts2._ticks;}
    
    public static boolean op_LessThanOrEqual_Boolean(TimeSpan ts1, TimeSpan ts2) {return ts1._ticks<=ts2._ticks;}
    
    public static TimeSpan op_Subtraction_TimeSpan(TimeSpan ts1, TimeSpan ts2) {return ts1.Subtract(ts2);}
    
    public static TimeSpan op_UnaryNegation_TimeSpan(TimeSpan ts) {
        if (ts._ticks==Long.MIN_VALUE) {
            throw new OverflowException();
        }
        return new TimeSpan(-ts._ticks);
    }
    
    /**
     * Returns the same instance, not a copy.
     */
    public static TimeSpan op_UnaryPlus_TimeSpan(TimeSpan ts) {return ts;}

}
