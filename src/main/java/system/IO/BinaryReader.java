/*
 * Reads little-endian primitive values, characters and length-prefixed strings from a Stream, as
 * the counterpart of BinaryWriter. Fixed-size values go through FillBuffer into the shared
 * m_buffer and are then assembled with shifts. Characters and strings go through the decoder taken
 * from the constructor's encoding, using scratch arrays of 128 bytes or chars that are created on
 * first use. A string is read as a 7-bit-encoded byte count followed by that many encoded bytes.
 * Close and Dispose null the stream and every buffer, so a later read reaches the m_stream null
 * checks instead of reading.
 */
package system.IO;

import system.ArgumentException;
import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;
import system.Decimal;
import system.IDisposable;
import system.Objectpeer;
import system.Text.Decoder;
import system.Text.Encoding;
import system.Text.UTF8Encoding;
import system.Text.UnicodeEncoding;

public class BinaryReader extends Objectpeer implements IDisposable
{
	public static final String AN_iNET = "mscorlib";
	public Stream m_stream;
	/**
	 * Scratch space for fixed-size reads, sized at construction to at least 16 bytes so that
	 * ReadDecimal's 0x10-byte fill fits.
	 */
	public byte[] m_buffer;
	public Decoder m_decoder;
	public byte[] m_charBytes;
	public char[] m_singleChar;
	public char[] m_charBuffer;
	/**
	 * Set for UnicodeEncoding; single-char reads then take two bytes per char, and
	 * InternalReadChars asks for twice as many bytes as chars.
	 */
	public boolean m_2BytesPerChar;

	public BinaryReader()
	{
	}

	public BinaryReader(Stream input)
	{
		this(input, new UTF8Encoding());
	}

	public BinaryReader(Stream input, Encoding encoding)
	{
		if (input == null) {
			throw new ArgumentNullException("input");
		}
		if (encoding == null) {
			throw new ArgumentNullException("encoding");
		}
		if (!input.get_CanRead()) {
			throw new ArgumentException("Stream was not readable.");
		}
		
		m_stream = input;
		m_decoder = encoding.GetDecoder();
		// Whatever the encoding reports as the worst-case byte count of one char, the buffer is
		// raised to at least 16.
		int maxCharsSize = encoding.GetMaxByteCount(1);

		if (maxCharsSize < 16)
		{
			maxCharsSize = 16;
		}

		m_buffer = new byte[maxCharsSize];
		m_charBuffer = null;
		m_charBytes = null;

		m_2BytesPerChar = (encoding instanceof UnicodeEncoding) ;

	}

	public Stream get_BaseStream()
	{
		return m_stream;
	}

	public boolean ReadBoolean()
	{
		this.FillBuffer(1);

		return (m_buffer[0] != 0);
	}

	public byte ReadByte()
	{
		this.FillBuffer(1);

		return m_buffer[0];
	}

	public byte ReadSByte()
	{
		this.FillBuffer(1);

		return m_buffer[0];
	}

	public char ReadChar()
	{
		int val = Read();

		if (val == -1)
		{
			__Error.EndOfFile();
		}

		return (char)val;
	}

	public short ReadInt16()
	{
		this.FillBuffer(2);

		// The & 255 masks undo Java's sign extension of byte, so bytes 0x34, 0x12 give 0x1234 and
		// not a negative mix.
		return (short)((m_buffer[0] & 255) | ((m_buffer[1] & 255) << 8));
	}

	public short ReadUInt16()
	{
		this.FillBuffer(2);

		return (short)((m_buffer[0] & 255) | ((m_buffer[1] & 255) << 8));
	}

	public int ReadInt32()
	{
		this.FillBuffer(4);

		return (m_buffer[0] & 255) | ((m_buffer[1] & 255) << 8) | ((m_buffer[2] & 255) << 16) | ((m_buffer[3] & 255) << 24);
	}

	public int ReadUInt32()
	{
		this.FillBuffer(4);

		return (m_buffer[0] & 255) | ((m_buffer[1] & 255) << 8) | ((m_buffer[2] & 255) << 16) | ((m_buffer[3] & 255) << 24);	
	}

	public long ReadInt64()
	{
		this.FillBuffer(8);

		int lo = (m_buffer[0] & 255) | ((m_buffer[1] & 255) << 8) | ((m_buffer[2] & 255) << 16) | ((m_buffer[3] & 255) << 24);
		int hi = (m_buffer[4] & 255) | ((m_buffer[5] & 255) << 8) | ((m_buffer[6] & 255) << 16) | ((m_buffer[7] & 255) << 24);
		// toUnsignedLong keeps a negative lo from filling the upper 32 bits with ones; lo =
		// 0xFFFFFFFF and hi = 0 give 0x00000000FFFFFFFF.
		return (Integer.toUnsignedLong(hi) << 32) | Integer.toUnsignedLong(lo);
	}

