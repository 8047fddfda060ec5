/*
 * Converts between Java strings or char arrays and UTF-16 bytes, two bytes per char in little- or
 * big-endian order, with no surrogate handling. The constructor stores code page 1201 for
 * big-endian and 1200 otherwise. bigEndian chooses the byte order in every encode and decode loop,
 * while byteOrderMark only affects GetPreamble and Equals. The count methods derive exact sizes
 * from lengths, and the max-count methods bound them with overflow checks. The conversion methods
 * validate arguments and output space before writing. The stateless GetChars_U0 ignores a trailing
 * odd byte, while the nested Decoder keeps it for its next call.
 */
package system.Text;

import system.ArgumentException;
import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;

public class UnicodeEncoding extends Encoding {
    public static final String AN_iNET = "mscorlib";

    //
    //  Special constants
    //
    public static final int CharSize = 2;

    //
    // member variables.
    //
    public boolean bigEndian;
    /**
     * Only controls whether GetPreamble emits a byte order mark and whether Equals matches;
     * encoding and decoding ignore it.
     */
    public boolean byteOrderMark;

    //
    // Constructors
    //
    public UnicodeEncoding() {
        // Defaults to little-endian with a byte order mark.
        this(false, true);
    }

    public UnicodeEncoding(boolean bigEndian, boolean byteOrderMark) {
        super((bigEndian ? 1201 : 1200));
        this.bigEndian = bigEndian;
        this.byteOrderMark = byteOrderMark;
    }

    /**
     * The code page already reflects byte order, so two encodings are equal when they share byte
     * order and the byteOrderMark flag.
     */
    public boolean Equals(Object value) {
        if (value instanceof UnicodeEncoding) {
            UnicodeEncoding that = (UnicodeEncoding)value;
            return ( (m_codePage == that.m_codePage) && 
                     (byteOrderMark == that.byteOrderMark));
        }
        return (false);                     
    }

    public int GetByteCount(String s) {
        // Validate input
        if (s==null) {
                throw new ArgumentNullException("s");
        }
        int result = s.length() * CharSize;
        // Doubling a length above 2^30-1 wraps the int to a negative value, for example 0x40000000
        // * 2 = 0x80000000, and this check turns that into an exception.
        if (result<0) {
            throw new ArgumentOutOfRangeException("s", 
                "ArgumentOutOfRange_GetByteCountOverflow");
        }
        return (result);
    }

    public int GetByteCount(char[] chars, int index, int count) {
        // Validate input
        if (chars==null) { 
            throw new ArgumentNullException("chars", 
                "Array cannot be null.");
        }
        if (index<0) {
            throw new ArgumentOutOfRangeException("index", 
                "Non-negative number required.");
        }
        if (count<0) {
            throw new ArgumentOutOfRangeException("count", 
              "Non-negative number required.");
        }
        if (index+count>chars.length) {
            throw new ArgumentOutOfRangeException("chars", 
                "Index and count must refer to a location within the buffer.");
        }
        // Same overflow guard as the string overload: a count above 2^30-1 doubles to a negative
        // int.
        int result = count * CharSize;
        if (result<0) {
            throw new ArgumentOutOfRangeException("count");
        }
        return (result);
    }

    public byte[] GetBytes(String s) {
        if (s==null)
            throw new ArgumentNullException("s", 
                "String reference not set to an instance of a String.");
        // The buffer is sized exactly at two bytes per char, so encoding the full string below
        // cannot fail the buffer-room check.
        int count = GetByteCount(s);
        byte[] result = new byte[count];
        GetBytes_U3(s, 0, s.length(), result, 0);
        return result;
    }

