/*
 * Buffers characters from the Write overloads in charBuffer and turns them into bytes only when
 * Flush runs. Flush encodes the pending characters with the stored encoder into byteBuffer and
 * writes those bytes to the underlying stream. Every constructor that takes a path or a stream
 * checks its arguments and then calls Init, which sizes the buffers; the path constructors first
 * open a file stream for writing. The encoding's preamble goes out once, before the first flushed
 * bytes, unless Init found a seekable stream already past position zero. Close and the finalizer
 * go through Dispose, which flushes, closes the stream and drops the buffers.
 */
package system.IO;

import system.ArgumentException;
import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.Text.Encoder;
import system.Text.Encoding;
import system.Text.UTF8Encoding;

public class StreamWriter extends TextWriter
{
 public static final String AN_iNET="mscorlib";
 
	public Stream stream;
	public Encoding encoding;
	public Encoder encoder;
	/**
	 * Sized by Init to the encoding's maximum byte count for a full charBuffer, so one Flush of
	 * every pending character fits without resizing.
	 */
	public  byte[] byteBuffer;
	public char[] charBuffer;
	/**
	 * Index of the next free slot in charBuffer, and so also the number of characters waiting to
	 * be encoded; each Flush resets it to zero.
	 */
	public int charPos;
	/**
	 * Capacity of charBuffer; a Write flushes first when charPos reaches it, and Dispose sets it
	 * to zero.
	 */
	public int charLen;
	public boolean autoFlush;
	/**
	 * Once true, Flush no longer writes the preamble; the first Flush sets it, or Init does when
	 * appending.
	 */
	public boolean haveWrittenPreamble;
	/**
	 * Dispose closes the stream and clears the fields only while this is true; Init sets it and
	 * only the private setter changes it.
	 */
	public boolean closable;

	public static  StreamWriter Null=new StreamWriter(Stream.Null);

	public StreamWriter()
	{
		super();
	}

	public StreamWriter(TransparentProxy rp)
	{
		super(rp);
	}

	public StreamWriter(String path)
	{
		this(path,false,new UTF8Encoding(false,true),1024);
	}

	public StreamWriter(String path,boolean append) 
	{
		this(path,append,new UTF8Encoding(false,true),1024);
	}

	public StreamWriter(String path, boolean append,Encoding encoding) 
	{
		this(path,append,encoding,1024);
	}

	/**
	 * Rejects a null path or encoding and a non-positive buffer size before opening anything, so
	 * bad arguments create no file.
	 */
	public StreamWriter(String path, boolean append,Encoding encoding,int bufferSize)
	{
		super();
		if (path == null)
			throw new ArgumentNullException("path");
		if (encoding == null)
			throw new ArgumentNullException("encoding");
		if (bufferSize <= 0)
			throw new ArgumentOutOfRangeException("bufferSize",
				"Non-negative number required");
		Stream stream = CreateFile(path, append);
		Init(stream, encoding, bufferSize);
	}
 
	private Stream CreateFile(String path, boolean append)
	{
		// Append keeps the existing content and writes at its end, otherwise the file is created
		// or truncated; other handles may still read it, and 0x1000 is the file stream's buffer
		// size.
		return new FileStream(path, (append?FileMode.Append:FileMode.Create), FileAccess.Write, FileShare.Read, 0x1000);
	}
 
	public StreamWriter(Stream stream)
	{
		this(stream,new UTF8Encoding(false,true),1024);
	}

	public StreamWriter(Stream stream, Encoding encoding)
	{
		this(stream,encoding,1024);
	}

	/**
	 * Also requires a writable stream; Dispose later closes this caller-supplied stream.
	 */
	public StreamWriter(Stream stream, Encoding encoding, int bufferSize)
	{
		super();
		if (stream == null)
			throw new ArgumentNullException("stream");
		if (encoding == null)
			throw new ArgumentNullException("encoding");
		if (!stream.get_CanWrite())
			throw new ArgumentException("Stream was not writable.");
		if (bufferSize <= 0)
			throw new ArgumentOutOfRangeException("bufferSize",
				"Non-negative number required");
		Init(stream, encoding, bufferSize);
	}
 
	private void Init(Stream stream, Encoding encoding, int bufferSize)
	{
		this.stream = stream;
		this.encoding = encoding;
		this.encoder = encoding.GetEncoder();
		// Sizes below 128 are raised to 128 (64 becomes 128, 1024 stays 1024).
		int minBufLen = 128;
		if (bufferSize < minBufLen)
			bufferSize = minBufLen;
		this.charBuffer = new char[bufferSize];
		this.byteBuffer = new byte[encoding.GetMaxByteCount(bufferSize)];
		this.charLen = bufferSize;
		// appending to a non-empty stream: no preamble is written
		if (stream.get_CanSeek() && stream.get_Position() > 0)
			this.haveWrittenPreamble = true;
		this.closable = true;
	}
 
