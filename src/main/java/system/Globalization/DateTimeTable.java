/*
 * Serves per-culture date and time strings from three lazy caches: rows holds the ten pattern and
 * separator fields, and monthRows and dayRows hold the names. Each entry is built on the first
 * request for an item, under the class lock, and returned as is afterwards. The era tables and
 * dataWords are instead filled for every item when the class loads. GetRow runs JDK localized
 * patterns through ToNetPattern, then derives the separators with FirstSeparator and the month-day
 * and year-month patterns with Without.
 */
package system.Globalization;

import java.text.DateFormatSymbols;
import java.time.chrono.IsoChronology;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.FormatStyle;
import java.util.Locale;

import system.Objectpeer;

/**
 * Per-culture date and time data, by the culture's data item (its row in CultureTable), in the
 * style of NumberTable: one fixed-width string row per culture, read by field offset. The rows
 * are built on first use from the JDK's locale data for the culture's name, with the patterns
 * turned into .NET pattern letters; the invariant culture and en-US carry their own rows.
 */
public class DateTimeTable extends Objectpeer {
    public static final String AN_iNET = "mscorlib";

    // Offsets within a 10-string row.
    public static final int S1159 = 0;
    public static final int S2359 = 1;
    public static final int SDATE = 2;
    public static final int STIME = 3;
    public static final int SLONGDATE = 4;
    public static final int SSHORTDATE = 5;
    public static final int SLONGTIME = 6;
    public static final int SSHORTTIME = 7;
    public static final int SMONTHDAY = 8;
    public static final int SYEARMONTH = 9;

    /**
     * Kept in offset order; GetRow returns these arrays themselves, so writing into a returned row
     * changes it for every later caller.
     */
    static final String[] INVARIANT = {"AM", "PM", "/", ":", "dddd, dd MMMM yyyy", "MM/dd/yyyy", "HH:mm:ss", "HH:mm", "MMMM dd", "yyyy MMMM"};
    static final String[] EN_US = {"AM", "PM", "/", ":", "dddd, MMMM dd, yyyy", "M/d/yyyy", "h:mm:ss tt", "h:mm tt", "MMMM dd", "MMMM, yyyy"};

    /**
     * CultureTable's string table length divided by 7, with any remainder dropped; a data item at
     * or above it throws ArrayIndexOutOfBoundsException in every lookup.
     */
    static final int ITEMS = CultureTable.strdataTable.length / 7;
    static final String[][] rows = new String[ITEMS][];
    static final String[][] monthRows = new String[ITEMS][];
    static final String[][] dayRows = new String[ITEMS][];

    /** The words a culture puts in its long date besides the date parts (e.g. "de"). */
    public static final String[][] dataWords = new String[ITEMS][];
    /** The era name and abbreviated era name of each culture's Gregorian calendar. */
    public static final String[] eranameTable = new String[ITEMS];
    public static final String[] abberanameTable = new String[ITEMS];

    static {
        // Runs once at class load for every item, so it asks the JDK for each culture's eras and
        // needs CultureTable's data to be ready.
        for (int i = 0; i < ITEMS; i++) {
            String[] eras = DateFormatSymbols.getInstance(GetLocale(i)).getEras();
            String name = CultureTable.GetDefaultStringValue(i, CultureTable.SNAME);
            // The invariant culture and names starting with en get fixed strings; other cultures
            // use the last getEras entry for both the full and the abbreviated table.
            boolean english = name.length() == 0 || name.startsWith("en");
            eranameTable[i] = english ? "A.D." : eras[eras.length - 1];
            abberanameTable[i] = english ? "AD" : eras[eras.length - 1];
            dataWords[i] = new String[0];
        }
    }

    /**
     * The two zh names are mapped to the JDK's Chinese constants rather than parsed;
     * forLanguageTag does not throw on a malformed tag but ignores its ill-formed part.
     */
    static Locale GetLocale(int dataItem) {
        String name = CultureTable.GetDefaultStringValue(dataItem, CultureTable.SNAME);
        if (name.length() == 0) return Locale.US;
        if (name.equals("zh-CHS")) return Locale.SIMPLIFIED_CHINESE;
        if (name.equals("zh-CHT")) return Locale.TRADITIONAL_CHINESE;
        return Locale.forLanguageTag(name);
    }

