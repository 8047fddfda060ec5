/*
 * Write-only Stream over a Java OutputStream. Single bytes and checked byte ranges go straight to
 * the target, and Flush forwards to it. Read, seek, length and position calls throw
 * NotSupportedException, and Java errors become iOException with the original message. Close
 * closes the target and clears it; after that CanWrite is false, and writes and flushes throw
 * ObjectDisposedException through __Error.
 */
package system.IO;

import java.io.OutputStream;

import system.ArgumentException;
import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;
import system.NotSupportedException;

public class __Output extends Stream {
	public static final String AN_iNET = "mscorlib";
	public OutputStream stream = null;
	public __Output(){
		super();
	}
	public __Output(OutputStream stream){
		super();
		this.stream = stream;
	}
	@Override
	public boolean get_CanSeek() {
		return false;
	}

	@Override
	public boolean get_CanWrite() {
		return stream != null;
	}

	@Override
	public boolean get_CanRead() {
		return false;
	}

	@Override
	public long get_Length() {
		throw new NotSupportedException("the method not support.");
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
		if (stream == null){
			__Error.StreamIsClosed();
		}
		try {
			stream.flush();
		} catch (Exception e) {
			throw new iOException(e.getMessage());
		}
	}

	@Override
	public int ReadByte() {
		throw new NotSupportedException("the method not support.");
	}

	@Override
	public int Read_U0(byte[] buffer, int index, int count) {
		throw new NotSupportedException("the method not support.");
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
		if (stream == null){
			__Error.StreamIsClosed();
		}
		try{
			// Masking turns the signed byte into 0 to 255 with the same bits, so (byte)-1 is
			// passed as 255 rather than as a negative int.
			stream.write(b & 0xFF);
		}catch (Exception e) {
			throw new iOException(e.getMessage());
		}
	}

	@Override
	public void Write_U0(byte[] array, int offset, int count) {
		if (array == null)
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
		// For a 4-byte array, offset 2 and count 3 sum to 5 and throw; count 0 passes and writes
		// nothing.
		if ((count + offset) > array.length)
		{
			throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
		}
		if (stream == null){
			__Error.StreamIsClosed();
		}
		try{
			stream.write(array,offset,count);
		}
		catch (Exception e) {
			throw new iOException(e.getMessage());
		}
	}

	@Override
	public void Close() {
		// A repeated Close does nothing because stream is cleared after the first.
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
