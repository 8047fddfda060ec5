/*
 * Converts between chars and bytes for a numbered code page by delegating to a JDK Charset, whose
 * encoder and decoder are built once in the constructor and shared by all calls on the instance.
 * GetByteCount encodes into a scratch buffer unless the charset is one byte per char, and
 * GetCharCount_U0 decodes into a scratch array holding one char per byte. Each conversion resets
 * its shared coder under a lock, converts the whole range in one pass and flushes. An overflow
 * becomes ArgumentException and any other failure becomes NotSupportedException. For a listed set
 * of code pages, encoded '?' bytes are then rewritten by SetSpecifyField.
 */
package system.Text;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CoderResult;
import java.nio.charset.CodingErrorAction;

import system.ArgumentException;
import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;
import system.Globalization.EncodingTable;
import system.NotSupportedException;

/**
 * Conversion goes through the JDK charset coders for the code page's Java encoding name (chars
 * a code page lacks become its replacement, '?'); maxCharSize holds the encoder's worst-case
 * bytes per char.
 */
public class CodePageEncoding extends Encoding {

public static final String AN_iNET = "mscorlib";

/**
 * A value of 1 enables the shortcut in GetByteCount; the value also scales GetMaxByteCount.
 */
int maxCharSize;
private CharsetEncoder ctobConvert;
private CharsetDecoder btocConvert;

/*===============================================
	CodePageEncoding
===============================================*/
public CodePageEncoding() { }

public CodePageEncoding(int codepage) {
	// Code page 0 is replaced by EncodingTable's default code page before it reaches the base
	// constructor.
	super((codepage==0)? EncodingTable.GetDefaultCodePage() : codepage);
	String webName = get_JavaEncodingName();
	// Charset.forName reports unknown or malformed names with IllegalArgumentException subclasses,
	// which are mapped to ArgumentException below.
	try {
		Charset cs = Charset.forName(webName);
		ctobConvert = cs.newEncoder().onMalformedInput(CodingErrorAction.REPLACE).onUnmappableCharacter(CodingErrorAction.REPLACE);
		btocConvert = cs.newDecoder().onMalformedInput(CodingErrorAction.REPLACE).onUnmappableCharacter(CodingErrorAction.REPLACE);
		// maxBytesPerChar is a float, e.g. 3.0 gives 3; ceil rounds a fractional value up rather
		// than truncating it.
		maxCharSize = (int) Math.ceil(ctobConvert.maxBytesPerChar());
	}
	catch (IllegalArgumentException e) {
		throw new ArgumentException("Invalid or not supported code page type.");
	}
}


/*===============================================
	GetByteCount
===============================================*/
public int GetByteCount(char[] chars, int index, int count) {
	if (chars == null) throw new ArgumentNullException("chars", "Array cannot be null.");
	if (index < 0) throw new ArgumentOutOfRangeException("index", "Non-negative number required.");
	if (count < 0) throw new ArgumentOutOfRangeException("count", "Non-negative number required.");
	if (index + count > chars.length) throw new ArgumentOutOfRangeException("chars", "Index and count must refer to a location within the buffer.");

	// With at most one byte per char, the byte count equals the char count, so no encoding is run.
	if (maxCharSize == 1) return count;

	// The buffer is sized to the worst case so the encode cannot overflow; its bytes are discarded
	// and only the written length is kept.
	byte[] bytes = new byte[GetMaxByteCount(count)];
	return GetBytes_U3(chars, index, count, bytes, 0);
}


/*===============================================
	GetBytes
===============================================*/
public int GetBytes_U3(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex) {
	if (chars == null) throw new ArgumentNullException("chars");
	if (bytes == null) throw new ArgumentNullException("bytes");
	if (charIndex < 0) throw new ArgumentOutOfRangeException("charIndex", "Non-negative number required.");
	if (charCount < 0) throw new ArgumentOutOfRangeException("charCount", "Non-negative number required.");
	if (chars.length < charIndex + charCount) throw new ArgumentOutOfRangeException("chars", "Index and count must refer to a location within the buffer.");

	if (byteIndex < 0 || byteIndex > bytes.length) throw new ArgumentOutOfRangeException("byteIndex", "Index was out of range.  Must be non-negative and less than the size of the collection.");

	// Empty input returns before the full-buffer check, so byteIndex == bytes.length is accepted
	// only when there is nothing to write.
	if (charCount == 0) return 0;
	if (byteIndex == bytes.length) throw new ArgumentException("Conversion buffer overflow.");

	// ArgumentException is rethrown as is so the overflow below keeps its type; anything else
	// thrown during conversion becomes NotSupportedException.
	try {
		// The window spans all the room after byteIndex, not just charCount bytes, because one
		// char may need several bytes.
		ByteBuffer out = ByteBuffer.wrap(bytes, byteIndex, bytes.length - byteIndex);
		CoderResult r;
		// The coder is shared by every call on this instance and CharsetEncoder is not safe for
		// concurrent use, so reset, encode and flush run as one locked unit; reset clears any
		// state left by an earlier call.
		synchronized (ctobConvert) {
			// endOfInput is true because the whole range is passed at once; flush runs only when
			// encode did not already run out of room.
			r = ctobConvert.reset().encode(CharBuffer.wrap(chars, charIndex, charCount), out, true);
			if (!r.isOverflow()) r = ctobConvert.flush(out);
		}
		// On overflow, part of the output may already have been written into bytes, but the caller
		// only receives the exception.
		if (r.isOverflow()) throw new ArgumentException("Conversion buffer overflow.");
		int cc = out.position() - byteIndex;
		int code = get_CodePage();
		// SetSpecifyField pairs output and source positions one to one, e.g. with byteIndex 4 it
		// checks bytes 4 through 4+cc-1 against chars from charIndex onward.
		if (code==37 || code==500 || code==875 || (code>=1026&&code<=1149) || (code>=20273&&code<=20285)
		 || code==20297 || code==20420 || code==20424 || code==20838 || (code>=20871&&code<=20924) || code==21025)
			SetSpecifyField(bytes, byteIndex, cc, chars, charIndex);
		return cc;
	}
	catch (ArgumentException e) { throw e; }
	catch (Exception e) { throw new NotSupportedException("The specified encoding could not complete the requested conversion on this platform."); }
}

// Turns '?' output into 'o' wherever the source char was not 0x1A
static void SetSpecifyField(byte[] bytes, int bindex, int count, char[] chars, int cindex) {
	// count becomes the exclusive end index, and cindex advances with bindex. Example: if source
	// {0x1A, 'x'} is encoded as two '?' bytes, the first stays '?' and the second becomes 'o'.
	for (count += bindex ; bindex < count ; bindex++) {
		if (chars[cindex++] != 0x1A && bytes[bindex] == '?') bytes[bindex] = 'o';
	}
}


/*===============================================
	GetCharCount
===============================================*/
public int GetCharCount_U0(byte[] bytes, int index, int count) {
	if (bytes == null) throw new ArgumentNullException("bytes", "Array cannot be null.");
	if (index < 0) throw new ArgumentOutOfRangeException("index", "Non-negative number required.");
	if (count < 0) throw new ArgumentOutOfRangeException("count", "Non-negative number required.");
	if (index + count > bytes.length) throw new ArgumentOutOfRangeException("bytes", "Index and count must refer to a location within the buffer.");
	// The scratch array holds one char per byte, the same ratio GetMaxCharCount assumes; its
	// contents are discarded.
	char[] chars = new char[count];
	return GetChars_U0(bytes, index, count, chars, 0);
}


/*===============================================
	GetChars
===============================================*/
public int GetChars_U0(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex) {
	if (bytes == null) throw new ArgumentNullException("bytes");
	if (chars == null) throw new ArgumentNullException("chars");

	if (byteIndex < 0) throw new ArgumentOutOfRangeException("byteIndex", "Non-negative number required.");
	if (byteCount < 0) throw new ArgumentOutOfRangeException("byteCount", "Non-negative number required.");
	if (bytes.length < byteIndex + byteCount) throw new ArgumentOutOfRangeException("bytes", "Index and count must refer to a location within the buffer.");

	if (charIndex < 0 || charIndex > chars.length) throw new ArgumentOutOfRangeException("charIndex", "Index was out of range.  Must be non-negative and less than the size of the collection.");

	// Empty input returns before the full-array check, so charIndex == chars.length is allowed
	// only when nothing is decoded.
	if (byteCount == 0) return 0;
	if (charIndex == chars.length) throw new ArgumentException("Conversion buffer overflow.");

	try {
		// The window covers all the room after charIndex; a decode that needs more throws
		// ArgumentException below.
		CharBuffer out = CharBuffer.wrap(chars, charIndex, chars.length - charIndex);
		CoderResult r;
		// Locked and reset for the same reasons as the encoder in GetBytes_U3.
		synchronized (btocConvert) {
			r = btocConvert.reset().decode(ByteBuffer.wrap(bytes, byteIndex, byteCount), out, true);
			if (!r.isOverflow()) r = btocConvert.flush(out);
		}
		if (r.isOverflow()) throw new ArgumentException("Conversion buffer overflow.");
		// The number of chars actually written, which can be fewer than byteCount when several
		// bytes form one char.
		return out.position() - charIndex;
	}
	catch (ArgumentException e) { throw e; }
	catch (Exception e) { throw new NotSupportedException("The specified encoding could not complete the requested conversion on this platform."); }
}


/*===============================================
	GetMaxByteCount
===============================================*/
public int GetMaxByteCount(int charCount) {
	if (charCount < 0) throw new ArgumentOutOfRangeException("Non-negative number required.");
	// The product is computed in long so it cannot wrap; e.g. maxCharSize 3 and charCount
	// 1,000,000,000 give 3,000,000,000, which exceeds Integer.MAX_VALUE and throws.
	long cou = (long)maxCharSize * charCount;
	if (cou < 0 || cou > Integer.MAX_VALUE) throw new ArgumentOutOfRangeException("ArgumentOutOfRange_GetByteCountOverflow");
	return (int)cou;
}


/*===============================================
	GetMaxCharCount
===============================================*/
public int GetMaxCharCount(int byteCount) {
	if (byteCount < 0) throw new ArgumentOutOfRangeException("Non-negative number required.");
	// Assumes each byte decodes to at most one char.
	return byteCount;
}

}