    /** Turns a JDK date pattern into .NET pattern letters. */
    static String ToNetPattern(String p) {
        // Works one run of a repeated letter at a time, so "EEEE, d MMMM y" becomes "dddd, d MMMM
        // yyyy" and "h:mm a" becomes "h:mm tt".
        StringBuffer sb = new StringBuffer();
        int i = 0;
        while (i < p.length()) {
            char c = p.charAt(i);
            // Quoted text is copied with its quotes; an unclosed quote copies everything to the
            // end.
            if (c == '\'') {
                int j = p.indexOf('\'', i + 1);
                if (j < 0) j = p.length() - 1;
                sb.append(p, i, j + 1);
                i = j + 1;
                continue;
            }
            int j = i;
            while (j < p.length() && p.charAt(j) == c) j++;
            int n = j - i;
            i = j;
            switch (c) {
                // Only a two-letter year stays short; one, three or four letters all become yyyy.
                case 'y': case 'u': sb.append(n == 2 ? "yy" : "yyyy"); break;
                case 'M': case 'L': sb.append("MMMM".substring(0, Math.min(n, 4))); break;
                case 'd': sb.append(n >= 2 ? "dd" : "d"); break;
                case 'E': case 'c': case 'e': sb.append(n >= 4 ? "dddd" : "ddd"); break;
                case 'a': case 'B': case 'b': sb.append("tt"); break;
                case 'H': case 'k': sb.append(n >= 2 ? "HH" : "H"); break;
                case 'h': case 'K': sb.append(n >= 2 ? "hh" : "h"); break;
                case 'm': sb.append(n >= 2 ? "mm" : "m"); break;
                case 's': sb.append(n >= 2 ? "ss" : "s"); break;
                case 'G': sb.append("gg"); break;
                case '\u202f': case '\u00a0': sb.append(' '); break;
                default:
                    // Other pattern letters (zones, day periods) have no .NET form.
                    if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) break;
                    for (int k = 0; k < n; k++) sb.append(c);
            }
        }
        // Trimming removes the space a dropped field leaves at either end, so "HH:mm:ss z" gives
        // "HH:mm:ss".
        return sb.toString().trim();
    }

    static String JdkPattern(Locale loc, FormatStyle date, FormatStyle time) {
        return ToNetPattern(DateTimeFormatterBuilder.getLocalizedDateTimePattern(date, time, IsoChronology.INSTANCE, loc));
    }

    /**
     * Drops the fields of a pattern made of the given letter, each with the text after it (the
     * text before it when the field comes last).
     */
    static String Without(String p, String letter) {
        java.util.ArrayList parts = new java.util.ArrayList();   // fields and texts, alternating kinds
        int i = 0;
        while (i < p.length()) {
            int j = i;
            if (IsPatternLetter(p.charAt(i))) {
                while (j < p.length() && p.charAt(j) == p.charAt(i)) j++;
            } else {
                while (j < p.length() && !IsPatternLetter(p.charAt(j))) {
                    if (p.charAt(j) == '\'') {
                        int q = p.indexOf('\'', j + 1);
                        j = q < 0 ? p.length() : q + 1;
                    } else {
                        j++;
                    }
                }
            }
            parts.add(p.substring(i, j));
            i = j;
        }
        // "d MMMM yyyy" splits into d, space, MMMM, space, yyyy. Dropping y removes yyyy and,
        // since it is last, the space before it, giving "d MMMM". Dropping d removes d and the
        // space after it, giving "MMMM yyyy".
        for (int k = 0; k < parts.size(); k++) {
            String part = (String) parts.get(k);
            // Only the first letter is compared, so dropping d also drops ddd and dddd weekday
            // fields; text parts never start with a letter, so they never match.
            if (part.charAt(0) != letter.charAt(0)) continue;
            parts.remove(k);
            if (k < parts.size() && !IsPatternLetter(((String) parts.get(k)).charAt(0))) {
                parts.remove(k);
            } else if (k == parts.size() && k > 0 && !IsPatternLetter(((String) parts.get(k - 1)).charAt(0))) {
                parts.remove(k - 1);
            }
            k--;
        }
        StringBuffer sb = new StringBuffer();
        for (int k = 0; k < parts.size(); k++) sb.append(parts.get(k));
        return sb.toString().trim();
    }

    static boolean IsPatternLetter(char c) {
        return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
    }

    /**
     * Skips to the first run of the given letters and returns the non-letters after it, trimmed;
     * "dd.MM.yyyy" with dMy gives ".". It gives an empty string if the run ends the pattern or a
     * letter follows at once.
     */
    static String FirstSeparator(String p, String after) {
        int i = 0;
        while (i < p.length() && after.indexOf(p.charAt(i)) < 0) i++;
        while (i < p.length() && after.indexOf(p.charAt(i)) >= 0) i++;
        int j = i;
        while (j < p.length() && !Character.isLetter(p.charAt(j))) j++;
        return j > i ? p.substring(i, j).trim() : "";
    }

    /**
     * The class lock, shared with GetMonthName and GetDayName, makes concurrent first requests for
     * one item build a single row.
     */
    static synchronized String[] GetRow(int dataItem) {
        String[] row = rows[dataItem];
        if (row != null) return row;
        String name = CultureTable.GetDefaultStringValue(dataItem, CultureTable.SNAME);
        if (name.length() == 0) {
            row = INVARIANT;
        } else if (name.equalsIgnoreCase("en-US")) {
            row = EN_US;
        } else {
            Locale loc = GetLocale(dataItem);
            DateFormatSymbols sym = DateFormatSymbols.getInstance(loc);
            row = new String[10];
            row[S1159] = sym.getAmPmStrings()[0];
            row[S2359] = sym.getAmPmStrings()[1];
            String shortDate = JdkPattern(loc, FormatStyle.SHORT, null);
            // Widens a two-digit year, so "d/M/yy" becomes "d/M/yyyy"; ToNetPattern emits only yy
            // or yyyy, and a pattern without a year is left unchanged.
            if (shortDate.indexOf("yyyy") < 0) shortDate = shortDate.replace("yy", "yyyy");
            row[SSHORTDATE] = shortDate;
            row[SLONGDATE] = JdkPattern(loc, FormatStyle.FULL, null);
            row[SSHORTTIME] = JdkPattern(loc, null, FormatStyle.SHORT);
            row[SLONGTIME] = JdkPattern(loc, null, FormatStyle.MEDIUM);
            String sep = FirstSeparator(shortDate, "dMy");
            // In "d MMM yyyy" only a space follows d, and it trims away, so the separator falls
            // back to "/".
            row[SDATE] = sep.length() == 0 ? "/" : sep;
            sep = FirstSeparator(row[SLONGTIME], "Hh");
            // Anything other than one non-quote character gives ":"; "HH 'h' mm" yields a lone
            // quote and is rejected.
            row[STIME] = sep.length() != 1 || sep.charAt(0) == '\'' ? ":" : sep;
            String longDate = JdkPattern(loc, FormatStyle.LONG, null);
            // Both come from the LONG date pattern, not FULL; Without's trace of "d MMMM yyyy"
            // shows the two results.
            row[SMONTHDAY] = Without(longDate, "y");
            row[SYEARMONTH] = Without(longDate, "d");
        }
        rows[dataItem] = row;
        return row;
    }

    /**
     * useUserOverride is ignored here and in GetPatternValue; a field outside 0 to 9 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String GetStringValue(int dataItem, int field, boolean useUserOverride) {
        return GetRow(dataItem)[field];
    }

    public static String GetPatternValue(int dataItem, int field, boolean useUserOverride) {
        return GetRow(dataItem)[field];
    }

    /** Fields 0 to 12 are the month names (the 13th empty), 13 to 25 the abbreviated ones. */
    public static synchronized String GetMonthName(int dataItem, int field, boolean useUserOverride) {
        // JDK entries that are absent become empty strings, so field 13 is always the first
        // abbreviated month.
        if (monthRows[dataItem] == null) {
            DateFormatSymbols sym = DateFormatSymbols.getInstance(GetLocale(dataItem));
            String[] m = new String[26];
            String[] full = sym.getMonths(), abbr = sym.getShortMonths();
            for (int i = 0; i < 13; i++) {
                m[i] = i < full.length ? full[i] : "";
                m[i + 13] = i < abbr.length ? abbr[i] : "";
            }
            monthRows[dataItem] = m;
        }
        return monthRows[dataItem][field];
    }

    /** Fields 0 to 6 are the abbreviated day names from Sunday, 7 to 13 the full ones. */
    public static synchronized String GetDayName(int dataItem, int field, boolean useUserOverride) {
        if (dayRows[dataItem] == null) {
            DateFormatSymbols sym = DateFormatSymbols.getInstance(GetLocale(dataItem));
            String[] d = new String[14];
            String[] full = sym.getWeekdays(), abbr = sym.getShortWeekdays();
            for (int i = 0; i < 7; i++) {
                // The JDK weekday arrays start at index 1 with Sunday and leave slot 0 empty,
                // hence i + 1; field 0 gives the abbreviated Sunday and field 7 the full one.
                d[i] = abbr[i + 1];
                d[i + 7] = full[i + 1];
            }
            dayRows[dataItem] = d;
        }
        return dayRows[dataItem][field];
    }
}
