/*
 * Writes primitive values, characters and strings to a Stream in little-endian byte order,
 * producing what BinaryReader reads back. Fixed-size values and single chars are staged in the
 * 16-byte _buffer and then written in one call. Strings get a 7-bit-encoded byte count and then
 * their encoded bytes, which go through a 256-byte buffer created on the first string write. Close
 * and Dispose close the stream.
 */
package system.IO;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Decimal;
import system.IDisposable;
import system.Objectpeer;
import system.Text.Encoding;
import system.Text.UTF8Encoding;

public class BinaryWriter   extends Objectpeer implements IDisposable
{
	public static final String AN_iNET = "mscorlib";
	public Stream OutStream;                 
	/**
	 * Sixteen bytes hold the largest fixed-size value, the 0x10-byte decimal, and one encoded
	 * char.
	 */
	public byte[] _buffer;              
	public Encoding _encoding;
	public byte[] _largeByteBuffer;       
	/**
	 * The number of chars per chunk whose worst-case encoding still fits in _largeByteBuffer.
	 */
	public int _maxChars;                 
	public char _tmpOneCharBuffer[];           
	/**
	 * A shared writer over Stream.Null, built when the class is first loaded.
	 */
	public static final BinaryWriter Null = new BinaryWriter(Stream.Null);

    public BinaryWriter()
    {
		// This constructor skips the checks of the other one and writes to Stream.Null.
		this.OutStream = Stream.Null;
		this._tmpOneCharBuffer = new char[1];
		this._buffer = new byte[16];      
		this._encoding = new UTF8Encoding(false, true);
    }
	
	public BinaryWriter(Stream output)
	{
		this(output, new UTF8Encoding(false, true));
	}
	
	public BinaryWriter(Stream output, Encoding encoding)
    {
       this._tmpOneCharBuffer = new char[1];

		if (output == null)
		{
			throw new ArgumentNullException("output");
		}
		if (encoding == null)
		{
			throw new ArgumentNullException("encoding");
		}
		if (!output.get_CanWrite())
		{
			throw new ArgumentException("Stream was not writable.");
		}

		this.OutStream = output;
		this._buffer = new byte[16];           
		this._encoding = encoding;
	}

	public Stream get_BaseStream()                       
	{
		 // Pending data is flushed first, so code using the stream directly sees everything
		 // written so far.
		 this.Flush();
		 return this.OutStream;
	}
   
	public void Close() 
	{
		this.Dispose(true);
	}
	
	public void Dispose_IDisposable()           
	{
		this.Dispose(true);
	}
    
	public void Flush()
	{
		this.OutStream.Flush();
	}
	
	public long Seek(int offset, SeekOrigin origin)                 
	{ 
		return this.OutStream.Seek(offset, origin);
	}
   
	public void Write(boolean value)
	{
		// true becomes 1 and false 0; the reader counts any nonzero byte as true.
		this._buffer[0] = (byte)(value ? 1 : 0);
		this.OutStream.Write_U0(this._buffer, 0, 1);
	}
   
	public void Write(byte value)
	{
		this.OutStream.WriteByte_U0(value);
	}
   
	public void Write_U0(byte value)
	{
		this.OutStream.WriteByte_U0(value);
	}
   
	public void Write_U0(byte[] buffer)
	{
		if (buffer == null)
		{
			throw new ArgumentNullException("buffer");
		}
		this.OutStream.Write_U0(buffer, 0, buffer.length);
	}
   
	public void Write_U0(byte[] buffer, int index, int count)
	{
		this.OutStream.Write_U0(buffer, index, count);
	}
   
	public void Write(char ch)
	{
		this._tmpOneCharBuffer[0] = ch;
		int byteCount = this._encoding.GetBytes_U3(this._tmpOneCharBuffer, 0, 1, this._buffer, 0);
		this.OutStream.Write_U0(this._buffer, 0, byteCount);
	}
   
	public void Write(char[] chars)
	{
		if (chars == null)
		{
			throw new ArgumentNullException("chars");
		}
		byte[] bytes = this._encoding.GetBytes(chars, 0, chars.length);
		this.OutStream.Write_U0(bytes, 0, bytes.length);
	}
   
	public void Write(char[] chars, int index, int count)
	{
		byte[] buffer = this._encoding.GetBytes(chars, index, count);
		this.OutStream.Write_U0(buffer, 0, buffer.length);
	}
   
	public void Write(double value)
	{
		// The double's bit pattern goes out through Write(long), and a float's goes through
		// Write(int).
		Write(Double.doubleToLongBits(value));
	}
   
	public void Write(Decimal value)
	{
		Decimal.GetBytes_U1(value, this._buffer);
		this.OutStream.Write_U0(this._buffer, 0, 0x10);
	}
   
