/*
 * Wraps another stream with a single byte array that is used for one direction at a time: _readPos
 * and _readLen mark unread bytes already fetched from _s, and _writePos counts bytes not yet
 * written to _s. Before switching direction, an operation either gives back the read window by
 * seeking _s backwards (FlushRead) or writes the pending bytes out (FlushWrite). Position and Seek
 * convert between the position the caller sees and the real position of _s, which runs ahead by
 * the number of unread bytes. Close flushes and closes _s and then nulls it, so later calls report
 * a closed stream.
 */
package system.IO;

import system.ArgumentException;
import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;
import system.Runtime.Remoting.Proxies.TransparentProxy;

public class BufferedStream extends Stream {
	public static final String AN_iNET = "mscorlib";

	public BufferedStream() {
		super();
		_s = null;
		_readLen = 0;
	}

	public BufferedStream( TransparentProxy rp ) {
		super(rp);
		_s = null;
		_readLen = 0;
	}

	/**
	 * The default buffer size is 4096 bytes.
	 */
	public BufferedStream(Stream stream)  {
		this(stream,4096);
	}

	/**
	 * Only the size is stored here; the array is allocated on the first read or write that needs
	 * it. A wrapped stream that can neither read nor write is treated as closed.
	 */
	public BufferedStream(Stream stream, int buffersize )  {
		super();
		_readLen = 0;
		if (stream == null)
		{
			throw new ArgumentNullException("stream");
		}
		if (buffersize <= 0)
		{
			throw new ArgumentOutOfRangeException("buffersize", "bufferSize must be greater than zero.");
		}
		_s = stream;
		_bufferSize = buffersize;
		if (!_s.get_CanRead() && !_s.get_CanWrite())
		{
			__Error.StreamIsClosed();
		}
	}
	@_inline public boolean get_CanSeek() {
		return ((_s != null) && _s.get_CanSeek());
	}
	@_inline public boolean get_CanWrite() {
		return ((_s != null) && _s.get_CanWrite());
	}
	@_inline public boolean get_CanRead() {
		return ((_s != null) && _s.get_CanRead());
	}
	public long get_Length()  {
		if (_s == null)
		{
			__Error.StreamIsClosed();
		}
		// Pending writes are pushed to _s first, so the length includes them.
		if (_writePos > 0)
		{
			this.FlushWrite();
		}
		return _s.get_Length();
	}
	public long get_Position()  {
		if (_s == null)
		{
			__Error.StreamIsClosed();
		}
		if (!_s.get_CanSeek())
		{
			__Error.SeekNotSupported();
		}
		// _s sits past the unread bytes, so they are subtracted. Example: _s at 8192 after filling
		// 4096 bytes, 10 consumed: 8192 + (10 - 4096) = 4106.
		return ((_s.get_Position() + (_readPos - _readLen)) + _writePos);
	}

	@_inline public void set_Position(long value)  {
		if (value < 0)
		{
			throw new ArgumentOutOfRangeException( "value"," Non-negative number required.");
		}
		if (_s == null)
		{
			__Error.StreamIsClosed();
		}
		if (!_s.get_CanSeek())
		{
			__Error.SeekNotSupported();
		}
		if (_writePos > 0)
		{
			this.FlushWrite();
		}
		// The read-ahead no longer matches the new position of _s, so it is discarded.
		_readPos = 0;
		_readLen = 0;
		_s.Seek(value, SeekOrigin.Begin);
	}
	public void Flush()  {
		if (_s == null)
		{
			__Error.StreamIsClosed();
		}
		if (_writePos > 0)
		{
			this.FlushWrite();
		}
		else if (_readPos < _readLen)
		{
			// Unread read-ahead can only be given back by seeking _s backwards. On a stream that
			// cannot seek, the buffered bytes are kept.
			if (_s.get_CanSeek())
			{
				this.FlushRead();
			}
		}
		return ;
	}

	public void Close()  {
		if (_s != null)
		{
			// Flushing before closing lets pending writes reach _s.
			this.Flush();
			_s.Close();
			_s = null;
		}
		_buffer = null;
		return ;
	}