	public boolean get_AutoFlush()
	{
		return autoFlush;
	}

	public void set_AutoFlush(boolean b)
	{
		// Turning auto-flush on writes any pending characters and flushes the stream at once,
		// leaving encoder state open.
		this.autoFlush = b;
		if (b)
			Flush(true, false);
	}
 
	private void set_Closable(boolean value)
	{
		this.closable = value;
	}
 
	public  Stream get_BaseStream()
	{
		return this.stream;
	}

	public  Encoding get_Encoding()
	{
		return this.encoding;
	}

	private boolean get_Closable()
	{
		return this.closable;
	}

	public void Write(char value)
	{
		// A full buffer is encoded and written out, without flushing the stream, to make room.
		if (charPos == charLen)
			Flush(false, false);
		this.charBuffer[this.charPos++] = value;
		if (this.autoFlush)
			Flush(true, false);
	}

	public void Write(String value)
	{
		if (value == null)
			return;
		int len = value.length();
		int cc = 0;
		// Copies in chunks of the room left in charBuffer, flushing whenever it fills; 300
		// characters into an empty 128-slot buffer go as 128, 128, then 44 left pending.
		while (len > 0)
		{
			if (charPos == charLen)
				Flush(false, false);
			int remain = charLen - charPos;
			if (remain > len)
				remain = len;
			for (int i = 0; i < remain; i++)
				charBuffer[charPos++] = value.charAt(cc++);
			len -= remain;
		}
		// Auto-flush runs once after the whole value is buffered, not after each chunk.
		if (autoFlush)
			Flush(true, false);
	}

	public void Write(char[] buffer)
	{
		if (buffer == null)
			return;
		int len = buffer.length;
		int cc = 0;
		while (len > 0)
		{
			if (charPos == charLen)
				Flush(false, false);
			int rem = charLen - charPos;
			if (rem > len)
				rem = len;
			for (int i = 0; i < rem; i++)
				charBuffer[charPos++] = buffer[cc++];
			len -= rem;
		}
		if (autoFlush)
			Flush(true, false);
	}

	public void Write(char[] buffer,int index,int count)
	{
		if (buffer == null)
			throw new ArgumentNullException("buffer", "Buffer cannot be null.");
		if (index < 0)
			throw new ArgumentOutOfRangeException("index",
				"Non-negative number required.");
		if (count < 0)
			throw new ArgumentOutOfRangeException("count",
				"Non-negative number required.");
		// Every range check happens before copying, so a rejected call changes nothing.
		if (index + count > buffer.length)
			throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.",(String)null);
		int cc = 0;
		while (count > 0)
		{
			if (charPos == charLen)
				Flush(false, false);
			cc = charLen - charPos;
			if (cc > count)
				cc = count;
			for (int i = 0; i < cc; i++)
				charBuffer[charPos++] = buffer[index++];
			count -= cc;
		}
		if (autoFlush)
			Flush(true, false);
	}
 
	public void Close()
	{
		Dispose(true);
	}

	/**
	 * With disposing true, pending text and encoder state are written and the stream closed; the
	 * finalizer passes false and skips that. The field reset runs in both cases, leaving stream
	 * null so a later Flush reports the writer closed.
	 */
	protected void Dispose(boolean disposing)
	{
		if (disposing && stream != null)
		{
			Flush(true, true);
			if (get_Closable())
				stream.Close();
		}
		if (get_Closable() && stream != null)
		{
			stream = null;
			byteBuffer = null;
			charBuffer = null;
			encoding = null;
			encoder = null;
			charLen = 0;
			super.Dispose(disposing);
		}
	}

	public void Finalize() 
	{
		try
		{
			Dispose(false);
		} finally {
			super.Finalize();
		}
	}

	public void Flush()
	{
		Flush(true, true);
	}
 
	/**
	 * flushStream also flushes the underlying stream; flushEncoder makes the encoder emit any
	 * state it holds between calls, as Close and the public Flush request.
	 */
	void Flush(boolean flushStream, boolean flushEncoder)
	{
		if (stream == null)
			__Error.WriterClosed();
		// With nothing buffered and no flush requested there is nothing to do, not even the
		// preamble.
		if (charPos == 0 && !flushStream && !flushEncoder)
			return;
		if (!haveWrittenPreamble)
		{
			haveWrittenPreamble = true;
			byte[] preamble = encoding.GetPreamble();
			if (preamble.length > 0)
				stream.Write_U0(preamble, 0, preamble.length);
		}
		// charPos is reset before the bytes are written, so the characters count as consumed even
		// if the stream write throws.
		int cc = encoder.GetBytes_U3(charBuffer, 0, charPos, byteBuffer, 0, flushEncoder);
		charPos = 0;
		if (cc > 0)
			stream.Write_U0(byteBuffer, 0, cc);
		if (flushStream)
			stream.Flush();
	}
}