    //Note start parameter and the return value is not affected by the surrogate
    public int GetBytes_U3(String s, int charIndex, int charCount, byte[] bytes, int byteIndex) {
     // Validate input parameters
        if (s==null || bytes==null) {
            throw new ArgumentNullException((s==null ? "s" : "bytes"),
                                            "Array cannot be null.");                                           
        }

        if (charIndex < 0 || charCount < 0) {
            throw new ArgumentOutOfRangeException((charIndex<0 ? "charIndex" : "charCount"),
                                                  "Non-negative number required.");
        }

        if (s.length()<charIndex+charCount) {
            throw new ArgumentOutOfRangeException("s",
                "Index and count must refer to a location within the buffer.");                                          
        }                                                  
        
        int byteCount = bytes.length;

        // byteIndex may equal bytes.length, which passes the later room check only when charCount
        // is zero.
        if (byteIndex < 0 || byteIndex > byteCount) {
            throw new ArgumentOutOfRangeException("byteIndex",
                "Index was out of range.  Must be non-negative and less than the size of the collection.");
        } 
       
       // Get the byte count from the char count.
        byteCount = charCount << 1;
       
        // check that the output buffer has room
        if ((byteIndex+byteCount)>bytes.length) {
            // Raised when two bytes per char would run past the end of bytes, before anything is
            // written.
            throw new ArgumentException("Conversion buffer overflow.");
        }

        int byteStart = byteIndex;

        int charEnd = charCount+charIndex;

        // Each char becomes two bytes: 'A' (0x0041) is written as 00 41 big-endian and 41 00
        // little-endian. Surrogate pairs are written as their two chars, unchanged.
        if (bigEndian) {
            while(charIndex < charEnd) {
                char ch = s.charAt(charIndex++);
                bytes[byteIndex++] = (byte) (ch >> 8);
                bytes[byteIndex++] = (byte) ch;
            }
        }
        else {
            while (charIndex<charEnd) {
                char ch = s.charAt(charIndex++);
                bytes[byteIndex++] = (byte) ch;
                bytes[byteIndex++] = (byte)(ch >> 8);
            }
        }

        // The returned count always equals charCount * 2, since each loop pass writes exactly two
        // bytes.
        return byteIndex - byteStart;
    }   

    /**
     * Mirrors the string overload over a char array, but returns the precomputed byte total
     * instead of measuring the written span.
     */
    public int GetBytes_U3(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex) {
        if (chars==null || bytes==null) {
            throw new ArgumentNullException((chars==null ? "chars" : "bytes"),
                                            "Array cannot be null.");                                           
        }

        if (charIndex < 0 || charCount < 0) {
            throw new ArgumentOutOfRangeException((charIndex<0 ? "charIndex" : "charCount"),
                                                  "Non-negative number required.");
        }

        if (chars.length<charIndex+charCount) {
            throw new ArgumentOutOfRangeException("chars",
                "Index and count must refer to a location within the buffer.");                                          
        }                                                  

        int byteCount = bytes.length;
        if (byteIndex < 0 || byteIndex > byteCount) {
            throw new ArgumentOutOfRangeException("byteIndex",
                "Index was out of range.  Must be non-negative and less than the size of the collection.");
        } 

       // Get the byte count from the char count.
        int totalByteCount = charCount << 1;
       
        // check that the output buffer has room
        if ((byteIndex+totalByteCount)>bytes.length) {
            throw new ArgumentException("Conversion buffer overflow.");
        }
 
        int charEnd =  charIndex+charCount;

        if (bigEndian) {
            while (charIndex < charEnd) {
                char ch = chars[charIndex++];
                bytes[byteIndex++] = (byte)(ch >> 8);
                bytes[byteIndex++] = (byte)ch;
            }
        }
        else {
            while (charIndex < charEnd) {
                char ch = chars[charIndex++];
                bytes[byteIndex++] = (byte)ch;
                bytes[byteIndex++] = (byte)(ch >> 8);
            }
        }

        return totalByteCount;

    }

    public int GetCharCount_U0(byte[] bytes, int index, int count) {
        if (bytes==null)
            throw new ArgumentNullException("bytes", 
                  "Array cannot be null.");                                         
        if (index < 0 || count < 0) {
            throw new ArgumentOutOfRangeException( (index < 0 ? "index" : "count"), 
                "Non-negative number required.");
        }

        if (index+count>bytes.length)
            throw new ArgumentOutOfRangeException("bytes",
                "Index and count must refer to a location within the buffer.");                                          

        // An odd trailing byte is not counted: 5 bytes give 2 chars, matching what GetChars_U0
        // decodes.
        return count >> 1;
    }

