package system;

import system.Globalization.DateTimeFormatInfo;
import system.Globalization.DateTimeStyles;
import system.Globalization.calendar;

/**
 * Reads dates: ParseExact by a custom or standard format, Parse by the culture's date order
 * (month, day and year numbers in the order of its short date pattern; month and day names,
 * AM/PM designators, ISO 'T' and 'Z', and +hh:mm offsets are understood).
 */
public final class DateTimeParse {
    public static final String AN_iNET = "mscorlib";

    static final String BAD = "String was not recognized as a valid DateTime.";

    private DateTimeParse() {
    }

    public static boolean IsDigit(char ch) {
        return ch >= '0' && ch <= '9';
    }

    /** The parts read so far; -1 where a part is absent. */
    static final class Parts {
        int year = -1, month = -1, day = -1, hour = -1, minute = -1, second = -1, ampm = -1, dayOfWeek = -1;
        boolean twoDigitYear;
        long fraction;
        boolean hasOffset;
        long offset;
    }

    static boolean Has(DateTimeStyles style, long flag) {
        return style != null && (style.value__ & flag) != 0;
    }

    // ---------------------------------------------------------------- ParseExact

    public static DateTime ParseExact(String s, String format, DateTimeFormatInfo dtfi, DateTimeStyles style) {
        if (s == null) throw new ArgumentNullException("s", "String reference not set to an instance of a String.");
        if (format == null) throw new ArgumentNullException("format", "String reference not set to an instance of a String.");
        if (format.length() == 0) throw new FormatException("Format specifier was invalid.");
        DateTime dt = TryParseExact(s, format, dtfi, style);
        if (dt == null) throw new FormatException(BAD);
        return dt;
    }

    /** The first format that reads the string, or null when none does. */
    public static DateTime ParseExactMultiple(String s, String[] formats, DateTimeFormatInfo dtfi, DateTimeStyles style) {
        if (s == null) throw new ArgumentNullException("s", "String reference not set to an instance of a String.");
        if (formats == null) throw new ArgumentNullException("formats", "String reference not set to an instance of a String.");
        for (int i = 0; i < formats.length; i++) {
            if (formats[i] == null || formats[i].length() == 0) throw new FormatException("Format specifier was invalid.");
            DateTime dt = TryParseExact(s, formats[i], dtfi, style);
            if (dt != null) return dt;
        }
        return null;
    }

