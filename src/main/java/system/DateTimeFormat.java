/*
 * Turns a DateTime into text. Format maps a null or empty format to "G", expands a one-letter
 * format into the culture's pattern through ExpandPredefinedFormat, and hands the result to
 * FormatCustomized, which walks the pattern from left to right. FormatCustomized measures each run
 * of a pattern letter with RepeatCount and writes it through Pad or through the
 * DateTimeFormatInfo's names, separators and designators, reading date parts through the info's
 * calendar. The r, R, s and u formats always use the invariant info, and U converts to universal
 * time first. GetAllDateTimes runs the same walk over every pattern the info lists for one
 * standard letter or for all of them.
 */
package system;

import system.Globalization.DateTimeFormatInfo;
import system.Globalization.calendar;

/**
 * Formats a DateTime by a standard format (one letter, expanded through the culture's
 * patterns) or a custom pattern: d dd ddd dddd, M MM MMM MMMM, y yy yyyy, g, h hh H HH, m mm,
 * s ss, f/F (fractions), t tt, z zz zzz, the ':' and '/' separators, quoted text and '\'.
 */
public final class DateTimeFormat {
    public static final String AN_iNET = "mscorlib";

    /**
     * The letters that GetAllDateTimes(DateTime, DateTimeFormatInfo) walks, in this order; its
     * result groups each letter's patterns in the same order.
     */
    public static final char[] allStandardFormats = {'d', 'D', 'f', 'F', 'g', 'G', 'm', 'M', 'r', 'R', 's', 't', 'T', 'u', 'U', 'y', 'Y'};

    private DateTimeFormat() {
    }

    public static DateTimeFormatInfo GetFormatInfo(IFormatProvider provider) {
        return DateTimeFormatInfo.GetInstance(provider);
    }

    /** The custom pattern of a one-letter standard format, or the format itself. */
    static String ExpandPredefinedFormat(String format, DateTimeFormatInfo dtfi) {
        // Only the first character is read, since Format calls this only for one-letter formats; a
        // letter outside the cases, such as 'x', falls through to the FormatException.
        switch (format.charAt(0)) {
            case 'd': return dtfi.get_ShortDatePattern();
            case 'D': return dtfi.get_LongDatePattern();
            case 'f': return dtfi.get_LongDatePattern() + " " + dtfi.get_ShortTimePattern();
            case 'F': return dtfi.get_FullDateTimePattern();
            case 'g': return dtfi.get_ShortDatePattern() + " " + dtfi.get_ShortTimePattern();
            case 'G': return dtfi.get_ShortDatePattern() + " " + dtfi.get_LongTimePattern();
            case 'm': case 'M': return dtfi.get_MonthDayPattern();
            case 'r': case 'R': return dtfi.get_RFC1123Pattern();
            case 's': return dtfi.get_SortableDateTimePattern();
            case 't': return dtfi.get_ShortTimePattern();
            case 'T': return dtfi.get_LongTimePattern();
            case 'u': return dtfi.get_UniversalSortableDateTimePattern();
            case 'U': return dtfi.get_FullDateTimePattern();
            case 'y': case 'Y': return dtfi.get_YearMonthPattern();
        }
        throw new FormatException("Input string was not in a correct format.");
    }

    public static String Format(DateTime dateTime, String format, DateTimeFormatInfo dtfi) {
        if (format == null || format.length() == 0) format = "G";
        if (format.length() == 1) {
            char c = format.charAt(0);
            // These four fixed-layout formats ignore the caller's culture and take the invariant
            // info, while U keeps the culture but shifts the instant to universal time before
            // expansion.
            if (c == 'r' || c == 'R' || c == 's' || c == 'u') dtfi = DateTimeFormatInfo.get_InvariantInfo();
            if (c == 'U') dateTime = dateTime.ToUniversalTime();
            format = ExpandPredefinedFormat(format, dtfi);
        }
        // A longer format is taken as a custom pattern, so "dd" is never expanded even though 'd'
        // alone would be.
        return FormatCustomized(dateTime, format, dtfi);
    }

    /**
     * Gives the length of the run of identical characters starting at pos, which is at least 1: in
     * "yyyy-MM" it is 4 at position 0 and 2 at position 5.
     */
    static int RepeatCount(String format, int pos) {
        char c = format.charAt(pos);
        int i = pos + 1;
        while (i < format.length() && format.charAt(i) == c) i++;
        return i - pos;
    }

