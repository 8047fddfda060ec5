/*
 * Parses HTTP date strings in three fixed layouts into DateTime values. Parse and UtcParse choose
 * the layout by whether the string has a comma and, after the comma, whether a '-' sits two
 * characters past the first non-space. Each then reads fields at fixed offsets, using atoi2 for
 * two-digit numbers and make_month for three-letter month names. Both helpers throw
 * FormatException on bad input, and they read tables that the static initializer fills. Parse
 * converts its result with ToLocalTime, while UtcParse returns the DateTime as built.
 */
package system.Web.Util;

import system.ArgumentNullException;
import system.DateTime;
import system.FormatException;
import system.Objectpeer;
import system.string;

public class HttpDate extends Objectpeer
{
    static
    {
        // Each digit maps to ten times its value, so atoi2 can add the second digit without
        // multiplying.
        s_tensDigit = (new int[] {
            0, 10, 20, 30, 40, 50, 60, 70, 80, 90
        });
        // Weekday abbreviations, with Sunday at index 0.
        s_days = (new String[] {
            "Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"
        });
        // January is at index 0, so make_month reads month m from index m - 1 to check the
        // spelling.
        s_months = (new String[] {
            "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", 
                "Nov", "Dec"
        });
        // Month numbers keyed by the third letter of the name, case folded; 78 and 82 mark
        // the 'n' and 'r' endings that need the second letter to tell the month apart.
        s_monthIndexTable = (new byte[] {
            -1, 65, 2, 12, -1, -1, -1, 8, -1, -1, 
                -1, -1, 7, -1, 78, -1, 9, -1, 82, -1, 
                10, -1, 11, -1, -1, 5, -1, -1, -1, -1, 
                -1, -1, -1, 65, 2, 12, -1, -1, -1, 8, 
                -1, -1, -1, -1, 7, -1, 78, -1, 9, -1, 
                82, -1, 10, -1, 11, -1, -1, 5, -1, -1, 
                -1, -1, -1, -1
        });
    }

    /**
     * Reads two characters at startIndex as a decimal pair: "07" gives s_tensDigit[0] + 7 = 7, and
     * "59" gives 50 + 9 = 59. A first character outside '0'..'9' indexes outside s_tensDigit, and
     * an index past the end fails in charAt. Either exception is caught and becomes a
     * FormatException.
     */
    public static int atoi2(String s, int startIndex)
    {
        try
        {
            return s_tensDigit[(int)s.charAt(startIndex) - 48] + ((int)s.charAt(startIndex + 1) - 48);
        }
        catch(Exception iobe)
        {
        }
        // Reached only when the lookup above threw; the message carries the whole string and the
        // offset.
        throw new FormatException((new StringBuffer("Atio2BadString:")).append(s).append("(startIndex:").append(startIndex).append(")").toString());
    }

    /**
     * Returns 1..12 for the three letters at startIndex. It picks a candidate from the third
     * letter, settles the shared-ending markers with the second letter, and then checks all three
     * letters against s_months. An index past the end of the string throws
     * StringIndexOutOfBoundsException, which is not caught here.
     */
    public static int make_month(String s, int startIndex)
    {
        // Subtracting 64 and masking with 63 keeps the index in 0..63 for any character, so the
        // table lookup itself never goes out of range.
        int month = (int)s_monthIndexTable[(int)s.charAt(startIndex + 2) - 64 & 63];
        // Entries of 13 and over are markers that need the second letter, and -1 marks no month;
        // any of these other than 78 or 82 throws.
        if(month >= 13 || month < 1)
        {
            if(month == 78)
            {
                // The second letter is looked up in the same table, and only a value of 65 picks
                // the lower of the two month numbers.
                if(s_monthIndexTable[(int)s.charAt(startIndex + 1) - 64 & 63] == 65)
                {
                    month = 1;
                } else
                {
                    month = 6;
                }
            } else
            if(month == 82)
            {
                if(s_monthIndexTable[(int)s.charAt(startIndex + 1) - 64 & 63] == 65)
                {
                    month = 3;
                } else
                {
                    month = 4;
                }
            } else
            {
                throw new FormatException((new StringBuffer("MakeMonthBadString:")).append(s).append("(startIndex:").append(startIndex).append(")").toString());
            }
        }
        String monthName = s_months[month - 1];
        // An exact-case match returns at once without the second comparison.
        if(s.charAt(startIndex) != monthName.charAt(0) || s.charAt(startIndex + 1) != monthName.charAt(1) || s.charAt(startIndex + 2) != monthName.charAt(2))
        {
            // The fallback accepts any case, with the first letter upper and the rest lower, so
            // "JAN" and "jan" both match "Jan" while a wrong letter still throws.
            if(Character.toUpperCase(s.charAt(startIndex)) != monthName.charAt(0) || Character.toLowerCase(s.charAt(startIndex + 1)) != monthName.charAt(1) || Character.toLowerCase(s.charAt(startIndex + 2)) != monthName.charAt(2))
            {
                throw new FormatException((new StringBuffer("MakeMonthBadString:")).append(s).append("(startIndex:").append(startIndex).append(")").toString());
            }
            return month;
        }
        return month;
    }

