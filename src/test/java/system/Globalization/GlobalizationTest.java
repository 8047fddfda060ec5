/*
 * Builds cultures by name and checks the number, date, comparison and casing data each one
 * carries; an unknown name must be refused with ArgumentException.
 */
package system.Globalization;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import system.ArgumentException;

/** Cultures with their number and date data, CompareInfo and TextInfo. */
public class GlobalizationTest {

    @Test
    public void culturesCarryTheirFormats() {
        CultureInfo de = new CultureInfo("de-DE");
        assertEquals(",", de.get_NumberFormat().get_NumberDecimalSeparator());
        assertEquals("dd.MM.yyyy", de.get_DateTimeFormat().get_ShortDatePattern());
        assertEquals("Dezember", de.get_DateTimeFormat().GetMonthName(12));
        CultureInfo us = new CultureInfo("en-US");
        assertEquals("M/d/yyyy", us.get_DateTimeFormat().get_ShortDatePattern());
        assertEquals("Sun", us.get_DateTimeFormat().get_AbbreviatedDayNames()[0]);
        assertEquals("PM", us.get_DateTimeFormat().get_PMDesignator());
        assertEquals("MM/dd/yyyy", CultureInfo.get_InvariantCulture().get_DateTimeFormat().get_ShortDatePattern());
        assertEquals(0, us.get_CompareInfo().Compare("abc", "ABC", CompareOptions.IgnoreCase));
        assertEquals("HELLO", us.get_TextInfo().ToUpper("hello"));
    }

    @Test
    public void comparesAndCasesByCulture() {
        CompareInfo compare = new CultureInfo("en-US").get_CompareInfo();
        // Culture order puts letters before case, so Zebra sorts after apple even though Z
        // precedes a in code point order.
        assertEquals(1, compare.Compare("Zebra", "apple"));
        // With equal letters, lower case sorts first, giving -1.
        assertEquals(-1, compare.Compare("apple", "Apple"));
        // Compares the whole substrings Apple and apricot; p before r decides it, not case.
        assertEquals(-1, compare.Compare("Apple", 0, 5, "apricot", 0, 7));
        assertEquals(2, compare.IndexOf("abc", "c", 0, 3, CompareOptions.None));
        // Searching backward from index 2 finds a at 0.
        assertEquals(0, compare.LastIndexOf("abc", "a", 2, CompareOptions.None));
        // Turkish casing maps i to the dotted capital U+0130 rather than plain I.
        assertEquals("\u0130STANBUL", new CultureInfo("tr-TR").get_TextInfo().ToUpper("istanbul"));
    }

    @Test(expected = ArgumentException.class)
    public void unknownCultureIsRejected() {
        new CultureInfo("xx-YY");
    }
}
