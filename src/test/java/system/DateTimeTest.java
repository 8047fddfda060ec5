/*
 * Checks DateTime arithmetic, culture-specific formatting and parsing, exact-format parsing with
 * literals and quotes, round trips between local and universal time, and rejection of invalid
 * input. Cultures are built by name, with the US and German ones shared as constants. The expected
 * strings pin each culture's patterns, names and separators.
 */
package system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Test;

import system.Globalization.CultureInfo;
import system.Globalization.DateTimeFormatInfo;
import system.Globalization.DateTimeStyles;
import system.Globalization.JulianCalendar;

/** DateTime arithmetic, formatting and parsing, calendars and the time zone. */
public class DateTimeTest {
    static final CultureInfo US = new CultureInfo("en-US");
    static final CultureInfo DE = new CultureInfo("de-DE");

    @Test
    public void formatsAndParsesDates() {
        DateTime d = DateTime.Parse("2026-12-14", CultureInfo.get_InvariantCulture());
        // Adding thirty days to a mid-December date crosses both the month and the year boundary.
        assertEquals("2027-01-13", d.AddDays(30).ToString("yyyy-MM-dd"));
        // A DayOfWeek value of 4 is Thursday, counting Sunday as 0.
        assertEquals(4, new DateTime(2020, 1, 2).get_DayOfWeek().value__);
        DateTime t = new DateTime(2026, 3, 5, 14, 7, 9);
        assertEquals("3/5/2026 2:07:09 PM", t.ToString("G", US));
        assertEquals("Thursday, March 05, 2026", t.ToString("D", US));
        assertEquals("05.03.2026", t.ToString("d", DE));
        assertEquals("2026-03-05T14:07:09", t.ToString("s", US));
        assertEquals("Thu, 05 Mar 2026 14:07:09 GMT", t.ToString("r", US));
        // The same instant is parsed from the US general pattern, a day-first German form, and a
        // US long month name; each result must equal t.
        assertEquals(t, DateTime.Parse("3/5/2026 2:07:09 PM", US));
        assertEquals(t, DateTime.Parse("5.3.2026 14:07:09", DE));
        assertEquals(t, DateTime.Parse("March 5, 2026 14:07:09", US));
        CultureInfo es = new CultureInfo("es-ES");
        assertEquals("jueves, 5 de marzo de 2026 14:07:09", t.ToString("F", es));
        // Parsing the Spanish full form that was just produced must give back t.
        assertEquals(t, DateTime.Parse(t.ToString("F", es), es));
        assertEquals(t, DateTime.ParseExact("20260305 140709", "yyyyMMdd HHmmss", US));
        // TimeSpan(1, 0, 0, 0) is one day: the arguments are days, hours, minutes and seconds.
        assertEquals(new TimeSpan(1, 0, 0, 0), new DateTime(2026, 1, 2).Subtract(new DateTime(2026, 1, 1)));
        // The Julian date lags the Gregorian one by days, which is not enough here to change the
        // year.
        assertEquals(2026, new JulianCalendar().GetYear(t));
    }

    @Test
    public void readsNamesQuotesAndRepeatCounts() {
        // The upper-case month name must still match, and a leading weekday name is accepted.
        assertEquals(new DateTime(2026, 3, 5), DateTime.Parse("jeudi 5 MARS 2026", new CultureInfo("fr-FR")));
        assertEquals(new DateTime(2026, 3, 5, 14, 7, 0), DateTime.Parse("Donnerstag, 5. März 2026 14:07", DE));
        // The quoted literal 'at' has to match verbatim, while ddd, h and tt read an abbreviated
        // day, a 12-hour hour and the PM designator.
        assertEquals(new DateTime(2026, 3, 5, 14, 7, 0), DateTime.ParseExact("at 2026-03-05, Thu 2:07 PM", "'at' yyyy-MM-dd, ddd h:mm tt", US));
        assertEquals(new DateTime(2026, 3, 5), DateTime.Parse("2026年3月5日", new CultureInfo("ja-JP")));
        // A GMT string parsed with AdjustToUniversal keeps its clock time, whatever the culture.
        assertEquals(new DateTime(2026, 3, 5, 14, 7, 9), DateTime.Parse("Thu, 05 Mar 2026 14:07:09 GMT", DE, DateTimeStyles.AdjustToUniversal));
        assertEquals(new DateTime(2026, 3, 5), DateTime.Parse("5 mars 2026", new CultureInfo("sv-SE")));
        // The smallest year, 1, must parse.
        assertEquals(new DateTime(1, 1, 1), DateTime.Parse("0001-01-01", CultureInfo.get_InvariantCulture()));
        try {
            // The trailing quote in the format is never closed; the exact message text is pinned.
            DateTime.ParseExact("2026", "yyyy'", US);
            fail();
        } catch (FormatException e) {
            assertEquals("Cannot find a matching quote character for the character '''.", e.get_Message());
        }
    }

    @Test
    public void localAndUniversalTimeRoundTrip() {
        DateTime t = new DateTime(2026, 7, 1, 12, 0, 0);
        // Converting to universal time and back must return the same local time.
        assertEquals(t, t.ToUniversalTime().ToLocalTime());
        DateTime utc = DateTime.Parse("2026-07-01T12:00:00Z", CultureInfo.get_InvariantCulture(), DateTimeStyles.AdjustToUniversal);
        assertEquals(12, utc.get_Hour());
    }

    @Test
    public void rejectsBadDates() {
        try {
            // February has no 30th day, so parsing must fail.
            DateTime.Parse("2026-02-30", CultureInfo.get_InvariantCulture());
            fail();
        } catch (FormatException e) {
        }
        try {
            DateTime.ParseExact("2026-03-05", "dd/MM/yyyy", US);
            fail();
        } catch (FormatException e) {
        }
        // ParseExactMultiple returns null instead of throwing when no format matches.
        assertNull(DateTimeParse.ParseExactMultiple("x", new String[] {"yyyy"}, DateTimeFormatInfo.get_InvariantInfo(), DateTimeStyles.None));
    }
}
