/*
 * Turns text into a DateTime in two ways that share ParsingInfo and Complete. ParseExact and
 * ParseExactMultiple go through TryParseExact to ParseByFormat, which walks the format and the
 * input side by side and returns null at the first mismatch. Parse goes through TryParse, which
 * scans the input token by token and collects up to three numbers, one time of day, names,
 * designators and an offset; it then assigns the numbers to day, month and year by their digit
 * counts and the culture's date order. Both leave unread parts negative and let Complete fill
 * defaults, range-check and build the result. The public entry points turn a null result into a
 * FormatException, except ParseExactMultiple, which returns it.
 */
package system;

import system.Globalization.DateTimeFormatInfo;
import system.Globalization.DateTimeStyles;
import system.Globalization.calendar;

/**
 * Reads dates: ParseExact by a custom or standard format, Parse by the culture's date order
 * (month, day and year numbers in the order of its short date pattern; month and day names,
 * AM/PM designators, ISO 'T' and 'Z', and +hh:mm offsets are understood). The input and the
 * format are read through __DTString, whose Index rests on the last character taken; what is read
 * is kept in a ParsingInfo.
 */
public final class DateTimeParse {
    public static final String AN_iNET = "mscorlib";

    /**
     * The message of every FormatException thrown for input that no format or scan can read.
     */
    static final String BAD = "String was not recognized as a valid DateTime.";

    private DateTimeParse() {
    }

    public static boolean IsDigit(char ch) {
        return ch >= '0' && ch <= '9';
    }

    static boolean Has(DateTimeStyles style, long flag) {
        // Tests one bit of the style's value; a null style has no flags set.
        return style != null && (style.value__ & flag) != 0;
    }

    // ---------------------------------------------------------------- ParseExact

    public static DateTime ParseExact(String s, String format, DateTimeFormatInfo dtfi, DateTimeStyles style) {
        if (s == null) throw new ArgumentNullException("s", "String reference not set to an instance of a String.");
        if (format == null) throw new ArgumentNullException("format", "String reference not set to an instance of a String.");
        // An empty format throws here, before any input is read.
        if (format.length() == 0) throw new FormatException("Format specifier was invalid.");
        // TryParseExact reports failure as null, so ParseExactMultiple can try the next format
        // without catching anything.
        DateTime dt = TryParseExact(s, format, dtfi, style);
        if (dt == null) throw new FormatException(BAD);
        return dt;
    }

    /** The first format that reads the string, or null when none does. */
    public static DateTime ParseExactMultiple(String s, String[] formats, DateTimeFormatInfo dtfi, DateTimeStyles style) {
        if (s == null) throw new ArgumentNullException("s", "String reference not set to an instance of a String.");
        if (formats == null) throw new ArgumentNullException("formats", "String reference not set to an instance of a String.");
        for (int i = 0; i < formats.length; i++) {
            // A null or empty entry throws only when it is reached, so one placed after a format
            // that already matched is never checked.
            if (formats[i] == null || formats[i].length() == 0) throw new FormatException("Format specifier was invalid.");
            DateTime dt = TryParseExact(s, formats[i], dtfi, style);
            if (dt != null) return dt;
        }
        return null;
    }

    static DateTime TryParseExact(String s, String format, DateTimeFormatInfo dtfi, DateTimeStyles style) {
        if (format.length() == 1) {
            char c = format.charAt(0);
            // The fixed-layout formats read with the invariant info; a one-letter format is tried
            // against each pattern the info lists for it, and the first that reads the whole
            // string wins.
            if (c == 'r' || c == 'R' || c == 's' || c == 'u') dtfi = DateTimeFormatInfo.get_InvariantInfo();
            String[] patterns = dtfi.GetAllDateTimePatterns(c);
            for (int i = 0; i < patterns.length; i++) {
                DateTime dt = ParseByFormat(s, patterns[i], dtfi, style);
                if (dt != null) return dt;
            }
            return null;
        }
        return ParseByFormat(s, format, dtfi, style);
    }

