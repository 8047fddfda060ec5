/*
 * Provides static helpers for HTML escaping and unescaping, URL percent-encoding and decoding of
 * strings and byte arrays, and HTTP and cookie date formatting. The string-returning overloads
 * wrap a StringBuilder in a StringWriter and delegate to the TextWriter overloads, so each
 * escaping rule lives in one place. URL decoding feeds bytes and chars into the nested UrlDecoder,
 * which holds raw bytes until a char arrives or the result is requested and then converts them
 * through the chosen Encoding, so consecutive %XX escapes of one multi-byte character decode
 * together. URL encoding sorts each byte with IsSafe, counts the bytes that need escaping to size
 * the output array, then writes lowercase hex escapes via IntToHex. The entity table is filled
 * once at class load and is only read afterwards.
 */
package system.Web;

import java.util.Hashtable;

import system.ArgumentException;
import system.ArgumentNullException;
import system.DateTime;
import system.FormatException;
import system.Globalization.DateTimeFormatInfo;
import system.Globalization.NumberFormatInfo;
import system.IO.StringWriter;
import system.IO.TextWriter;
import system.Int32;
import system.Objectpeer;
import system.Text.Encoding;
import system.math;
import system.string;

public class HttpUtility extends Objectpeer {
	/**
	 * Maps entity names, without the '&' and ';', to their characters; HtmlDecode is its only
	 * reader, and it looks names up exactly as written, so "AElig" and "aelig" are separate keys
	 * and "AMP" finds nothing.
	 */
	private static Hashtable myEntities = new Hashtable(120);
	/**
	 * The characters that HtmlAttributeEncodeInternal searches for; its branches must handle each
	 * one, because a character found here but not matched there would be skipped without being
	 * written.
	 */
	private static char[] attributeCharacters = new char[] { '"', '&' };
	public static final String AN_iNET = "system.web";

