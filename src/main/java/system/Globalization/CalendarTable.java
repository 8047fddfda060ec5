/*
 * Rows of names and patterns are built on demand from the home culture's DateTimeTable data and
 * cached per calendar ID. The all-pattern lists are fetched anew on each call from
 * DateTimeAllPatternTable, and era names come from fixed arrays. Every table is indexed by
 * calendar ID, 0 through 13.
 */
package system.Globalization;


import system.Objectpeer;

/**
 * Per-calendar date data, by calendar ID (1 Gregorian, 2 Gregorian US English, 3 Japanese,
 * 4 Taiwan, 5 Korean, 6 Hijri, 7 Thai Buddhist, 8 Hebrew, 9-12 the Gregorian Middle East French,
 * Arabic and transliterated forms, 13 Julian). Names and patterns come from the calendar's home
 * culture; the Hijri and Hebrew month names are their own.
 */
public class CalendarTable extends Objectpeer {
    public static final String AN_iNET = "mscorlib";

    // Fields 2-8 abbreviated day names, 9-15 day names, 16-28 abbreviated month names and 29-41
    // month names (13 each, the 13th empty for 12-month calendars).
    public static final int SSHORTDATE = 42;
    public static final int SLONGDATE = 43;
    public static final int SMONTHDAY = 44;
    public static final int SYEARMONTH = 45;
    public static final int SALLSHORTDATE = 46;
    public static final int SALLLONGDATE = 47;
    public static final int SALLSHORTTIME = 48;
    public static final int SALLLONGTIME = 49;

    /**
     * Indexed by calendar ID, so an ID outside 0 to 13 throws ArrayIndexOutOfBoundsException in
     * every lookup.
     */
    static final String[] HOME = {"en-US", "en-US", "en-US", "ja-JP", "zh-TW", "ko-KR", "ar-SA", "th-TH", "he-IL", "fr-FR", "ar-SA", "en-US", "fr-FR", "en-US"};

    /**
     * One entry per era for each calendar; only calendar 3 has four.
     */
    static final String[][] eraNames = {{"A.D."}, {"A.D."}, {"A.D."}, {"\u660e\u6cbb", "\u5927\u6b63", "\u662d\u548c", "\u5e73\u6210"},
        {"\u4e2d\u83ef\u6c11\u570b"}, {"\ub2e8\uae30"}, {"\u0628\u0639\u062f \u0627\u0644\u0647\u062c\u0631\u0629"},
        {"\u0e1e.\u0e28."}, {"C.E."}, {"ap. J.-C."}, {"\u0645"}, {"A.D."}, {"ap. J.-C."}, {"A.D."}};
    static final String[][] abbrevEraNames = {{"AD"}, {"AD"}, {"AD"}, {"\u660e", "\u5927", "\u662d", "\u5e73"},
        {"\u4e2d\u83ef\u6c11\u570b"}, {"\ub2e8\uae30"}, {"\u0647\u0640"}, {"\u0e1e.\u0e28."}, {"C.E."}, {"ap. J.-C."}, {"\u0645"}, {"AD"}, {"ap. J.-C."}, {"AD"}};
    /**
     * Parallel to eraNames, indexed by calendar ID.
     */
    public static final String[][] englisheranameTable = {{"AD"}, {"AD"}, {"AD"}, {"M", "T", "S", "H"}, {"T"}, {"K"}, {"AH"}, {"BE"}, {"C.E."}, {"AD"}, {"AD"}, {"AD"}, {"AD"}, {"AD"}};

    static final String[] HIJRI_MONTHS = {"Muharram", "Safar", "Rabi I", "Rabi II", "Jumada I", "Jumada II", "Rajab", "Sha'ban", "Ramadan", "Shawwal", "Dhu al-Qi'dah", "Dhu al-Hijjah", ""};
    static final String[] HEBREW_MONTHS = {"Tishri", "Heshvan", "Kislev", "Tevet", "Shevat", "Adar", "Adar Bet", "Nisan", "Iyar", "Sivan", "Tamuz", "Av", "Elul"};

    /**
     * Filled by GetRow; a null entry means the row is not yet built.
     */
    static final String[][] rows = new String[HOME.length][];

    /**
     * Synchronized so that concurrent callers build each row once and never see a half-filled one.
     */
    static synchronized String[] GetRow(int calId) {
        if (rows[calId] != null) return rows[calId];
        int item = CultureTable.GetDataItemFromName(HOME[calId]);
        // Slots 0, 1 and 46 to 49 stay null, because the all-pattern fields are served by
        // GetMultipleStringValues instead.
        String[] row = new String[50];
        for (int i = 0; i < 7; i++) {
            // Source day index i gives the abbreviated name and i + 7 the full one. For months, i
            // + 13 is abbreviated and i is full.
            row[2 + i] = DateTimeTable.GetDayName(item, i, false);
            row[9 + i] = DateTimeTable.GetDayName(item, i + 7, false);
        }
        for (int i = 0; i < 13; i++) {
            String full = DateTimeTable.GetMonthName(item, i, false);
            String abbr = DateTimeTable.GetMonthName(item, i + 13, false);
            // Hijri and Hebrew use one name list for both the full and the abbreviated slots.
            if (calId == 6) full = abbr = HIJRI_MONTHS[i];
            if (calId == 8) full = abbr = HEBREW_MONTHS[i];
            row[16 + i] = abbr;
            row[29 + i] = full;
        }
        row[SSHORTDATE] = DateTimeTable.GetPatternValue(item, DateTimeTable.SSHORTDATE, false);
        row[SLONGDATE] = DateTimeTable.GetPatternValue(item, DateTimeTable.SLONGDATE, false);
        row[SMONTHDAY] = DateTimeTable.GetPatternValue(item, DateTimeTable.SMONTHDAY, false);
        row[SYEARMONTH] = DateTimeTable.GetPatternValue(item, DateTimeTable.SYEARMONTH, false);
        rows[calId] = row;
        return row;
    }

    public static String GetStringValue(int calId, int field, boolean useUserOverride) {
        // Fields 46 to 49 read null here.
        return GetRow(calId)[field];
    }

    public static String[] GetMultipleStringValues(int calId, int field, boolean useUserOverride) {
        int item = CultureTable.GetDataItemFromName(HOME[calId]);
        // Subtracting SALLSHORTDATE maps fields 46 to 49 onto 0 to 3, so SALLLONGTIME (49) asks
        // for list 3.
        return DateTimeAllPatternTable.GetMultipleStringValues(item, field - SALLSHORTDATE, useUserOverride);
    }

    public static String[] GetEraNames(int calId, boolean abbreviated) {
        // Returns a clone, so callers can change the array without altering the shared table.
        return (abbreviated ? abbrevEraNames[calId] : eraNames[calId]).clone();
    }
}