	public void Write(float value)
	{
		Write(Float.floatToIntBits(value));
	}
   
	public void Write(int value)
	{
		// The unsigned shifts emit the low byte first, so 0x12345678 is written as 78 56 34 12.
		this._buffer[0] = (byte)(value);
		this._buffer[1] = (byte)(value >>> 8);
		this._buffer[2] = (byte)(value >>> 16);
		this._buffer[3] = (byte)(value >>> 24);
		this.OutStream.Write_U0(this._buffer, 0, 4);
	}
   
	public void Write_U0(int value)
	{
		this._buffer[0] = (byte)(value);
		this._buffer[1] = (byte)(value >>> 8);
		this._buffer[2] = (byte)(value >>> 16);
		this._buffer[3] = (byte)(value >>> 24);
		this.OutStream.Write_U0(this._buffer, 0, 4);
	}
   
	public void Write(long value)
	{
		this._buffer[0] = (byte)(value);
		this._buffer[1] = (byte)(value >>> 8);
		this._buffer[2] = (byte)(value >>> 16);
		this._buffer[3] = (byte)(value >>> 24);
		this._buffer[4] = (byte)(value >>> 32);
		this._buffer[5] = (byte)(value >>> 40);
		this._buffer[6] = (byte)(value >>> 48);
		this._buffer[7] = (byte)(value >>> 56);
		this.OutStream.Write_U0(this._buffer, 0, 8);
	}
   
	public void Write_U0(long value)
	{
		this._buffer[0] = (byte)(value);
		this._buffer[1] = (byte)(value >>> 8);
		this._buffer[2] = (byte)(value >>> 16);
		this._buffer[3] = (byte)(value >>> 24);
		this._buffer[4] = (byte)(value >>> 32);
		this._buffer[5] = (byte)(value >>> 40);
		this._buffer[6] = (byte)(value >>> 48);
		this._buffer[7] = (byte)(value >>> 56);
		this.OutStream.Write_U0(this._buffer, 0, 8);
	}
   
	public void Write(short value)
	{
		this._buffer[0] = (byte)(value);
		this._buffer[1] = (byte)(value >>> 8);
		this.OutStream.Write_U0(this._buffer, 0, 2);
	}
   
	public void Write_U0(short value)
	{
		this._buffer[0] = (byte)(value);
		this._buffer[1] = (byte)(value >>> 8);
		this.OutStream.Write_U0(this._buffer, 0, 2);
	}
  
	public void Write(String value)
	{
		if (value == null)
		{
			throw new ArgumentNullException("value");
		}
		// The prefix counts bytes, not chars, matching what ReadString expects.
		int byteCount = this._encoding.GetByteCount(value);
		this.Write7BitEncodedInt(byteCount);

		if (this._largeByteBuffer == null)
		{
			this._largeByteBuffer = new byte[256];
			// If the encoding reported 3 bytes per char at most, _maxChars would be 85, and 85 × 3
			// = 255 fits in 256.
			this._maxChars = 256 / this._encoding.GetMaxByteCount(1);
		}

		if (byteCount <= 256)
		{
			this._encoding.GetBytes_U3(value, 0, value.length(), this._largeByteBuffer, 0);
			this.OutStream.Write_U0(this._largeByteBuffer, 0, byteCount);
		}
		else     
		{
			int charStart = 0;
			int numLeft = value.length();
			char[] is = value.toCharArray();

			while (numLeft > 0)
			{         
				int charCount = (numLeft <= this._maxChars) ? numLeft : this._maxChars;
				// A chunk is not allowed to end on a high surrogate, so the pair is encoded
				// together in the next chunk; charCount > 1 keeps every pass moving forward.
				if (charCount < numLeft && charCount > 1 && Character.isHighSurrogate(is[charStart + charCount - 1]))
				{
					charCount--;
				}
				int len = this._encoding.GetBytes_U3(is, charStart, charCount, this._largeByteBuffer, 0);
				this.OutStream.Write_U0(this._largeByteBuffer, 0, len);
				charStart += charCount;
				numLeft -= charCount;  
			}
		}
	}
   
	// Seven value bits per byte, low group first; the high bit marks a following byte.
	protected void Write7BitEncodedInt(int value)
	{
		while (value >= 0x80)
		{
			// 300 is written as 0xAC, the low seven bits with the flag set, then 0x02.
			this.Write((byte)(value | 0x80));
			value = value >> 7;
		}
		this.Write((byte)value);
	}
   
	protected void Dispose(boolean disposing)    
	{
		// Only the stream is closed; the buffers stay as they were.
		if (disposing)
		{
			this.OutStream.Close();
		}
	}
}