    /**
     * With a comma, the day follows the comma and any spaces. A '-' two characters in selects
     * "dd-Mon-yy hh:mm:ss"; otherwise the layout is "dd Mon yyyy hh:mm:ss". Without a comma the
     * layout is "Www Mon dd hh:mm:ss yyyy".
     */
    public static DateTime Parse(String time)
    {
        DateTime datetime = new DateTime();
        if(time == null)
        {
            throw new ArgumentNullException("time");
        }
        int index = 0;
        int year = 0;
        int comma;
        // Counts the characters from the comma to the end, comma included; for "Sun, 06 Nov 1994
        // 08:49:37 GMT" that is 29 - 3 = 26. The 18 used when there is no comma is replaced in
        // that branch.
        int remaining = (comma = time.indexOf(44)) == -1 ? 18 : time.length() - comma;
        if(comma != -1)
        {
            index = comma;
            // Starts one past the comma, so a string that ends in the comma or in spaces runs
            // charAt past the end and throws StringIndexOutOfBoundsException.
            do
            {
                index++;
            } while(time.charAt(index) == ' ');
            if(time.charAt(index + 2) == '-')
            {
                if(remaining < 18)
                {
                    throw new FormatException((new StringBuffer("UtilParseDateTimeBad:")).append(time).toString());
                }
                int day = atoi2(time, index);
                int month = make_month(time, index + 3);
                year = atoi2(time, index + 7);
                // Years 50..99 become 19xx and 00..49 become 20xx; for example 94 gives 1994 and
                // 07 gives 2007.
                year += year >= 50 ? 1900 : 2000;
                int hour = atoi2(time, index + 10);
                int minute = atoi2(time, index + 13);
                int second = atoi2(time, index + 16);
                datetime = new DateTime(year, month, day, hour, minute, second);
            } else
            {
                if(remaining < 20)
                {
                    throw new FormatException((new StringBuffer("UtilParseDateTimeBad:")).append(time).toString());
                }
                int day = atoi2(time, index);
                int month = make_month(time, index + 3);
                // A four-digit year is read as two pairs, so "1994" gives 19 * 100 + 94.
                year = atoi2(time, index + 7) * 100 + atoi2(time, index + 9);
                int hour = atoi2(time, index + 12);
                int minute = atoi2(time, index + 15);
                int second = atoi2(time, index + 18);
                datetime = new DateTime(year, month, day, hour, minute, second);
            }
        } else
        {
            index = -1;
            remaining = string.get_Length(time) + 1;
            do
                index++;
            while(string.get_Chars(time, index) == ' ');
            // The no-comma layout spans 24 characters from the weekday to the end of the year.
            if(remaining < 24)
            {
                throw new FormatException((new StringBuffer("UtilParseDateTimeBad:")).append(time).toString());
            }
            int day = atoi2(time, index + 8);
            int month = make_month(time, index + 4);
            year = atoi2(time, index + 20) * 100 + atoi2(time, index + 22);
            int hour = atoi2(time, index + 11);
            int minute = atoi2(time, index + 14);
            int second = atoi2(time, index + 17);
            datetime = new DateTime(year, month, day, hour, minute, second);
        }
        // Parse returns local time, unlike UtcParse.
        return datetime.ToLocalTime();
    }

    /**
     * Reads the same three layouts as Parse, but these skip loops lower remaining for each leading
     * space, so the length checks count from the first non-space. The result is not converted to
     * local time.
     */
    public static DateTime UtcParse(String time)
    {
        DateTime datetime;
        if(time == null)
        {
            throw new ArgumentNullException("time");
        }
        int index;
        int remaining;
        if((index = time.indexOf(44)) == -1)
        {
            index = -1;
            remaining = time.length() + 1;
            // Example: "  Sun Nov 06 08:49:37 1994" has length 26, so remaining starts at 27 and
            // ends at 24 with index 2 on 'S', which is exactly the 24 characters still ahead.
            while(--remaining > 0)
            {
                index++;
                if(time.charAt(index) != ' ')
                {
                    break;
                }
            }
            if(remaining < 24)
            {
                throw new FormatException((new StringBuffer("UtilParseDateTimeBad")).append(time).toString());
            }
            int day = atoi2(time, index + 8);
            int month = make_month(time, index + 4);
            int year = atoi2(time, index + 20) * 100 + atoi2(time, index + 22);
            int hour = atoi2(time, index + 11);
            int minute = atoi2(time, index + 14);
            int second = atoi2(time, index + 17);
            datetime = new DateTime(year, month, day, hour, minute, second);
        } else
        {
            // For "Sun, 06 Nov 1994 08:49:37 GMT", remaining starts at 26 and the loop leaves it
            // at 24 with index 5 on '0'.
            remaining = time.length() - index;
            while(--remaining > 0)
            {
                index++;
                if(time.charAt(index) != ' ')
                {
                    break;
                }
            }
            if(time.charAt(index + 2) == '-')
            {
                if(remaining < 18)
                {
                    throw new FormatException((new StringBuffer("UtilParseDateTimeBad")).append(time).toString());
                }
                int day = atoi2(time, index);
                int month = make_month(time, index + 3);
                int year = atoi2(time, index + 7);
                year += year >= 50 ? 1900 : 2000;
                int hour = atoi2(time, index + 10);
                int minute = atoi2(time, index + 13);
                int second = atoi2(time, index + 16);
                datetime = new DateTime(year, month, day, hour, minute, second);
            } else
            {
                if(remaining < 20)
                {
                    throw new FormatException((new StringBuffer("UtilParseDateTimeBad")).append(time).toString());
                }
                int day = atoi2(time, index);
                int month = make_month(time, index + 3);
                int year = atoi2(time, index + 7);
                // "1994" gives 19 * 100 + 94, as in Parse.
                year = year * 100 + atoi2(time, index + 9);
                int hour = atoi2(time, index + 12);
                int minute = atoi2(time, index + 15);
                int second = atoi2(time, index + 18);
                datetime = new DateTime(year, month, day, hour, minute, second);
            }
        }
        return datetime;
    }

    public static int s_tensDigit[];
    public static String s_days[];
    public static String s_months[];
    /**
     * Holds 64 entries, matching the 0..63 index that make_month computes.
     */
    public static byte s_monthIndexTable[];
    public static final String AN_iNET = "system.web";
}