	public long ReadUInt64()
	{
		this.FillBuffer(8);

		int lo = (m_buffer[0] & 255) | ((m_buffer[1] & 255) << 8) | ((m_buffer[2] & 255) << 16) | ((m_buffer[3] & 255) << 24);
		int hi = (m_buffer[4] & 255) | ((m_buffer[5] & 255) << 8) | ((m_buffer[6] & 255) << 16) | ((m_buffer[7] & 255) << 24);
		return ( ( Integer.toUnsignedLong(hi) << 32) | Integer.toUnsignedLong(lo));
	}

	public float ReadSingle()
	{
		return Float.intBitsToFloat(ReadInt32());
	}

	public double ReadDouble()
	{
		return Double.longBitsToDouble( this.ReadInt64() );
	}

	public Decimal ReadDecimal()
	{
		this.FillBuffer(0x10);

		return Decimal.ToDecimal_U0(m_buffer);
	}

	public String ReadString()
	{
		if (m_stream == null)
		{
			__Error.FileNotOpen();
		}

		int currPos = 0;
		// The prefix counts encoded bytes, not chars, so it limits the loop below by bytes read.
		int byteLength = Read7BitEncodedInt();
		int n = 0;

		if (byteLength < 0)
		{
			throw new iOException("IO.IO_InvalidStringLen_Len");
		}
		if (byteLength == 0)
		{
			return "";
		}
		if (m_charBytes == null)
		{
			m_charBytes = new byte[128];
		}
		if (m_charBuffer == null)
		{
			m_charBuffer = new char[128];
		}
		StringBuffer builder = null; 
		do
		{
			// Each pass reads at most 128 bytes; a 300-byte string is fetched as 128, 128, then 44
			// bytes, although a stream may return fewer per call.
			int length = m_stream.Read_U0(m_charBytes, 0, (byteLength - currPos) > 128 ? 128 : (byteLength - currPos));

			// A stream that returns 0 before byteLength bytes have arrived means the string is truncated.
			if (length == 0)
			{
				__Error.EndOfFile();
			}

			n = m_decoder.GetChars_U0(m_charBytes, 0, length, m_charBuffer, 0);

			// When the first read covers the whole string, it is built straight from m_charBuffer
			// without a StringBuffer.
			if ((currPos == 0) && (length == byteLength))
			{
				return new String(m_charBuffer, 0, n);
			}

			if (builder == null)
			{
				builder = new StringBuffer(Math.min(byteLength, 128));
			}

			builder.append(m_charBuffer, 0, n);
			currPos += length;
		}
		while (currPos < byteLength);

		return builder.toString();
	}

	public int Read()
	{
		if (m_stream == null)
		{
			__Error.FileNotOpen();
		}

		return InternalReadOneChar();
	}

	int InternalReadOneChar()
	{
		int charsRead = 0;

		if (m_charBytes == null)
		{
			m_charBytes = new byte[128];
		}

		if (m_singleChar == null)
		{
			m_singleChar = new char[1];
		}
		
		while (charsRead == 0)
		{
			// The loop repeats while the decoder yields no char, feeding one byte per pass, or two
			// for a two-byte encoding.
			int byteCount = m_2BytesPerChar ? 2 : 1;
			int b = this.m_stream.ReadByte();
			m_charBytes[0] = (byte)b;

			if (b == -1)
			{
				byteCount = 0;
			}

			if (byteCount == 2)
			{
				b = m_stream.ReadByte();
				m_charBytes[1] = (byte)b;

				if (b == -1)
				{
					// If the second byte is missing, only the first one is passed to the decoder.
					byteCount = 1;
				}
			}

			if (byteCount == 0)
			{
				return -1;
			}

			charsRead = this.m_decoder.GetChars_U0(this.m_charBytes, 0, byteCount, m_singleChar, 0);
		}

		if (charsRead != 0)
		{
			return (int)this.m_singleChar[0];
		}

		return -1;
	}

	public int Read_U0(byte[] buffer, int index, int count)
	{
		if (buffer == null)
		{
			throw new ArgumentNullException("buffer", "Buffer cannot be null.");
		}
		if (index < 0)
		{
			throw new ArgumentOutOfRangeException("index", "Non-negative number required.");
		}
		if (count < 0)
		{
			throw new ArgumentOutOfRangeException("count", "Non-negative number required.");
		}
		if (buffer.length - index < count)
		{
			throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
		}
		if (m_stream == null)
		{
			__Error.FileNotOpen();
		}

		return m_stream.Read_U0(buffer, index, count);
	}

	public byte[] ReadBytes(int count)
	{
		if (count < 0)
		{
			throw new ArgumentOutOfRangeException("count", "Non-negative number required.");																						
		}

		if (m_stream == null)
		{
			 __Error.FileNotOpen();
		}

		byte[] buffer = new byte[count];
		int length = 0;

		do
		{
			// Each call fills the buffer from the offset reached so far, asking only for the bytes
			// still missing; a zero result ends the loop early.
			int readLen = m_stream.Read_U0(buffer, length, count);

			if (readLen == 0)
			{
				break;
			}

			length += readLen;
			count -= readLen;

		}
		while (count > 0);

		if (length == buffer.length)
		{
			return buffer;
		}

		// A short read returns a trimmed copy holding just the bytes that arrived.
		byte[] dst = new byte[length];
		System.arraycopy(buffer, 0, dst, 0, length);

		return dst;
	}

