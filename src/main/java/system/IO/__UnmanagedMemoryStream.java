/*
 * Puts one shared byte buffer in front of another stream and uses it for either read-ahead or
 * pending writes. Reads refill _mem from the wrapped stream and writes collect in it. Switching
 * direction, seeking, changing length or closing first flushes the other side, which keeps the
 * wrapped stream's position consistent. _readPos and _readLen mark the unread buffered bytes, and
 * _writePos counts bytes not yet written out.
 */
package system.IO;

import system.ArgumentException;
import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;

public class __UnmanagedMemoryStream extends system.IO.Stream
{
		
	public final static String AN_iNET = "mscorlib";



	public __UnmanagedMemoryStream(system.IO.Stream s)
	{
		this(s,  4096);
	}

	public __UnmanagedMemoryStream(system.IO.Stream s, int buffersize)
	{
		_s = s;
		_bufferSize = buffersize;
	}

	public boolean get_CanRead()
	{
		return _s != null && _s.get_CanRead();
	}

	public boolean get_CanSeek()
	{
		return _s != null && _s.get_CanSeek();
	}

	public boolean get_CanWrite()
	{
		return _s != null && _s.get_CanWrite();
	}

	public long get_Length()
	{
		if (_s == null)
			__Error.StreamIsClosed();
		// Pending writes are pushed out first so that the reported length includes them.
		if (_writePos > 0)
			FlushWrite();
		return _s.get_Length();
	}

	public long get_Position()
	{
		if (_s == null)
			__Error.StreamIsClosed();
		if (!_s.get_CanSeek())
			__Error.SeekNotSupported();
		// The wrapped stream sits past any read-ahead and before any pending writes, so the result
		// corrects for both; e.g. after filling 4096 bytes from position 0 and consuming 10, this
		// gives 4096 + (10 - 4096) = 10.
		return _s.get_Position() + (_readPos - _readLen + _writePos);
	}

	public void set_Position(long value)
	{
		if (value < 0)
			throw new system.ArgumentOutOfRangeException("value", " Non-negative number required.");

		if (_s == null)
			__Error.StreamIsClosed();
		if (!_s.get_CanSeek())
			__Error.SeekNotSupported();

		if (_writePos > 0)
			FlushWrite();
		// The buffered read-ahead no longer matches the new position, so it is dropped.
		_readPos = 0;
		_readLen = 0;
		_s.Seek(value, SeekOrigin.Begin);
	}

	public void Close()
	{
		if (_s != null)
		{
			// Flushing before closing sends pending writes to the wrapped stream; a null _s is
			// what later calls detect as closed.
			Flush();
			_s.Close();
			_s = null;
		}
		_mem = null;
	}

	public void Flush()
	{
		if (_s == null)
			__Error.StreamIsClosed();

		if (_writePos > 0)
			FlushWrite();
		else if (_readPos < _readLen && _s.get_CanSeek())
			FlushRead();
	}

	private void FlushWrite()
	{
		_s.Write_U0(_mem, 0, _writePos);
		_writePos = 0;
		_s.Flush();
	}

	private void FlushRead()
	{
		// The wrapped stream has already read past the unconsumed bytes, so a negative relative
		// seek moves it back by that many.
		if (_readPos < _readLen)
			_s.Seek(_readPos - _readLen, SeekOrigin.Current);

		_readPos = 0;
		_readLen = 0;
	}

	public int Read_U0(byte[] buffer, int offset, int count)
	{
		if (buffer == null)
			throw new system.ArgumentNullException("array", "Buffer cannot be null.");

		if (offset < 0)
			throw new system.ArgumentOutOfRangeException("offset", "Non-negative number required.");

		if (count < 0)
			throw new system.ArgumentOutOfRangeException("count", "Non-negative number required.");

		if ((count + offset) > buffer.length)
			throw new system.ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");

		if (_s == null)
			__Error.StreamIsClosed();

		int nums = _readLen - _readPos;

		if (nums == 0)
		{
			if (!_s.get_CanRead())
				__Error.ReadNotSupported();

			if (_writePos > 0)
				FlushWrite();

			_readPos = 0;
			_readLen = 0;

			// A large request with an empty buffer bypasses _mem.
			if (count >= _bufferSize)
				return _s.Read_U0(buffer, offset, count);

			if (_mem == null)
				_mem = new byte[_bufferSize];

			nums = _s.Read_U0(_mem, 0, _bufferSize);

			if (nums == 0)
				return 0;

			_readPos = 0;
			_readLen = nums;
		}

		if (nums > count)
			nums = count;

		System.arraycopy(_mem , _readPos , buffer , offset , nums);
		_readPos += nums;

		// When the buffer runs short, the rest is read straight into the caller's array, e.g. 3
		// buffered bytes and count 10 copy 3 and then ask for 7; the buffer is left empty.
		if (nums < count)
		{
			nums += _s.Read_U0(buffer, offset + nums, count - nums);
			_readPos = 0;
			_readLen = 0;
		}

		return nums;
	}

	public int ReadByte()
	{
		if (_s == null)
			__Error.StreamIsClosed();

		if (_readLen == 0 && !_s.get_CanRead())
			__Error.ReadNotSupported();

		if (_readPos == _readLen)
		{
			if (_writePos > 0)
				FlushWrite();

			if (_mem == null)
				_mem = new byte[_bufferSize];

			_readLen = _s.Read_U0(_mem, 0, _bufferSize);
			_readPos = 0;
		}

		// Masking with 255 keeps bytes in 0 to 255, so -1 can mean end of data.
		return _readPos < _readLen ? _mem[_readPos++] & 255 : -1;
	}