	public int Read_U0(byte[] array, int offset, int count)  {
		if (array == null)
		{
			throw new ArgumentNullException( "array", "Buffer cannot be null.");
		}
		if (offset < 0)
		{
			throw new ArgumentOutOfRangeException("offset", "Non-negative number required.");
		}
		if (count < 0)
		{
			throw new ArgumentOutOfRangeException("count", "Non-negative number required.");
		}
		if ((count + offset) > array.length)
		{
			throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
		}
		if (_s == null)
		{
			__Error.StreamIsClosed();
		}
		// This starts as the count of unread bytes still held in the buffer.
		int bytesRead = _readLen - _readPos;
		if (bytesRead == 0)
		{
			if (!_s.get_CanRead())
			{
				__Error.ReadNotSupported();
			}
			if (_writePos > 0)
			{
				this.FlushWrite();
			}
			_readPos = 0;
			_readLen = 0;
			// A request at least as large as the buffer skips it and goes straight to _s. Example:
			// with a 4096-byte buffer, count 5000 is read directly.
			if (count >= _bufferSize)
			{
				return _s.Read_U0(array, offset, count);
			}
			if (_buffer == null)
			{
				_buffer = new byte[_bufferSize];
			}
			bytesRead = _s.Read_U0(_buffer, 0, _bufferSize);
			if (bytesRead == 0)
			{
				return 0;
			}
			_readPos = 0;
			_readLen = bytesRead;
		}
		if (bytesRead > count)
		{
			bytesRead = count;
		}
		System.arraycopy(_buffer, _readPos, array, offset, bytesRead);
		_readPos += bytesRead;
		// The buffer held fewer bytes than were asked for, so the rest comes straight from _s and
		// the window is emptied. Example: 3 unread and count 10 copies 3 bytes, then asks _s for
		// up to 7.
		if (bytesRead < count)
		{
			bytesRead += _s.Read_U0(array, offset + bytesRead, count - bytesRead);
			_readPos = 0;
			_readLen = 0;
		}
		return bytesRead;
	}

	public int ReadByte()  {
		if (_s == null)
		{
			__Error.StreamIsClosed();
		}
		// CanRead is checked only when nothing is buffered.
		if ((_readLen == 0) && !_s.get_CanRead())
		{
			__Error.ReadNotSupported();
		}
		if (_readPos == _readLen)
		{
			if (_writePos > 0)
			{
				this.FlushWrite();
			}
			if (_buffer == null)
			{
				_buffer = new byte[_bufferSize];
			}
			// If _s returns 0, _readLen becomes 0 and the method returns -1.
			_readLen = _s.Read_U0(_buffer, 0, _bufferSize);
			_readPos = 0;
		}
		// Masking with 255 maps the signed byte to 0..255, so -1 can only mean end of stream.
		return ((_readPos < _readLen) ? (_buffer[_readPos++] & 255) : -1);
	}

