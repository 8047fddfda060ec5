/*
 * Tests value helpers: number parsing and formatting, string helpers, Convert, BitConverter,
 * unsigned wrappers, checked conversions, Guid, Version and Enum parsing, plus the exceptions
 * thrown for bad input. Every call is static or made on a fresh object, so the tests share no
 * state.
 */
package system;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import system.Globalization.CultureInfo;

/** Strings, numbers, Convert, BitConverter, math, Guid and Version. */
public class ValuesTest {

    @Test
    public void parsesAndFormatsValues() {
        assertEquals(-42, Int32.Parse("-42"));
        // Masking with 0xFFFF reads the 16-bit result as unsigned, so the parsed 65535 compares
        // equal.
        assertEquals(65535, UInt16.Parse("65535") & 0xFFFF);
        // -1 read as unsigned 32-bit is 2^32 - 1 = 4294967295.
        assertEquals("4294967295", UInt32.ToString(-1));
        assertEquals("1,234.50", DOuble.ToString(1234.5, "N2", CultureInfo.get_InvariantCulture()));
        // 0.1 + 0.2 is 0.30000000000000004 as a double, yet the default format prints "0.3".
        assertEquals("0.3", DOuble.ToString(0.1 + 0.2, CultureInfo.get_InvariantCulture()));
        // The midpoint 0.5 rounds up to "1" under the "0" format, and "0%" multiplies by 100
        // before formatting.
        assertEquals("1", DOuble.ToString(0.5, "0", CultureInfo.get_InvariantCulture()));
        assertEquals("0%", DOuble.ToString(0.0, "0%", CultureInfo.get_InvariantCulture()));
        assertEquals("1+2=3", string.Format("{0}+{1}={2}", new Int32(1), new Int32(2), new Int32(3)));
        assertEquals("a,b", string.Join(",", new String[] {"a", "b"}));
        // The int 1 is laid out least significant byte first.
        assertArrayEquals(new byte[] {1, 0, 0, 0}, BitConverter.GetBytes(1));
        // 32 hex digits plus 4 hyphens make 36 characters.
        assertEquals(36, Guid.NewGuid().ToString().length());
        assertEquals(2, new Version("1.2.3.4").get_Minor());
        assertEquals("a b", string.Trim(" a b\t\n"));
        // The comma list combines the named flags into one value, 3.
        assertEquals(3L, ((Enum) Enum.Parse(Type.GetType("System.IO.FileAccess, mscorlib", null), "Read, Write")).value__);
    }

    @Test
    public void stringSplitsJoinsAndSearchesBackward() {
        // A null separator list splits on any whitespace, tabs included.
        assertArrayEquals(new String[] {"a", "b", "c"}, string.Split("a b\tc", null));
        // The search starts at index 2 and runs backward over 2 characters, covering "c" and "b",
        // so no 'a' is found. In "a.b.c" the same kind of window, over indices 3 and 2, finds the
        // '.' at 3.
        assertEquals(-1, string.LastIndexOf("abcabc", 'a', 2, 2));
        assertEquals(3, string.LastIndexOf("a.b.c", ".", 3, 2));
        // A match must end at or before index 4. "bc" at 4 to 5 runs past it, so the result is the
        // one at 1.
        assertEquals(1, string.LastIndexOf("abcabc", "bc", 4));
        // Null entries join as empty strings.
        assertEquals(",b,", string.Join(",", new String[] {null, "b", null}));
    }

    @Test
    public void convertsBetweenTypes() {
        assertEquals("ff", Convert.ToString(255, 16));
        // Eight hex f digits fill all 32 bits, which read as the signed -1.
        assertEquals(-1, Convert.ToInt32("ffffffff", 16));
        // Halves round to the even neighbour: 2.5 gives 2 and 3.5 gives 4.
        assertEquals(2, Convert.ToInt32(2.5));
        assertEquals(4, Convert.ToInt32(3.5));
        assertEquals(123, Convert.ToInt32("123"));
        assertTrue(Convert.ToBoolean("True"));
        assertEquals("AQID", Convert.ToBase64String_U0(new byte[] {1, 2, 3}));
        // The space inside the Base64 text is ignored.
        assertArrayEquals(new byte[] {1, 2, 3}, Convert.FromBase64String("AQ ID"));
        assertEquals(new Int64(7), Convert.ChangeType(new Int32(7), Type.GetType(Int64.class)));
        // 200 is held as the signed byte -56 and comes back with the same bits.
        assertEquals((byte) 200, Convert.ToByte_U0((byte) 200));
    }

    @Test
    public void unsignedLongAboveTheSignBitComparesAsLarger() {
        // -1L as unsigned is 2^64 - 1, which is greater than 1.
        assertEquals(1, new UInt64(-1L).CompareTo(new UInt64(1L)));
    }

    @Test
    public void unsignedPointersToDifferentObjectsDiffer() {
        // Pointers made from objects compare by the object they refer to, while pointers made from
        // numbers compare by value.
        assertFalse(new UIntPtr((Object) "a").Equals(new UIntPtr((Object) "b")));
        assertTrue(new UIntPtr(5L).Equals(new UIntPtr(5L)));
    }

    @Test
    public void checkedUnsignedIntFromADoubleAboveTheSignBitKeepsItsBits() {
        // 3e9 is above Int32 MAX (2147483647) but fits in 32 unsigned bits, so the result holds
        // the bits of 3000000000, which is -1294967296 as an int.
        assertEquals((int) 3000000000L, math.checkUInt32(3e9));
        assertEquals((int) 3000000000L, math.checkUToUInt32(3e9));
    }

    @Test
    public void rejectsBadInput() {
        try {
            Int32.Parse("");
            fail();
        } catch (FormatException e) {
        }
        try {
            Convert.ToInt32("x");
            fail();
        } catch (FormatException e) {
        }
        try {
            // With AllowExponent, "1e10" parses as a number but is too large for Int32, so it
            // overflows instead of failing to parse. Likewise "1e19" is past Int64 MAX (about
            // 9.22e18).
            Int32.Parse("1e10", system.Globalization.NumberStyles.AllowExponent);
            fail();
        } catch (OverflowException e) {
        }
        try {
            Int64.Parse("1e19", system.Globalization.NumberStyles.AllowExponent);
            fail();
        } catch (OverflowException e) {
        }
        try {
            // 300 is past the byte range 0 to 255.
            Convert.ToByte(300);
            fail();
        } catch (OverflowException e) {
        }
        try {
            // '*' is not a Base64 character, so the text is rejected as a format error.
            Convert.FromBase64String("A*==");
            fail();
        } catch (FormatException e) {
        }
        try {
            Convert.ToChar(true);
            fail();
        } catch (InvalidCastException e) {
        }
    }
}