	static {
		myEntities.put("AElig", Character.valueOf('\u00c6'));
		myEntities.put("Aacute", Character.valueOf('\u00c1'));
		myEntities.put("Acirc", Character.valueOf('\u00c2'));
		myEntities.put("Agrave", Character.valueOf('\u00c0'));
		myEntities.put("Aring", Character.valueOf('\u00c5'));
		myEntities.put("Atilde", Character.valueOf('\u00c3'));
		myEntities.put("Auml", Character.valueOf('\u00c4'));
		myEntities.put("Ccedil", Character.valueOf('\u00c7'));
		myEntities.put("ETH", Character.valueOf('\u00d0'));
		myEntities.put("Eacute", Character.valueOf('\u00c9'));
		myEntities.put("Ecirc", Character.valueOf('\u00ca'));
		myEntities.put("Egrave", Character.valueOf('\u00c8'));
		myEntities.put("emsp", Character.valueOf(' '));
		myEntities.put("ensp", Character.valueOf(' '));
		myEntities.put("Euml", Character.valueOf('\u00cb'));
		myEntities.put("Iacute", Character.valueOf('\u00cd'));
		myEntities.put("Icirc", Character.valueOf('\u00ce'));
		myEntities.put("Igrave", Character.valueOf('\u00cc'));
		myEntities.put("Iuml", Character.valueOf('\u00cf'));
		myEntities.put("Ntilde", Character.valueOf('\u00d1'));
		myEntities.put("Oacute", Character.valueOf('\u00d3'));
		myEntities.put("Ocirc", Character.valueOf('\u00d4'));
		myEntities.put("Ograve", Character.valueOf('\u00d2'));
		myEntities.put("Oslash", Character.valueOf('\u00d8'));
		myEntities.put("Otilde", Character.valueOf('\u00d5'));
		myEntities.put("Ouml", Character.valueOf('\u00d6'));
		myEntities.put("THORN", Character.valueOf('\u00de'));
		myEntities.put("Uacute", Character.valueOf('\u00da'));
		myEntities.put("Ucirc", Character.valueOf('\u00db'));
		myEntities.put("Ugrave", Character.valueOf('\u00d9'));
		myEntities.put("Uuml", Character.valueOf('\u00dc'));
		myEntities.put("Yacute", Character.valueOf('\u00dd'));
		myEntities.put("aacute", Character.valueOf('\u00e1'));
		myEntities.put("acirc", Character.valueOf('\u00e2'));
		myEntities.put("aelig", Character.valueOf('\u00e6'));
		myEntities.put("agrave", Character.valueOf('\u00e0'));
		myEntities.put("aring", Character.valueOf('\u00e5'));
		myEntities.put("atilde", Character.valueOf('\u00e3'));
		myEntities.put("auml", Character.valueOf('\u00e4'));
		myEntities.put("brvbar", Character.valueOf('\u00a6'));
		myEntities.put("ccedil", Character.valueOf('\u00e7'));
		myEntities.put("cent", Character.valueOf('\u00a2'));
		myEntities.put("copy", Character.valueOf('\u00a9'));
		myEntities.put("deg", Character.valueOf('\u00b0'));
		myEntities.put("eacute", Character.valueOf('\u00e9'));
		myEntities.put("ecirc", Character.valueOf('\u00ea'));
		myEntities.put("egrave", Character.valueOf('\u00e8'));
		myEntities.put("eth", Character.valueOf('\u00f0'));
		myEntities.put("euml", Character.valueOf('\u00eb'));
		myEntities.put("frac12", Character.valueOf('\u00bd'));
		myEntities.put("frac14", Character.valueOf('\u00bc'));
		myEntities.put("frac34", Character.valueOf('\u00be'));
		myEntities.put("gt", Character.valueOf('>'));
		myEntities.put("iacute", Character.valueOf('\u00ed'));
		myEntities.put("icirc", Character.valueOf('\u00ee'));
		myEntities.put("iexcl", Character.valueOf('\u00a1'));
		myEntities.put("igrave", Character.valueOf('\u00ec'));
		myEntities.put("iquest", Character.valueOf('\u00bf'));
		myEntities.put("iuml", Character.valueOf('\u00ef'));
		myEntities.put("laquo", Character.valueOf('\u00ab'));
		myEntities.put("lt", Character.valueOf('<'));
		myEntities.put("mdash", Character.valueOf('\u2014'));
		myEntities.put("micro", Character.valueOf('\u00b5'));
		myEntities.put("middot", Character.valueOf('\u00b7'));
		myEntities.put("nbsp", Character.valueOf(' '));
		myEntities.put("ndash", Character.valueOf('\u2013'));
		myEntities.put("not", Character.valueOf('\u00ac'));
		myEntities.put("ntilde", Character.valueOf('\u00f1'));
		myEntities.put("oacute", Character.valueOf('\u00f3'));
		myEntities.put("ocirc", Character.valueOf('\u00f4'));
		myEntities.put("ograve", Character.valueOf('\u00f2'));
		myEntities.put("oslash", Character.valueOf('\u00f8'));
		myEntities.put("otilde", Character.valueOf('\u00f5'));
		myEntities.put("ouml", Character.valueOf('\u00f6'));
		myEntities.put("para", Character.valueOf('\u00b6'));
		myEntities.put("plusmn", Character.valueOf('\u00b1'));
		myEntities.put("pound", Character.valueOf('\u00a3'));
		myEntities.put("quot", Character.valueOf('"'));
		myEntities.put("raquo", Character.valueOf('\u00bb'));
		myEntities.put("reg", Character.valueOf('\u00ae'));
		myEntities.put("sect", Character.valueOf('\u00a7'));
		myEntities.put("shy", Character.valueOf('\u00ad'));
		myEntities.put("sup1", Character.valueOf('\u00b9'));
		myEntities.put("sup2", Character.valueOf('\u00b2'));
		myEntities.put("sup3", Character.valueOf('\u00b3'));
		myEntities.put("szlig", Character.valueOf('\u00df'));
		myEntities.put("thorn", Character.valueOf('\u00fe'));
		myEntities.put("tilde", Character.valueOf('\u02dc'));
		myEntities.put("trade", Character.valueOf('\u2122'));
		myEntities.put("uacute", Character.valueOf('\u00fa'));
		myEntities.put("ucirc", Character.valueOf('\u00fb'));
		myEntities.put("ugrave", Character.valueOf('\u00f9'));
		myEntities.put("uuml", Character.valueOf('\u00fc'));
		myEntities.put("yacute", Character.valueOf('\u00fd'));
		myEntities.put("yen", Character.valueOf('\u00a5'));
		myEntities.put("yuml", Character.valueOf('\u00ff'));
		myEntities.put("amp", Character.valueOf('&'));
	}

	/**
	 * Returns null for every input.
	 */
	public static String FormatHttpDateTime(DateTime dt) {
		return null;
	}

	public static String FormatHttpDateTimeUtc(DateTime dt) {
		// The "R" pattern under the invariant culture keeps the output independent of the current
		// culture settings.
		return dt.ToString("R", DateTimeFormatInfo.get_InvariantInfo());
	}

	/**
	 * Only '"' and '&' are escaped, so '<', '>' and apostrophes pass through unchanged; empty
	 * input writes nothing, and a null string or writer throws before anything is written.
	 */
	public static void HtmlAttributeEncode(String s, TextWriter output) {

		if (s == null || output == null)
			throw new ArgumentNullException();

		int length = s.length();

		for (int i = 0; i < length; i++) {
			char a = s.charAt(i);
			if (a == '"')
				output.Write("&quot;");
			else if (a == '&')
				output.Write("&amp;");
			else
				output.Write(a);
		}
	}