    /**
     * Decodes complete byte pairs only and keeps no state between calls, so a final odd byte is
     * ignored. The nested Decoder carries such a byte over to its next call.
     */
    public int GetChars_U0(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex) {
        if (bytes==null || chars==null) {
            throw new ArgumentNullException((bytes==null ? "bytes" : "chars"),
                                            "Array cannot be null.");                                           
        }

        if (byteIndex<0 || byteCount<0) {
            throw new ArgumentOutOfRangeException((byteIndex<0 ? "byteIndex" : "byteCount"),
                                                  "Non-negative number required.");                                                  
        }                                                  

        if (bytes.length<byteIndex+byteCount) {
            throw new ArgumentOutOfRangeException("bytes",
                "Index and count must refer to a location within the buffer.");                                          
        }                                                  

        int charCount = chars.length;
        int charEnd = byteCount >> 1;

        //check the boundary of the output index.
        if (charIndex<0 || charIndex>charCount) {
            throw new ArgumentOutOfRangeException("charIndex", 
                "Index was out of range.  Must be non-negative and less than the size of the collection.");
        } 

        // The output check uses byteCount/2, the number of chars this call actually produces.
        if ((charIndex+charEnd)>charCount) {
            throw new ArgumentException("Conversion buffer overflow.");
        }
        
        //reuse byteCount as the end index of the valid bytes (the last valid byte index+1)
        byteCount = byteIndex+(byteCount & ~(0x1));
        // For byteIndex 2 and byteCount 5, the end index above is 2 + 4 = 6, so bytes 2 to 5
        // become two chars and the byte at 6 is left unread.
        int charIndexStart = charIndex;

        // Each byte is masked with 0xff before shifting so a negative Java byte does not
        // sign-extend into the high bits. For example, bytes E9 00 decode little-endian to 0x00E9.
        if (bigEndian) {
            while (byteIndex<byteCount) {
                chars[charIndex++] = (char)(((bytes[byteIndex++] & 0xff)<<8) | ((int)(bytes[byteIndex++])&0xff) );
            }
        }
        else {
            while (byteIndex<byteCount) {
                chars[charIndex++] = (char)(((int)(bytes[byteIndex++]) & 0xff) | (((int)(bytes[byteIndex++])&0xff) <<8) );
            }
        }
        
        return charIndex - charIndexStart;
    }

    public byte[] GetPreamble() {
        if (byteOrderMark) {
            byte[] bRet = new byte[2];
            if (bigEndian) {
                bRet[0] = (byte)(0xFE);
                bRet[1] = (byte)(0xFF);
            }
            else {
                // Little Endian
                bRet[0] = (byte)(0xFF);
                bRet[1] = (byte)(0xFE);
            }
            return bRet;
        }
        // Without a byte order mark, the inherited empty array is returned.
        return (emptyByteArray);
    }

    public int GetMaxByteCount(int charCount) {
        if (charCount < 0) {
            throw new ArgumentOutOfRangeException( "charCount", "Non-negative number required.");
        }
    
        // Doubling in long keeps large counts from wrapping: 2^30 chars gives 0x80000000, which
        // exceeds int range and throws.
        long byteCount = ((long) charCount) << 1;

        // Check for overflows.
        if (byteCount > 0x7fffffff) {
            throw new ArgumentOutOfRangeException("charCount");         
        }

        return (int) byteCount;
    }
                
    public int GetMaxCharCount(int byteCount) {
        if (byteCount < 0) {
            throw new ArgumentOutOfRangeException("byteCount", 
                "Non-negative number required.");
        }
    
        // Figure out our real byteCount 
        long charCount = (((long) byteCount) + 1) >> 1;

        // Check for overflows.
        if (charCount > 0x7fffffff) {
            throw new ArgumentOutOfRangeException("byteCount");         
        }

        return (int)charCount;      
    }

    /**
     * Uses only the code page, so encodings that are equal under Equals always hash alike.
     */
    public int GetHashCode() {
        return m_codePage;
    }

    /**
     * Each call returns a fresh Decoder with no pending byte, so separate streams do not share
     * carried-over state.
     */
    public system.Text.Decoder GetDecoder() {
        return new Decoder(this);
    }

    /**
     * Stateful decoder that holds a trailing odd byte from one GetChars_U0 call and pairs it with
     * the first byte of the next call. A byte pair split across two calls therefore still decodes
     * to one char.
     */
    public static class Decoder extends system.Text.Decoder {
        public static final String AN_iNET = "mscorlib";
        
        boolean bigEndian;
        // pending byte of an odd-length input, or -1
        int lastByte;

