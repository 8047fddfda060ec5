/*
 * Read-only Stream over a Java InputStream. Reads pass through after argument checks, and write,
 * seek and position calls throw NotSupportedException. Java errors become iOException with the
 * original message. Close closes the source and clears it; after that, reads and length queries
 * throw ObjectDisposedException through __Error, and a repeated Close does nothing.
 */
package system.IO;

import java.io.InputStream;

import system.ArgumentException;
import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;
import system.NotSupportedException;

public class __Input extends Stream {
	public static final String AN_iNET = "mscorlib";
	public InputStream stream = null;
	public __Input(){
		super();
	}
	public __Input(InputStream stream){
		super();
		this.stream = stream;
	}
	@Override
	public boolean get_CanSeek() {
		return false;
	}

	@Override
	public boolean get_CanWrite() {
		return false;
	}

	@Override
	public boolean get_CanRead() {
		return stream != null;
	}

	/**
	 * Length is InputStream.available(), the bytes readable without blocking, not a total size,
	 * and it shrinks as data is consumed.
	 */
	@Override
	public long get_Length() {
		if (stream == null){
			__Error.StreamIsClosed();
		}
		try{
			return stream.available();
		}catch (Exception e) {
			throw new iOException(e.getMessage());
		}
	}

	@Override
	public long get_Position() {
		throw new NotSupportedException("the method not support.");
	}

	@Override
	public void set_Position(long l) {
		throw new NotSupportedException("the method not support.");
	}

	@Override
	public void Flush() {
	}

	/**
	 * Returns the next byte as 0 to 255, or -1 at end of stream, as InputStream.read does.
	 */
	@Override
	public int ReadByte() {
		if (stream == null){
			__Error.StreamIsClosed();
		}
		try {
			return stream.read();
		} catch (Exception e) {
			throw new iOException(e.getMessage());
		}
	}

	public int Read_U0(byte[] buffer, int offset, int count)
	{
		if (buffer == null)
		{
			throw new ArgumentNullException("array", "Buffer cannot be null.");
		}
		if (offset < 0)
		{
			throw new ArgumentOutOfRangeException("offset", "Non-negative number required.");
		}

		if (count < 0)
		{
			throw new ArgumentOutOfRangeException("count", "Non-negative number required.");
		}
		// For a 10-byte buffer, offset 6 and count 5 sum to 11 and throw before the stream state
		// is checked.
		if ((count + offset) > buffer.length)
		{
			throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
		}
		if (stream == null){
			__Error.StreamIsClosed();
		}
		try{
			int len = stream.read(buffer,offset,count);
			// End of stream (-1) is reported as 0, so a result of 0 means no more data unless
			// count was 0.
			return len == -1 ? 0 : len;
		}
		catch (Exception e) {
			throw new iOException(e.getMessage());
		}
	}

	@Override
	public long Seek(long value, SeekOrigin origin) {
		throw new NotSupportedException("the method not support.");
	}

	@Override
	public void SetLength(long value) {
		throw new NotSupportedException("the method not support.");
	}

	@Override
	public void WriteByte_U0(byte b) {
		throw new NotSupportedException("the method not support.");
	}

	@Override
	public void Write_U0(byte[] array, int offset, int count) {
		throw new NotSupportedException("the method not support.");
	}

	@Override
	public void Close() {
		// A second Close finds stream null and does nothing.
		if (stream != null) {
			try {
				stream.close();
			} catch (Exception e) {
				throw new iOException(e.getMessage());
			}
			stream = null;
		}
	}
}
