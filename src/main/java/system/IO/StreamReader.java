/*
 * Decodes text from an underlying Stream through two buffers. Raw bytes are read into byteBuffer,
 * stripped of the encoding's preamble or of a detected byte-order mark, and decoded into
 * charBuffer, where charPos and charLen mark the unread span. Peek, Read, ReadLine and ReadToEnd
 * consume that shared span and call ReadBuffer to refill it when it runs out, while the bulk Read
 * may have chars decoded straight into the caller's array. Close disposes the stream and nulls
 * m_stream, which the reading methods check first; NullStreamReader reports no text at all.
 */
package system.IO;

import system.ArgumentException;
import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.Text.Decoder;
import system.Text.Encoding;
import system.Text.UnicodeEncoding;

import utils.ByrefPtr;

public class StreamReader extends TextReader {
    
    public static final String AN_iNET = "mscorlib";
    
    public Stream m_stream;
    public Encoding encoding;
    public Decoder decoder;
    public byte[] byteBuffer;
    public char[] charBuffer;
    public byte[] _preamble;
    /**
     * charPos is the index of the next unread char in charBuffer and charLen the count of valid
     * decoded chars; the buffer is exhausted once charPos reaches charLen.
     */
    public int charPos;
    public int charLen;
    /**
     * Number of valid bytes in byteBuffer from the latest stream read, reduced when a preamble or
     * mark is removed.
     */
    public int byteLen;
    /**
     * Capacity of charBuffer: the encoding's worst-case char count for a full byteBuffer, so
     * decoding one read never overflows it.
     */
    public int _maxCharsPerBuffer;
    public boolean _detectEncoding;
    public boolean _checkPreamble;
    /**
     * Set when the last stream read returned fewer bytes than byteBuffer holds; Peek and the bulk
     * Read then stop instead of issuing another read that might block.
     */
    public boolean _isBlocked;
    
    public static StreamReader Null = new NullStreamReader();

    public StreamReader() {
    }

    public StreamReader(TransparentProxy rp) {
		super(rp);
	}

    public StreamReader(String path) {
        // Path constructors default to UTF-8, byte-order-mark detection on and a 1024-byte buffer;
        // the overload taking only a buffer size turns detection off.
        this(path, Encoding.get_UTF8(), true, 1024);
    }

    public StreamReader(String path, boolean detectEncodingFromByteOrderMarks) {
        this(path, Encoding.get_UTF8(), detectEncodingFromByteOrderMarks, 1024);
    }

    public StreamReader(String path, Encoding encoding) {
        this(path, encoding, true, 1024);
    }

    public StreamReader(String path, Encoding encoding, boolean detectEncodingFromByteOrderMarks) {
        this(path, encoding, detectEncodingFromByteOrderMarks, 1024);
    }

    public StreamReader(String path, Encoding encoding, int bufferSize) {
        this(path, encoding, false, bufferSize);
    }

    public StreamReader(String path, Encoding encoding, boolean detectEncodingFromByteOrderMarks, int bufferSize) {
        if (path == null) {
            throw new ArgumentNullException("path");
        }
        if (encoding == null) {
            throw new ArgumentNullException("encoding");
        }
        if (path.length() == 0) {
            throw new ArgumentException("Empty path name is not legal.");
        }
        if (bufferSize <= 0) {
            throw new ArgumentOutOfRangeException("bufferSize", "Positive number required.");
        }
        // Opens the file for reading while still letting others read it.
        FileStream fs = new FileStream(path, FileMode.Open, FileAccess.Read, FileShare.Read);
        Init(fs, encoding, detectEncodingFromByteOrderMarks, bufferSize);
    }

    public StreamReader(Stream stream) {
        this(stream, Encoding.get_UTF8(), true, 1024);
    }

    public StreamReader(Stream stream, boolean detectEncodingFromByteOrderMarks) {
        this(stream, Encoding.get_UTF8(), detectEncodingFromByteOrderMarks, 1024);
    }

    public StreamReader(Stream stream, Encoding encoding) {
        this(stream, encoding, true, 1024);
    }

    public StreamReader(Stream stream, Encoding encoding, boolean detectEncodingFromByteOrderMarks) {
        this(stream, encoding, detectEncodingFromByteOrderMarks, 1024);
    }
    