    /**
     * Takes between min and max digits after the last character taken; -1, with nothing taken,
     * when there are fewer than min.
     */
    static long ReadDigits(__DTString str, int min, int max) {
        // For example, on "1999x" with min 2 and max 2 it takes "19" and returns 19, and on "5x"
        // with min 2 it returns -1.
        int start = str.Index, n = 0;
        long v = 0;
        while (n < max && str.GetNextDigit()) {
            v = v * 10 + str.GetDigit();
            n++;
        }
        // Index is set from the count of digits, so a failed read leaves nothing taken.
        str.Index = start + (n < min ? 0 : n);
        return n < min ? -1 : v;
    }

    /**
     * Takes the longest of the names that follow (ignoring case, through MatchWords over the
     * culture's CompareInfo); its index, or -1 with nothing taken.
     */
    static int MatchName(__DTString str, String[] names) {
        int best = -1, start = str.Index, end = start;
        for (int i = 0; i < names.length; i++) {
            // A name must be strictly longer than the best so far, so on equal length the earlier
            // index wins; null and empty names are skipped.
            if (names[i] == null || names[i].length() <= (best < 0 ? 0 : names[best].length())) continue;
            // Each try restarts one past start, at the first character not yet taken; after a hit,
            // end steps back one so that Index again rests on the last character taken.
            str.Index = start + 1;
            if (str.MatchWords(new String[] {names[i]})) {
                best = i;
                end = str.Index - 1;
            }
        }
        // With no match end still equals start, so nothing is taken.
        str.Index = end;
        return best;
    }

    static boolean MatchText(__DTString str, String text) {
        // An empty text, such as an empty separator or designator, matches without taking
        // anything.
        return text.length() == 0 || MatchName(str, new String[] {text}) >= 0;
    }

    /** Whether text follows the last character taken (ignoring case); nothing is taken. */
    static boolean Next(__DTString str, String text) {
        str.Index++;
        boolean next = str.StartsWith(text, false);
        str.Index--;
        return next;
    }

    /** The character after the last one taken, or 0 at the end. */
    static char Peek(__DTString str) {
        return str.Index + 1 < str.len ? str.Value.charAt(str.Index + 1) : '\0';
    }

    /** The state of one parse: the format info's calendar and the style's flags. */
    static ParsingInfo Start(DateTimeFormatInfo dtfi, DateTimeStyles style) {
        ParsingInfo pi = new ParsingInfo();
        pi.cal = dtfi.get_Calendar();
        // Flag 4 allows inner white space and, through the next line, trailing white space too;
        // flag 2 allows only trailing white space; flag 16 makes Complete return universal time.
        pi.fAllowInnerWhite = Has(style, 4);
        pi.fAllowTrailingWhite = Has(style, 2) || pi.fAllowInnerWhite;
        pi.fUseUniversalTime = Has(style, 16);
        return pi;
    }