	public long Seek(long offset, SeekOrigin origin)  {
		if (_s == null)
		{
			__Error.StreamIsClosed();
		}
		if (!_s.get_CanSeek())
		{
			__Error.SeekNotSupported();
		}
		if (_writePos > 0)
		{
			this.FlushWrite();
		}
		else if (origin.value__ == SeekOrigin.Current.value__)
		{
			// _s is ahead by the unread bytes, so a Current-relative offset is reduced by them.
			// Example: 6 unread and offset 4 become _s.Seek(-2, Current).
			offset -= _readLen - _readPos;
		}
		long pos = (_s.get_Position() + _readPos) - _readLen;
		long newpos = _s.Seek(offset, origin);
		if (_readLen > 0)
		{
			if (pos != newpos)
			{
				// If the target lies inside the buffered window, the bytes after it are kept. They
				// are shifted to the front and _s is moved forward past them again. Example: pos
				// 100, _readPos 10, _readLen 50 covers 90..140. newpos 120 gives cap 20, keeps 20
				// bytes and moves _s from 120 to 140.
				if (((pos - _readPos) < newpos) && (newpos < ((pos + _readLen) - _readPos)))
				{
					int cap = (int)(newpos - pos);
					System.arraycopy(_buffer, _readPos + cap, _buffer, 0, _readLen - (_readPos + cap));
					_readLen -= _readPos + cap;
					_readPos = 0;
					if (_readLen > 0)
					{
						_s.Seek((long) _readLen, SeekOrigin.Current);
					}
				}
				else
				{
					_readPos = 0;
					_readLen = 0;
				}
			}
			else
			{
				// When the position is unchanged, the unread bytes are compacted to the front.
				// _s.Seek left _s at the logical position, so it is moved forward past them again.
				if (_readPos > 0)
				{
					System.arraycopy(_buffer, _readPos, _buffer, 0, _readLen - _readPos);
					_readLen -= _readPos;
				}
				_readPos = 0;
				if (_readLen > 0)
				{
					_s.Seek((long) _readLen, SeekOrigin.Current);
				}
			}
		}
		return newpos;
	}
	public void SetLength(long value)  {
		if (value < 0)
		{
			throw new ArgumentOutOfRangeException("value", "Length must be non-negative.");
		}
		if (_s == null)
		{
			__Error.StreamIsClosed();
		}
		if (!_s.get_CanSeek())
		{
			__Error.SeekNotSupported();
		}
		if (!_s.get_CanWrite())
		{
			__Error.WriteNotSupported();
		}
		// Pending writes or unread read-ahead are settled first, so _s is at the logical position
		// before its length changes.
		if (_writePos > 0)
		{
			this.FlushWrite();
		}
		else if (_readLen > 0)
		{
			this.FlushRead();
		}
		_s.SetLength(value);
		return ;
	}
	public void Write_U0(byte[] array, int offset, int count)  {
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
		if ((count + offset) > array.length)
		{
			throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
		}
		if (_s == null)
		{
			__Error.StreamIsClosed();
		}
		if (_writePos == 0)
		{
			if (!_s.get_CanWrite())
			{
				__Error.WriteNotSupported();
			}
			// This is the switch from reading to writing, so read-ahead is given back once.
			if (_readLen > 0)
			{
				this.FlushRead();
			}
		}
		int cap = 0;
		// The pending buffer is topped up first, and a full buffer is written out. Example: size
		// 4096, _writePos 4000, count 200 copies 96 bytes, writes 4096, and 104 bytes remain.
		if (_writePos > 0)
		{
			cap = _bufferSize - _writePos;
			if (cap > 0)
			{
				if (cap > count)
				{
					cap = count;
				}
				System.arraycopy(array, offset, _buffer, _writePos, cap);
				_writePos += cap;
				if (count == cap)
				{
					return ;
				}
				offset += cap;
				count -= cap;
			}
			_s.Write_U0(_buffer, 0, _writePos);
			_writePos = 0;
		}
		// A remainder of at least the buffer size goes directly to _s. A smaller one starts a
		// fresh buffered block.
		if (count >= _bufferSize)
		{
			_s.Write_U0(array, offset, count);
			return ;
		}
		if (count > 0)
		{
			if (_buffer == null)
			{
				_buffer = new byte[_bufferSize];
			}
			System.arraycopy(array, offset, _buffer, 0, count);
			_writePos = count;
		}
		return ;
	}

	public void WriteByte(byte value)  {
		if (_s == null)
		{
			__Error.StreamIsClosed();
		}
		if (_writePos == 0)
		{
			if (!_s.get_CanWrite())
			{
				__Error.WriteNotSupported();
			}
			if (_readLen > 0)
			{
				this.FlushRead();
			}
			if (_buffer == null)
			{
				_buffer = new byte[_bufferSize];
			}
		}
		// A full buffer is written out before the next byte is appended.
		if (_writePos == _bufferSize)
		{
			this.FlushWrite();
		}
		_buffer[_writePos++] = value;
		return ;
	}

	/**
	 * Writes the pending bytes, resets _writePos and flushes _s. Every caller here invokes it only
	 * when _writePos is above zero.
	 */
	private void FlushWrite() {
		_s.Write_U0(_buffer, 0, _writePos);
		_writePos = 0;
		_s.Flush();
	}

	/**
	 * _readPos - _readLen is negative and moves _s back over the unread bytes. Example: 10 and 50
	 * seek by -40.
	 */
	private void FlushRead() {
		if (_readPos < _readLen)
		{
			_s.Seek(_readPos - _readLen, SeekOrigin.Current);
		}
		_readPos = 0;
		_readLen = 0;
	}

	/**
	 * Null after Close.
	 */
	public Stream _s;
	/**
	 * Allocated on first use and shared by reads and writes.
	 */
	public byte[] _buffer;
	/**
	 * The unread bytes are _buffer[_readPos.._readLen).
	 */
	public int _readPos;
	public int _readLen;
	/**
	 * The count of bytes at the start of _buffer not yet written to _s.
	 */
	public int _writePos;
	public int _bufferSize;
}
