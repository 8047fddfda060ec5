/*
 * Converts characters to UTF-7 and back. Encode builds the output as a String of ASCII characters,
 * which GetBytes_U3 narrows to bytes and GetByteCount measures. Decode turns bytes into a String,
 * which GetChars_U0 copies out and GetCharCount_U0 measures. Both first check the range with
 * UTF8Encoding.CheckRange. allowOptionals is fixed at construction and widens the set of
 * characters written as they are.
 */
package system.Text;

import system.ArgumentException;
import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;

/**
 * UTF-7 (RFC 2152). Letters, digits, the characters '(),-./:? and white space are written as
 * they are; every other run of characters is written as '+', the modified Base64 of its UTF-16
 * units and '-'. '+' itself is written "+-".
 */
public class UTF7Encoding extends Encoding {
    public static final String AN_iNET = "mscorlib";

    private static final int UTF7_CODEPAGE = 65000;
    private static final String BASE64 = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
    /**
     * Letters and digits are tested by range in IsDirect, so only the punctuation and white space
     * are listed here.
     */
    private static final String DIRECT = "'(),-./:? \t\r\n";
    private static final String OPTIONAL = "!\"#$%&*;<=>@[]^_`{|}";

    /**
     * When true, the OPTIONAL characters are written as they are instead of inside a Base64 run.
     */
    private boolean allowOptionals;

    public UTF7Encoding() {
        this(false);
    }

    public UTF7Encoding(boolean allowOptionals) {
        super(UTF7_CODEPAGE);
        this.allowOptionals = allowOptionals;
    }

    boolean IsDirect(char c) {
        return (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9')
                || DIRECT.indexOf(c) >= 0 || (allowOptionals && OPTIONAL.indexOf(c) >= 0);
    }

    /**
     * Example: "é" (U+00E9) gives '+', then 16 bits become two digits 'A' (0) and 'O' (14) with 4
     * bits left, padded to 'k' (36), then '-', so the result is "+AOk-".
     */
    String Encode(char[] chars, int index, int count) {
        if (chars == null) throw new ArgumentNullException("chars", "Array cannot be null.");
        UTF8Encoding.CheckRange(chars.length, index, count, "chars");
        StringBuffer sb = new StringBuffer();
        int end = index + count;
        int i = index;
        while (i < end) {
            char c = chars[i];
            if (c == '+') {
                sb.append("+-");
                i++;
            } else if (IsDirect(c)) {
                sb.append(c);
                i++;
            } else {
                sb.append('+');
                // Old high bits overflow off the int, but only the low nbits bits are ever read,
                // and at most 21 of them are live, so nothing needed is lost.
                int bits = 0, nbits = 0;
                // A '+' ends the run too, so it is written as "+-" by the outer loop.
                while (i < end && !IsDirect(chars[i]) && chars[i] != '+') {
                    bits = (bits << 16) | chars[i++];
                    nbits += 16;
                    while (nbits >= 6) {
                        nbits -= 6;
                        sb.append(BASE64.charAt((bits >> nbits) & 0x3F));
                    }
                }
                // The leftover bits are shifted up and zero-filled to make one last digit.
                if (nbits > 0) sb.append(BASE64.charAt((bits << (6 - nbits)) & 0x3F));
                sb.append('-');
            }
        }
        return sb.toString();
    }

    /**
     * A byte outside a '+' run is widened to a char as it is. Inside a run, every 16 bits become
     * one char and fewer than 16 leftover bits are dropped. Example "+AOk-": after 'k' there are
     * 18 bits, (932 >> 2) gives 0xE9, and 2 bits are discarded.
     */
    String Decode(byte[] bytes, int index, int count) {
        if (bytes == null) throw new ArgumentNullException("bytes", "Array cannot be null.");
        UTF8Encoding.CheckRange(bytes.length, index, count, "bytes");
        StringBuffer sb = new StringBuffer();
        int end = index + count;
        int i = index;
        while (i < end) {
            char c = (char) (bytes[i++] & 0xFF);
            if (c != '+') {
                sb.append(c);
                continue;
            }
            if (i < end && bytes[i] == '-') {
                sb.append('+');
                i++;
                continue;
            }
            int bits = 0, nbits = 0;
            while (i < end && BASE64.indexOf((char) (bytes[i] & 0xFF)) >= 0) {
                bits = (bits << 6) | BASE64.indexOf((char) (bytes[i++] & 0xFF));
                nbits += 6;
                if (nbits >= 16) {
                    nbits -= 16;
                    sb.append((char) ((bits >> nbits) & 0xFFFF));
                }
            }
            // The '-' that ends a Base64 run is absorbed.
            if (i < end && bytes[i] == '-') i++;
        }
        return sb.toString();
    }

    /**
     * The whole text is encoded only to take its length.
     */
    public int GetByteCount(char[] chars, int index, int count) {
        return Encode(chars, index, count).length();
    }

    public int GetBytes_U3(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex) {
        if (bytes == null) throw new ArgumentNullException("bytes", "Array cannot be null.");
        String s = Encode(chars, charIndex, charCount);
        // The target index is checked after encoding, so a bad char range is reported first.
        if (byteIndex < 0 || byteIndex > bytes.length) throw new ArgumentOutOfRangeException("byteIndex", "Index was out of range.  Must be non-negative and less than the size of the collection.");
        if (bytes.length - byteIndex < s.length()) throw new ArgumentException("Conversion buffer overflow.");
        // Every encoded character is ASCII, so the cast to byte keeps its value.
        for (int i = 0; i < s.length(); i++) bytes[byteIndex + i] = (byte) s.charAt(i);
        return s.length();
    }

    public int GetCharCount_U0(byte[] bytes, int index, int count) {
        return Decode(bytes, index, count).length();
    }

    public int GetChars_U0(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex) {
        if (chars == null) throw new ArgumentNullException("chars", "Array cannot be null.");
        String s = Decode(bytes, byteIndex, byteCount);
        if (charIndex < 0 || chars.length - charIndex < s.length()) throw new ArgumentException("Conversion buffer overflow.");
        s.getChars(0, s.length(), chars, charIndex);
        return s.length();
    }

    public int GetMaxByteCount(int charCount) {
        if (charCount < 0) throw new ArgumentOutOfRangeException("charCount", "Non-negative number required.");
        // Example: 10 characters give 32.
        return charCount * 3 + 2;
    }

    public int GetMaxCharCount(int byteCount) {
        if (byteCount < 0) throw new ArgumentOutOfRangeException("byteCount", "Non-negative number required.");
        // Zero bytes still report room for one character.
        return byteCount == 0 ? 1 : byteCount;
    }
}
