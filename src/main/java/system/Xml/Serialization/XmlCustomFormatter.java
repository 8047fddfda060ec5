/*
 * Static helpers that turn values into the text written to XML, mostly by passing them to
 * XmlConvert with a fixed pattern or encoder.
 */
package system.Xml.Serialization;

import system.DateTime;
import system.Objectpeer;
import system.Xml.XmlConvert;
import system.Xml.XmlWriter;

/** Text forms of primitive values in XML, as the serializer writes them. */
public class XmlCustomFormatter extends Objectpeer {
	public static final String AN_iNET = "system.xml";

	public static String FromDateTime(DateTime value) {
		// The pattern gives the date, a literal T, the time with seven fraction digits and the
		// zone offset. FromDate and FromTime use its two halves.
		return XmlConvert.ToString(value, "yyyy-MM-ddTHH:mm:ss.fffffffzzzzzz");
	}

	public static String FromDate(DateTime value) {
		return XmlConvert.ToString(value, "yyyy-MM-dd");
	}

	public static String FromTime(DateTime value) {
		return XmlConvert.ToString(value, "HH:mm:ss.fffffffzzzzzz");
	}

	public static String FromChar(char value) {
		// Writes the character code, not the character, so 'A' becomes "65".
		return String.valueOf((int) value);
	}

	public static String FromByteArrayHex_U0(byte[] value) {
		// Null stays null, and an empty array gives an empty string without calling the converter.
		return value == null ? null : value.length == 0 ? "" : XmlConvert.ToBinHexString_U0(value);
	}

	/** The names of the constants that make up the value; flag values join with spaces. */
	public static String FromEnum(long val, String[] vals, long[] ids) {
		// An exact match is tried first, so a constant defined for a combined value is used as it
		// is.
		for (int i = 0; i < ids.length; i++)
			if (ids[i] == val)
				return vals[i];
		StringBuilder sb = new StringBuilder();
		long rest = val;
		// Otherwise flags are peeled off in array order. With ids {1,2,4}, names {A,B,C} and val
		// 5, A takes bit 1, B is skipped, C takes bit 4, rest ends at 0 and the result is "A C".
		for (int i = 0; i < ids.length; i++) {
			if (ids[i] != 0 && (rest & ids[i]) == ids[i]) {
				if (sb.length() > 0) sb.append(' ');
				sb.append(vals[i]);
				rest &= ~ids[i];
			}
		}
		// Leftover bits, such as val 8 in the example above, or no match at all, such as val 0
		// with no zero constant, raise InvalidOperationException.
		if (rest != 0 || sb.length() == 0)
			throw new system.InvalidOperationException(system.Xml.Res.GetString("XmlUnknownConstant", new Object[]{String.valueOf(val)}));
		return sb.toString();
	}

	public static String FromXmlName(String name) {
		return XmlConvert.EncodeName(name);
	}

	public static String FromXmlNCName(String ncName) {
		return XmlConvert.EncodeLocalName(ncName);
	}

	public static String FromXmlNmToken(String nmToken) {
		return XmlConvert.EncodeNmToken(nmToken);
	}

	public static String FromXmlNmTokens(String nmTokens) {
		// A null value or a single token is encoded whole; otherwise each piece between single
		// spaces is encoded and the pieces are joined again with one space.
		if (nmTokens == null || nmTokens.indexOf(' ') < 0)
			return FromXmlNmToken(nmTokens);
		StringBuilder sb = new StringBuilder();
		for (String t : nmTokens.split(" ")) {
			if (sb.length() > 0) sb.append(' ');
			sb.append(FromXmlNmToken(t));
		}
		return sb.toString();
	}

	public static void WriteArrayBase64_U1(XmlWriter writer, byte[] inData, int start, int count) {
		// Nothing is written for a null array or a zero count.
		if (inData == null || count == 0)
			return;
		writer.WriteBase64_U0(inData, start, count);
	}
}
