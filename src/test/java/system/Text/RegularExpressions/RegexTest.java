/*
 * Checks the Regex engine against expected strings: matching, group numbering by name and
 * position, kept captures, empty and right-to-left matches, replacement patterns and evaluators,
 * split, and pattern errors. Most tests build a Regex, run one operation and compare values. The
 * evaluator test routes a public method of this class through MethodInfo into a MatchEvaluator.
 */
package system.Text.RegularExpressions;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import system.ArgumentException;
import system.Reflection.MethodInfo;

/** Match, Matches, Replace, Split, groups and captures. */
public class RegexTest {

    @Test
    public void matchesGroupsAndReplaces() {
        Match m = new Regex("(\\d+)-(\\d+)").Match("a 12-34");
        assertTrue(m.get_Success());
        // The match starts at 2 because "a " comes first.
        assertEquals(2, m.get_Index());
        assertEquals("12", m.get_Groups().get_Item(1).get_Value());
        assertEquals("34", m.get_Groups().get_Item(2).get_Value());
        assertEquals(1, m.get_Groups().get_Item(1).get_Captures().get_Count());

        Regex named = new Regex("(?<year>\\d{4})-(\\d\\d)");
        Match n = named.Match("on 2026-12");
        assertEquals("12", n.get_Groups().get_Item(1).get_Value());
        assertEquals("2026", n.get_Groups().get_Item("year").get_Value());
        // Unnamed groups are numbered before named ones, so (\d\d) is group 1 and year is group 2.
        assertEquals(2, named.GroupNumberFromName("year"));

        MatchCollection all = new Regex("\\d").Matches("a1b2c3", 0);
        assertEquals(3, all.get_Count());
        assertEquals("2", all.get_Item(1).get_Value());
        // The only match in "a 12-34" has been taken, so NextMatch must fail.
        assertEquals("3", m.NextMatch().get_Success() ? "x" : "3");

        assertEquals("b-a", new Regex("(\\w)-(\\w)").Replace("a-b", "$2-$1"));
        assertEquals("x$y", new Regex("-").Replace("x-y", "$$"));
        // The zero-width lookahead splits before each slash; the match at index 0 yields a leading
        // empty string.
        assertArrayEquals(new String[] {"", "/a", "/b"}, new Regex("(?=/)").Split("/a/b"));
        // Text captured by a group in the split pattern is placed between the pieces.
        assertArrayEquals(new String[] {"a", ",", "b"}, new Regex("(,)").Split("a,b"));
        assertTrue(new Regex("^ABC$", RegexOptions.IgnoreCase).IsMatch("abc"));
        assertFalse(Regex.IsMatch("abc", "^b"));
        assertEquals("a\tb", Regex.Unescape("a\\tb"));
    }

    @Test
    public void keepsEveryCaptureAndSearchesBothWays() {
        // The repeated group keeps all three captures, "1", "22" and "333", not only the last.
        CaptureCollection caps = new Regex("(?:(\\d+),?)+").Match("x 1,22,333").get_Groups().get_Item(1).get_Captures();
        assertEquals(3, caps.get_Count());
        assertEquals("22", caps.get_Item(1).get_Value());
        assertEquals(3, new Regex("(\\w)+").Match("tea").get_Groups().get_Item(1).get_Captures().get_Count());

        Match m = new Regex("\\d*").Match("a12");
        int count = 0;
        // "\d*" on "a12" matches empty at 0, "12" at 1, then empty at 3, giving 3 matches.
        for (; m.get_Success(); m = m.NextMatch()) count++;
        assertEquals(3, count);

        Regex rtl = new Regex("\\d+", RegexOptions.RightToLeft);
        assertEquals("345", rtl.Match("12 345").get_Value());
        // Right to left, the first match is the rightmost digit run and the next one is the run to
        // its left.
        assertEquals("12", rtl.Match("12 345").NextMatch().get_Value());
        assertEquals("#-#", rtl.Replace("12-345", "#"));
    }

    /**
     * Doubles the matched number; returning null for "0" checks that Replace treats null as an
     * empty replacement.
     */
    public String Twice(Match m) {
        return m.get_Value().equals("0") ? null : String.valueOf(2 * Integer.parseInt(m.get_Value()));
    }

    @Test
    public void replacesThroughAMatchEvaluator() throws Exception {
        MatchEvaluator twice = new MatchEvaluator(this, new MethodInfo(getClass().getMethod("Twice", Match.class)));
        // 12 becomes 24, 3 becomes 6, and 0 becomes nothing, leaving "c ".
        assertEquals("a 24, b 6, c ", new Regex("\\d+").Replace("a 12, b 3, c 0", twice));
    }

    @Test
    public void numbersUnnamedGroupsFirstAndReadsABracketInAClass() {
        // Because of the unnamed-first numbering, \1 refers to (y), so "xyy" matches.
        assertTrue(new Regex("^(?<a>x)(y)\\1$").IsMatch("xyy"));
        // An unescaped "[" inside a character class is read as a literal.
        assertTrue(new Regex("^[a[]+$").IsMatch("[a["));
    }

    @Test(expected = ArgumentException.class)
    public void badPatternIsAnArgumentException() {
        new Regex("(a");
    }
}
