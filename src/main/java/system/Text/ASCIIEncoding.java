/*
 * Converts between chars and bytes for the ASCII code page, at one byte per char and one char per
 * byte, so each count and maximum method just returns the length or count it is given once it
 * passes validation. Encoding writes any char at or above 0x80 as '?'. When decoding, GetChars_U0
 * maps bytes with the top bit set to '?', while GetString_U0 clears that bit instead. Methods
 * check nulls first, then index and count ranges, then room in the destination, before touching
 * any buffer.
 */
package system.Text;

import system.ArgumentException;
import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;

public class ASCIIEncoding extends Encoding {

public static final String AN_iNET = "mscorlib";

/**
 * Passed to the Encoding base constructor as this encoding's code page.
 */
private static final int ASCII_CODEPAGE = 20127;

/*===============================================
	ASCIIEncoding
===============================================*/
public ASCIIEncoding() { super(ASCII_CODEPAGE); }


/*===============================================
	GetByteCount
===============================================*/
public int GetByteCount(String chars) {
	if (chars == null) throw new ArgumentNullException("chars", "Array cannot be null.");
	// Each char takes one byte, so the length is the byte count; e.g. "héllo" counts 5 even though
	// 'é' will be written as '?'.
	return chars.length();
}

public int GetByteCount(char[] chars, int index, int count) {
	if (chars == null) throw new ArgumentNullException("chars", "Array cannot be null.");
	if (index < 0) throw new ArgumentOutOfRangeException("index", "Non-negative number required.");
	if (count < 0) throw new ArgumentOutOfRangeException("count", "Non-negative number required.");
	if (index+count > chars.length) throw new ArgumentOutOfRangeException("chars", "Index and count must refer to a location within the buffer.");
	// The range is checked above, and each char becomes exactly one byte, so the count is returned
	// unchanged.
	return count;
}


/*===============================================
	GetMaxByteCount
===============================================*/
public int GetMaxByteCount(int charCount) {
	if (charCount < 0) throw new ArgumentOutOfRangeException("charCount", "Non-negative number required.");
	// No char needs more than one byte, so the maximum equals the input.
	return charCount;
}


/*===============================================
	GetBytes
===============================================*/
public int GetBytes_U3(String chars, int charIndex, int charCount, byte[] bytes, int byteIndex) {
	if (chars == null) throw new ArgumentNullException("chars", "Array cannot be null.");
	if (bytes == null) throw new ArgumentNullException("bytes", "Array cannot be null.");
	if (charIndex < 0) throw new ArgumentOutOfRangeException("charIndex", "Non-negative number required.");
	if (charCount < 0) throw new ArgumentOutOfRangeException("charCount", "Non-negative number required.");

	// Exclusive end of the source range; the loop below advances charIndex up to it.
	int len = charIndex+charCount;
	if (chars.length() < len) throw new ArgumentOutOfRangeException("chars", "Index and count must refer to a location within the buffer.");

	// byteIndex may equal bytes.length, but the next check then rejects any non-empty input, so
	// only a zero-length conversion can start at the end.
	if (byteIndex < 0 || byteIndex > bytes.length) throw new ArgumentOutOfRangeException("byteIndex", "Index was out of range.  Must be non-negative and less than the size of the collection.");
	// There must be room for exactly one byte per char.
	if (bytes.length - byteIndex < charCount) throw new ArgumentException("Conversion buffer overflow.");

	// charIndex and byteIndex are local copies of the caller's ints, so advancing them here leaves
	// the caller's values unchanged.
	for (int value ; charIndex < len ; ) {
		value = (int) chars.charAt(charIndex++);
		// A char outside the 7-bit range is replaced, e.g. 'é' (0xE9) is written as 0x3F, '?',
		// while 'A' (0x41) is copied as is.
		if (value >= 0x80) bytes[byteIndex++] = (byte)'?';
		else bytes[byteIndex++] = (byte)value;
	}

	// Each char produced exactly one byte, so the number of bytes written equals charCount.
	return charCount;
}

/**
 * Runs the same checks and mapping as the String overload, but reads from a char array.
 */
public int GetBytes_U3(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex) {
	if (chars == null) throw new ArgumentNullException("chars", "Array cannot be null.");
	if (bytes == null) throw new ArgumentNullException("bytes", "Array cannot be null.");
	if (charIndex < 0) throw new ArgumentOutOfRangeException("charIndex", "Non-negative number required.");
	if (charCount < 0) throw new ArgumentOutOfRangeException("charCount", "Non-negative number required.");

	int len = charIndex+charCount;
	if (chars.length < len) throw new ArgumentOutOfRangeException("chars", "Index and count must refer to a location within the buffer.");

	if (byteIndex < 0 || byteIndex > bytes.length) throw new ArgumentOutOfRangeException("byteIndex", "Index was out of range.  Must be non-negative and less than the size of the collection.");
	if (bytes.length - byteIndex < charCount) throw new ArgumentException("Conversion buffer overflow.");

	for (int value ; charIndex < len ; ) {
		value = chars[charIndex++];
		if (value >= 0x80) bytes[byteIndex++] = (byte)'?';
		else bytes[byteIndex++] = (byte)value;
	}

	return charCount;
}


/*===============================================
	GetCharCount
===============================================*/
public int GetCharCount_U0(byte[] bytes, int index, int count) {
	if (bytes == null) throw new ArgumentNullException("bytes", "Array cannot be null.");
	// Unlike the other methods, any range fault here throws with no parameter name or message.
	if (index < 0 || count < 0 || index+count > bytes.length) throw new ArgumentOutOfRangeException();
	return count;
}


/*===============================================
	GetChars
===============================================*/
public int GetChars_U0(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex) {
	if (bytes == null) throw new ArgumentNullException("bytes", "Array cannot be null.");
	if (chars == null) throw new ArgumentNullException("chars", "Array cannot be null.");
	if (byteIndex < 0) throw new ArgumentOutOfRangeException("byteIndex", "Non-negative number required.");
	if (byteCount < 0) throw new ArgumentOutOfRangeException("byteCount", "Non-negative number required.");

	if (bytes.length < byteIndex+byteCount) throw new ArgumentOutOfRangeException("bytes", "Index and count must refer to a location within the buffer.");
	if (charIndex < 0 || charIndex > chars.length) throw new ArgumentOutOfRangeException("charIndex", "Index was out of range.  Must be non-negative and less than the size of the collection.");

	// One char per byte, so the destination must hold byteCount chars starting at charIndex.
	int len = charIndex+byteCount;
	if (chars.length < len) throw new ArgumentException("Conversion buffer overflow.");

	for (int value ; charIndex < len ; ) {
		// Java bytes are signed, so bytes 0x80 to 0xFF arrive here as -128 to -1.
		value = (int) bytes[byteIndex++];
		// A negative value means the top bit was set, e.g. 0xC3 reads as -61 and becomes '?'.
		if (value < 0) chars[charIndex++] = '?';
		else chars[charIndex++] = (char) value;
	}

	return byteCount;
}


/*===============================================
	GetMaxCharCount
===============================================*/
public int GetMaxCharCount(int byteCount) {
	if (byteCount < 0) throw new ArgumentOutOfRangeException("byteCount", "Non-negative number required.");
	// Each byte decodes to one char.
	return byteCount;
}


/*===============================================
	GetString
===============================================*/
public String GetString_U0(byte[] bytes) {
	if (bytes == null) throw new ArgumentNullException("bytes", "Array cannot be null.");
	// Null is checked here before bytes.length is read; then the whole array is decoded.
	return GetString_U0(bytes, 0, bytes.length);
}

public String GetString_U0(byte[] bytes, int index, int count) {
	if (bytes == null) throw new ArgumentNullException("bytes", "Array cannot be null.");
	int len = index+count;
	// The first two tests catch a negative index or count even when the sum in len looks in range.
	if (index < 0 || count < 0 || len > bytes.length) throw new ArgumentOutOfRangeException();

	char[] ch = new char[count];
	// Masks to 7 bits rather than substituting '?', e.g. 0xC3 becomes 0x43, 'C', so the output can
	// differ from GetChars_U0 for the same bytes.
	for (int i = index, j = 0 ; i < len ; i++, j++) ch[j] = (char)((int) bytes[i] & 0x7F);
	return new String(ch);
}

}
