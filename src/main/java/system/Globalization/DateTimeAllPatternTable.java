/*
 * Expands one of a culture's four primary patterns into the patterns a parser may try.
 * GetMultipleStringValues maps field 0 to 3 through PRIMARY to a DateTimeTable offset, and
 * Variants adds derived forms, keeping only the first copy of each.
 */
package system.Globalization;

import java.util.ArrayList;

import system.Objectpeer;

/**
 * All the date and time patterns a culture accepts, by data item: the culture's own pattern
 * first, then its variants with two-digit years and with padded day, month and hour fields.
 */
public class DateTimeAllPatternTable extends Objectpeer {
    public static final String AN_iNET = "mscorlib";

    public static final int SALLSHORTDATE = 0;
    public static final int SALLLONGDATE = 1;
    public static final int SALLSHORTTIME = 2;
    public static final int SALLLONGTIME = 3;

    /**
     * Indexed by the SALL constants; a field outside 0 to 3 throws.
     */
    static final int[] PRIMARY = {DateTimeTable.SSHORTDATE, DateTimeTable.SLONGDATE, DateTimeTable.SSHORTTIME, DateTimeTable.SLONGTIME};

    public static String[] GetMultipleStringValues(int dataItem, int field, boolean useUserOverride) {
        return Variants(DateTimeTable.GetPatternValue(dataItem, PRIMARY[field], useUserOverride), field == SALLSHORTDATE);
    }

    /**
     * The short date "M/d/yyyy" gives M/d/yyyy, M/d/yy, MM/dd/yyyy, MM/dd/yy and yyyy-MM-dd; other
     * fields get only the original and its padded form when that differs.
     */
    static String[] Variants(String p, boolean shortDate) {
        ArrayList list = new ArrayList();
        list.add(p);
        if (shortDate && p.indexOf("yyyy") >= 0) Add(list, p.replace("yyyy", "yy"));
        // Only lone d, M, H or h letters are doubled, so runs such as dddd or MMMM stay as they
        // are.
        String padded = p.replaceAll("(?<![dMHh])([dMHh])(?![dMHh])", "$1$1");
        Add(list, padded);
        if (shortDate && padded.indexOf("yyyy") >= 0) Add(list, padded.replace("yyyy", "yy"));
        if (shortDate) Add(list, "yyyy-MM-dd");
        return (String[]) list.toArray(new String[list.size()]);
    }

    static void Add(ArrayList list, String p) {
        if (!list.contains(p)) list.add(p);
    }
}
