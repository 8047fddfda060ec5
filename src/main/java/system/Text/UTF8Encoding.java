/*
 * Converts between UTF-8 and UTF-16 with the JDK's charset coders. NewEncoder and NewDecoder make
 * a fresh coder for each call, set by isThrowException either to report or to replace bad input.
 * Encode and Decode run them in one pass and turn a CharacterCodingException into
 * ArgumentException, and the count and copy methods are built on them. CheckRange is shared with
 * UTF7Encoding. UTF8Decoder keeps one coder and holds the bytes of a sequence split over two
 * calls.
 */
package system.Text;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CoderResult;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;

import system.ArgumentException;
import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;

/**
 * UTF-8 over the JDK coder. Invalid input becomes U+FFFD (its bytes EF BF BD when encoding),
 * or throws ArgumentException when the encoding was made to throw on invalid bytes. The
 * preamble is the byte order mark when emitUTF8Identifier is set.
 */
public class UTF8Encoding extends Encoding {
    public static final String AN_iNET = "mscorlib";

    private static final int UTF8_CODEPAGE = 65001;
    private static final byte[] REPLACEMENT = {(byte) 0xEF, (byte) 0xBF, (byte) 0xBD};

    /**
     * These two flags are all that Equals and GetHashCode compare.
     */
    public boolean emitUTF8Identifier;
    public boolean isThrowException;

    public UTF8Encoding() {
        this(false, false);
    }

    public UTF8Encoding(boolean encoderShouldEmitUTF8Identifier) {
        this(encoderShouldEmitUTF8Identifier, false);
    }

    public UTF8Encoding(boolean encoderShouldEmitUTF8Identifier, boolean throwOnInvalidBytes) {
        super(UTF8_CODEPAGE);
        emitUTF8Identifier = encoderShouldEmitUTF8Identifier;
        isThrowException = throwOnInvalidBytes;
    }

    /**
     * With REPORT the one-shot encode throws CharacterCodingException, for example on a lone
     * surrogate. With REPLACE the REPLACEMENT bytes are written in its place.
     */
    CharsetEncoder NewEncoder() {
        CodingErrorAction a = isThrowException ? CodingErrorAction.REPORT : CodingErrorAction.REPLACE;
        return StandardCharsets.UTF_8.newEncoder().onMalformedInput(a).onUnmappableCharacter(a).replaceWith(REPLACEMENT);
    }

    CharsetDecoder NewDecoder() {
        CodingErrorAction a = isThrowException ? CodingErrorAction.REPORT : CodingErrorAction.REPLACE;
        // With REPLACE the JDK decoder's own replacement, U+FFFD, is used.
        return StandardCharsets.UTF_8.newDecoder().onMalformedInput(a).onUnmappableCharacter(a);
    }

    /**
     * The name "chars" selects "index" as the reported parameter, anything else selects
     * "byteIndex". Testing length - index < count avoids the overflow that index + count could
     * reach. Example: length 5, index 3, count 3 gives 2 < 3 and throws.
     */
    static void CheckRange(int length, int index, int count, String name) {
        if (index < 0) throw new ArgumentOutOfRangeException(name.equals("chars") ? "index" : "byteIndex", "Non-negative number required.");
        if (count < 0) throw new ArgumentOutOfRangeException("count", "Non-negative number required.");
        if (length - index < count) throw new ArgumentOutOfRangeException(name, "Index and count must refer to a location within the buffer.");
    }

    byte[] Encode(char[] chars, int index, int count) {
        if (chars == null) throw new ArgumentNullException("chars", "Array cannot be null.");
        CheckRange(chars.length, index, count, "chars");
        try {
            // The one-shot encode resets, encodes and flushes, and the returned buffer's remaining
            // count is the exact byte length.
            ByteBuffer bb = NewEncoder().encode(CharBuffer.wrap(chars, index, count));
            byte[] b = new byte[bb.remaining()];
            bb.get(b);
            return b;
        } catch (CharacterCodingException e) {
            throw new ArgumentException("Invalid Unicode code point found.", "chars");
        }
    }

    char[] Decode(byte[] bytes, int index, int count) {
        if (bytes == null) throw new ArgumentNullException("bytes", "Array cannot be null.");
        CheckRange(bytes.length, index, count, "bytes");
        try {
            CharBuffer cb = NewDecoder().decode(ByteBuffer.wrap(bytes, index, count));
            char[] c = new char[cb.remaining()];
            cb.get(c);
            return c;
        } catch (CharacterCodingException e) {
            // Reached only when isThrowException is set, since REPLACE never throws.
            throw new ArgumentException("Invalid byte was found.", "bytes");
        }
    }

    /**
     * The text is fully encoded only to take its length.
     */
    public int GetByteCount(char[] chars, int index, int count) {
        return Encode(chars, index, count).length;
    }

