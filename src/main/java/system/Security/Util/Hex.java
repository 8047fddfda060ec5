/*
 * Converts between byte arrays and hex text. Encoding hands the whole array to BinHexEncoder, and
 * decoding parses two hex digits per byte, high nibble first.
 */
package system.Security.Util;

import system.ArgumentException;
import system.Objectpeer;
import system.Xml.BinHexEncoder;

/**
 * Two upper-case hex digits a byte, as security XML carries keys and certificates.
 */
public final class Hex extends Objectpeer {
	public static final String AN_iNET = "mscorlib";

	public static String EncodeHexString_U0(byte[] sArray) {
		// Null in gives null out, whereas DecodeHexString throws on null.
		return sArray == null ? null : BinHexEncoder.EncodeToBinHex_U0(sArray, 0, sArray.length);
	}

	/**
	 * An odd length is read as if a leading '0' stood before it; a "0x" prefix is skipped.
	 */
	public static byte[] DecodeHexString(String hexString) {
		if (hexString == null)
			throw new system.ArgumentNullException("hexString");
		if (hexString.startsWith("0x") || hexString.startsWith("0X"))
			hexString = hexString.substring(2);
		// Example: "0xABC" loses its prefix, becomes "0ABC", and decodes to {0x0A, 0xBC}. An empty
		// string, or "0x" alone, gives an empty array.
		if (hexString.length() % 2 != 0)
			hexString = "0" + hexString;
		byte[] result = new byte[hexString.length() / 2];
		for (int i = 0; i < result.length; i++) {
			// Character.digit accepts either case and returns -1 for a non-hex character, which
			// the check below turns into ArgumentException.
			int hi = Character.digit(hexString.charAt(2 * i), 16);
			int lo = Character.digit(hexString.charAt(2 * i + 1), 16);
			if (hi < 0 || lo < 0)
				throw new ArgumentException("Argument_InvalidHexFormat");
			// The cast keeps the low 8 bits, so "FF" becomes -1.
			result[i] = (byte) ((hi << 4) | lo);
		}
		return result;
	}
}
