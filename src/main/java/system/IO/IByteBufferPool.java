/*
 * Declares taking a byte buffer from a pool and handing one back.
 */
package system.IO;

public interface IByteBufferPool {
	public static final String AN_iNET="system.runtime.remoting";
	byte[] GetBuffer_IByteBufferPool();

	void ReturnBuffer_IByteBufferPool_U0(byte[] buffer);
	
}