    public int GetBytes_U3(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex) {
        if (bytes == null) throw new ArgumentNullException("bytes", "Array cannot be null.");
        byte[] b = Encode(chars, charIndex, charCount);
        if (byteIndex < 0 || byteIndex > bytes.length) throw new ArgumentOutOfRangeException("byteIndex", "Index was out of range.  Must be non-negative and less than the size of the collection.");
        if (bytes.length - byteIndex < b.length) throw new ArgumentException("Conversion buffer overflow.");
        System.arraycopy(b, 0, bytes, byteIndex, b.length);
        return b.length;
    }

    public int GetCharCount_U0(byte[] bytes, int index, int count) {
        return Decode(bytes, index, count).length;
    }

    public int GetChars_U0(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex) {
        if (chars == null) throw new ArgumentNullException("chars", "Array cannot be null.");
        char[] c = Decode(bytes, byteIndex, byteCount);
        if (charIndex < 0 || charIndex > chars.length) throw new ArgumentOutOfRangeException("charIndex", "Index was out of range.  Must be non-negative and less than the size of the collection.");
        if (chars.length - charIndex < c.length) throw new ArgumentException("Conversion buffer overflow.");
        System.arraycopy(c, 0, chars, charIndex, c.length);
        return c.length;
    }

    public int GetMaxByteCount(int charCount) {
        if (charCount < 0) throw new ArgumentOutOfRangeException("charCount", "Non-negative number required.");
        // Example: 0 characters give 3 and 2 give 9.
        return (charCount + 1) * 3;
    }

    public int GetMaxCharCount(int byteCount) {
        if (byteCount < 0) throw new ArgumentOutOfRangeException("byteCount", "Non-negative number required.");
        return byteCount + 1;
    }

    public byte[] GetPreamble() {
        if (emitUTF8Identifier) return new byte[] {(byte) 0xEF, (byte) 0xBB, (byte) 0xBF};
        return emptyByteArray;
    }

    /** A decoder that keeps the bytes of a character split over two calls for the next call. */
    public Decoder GetDecoder() {
        return new UTF8Decoder(this);
    }

    /**
     * Equal objects hash alike because GetHashCode is built from the same two flags.
     */
    public boolean Equals(Object value) {
        if (!(value instanceof UTF8Encoding)) return false;
        UTF8Encoding e = (UTF8Encoding) value;
        return e.emitUTF8Identifier == emitUTF8Identifier && e.isThrowException == isThrowException;
    }

    public int GetHashCode() {
        return UTF8_CODEPAGE + (emitUTF8Identifier ? 1 : 0) + (isThrowException ? 2 : 0);
    }

    static class UTF8Decoder extends Decoder {
        public static final String AN_iNET = "mscorlib";
        private CharsetDecoder decoder;
        /**
         * The trailing bytes of an incomplete sequence from the last GetChars_U0 call. They start
         * empty and are fed in front of the next call's bytes.
         */
        private byte[] pending = new byte[0];

        UTF8Decoder(UTF8Encoding enc) {
            decoder = enc.NewDecoder();
        }

        /**
         * Decoding with endOfInput false leaves an incomplete trailing sequence in `in` instead of
         * treating it as an error. Example: E2 82 in one call decodes nothing and keeps both
         * bytes, then AC in the next call yields U+20AC. UTF-8 never yields more chars than bytes,
         * so `out` cannot overflow.
         */
        private char[] Run(byte[] bytes, int index, int count, boolean keep) {
            CheckRange(bytes.length, index, count, "bytes");
            ByteBuffer in = ByteBuffer.allocate(pending.length + count);
            in.put(pending).put(bytes, index, count).flip();
            CharBuffer out = CharBuffer.allocate(in.remaining() + 1);
            CoderResult r = decoder.decode(in, out, false);
            // Only REPORT produces an error result, because REPLACE substitutes U+FFFD and goes
            // on.
            if (r.isError()) throw new ArgumentException("Invalid byte was found.", "bytes");
            // A count call passes keep false, so counting leaves the held bytes as they were.
            if (keep) {
                pending = new byte[in.remaining()];
                in.get(pending);
            }
            // The held bytes live in pending rather than inside the coder, so it is reset to start
            // the next call clean.
            decoder.reset();
            out.flip();
            char[] c = new char[out.remaining()];
            out.get(c);
            return c;
        }

        public int GetCharCount_U0(byte[] bytes, int index, int count) {
            return Run(bytes, index, count, false).length;
        }

        public int GetChars_U0(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex) {
            char[] c = Run(bytes, byteIndex, byteCount, true);
            if (chars.length - charIndex < c.length) throw new ArgumentException("Conversion buffer overflow.");
            System.arraycopy(c, 0, chars, charIndex, c.length);
            return c.length;
        }
    }
}