	/**
	 * A null string reaches the writer overload and throws, unlike HtmlEncode(String), which
	 * returns null.
	 */
	public static String HtmlAttributeEncode(String s) {
		system.Text.StringBuilder sb = new system.Text.StringBuilder();
		StringWriter sw = new StringWriter(sb);
		HtmlAttributeEncode(s, sw);
		return sb.toString();
	}

	/**
	 * On '&' the loop looks for the next ';' and treats the text between as a numeric or named
	 * reference; with no ';' after it, the '&' is written literally and decoding goes on with the
	 * next character.
	 */
	public static void HtmlDecode(String s, TextWriter output) {
		if (s != null && s.indexOf('&') < 0) {
			output.Write(s);
			return;
		}
		if (output == null)
			throw new ArgumentNullException();
		int length = s.length();
		for (int i = 0; i < length; i++) {
			char c = s.charAt(i);
			if (c == '&') {
				// The search covers the rest of the string, so in "&a b;" the body is "a b"; that
				// name is not in the table, so the text is written back as it stands.
				int semicolon = s.indexOf(';', i + 1);
				if (semicolon > 0) {
					String entity = s.substring(i + 1, semicolon);
					// "&#65;" parses as decimal 65 and writes 'A'; any other reference, such as
					// "&#x41;", is written as it stands. "&#;" has a one-character body and goes to
					// the name lookup instead.
					if (entity.length() > 1 && entity.charAt(0) == '#') {
						try {
							// Casting to char keeps only the low 16 bits, so "&#65601;" gives
							// 65601 - 65536 = 65, 'A'. If parsing fails, i is not advanced and c
							// is still '&', so the '&' is written and the '#' and digits are
							// copied on the following passes.
							c = (char) Int32.Parse(entity.substring(1));
							i = semicolon;
						} catch (FormatException n1) {
							/* FALL THROUGH */
						} catch (ArgumentException n2) {
							/* FALL THROUGH */
						}
					} else {
						Object o = null;
						// i moves to the ';' before the lookup, so known and unknown names both
						// consume the whole reference.
						i = semicolon;
						o = myEntities.get(entity);
						if (o != null) {
							c = (Character) o;
						} else {
							output.Write('&');
							output.Write(entity);
							output.Write(';');
							// Skips the final write, because c still holds the '&' that was just
							// written back with the name.
							continue;
						}
					}
				}
			}
			// Writes an ordinary character, a decoded one, or a literal '&' whose reference could
			// not be read.
			output.Write(c);
		}
	}

	public static String HtmlDecode(String s) {
		if (s == null)
			return null;
		// With no '&' the same instance is returned, and no writer or builder is created.
		if (s.indexOf('&') < 0)
			return s;
		system.Text.StringBuilder sb = new system.Text.StringBuilder();
		StringWriter sw = new StringWriter(sb);
		HtmlDecode(s, sw);
		return sb.ToString();
	}

	public static void HtmlEncode(String s, TextWriter output) {
		// The writer is checked before the string, so a null writer throws even for null input,
		// while a null string with a valid writer writes nothing. Apostrophes are not escaped.
		if (output == null)
			throw new ArgumentNullException();
		if (s == null)
			return;
		int length = s.length();
		for (int i = 0; i < length; i++) {
			char c = s.charAt(i);
			switch (c) {
			case '<': {
				output.Write("&lt;");
				break;
			}
			case '>': {
				output.Write("&gt;");
				break;
			}
			case '\"': {
				output.Write("&quot;");
				break;
			}
			case '&': {
				output.Write("&amp;");
				break;
			}
			default: {
				int value = c;
				// Only 0xA0 to 0xFF become decimal references, so 'é' (0xE9) is written "&#233;";
				// other non-ASCII characters pass through.
				if (value >= 0xa0 && value < 0x100) {
					output.Write("&#" + Integer.toString(value) + ";");
				} else {
					output.Write(c);
				}
				break;
			}
			}
		}
	}

	public static String HtmlEncode(String s) {
		if (s == null)
			return null;
		system.Text.StringBuilder sb = new system.Text.StringBuilder();
		StringWriter sw = new StringWriter(sb);
		HtmlEncode(s, sw);
		return sb.ToString();
	}

	public static String UrlDecode(String s) {
		if (s == null)
			return null;
		// UTF-8 is the default when no encoding is given.
		return UrlDecode(s, Encoding.get_UTF8());
	}

	public static String UrlDecode_U0(byte[] bytes, int offset, int count,
			Encoding e) {
		// A null array with count 0 returns null, and a null array with any other count throws.
		// Otherwise count must not be negative and offset + count must stay within the array.
		if (bytes == null && count == 0)
			return null;
		if (bytes == null || count < 0 || offset + count > bytes.length)
			throw new ArgumentException();
		return UrlDecodeStringFromBytesInternal_U0(bytes, offset, count, e);
	}