	public int Read(char[] buffer, int index, int count)
	{
		if (buffer == null)
		{
			throw new ArgumentNullException("buffer", "Buffer cannot be null.");	
		}
		if (index < 0)
		{
			throw new ArgumentOutOfRangeException("index", "Non-negative number required.");			
		}
		if (count < 0)
		{
			throw new ArgumentOutOfRangeException("count", "Non-negative number required.");			}

		if (buffer.length - index < count)																   
		{
			throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
		}

		if (m_stream == null)
		{
			__Error.FileNotOpen();
		}

		return InternalReadChars(buffer, index, count);
	}

	public char[] ReadChars(int count)
	{
		if (m_stream == null)
		{
			__Error.FileNotOpen();
		}

		if (count < 0)
		{
			throw new ArgumentOutOfRangeException("count", "Non-negative number required.");
		}

		char[] chars = new char[count];
		int val = InternalReadChars(chars, 0, count);

		if (val == count)
		{
			return chars;
		}

		char[] chars2 = new char[val];
		System.arraycopy(chars, 0, chars2, 0, val);

		return chars2;
	}

	int InternalReadChars(char[] buffer, int index, int count)
	{
		int numBytes = 0;
		int numBytesRead = count;

		if (m_charBytes == null)
		{
			m_charBytes = new byte[128];
		}

		while (numBytesRead > 0)
		{
			numBytes = numBytesRead;

			if (m_2BytesPerChar)
			{
				// A two-byte encoding needs twice the bytes per char, capped at 128; with 100
				// chars left, 200 is cut to 128.
				numBytes = numBytesRead << 1;
			}
			if (numBytes > 128)
			{
				numBytes = 128;
			}

			int n = m_stream.Read_U0(m_charBytes, 0, numBytes);

			if (n == 0)
			{
				// At end of stream the result is the number of chars stored so far.
				return (count - numBytesRead);
			}

			int charsRead2 = m_decoder.GetChars_U0(m_charBytes, 0, n, buffer, index);

			// The decoded char count is subtracted from numBytesRead, which therefore counts chars
			// still wanted.
			numBytesRead -= charsRead2;
			index += charsRead2;
		}

		return count;
	}

	protected void FillBuffer(int numBytes)
	{
		int n = 0;

		if (m_stream == null)
		{
			__Error.FileNotOpen();
		}

		// A single byte uses ReadByte, whose -1 marks end of stream.
		if (numBytes == 1)
		{
			n = this.m_stream.ReadByte();

			if (n == -1)
			{
				__Error.EndOfFile();
			}

			m_buffer[0] = (byte)n;
		}
		else
		{
			int offset = 0;

			// Read_U0 may return fewer bytes than asked, so reading continues until numBytes have
			// arrived; a zero result means the data ended early.
			do
			{
				n = m_stream.Read_U0(m_buffer, offset, numBytes - offset);

				if (n == 0)
				{
					__Error.EndOfFile();
				}
				offset += n;
			}
			while (offset < numBytes);
		}
	}

	public int PeekChar()
	{
		if (m_stream == null)
		{
			__Error.FileNotOpen();
		}
		// A stream that cannot seek gives -1, the same value as end of stream, because the
		// position cannot be restored.
		if (!m_stream.get_CanSeek())
		{
			return -1;
		}

		long position = m_stream.get_Position();
		int ch = this.Read();
		// Restoring the position lets the next Read return the same char again.
		m_stream.set_Position(position);

		return ch;
	}

	public void Close()
	{
		Dispose(true);
	}

	public final void Dispose_IDisposable()
	{
		Dispose(true);
	}

	protected void Dispose(boolean disposing)
	{
		if (disposing)
		{
			if (m_stream != null)
			{
				m_stream.Close();
			}
		}

		// The fields are cleared whether or not disposing is set.
		m_stream = null;
		m_buffer = null;
		m_decoder = null;
		m_charBytes = null;
		m_singleChar = null;
		m_charBuffer = null;
	}

	// Seven value bits per byte, low group first; the high bit marks a following byte.
	protected int Read7BitEncodedInt()
	{
		int b;

		int result = 0;
		int shift = 0;

		do
		{
			b = this.ReadByte();
			// Java masks an int shift to 0..31 either way. Bytes 0xAC, 0x02 give 0x2C | (2 << 7) =
			// 300.
			result |= (b & 0x7f) << (shift & 0x1f);
			shift += 7;
		}
		while ((b & 0x80) != 0);

		return result;
	}
}