    static DateTime ParseByFormat(String s, String format, DateTimeFormatInfo dtfi, DateTimeStyles style) {
        ParsingInfo pi = Start(dtfi, style);
        __DTString str = new __DTString(s), fmt = new __DTString(format);
        // Flag 1 skips white space at the start of the input once, before the walk begins.
        if (Has(style, 1)) str.SkipWhiteSpaces();
        while (fmt.GetNext()) {
            char c = fmt.GetChar();
            // Only pattern letters are read as runs; every other format character is taken one at
            // a time, so "//" expects the date separator twice.
            int n = "dMyhHmsfFtzg".indexOf(c) >= 0 ? fmt.GetRepeatCount() : 1;
            long v;
            // When inner white space is allowed, white space in the input is skipped before each
            // non-white format character.
            if (pi.fAllowInnerWhite && !Character.isWhitespace(c)) str.SkipWhiteSpaces();
            switch (c) {
                case 'd':
                    // One or two letters read a number of n to 2 digits, so "d" accepts "5" or
                    // "15" but "dd" needs "05"; three or more letters match a day name, which is
                    // kept only to be checked against the date in Complete.
                    if (n <= 2) {
                        if ((v = ReadDigits(str, n, 2)) < 0) return null;
                        pi.day = (int) v;
                    } else {
                        String[] names = n == 3 ? dtfi.get_AbbreviatedDayNames() : dtfi.get_DayNames();
                        if ((pi.dayOfWeek = MatchName(str, names)) < 0) return null;
                    }
                    break;
                case 'M':
                    if (n <= 2) {
                        if ((v = ReadDigits(str, n, 2)) < 0) return null;
                        pi.month = (int) v;
                    } else {
                        String[] names = n == 3 ? dtfi.get_AbbreviatedMonthNames() : dtfi.get_MonthNames();
                        int m = MatchName(str, names);
                        if (m < 0) return null;
                        // The name arrays are zero-based, so the first month name gives month 1.
                        pi.month = m + 1;
                    }
                    break;
                case 'y':
                    // "y" and "yy" mark the value as two-digit so that Complete widens it with
                    // ToFourDigitYear; longer runs need at least n digits and take up to max(n,
                    // 4), so "yyyy" reads exactly four.
                    if (n <= 2) {
                        if ((v = ReadDigits(str, n, 2)) < 0) return null;
                        pi.fUseTwoDigitYear = true;
                    } else {
                        if ((v = ReadDigits(str, n, Math.max(n, 4))) < 0) return null;
                    }
                    pi.year = (int) v;
                    break;
                case 'h':
                case 'H':
                    if ((v = ReadDigits(str, Math.min(n, 2), 2)) < 0) return null;
                    pi.hour = (int) v;
                    // The 12-hour field rejects hours above 12 here, while 'H' is range-checked
                    // only in Complete.
                    if (c == 'h' && pi.hour > 12) return null;
                    break;
                case 'm':
                    if ((v = ReadDigits(str, Math.min(n, 2), 2)) < 0) return null;
                    pi.minute = (int) v;
                    break;
                case 's':
                    if ((v = ReadDigits(str, Math.min(n, 2), 2)) < 0) return null;
                    pi.second = (int) v;
                    break;
                case 'f':
                case 'F': {
                    int start = str.Index;
                    // 'f' needs exactly n digits and 'F' takes from 0 to n; the value is scaled to
                    // seven places of ticks, so "ff" reading "12" gives 12 * 10^5 = 1200000, and
                    // reading no digits gives 0.
                    if ((v = ReadDigits(str, c == 'f' ? n : 0, n)) < 0) return null;
                    int digits = str.Index - start;
                    pi.fraction = digits == 0 ? 0 : v * (long) Math.pow(10, 7 - digits);
                    break;
                }
                case 't': {
                    String am = dtfi.get_AMDesignator(), pm = dtfi.get_PMDesignator();
                    // A single 't' matches only the first character of each designator; AM is
                    // tried first, and an empty designator is never matched.
                    if (n == 1) {
                        am = am.length() > 0 ? am.substring(0, 1) : am;
                        pm = pm.length() > 0 ? pm.substring(0, 1) : pm;
                    }
                    if (am.length() > 0 && MatchText(str, am)) pi.timeMark = 0;
                    else if (pm.length() > 0 && MatchText(str, pm)) pi.timeMark = 1;
                    else return null;
                    break;
                }
                case 'z':
                    if (!ReadOffset(str, pi)) return null;
                    break;
                case 'g':
                    // Only the full or abbreviated name of the era that the calendar gives for the
                    // current moment is accepted.
                    if (MatchName(str, new String[] {dtfi.GetEraName(pi.cal.GetEra(DateTime.get_Now())), dtfi.GetAbbreviatedEraName(pi.cal.GetEra(DateTime.get_Now()))}) < 0) return null;
                    break;
                case ':':
                    if (!MatchText(str, dtfi.get_TimeSeparator())) return null;
                    break;
                case '/':
                    if (!MatchText(str, dtfi.get_DateSeparator())) return null;
                    break;
                case '\'':
                case '"': {
                    String text = fmt.GetQuotedString(c);
                    if (text == null) throw new FormatException("Cannot find a matching quote character for the character '" + c + "'.");
                    if (!MatchText(str, text)) return null;
                    break;
                }
                case '%':
                    // '%' itself reads nothing; the letter after it is handled on the next pass as
                    // a field of its own.
                    break;
                case '\\':
                    // The next format character must appear literally in the input, and a trailing
                    // backslash fails the parse.
                    if (!fmt.GetNext() || !str.Match(fmt.GetChar())) return null;
                    break;
                default:
                    if (Character.isWhitespace(c)) {
                        // A white space in the format needs white space next in the input unless
                        // inner white space is allowed; it then takes the whole run, so one format
                        // space matches several input spaces.
                        if (!Character.isWhitespace(Peek(str)) && !pi.fAllowInnerWhite) return null;
                        str.SkipWhiteSpaces();
                    } else if (!str.Match(c)) {
                        return null;
                    }
            }
        }
        if (pi.fAllowTrailingWhite) str.SkipWhiteSpaces();
        // The whole input must have been read: since Index rests on the last character taken,
        // Index + 1 must equal the length.
        if (str.Index + 1 != str.len) return null;
        return Complete(pi, style);
    }

