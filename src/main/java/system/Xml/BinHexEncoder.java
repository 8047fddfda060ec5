/*
 * Writes count bytes, starting at offsetIn, as two upper-case hex digits each, high nibble first.
 */
package system.Xml;

import system.Objectpeer;

/** Turns bytes into upper-case hexadecimal text. */
public class BinHexEncoder extends Objectpeer {
	public static final String AN_iNET = "system.xml";

	public static String EncodeToBinHex_U0(byte[] inArray, int offsetIn, int count) {
		StringBuilder sb = new StringBuilder(count * 2);
		for (int i = offsetIn; i < offsetIn + count; i++) {
			// Masking after the shift drops the sign extension, so the byte -1 gives "FF".
			sb.append(Character.toUpperCase(Character.forDigit((inArray[i] >> 4) & 0xf, 16)));
			sb.append(Character.toUpperCase(Character.forDigit(inArray[i] & 0xf, 16)));
		}
		return sb.toString();
	}
}
