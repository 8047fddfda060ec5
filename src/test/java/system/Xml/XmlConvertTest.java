/*
 * Checks XmlConvert's name encoding, where a character not allowed in an XML name becomes an
 * _xHHHH_ escape of its code, and its string forms of doubles, booleans, dates and ISO 8601
 * durations.
 */
package system.Xml;

import static org.junit.Assert.*;

import org.junit.Test;

/** The name and value conversions that the serializer and the readers rest on. */
public class XmlConvertTest {

	@Test
	public void namesEncodeAndDecode() {
		assertEquals("a_x0020_b", XmlConvert.EncodeName("a b"));
		assertEquals("a b", XmlConvert.DecodeName("a_x0020_b"));
		// EncodeLocalName also escapes a leading digit, since an XML name may not start with "1".
		assertEquals("_x0031_x", XmlConvert.EncodeLocalName("1x"));
		assertEquals("plain", XmlConvert.DecodeName("plain"));
	}

	@Test
	public void valuesRoundTrip() {
		// XML Schema writes infinities as INF and -INF.
		assertEquals("INF", XmlConvert.ToString(Double.POSITIVE_INFINITY));
		assertEquals(Double.NEGATIVE_INFINITY, XmlConvert.ToDouble("-INF"), 0);
		assertTrue(XmlConvert.ToBoolean("1"));
		system.DateTime t = XmlConvert.ToDateTime("2024-01-02T03:04:05");
		assertEquals(2024, t.get_Year());
		// One day and two hours in duration form.
		assertEquals("P1DT2H", XmlConvert.ToString(new system.TimeSpan(1, 2, 0, 0)));
	}

	@Test
	public void tokenRejectsTabAndLineBreaks() {
		assertEquals("a b", XmlConvert.VerifyTOKEN("a b"));
		for (String t : new String[]{"a\tb", "a\nb", "a\rb"}) {
			try {
				XmlConvert.VerifyTOKEN(t);
				fail(t);
			} catch (XmlException expected) {
			}
		}
	}

	@Test
	public void durationsKeepFractionsAndZero() {
		// Fractional seconds are written with three digits, even for a whole count of
		// milliseconds.
		assertEquals("PT0.500S", XmlConvert.ToString(system.TimeSpan.FromMilliseconds(500)));
		assertEquals("P1DT0.500S", XmlConvert.ToString(new system.TimeSpan(1, 0, 0, 0, 500)));
		assertEquals("P1D", XmlConvert.ToString(new system.TimeSpan(1, 0, 0, 0)));
		assertEquals(0, XmlConvert.ToTimeSpan(XmlConvert.ToString(new system.TimeSpan(0))).get_Ticks());
		assertEquals("PT1.005S", XmlConvert.ToString(new system.TimeSpan(0, 0, 0, 1, 5)));
		assertEquals(500, XmlConvert.ToTimeSpan("PT0.5S").get_Milliseconds());
		// 1.1234567 seconds gives 123 in Milliseconds, the whole second being counted apart.
		assertEquals(123, XmlConvert.ToTimeSpan("PT1.1234567S").get_Milliseconds());
	}
}
