/*
 * Stores returned byte arrays in a circular array of _max slots and hands them out again from
 * GetBuffer. _current indexes the oldest stored buffer, _last the newest, and -1 in both means
 * empty. _controlCookie acts as a try-lock: a caller that does not obtain it skips the pool, so
 * GetBuffer allocates a fresh array and ReturnBuffer keeps nothing. A thread abort while holding
 * the cookie resets the pool to empty and restores the cookie.
 */
package system.IO;

import system.ArgumentNullException;
import system.Objectpeer;
import system.Threading.Interlocked;
import system.Threading.ThreadAbortException;

import utils.ByrefPtr;

public class ByteBufferPool extends Objectpeer implements  IByteBufferPool {
	public static final String AN_iNET = "system.runtime.remoting";

	public ByteBufferPool()
	{
		super();
	}

	public ByteBufferPool(int maxBuffers, int bufferSize)
	{
		super();
		_bufferPool = null;
		_controlCookie = "cookie object";
		_max = maxBuffers;
		_bufferPool = new byte[_max][];
		_bufferSize = bufferSize;
		_current = -1;
		_last = -1;
	}

	@_inline public final byte[] GetBuffer()
	{
		byte[] buffPool;
		Object obj = null;
		try
		{
			// Take the cookie as a lock; a null result means another caller holds it.
			ByrefPtr ptr = new ByrefPtr(_controlCookie);
			obj = Interlocked.Exchange(_controlCookie, ptr, null);
			_controlCookie = ptr.obj;
			if (obj == null)
			{
				return new byte[_bufferSize];
			}
			// Empty pool: the cookie is put back and a fresh array is allocated.
			if (_current == -1)
			{
				_controlCookie = obj;
				return new byte[_bufferSize];
			}
			buffPool = _bufferPool[_current];
			// The slot is cleared so the pool holds no reference to a buffer it has handed out.
			_bufferPool[_current] = null;
			// Taking the newest stored buffer empties the pool; otherwise _current wraps. Example:
			// _max 4, _current 3 moves to 0.
			if (_current == _last)
			{
				_current = -1;
			}
			else
			{
				_current = (_current + 1) % _max;
			}
			_controlCookie = obj;
		}
		catch (ThreadAbortException ex)
		{
			// Only the holder of the cookie resets; buffers still stored are abandoned by setting
			// both indices to -1.
			if (obj != null)
			{
				_current = -1;
				_last = -1;
				_controlCookie = obj;
			}
			throw ex;
		}
		return buffPool;
	}

	public final byte[] GetBuffer_IByteBufferPool()
	{
		return GetBuffer();
	}

	@_inline public final void ReturnBuffer_U0(byte[] buffer)
	{
		int next;
		if (buffer == null)
		{
			throw new ArgumentNullException("buffer");
		}
		Object obj = null;
		try
		{
			// Take the cookie as a lock; a null result means another caller holds it.
			ByrefPtr ptr = new ByrefPtr(_controlCookie);
			obj = Interlocked.Exchange(_controlCookie, ptr, null);
			_controlCookie = ptr.obj;
			// Without the cookie, the returned buffer is not stored.
			if (obj != null)
			{
				if (_current == -1)
				{
					_bufferPool[0] = buffer;
					_current = 0;
					_last = 0;
				}
				else
				{
					// Example: _max 4, _current 1, _last 0 gives next 1, which equals _current, so
					// the buffer is not stored. At most _max buffers are held.
					next = (_last + 1) % _max;
					// When the pool is full the buffer is dropped.
					if (next != _current)
					{
						_last = next;
						_bufferPool[_last] = buffer;
					}
				}
				_controlCookie = obj;
			}
		}
		catch (ThreadAbortException ex)
		{
			if (obj != null)
			{
				_current = -1;
				_last = -1;
				_controlCookie = obj;
			}
			throw ex;
		}
	}

	public final void ReturnBuffer_IByteBufferPool_U0(byte[] buffer)
	{
		ReturnBuffer_U0(buffer);
	}

	public byte[][] _bufferPool;
	public Object _controlCookie;
	public int _max;
	public int _current;
	public int _last;
	public int _bufferSize;
}