	public long Seek(long offset, SeekOrigin loc)
	{
		if (_s == null)
			__Error.StreamIsClosed();

		if (!_s.get_CanSeek())
			__Error.SeekNotSupported();

		if (_writePos > 0)
		{
			FlushWrite();
		}
		else if (loc.value__ == SeekOrigin.Current.value__)
		{
			// A relative offset counts from the logical position, which lags the wrapped stream by
			// the unread buffered bytes.
			offset -= _readLen - _readPos;
		}

		long pos = _s.get_Position() + (_readPos - _readLen);
		long newpos = _s.Seek(offset, loc);

		if (_readLen > 0)
		{
			// Seeking to the current logical position keeps the unread bytes: they shift to the
			// front and the wrapped stream moves forward past them again.
			if (pos == newpos)
			{
				if (_readPos > 0)
				{
					System.arraycopy(_mem, _readPos, _mem, 0, _readLen - _readPos);
					_readLen -= _readPos;
				}

				_readPos = 0;

				if (_readLen > 0)
				{
					_s.Seek(_readLen, SeekOrigin.Current);
				}

				return newpos;
			}
			else if (pos - _readPos < newpos && newpos < pos + _readLen - _readPos)
			{
				// The target falls inside the unread window, so the bytes before it are dropped;
				// e.g. pos 100, _readPos 10, _readLen 50 and target 110 keep 30 bytes and leave
				// the wrapped stream at 140.
				int cap = (int)(newpos - pos);

				System.arraycopy(_mem, _readPos + cap, _mem, 0, _readLen - (_readPos + cap));
				_readLen -= _readPos + cap;
				_readPos = 0;
				if (_readLen > 0)
				{
					_s.Seek(_readLen, SeekOrigin.Current);
				}

				return newpos;
			}
			else
			{
				_readPos = 0;
				_readLen = 0;
			}
		}

		return newpos;
	}

	public void SetLength(long value)
	{
		if (value < 0)
			throw new system.ArgumentOutOfRangeException("value", "Length must be non-negative.");

		if (_s == null)
			__Error.StreamIsClosed();

		if (!_s.get_CanSeek())
			__Error.SeekNotSupported();

		if (!_s.get_CanWrite())
			__Error.WriteNotSupported();

		if (_writePos > 0)
			FlushWrite();
		else if (_readLen > 0)
			FlushRead();

		_s.SetLength(value);
	}

	public void Write_U0(byte[] buffer, int offset, int count)
	{
		if (buffer == null)
			throw new system.ArgumentNullException("array", "Buffer cannot be null.");

		if (offset < 0)
			throw new system.ArgumentOutOfRangeException("offset", "Non-negative number required.");

		if (count < 0)
			throw new system.ArgumentOutOfRangeException("count", "Non-negative number required.");

		if ((count + offset) > buffer.length)
			throw new system.ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");

		if (_s == null)
			__Error.StreamIsClosed();

		// The capability check and the read-ahead flush run only when switching into writing.
		if (_writePos == 0)
		{
			if (!_s.get_CanWrite())
				__Error.WriteNotSupported();

			if (_readLen > 0)
				FlushRead();
		}

		int cap = 0;

		if (_writePos > 0)
		{
			// The buffer's free space is filled first; e.g. with bufferSize 4096, _writePos 4000
			// and count 200, 96 bytes are copied, the full buffer is written out, and the last 104
			// bytes are buffered.
			cap = _bufferSize - _writePos;

			if (cap > 0)
			{
				if (cap > count)
					cap = count;

				System.arraycopy(buffer, offset, _mem, _writePos, cap);
				_writePos += cap;

				if (count == cap)
					return;

				offset += cap;
				count -= cap;
			}

			_s.Write_U0(_mem, 0, _writePos);
			_writePos = 0;
		}

		// A remainder of at least one buffer's size is written straight through.
		if (count >= _bufferSize)
		{
			_s.Write_U0(buffer, offset, count);

			return;
		}
		else if (count > 0)
		{
			if (_mem == null)
				_mem = new byte[_bufferSize];

			System.arraycopy(buffer, offset, _mem, 0, count);
			_writePos = count;
		}
	}

	public void WriteByte_U0(byte value)
	{
		if (_s == null)
			__Error.StreamIsClosed();

		if (_writePos == 0)
		{
			if (!_s.get_CanWrite())
				__Error.WriteNotSupported();

			if (_readLen > 0)
				FlushRead();

			if (_mem == null)
				_mem = new byte[_bufferSize];
		}

		// A full buffer is written out before the byte is stored, so _writePos never exceeds
		// _bufferSize.
		if (_writePos == _bufferSize)
			FlushWrite();

		_mem[_writePos++] = value;
	}

	/**
	 * Leaves _s null, so every member that checks it reports the stream as closed.
	 */
	public __UnmanagedMemoryStream()
	{}

	public byte[] _mem;
	public int _bufferSize;
	public Stream _s;
	public int _readLen;
	public int _readPos;
	public int _writePos;
	    public static long MemStreamMaxLength;
}