	public static String UrlDecode(String s, Encoding e) {
		if (s == null)
			return null;

		// The null encoding check happens in the internal decoder, which throws.
		return UrlDecodeStringFromStringInternal(s, e);
	}

	public static String UrlDecode_U0(byte[] bytes, Encoding e) {
		if (bytes == null)
			return null;

		// The whole array is decoded; a null array has already returned null above.
		return UrlDecode_U0(bytes, 0, bytes.length, e);
	}

	public static byte[] UrlDecodeToBytes_U0(byte[] bytes, int offset, int count) {
		if (bytes == null && count == 0)
			return null;
		if (bytes == null || count < 0 || offset + count > bytes.length)
			throw new ArgumentException();
		// Same argument contract as the string-returning byte overload: null with count 0 gives
		// null.
		return UrlDecodeBytesFromBytesInternal_U0(bytes, offset, count);
	}

	public static byte[] UrlDecodeToBytes(String s) {
		if (s == null)
			return null;
		return UrlDecodeToBytes(s, Encoding.get_UTF8());
	}

	public static byte[] UrlDecodeToBytes(String s, Encoding e) {
		if (s == null)
			return null;

		// The string is turned into bytes with e and then percent-decoded as bytes, so "+" becomes
		// a space and "%41" becomes 0x41. This byte path has no %uXXXX handling, so such text
		// keeps its original bytes.
		return UrlDecodeToBytes_U0(e.GetBytes(s));
	}

	public static byte[] UrlDecodeToBytes_U0(byte[] bytes) {
		if (bytes == null)
			return UrlDecodeToBytes_U0(bytes, 0, 0);
		return UrlDecodeToBytes_U0(bytes, 0, bytes.length);
	}

	public static String UrlEncodeUnicode(String s) {
		if (s == null)
			return null;

		// Non-ASCII characters become %uXXXX rather than UTF-8 byte escapes, so 'é' gives
		// "%u00e9".
		return UrlEncodeUnicodeStringToStringInternal(s);
	}

	public static byte[] UrlEncodeUnicodeToBytes(String s) {
		if (s == null)
			return null;
		// The encoder only emits ASCII letters, digits, listed punctuation, '+', '%' and hex
		// digits, so the ASCII bytes map one to one onto its characters.
		return system.Text.Encoding.get_ASCII().GetBytes(UrlEncodeUnicode(s));
	}

	public static String UrlEncode(String s, Encoding e) {
		if (s == null)
			return null;
		// For example, "é" in UTF-8 is C3 A9 and comes out as "%c3%a9"; the escaped bytes are all
		// ASCII, so reading them back as ASCII is lossless.
		return system.Text.Encoding.get_ASCII().GetString_U0(
				UrlEncodeToBytes(s, e));
	}

	public static String UrlEncode_U0(byte[] bytes, int offset, int count) {
		// A null array returns null here whatever the count, before the range overload could
		// throw.
		if (bytes == null)
			return null;
		return system.Text.Encoding.get_ASCII().GetString_U0(
				UrlEncodeToBytes_U0(bytes, offset, count));
	}

	public static String UrlEncode(String s) {
		if (s == null)
			return null;
		return UrlEncode(s, Encoding.get_UTF8());
	}

	public static String UrlEncode_U0(byte[] bytes) {
		if (bytes == null)
			return null;
		return system.Text.Encoding.get_ASCII().GetString_U0(
				UrlEncodeToBytes_U0(bytes));
	}

	public static byte[] UrlEncodeToBytes(String s) {
		if (s == null)
			return null;
		return UrlEncodeToBytes(s, Encoding.get_UTF8());
	}

	public static byte[] UrlEncodeToBytes(String s, Encoding e) {
		if (s == null)
			return null;
		// False lets the internal encoder return this same array when no byte needs escaping, so
		// no copy is made.
		byte[] bytes = e.GetBytes(s);
		return UrlEncodeBytesToBytesInternal_U0(bytes, 0, bytes.length, false);
	}

	public static byte[] UrlEncodeToBytes_U0(byte[] bytes) {
		if (bytes == null)
			return null;
		return UrlEncodeToBytes_U0(bytes, 0, bytes.length);
	}

	public static byte[] UrlEncodeToBytes_U0(byte[] bytes, int offset, int count) {
		if (bytes == null && count == 0)
			return null;
		if (bytes == null || count < 0 || offset + count > bytes.length)
			throw new ArgumentException();
		// True forces a new array of exactly the selected range even when nothing changes, so the
		// whole input array is never returned for a sub-range.
		return UrlEncodeBytesToBytesInternal_U0(bytes, offset, count, true);
	}

