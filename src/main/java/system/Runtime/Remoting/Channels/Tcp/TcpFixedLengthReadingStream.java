/*
 * Reads a response body of known length from a socket handler. It counts down the bytes left so
 * reads stop at the message boundary even if the socket holds more data. Closing the stream calls
 * back into the handler, which drains any unread bytes and recycles the socket.
 */
package system.Runtime.Remoting.Channels.Tcp;

import system.Runtime.Remoting.Channels.SocketHandler;
import system.math;

public class TcpFixedLengthReadingStream extends TcpReadingStream {
	public static final String AN_iNET = "system.runtime.remoting";
	public TcpFixedLengthReadingStream(SocketHandler inputStream,
			int contentLength) {
		// Reference to the socket handler the data is read from.
		this._inputStream = inputStream;
		this.totalCount = contentLength;
		this._bytesLeft = contentLength;
	}

	public boolean get_FoundEnd() {
		return this._bytesLeft == 0;
	}

	public void Close() {
		// Notify the socket handler that this stream has been closed.
		this._inputStream.OnInputStreamClosed();
	}

	/**
	 * Requests no more than the bytes left, so a 4096-byte read with 100 bytes left asks for 100.
	 * A zero or negative result from the handler is returned without changing the count.
	 */
	public int Read_U0(byte[] buffer, int offset, int count) {
		int dex = 0;
		if (this._bytesLeft == 0) {
			return 0;
		}
		dex = this._inputStream.Read_U0(buffer, offset, math.Min(this._bytesLeft,
				count));
		if (dex <= 0) {
			return dex;
		}
		this._bytesLeft -= dex;
		return dex;
	}

	/**
	 * The count drops before the handler is read, so it drops even if that read returns -1.
	 */
	public int ReadByte() {
		if (this._bytesLeft == 0) {
			return -1;
		}
		this._bytesLeft--;
		return this._inputStream.ReadByte();
	}

	public long get_Length() {
		return this.totalCount;
	}

	public long get_Position() {
		// Bytes consumed so far: with a length of 100 and 30 bytes left, the position is 70.
		return this.totalCount - this._bytesLeft;
	}

	public SocketHandler _inputStream;
	public int _bytesLeft;
	public int totalCount;
}