    public StreamReader(Stream stream, Encoding encoding, boolean detectEncodingFromByteOrderMarks, int bufferSize) {
        if (stream == null) {
            throw new ArgumentNullException("stream");
        }
        if (encoding == null) {
            throw new ArgumentNullException("encoding");
        }
        if (!stream.get_CanRead()) {
            throw new ArgumentException("Stream was not readable.");
        }
        if (bufferSize <= 0) {
            throw new ArgumentOutOfRangeException("bufferSize", "Positive number required.");
        }
        Init(stream, encoding, detectEncodingFromByteOrderMarks, bufferSize);
    }
    
    /**
     * Sizes both buffers and records preamble state; sizes under 128 are raised, e.g. a requested
     * 16 gives a 128-byte byteBuffer. Preamble checking is armed only when the encoding has a
     * non-empty preamble.
     */
    private void Init(Stream stream, Encoding encoding, boolean detect, int bufferSize) {
        m_stream = stream;
        this.encoding = encoding;
        decoder = encoding.GetDecoder();
        if (bufferSize < 128) {
            bufferSize = 128;
        }
        byteBuffer = new byte[bufferSize];
        _maxCharsPerBuffer = encoding.GetMaxCharCount(bufferSize);
        charBuffer = new char[_maxCharsPerBuffer];
        byteLen = 0;
        _detectEncoding = detect;
        _preamble = encoding.GetPreamble();
        _checkPreamble = _preamble.length > 0;
        _isBlocked = false;
    }
    
    public Stream get_BaseStream() {
        return m_stream;
    }
    
    public Encoding get_CurrentEncoding() {
        return encoding;
    }
    
    public void Close() {
        Dispose(true);
    }
    
    /**
     * Drops all buffered bytes and chars and replaces the decoder, so no partial multi-byte
     * sequence from the old position carries into the next read, for instance after the base
     * stream has been repositioned.
     */
    public void DiscardBufferedData() {
        byteLen = 0;
        charLen = 0;
        charPos = 0;
        decoder = encoding.GetDecoder();
        _isBlocked = false;
    }
    
    public int Peek() {
        if (m_stream == null) {
            __Error.ReaderClosed();
        }
        // With nothing buffered and the last read short, -1 is returned without reading, so here
        // -1 can mean no data is available yet rather than end of stream. Otherwise a refill is
        // tried and charPos is left unmoved.
        if ((charPos >= charLen) && (_isBlocked || (ReadBuffer() <= 0))) {
            return -1;
        } else {
            return charBuffer[charPos];
        }
    }
    
    public int Read() {
        if (m_stream == null) {
            __Error.ReaderClosed();
        }
        if ((charPos >= charLen) && (ReadBuffer() <= 0)) {
            return -1;
        } else {
            // The post-increment consumes the char, unlike Peek.
            return charBuffer[charPos++];
        }
    }
    
    public int Read(char[] buffer, int index, int count) {
        if (m_stream == null) {
            __Error.ReaderClosed();
        }
        if (buffer == null) {
            throw new ArgumentNullException("buffer", "Buffer cannot be null.");
        }
        if (index < 0) {
            throw new ArgumentOutOfRangeException("index", "Non-negative number required.");
        }
        if (count < 0) {
            throw new ArgumentOutOfRangeException("count", "Non-negative number required.");
        }
        if (buffer.length - index < count) {
            throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
        }
        int cc = 0;
        boolean userbuffer = false;
        // Carries ReadBuffer's out flag: 1 means the chars were decoded straight into buffer, so
        // they must not be copied again from charBuffer.
        ByrefPtr ptr = new ByrefPtr(0); 
        while (count > 0) {
            int i = charLen - charPos;
            if (i == 0) {
                // Refills only once the internal chars are used up; after a direct decode, i is
                // the count already written at index + cc.
                i = ReadBuffer(buffer, index + cc, count, userbuffer, ptr);
                userbuffer = ptr.value == 1;
            }
            if (i == 0) {
                return cc;
            }
            if (i > count) {
                i = count;
            }
            // Copies from charBuffer only when the chars were decoded there, advancing charPos by
            // the same amount.
            if (!userbuffer) {
            	System.arraycopy(charBuffer, charPos, buffer, index + cc, i);
                charPos += i;
            }
            cc += i;
            count -= i;
            // A short underlying read ends the call with what has been gathered so far instead of
            // reading again.
            if (_isBlocked) {
                return cc;
            }
        }
        return cc;
    }

