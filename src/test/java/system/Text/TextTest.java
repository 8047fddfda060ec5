/*
 * Checks encodings against known byte forms, including a UTF-8 decoder that keeps state between
 * calls, and the library's own StringBuilder and string helpers. Each assertion encodes or decodes
 * one short input; the remaining tests probe capacity limits and argument checks.
 */
package system.Text;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

import system.ArgumentException;
import system.ArgumentNullException;

/** Encodings (UTF-8, Unicode, ASCII, UTF-7, a code page) and StringBuilder. */
public class TextTest {

    @Test
    public void encodesAndDecodes() {
        // "é" takes two bytes in UTF-8.
        assertEquals(2, Encoding.get_UTF8().GetBytes("\u00e9").length);
        assertEquals("\u00e9t\u00e9", Encoding.get_UTF8().GetString_U0(new byte[] {(byte) 0xC3, (byte) 0xA9, 't', (byte) 0xC3, (byte) 0xA9}));
        // The Unicode encoding is little-endian UTF-16, so "A" is 65 then 0.
        assertArrayEquals(new byte[] {65, 0}, Encoding.get_Unicode().GetBytes("A"));
        // ASCII has no "é", so it is replaced by "?".
        assertArrayEquals(new byte[] {'?'}, Encoding.get_ASCII().GetBytes("\u00e9"));
        assertEquals("Hi Mom -+Jjo--+ACE-", new String(Encoding.get_UTF7().GetBytes("Hi Mom -\u263a-!")));
        assertEquals("a+b \u263a", Encoding.get_UTF7().GetString_U0(Encoding.get_UTF7().GetBytes("a+b \u263a")));
        assertArrayEquals(new byte[] {(byte) 0xE9}, Encoding.GetEncoding(1252).GetBytes("\u00e9"));
        // True requests a byte order mark, which is three bytes in UTF-8.
        assertEquals(3, new UTF8Encoding(true).GetPreamble().length);
        assertEquals("xy", new StringBuilder().Append("x").Append("y").ToString());
    }

    @Test
    public void decoderKeepsACharacterSplitOverTwoReads() {
        Decoder d = Encoding.get_UTF8().GetDecoder();
        char[] out = new char[4];
        // The lone lead byte yields no character yet; the decoder must keep it for the next call.
        assertEquals(0, d.GetChars_U0(new byte[] {(byte) 0xC3}, 0, 1, out, 0));
        // The continuation byte completes "é" from the byte held back in the previous call.
        assertEquals(1, d.GetChars_U0(new byte[] {(byte) 0xA9}, 0, 1, out, 0));
        assertEquals('\u00e9', out[0]);
    }

    /**
     * The timeout fails the test instead of letting it hang if filling or replacing never ends.
     */
    @Test(timeout = 10000)
    public void builderFillsToItsMaximumAndRefusesAnEmptyOldValue() {
        // Capacity 16 with maximum 20 must still grow enough to take exactly 20 characters.
        assertEquals("12345678901234567890", new StringBuilder(16, 20).Append("12345678901234567890").ToString());
        try {
            // An empty old value is refused, since there is nothing to search for.
            new StringBuilder("ab").Replace("", "x");
            fail();
        } catch (ArgumentException e) {
        }
        try {
            system.string.Replace("ab", "", "x");
            fail();
        } catch (ArgumentException e) {
        }
    }

    @Test(expected = ArgumentNullException.class)
    public void nullStringIsRejected() {
        Encoding.get_UTF8().GetBytes((String) null);
    }
}
