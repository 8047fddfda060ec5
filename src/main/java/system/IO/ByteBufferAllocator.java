/*
 * Implements the buffer-pool interface without pooling: GetBuffer allocates a new array of
 * _bufferSize bytes on each call, and ReturnBuffer ignores the array it is given.
 */
package system.IO;

import system.Objectpeer;

public class ByteBufferAllocator extends Objectpeer implements  IByteBufferPool {
	public static final String AN_iNET = "system.runtime.remoting";

	/**
	 * _bufferSize stays 0 here, so GetBuffer returns empty arrays.
	 */
	public ByteBufferAllocator()
	{
		super();
	}

	public ByteBufferAllocator(int bufferSize)
	{
		super();
		_bufferSize = bufferSize;
	}

	@_inline public final byte[] GetBuffer()
	{
		return new byte[_bufferSize];
	}

	public final byte[] GetBuffer_IByteBufferPool()
	{
		return GetBuffer();
	}

	@_inline public final void ReturnBuffer_U0(byte[] buffer)
	{
	}

	public final void ReturnBuffer_IByteBufferPool_U0(byte[] buffer)
	{
		ReturnBuffer_U0(buffer);
	}

	public int _bufferSize;
}