	public String toString() {
		return "system.Web.HttpUtility";
	}

	public static String FormatHttpCookieDateTime(DateTime dt) {
		if (dt == null)
			throw new ArgumentNullException();
		// Works on clones of the argument and of MaxValue and MinValue, so AddDays and
		// ToUniversalTime are never called on those instances.
		DateTime max = (DateTime) DateTime.MaxValue.MemberwiseClone();
		DateTime local = (DateTime) dt.MemberwiseClone();

		// Values within a day of the range limits are not converted to UTC
		if (DateTime.op_LessThan_Boolean(local, max.AddDays(-1))) {
			DateTime min = (DateTime) DateTime.MinValue.MemberwiseClone();
			if (DateTime.op_GreaterThan_Boolean(local, min.AddDays(+1))) {
				// Only values more than a day away from either limit are converted; a zone offset
				// is under a day, so the shift cannot move the value past MinValue or MaxValue.
				local = local.ToUniversalTime();
			}
		}

		// The pattern gives the short day name, a two-digit day, a month abbreviation, a
		// four-digit year, 24-hour time with literal colons and a literal "GMT", all in the
		// invariant culture.
		return local.ToString("ddd, dd-MMM-yyyy HH':'mm':'ss 'GMT'",
				DateTimeFormatInfo.get_InvariantInfo());
	}

	public static void HtmlAttributeEncodeInternal(String s,
			HttpWriter httpWriter) {
		if (s == null || httpWriter == null) {
			throw new ArgumentNullException();
		}

		int length = s.length();
		int startPos = 0;
		// Runs between special characters are written in one call: "a&b" writes "a", "&amp;", then
		// "b".
		int index = string.IndexOfAny(s, attributeCharacters);

		// A string with no special characters is written with a single call.
		if (index == -1) {
			httpWriter.Write(s);
			return;
		}

		// The loop only ends through the return below: after each special character the search
		// restarts past it. For "x\"" the writer gets "x", then "&quot;", then a zero-length run
		// from index 2.
		while (index < length) {
			if (index > startPos)
				httpWriter.WriteString(s, startPos, index - startPos);
			char c = s.charAt(index);
			if (c == '"')
				httpWriter.Write("&quot;");
			else if (c == '&')
				httpWriter.Write("&amp;");

			startPos = index + 1;
			index = string.IndexOfAny(s, attributeCharacters, startPos);
			if (index == -1) {
				httpWriter.WriteString(s, startPos, length - startPos);
				return;
			}
		}
	}

	/**
	 * Expects n from 0 to 15, which callers ensure by masking with 0xf: 48 is '0' and 97 is 'a',
	 * so 10 gives 'a' and hex digits come out lowercase.
	 */
	private static char IntToHex(int n) {

		if (n <= 9) {
			return (char) ((n + 48));
		}

		return (char) ((n - 10 + 97));
	}

