/*
 * Decodes pairs of hex digits into bytes from offset onward, pairing digits across any whitespace
 * between them.
 */
package system.Xml;

import system.Objectpeer;

/** Turns hexadecimal text into bytes; whitespace is skipped. */
public class BinHexDecoder extends Objectpeer {
	public static final String AN_iNET = "system.xml";

	public BinHexDecoder() {
	}

	public byte[] DecodeBinHex(char[] inArray, int offset, boolean flush) {
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		// high keeps the first digit of a pending pair, or -1 when none is pending; the input "4
		// 1" gives one byte, 0x41.
		int high = -1;
		for (int i = offset; i < inArray.length; i++) {
			char c = inArray[i];
			if (XmlCharType.IsWhiteSpace(c))
				continue;
			int d = Character.digit(c, 16);
			if (d < 0)
				throw new XmlException("Xml_InvalidBinHexValue", new String(inArray));
			if (high < 0)
				high = d;
			else {
				out.write((high << 4) | d);
				high = -1;
			}
		}
		// A leftover single digit fails the call only when flush is set; otherwise it is not
		// written.
		if (high >= 0 && flush)
			throw new XmlException("Xml_InvalidBinHexValueOddCount", new String(inArray));
		return out.toByteArray();
	}
}