    static DateTime TryParseExact(String s, String format, DateTimeFormatInfo dtfi, DateTimeStyles style) {
        if (format.length() == 1) {
            char c = format.charAt(0);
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

    /** Reads between min and max digits at pos[0]; -1 when there are fewer than min. */
    static long ReadDigits(String s, int[] pos, int min, int max) {
        int i = pos[0];
        long v = 0;
        while (i < s.length() && i - pos[0] < max && IsDigit(s.charAt(i))) v = v * 10 + (s.charAt(i++) - '0');
        if (i - pos[0] < min) return -1;
        pos[0] = i;
        return v;
    }

    /** The index of the longest name that s continues with at pos[0] (ignoring case), or -1. */
    static int MatchName(String s, int[] pos, String[] names) {
        int best = -1, bestLen = 0;
        for (int i = 0; i < names.length; i++) {
            String n = names[i];
            if (n == null || n.length() <= bestLen) continue;
            if (s.regionMatches(true, pos[0], n, 0, n.length())) {
                best = i;
                bestLen = n.length();
            }
        }
        if (best >= 0) pos[0] += bestLen;
        return best;
    }

    static boolean MatchText(String s, int[] pos, String text) {
        if (!s.regionMatches(true, pos[0], text, 0, text.length())) return false;
        pos[0] += text.length();
        return true;
    }

    static int SkipWhite(String s, int i) {
        while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        return i;
    }

    static DateTime ParseByFormat(String s, String format, DateTimeFormatInfo dtfi, DateTimeStyles style) {
        calendar cal = dtfi.get_Calendar();
        Parts p = new Parts();
        int[] pos = {0};
        if (Has(style, 1)) pos[0] = SkipWhite(s, 0);
        boolean inner = Has(style, 4);
        int i = 0;
        while (i < format.length()) {
            char c = format.charAt(i);
            int n = DateTimeFormat.RepeatCount(format, i);
            long v;
            if (inner && !Character.isWhitespace(c)) pos[0] = SkipWhite(s, pos[0]);
            switch (c) {
                case 'd':
                    if (n <= 2) {
                        if ((v = ReadDigits(s, pos, n, 2)) < 0) return null;
                        p.day = (int) v;
                    } else {
                        String[] names = n == 3 ? dtfi.get_AbbreviatedDayNames() : dtfi.get_DayNames();
                        if ((p.dayOfWeek = MatchName(s, pos, names)) < 0) return null;
                    }
                    break;
                case 'M':
                    if (n <= 2) {
                        if ((v = ReadDigits(s, pos, n, 2)) < 0) return null;
                        p.month = (int) v;
                    } else {
                        String[] names = n == 3 ? dtfi.get_AbbreviatedMonthNames() : dtfi.get_MonthNames();
                        int m = MatchName(s, pos, names);
                        if (m < 0) return null;
                        p.month = m + 1;
                    }
                    break;
                case 'y':
                    if (n <= 2) {
                        if ((v = ReadDigits(s, pos, n, 2)) < 0) return null;
                        p.twoDigitYear = true;
                    } else {
                        if ((v = ReadDigits(s, pos, n, Math.max(n, 4))) < 0) return null;
                    }
                    p.year = (int) v;
                    break;
                case 'h':
                case 'H':
                    if ((v = ReadDigits(s, pos, Math.min(n, 2), 2)) < 0) return null;
                    p.hour = (int) v;
                    if (c == 'h' && p.hour > 12) return null;
                    break;
                case 'm':
                    if ((v = ReadDigits(s, pos, Math.min(n, 2), 2)) < 0) return null;
                    p.minute = (int) v;
                    break;
                case 's':
                    if ((v = ReadDigits(s, pos, Math.min(n, 2), 2)) < 0) return null;
                    p.second = (int) v;
                    break;
                case 'f':
                case 'F': {
                    int start = pos[0];
                    if ((v = ReadDigits(s, pos, c == 'f' ? n : 0, n)) < 0) return null;
                    int digits = pos[0] - start;
                    p.fraction = digits == 0 ? 0 : v * (long) Math.pow(10, 7 - digits);
                    break;
                }
                case 't': {
                    String am = dtfi.get_AMDesignator(), pm = dtfi.get_PMDesignator();
                    if (n == 1) {
                        am = am.length() > 0 ? am.substring(0, 1) : am;
                        pm = pm.length() > 0 ? pm.substring(0, 1) : pm;
                    }
                    if (am.length() > 0 && MatchText(s, pos, am)) p.ampm = 0;
                    else if (pm.length() > 0 && MatchText(s, pos, pm)) p.ampm = 1;
                    else return null;
                    break;
                }
                case 'z':
                    if (!ReadOffset(s, pos, p)) return null;
                    break;
                case 'g':
                    if (MatchName(s, pos, new String[] {dtfi.GetEraName(cal.GetEra(DateTime.get_Now())), dtfi.GetAbbreviatedEraName(cal.GetEra(DateTime.get_Now()))}) < 0) return null;
                    break;
                case ':':
                    n = 1;
                    if (!MatchText(s, pos, dtfi.get_TimeSeparator())) return null;
                    break;
                case '/':
                    n = 1;
                    if (!MatchText(s, pos, dtfi.get_DateSeparator())) return null;
                    break;
                case '\'':
                case '"': {
                    int end = format.indexOf(c, i + 1);
                    if (end < 0) throw new FormatException("Cannot find a matching quote character for the character '" + c + "'.");
                    if (!MatchText(s, pos, format.substring(i + 1, end))) return null;
                    n = end - i + 1;
                    break;
                }
                case '%':
                    n = 1;
                    break;
                case '\\':
                    if (i + 1 >= format.length() || pos[0] >= s.length() || s.charAt(pos[0]) != format.charAt(i + 1)) return null;
                    pos[0]++;
                    n = 2;
                    break;
                default:
                    n = 1;
                    if (Character.isWhitespace(c)) {
                        if (pos[0] >= s.length() || !Character.isWhitespace(s.charAt(pos[0]))) {
                            if (!inner) return null;
                        }
                        pos[0] = SkipWhite(s, pos[0]);
                    } else {
                        if (pos[0] >= s.length() || s.charAt(pos[0]) != c) return null;
                        pos[0]++;
                    }
            }
            i += n;
        }
        if (Has(style, 2) || inner) pos[0] = SkipWhite(s, pos[0]);
        if (pos[0] != s.length()) return null;
        return Complete(p, dtfi, style);
    }

    /** Reads +h, +hh, +hh:mm or +hhmm (or 'Z') into the parts. */
    static boolean ReadOffset(String s, int[] pos, Parts p) {
        if (pos[0] < s.length() && (s.charAt(pos[0]) == 'Z' || s.charAt(pos[0]) == 'z')) {
            pos[0]++;
            p.hasOffset = true;
            p.offset = 0;
            return true;
        }
        if (pos[0] >= s.length() || (s.charAt(pos[0]) != '+' && s.charAt(pos[0]) != '-')) return false;
        boolean neg = s.charAt(pos[0]++) == '-';
        int start = pos[0];
        long h = ReadDigits(s, pos, 1, 2);
        if (h < 0) return false;
        long m = 0;
        if (pos[0] < s.length() && s.charAt(pos[0]) == ':') {
            pos[0]++;
            if ((m = ReadDigits(s, pos, 2, 2)) < 0) return false;
        } else if (pos[0] - start == 2 && pos[0] + 1 < s.length() && IsDigit(s.charAt(pos[0]))) {
            if ((m = ReadDigits(s, pos, 2, 2)) < 0) return false;
        }
        if (h > 14 || m > 59) return false;
        p.hasOffset = true;
        p.offset = (h * DateTime.TicksPerHour + m * DateTime.TicksPerMinute) * (neg ? -1 : 1);
        return true;
    }

    /** Fills the missing parts (today's date, midnight), checks them and makes the DateTime. */
    static DateTime Complete(Parts p, DateTimeFormatInfo dtfi, DateTimeStyles style) {
        calendar cal = dtfi.get_Calendar();
        if (p.year < 0 && p.month < 0 && p.day < 0) {
            if (Has(style, 8)) {
                p.year = 1;
                p.month = 1;
                p.day = 1;
                cal = system.Globalization.gregorianCalendar.GetDefaultInstance();
            } else {
                DateTime now = DateTime.get_Now();
                p.year = cal.GetYear(now);
                p.month = cal.GetMonth(now);
                p.day = cal.GetDayOfMonth(now);
            }
        } else {
            if (p.year < 0) p.year = cal.GetYear(DateTime.get_Now());
            else if (p.twoDigitYear) p.year = cal.ToFourDigitYear(p.year);
            if (p.month < 0) p.month = 1;
            if (p.day < 0) p.day = 1;
        }
        int hour = p.hour < 0 ? 0 : p.hour;
        if (p.ampm >= 0) {
            if (hour > 12) return null;
            if (p.ampm == 0 && hour == 12) hour = 0;
            if (p.ampm == 1 && hour < 12) hour += 12;
        }
        int minute = p.minute < 0 ? 0 : p.minute;
        int second = p.second < 0 ? 0 : p.second;
        if (hour > 23 || minute > 59 || second > 59) return null;
        DateTime dt;
        try {
            dt = cal.ToDateTime(p.year, p.month, p.day, hour, minute, second, 0);
        } catch (ArgumentOutOfRangeException e) {
            return null;
        } catch (ArgumentException e) {
            return null;
        }
        if (p.fraction != 0) dt = dt.AddTicks(p.fraction);
        if (p.dayOfWeek >= 0 && cal.GetDayOfWeek(dt).value__ != p.dayOfWeek) return null;
        if (p.hasOffset) {
            DateTime utc = new DateTime(dt.ticks - p.offset);
            return Has(style, 16) ? utc : utc.ToLocalTime();
        }
        return Has(style, 16) ? dt.ToUniversalTime() : dt;
    }

    // ---------------------------------------------------------------- Parse

    /** The order of day, month and year in the culture's short date pattern, e.g. "MDY". */
    static String DateOrder(DateTimeFormatInfo dtfi) {
        String pat = dtfi.get_ShortDatePattern();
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
                if (c == '\'') {
                    j = p.indexOf('\'', i + 1);
                    if (j < 0) break;
                    String w = p.substring(i + 1, j).trim();
                    if (w.length() > 0 && Character.isLetter(w.charAt(0))) words.add(w);
                } else if (Character.isLetter(c) && c > 'z') {
                    while (j + 1 < p.length() && Character.isLetter(p.charAt(j + 1)) && p.charAt(j + 1) > 'z') j++;
                    words.add(p.substring(i, j + 1));
                }
                i = j;
            }
        }
        String[] dw = dtfi.get_DateWords();
        for (int i = 0; dw != null && i < dw.length; i++) words.add(dw[i]);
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
        Parts p = new Parts();
        int[] nums = new int[3];
        int[] digits = new int[3];
        int count = 0;
        boolean timeSeen = false;
        String tsep = dtfi.get_TimeSeparator();
        int[] pos = {0};
        String[][] monthNames = {dtfi.get_MonthNames(), dtfi.get_AbbreviatedMonthNames()};
        String[][] dayNames = {dtfi.get_DayNames(), dtfi.get_AbbreviatedDayNames()};
        String[] words = DateWords(dtfi);
        while (true) {
            int i = pos[0];
            while (i < s.length() && IsFiller(s.charAt(i))) i++;
            pos[0] = i;
            if (i >= s.length()) break;
            char c = s.charAt(i);
            if (IsDigit(c)) {
                int start = i;
                long v = ReadDigits(s, pos, 1, 9);
                int nd = pos[0] - start;
                // A time separator that is also the date separator ("." in some cultures) starts
                // the time only once the date is complete.
                boolean timeSep = s.startsWith(":", pos[0]) || (s.startsWith(tsep, pos[0])
                        && (!s.startsWith(dtfi.get_DateSeparator(), pos[0]) || count == 3 || (p.month >= 0 && count == 2)));
                if (!timeSeen && timeSep) {
                    timeSeen = true;
                    p.hour = (int) v;
                    pos[0] += s.startsWith(tsep, pos[0]) ? tsep.length() : 1;
                    if ((v = ReadDigits(s, pos, 1, 2)) < 0) return null;
                    p.minute = (int) v;
                    if (s.startsWith(tsep, pos[0]) || s.startsWith(":", pos[0])) {
                        pos[0] += s.startsWith(tsep, pos[0]) ? tsep.length() : 1;
                        if ((v = ReadDigits(s, pos, 1, 2)) < 0) return null;
                        p.second = (int) v;
                        if (pos[0] + 1 < s.length() && s.charAt(pos[0]) == '.' && IsDigit(s.charAt(pos[0] + 1))) {
                            pos[0]++;
                            int fs = pos[0];
                            long f = ReadDigits(s, pos, 1, 7);
                            p.fraction = f * (long) Math.pow(10, 7 - (pos[0] - fs));
                            ReadDigits(s, pos, 0, 20);
                        }
                    }
                    continue;
                }
                if (count == 3) return null;
                nums[count] = (int) v;
                digits[count++] = nd;
                while (pos[0] < s.length() && Character.getType(s.charAt(pos[0])) == Character.FORMAT) pos[0]++;
                if (pos[0] < s.length() && "/-.".indexOf(s.charAt(pos[0])) >= 0) pos[0]++;
                else if (s.startsWith(dtfi.get_DateSeparator(), pos[0])) pos[0] += dtfi.get_DateSeparator().length();
                continue;
            }
            if ((c == '+' || c == '-') && timeSeen) {
                if (!ReadOffset(s, pos, p)) return null;
                continue;
            }
            if (!Character.isLetter(c)) return null;
            int m = -1, d = -1;
            for (int k = 0; k < 2 && m < 0; k++) m = MatchName(s, pos, monthNames[k]);
            if (m >= 0) {
                if (p.month >= 0) return null;
                p.month = m + 1;
                if (pos[0] < s.length() && s.charAt(pos[0]) == '.') pos[0]++;
                if (pos[0] < s.length() && "/-".indexOf(s.charAt(pos[0])) >= 0) pos[0]++;
                continue;
            }
            for (int k = 0; k < 2 && d < 0; k++) d = MatchName(s, pos, dayNames[k]);
            if (d >= 0) {
                p.dayOfWeek = d;
                continue;
            }
            String am = dtfi.get_AMDesignator(), pm = dtfi.get_PMDesignator();
            if (am.length() > 0 && MatchText(s, pos, am)) { p.ampm = 0; continue; }
            if (pm.length() > 0 && MatchText(s, pos, pm)) { p.ampm = 1; continue; }
            if (MatchName(s, pos, words) >= 0) continue;
            if (MatchText(s, pos, "GMT") || MatchText(s, pos, "UTC")) {
                p.hasOffset = true;
                if (pos[0] < s.length() && (s.charAt(pos[0]) == '+' || s.charAt(pos[0]) == '-') && !ReadOffset(s, pos, p)) return null;
                continue;
            }
            if ((c == 'T' || c == 't') && count > 0 && pos[0] + 1 < s.length() && IsDigit(s.charAt(pos[0] + 1))) {
                pos[0]++;
                continue;
            }
            if ((c == 'Z' || c == 'z') && timeSeen && ReadOffset(s, pos, p)) continue;
            return null;
        }
        if (!timeSeen && count == 0 && p.month < 0) return null;
        if (p.ampm >= 0 && !timeSeen) {
            // "5 PM": a lone number before the designator is the hour.
            if (count != 1 || p.month >= 0) return null;
            p.hour = nums[0];
            count = 0;
        }
        String order = DateOrder(dtfi);
        if (p.month >= 0) {
            if (count == 1) {
                if (digits[0] >= 3 || nums[0] > 31) p.year = nums[0]; else p.day = nums[0];
            } else if (count == 2) {
                if (digits[0] >= 3 || order.equals("YMD")) {
                    p.year = nums[0];
                    p.day = nums[1];
                } else {
                    p.day = nums[0];
                    p.year = nums[1];
                }
                p.twoDigitYear = digits[p.year == nums[0] ? 0 : 1] <= 2;
            } else if (count == 3) {
                return null;
            }
        } else if (count == 3) {
            if (digits[0] >= 3 || order.equals("YMD")) {
                p.year = nums[0]; p.month = nums[1]; p.day = nums[2];
                p.twoDigitYear = digits[0] <= 2;
            } else if (order.equals("DMY")) {
                p.day = nums[0]; p.month = nums[1]; p.year = nums[2];
                p.twoDigitYear = digits[2] <= 2;
            } else {
                p.month = nums[0]; p.day = nums[1]; p.year = nums[2];
                p.twoDigitYear = digits[2] <= 2;
            }
        } else if (count == 2) {
            if (digits[0] >= 3) {
                p.year = nums[0]; p.month = nums[1];
            } else if (digits[1] >= 3) {
                p.month = nums[0]; p.year = nums[1];
            } else if (order.equals("DMY")) {
                p.day = nums[0]; p.month = nums[1];
            } else {
                p.month = nums[0]; p.day = nums[1];
            }
        } else if (count == 1) {
            return null;
        }
        if (p.year >= 0 && p.year < 100 && !p.twoDigitYear) p.twoDigitYear = true;
        return Complete(p, dtfi, styles);
    }
}