    /** Takes +h, +hh, +hh:mm or +hhmm (or 'Z') as the time zone offset. */
    static boolean ReadOffset(__DTString str, ParsingInfo pi) {
        // c is both the peeked character and, for a signed offset, the sign that sets the
        // direction in the last step.
        char c = Peek(str);
        if (c == 'Z' || c == 'z') {
            str.Index++;
            pi.fUseTimeZone = true;
            pi.timeZoneOffset = new TimeSpan(0);
            return true;
        }
        if (c != '+' && c != '-') return false;
        // start is the sign's index, so Index - start counts the hour digits that were read.
        int start = ++str.Index;
        long h = ReadDigits(str, 1, 2);
        if (h < 0) return false;
        long m = 0;
        if (Peek(str) == ':') {
            str.Index++;
            if ((m = ReadDigits(str, 2, 2)) < 0) return false;
        } else if (str.Index - start == 2 && str.Index + 2 < str.len && IsDigit(Peek(str))) {
            if ((m = ReadDigits(str, 2, 2)) < 0) return false;
        }
        // Hours above 14 or minutes above 59 are rejected; the offset in ticks carries the sign,
        // so -05:30 gives -(5 hours + 30 minutes).
        if (h > 14 || m > 59) return false;
        pi.fUseTimeZone = true;
        pi.timeZoneOffset = new TimeSpan((h * DateTime.TicksPerHour + m * DateTime.TicksPerMinute) * (c == '-' ? -1 : 1));
        return true;
    }

    /** Fills the missing parts (today's date, midnight), checks them and makes the DateTime. */
    static DateTime Complete(ParsingInfo pi, DateTimeStyles style) {
        calendar cal = pi.cal;
        // With no date part at all, flag 8 gives year 1, month 1, day 1 in the default Gregorian
        // calendar, and without it today's date in the parse calendar; when any date part was
        // read, a missing year becomes this year and a missing month or day becomes 1.
        if (pi.year < 0 && pi.month < 0 && pi.day < 0) {
            if (Has(style, 8)) {
                pi.year = 1;
                pi.month = 1;
                pi.day = 1;
                cal = system.Globalization.gregorianCalendar.GetDefaultInstance();
            } else {
                DateTime now = DateTime.get_Now();
                pi.year = cal.GetYear(now);
                pi.month = cal.GetMonth(now);
                pi.day = cal.GetDayOfMonth(now);
            }
        } else {
            if (pi.year < 0) pi.year = cal.GetYear(DateTime.get_Now());
            else if (pi.fUseTwoDigitYear) pi.year = cal.ToFourDigitYear(pi.year);
            if (pi.month < 0) pi.month = 1;
            if (pi.day < 0) pi.day = 1;
        }
        int hour = pi.hour < 0 ? 0 : pi.hour;
        // A designator allows hours 0 to 12 only: 12 AM becomes 0, 3 PM becomes 15, and 12 PM
        // stays 12.
        if (pi.timeMark >= 0 && hour > 12) return null;
        if (pi.timeMark == 0 && hour == 12) hour = 0;
        if (pi.timeMark == 1 && hour < 12) hour += 12;
        int minute = pi.minute < 0 ? 0 : pi.minute;
        int second = pi.second < 0 ? 0 : pi.second;
        if (hour > 23 || minute > 59 || second > 59) return null;
        DateTime dt;
        // A day that does not exist, such as February 30, makes ToDateTime throw, and that also
        // gives null.
        try {
            dt = cal.ToDateTime(pi.year, pi.month, pi.day, hour, minute, second, 0);
        } catch (ArgumentOutOfRangeException e) {
            return null;
        } catch (ArgumentException e) {
            return null;
        }
        // The fraction is added afterwards as whole ticks, since ToDateTime receives 0 for
        // milliseconds.
        if (pi.fraction != 0) dt = dt.AddTicks(pi.fraction);
        // A day name that was read must agree with the built date; its array index is compared
        // with the DayOfWeek value.
        if (pi.dayOfWeek >= 0 && cal.GetDayOfWeek(dt).value__ != pi.dayOfWeek) return null;
        if (pi.fUseTimeZone) {
            // The time read is local to the given offset, so subtracting the offset gives
            // universal time (10:00 at +02:00 is 08:00); that is returned as is under flag 16 and
            // otherwise converted to local time.
            DateTime utc = new DateTime(dt.ticks - pi.timeZoneOffset.get_Ticks());
            return pi.fUseUniversalTime ? utc : utc.ToLocalTime();
        }
        // Without an offset the time is taken as local, and flag 16 converts it to universal time.
        return pi.fUseUniversalTime ? dt.ToUniversalTime() : dt;
    }