    public String ReadLine() {
        if (m_stream == null) {
            __Error.ReaderClosed();
        }
        // Null is returned only when no chars remain at all; a final line without a terminator is
        // still returned below.
        if ((charPos == charLen) && (ReadBuffer() == 0)) {
            return null;
        }
        StringBuffer stringbuf = null;
        int pos = charPos;
        do {
            char ch = charBuffer[pos];
            if ((ch != '\r') && (ch != '\n')) {
                pos++;
                if (pos >= charLen) {
                    // pos is reused as the length of the remainder, charLen - charPos, which is
                    // saved before refilling; after the refill, scanning restarts at the new
                    // charPos.
                    pos = charLen - charPos;
                    if (stringbuf == null) {
                        stringbuf = new StringBuffer(pos + 80);
                    }
                    stringbuf.append(charBuffer, charPos, pos);
                    // Reaching end of stream mid-line returns the accumulated text without a
                    // terminator.
                    if (ReadBuffer() <= 0) {
                        return stringbuf.toString();
                    }
                    pos = charPos;
                }
                continue;
            }
            String res;
            if (stringbuf != null) {
                stringbuf.append(charBuffer, charPos, pos - charPos);
                res = stringbuf.toString();
            } else {
                res = new String(charBuffer, charPos, pos - charPos);
            }
            // Moves past the terminator itself.
            charPos = pos + 1;
            // After a '\r' the next char is examined, refilling if the '\r' ended the buffer, and
            // a following '\n' is consumed too. So a\r\nb yields "a" then "b" rather than an extra
            // empty line.
            if ((ch == '\r') && ((charPos < charLen) || (ReadBuffer() > 0))) {
                if (charBuffer[charPos] == '\n') {
                    charPos++;
                }
            }
            return res;
        } while (true);
    }
    
    public String ReadToEnd() {
        if (m_stream == null) {
            __Error.ReaderClosed();
        }

        // Chunks are drawn through the bulk Read with an array as large as charBuffer, so large
        // requests may decode directly into chars. The loop ends only when Read returns 0.
        char[] chars = new char[charBuffer.length];
        
        StringBuffer sb = new StringBuffer(charBuffer.length);
        int cc = 0;
        while((cc=Read(chars, 0, chars.length)) != 0)
        	sb.append(chars, 0, cc);
           
        return sb.toString();
    }
	
    public void Dispose(boolean disposing) {
        // The underlying stream is closed only when disposing is true. In both cases the buffers
        // are released and m_stream is nulled, which is what the closed-reader checks look for.
        if (disposing && m_stream != null) {
            m_stream.Close();
        }
        if (m_stream != null) {
            m_stream = null;
            encoding = null;
            decoder = null;
            byteBuffer = null;
            charBuffer = null;
            charLen = 0;
            byteLen = 0;
        }
        super.Dispose(disposing);
    }

    /**
     * Drops the first n bytes by shifting the rest to the front, e.g. byteLen 10 and n 3 leaves
     * the 7 later bytes at index 0 with byteLen 7.
     */
    void CompressBuffer(int n) {
    	System.arraycopy(byteBuffer, n, byteBuffer, 0, byteLen - n);
        byteLen -= n;
    }
    