        Decoder() {}
        public Decoder(UnicodeEncoding encoding) {
            // Byte order is copied once, so later changes to the encoding's bigEndian do not reach
            // this decoder.
            this.bigEndian = encoding.bigEndian;
            lastByte = -1;          
        }
    
        public int GetCharCount_U0(byte[] bytes, int index, int count) {
            if (bytes==null)
                throw new ArgumentNullException("bytes", 
                  "Array cannot be null.");                                         
            if (index < 0 || count < 0) {
                throw new ArgumentOutOfRangeException( (index < 0 ? "index" : "count"), 
                    "Non-negative number required.");
            }

            if (index+count>bytes.length)
                throw new ArgumentOutOfRangeException("bytes",
                    "Index and count must refer to a location within the buffer.");                                          

            // A pending byte joins the new ones: with one pending byte and 3 new bytes, the count
            // is 4 >> 1 = 2 chars.
            if (this.lastByte>=0) count++;

            return count >> 1;
        }

        public int GetChars_U0(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex) {
            if (bytes==null || chars==null) {
                throw new ArgumentNullException((bytes==null ? "bytes" : "chars"), ("Array cannot be null."));                                           
            }

            if (byteIndex<0 || byteCount<0) {
                throw new ArgumentOutOfRangeException(((byteIndex<0 ? "byteIndex" : "byteCount")),
                                                      ("Non-negative number required."));                                                  
            }                                                  

            if (bytes.length<byteIndex+byteCount) {
                throw new ArgumentOutOfRangeException("bytes",
                    "Index and count must refer to a location within the buffer.");                                          
            }                                                  
        

            int charCount = chars.length;

            // charEnd includes the char completed by a pending byte, so the output buffer check
            // covers that char too.
            int charEnd = GetCharCount_U0(bytes, byteIndex, byteCount);

            //check the boundary of the output index.
            if (charIndex<0 || charIndex>charCount) {
                throw new ArgumentOutOfRangeException("charIndex", 
                    "Index was out of range.  Must be non-negative and less than the size of the collection.");
            } 

            if ((charIndex+charEnd)>charCount) {
                throw new ArgumentException("Conversion buffer overflow.");
            }
        
            int charIndexStart = charIndex;
        
            if (this.lastByte>=0) {            
                // With no new bytes, the pending byte stays pending and nothing is written.
                if (byteCount == 0) // do nothing
                    return 0;
                // The sign-extended int is masked below, so only its low eight bits are used.
                int bs = (int)(bytes[byteIndex++]);
                byteCount--;

                // The pending byte is the high byte in big-endian order and the low byte
                // otherwise. Pending 0x12 with next byte 0x34 gives 0x1234 big-endian and 0x3412
                // little-endian.
                char ch;
                if (this.bigEndian)    
                    ch = (char)(this.lastByte<<8 | (bs &0xff));
                else
                    ch = (char)((bs&0xff) << 8 | this.lastByte);
                        
                chars[charIndex++] = ch;
                // Resetting to the -1 sentinel means the pending byte is used only once.
                this.lastByte = -1;
            }

            // An odd count of remaining bytes leaves the last one unpaired, so it is stored for
            // the next call and excluded from this one. For example, 5 bytes decode as 2 chars
            // with bytes[byteIndex+4] held back.
            if ((byteCount&0x1)==0x1) {     
                byteCount--;
                // Masking keeps the stored value in 0..255, so it can never be mistaken for the -1
                // sentinel.
                this.lastByte = (bytes[byteCount+byteIndex] & 0xff);
            }

            //reuse byteCount as the end index of the valid bytes (the last valid byte index+1)
            byteCount = byteIndex+byteCount;

            // Same masked pair assembly as the encoding's stateless GetChars_U0, now over an even
            // byte count.
            if (this.bigEndian) {
                while (byteIndex<byteCount) {
                    chars[charIndex++] = (char)(((bytes[byteIndex++] & 0xff)<<8) | ((int)(bytes[byteIndex++])&0xff) );
                }
            }
            else {
                while (byteIndex<byteCount) {
                    chars[charIndex++] = (char)(((int)(bytes[byteIndex++]) & 0xff) | (((int)(bytes[byteIndex++])&0xff) <<8) );
                }
            }
        
            // The count includes any char completed from the previous call's pending byte.
            return charIndex - charIndexStart;
        }
    }
}