    // ---------------------------------------------------------------- Parse

    /** The order of day, month and year in the culture's short date pattern, e.g. "MDY". */
    static String DateOrder(DateTimeFormatInfo dtfi) {
        String pat = dtfi.get_ShortDatePattern();
        // Only the first position of each letter counts: "dd.MM.yyyy" gives DMY, "yyyy/MM/dd"
        // gives YMD and "M/d/yyyy" gives MDY; any pattern without 'd' before 'M' falls back to
        // MDY.
        int d = pat.indexOf('d'), m = pat.indexOf('M'), y = pat.indexOf('y');
        if (y >= 0 && y < m && y < d) return "YMD";
        if (d >= 0 && d < m) return "DMY";
        return "MDY";
    }

    /**
     * The words a culture writes around its date parts (quoted text and non-Latin letters in its
     * patterns, such as "de" or the year and month signs), its date words and era names; Parse
     * passes over them.
     */
    static String[] DateWords(DateTimeFormatInfo dtfi) {
        java.util.ArrayList words = new java.util.ArrayList();
        String[] patterns = {dtfi.get_LongDatePattern(), dtfi.get_ShortDatePattern(), dtfi.get_MonthDayPattern(),
            dtfi.get_YearMonthPattern(), dtfi.get_LongTimePattern(), dtfi.get_ShortTimePattern()};
        for (int k = 0; k < patterns.length; k++) {
            String p = patterns[k];
            for (int i = 0; i < p.length(); i++) {
                char c = p.charAt(i);
                int j = i;
                // Quoted text is kept when it starts with a letter, and an unclosed quote ends the
                // scan of that pattern.
                if (c == '\'') {
                    j = p.indexOf('\'', i + 1);
                    if (j < 0) break;
                    String w = p.substring(i + 1, j).trim();
                    if (w.length() > 0 && Character.isLetter(w.charAt(0))) words.add(w);
                } else if (Character.isLetter(c) && c > 'z') {
                    while (j + 1 < p.length() && Character.isLetter(p.charAt(j + 1)) && p.charAt(j + 1) > 'z') j++;
                    words.add(p.substring(i, j + 1));
                }
                // i jumps to the word's last letter or to the closing quote, so none of those
                // characters is scanned again; for any other character j equals i.
                i = j;
            }
        }
        String[] dw = dtfi.get_DateWords();
        for (int i = 0; dw != null && i < dw.length; i++) words.add(dw[i]);
        // Only the name of era 1 is added.
        words.add(dtfi.GetEraName(1));
        return (String[]) words.toArray(new String[words.size()]);
    }

    /** White space, commas, lone dots and invisible format marks between the parts. */
    static boolean IsFiller(char c) {
        return Character.isWhitespace(c) || c == ',' || c == '.' || Character.getType(c) == Character.FORMAT;
    }

    public static DateTime Parse(String s, DateTimeFormatInfo dtfi, DateTimeStyles styles) {
        if (s == null) throw new ArgumentNullException("s", "String reference not set to an instance of a String.");
        DateTime dt = TryParse(s, dtfi, styles);
        if (dt == null) throw new FormatException(BAD);
        return dt;
    }

