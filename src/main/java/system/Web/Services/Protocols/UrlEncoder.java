/*
 * Percent-encodes a string byte by byte after converting it with the given encoding's web name, so
 * multibyte characters become several %XX groups.
 */
package system.Web.Services.Protocols;

import java.nio.charset.Charset;

import system.Objectpeer;
import system.Text.Encoding;

/**
 * Escapes the bytes of a string (in the given encoding, UTF-8 when none is given) that may not
 * stand in a URL or header as %XX: controls, space, non-ASCII and the characters " % &lt; &gt;.
 * Reserved characters such as : / ? stay as they are.
 */
public class UrlEncoder extends Objectpeer {
	public static final String AN_iNET = "system.web.services";
	private static final char[] hex = "0123456789ABCDEF".toCharArray();

	public static String EscapeString(String s, Encoding e) {
		// A null string gives null.
		if (s == null) {
			return null;
		}
		byte[] bytes = s.getBytes(Charset.forName(e == null ? "UTF-8" : e.get_WebName()));
		StringBuilder sb = new StringBuilder(bytes.length);
		for (byte b : bytes) {
			// Masks to 0..255 because Java bytes are signed; without it, non-ASCII bytes would be
			// negative and would index hex wrongly.
			int c = b & 0xFF;
			if (c <= 0x20 || c >= 0x7F || c == '"' || c == '%' || c == '<' || c == '>') {
				// Space 0x20 becomes %20, and é, whose UTF-8 bytes are C3 A9, becomes %C3%A9.
				sb.append('%').append(hex[c >> 4]).append(hex[c & 0xF]);
			} else {
				sb.append((char) c);
			}
		}
		return sb.toString();
	}
}