    /**
     * Compares only the first compareTo.length bytes; callers make sure byteLen is at least that
     * long before calling.
     */
    static boolean BytesMatch(byte[] buffer, byte[] compareTo) {
        for (int i = 0; i < compareTo.length; i++) {
            if (buffer[i] != compareTo[i]) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * Clears the flag first so detection runs once, unless it is re-armed below. FE FF and FF FE
     * select a UnicodeEncoding whose first flag is true and false respectively, EF BB BF selects
     * UTF-8, and the mark's bytes are removed from byteBuffer.
     */
    void DetectEncoding() {
        _detectEncoding = false;
        boolean done = false;
        if ((byteBuffer[0] == (byte) 0xFE) && (byteBuffer[1] == (byte) 0xFF)) {
            encoding = new UnicodeEncoding(true, true);
            decoder = encoding.GetDecoder();
            CompressBuffer(2);
            done = true;
        } else if ((byteBuffer[0] == (byte) 0xFF) && (byteBuffer[1] == (byte) 0xFE)) {
            encoding = new UnicodeEncoding(false, true);
            decoder = encoding.GetDecoder();
            CompressBuffer(2);
            done = true;
        } else if (byteLen >= 3 && (byteBuffer[0] == (byte) 0xEF) && (byteBuffer[1] == (byte) 0xBB) && (byteBuffer[2] == (byte) 0xBF)) {
            encoding = Encoding.get_UTF8();
            decoder = encoding.GetDecoder();
            CompressBuffer(3);
            done = true;
        } else if (byteLen == 2) {
            _detectEncoding = true;
        }
        // The new encoding may need a different worst case, so charBuffer is reallocated. Callers
        // run this before decoding the current bytes, so no decoded chars are lost.
        if (done) {
            _maxCharsPerBuffer = encoding.GetMaxCharCount(byteBuffer.length);
            charBuffer = new char[_maxCharsPerBuffer];
        }
    }
    
    /**
     * Resets the cursors and reads until at least one char is decoded; the return is charLen, and
     * 0 means the stream ended. A read that decodes to nothing, such as one holding only a removed
     * mark, loops for another read.
     */
    int ReadBuffer() {
        charLen = 0;
        byteLen = 0;
        charPos = 0;
        
        do {
            byteLen = m_stream.Read_U0(byteBuffer, 0, byteBuffer.length);
            if (byteLen == 0) {
                return charLen;
            }
            
            _isBlocked = (byteLen < byteBuffer.length);
            // The preamble is compared once, on the first read with enough bytes; a match also
            // turns off mark detection, since the encoding is then settled.
            if (_checkPreamble && (byteLen >= _preamble.length)) {
                _checkPreamble = false;
                if (BytesMatch(byteBuffer, _preamble)) {
                    _detectEncoding = false;
                    CompressBuffer(_preamble.length);
                }
            }
            if (_detectEncoding && byteLen >= 2) {
                DetectEncoding();
            }
            
            charLen += decoder.GetChars_U0(byteBuffer, 0, byteLen, charBuffer, charLen);
        } while (charLen == 0);
        
        return charLen;
    }

    /**
     * Variant for the bulk Read that ignores the incoming readToUserBuffer and recomputes it. When
     * the request is at least _maxCharsPerBuffer, it decodes straight into userBuffer so no
     * internal copy is needed.
     */
    int ReadBuffer(char[] userBuffer, int userOffset, int desiredChars, boolean readToUserBuffer, ByrefPtr ptr) {
        charLen = 0;
        byteLen = 0;
        charPos = 0;
        int cc = 0;
        readToUserBuffer = desiredChars >= _maxCharsPerBuffer;
        while (true) {
            byteLen = m_stream.Read_U0(byteBuffer, 0, byteBuffer.length);
            if (byteLen == 0) {
                break;
            }
            
            _isBlocked = byteLen < byteBuffer.length;
            if (_detectEncoding && byteLen >= 2) {
                DetectEncoding();
                // Recomputed because detection may have changed _maxCharsPerBuffer.
                readToUserBuffer = desiredChars >= _maxCharsPerBuffer;
            }
            if (_checkPreamble && byteLen >= _preamble.length) {
                _checkPreamble = false;
                if (BytesMatch(byteBuffer, _preamble)) {
                    _detectEncoding = false;
                    CompressBuffer(_preamble.length);
                    readToUserBuffer = desiredChars >= _maxCharsPerBuffer;
                }
            }
            
            charPos = 0;
            if (readToUserBuffer) {
                // Chars land in the caller's array at userOffset + cc, and charLen stays 0 so
                // nothing counts as buffered internally.
                cc += decoder.GetChars_U0(byteBuffer, 0, byteLen, userBuffer, userOffset + cc);
                charLen = 0;
            } else {
                cc = decoder.GetChars_U0(byteBuffer, 0, byteLen, charBuffer, cc);
                charLen += cc;
            }
            // A read that produced no chars is followed by another; a zero-byte read ends the loop
            // with cc at 0.
            if (cc == 0) {
                continue;
            }
            break;
        }
        
        // tells the caller whether the chars went straight into its buffer
        ptr.value = readToUserBuffer ? 1 : 0;
        return cc;
    }
    
    /**
     * Reports an empty source: Read gives -1 or 0 chars, ReadLine null, ReadToEnd an empty string,
     * and the base stream is Stream.Null. It never runs Init, so its buffers and encoding fields
     * stay unset.
     */
    public static class NullStreamReader extends StreamReader {
        
        public static final String AN_iNET = "mscorlib";
        
        public NullStreamReader() {
        }
        
        public NullStreamReader(TransparentProxy rp) {
			super(rp);
		}
        
        public int Read(char[] buffer, int index, int count) {
            return 0;
        }
        
        public String ReadLine() {
            return null;
        }
        
        public Stream get_BaseStream() {
            return Stream.Null;
        }
        
        public Encoding get_CurrentEncoding() {
            return Encoding.get_Unicode();
        }
        
        public int Read() {
            return -1;
        }
        
        public int Peek() {
            return -1;
        }
        
        public String ReadToEnd() {
            return "";
        }
    }

}