	/**
	 * Letters, digits and the eight listed punctuation marks stay unescaped. Space is not safe
	 * here, and callers turn it into '+' in a separate branch.
	 */
	private static boolean IsSafe(char ch) {

		if ((ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z')
				|| (ch >= '0' && ch <= '9')) {
			return true;
		}

		switch (ch) {
		case '\'':
		case '(':
		case ')':
		case '*':
		case '-':
		case '.':
		case '_':
		case '!': {
			return true;
		}
		}

		return false;
	}

	/*
	 * uses byte as input
	 */
	private static byte[] UrlDecodeBytesFromBytesInternal_U0(byte[] buf,
			int offset, int count) {
		// An escape turns three input bytes into one and nothing ever grows, so count bytes is
		// enough; the array is trimmed to the bytes actually written.
		byte[] buffer = new byte[count];
		int written = 0;

		for (int i = 0; i < count; i++) {
			int pos = offset + i;
			byte b = buf[pos];
			if ((b & 0xff) == '+') {
				b = (byte) ' ';
			} else if ((b & 0xff) == '%' && i < count - 2) {
				int high = HexToInt((char) (buf[pos + 1] & 0xff));
				int low = HexToInt((char) (buf[pos + 2] & 0xff));
				if (high >= 0 && low >= 0) {
					b = (byte) ((high << 4) | low);
					i += 2;
				}
			}
			buffer[written++] = b;
		}

		if (written < buffer.length) {
			byte[] trimmed = new byte[written];
			System.arraycopy(buffer, 0, trimmed, 0, written);
			buffer = trimmed;
		}
		return buffer;
	}

	private static String UrlDecodeStringFromBytesInternal_U0(byte[] buf,
			int offset, int count, Encoding e) {
		// Each input position adds at most one byte or char to the decoder, so the input length
		// bounds both of its buffers.
		UrlDecoder decoder = new UrlDecoder(count, e);

		for (int i = 0; i < count; i++) {
			int pos = offset + i;
			byte b = buf[pos];
			if ((b & 0xff) == '+') {
				b = (byte) ' ';
				decoder.AddByte_U0(b);
			} else if ((b & 0xff) == '%' && i < count - 2) {
				// %uXXXX escapes a UTF-16 code unit
				if (((buf[pos + 1]) & 0xff) == 'u' && i < count - 5) {
					int d1 = HexToInt((char) ((buf[pos + 2]) & 0xff));
					int d2 = HexToInt((char) ((buf[pos + 3]) & 0xff));
					int d3 = HexToInt((char) ((buf[pos + 4]) & 0xff));
					int d4 = HexToInt((char) ((buf[pos + 5]) & 0xff));
					if (d1 < 0 || d2 < 0 || d3 < 0 || d4 < 0) {
						decoder.AddByte_U0(b);
					} else {
						char ch = (char) ((((d1 << 12) | (d2 << 8)) | (d3 << 4)) | d4);
						i += 5;
						decoder.AddChar(ch);
					}
				} else {
					int high = HexToInt((char) ((buf[pos + 1]) & 0xff));
					int low = HexToInt((char) ((buf[pos + 2]) & 0xff));
					if (high >= 0 && low >= 0) {
						// With invalid digits b stays '%', which is added and the next two bytes
						// are processed on their own.
						b = (byte) ((high << 4) | low);
						i += 2;
					}
					decoder.AddByte_U0(b);
				}
			} else {
				decoder.AddByte_U0(b);
			}
		}
		return decoder.GetString();
	}

	private static String UrlDecodeStringFromStringInternal(String s,
			Encoding e) {
		if (s == null || e == null) {
			throw new ArgumentNullException();
		}

		// Characters below 0x80, whether plain or from %XX escapes, go in as bytes and form one
		// run that e decodes together, so "%c3%a9" under UTF-8 becomes "é". Higher characters go
		// in as chars and flush any pending bytes first.
		int length = s.length();
		UrlDecoder decoder = new UrlDecoder(length, e);

		for (int i = 0; i < length; i++) {
			char a = s.charAt(i);
			if (a == '+') {
				a = ' ';
			} else if (a == '%' && i < length - 2) {
				// %uXXXX escapes a UTF-16 code unit
				if (s.charAt(i + 1) == 'u' && i < length - 5) {
					int d1 = HexToInt(s.charAt(i + 2));
					int d2 = HexToInt(s.charAt(i + 3));
					int d3 = HexToInt(s.charAt(i + 4));
					int d4 = HexToInt(s.charAt(i + 5));
					// When the %u digits are invalid, or the %XX pair below is, control falls to
					// the end of the loop body, where a, still '%', is added as a byte.
					if (d1 >= 0 && d2 >= 0 && d3 >= 0 && d4 >= 0) {
						a = (char) (((d1 << 12) | (d2 << 8)) | (d3 << 4) | d4);
						i += 5;
						decoder.AddChar(a);
						continue;
					}
				} else {
					int high = HexToInt(s.charAt(i + 1));
					int low = HexToInt(s.charAt(i + 2));
					if (high >= 0 && low >= 0) {
						byte b2 = (byte) ((high << 4) | low);
						i += 2;
						decoder.AddByte_U0(b2);
						continue;
					}
				}
			}
			// The mask test is true exactly for values below 0x80.
			if ((a & 0xff80) == 0)
				decoder.AddByte_U0((byte) a);
			else
				decoder.AddChar(a);
		}
		return decoder.GetString();
	}

	private static byte[] UrlEncodeBytesToBytesInternal_U0(byte[] bytes,
			int offset, int count, boolean alwaysCreateReturnValue) {
		int spaces = 0;
		int unsafe = 0;

		for (int i = 0; i < count; i++) {
			// Masking to 0–255 makes bytes of 0x80 and above fail IsSafe, so they are counted and
			// escaped.
			char ch = (char) (short) (bytes[offset + i] & 0xff);
			if (ch == ' ') {
				spaces++;
			} else if (!IsSafe(ch)) {
				unsafe++;
			}
		}

		// Callers that pass false always give offset 0 and the full length, so returning the input
		// array itself matches the requested range.
		if (!alwaysCreateReturnValue && spaces == 0 && unsafe == 0) {
			return bytes;
		}

		// Size is count plus two per unsafe byte, since spaces become '+' and keep their length:
		// "a b/" gives spaces 1, unsafe 1 and the 6 bytes "a+b%2f".
		byte[] buffer = new byte[(int) (((Integer) (count + (unsafe * 2)))
				.longValue())];
		int pos = 0;

		for (int i = 0; i < count; i++) {
			byte b = bytes[offset + i];
			char a = (char) (b & 0xff);
			if (IsSafe(a)) {
				buffer[pos++] = b;
			} else if (a == ' ') {
				buffer[pos++] = (byte) '+';
			} else {
				buffer[pos++] = (byte) '%';
				// The high nibble is written first and then the low one: '/' (0x2F) becomes "%2f".
				buffer[pos++] = (byte) IntToHex(((b & 0xff) >> 4) & 0xf);
				buffer[pos++] = (byte) IntToHex((b & 0xff) & 0xf);
			}
		}
		return buffer;
	}

	private static String UrlEncodeUnicodeStringToStringInternal(String s) {
		if (s == null)
			throw new ArgumentNullException();
		int length = s.length();
		// Works per UTF-16 code unit, so a surrogate pair gives two %uXXXX escapes; ASCII
		// characters that are not safe use the two-digit form, so '/' gives "%2f".
		StringBuffer builder = new StringBuffer(length);
		for (int i = 0; i < length; i++) {
			char c = s.charAt(i);
			if (IsSafe(c)) {
				builder.append(c);
			} else if (c == ' ') {
				builder.append('+');
			} else if ((c & 0xff80) == 0) { /* ASCII */
				builder.append('%');
				builder.append(IntToHex((c >> 4) & 0xf));
				builder.append(IntToHex(c & 0xf));
			} else { /* non-ASCII, as %uXXXX */
				builder.append("%u");
				builder.append(IntToHex((c >> 12) & 0xf));
				builder.append(IntToHex((c >> 8) & 0xf));
				builder.append(IntToHex((c >> 4) & 0xf));
				builder.append(IntToHex(c & 0xf));
			}
		}
		return builder.toString();
	}

	/**
	 * Accepts both letter cases and returns -1 for anything else; every caller reads a negative
	 * value as "not an escape" and keeps the '%' literal.
	 */
	private static int HexToInt(char h) {

		if ((h >= '0') && (h <= '9'))
			return (h - '0');

		if ((h >= 'a') && (h <= 'f'))
			return (h - 'a' + 10);

		if ((h >= 'A') && (h <= 'F'))
			return (h - 'A' + 10);

		return -1;
	}

	public static void FormatPlainTextAsHtml(String s, TextWriter output) {
		// A null string returns without touching the writer. '\r' is dropped and '\n' becomes
		// "<br>", so a CRLF line break yields one "<br>".
		if (s == null) {
			return;
		} else {
			// prev holds the last character so a run of spaces gives one plain space and then
			// &nbsp; each: "a   b" becomes "a &nbsp;&nbsp;b".
			char prev = 0x0;
			int length = s.length();
			for (int i = 0; i < length; ++i) {
				char c = s.charAt(i);
				switch (c) {
				case '<': {
					output.Write("&lt;");
					break;
				}
				case '>': {
					output.Write("&gt;");
					break;
				}
				case ' ': {
					if (prev == ' ')
						output.Write("&nbsp;");
					else
						output.Write(c);
					break;
				}
				case '\"': {
					output.Write("&quot;");
					break;
				}
				case '\n': {
					output.Write("<br>");
					break;
				}
				case '&': {
					output.Write("&amp;");
					break;
				}
				case '\r': {
					break;
				}
				default: {
					// The same rule as HtmlEncode: 0xA0 to 0xFF become decimal references, with
					// the digits formatted under the invariant culture; other characters pass
					// through.
					if (c >= 0xa0 && c < 0x100) {
						output.Write(string
								.Concat(
										"&#",
										Int32
												.ToString(
														c,
														NumberFormatInfo
																.get_InvariantInfo()),
										";"));
					} else {
						output.Write(c);
					}
					break;
				}
				}
				// prev is updated after every character, including a dropped '\r', so in " \r "
				// the second space follows '\r' and is written plain.
				prev = c;
			}
		}
	}

	public static String FormatPlainTextAsHtml(String s) {
		// Null returns null; an empty string gives "".
		if (s == null)
			return null;
		system.Text.StringBuilder sb = new system.Text.StringBuilder();
		StringWriter sw = new StringWriter(sb);
		FormatPlainTextAsHtml(s, sw);
		return sb.ToString();
	}

	public static String UrlEncodeSpaces(String str) {
		// Only spaces change, and they become "%20", not '+'; a string without spaces is returned
		// as the same instance.
		if (str != null && str.indexOf(' ') >= 0)
			str = string.Replace(str, " ", "%20");
		return str;
	}

	public static String UrlEncodeNonAscii(String str, Encoding e) {
		if (str == null || str.length() == 0)
			return str;

		// A null encoding falls back to UTF-8; an empty or null string is returned before any
		// encoding happens.
		if (e == null)
			e = Encoding.get_UTF8();
		byte[] bytes = e.GetBytes(str);
		bytes = UrlEncodeBytesToBytesInternalNonAscii_U0(bytes, 0, bytes.length,
				false);
		return Encoding.get_ASCII().GetString_U0(bytes);
	}

	public static byte[] UrlEncodeBytesToBytesInternalNonAscii_U0(byte[] bytes,
			int offset, int count, boolean alwaysCreateReturnValue) {
		byte[] ret = null;
		byte b = 0;
		int nonAscii = 0;

		for (int i = 0; i < count; i++) {
			b = bytes[offset + i];
			// Only bytes with the top bit set are escaped; ASCII, including spaces and '%', is
			// copied unchanged.
			if ((b & 0x80) != 0)
				nonAscii++;
		}

		if (!alwaysCreateReturnValue && nonAscii == 0)
			return bytes;

		// Each escaped byte grows from one to three, so the size is count + 2 * nonAscii: "é" in
		// UTF-8 (C3 A9) gives 2 + 4 = 6 bytes, "%c3%a9".
		ret = new byte[(int) (math.checkUInt32(count + nonAscii * 2) & 0xffffffffL)];
		int x = 0;
		for (int i = 0; i < count; i++) {
			b = bytes[offset + i];
			if ((bytes[offset + i] & 0x80) == 0)
				ret[x++] = b;
			else {
				ret[x++] = (byte) '%';
				ret[x++] = (byte) ((byte) IntToHex(((b & 0xff) >> 4) & 0xf) & 0xff);
				ret[x++] = (byte) ((byte) IntToHex((b & 0xff) & 0xf) & 0xff);
			}
		}

		return ret;
	}

	public static String UrlPathEncode(String s) {
		if (s == null)
			return null;
		int queryStart = 0;
		// Only the part before the first '?' is encoded; the query is appended untouched, so "a
		// b/é?x y" becomes "a%20b/%c3%a9?x y".
		queryStart = s.indexOf('?');
		if (queryStart < 0)
			return UrlEncodeSpaces(UrlEncodeNonAscii(s, Encoding.get_UTF8()));
		// The prefix contains no '?', so the recursive call takes the first branch and goes no
		// deeper.
		return UrlPathEncode(s.substring(0, queryStart))
				+ s.substring(queryStart);
	}

	/**
	 * Collects decoded output as bytes and chars. AddChar converts pending bytes before appending,
	 * so characters keep their input order, and GetString converts whatever is still pending. The
	 * two-argument constructor sets the capacity that both buffers use.
	 */
	public static class UrlDecoder extends Objectpeer {
		public static final String AN_iNET = "system.web";

		/**
		 * Capacity for the byte buffer, which is created on first use.
		 */
		private int myBufferSize;
		/**
		 * Bytes added since the last conversion; they do not count toward the result until
		 * flushed.
		 */
		private int myNumBytes;
		private byte[] myByteBuffer;
		private char[] myCharBuffer;
		/**
		 * Characters already produced, which is also where the next conversion starts writing.
		 */
		private int myNumChars;
		private Encoding myEncoding;

		public UrlDecoder() {
		}

		public UrlDecoder(int bufferSize, Encoding encoding) {
			myBufferSize = bufferSize;
			myEncoding = encoding;
			myCharBuffer = new char[bufferSize];
		}

		public void AddByte_U0(byte b) {
			if (myByteBuffer == null) {
				// Allocated only when the first byte arrives, so input made only of chars never
				// creates it.
				myByteBuffer = new byte[myBufferSize];
			}
			int i = myNumBytes;
			myNumBytes++;
			myByteBuffer[i] = b;
		}

		public void AddChar(char ch) {

			if (myNumBytes > 0) {
				// Converting pending bytes first keeps them ahead of this char in the output.
				FlushBytes();
			}
			int i = myNumChars;
			myNumChars++;
			myCharBuffer[i] = ch;
		}

		private void FlushBytes() {
			if (myNumBytes > 0) {
				// The Encoding writes the decoded chars into the char buffer after those already
				// there and returns how many it wrote. Resetting the byte count stops the same
				// bytes from being converted twice.
				int i = myEncoding.GetChars_U0(myByteBuffer, 0, myNumBytes,
						myCharBuffer, myNumChars);
				myNumChars += i;
				myNumBytes = 0;
			}
		}

		public String GetString() {

			if (myNumBytes > 0) {
				FlushBytes();
			}
			// With nothing added, the result is an empty string.
			if (myNumChars > 0) {
				return new String(myCharBuffer, 0, myNumChars);
			} else {
				return "";
			}
		}

		public String toString() {
			return "system.Web.HttpUtility.UrlDecoder";
		}

	}
}