    /**
     * Left-pads with zeros up to digits but never cuts: a value of 5 with 2 digits writes "05",
     * and 1999 with 2 digits writes "1999".
     */
    static void Pad(StringBuffer sb, long value, int digits) {
        String s = Long.toString(value);
        for (int i = s.length(); i < digits; i++) sb.append('0');
        sb.append(s);
    }

    /**
     * Every case sets n to the number of format characters it consumed, and the loop advances by
     * n, so a longer run such as "hhh" is consumed whole but padded to at most 2 digits.
     */
    static String FormatCustomized(DateTime dateTime, String format, DateTimeFormatInfo dtfi) {
        calendar cal = dtfi.get_Calendar();
        StringBuffer sb = new StringBuffer();
        int i = 0;
        while (i < format.length()) {
            char c = format.charAt(i);
            int n;
            switch (c) {
                case 'g':
                    n = RepeatCount(format, i);
                    sb.append(dtfi.GetEraName(cal.GetEra(dateTime)));
                    break;
                case 'h':
                    n = RepeatCount(format, i);
                    // Converts to the 12-hour clock: hour 0 shows as 12, hour 13 as 1, and hour 12
                    // stays 12.
                    int h = dateTime.get_Hour() % 12;
                    Pad(sb, h == 0 ? 12 : h, Math.min(n, 2));
                    break;
                case 'H':
                    n = RepeatCount(format, i);
                    Pad(sb, dateTime.get_Hour(), Math.min(n, 2));
                    break;
                case 'm':
                    n = RepeatCount(format, i);
                    Pad(sb, dateTime.get_Minute(), Math.min(n, 2));
                    break;
                case 's':
                    n = RepeatCount(format, i);
                    Pad(sb, dateTime.get_Second(), Math.min(n, 2));
                    break;
                case 'f':
                case 'F':
                    n = RepeatCount(format, i);
                    if (n > 7) throw new FormatException("Input string was not in a correct format.");
                    // Keeps the leading n of the seven sub-second digits: with n = 3 and a
                    // remainder of 1234567 ticks, 1234567 / 10^4 = 123; runs over seven letters
                    // have already thrown.
                    long frac = (dateTime.get_Ticks() % DateTime.TicksPerSecond) / (long) Math.pow(10, 7 - n);
                    StringBuffer f = new StringBuffer();
                    Pad(f, frac, n);
                    // 'F' strips trailing zeros, so "FFF" turns 120 into "12" and 0 into nothing,
                    // while "fff" gives "120" and "000".
                    if (c == 'F') {
                        int e = f.length();
                        while (e > 0 && f.charAt(e - 1) == '0') e--;
                        f.setLength(e);
                    }
                    sb.append(f);
                    break;
                case 't':
                    n = RepeatCount(format, i);
                    String des = dateTime.get_Hour() < 12 ? dtfi.get_AMDesignator() : dtfi.get_PMDesignator();
                    // A single 't' writes only the designator's first character, and nothing when
                    // the designator is empty.
                    if (n == 1) {
                        if (des.length() > 0) sb.append(des.charAt(0));
                    } else {
                        sb.append(des);
                    }
                    break;
                case 'd':
                    n = RepeatCount(format, i);
                    // One or two letters give the day number (zero-padded for "dd"); three give
                    // the abbreviated day name, and four or more give the full name.
                    if (n <= 2) {
                        Pad(sb, cal.GetDayOfMonth(dateTime), n);
                    } else {
                        DayOfWeek dow = cal.GetDayOfWeek(dateTime);
                        sb.append(n == 3 ? dtfi.GetAbbreviatedDayName(dow) : dtfi.GetDayName(dow));
                    }
                    break;
                case 'M':
                    n = RepeatCount(format, i);
                    int month = cal.GetMonth(dateTime);
                    if (n <= 2) {
                        Pad(sb, month, n);
                    } else {
                        sb.append(n == 3 ? dtfi.GetAbbreviatedMonthName(month) : dtfi.GetMonthName(month));
                    }
                    break;
                case 'y':
                    n = RepeatCount(format, i);
                    int year = cal.GetYear(dateTime);
                    if (n <= 2) {
                        // One or two letters keep the last two digits, so 1999 gives "99", and
                        // 1905 gives "5" for "y" and "05" for "yy"; longer runs pad the full year,
                        // so "yyyyy" gives "01999".
                        Pad(sb, year % 100, n);
                    } else {
                        Pad(sb, year, n);
                    }
                    break;
                case 'z':
                    n = RepeatCount(format, i);
                    // The offset comes from the current time zone for this dateTime. Its sign is
                    // written first and its absolute value is then split, so -5:30 gives "-5" for
                    // "z", "-05" for "zz" and "-05:30" for "zzz".
                    long offset = TimeZone.get_CurrentTimeZone().GetUtcOffset(dateTime).get_Ticks();
                    sb.append(offset >= 0 ? '+' : '-');
                    offset = Math.abs(offset);
                    Pad(sb, offset / DateTime.TicksPerHour, n == 1 ? 1 : 2);
                    if (n >= 3) {
                        sb.append(':');
                        Pad(sb, (offset % DateTime.TicksPerHour) / DateTime.TicksPerMinute, 2);
                    }
                    break;
                case ':':
                    n = 1;
                    // ':' and '/' are replaced by the culture's separators instead of being
                    // written as they are.
                    sb.append(dtfi.get_TimeSeparator());
                    break;
                case '/':
                    n = 1;
                    sb.append(dtfi.get_DateSeparator());
                    break;
                case '\'':
                case '"':
                    int end = i + 1;
                    StringBuffer q = new StringBuffer();
                    // Copies text up to the matching quote of the same kind; a backslash inside
                    // copies the next character as it is, so 'it\'s' yields it's.
                    while (end < format.length() && format.charAt(end) != c) {
                        if (format.charAt(end) == '\\' && end + 1 < format.length()) end++;
                        q.append(format.charAt(end++));
                    }
                    if (end >= format.length()) throw new FormatException("Cannot find a matching quote character for the character '" + c + "'.");
                    sb.append(q);
                    // Consumes both quotes and the text between them.
                    n = end - i + 1;
                    break;
                case '%':
                    // '%' lets a single letter stand as a custom pattern ("%d").
                    if (i + 1 < format.length() && format.charAt(i + 1) != '%') {
                        // The single letter goes to FormatCustomized rather than Format, so it is
                        // never expanded as a standard format; a '%' at the end or followed by
                        // another '%' throws.
                        sb.append(FormatCustomized(dateTime, format.substring(i + 1, i + 2), dtfi));
                        n = 2;
                    } else {
                        throw new FormatException("Input string was not in a correct format.");
                    }
                    break;
                case '\\':
                    // A trailing backslash has nothing to escape and throws; otherwise the next
                    // character is written literally, so "\h" gives "h".
                    if (i + 1 >= format.length()) throw new FormatException("Input string was not in a correct format.");
                    sb.append(format.charAt(i + 1));
                    n = 2;
                    break;
                default:
                    // Any other character, including letters without a case here, is copied
                    // unchanged.
                    sb.append(c);
                    n = 1;
            }
            i += n;
        }
        return sb.toString();
    }

    public static String[] GetAllDateTimes(DateTime dateTime, char format, DateTimeFormatInfo dtfi) {
        // Produces one result for each pattern the info lists for this letter, in the info's
        // order.
        String[] patterns = dtfi.GetAllDateTimePatterns(format);
        String[] result = new String[patterns.length];
        if (format == 'U') dateTime = dateTime.ToUniversalTime();
        if (format == 'r' || format == 'R' || format == 's' || format == 'u') dtfi = DateTimeFormatInfo.get_InvariantInfo();
        for (int i = 0; i < patterns.length; i++) {
            result[i] = FormatCustomized(dateTime, patterns[i], dtfi);
        }
        return result;
    }

    public static String[] GetAllDateTimes(DateTime dateTime, DateTimeFormatInfo dtfi) {
        // Concatenates the results for every letter of allStandardFormats, in that order.
        java.util.ArrayList list = new java.util.ArrayList();
        for (int i = 0; i < allStandardFormats.length; i++) {
            String[] s = GetAllDateTimes(dateTime, allStandardFormats[i], dtfi);
            for (int k = 0; k < s.length; k++) list.add(s[k]);
        }
        return (String[]) list.toArray(new String[list.size()]);
    }
}