    static DateTime TryParse(String s, DateTimeFormatInfo dtfi, DateTimeStyles styles) {
        ParsingInfo pi = Start(dtfi, styles);
        __DTString str = new __DTString(s);
        // nums and digits hold up to three date numbers and their digit counts, in input order;
        // which one is the day, month or year is decided after the scan.
        int[] nums = new int[3];
        int[] digits = new int[3];
        int count = 0;
        // Set once the time of day has been read; after that, a sign, 'Z' or 'z' can be read as an
        // offset, and no second time is read.
        boolean timeSeen = false;
        String tsep = dtfi.get_TimeSeparator(), dsep = dtfi.get_DateSeparator();
        DateTimeFormatInfo inv = DateTimeFormatInfo.get_InvariantInfo();
        // The culture's names come before the invariant ones, so they win on equal length; arrays
        // with k % 4 below 2 hold months and the rest hold days.
        String[][] names = {dtfi.get_MonthNames(), dtfi.get_AbbreviatedMonthNames(), dtfi.get_DayNames(), dtfi.get_AbbreviatedDayNames(),
            inv.get_MonthNames(), inv.get_AbbreviatedMonthNames(), inv.get_DayNames(), inv.get_AbbreviatedDayNames()};
        String[] words = DateWords(dtfi);
        while (true) {
            while (str.GetNext() && IsFiller(str.GetChar())) ;
            if (str.Index >= str.len) break;
            char c = str.GetChar();
            str.Index--;
            if (IsDigit(c)) {
                int start = str.Index;
                // Up to nine digits make one number, and nd keeps how many there were, which later
                // tells a year from a day or month.
                long v = ReadDigits(str, 1, 9);
                int nd = str.Index - start;
                // A time separator that is also the date separator ("." in some cultures) starts
                // the time only once the date is complete.
                boolean timeSep = Next(str, ":") || (Next(str, tsep)
                        && (!Next(str, dsep) || count == 3 || (pi.month >= 0 && count == 2)));
                if (!timeSeen && timeSep) {
                    timeSeen = true;
                    pi.hour = (int) v;
                    // Takes whichever separator was found, the culture's own or a single ':'.
                    str.Index += Next(str, tsep) ? tsep.length() : 1;
                    if ((v = ReadDigits(str, 1, 2)) < 0) return null;
                    pi.minute = (int) v;
                    if (Next(str, tsep) || Next(str, ":")) {
                        str.Index += Next(str, tsep) ? tsep.length() : 1;
                        if ((v = ReadDigits(str, 1, 2)) < 0) return null;
                        pi.second = (int) v;
                        // A '.' followed by a digit after the seconds starts a fraction: the first
                        // seven digits are scaled to ticks and any further ones are read and
                        // dropped, so ".1234" gives 1234 * 10^3 = 1234000.
                        if (Peek(str) == '.' && str.Index + 2 < str.len && IsDigit(str.Value.charAt(str.Index + 2))) {
                            int fs = ++str.Index;
                            long f = ReadDigits(str, 1, 7);
                            pi.fraction = f * (long) Math.pow(10, 7 - (str.Index - fs));
                            ReadDigits(str, 0, 20);
                        }
                    }
                    continue;
                }
                // A fourth date number cannot be placed.
                if (count == 3) return null;
                nums[count] = (int) v;
                digits[count++] = nd;
                while (Character.getType(Peek(str)) == Character.FORMAT) str.Index++;
                if ("/-.".indexOf(Peek(str)) >= 0) str.Index++;
                else if (Next(str, dsep)) str.Index += dsep.length();
                continue;
            }
            if ((c == '+' || c == '-') && timeSeen) {
                if (!ReadOffset(str, pi)) return null;
                continue;
            }
            // A sign before any time, or any other punctuation, ends the parse.
            if (!Character.isLetter(c)) return null;
            int m = -1, d = -1, at = str.Index, end = at;
            // The longest month or day name; on a tie the culture's before the invariant ones (as in RFC 1123).
            for (int k = 0; k < names.length; k++) {
                str.Index = at;
                int i = MatchName(str, names[k]);
                if (i >= 0 && str.Index > end) {
                    end = str.Index;
                    m = k % 4 < 2 ? i : -1;
                    d = k % 4 < 2 ? -1 : i;
                }
            }
            str.Index = end;
            if (m >= 0) {
                // A second month name fails the parse; after the name, a dot and then one '/' or
                // '-' are passed.
                if (pi.month >= 0) return null;
                pi.month = m + 1;
                if (Peek(str) == '.') str.Index++;
                if ("/-".indexOf(Peek(str)) >= 0) str.Index++;
                continue;
            }
            if (d >= 0) {
                // A date word as long as the day name (as 日 in ja-JP) is that word.
                str.Index = at;
                if (MatchName(str, words) < 0 || str.Index < end) {
                    str.Index = end;
                    pi.dayOfWeek = d;
                }
                continue;
            }
            String am = dtfi.get_AMDesignator(), pm = dtfi.get_PMDesignator();
            if (am.length() > 0 && MatchText(str, am)) { pi.timeMark = 0; continue; }
            if (pm.length() > 0 && MatchText(str, pm)) { pi.timeMark = 1; continue; }
            // Date words and era names are passed over without effect.
            if (MatchName(str, words) >= 0) continue;
            // GMT or UTC marks a time zone, and a sign right after it is read as the offset.
            if (MatchText(str, "GMT") || MatchText(str, "UTC")) {
                pi.fUseTimeZone = true;
                if ((Peek(str) == '+' || Peek(str) == '-') && !ReadOffset(str, pi)) return null;
                continue;
            }
            // A 'T' after a date number, with a digit right after it, is passed as the separator
            // between the date and the time, as in ...T10:30.
            if ((c == 'T' || c == 't') && count > 0 && str.Index + 2 < str.len && IsDigit(str.Value.charAt(str.Index + 2))) {
                str.Index++;
                continue;
            }
            // After a time, 'Z' or 'z' is read as a zero offset.
            if ((c == 'Z' || c == 'z') && timeSeen && ReadOffset(str, pi)) continue;
            return null;
        }
        // Input with no number, no time and no month name, such as a lone day name or designator,
        // fails.
        if (!timeSeen && count == 0 && pi.month < 0) return null;
        if (pi.timeMark >= 0 && !timeSeen) {
            // "5 PM": a lone number before the designator is the hour.
            if (count != 1 || pi.month >= 0) return null;
            pi.hour = nums[0];
            count = 0;
        }
        String order = DateOrder(dtfi);
        if (pi.month >= 0) {
            if (count == 1) {
                // With a month name, a lone number is the year when it has three or more digits or
                // is above 31, and otherwise the day: "Jan 5" gives day 5, and "Jan 45" gives year
                // 45, taken as two-digit.
                if (digits[0] >= 3 || nums[0] > 31) {
                    pi.year = nums[0];
                    pi.fUseTwoDigitYear = digits[0] <= 2;
                } else pi.day = nums[0];
            } else if (count == 2) {
                // Of two numbers, the first is the year when it has three or more digits, or in a
                // YMD culture when the second has at most two; otherwise the second is the year,
                // so "Jan 5" followed by a four-digit number gives day 5 and that year.
                int y = digits[0] >= 3 || (digits[1] <= 2 && order.equals("YMD")) ? 0 : 1;
                pi.year = nums[y];
                pi.day = nums[1 - y];
                pi.fUseTwoDigitYear = digits[y] <= 2;
            } else if (count == 3) {
                // Three numbers beside a month name cannot be placed.
                return null;
            }
        } else if (count == 3) {
            // Without a month name, a first number of three or more digits forces year-month-day;
            // otherwise the culture's order decides, so "5/4/99" is 5 April in a DMY culture and
            // May 4 in an MDY one.
            if (digits[0] >= 3 || order.equals("YMD")) {
                pi.year = nums[0]; pi.month = nums[1]; pi.day = nums[2];
                pi.fUseTwoDigitYear = digits[0] <= 2;
            } else if (order.equals("DMY")) {
                pi.day = nums[0]; pi.month = nums[1]; pi.year = nums[2];
                pi.fUseTwoDigitYear = digits[2] <= 2;
            } else {
                pi.month = nums[0]; pi.day = nums[1]; pi.year = nums[2];
                pi.fUseTwoDigitYear = digits[2] <= 2;
            }
        } else if (count == 2) {
            // Two numbers are year and month when either has three or more digits, and otherwise
            // day and month in the culture's order; YMD cultures fall through to month then day.
            if (digits[0] >= 3) {
                pi.year = nums[0]; pi.month = nums[1];
            } else if (digits[1] >= 3) {
                pi.month = nums[0]; pi.year = nums[1];
            } else if (order.equals("DMY")) {
                pi.day = nums[0]; pi.month = nums[1];
            } else {
                pi.month = nums[0]; pi.day = nums[1];
            }
        } else if (count == 1) {
            // A lone number without a month name or designator is not read as a date.
            return null;
        }
        return Complete(pi, styles);
    }
}
